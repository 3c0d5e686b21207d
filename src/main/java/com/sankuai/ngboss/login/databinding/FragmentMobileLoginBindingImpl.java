/*
 * Fills the SMS-login binding's view fields from the layout's tags and keeps two click listeners
 * aimed at the current presenter. setPresenter marks bit 0x1 and requests a rebind.
 * executeBindings swaps out the flags under the lock. On a presenter change or a full rebind it
 * repoints one reusable listener per button, or clears both when there is no presenter.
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
import android.widget.TextView;

import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.sankuai.ngboss.login.BR;
import com.sankuai.ngboss.login.ui.login.SmsLoginFragment;

/**
 * Binds ng_fragment_mobile_login: the views are found by their tags, binding_1 to binding_11 in
 * the order of the base class's fields; the send-code button calls presenter::onSendSmsClick and
 * the login button presenter::onLoginClick. Flag bits: 0x1 presenter, 0x2 full rebind.
 */
public class FragmentMobileLoginBindingImpl extends FragmentMobileLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Both listener fields stay null until the first pass with a non-null presenter, then are kept
     * and repointed rather than recreated.
     */
    private SendSmsClickListener sendSmsClickListener;
    private LoginClickListener loginClickListener;
    /**
     * Every bit is set at first; invalidateAll in the constructor narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMobileLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root in slot 0 and the eleven tagged views in slots 1 to 11, cast
        // below in the base class's field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMobileLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (CountdownButton) bindings[7]
                , (Button) bindings[8]
                , (TextView) bindings[9]
                , (InputClearText) bindings[10]
                , (InputClearText) bindings[11]
        );
        // Each tag, the root's included, is cleared so it does not linger, and setRootTag then
        // stores this binding on the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public void setPresenter(SmsLoginFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step makes a setPresenter call during this pass
            // mark a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmsLoginFragment presenter = this.presenter;
        View.OnClickListener presenterOnSendSmsClick = null;
        View.OnClickListener presenterOnLoginClick = null;
        // Mask 0x3 is presenter or full rebind. Example: if setPresenter(p) runs before the first
        // pass, the flags are 0x2|0x1 = 0x3 and both listeners are created pointing at p; with no
        // presenter both stay null.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // read presenter::onSendSmsClick
            presenterOnSendSmsClick = (sendSmsClickListener == null)
                    ? (sendSmsClickListener = new SendSmsClickListener()).setValue(presenter)
                    : sendSmsClickListener.setValue(presenter);
            // read presenter::onLoginClick
            presenterOnLoginClick = (loginClickListener == null)
                    ? (loginClickListener = new LoginClickListener()).setValue(presenter)
                    : loginClickListener.setValue(presenter);
        }
        // Applied even with a null presenter, so setting null detaches both buttons' listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.sendCodeButton.setOnClickListener(presenterOnSendSmsClick);
            this.loginButton.setOnClickListener(presenterOnLoginClick);
        }
    }

    public static class SendSmsClickListener implements View.OnClickListener {
        private SmsLoginFragment presenter;

        public SendSmsClickListener setValue(SmsLoginFragment presenter) {
            this.presenter = presenter;
            // Returns null for a null presenter, so the caller passes it to setOnClickListener and
            // the click is cleared.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onSendSmsClick(view);
        }
    }

    public static class LoginClickListener implements View.OnClickListener {
        private SmsLoginFragment presenter;

        public LoginClickListener setValue(SmsLoginFragment presenter) {
            this.presenter = presenter;
            // Follows the same rule as SendSmsClickListener.setValue.
            return presenter == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.presenter.onLoginClick(view);
        }
    }
}
