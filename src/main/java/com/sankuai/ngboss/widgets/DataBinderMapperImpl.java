/*
 * Turns a layout resource id and its inflated root view into that layout's binding object. The
 * static table maps each of the three layouts to a private index, then getDataBinder checks the
 * root's tag and builds the matching binding class. An id missing from the table gives null. A
 * known layout whose root has no tag, or the wrong tag, throws instead.
 */
package com.sankuai.ngboss.widgets;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.widgets.databinding.AddSubNumberBindingImpl;
import com.sankuai.ngboss.widgets.databinding.NgCalculatorViewBindingImpl;
import com.sankuai.ngboss.widgets.databinding.TaxRateItemBinding;

/**
 * Maps each layout of the widgets module to the binding class generated for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_NGADDSUBNUMBER = 1;
    private static final int LAYOUT_TAXRATEITEM = 2;
    private static final int LAYOUT_NGCALCULATORVIEW = 3;

    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.ng_add_sub_number, LAYOUT_NGADDSUBNUMBER);
        layoutIds.put(R.layout.tax_rate_item, LAYOUT_TAXRATEITEM);
        layoutIds.put(R.layout.ng_calculator_view, LAYOUT_NGCALCULATORVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.tax_rate_item maps to 2, while an id that was never put in the
        // table maps to 0 and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Data binding writes this tag on the root of a binding layout. A root without it was not
        // inflated from a binding layout.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_NGADDSUBNUMBER:
                // The only accepted tag is the layout's name with the suffix _0. Any other value
                // for a known layout throws rather than returning null.
                if ("layout/ng_add_sub_number_0".equals(tag)) {
                    return new AddSubNumberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_add_sub_number is invalid. Received: " + tag);
            case LAYOUT_TAXRATEITEM:
                if ("layout/tax_rate_item_0".equals(tag)) {
                    return new TaxRateItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tax_rate_item is invalid. Received: " + tag);
            case LAYOUT_NGCALCULATORVIEW:
                if ("layout/ng_calculator_view_0".equals(tag)) {
                    return new NgCalculatorViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_calculator_view is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the module's layouts has a merge root
        return null;
    }
}
