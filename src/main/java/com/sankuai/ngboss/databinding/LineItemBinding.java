/*
 * Base type for a single-line row that shows one TaxRateTO. It holds the NGSingleLineView as a
 * public field and keeps the current tax rate in a @Bindable field for subclasses to read. The
 * static inflate overloads create the ng_line_item layout; callers then pass data in through
 * setTaxRate.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public abstract class LineItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setTaxRate and read in its executeBindings; it may be null, in
     * which case the row's texts are set to null.
     */
    @Bindable
    protected TaxRateTO mTaxRate;

    // views
    public final NGSingleLineView lineView;

    protected LineItemBinding(Object bindingComponent, View root, int localFieldCount,
            NGSingleLineView lineView) {
        super(bindingComponent, root, localFieldCount);
        this.lineView = lineView;
    }

    @SuppressWarnings("deprecation")
    public static LineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(), as the
        // four-argument overload requires one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LineItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for ng_line_item does not extend
        // LineItemBinding.
        return (LineItemBinding) android.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_line_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setTaxRate(TaxRateTO taxRate);
}
