/*
 * Abstract binding for the main login layout, ng_fragment_login. That layout holds a tab indicator
 * and a view pager for the login modes, plus the alternative login entries. Each view is a final
 * public field assigned once in the constructor. The LoginFragment presenter is the only bindable
 * variable and is set through setFragment. The static inflate methods create the binding for that
 * layout.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.ui.WrapContentViewPager;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.widget.NgTabIndicator;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    public final View dividerView;

    public final AppCompatTextView phoneTypeText;

    public final ImageView phoneTypeIcon;

    public final ImageView mobileIcon;

    public final LinearLayout passwordOnlyView;

    public final WrapContentViewPager viewPager;

    public final LinearLayout titleLayout;

    public final AppCompatTextView lightBoatHiddenView;

    public final LinearLayout mobileLoginLayout;

    public final NgTabIndicator tabIndicator;

    public final TextView wechatLoginText;

    public final TextView mobileLoginText;

    /**
     * Protected and bindable so the subclass can read it when building click listeners; its setter
     * is setFragment, not setPresenter.
     */
    @Bindable
    protected LoginFragment presenter;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View dividerView, AppCompatTextView phoneTypeText, ImageView phoneTypeIcon, ImageView mobileIcon,
                                   LinearLayout passwordOnlyView, WrapContentViewPager viewPager, LinearLayout titleLayout,
                                   AppCompatTextView lightBoatHiddenView, LinearLayout mobileLoginLayout, NgTabIndicator tabIndicator,
                                   TextView wechatLoginText, TextView mobileLoginText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.phoneTypeText = phoneTypeText;
        this.phoneTypeIcon = phoneTypeIcon;
        this.mobileIcon = mobileIcon;
        this.passwordOnlyView = passwordOnlyView;
        this.viewPager = viewPager;
        this.titleLayout = titleLayout;
        this.lightBoatHiddenView = lightBoatHiddenView;
        this.mobileLoginLayout = mobileLoginLayout;
        this.tabIndicator = tabIndicator;
        this.wechatLoginText = wechatLoginText;
        this.mobileLoginText = mobileLoginText;
    }

    /**
     * FragmentLoginBindingImpl implements this by storing the presenter, marking it dirty and
     * requesting a rebind.
     */
    public abstract void setFragment(LoginFragment presenter);


    /**
     * Inflates with DataBindingUtil's default component.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload with an explicit component. inflateInternal inflates ng_fragment_login and returns
     * the binding typed as this class.
     */
    @Deprecated
    public static FragmentLoginBinding inflate(LayoutInflater inflater,
                                               ViewGroup root,
                                               boolean attachToRoot,
                                               Object bindingComponent) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, AppResources.layout.ng_fragment_login,
                root, attachToRoot, bindingComponent);
    }
}
