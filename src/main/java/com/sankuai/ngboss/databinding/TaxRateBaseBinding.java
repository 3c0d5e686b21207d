/*
 * Base binding that exposes the tax rate layout's included item binding, a bottom button bar and a
 * save button as final fields, each set once by the subclass constructor. taxRateItem is itself a
 * binding rather than a view, so its own views are reached through it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class TaxRateBaseBinding extends ViewDataBinding {

    @NonNull
    public final NgBaseTaxRateItemBinding taxRateItem;
    @NonNull
    public final LinearLayout bottomButtonLayout;
    @NonNull
    public final Button saveButton;

    protected TaxRateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NgBaseTaxRateItemBinding taxRateItem
            , LinearLayout bottomButtonLayout
            , Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taxRateItem = taxRateItem;
        this.bottomButtonLayout = bottomButtonLayout;
        this.saveButton = saveButton;
    }

}
