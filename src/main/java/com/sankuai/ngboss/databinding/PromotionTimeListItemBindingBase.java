/*
 * Abstract binding for one promotion time row, holding delete and edit icons and a bindable text
 * string. Existing views are wrapped through bind, which passes the row layout ID to the library
 * and casts the result. The text setter is left to the implementation.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;

/**
 * Binding for layout ng_promotion_time_list_item.
 */
public abstract class PromotionTimeListItemBindingBase extends ViewDataBinding {

    final public ImageView deleteIcon;
    final public ImageView editIcon;
    /**
     * Last value given to setText. It may be null, which clears the row label on the next rebind.
     */
    @Bindable
    protected String text;

    protected PromotionTimeListItemBindingBase(Object component, View root, int localFieldCount,
                                               ImageView deleteIcon, ImageView editIcon) {
        super(component, root, localFieldCount);
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
    }

    public abstract void setText(String text);

    public String getText() {
        return this.text;
    }

    /**
     * Wraps a view already inflated from the row layout, using the default component.
     */
    public static PromotionTimeListItemBindingBase bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PromotionTimeListItemBindingBase bind(View view, Object component) {
        return (PromotionTimeListItemBindingBase) bind(component, view, AppResources.LayoutIds.ng_promotion_time_list_item);
    }
}
