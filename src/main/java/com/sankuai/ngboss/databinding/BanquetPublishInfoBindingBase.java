/*
 * Base binding for the detail page of a dispatched banquet menu. It holds eight text views and two
 * observable variables: pubInfo for the dispatch record and banquet for the menu itself. It offers
 * no inflate method, so callers obtain an instance from the data-binding library rather than from
 * this class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.Banquet;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.PubInfo;

/**
 * Binding for layout ng_dish_banquet_menu_publish_detail_fragment: a dispatched banquet menu's
 * code, name, dishes and dish count, who dispatched it, and its price, dispatch type and effective
 * time rows.
 */
public abstract class BanquetPublishInfoBindingBase extends ViewDataBinding {
    public final TextView codeText;
    public final TextView effectiveTime;
    public final TextView nameText;
    public final TextView operatorText;
    public final TextView skuCountText;
    public final TextView skuText;
    public final TextView price;
    public final TextView publishType;
    @Bindable
    @Nullable
    protected PubInfo pubInfo;
    @Bindable
    @Nullable
    protected Banquet banquet;

    protected BanquetPublishInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView codeText,
            TextView effectiveTime, TextView nameText, TextView operatorText, TextView skuCountText, TextView skuText,
            TextView price, TextView publishType) {
        super(bindingComponent, root, localFieldCount);
        this.codeText = codeText;
        this.effectiveTime = effectiveTime;
        this.nameText = nameText;
        this.operatorText = operatorText;
        this.skuCountText = skuCountText;
        this.skuText = skuText;
        this.price = price;
        this.publishType = publishType;
    }

    /**
     * Both setters are abstract, so the subclass decides how each value is stored and which views
     * refresh.
     */
    public abstract void setPubInfo(@Nullable PubInfo pubInfo);

    public abstract void setBanquet(@Nullable Banquet banquet);

    @Nullable
    public PubInfo getPubInfo() {
        return pubInfo;
    }

    @Nullable
    public Banquet getBanquet() {
        return banquet;
    }
}
