/*
 * Binds a combo sku row whose minimum amount can be edited, in both directions. Forward, setSku
 * sets bit 0x1 and executeBindings fills the name, the sale price formatted by NgPriceUtils and
 * the minimum amount text. It also sets the field's editability and the edit icon's visibility,
 * both from the sku's minimum-amount permission. Backward, a text watcher installed on the
 * full-refresh pass (bit 0x2) calls an InverseBindingListener that writes each edit into the
 * current sku through setMinAmountStr.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.edit.NgInputEditText;

public class DishComboSkuMinAmountBinding extends ComboSkuPlainItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6, the title container and the status labels, are found by id; slots 0 to 4
        // are bound views.
        sViewsWithIds.put(R.id.ng_dish_combo_fixed_group_dish_title, 5);
        sViewsWithIds.put(R.id.ng_lv_dish_combo_fixed_group_status, 6);
    }

    /**
     * Runs after each text change in minAmountView. It reads the text as a string and stores it in
     * the sku held at that moment, so it follows whichever sku was last set without being
     * reinstalled.
     */
    private android.databinding.InverseBindingListener minAmountView2 = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sku.minAmountStr
            //         is sku.setMinAmountStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(minAmountView);
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = DishComboSkuMinAmountBinding.this.sku;
            // sku != null
            boolean skuJavaLangObjectNull = false;


            skuJavaLangObjectNull = (sku) != (null);
            // Without a sku, the typed text is kept only in the view.
            if (skuJavaLangObjectNull) {



                // The binding observes no sku fields, so this write schedules no rebind and does
                // not feed the text back into the field being typed in.
                sku.setMinAmountStr(callbackArg_0);
            }
        }
    };
    private long dirtyFlags = -1L;

    public DishComboSkuMinAmountBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // Seven slots, indices 0 to 6; the root LinearLayout at slot 0 is also passed on as
        // minAmountRow.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 7, sIncludes, sViewsWithIds));
    }

    private DishComboSkuMinAmountBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        super(bindingComponent, viewRoot, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[4]
            , (NgInputEditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (LabelsView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.minAmountRow.setTag(null);
        this.minAmountView.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(viewRoot);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches both the 0x3 value mask and the 0x2 watcher mask, so a full refresh sets
            // both the values and the watcher.
            dirtyFlags = 0x2L;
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setSku(DishComboSkuTO sku) {

        // Stored before the bit is set so the next pass reads it; observers are then told under
        // BR.item.
        this.sku = sku;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        java.lang.String skuMinAmountStr = null;
        long skuSalePrice = 0L;
        java.lang.String skuShowName = null;
        java.lang.String stringFormatWithSymbolSkuSalePrice = null;
        int iconViewVisibility = View.VISIBLE;
        boolean skuHasPermission = false;

        // Mask 0x3 is sku (0x1) or full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // read DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode()
                java.lang.String minAmountPermissionCode = DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode();
                // A null sku keeps the defaults: no name or minimum amount, a sale price of 0
                // passed to formatWithSymbol, an invisible icon and a read-only field.
                if (sku != null) {
                    // read sku.minAmountStr
                    skuMinAmountStr = sku.getMinAmountStr();
                    // read sku.salePrice
                    skuSalePrice = sku.getSalePrice();
                    // read sku.showName
                    skuShowName = sku.getShowName();
                    // read sku.hasPermission(DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode())
                    skuHasPermission = sku.hasPermission(minAmountPermissionCode);
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(skuHasPermission) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read NgPriceUtils.formatWithSymbol(sku.salePrice)
                stringFormatWithSymbolSkuSalePrice = NgPriceUtils.formatWithSymbol(skuSalePrice);


                // read skuHasPermission ? View.VISIBLE : View.INVISIBLE
                iconViewVisibility = skuHasPermission ? View.VISIBLE
                        : View.INVISIBLE;
        }
        // Without permission the icon is INVISIBLE rather than GONE, so it keeps its space and the
        // row layout does not shift.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(iconViewVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so a rebind during typing does not reset the cursor.
            TextViewBindingAdapter.setText(this.minAmountView, skuMinAmountStr);
            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(this.minAmountView, skuHasPermission);
            TextViewBindingAdapter.setText(this.nameView, skuShowName);
            TextViewBindingAdapter.setText(this.priceView, stringFormatWithSymbolSkuSalePrice);
        }
        // setSku alone leaves this bit clear, so the watcher is attached only on full refreshes,
        // not on each setSku.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.minAmountView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, minAmountView2);
        }
    }
}
