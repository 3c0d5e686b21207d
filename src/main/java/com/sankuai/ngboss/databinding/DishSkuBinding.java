/*
 * Fills four text views from one DishSkuTO: the spec name, the price with member price, the box
 * name and the box price. setDishSku stores the SKU, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads the four display strings from the SKU and writes them all at once.
 * The container for the box fields has no binding tag, so it is looked up by id and only handed to
 * the base class; this class never writes to it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;

public class DishSkuBinding extends DishSkuBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;
    private final TextView mSpecNameView;
    private final TextView mPriceView;
    private final TextView mBoxNameView;
    private final TextView mBoxPriceView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The box container is found by id and placed in slot 5. Slots 1 to 4 hold the tagged text
        // views in the order spec name, price, box name, box price, and slot 0 holds the root.
        sparseIntArray.put(R.id.ll_dish_box, 5);
    }

    public DishSkuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DishSkuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSpecNameView = (TextView) bindings[1];
        this.mSpecNameView.setTag(null);
        this.mPriceView = (TextView) bindings[2];
        this.mPriceView.setTag(null);
        this.mBoxNameView = (TextView) bindings[3];
        this.mBoxNameView.setTag(null);
        this.mBoxPriceView = (TextView) bindings[4];
        this.mBoxPriceView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh, so the first bind after construction runs even when no
            // SKU has been set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setDishSku(DishSkuTO dishSkuTO) {
        this.mDishSku = dishSkuTO;
        synchronized (this) {
            // Bit 1 records the new SKU.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.dishSku);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String boxNameText;
        String priceAndMemberPriceText;
        String specName;
        String dishBoxPriceText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DishSkuTO dishSkuTO = this.mDishSku;
        // All four strings are read together from the SKU, and they stay null when no dirty bit is
        // set or there is no SKU. Example: setDishSku(null) sets bit 1, so all four views get null
        // text and the earlier SKU's values disappear.
        if ((3 & dirtyFlags) == 0 || dishSkuTO == null) {
            boxNameText = null;
            priceAndMemberPriceText = null;
            specName = null;
            dishBoxPriceText = null;
        } else {
            boxNameText = dishSkuTO.getBoxNameText();
            priceAndMemberPriceText = dishSkuTO.getPriceAndMemberPriceText();
            specName = dishSkuTO.getSpecName();
            dishBoxPriceText = dishSkuTO.getDishBoxPriceText();
        }
        // Every view is written whenever either bit is set, so any change rewrites all four.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mSpecNameView, specName);
            TextViewBindingAdapter.setText(this.mPriceView, priceAndMemberPriceText);
            TextViewBindingAdapter.setText(this.mBoxNameView, boxNameText);
            TextViewBindingAdapter.setText(this.mBoxPriceView, dishBoxPriceText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
