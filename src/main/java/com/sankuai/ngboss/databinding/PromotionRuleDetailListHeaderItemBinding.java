/*
 * Abstract base for the rule detail list header item layout. It stores the title, content layout
 * and icon views that a subclass passes in, and offers inflate helpers. Inflation goes through the
 * library's inflateInternal with this layout's ID, and the binding it builds is cast to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class PromotionRuleDetailListHeaderItemBinding extends ViewDataBinding {

    /**
     * Subclasses pass views already cast from their mapped array; this constructor stores them in
     * the public final fields and forwards localFieldCount unchanged.
     */
    protected PromotionRuleDetailListHeaderItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, LinearLayout contentLayout, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
    }

    public final TextView titleView;

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public static PromotionRuleDetailListHeaderItemBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root,
                                                                   boolean attachToRoot) {
        // Delegates using the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionRuleDetailListHeaderItemBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup root,
                                                                   boolean attachToRoot,
                                                                   Object bindingComponent) {
        // If the binding built for this layout is not of this type, the cast throws
        // ClassCastException. When attachToRoot is true, the inflated view is added to root.
        return (PromotionRuleDetailListHeaderItemBinding) ViewDataBinding.inflateInternal(inflater,
                AppResources.LayoutIds.ng_promotion_rule_detail_list_header_item, root, attachToRoot, bindingComponent);
    }
}
