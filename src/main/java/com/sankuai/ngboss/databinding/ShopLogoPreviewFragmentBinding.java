/*
 * Declares the typed views of the shop logo preview screen (a title bar with back and action
 * buttons, a title, and the logo image) together with the LogoPreviewFragment that handles the
 * buttons. The inflate methods build the ng_shop_logo_preview_fragment layout through
 * inflateInternal and return it cast to this type. setViewModel is left to the subclass, which
 * ties the buttons to the fragment.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.LogoPreviewFragment;

public abstract class ShopLogoPreviewFragmentBinding extends ViewDataBinding {
    public final RelativeLayout titleBar;
    public final ImageView backButton;
    public final Button actionButton;
    public final TextView titleText;
    public final ImageView logoPreview;
    /**
     * Receives both button clicks in the subclass. Clicks are ignored while this is null.
     */
    @Bindable
    protected LogoPreviewFragment viewModel;

    protected ShopLogoPreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout titleBar
        , ImageView backButton
        , Button actionButton
        , TextView titleText
        , ImageView logoPreview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.logoPreview = logoPreview;
    }
    public abstract void setViewModel(LogoPreviewFragment viewModel);

    public static ShopLogoPreviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopLogoPreviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when it is true, the new view is added to root.
        return (ShopLogoPreviewFragmentBinding)inflateInternal(inflater, AppResources.LayoutIds.ng_shop_logo_preview_fragment, root, attachToRoot, bindingComponent);
    }
}
