/*
 * Binds a tax-rate row to two variables: a taxIncluded Boolean that shows or hides the rate line
 * and its spacer, and a TaxRateTO whose category name fills the rate line's text. Each setter
 * marks its own dirty bit and schedules a rebind, and setVariable lets generic code set either one
 * by BR id. executeBindings applies the fixed hints, titles and arrows only on a full
 * invalidation. It applies each variable only when that variable's bit or the full bit is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class NgBaseTaxRateItemBindingImpl extends NgBaseTaxRateItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider in slot 4 is found by id. Slots 0 to 3 are found by binding tag, which is
        // why their tags are cleared in the constructor.
        sViewsWithIds.put(AppResources.ViewIds.ng_tax_rate_divider, 4);
    }

    /**
     * Bits are 0x1 for taxIncluded, 0x2 for taxRate and 0x4 for full invalidation. 0x8 and 0x10
     * are only set on a local copy in executeBindings and never read.
     */
    private long mDirtyFlags = -1;

    public NgBaseTaxRateItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NgBaseTaxRateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (NGSingleLineView) bindings[(1)],
                (NGSingleLineView) bindings[(2)],
                (View) bindings[(3)],
                (View) bindings[(4)],    // ngTaxRateDivider
                (android.widget.LinearLayout) bindings[(0)]
        );
        this.taxCategoryView.setTag(null);
        this.taxRateView.setTag(null);
        this.taxRateSpacer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that triggers the static hint, title and arrow setup, so that
            // setup runs on the first bind and after later invalidateAll calls, not on ordinary
            // variable changes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.taxIncluded);
        super.requestRebind();
    }

    public void setTaxRate(TaxRateTO taxRate) {
        this.taxRate = taxRate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.taxRate);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.taxIncluded == variableId) {
            setTaxIncluded((Boolean) variable);
        } else if (BR.taxRate == variableId) {
            setTaxRate((TaxRateTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isIncludeViewVISIBLEViewGONE = View.VISIBLE;
        // taxIncluded
        Boolean taxIncluded = this.taxIncluded;
        // taxRate
        TaxRateTO taxRate1 = this.taxRate;
        String taxRateTaxCategoryName1 = null;
        // Mask 0x5 means taxIncluded changed or a full rebind. A null taxIncluded unboxes to
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

            // read ViewDataBinding.safeUnbox(taxIncluded)
            boolean isInclude = ViewDataBinding.safeUnbox(taxIncluded);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isInclude) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read ViewDataBinding.safeUnbox(taxIncluded) ? View.VISIBLE : View.GONE
            isIncludeViewVISIBLEViewGONE = (((isInclude) ? (View.VISIBLE) : (View.GONE)));
        }
        // Mask 0x6 means taxRate changed or a full rebind. A null taxRate leaves the name null, so
        // the line's text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (taxRate1 != null) {
                // read taxRate.getTaxCategoryName()
                taxRateTaxCategoryName1 = taxRate1.getTaxCategoryName();
            }
        }
        // These values never depend on the variables, so they are only pushed when the whole
        // binding is invalidated.
        if ((dirtyFlags & 0x4L) != 0) {
            NGSingleLineView.setHint(this.taxCategoryView, "请选择");
            NGSingleLineView.setShowArrow(this.taxCategoryView, true);
            NGSingleLineView.setTitle(this.taxCategoryView, "税目");
            NGSingleLineView.setHint(this.taxRateView, "请选择");
            NGSingleLineView.setShowArrow(this.taxRateView, true);
            NGSingleLineView.setTitle(this.taxRateView, "设置税目");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.taxRateView.setVisibility(isIncludeViewVISIBLEViewGONE);
            this.taxRateSpacer.setVisibility(isIncludeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text comes from getTaxCategoryName of the bound rate and goes to taxRateView,
            // not taxCategoryView.
            NGSingleLineView.setText(this.taxRateView, taxRateTaxCategoryName1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
