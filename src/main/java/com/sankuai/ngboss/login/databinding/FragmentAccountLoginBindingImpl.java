/*
 * Turns the account-login layout's tagged views into typed fields and keeps the login button's
 * click listener in step with the presenter. setViewModel and setPresenter store their value, set
 * a flag bit, notify observers and request a rebind. executeBindings later takes and clears the
 * flags under the lock. On a presenter change or a full rebind it points one reused listener at
 * the current presenter, or clears it.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sankuai.ngboss.login.BR;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.ui.login.PasswordLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;

/**
 * Binds ng_fragment_account_login: the views are found by their tags, binding_1 to binding_17
 * in the order of the base class's fields, and the login button calls presenter::onLoginClick.
 * Flag bits: 0x1 viewModel, 0x2 presenter, 0x4 full rebind.
 */
public class FragmentAccountLoginBindingImpl extends FragmentAccountLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first pass with a non-null presenter, then kept and repointed instead of
     * replaced.
     */
    private LoginClickListener loginClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 18 slots from the layout's tags: slot 0 holds the root and slots 1 to
        // 17 hold the views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ClearEditText) bindings[6]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (Button) bindings[11]
                , (ClearEditText) bindings[12]
                , (ToggleButton) bindings[13]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[16]
                , (View) bindings[17]
        );
        // Clears each slot's tag, the root's included, so the binding tags do not stay on the
        // views; setRootTag then links this binding to the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(PasswordLoginFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setter called while this pass
        // runs marks a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordLoginFragment presenter = this.presenter;
        View.OnClickListener presenterOnLoginClick = null;
        // Mask 0x6 is presenter (0x2) or full rebind (0x4). Example: setPresenter(a) then
        // setPresenter(b) before one pass leaves bit 0x2 set once, and the single listener ends up
        // calling b.onLoginClick.
        if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
            // read presenter::onLoginClick
            presenterOnLoginClick = (loginClickListener == null)
                    ? (loginClickListener = new LoginClickListener()).setValue(presenter)
                    : loginClickListener.setValue(presenter);
        }
        // Runs with a null presenter too, so clearing the presenter removes the button's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loginButton.setOnClickListener(presenterOnLoginClick);
        }
    }

    public static class LoginClickListener implements View.OnClickListener {
        private PasswordLoginFragment presenter;

        public LoginClickListener setValue(PasswordLoginFragment presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener and clear the click.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onLoginClick(view);
        }
    }
}
