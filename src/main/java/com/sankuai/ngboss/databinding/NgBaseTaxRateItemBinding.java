/*
 * Abstract base for the tax-rate item: it stores five views, exposes each again under a second
 * name, and holds taxIncluded and taxRate for the subclass to bind. In the shown implementation a
 * taxIncluded change toggles the rate row and spacer, a taxRate change writes the category name
 * into the rate row, and a full invalidate applies the fixed titles, hints and arrows.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

/**
 * Binding of ng_base_tax_rate_item: the tax category and tax rate rows, and the tax rate shown
 * only while tax is included.
 */
public abstract class NgBaseTaxRateItemBinding extends ViewDataBinding {
    @NonNull
    public final NGSingleLineView taxCategoryView;
    @NonNull
    public final NGSingleLineView taxRateView;
    @NonNull
    public final View taxRateSpacer;
    @NonNull
    public final View ngTaxRateDivider;
    @NonNull
    public final LinearLayout rootLayout;
    /** The dish page's names: inherit setting line, tax value line, their divider and tip. */
    public final NGSingleLineView inheritLine;
    public final NGSingleLineView valueLine;
    public final View valueDivider;
    public final View tipView;
    public final LinearLayout contentLayout;

    /**
     * A null value unboxes to false in the shown implementation, which hides the rate row and the
     * spacer.
     */
    @Nullable
    protected Boolean taxIncluded;
    @Nullable
    protected TaxRateTO taxRate;

    protected NgBaseTaxRateItemBinding(Object bindingComponent, View root, int localFieldCount,
            NGSingleLineView taxCategoryView, NGSingleLineView taxRateView, View taxRateSpacer, View ngTaxRateDivider,
            LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.taxCategoryView = taxCategoryView;
        this.taxRateView = taxRateView;
        this.taxRateSpacer = taxRateSpacer;
        this.ngTaxRateDivider = ngTaxRateDivider;
        this.rootLayout = rootLayout;
        this.inheritLine = taxCategoryView;
        this.valueLine = taxRateView;
        this.valueDivider = ngTaxRateDivider;
        this.tipView = taxRateSpacer;
        this.contentLayout = rootLayout;
    }

    /**
     * Only this setter is declared on the base; setTaxRate exists only on the implementation, so
     * code holding the base type sets the rate through setVariable or a cast.
     */
    public abstract void setTaxIncluded(@Nullable Boolean taxIncluded);

    @NonNull
    public static NgBaseTaxRateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_base_tax_rate_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgBaseTaxRateItemBinding bind(@NonNull View view) {
        // The view must come from ng_base_tax_rate_item for the cast to hold.
        return (NgBaseTaxRateItemBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.ng_base_tax_rate_item);
    }
}
