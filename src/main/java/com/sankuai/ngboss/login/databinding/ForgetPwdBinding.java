/*
 * Binds a forgot-password confirm layout to a ModifyPasswordFragment presenter, so that the
 * confirm button's clicks reach that presenter's onConfirmClick. setPresenter or invalidateAll
 * marks the binding dirty and requests a rebind. executeBindings then clears the dirty bits under
 * the lock, builds or reuses one OnClickListenerImpl holding the presenter, and sets it on
 * confirmButton.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.login.AppResources;

public class ForgetPwdBinding extends ForgetPwdBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids without binding expressions to slots 2 to 4 of the bindings array; slot 0 is
     * the root LinearLayout and slot 1 is confirmButton, both found through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.ng_assword_title, 2);
        sViewsWithIds.put(AppResources.id.ng_pwd_btn, 3);
        sViewsWithIds.put(AppResources.id.ng_password, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ForgetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 5 slots, matching the highest index 4 used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForgetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ToggleButton) bindings[3]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but executeBindings tests the mask 0x3, so either this
                // bit or the presenter bit triggers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(com.sankuai.ngboss.login.forget.ModifyPasswordFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.login.BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.login.forget.ModifyPasswordFragment Presenter = presenter;
        OnClickListenerImpl PresenterOnConfirmClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, so the rebind clears any click
                // listener already on confirmButton.
                if (Presenter != null) {
                    // read Presenter::onConfirmClick
                    PresenterOnConfirmClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setOnClickListener(PresenterOnConfirmClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sankuai.ngboss.login.forget.ModifyPasswordFragment value;
        /**
         * Returns null for a null fragment so callers set no listener, rather than one whose
         * onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.sankuai.ngboss.login.forget.ModifyPasswordFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onConfirmClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
