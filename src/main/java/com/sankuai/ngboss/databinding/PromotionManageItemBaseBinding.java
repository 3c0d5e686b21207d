/*
 * Abstract binding for a promotion list item that exposes its six text views as public final
 * fields and offers static bind methods that attach an already inflated view to the item layout's
 * binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class PromotionManageItemBaseBinding extends ViewDataBinding {
    public final TextView eventName;
    public final TextView eventStatus;
    public final TextView eventTag;
    public final TextView eventTime;
    public final TextView roleTag;
    public final TextView vipTag;

    /**
     * Parameter order is name, status, tag, time, role tag, VIP tag; a subclass must pass its
     * mapped views in this order.
     */
    protected PromotionManageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ngTvPromotionManageItemEventName, TextView ngTvPromotionManageItemEventStatus, TextView ngTvPromotionManageItemEventTag, TextView ngTvPromotionManageItemEventTime, TextView ngTvPromotionManageItemRoleTag, TextView ngTvPromotionManageItemVipTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventName = ngTvPromotionManageItemEventName;
        this.eventStatus = ngTvPromotionManageItemEventStatus;
        this.eventTag = ngTvPromotionManageItemEventTag;
        this.eventTime = ngTvPromotionManageItemEventTime;
        this.roleTag = ngTvPromotionManageItemRoleTag;
        this.vipTag = ngTvPromotionManageItemVipTag;
    }

    public static PromotionManageItemBaseBinding bind(View view) {
        // Delegates with the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionManageItemBaseBinding bind(View view, Object bindingComponent) {
        // The cast assumes the inherited bind returns a binding of this type for the
        // ng_promotion_manage_item layout id passed here.
        return (PromotionManageItemBaseBinding) bind(bindingComponent, view, AppResources.LayoutIds.ng_promotion_manage_item);
    }
}
