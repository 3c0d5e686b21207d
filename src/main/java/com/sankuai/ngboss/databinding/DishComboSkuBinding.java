/*
 * Binds one sku row of a combo group from a DishComboSkuTO and a Boolean flag, showing the sku's
 * name, minimum amount and percent text. The setters OR 0x1 (sku) or 0x2 (flag) into dirtyFlags,
 * and invalidateAll sets 0x4. executeBindings updates the name and minimum amount under mask 0x5
 * and the percent under mask 0x7, since the percent depends on both variables.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

public class DishComboSkuBinding extends ComboGroupContentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the status LabelsView is found by id, in slot 4; slots 1 to 3 hold the bound text
        // views.
        sViewsWithIds.put(R.id.ng_lv_dish_combo_fixed_group_status, 4);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public DishComboSkuBinding(DataBindingComponent bindingComponent, View viewRoot) {
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 5, sIncludes, sViewsWithIds));
    }

    private DishComboSkuBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot, 0
            , (LabelsView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.minAmountView.setTag(null);
        this.percentView.setTag(null);
        setRootTag(viewRoot);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks, 0x5 and 0x7, so a full refresh recomputes every text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so edits to the sku object show only after setSku or invalidateAll.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setSku(DishComboSkuTO sku) {

        this.sku = sku;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under BR.item rather than a sku id, so observers of the item property receive
        // this change.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {

        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = this.sku;
        boolean fixedGroupSku = false;
        java.lang.String skuPercent = null;
        java.lang.String skuMinAmount = null;
        java.lang.String skuGroupName = null;
        java.lang.Boolean flag = this.flag;

        // For example, setFlag alone leaves 0x2: 0x2 & 0x5 = 0 skips this block, while 0x2 & 0x7 =
        // 0x2 still refreshes the percent.
        if ((dirtyFlags & 0x5L) != 0) {

                if (sku != null) {
                    // read sku.showName
                    skuGroupName = sku.getShowName();
                    // read sku.minAmountStr
                    skuMinAmount = sku.getMinAmountStr();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read ViewDataBinding.safeUnbox(flag)
                fixedGroupSku = ViewDataBinding.safeUnbox(flag);
                // The flag is unboxed with null read as false and passed to getPercent; a null sku
                // leaves the percent text null.
                if (sku != null) {
                    // read sku.getPercent(fixedGroupSku)
                    skuPercent = sku.getPercent(fixedGroupSku);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, skuGroupName);
            TextViewBindingAdapter.setText(this.minAmountView, skuMinAmount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.percentView, skuPercent);
        }
    }
}
