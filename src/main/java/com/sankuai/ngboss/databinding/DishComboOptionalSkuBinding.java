/*
 * Binds one DishComboSkuTO to an optional-group row that has a name text, an id image and two
 * editable fields, minimum amount and price change. executeBindings copies the sku's strings into
 * the views and enables each edit field according to the sku's permission for that field's key. It
 * shows the id image only when the sku has the sku-id permission. On the full-refresh pass it also
 * attaches two inverse listeners that push each field's text back into the sku. setSku sets bit
 * 0x1, invalidateAll sets bit 0x2, and every view update tests mask 0x3.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

public class DishComboOptionalSkuBinding extends com.sankuai.ngboss.databinding.DishComboOptionalGroupItemBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 5 to 8 hold views known only by id; slots 0 to 4 are bound.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    // writes the edited minimum amount back into sku
    private android.databinding.InverseBindingListener minAmountTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // minAmountEdit text
            java.lang.String skuSetMinAmountStrMinAmountEditGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(minAmountEdit);
            // localize variables for thread safety
            // sku
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = mSku;
            // sku != null
            boolean skuJavaLangObjectNull = false;



            // With no sku set, the typed minimum amount is dropped.
            skuJavaLangObjectNull = (sku) != (null);
            if (skuJavaLangObjectNull) {

                sku.setMinAmountStr(skuSetMinAmountStrMinAmountEditGetText);
            }
        }
    };
    // writes the edited price change back into sku
    private android.databinding.InverseBindingListener priceChangeTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // priceChangeEdit text
            java.lang.String skuSetPriceChangeNumStrPriceChangeEditGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(priceChangeEdit);
            // localize variables for thread safety
            // sku
            com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = mSku;
            // sku != null
            boolean skuJavaLangObjectNull = false;



            // With no sku set, the typed price change is dropped.
            skuJavaLangObjectNull = (sku) != (null);
            if (skuJavaLangObjectNull) {

                sku.setPriceChangeNumStr(skuSetPriceChangeNumStrPriceChangeEditGetText);
            }
        }
    };

    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_dish_combo_optional_group_dish_title, 5);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_rmb, 6);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_lv_dish_combo_optional_group_status, 7);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_cost_price_tv, 8);
    }

    public DishComboOptionalSkuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root, four bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private DishComboOptionalSkuBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No separate root field is kept; slot 0 goes to the parent as rootLayout and is bound
        // like the others.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5], (com.sankuai.ngboss.ui.edit.NgInputEditText) bindings[2]
                , (android.widget.LinearLayout) bindings[0], (com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView) bindings[7]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1]
                , (com.sankuai.ngboss.ui.edit.NgInputEditText) bindings[3]);
        this.skuIdImage.setTag(null);
        this.minAmountEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceChangeEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; it alone attaches the two text watchers.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setSku(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO Sku) {
        this.mSku = Sku;
        synchronized(this) {
            // Bit 0x1 refreshes texts, editability and image visibility, but does not reattach
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.sku);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a concurrent setSku trigger a
            // further pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO sku = mSku;
        int skuIdImageVisibility = View.VISIBLE;
        java.lang.String skuMinAmountStr = null;
        java.lang.String skuShowName = null;
        java.lang.String skuPriceChangeNumStr = null;
        boolean skuHasMinAmountPermission = false;
        boolean skuHasPriceChangePermission = false;
        boolean skuHasSkuIdPermission = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read COMBO_MINAMOUNT_PERMISSION.getValue()
                java.lang.String minAmountPermission = com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission.COMBO_MINAMOUNT_PERMISSION.getValue();
                // read COMBO_PRICECHANGE_PERMISSION.getValue()
                java.lang.String priceChangePermission = com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission.COMBO_PRICECHANGE_PERMISSION.getValue();
                // read COMBO_SKUID_PERMISSION.getValue()
                java.lang.String skuIdPermission = com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission.COMBO_SKUID_PERMISSION.getValue();

                // With a null sku every text is null and every permission is false, so both edit
                // fields get false and the id image becomes INVISIBLE.
                if (sku != null) {
                    // read sku.minAmountStr
                    skuMinAmountStr = sku.getMinAmountStr();
                    // read sku.showName
                    skuShowName = sku.getShowName();
                    // read sku.priceChangeNumStr
                    skuPriceChangeNumStr = sku.getPriceChangeNumStr();
                    // read sku.hasPermission(COMBO_MINAMOUNT_PERMISSION.getValue())
                    skuHasMinAmountPermission = sku.hasPermission(minAmountPermission);
                    // read sku.hasPermission(COMBO_PRICECHANGE_PERMISSION.getValue())
                    skuHasPriceChangePermission = sku.hasPermission(priceChangePermission);
                    // read sku.hasPermission(COMBO_SKUID_PERMISSION.getValue())
                    skuHasSkuIdPermission = sku.hasPermission(skuIdPermission);
                }
            // 0x8 and 0x4 only record the branch in the local bits. Without the sku-id permission
            // the image is INVISIBLE rather than GONE, so it keeps its space in the row.
            if((dirtyFlags & 0x3L) != 0) {
                if(skuHasSkuIdPermission) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read sku.hasPermission(COMBO_SKUID_PERMISSION.getValue()) ? View.VISIBLE : View.INVISIBLE
                skuIdImageVisibility = ((skuHasSkuIdPermission) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.skuIdImage.setVisibility(skuIdImageVisibility);
            // Text is written before editability for each field; the two fields take separate
            // permission keys, so one can be editable while the other is not.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minAmountEdit, skuMinAmountStr);
            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(this.minAmountEdit, skuHasMinAmountPermission);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skuShowName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceChangeEdit, skuPriceChangeNumStr);
            com.sankuai.ngboss.ui.edit.NgInputEditText.setEditable(this.priceChangeEdit, skuHasPriceChangePermission);
        }
        // On the first pass both texts are already set before the watchers attach, so the initial
        // values are not written back into the sku.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each field has its own watcher, so typing in one updates only its own sku property.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(minAmountEdit
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , minAmountTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(priceChangeEdit
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , priceChangeTextWatcher);
        }
    }
}
