/*
 * Binds one tax-rate row to a TaxRateTO. setItem stores the item and requests a rebind.
 * executeBindings then writes the title, built by TaxRateTO.Companion.formatTitle from the item's
 * getTaxFree value, latest rate and category name. The check box is exposed to callers but never
 * bound here. DataBinderMapperImpl builds this class directly; there is no separate abstract
 * binding.
 */
package com.sankuai.ngboss.widgets.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.ngboss.widgets.R;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;

/**
 * Binds tax_rate_item, one selectable tax-rate row: a check box (slot 1) and the title (slot 2),
 * which shows the item's category name with its rate.
 */
public class TaxRateItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CheckBox taxRateCheckBox;
    @NonNull
    public final TextView taxRateTitle;

    @Nullable
    protected TaxRateTO mItem;

    /**
     * -1 marks everything dirty until invalidateAll sets just 0x1, the only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public TaxRateItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills slot 0 with the root, 1 with the check box and 2 with the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TaxRateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.taxRateCheckBox = (CheckBox) bindings[1];
        this.taxRateTitle = (TextView) bindings[2];
        // Clears the binding-marker tags on all three views, the root included.
        for (int i = 0; i < 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TaxRateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates tax_rate_item and gets the binding from the registered mapper,
        // which checks the root tag first.
        return inflateInternal(inflater, R.layout.tax_rate_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setItem(@Nullable TaxRateTO item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public TaxRateTO getItem() {
        return mItem;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic code that sets variables by BR id cannot set the
        // item; only setItem does.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaxRateTO item = mItem;
        // With a null item the title keeps whatever text it had before; it is not cleared.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            taxRateTitle.setText(TaxRateTO.Companion.formatTitle(item.getTaxFree(), item.getLatestTaxRate(), item.getTaxCategoryName()));
        }
    }
}
