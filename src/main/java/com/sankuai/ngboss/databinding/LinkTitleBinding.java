package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Holds typed references to the three text views of a header row (name, sale price and VIP price),
 * which a subclass passes to the constructor to be kept in final public fields.
 */
public abstract class LinkTitleBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView salePriceText;
    public final TextView vipPriceText;

    protected LinkTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView salePriceText
        , TextView vipPriceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.salePriceText = salePriceText;
        this.vipPriceText = vipPriceText;
    }

}
