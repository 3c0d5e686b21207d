/*
 * Concrete binding for the login layout. It maps the inflated views into a bindings array, passes
 * them to FragmentLoginBinding and wires four click handlers of the LoginFragment presenter onto
 * four views. setFragment and setVariable store the presenter, mark bit 0x1 dirty and request a
 * rebind. executeBindings then takes and clears the dirty flags under the lock, reuses one
 * listener object per handler, and sets or clears the views' click listeners. Each listener
 * forwards onClick to the presenter it holds.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.ui.WrapContentViewPager;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.BR;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.widget.NgTabIndicator;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views get fixed slots 5 to 12. With the root at 0 and the four bound views at 1
        // to 4, mapBindings fills an array of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.id.ng_title_ti, 5);
        sViewsWithIds.put(AppResources.id.ng_login_view_pager, 6);
        sViewsWithIds.put(AppResources.id.divider, 7);
        sViewsWithIds.put(AppResources.id.ng_tv_other_login, 8);
        sViewsWithIds.put(AppResources.id.ng_third_login, 9);
        sViewsWithIds.put(AppResources.id.ng_iv_wechat_login, 10);
        sViewsWithIds.put(AppResources.id.ng_iv_mobile_login, 11);
        sViewsWithIds.put(AppResources.id.ng_tv_mobile_login, 12);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private LoginClickListener loginClickListener;
    /**
     * Each listener is created on the first pass that has a presenter and is reused afterwards,
     * pointed each time at the current presenter.
     */
    private RegisterClickListener registerClickListener;
    private ForgetClickListener forgetClickListener;
    private SwitchPhoneTypeClickListener switchPhoneTypeClickListener;
    /**
     * Starts with every bit set, so a rebind is pending from construction. Bit 0x1 marks a
     * presenter change and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the FragmentLoginBinding constructor, e.g. slot 1 becomes
        // phoneTypeText and slot 7 the divider.
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[3]
                , (WrapContentViewPager) bindings[6]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (LinearLayout) bindings[9]
                , (NgTabIndicator) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags on the root and the four bound views, then tags the root with
        // this binding and schedules the first pass through invalidateAll.
        this.rootLayout.setTag(null);
        this.phoneTypeText.setTag(null);
        this.passwordOnlyView.setTag(null);
        this.titleLayout.setTag(null);
        this.lightBoatHiddenView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x2 falls inside the 0x3 mask, so all
            // four listeners are reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(LoginFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // The presenter is marked dirty before observers are notified and the rebind is
            // requested, so the pass that follows sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setFragment call made during
            // this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFragment presenter = this.presenter;
        android.view.View.OnClickListener mPresenterOnForgetClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mPresenterOnLoginClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mPresenterOnRegisterClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mPresenterOnSwitchPhoneTypeClickAndroidViewViewOnClickListener = null;

        // With a null presenter the four listener variables stay null, so the views below receive
        // null and lose their click handlers.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // read presenter::onForgetClick(android.view.View)
            mPresenterOnForgetClickAndroidViewViewOnClickListener = (forgetClickListener == null) ? (forgetClickListener = new ForgetClickListener()).setValue(presenter) : forgetClickListener.setValue(presenter);

            // read presenter::onRegisterClick(android.view.View)
            mPresenterOnRegisterClickAndroidViewViewOnClickListener = (registerClickListener == null) ? (registerClickListener = new RegisterClickListener()).setValue(presenter) : registerClickListener.setValue(presenter);

            // read presenter::onSwitchPhoneTypeClick(android.view.View)
            mPresenterOnSwitchPhoneTypeClickAndroidViewViewOnClickListener = (switchPhoneTypeClickListener == null) ? (switchPhoneTypeClickListener = new SwitchPhoneTypeClickListener()).setValue(presenter) : switchPhoneTypeClickListener.setValue(presenter);

            // read presenter::onLoginClick(android.view.View)
            mPresenterOnLoginClickAndroidViewViewOnClickListener = (loginClickListener == null) ? (loginClickListener = new LoginClickListener()).setValue(presenter) : loginClickListener.setValue(presenter);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // As wired here, phoneTypeText gets the switch-phone-type handler, passwordOnlyView
            // the forget handler, titleLayout the login handler and lightBoatHiddenView the
            // register handler.
            this.phoneTypeText.setOnClickListener(mPresenterOnSwitchPhoneTypeClickAndroidViewViewOnClickListener);
            this.passwordOnlyView.setOnClickListener(mPresenterOnForgetClickAndroidViewViewOnClickListener);
            this.titleLayout.setOnClickListener(mPresenterOnLoginClickAndroidViewViewOnClickListener);
            this.lightBoatHiddenView.setOnClickListener(mPresenterOnRegisterClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.presenter is accepted; any other id returns false. A value that is not a
        // LoginFragment fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setFragment((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Forwards clicks to the held presenter's onLoginClick. onClick relies on a non-null
     * presenter, which holds because a null presenter yields a null listener, and the views are
     * given null instead.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener {
        private LoginFragment presenter;

        public LoginClickListener setValue(LoginFragment presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter lets executeBindings pass the result straight to
            // setOnClickListener.
            return presenter == null ? null : this;
        }


        @Override
        public void onClick(android.view.View view) {
            this.presenter.onLoginClick(view);
        }
    }

    /**
     * Same pattern as LoginClickListener, forwarding clicks to onSwitchPhoneTypeClick.
     */
    public static class SwitchPhoneTypeClickListener implements android.view.View.OnClickListener {
        private LoginFragment presenter;

        public SwitchPhoneTypeClickListener setValue(LoginFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }


        @Override
        public void onClick(android.view.View view) {
            this.presenter.onSwitchPhoneTypeClick(view);
        }
    }

    /**
     * Same pattern as LoginClickListener, forwarding clicks to onRegisterClick.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener {
        private LoginFragment presenter;

        public RegisterClickListener setValue(LoginFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }


        @Override
        public void onClick(android.view.View view) {
            this.presenter.onRegisterClick(view);
        }
    }

    /**
     * Same pattern as LoginClickListener, forwarding clicks to onForgetClick.
     */
    public static class ForgetClickListener implements android.view.View.OnClickListener {
        private LoginFragment presenter;

        public ForgetClickListener setValue(LoginFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }


        @Override
        public void onClick(android.view.View view) {
            this.presenter.onForgetClick(view);
        }
    }
}
