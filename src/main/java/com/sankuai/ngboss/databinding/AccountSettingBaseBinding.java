/*
 * Declares the binding for the account management page: twenty final view fields, a bindable boxed
 * Boolean, and an abstract setter that a concrete subclass implements to toggle plain display of
 * the phone number. The constructor only stores the views it is given, in the order of its
 * parameters. Callers inflate through the three-argument factory, which routes to a deprecated
 * overload that accepts any binding component.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

/**
 * Binding for layout ng_account_management_fragment: the account page's rows, with showPlain
 * deciding whether the phone number shows in plain text.
 */
public abstract class AccountSettingBaseBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor from the parameter of the same
     * name; none is checked for null.
     */
    public final View freezeAccountDivider;
    public final View poiRow;
    public final View wechatBindDivider;
    public final ImageView showPlainButton;
    public final ImageView wechatBindArrow;
    public final ImageView wechatBindLogo;
    public final LinearLayout accountNameLayout;
    public final LinearLayout parentOrgRow;
    public final LinearLayout changeAccountNameLayout;
    public final LinearLayout changePasswordLayout;
    public final LinearLayout changePhoneLayout;
    public final LinearLayout freezeAccountLayout;
    public final RelativeLayout wechatBindLayout;
    public final TextView phoneText;
    public final TextView loginNameText;
    public final TextView parentOrgText;
    public final TextView merchantNoText;
    public final TextView accountNumberLabel;
    public final TextView wechatStatusText;
    public final TextView wechatBindTitle;
    @Bindable
    protected Boolean passwordVisible;

    /**
     * The parameter order matches the field order above, so a subclass must pass its views in
     * exactly this sequence, or views of the same type end up in the wrong field without any
     * error.
     */
    protected AccountSettingBaseBinding(Object bindingComponent, View root, int localFieldCount,
            View freezeAccountDivider, View poiRow, View wechatBindDivider, ImageView showPlainButton,
            ImageView wechatBindArrow, ImageView wechatBindLogo, LinearLayout accountNameLayout,
            LinearLayout parentOrgRow, LinearLayout changeAccountNameLayout, LinearLayout changePasswordLayout,
            LinearLayout changePhoneLayout, LinearLayout freezeAccountLayout, RelativeLayout wechatBindLayout,
            TextView phoneText, TextView loginNameText, TextView parentOrgText, TextView merchantNoText,
            TextView accountNumberLabel, TextView wechatStatusText, TextView wechatBindTitle) {
        // localFieldCount goes straight to ViewDataBinding before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.freezeAccountDivider = freezeAccountDivider;
        this.poiRow = poiRow;
        this.wechatBindDivider = wechatBindDivider;
        this.showPlainButton = showPlainButton;
        this.wechatBindArrow = wechatBindArrow;
        this.wechatBindLogo = wechatBindLogo;
        this.accountNameLayout = accountNameLayout;
        this.parentOrgRow = parentOrgRow;
        this.changeAccountNameLayout = changeAccountNameLayout;
        this.changePasswordLayout = changePasswordLayout;
        this.changePhoneLayout = changePhoneLayout;
        this.freezeAccountLayout = freezeAccountLayout;
        this.wechatBindLayout = wechatBindLayout;
        this.phoneText = phoneText;
        this.loginNameText = loginNameText;
        this.parentOrgText = parentOrgText;
        this.merchantNoText = merchantNoText;
        this.accountNumberLabel = accountNumberLabel;
        this.wechatStatusText = wechatStatusText;
        this.wechatBindTitle = wechatBindTitle;
    }

    /** Shows the phone number in plain text (and the matching eye icon) when true. */
    public abstract void setShowPlain(Boolean showPlain);

    public static AccountSettingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountSettingBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Resolves the layout id through AppResources.LayoutIds; the explicit type argument fixes
        // the generic result of inflateInternal to this class, so no cast is needed.
        return ViewDataBinding.<AccountSettingBaseBinding>inflateInternal(inflater,
                AppResources.LayoutIds.ng_account_management_fragment, root, attachToRoot, bindingComponent);
    }
}
