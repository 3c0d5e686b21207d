/*
 * Base type for a headquarters row that also has a "go to store" action, holding eight views as
 * public final fields set once by a subclass constructor. The static bind overloads wrap a view
 * already inflated with the ng_login_big_hq_item layout and cast the binding created for it to
 * this type.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public abstract class LoginBigHqItemBinding extends android.databinding.ViewDataBinding {

    // views
    public final RelativeLayout contentLayout;
    public final TextView gotoPoiBt;
    public final RelativeLayout gotoPoiContainer;
    public final TextView hqNameView;
    public final TextView hqNoView;
    public final TextView orgCodeView;

    public final ImageView selectIconView;
    public final RelativeLayout textLayout;

    /**
     * Parameters arrive in a different order from the field declarations: textLayout comes second
     * and gotoPoiBt comes before its container. Subclasses must match this signature, not the
     * field order.
     */
    protected LoginBigHqItemBinding(Object bindingComponent, View root, int localFieldCount,
                                    RelativeLayout contentLayout, RelativeLayout textLayout,
                                    TextView hqNameView, TextView gotoPoiBt,
                                    RelativeLayout gotoPoiContainer,
                                    TextView hqNoView, TextView orgCodeView,
                                    ImageView selectIconView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.textLayout = textLayout;
        this.hqNameView = hqNameView;
        this.gotoPoiBt = gotoPoiBt;
        this.gotoPoiContainer = gotoPoiContainer;
        this.hqNoView = hqNoView;
        this.orgCodeView = orgCodeView;
        this.selectIconView = selectIconView;
    }



    @SuppressWarnings("deprecation")
    public static LoginBigHqItemBinding bind(View view) {
        // Delegates to the two-argument overload with the component from DataBindingUtil.getDefaultComponent().
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBigHqItemBinding bind(View view, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for ng_login_big_hq_item does not
        // extend LoginBigHqItemBinding.
        return (LoginBigHqItemBinding)bind(bindingComponent, view, AppResources.LayoutIds.ng_login_big_hq_item);
    }
}
