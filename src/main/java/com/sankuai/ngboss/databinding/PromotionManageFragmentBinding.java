/*
 * Gives typed access to the views of the promotion-management screen and to its bindable view
 * model, a PromotionManageFragment. The constructor only stores view references that the binding
 * framework has already located in the inflated layout. Both inflate methods end in
 * ViewDataBinding.inflateInternal with the ng_promotion_manage_fragment layout id and cast the
 * result to this type. Binding the view model is left abstract, so a caller inflates first and
 * then calls setViewModel on the returned object.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageIndicator;

public abstract class PromotionManageFragmentBinding extends ViewDataBinding {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final LinearLayout firstTab;

    public final LinearLayout secondTab;

    public final LinearLayout thirdTab;

    public final LinearLayout fourthTab;

    public final PromotionManageIndicator indicator;

    public final LinearLayout tabContainer;

    public final TextView firstTabText;

    public final TextView secondTabText;

    public final TextView thirdTabText;

    @Bindable
    protected PromotionManageFragment viewModel;

    public final ViewPager pager;

    /**
     * The first three arguments go to ViewDataBinding unchanged; each remaining argument is stored
     * in the field of the same name, so swapping two views of the same type here would silently
     * swap their fields.
     */
    protected PromotionManageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstTab, LinearLayout secondTab, LinearLayout thirdTab, LinearLayout fourthTab, PromotionManageIndicator indicator, LinearLayout tabContainer, TextView firstTabText, TextView secondTabText, TextView thirdTabText, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.indicator = indicator;
        this.tabContainer = tabContainer;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        this.pager = pager;
    }

    /**
     * Abstract, so the concrete binding decides how storing the view model triggers a rebind.
     */
    public abstract void setViewModel(PromotionManageFragment viewModel);

    /**
     * Uses the process-wide default DataBindingComponent; as with LayoutInflater, the new view is
     * added to root only when attachToRoot is true.
     */
    public static PromotionManageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionManageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         Object bindingComponent) {
        // The cast holds only while this layout id resolves to a binding of this type; any other
        // layout would fail here with ClassCastException.
        return (PromotionManageFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_promotion_manage_fragment, root, attachToRoot, bindingComponent);
    }

}
