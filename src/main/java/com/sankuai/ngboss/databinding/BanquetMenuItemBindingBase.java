/*
 * Base binding for one row of the banquet menu management list. It holds the row's views as final
 * fields: two divider views, an arrow, the name and description texts, the two tag texts and the
 * title container. It also holds a nullable item variable that the concrete subclass stores
 * through setItem. inflate returns the row's binding typed as the concrete BanquetMenuItemBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuItemTO;

/**
 * Binding for layout ng_dish_banquet_menu_manage_item: a banquet menu row with its name,
 * description, sale-status and HQ tags.
 */
public abstract class BanquetMenuItemBindingBase extends ViewDataBinding {
    public final View line;
    public final View lineFat;
    public final ImageView arrow;
    public final TextView descriptionText;
    public final TextView orgTypeTag;
    public final TextView saleStatusTag;
    public final TextView banquetNameText;
    public final LinearLayout titleContainer;
    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    @Nullable
    protected BanquetMenuItemTO item;

    /**
     * localFieldCount is passed on to ViewDataBinding. Every view argument is stored once, and its
     * field stays final.
     */
    protected BanquetMenuItemBindingBase(Object bindingComponent, View root, int localFieldCount, View line, View lineFat,
            ImageView arrow, TextView descriptionText, TextView orgTypeTag, TextView saleStatusTag,
            TextView banquetNameText, LinearLayout titleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.lineFat = lineFat;
        this.arrow = arrow;
        this.descriptionText = descriptionText;
        this.orgTypeTag = orgTypeTag;
        this.saleStatusTag = saleStatusTag;
        this.banquetNameText = banquetNameText;
        this.titleContainer = titleContainer;
    }

    public abstract void setItem(@Nullable BanquetMenuItemTO item);

    @Nullable
    public BanquetMenuItemTO getItem() {
        return item;
    }

    /**
     * Declared to return the concrete subclass rather than this base. inflateInternal's generic
     * return casts the library's binding to it, so the layout and the class must match.
     */
    @NonNull
    public static BanquetMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_menu_manage_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
