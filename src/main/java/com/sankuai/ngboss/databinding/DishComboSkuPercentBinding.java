/*
 * Binds a combo sku row with two editable inputs, minimum amount and percent, in both directions.
 * setSku sets bit 0x1, and executeBindings fills the name, the sale price formatted by
 * NgPriceUtils and both inputs. Each input is editable only when the sku grants that input's own
 * permission. The edit icon follows the minimum-amount permission alone. On the full-refresh pass
 * (bit 0x2) each input gets a text watcher whose InverseBindingListener writes each edit back to
 * the current sku through setMinAmountStr or setPercentStr.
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

public class DishComboSkuPercentBinding extends ComboSkuPriceItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 are found by id: the title container, the percent label, the status labels
        // and the cost price text. Slots 0 to 5 are bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_combo_fixed_group_dish_title, 6);
        sViewsWithIds.put(R.id.ng_percent_tv, 7);
        sViewsWithIds.put(R.id.ng_lv_dish_combo_fixed_group_status, 8);
        sViewsWithIds.put(R.id.ng_cost_price_tv, 9);
    }

    /**
     * Runs after each change to minAmountInput and stores the text as a string in the sku held at
     * that moment; with no sku, the text stays only in the view.
     */
    private android.databinding.InverseBindingListener minAmountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sku.minAmountStr
            //         is sku.setMinAmountStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(minAmountInput);
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = DishComboSkuPercentBinding.this.sku;
            // sku != null
            boolean skuJavaLangObjectNull = false;


            skuJavaLangObjectNull = (sku) != (null);
            if (skuJavaLangObjectNull) {



                // No sku field is observed, so this write triggers no rebind and does not echo
                // back into the input.
                sku.setMinAmountStr(callbackArg_0);
            }
        }
    };
    /**
     * Same path for percentInput, writing through setPercentStr. The two listeners are
     * independent, so editing one input never touches the other value.
     */
    private android.databinding.InverseBindingListener percentInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sku.percentStr
            //         is sku.setPercentStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(percentInput);
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = DishComboSkuPercentBinding.this.sku;
            // sku != null
            boolean skuJavaLangObjectNull = false;


            skuJavaLangObjectNull = (sku) != (null);
            if (skuJavaLangObjectNull) {



                sku.setPercentStr(callbackArg_0);
            }
        }
    };
    private long dirtyFlags = -1L;

    public DishComboSkuPercentBinding(DataBindingComponent bindingComponent, View viewRoot) {
        // Ten slots, indices 0 to 9; slot 0, the root LinearLayout, is passed on as minAmountRow.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 10, sIncludes, sViewsWithIds));
    }

    private DishComboSkuPercentBinding(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        // Each view is cast to its type at that slot and passed in the parent's parameter order;
        // the first argument, slot 9, is the cost price text.
        super(bindingComponent, viewRoot, 0
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[4]
            , (NgInputEditText) bindings[5]
            , (NgInputEditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (LabelsView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.minAmountInput.setTag(null);
        this.minAmountRow.setTag(null);
        this.nameView.setTag(null);
        this.percentInput.setTag(null);
        this.priceView.setTag(null);
        setRootTag(viewRoot);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches both the 0x3 value mask and the 0x2 watcher mask, so a full refresh both
            // fills the inputs and attaches the watchers.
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

        this.sku = sku;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.item.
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
        boolean percentInputEditable = false;
        boolean minAmountInputEditable = false;
        java.lang.String skuPercentStr = null;
        int iconViewVisibility = View.VISIBLE;
        java.lang.String stringFormatWithSymbolSkuSalePrice = null;
        java.lang.String skuMinAmountStr = null;
        long skuSalePrice = 0L;
        java.lang.String skuShowName = null;
        boolean skuHasPermission = false;
        boolean skuHasPermission2 = false;


        // Mask 0x3 is sku (0x1) or full refresh (0x2). Both permission codes are read here and
        // checked against the sku separately.
        if ((dirtyFlags & 0x3L) != 0) {


                // read DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode()
                java.lang.String minAmountPermissionCode = DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode();
                // read DishComboPermission.COMBO_PERCENT_PERMISSION.getCode()
                java.lang.String percentPermissionCode = DishComboPermission.COMBO_PERCENT_PERMISSION.getCode();
                // With a null sku every text stays null, the price is formatted from 0, the icon
                // is INVISIBLE and both inputs are read-only.
                if (sku != null) {
                    // read sku.percentStr
                    skuPercentStr = sku.getPercentStr();
                    // read sku.minAmountStr
                    skuMinAmountStr = sku.getMinAmountStr();
                    // read sku.salePrice
                    skuSalePrice = sku.getSalePrice();
                    // read sku.showName
                    skuShowName = sku.getShowName();
                    // read sku.hasPermission(DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode())
                    skuHasPermission = sku.hasPermission(minAmountPermissionCode);
                    // read sku.hasPermission(DishComboPermission.COMBO_PERCENT_PERMISSION.getCode())
                    skuHasPermission2 = sku.hasPermission(percentPermissionCode);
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
            // read sku.hasPermission(DishComboPermission.COMBO_PERCENT_PERMISSION.getCode())
            percentInputEditable = skuHasPermission2;
            // read sku.hasPermission(DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getCode())
            minAmountInputEditable = skuHasPermission;
        }
        // Example: a sku with the percent permission but not the minimum-amount one gets an
        // editable percent input, a read-only minimum-amount input and an invisible icon.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(iconViewVisibility);
            // TextViewBindingAdapter.setText skips views whose text already matches, so a rebind
            // while typing keeps the cursor in place.
            TextViewBindingAdapter.setText(this.minAmountInput, skuMinAmountStr);
            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(this.minAmountInput, minAmountInputEditable);
            TextViewBindingAdapter.setText(this.nameView, skuShowName);
            TextViewBindingAdapter.setText(this.percentInput, skuPercentStr);
            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(this.percentInput, percentInputEditable);
            TextViewBindingAdapter.setText(this.priceView, stringFormatWithSymbolSkuSalePrice);
        }
        // setSku alone leaves 0x2 clear, so the watchers are attached only on full refreshes.
        // Because the listeners read this.sku on each change, they follow a newly set sku without
        // being reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.minAmountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, minAmountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.percentInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, percentInputandroidTextAttrChanged);
        }
    }
}
