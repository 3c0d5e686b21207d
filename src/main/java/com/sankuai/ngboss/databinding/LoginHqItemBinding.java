/*
 * Base type for an expandable headquarters row, holding seven views as public final fields set
 * once by a subclass constructor. The static bind overloads wrap a view already inflated with the
 * ng_login_hq_item layout and cast the binding created for it to this type.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class LoginHqItemBinding extends android.databinding.ViewDataBinding {

    // views
    public final RelativeLayout contentLayout;
    public final TextView hqNameView;
    public final ImageView expandIcon;
    public final TextView hqNoView;
    public final TextView orgCodeView;

    public final ImageView selectIconView;
    public final RelativeLayout textLayout;

    /**
     * Parameter order differs from field order: textLayout is second and expandIcon follows
     * hqNameView. A subclass must pass its views in this order.
     */
    protected LoginHqItemBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout contentLayout, RelativeLayout textLayout,
            TextView hqNameView, ImageView expandIcon, TextView hqNoView, TextView orgCodeView,
            ImageView selectIconView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.textLayout = textLayout;
        this.hqNameView = hqNameView;
        this.expandIcon = expandIcon;
        this.hqNoView = hqNoView;
        this.orgCodeView = orgCodeView;
        this.selectIconView = selectIconView;
    }


    @SuppressWarnings("deprecation")
    public static LoginHqItemBinding bind(View view) {
        // Delegates to the two-argument overload with the component from DataBindingUtil.getDefaultComponent().
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginHqItemBinding bind(View view, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for ng_login_hq_item does not extend
        // LoginHqItemBinding.
        return (LoginHqItemBinding)bind(bindingComponent, view, AppResources.LayoutIds.ng_login_hq_item);
    }
}
