/*
 * Shows the detail of one dish SKU as a column of title-and-content rows: box count, box choice,
 * default-spec flag, spec name, price, member price, cost price and barcode, plus a spec-count
 * title row and a divider. setDishSku sets dirty bit 0 and setSpecNum bit 1; bit 2 is the full
 * rebind set by invalidateAll. executeBindings sorts work by mask: SKU contents under 0x5, the
 * spec title and divider under 0x6, and the fixed row titles under 0x4 alone, so titles are read
 * from resources only on a full rebind and not when either setter runs.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;

public class DishSkuDetailBinding extends DishSkuDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id: all eleven slots are located through binding tags, and slot 0 is
     * the root container.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final View divider;
    private final BrowseSingleLineView defaultSpecRow;
    private final BrowseSingleLineView specCountRow;
    private final BrowseSingleLineView specNameRow;
    private final BrowseSingleLineView priceRow;
    private final BrowseSingleLineView memberPriceRow;
    private final BrowseSingleLineView costPriceRow;
    private final BrowseSingleLineView barcodeRow;

    // bit 0: dishSku, bit 1: specNum, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public DishSkuDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DishSkuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 and 8 are the two box rows kept by the base class; the other nine views are held
        // here.
        super(bindingComponent, root, 0, (BrowseSingleLineView) bindings[9], (BrowseSingleLineView) bindings[8]);

        this.boxNumRow.setTag(null);
        this.boxSelectRow.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.defaultSpecRow = (BrowseSingleLineView) bindings[10];
        this.defaultSpecRow.setTag(null);
        this.specCountRow = (BrowseSingleLineView) bindings[2];
        this.specCountRow.setTag(null);
        this.specNameRow = (BrowseSingleLineView) bindings[3];
        this.specNameRow.setTag(null);
        this.priceRow = (BrowseSingleLineView) bindings[4];
        this.priceRow.setTag(null);
        this.memberPriceRow = (BrowseSingleLineView) bindings[5];
        this.memberPriceRow.setTag(null);
        this.costPriceRow = (BrowseSingleLineView) bindings[6];
        this.costPriceRow.setTag(null);
        this.barcodeRow = (BrowseSingleLineView) bindings[7];
        this.barcodeRow.setTag(null);

        setRootTag(root);

        // The first pass, driven by the full-rebind bit set here, is the one that writes all row
        // titles and the barcode row's two-line limit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setDishSku(DishSkuTO dishSku) {
        this.dishSku = dishSku;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.dishSku);
        super.requestRebind();
    }

    @Override
    public void setSpecNum(Integer specNum) {
        this.specNum = specNum;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.specNum);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during a pass marks a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishSkuTO dishSku = this.dishSku;
        Integer specNum = this.specNum;
        String dishSkuMemberPriceText;
        String dishSkuBarcode;
        String dishSkuSpecName;
        String dishSkuBoxName;
        String dishSkuCostPriceText;
        String dishSkuDefaultSpecText;
        String dishSkuRelationBoxCountText;
        String dishSkuPriceText;

        if ((dirtyFlags & 0x5L) != 0) {
            boolean dishSkuDefaultSpec;
            int dishSkuRelationBoxCount;
            // A null SKU turns every text into null, the box count into 0 and the default flag
            // into false, so the rows get those fallbacks rather than keeping earlier values.
            if (dishSku != null) {
                dishSkuMemberPriceText = dishSku.getMemberPriceText();
                dishSkuBarcode = dishSku.getBarcode();
                dishSkuSpecName = dishSku.getSpecName();
                dishSkuBoxName = dishSku.getBoxName();
                dishSkuPriceText = dishSku.getPriceText();
                dishSkuDefaultSpec = dishSku.isDefaultSpec();
                dishSkuRelationBoxCount = dishSku.getRelationBoxCount();
                dishSkuCostPriceText = dishSku.getCostPriceText();
            } else {
                dishSkuCostPriceText = null;
                dishSkuMemberPriceText = null;
                dishSkuBarcode = null;
                dishSkuRelationBoxCount = 0;
                dishSkuSpecName = null;
                dishSkuBoxName = null;
                dishSkuPriceText = null;
                dishSkuDefaultSpec = false;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (dishSkuDefaultSpec) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The default flag becomes one of two fixed strings, so this row never receives null
            // content while the mask matches.
            dishSkuDefaultSpecText = dishSkuDefaultSpec ? "是" : "否";
            // Concatenation with the unit suffix: a count of 3 gives "3个", and a null SKU gives
            // "0个".
            dishSkuRelationBoxCountText = dishSkuRelationBoxCount + "个";
        } else {
            dishSkuCostPriceText = null;
            dishSkuMemberPriceText = null;
            dishSkuBarcode = null;
            dishSkuRelationBoxCountText = null;
            dishSkuPriceText = null;
            dishSkuDefaultSpecText = null;
            dishSkuSpecName = null;
            dishSkuBoxName = null;
        }
        long specNumDirty = dirtyFlags & 0x6L;
        String specTitle;
        int dividerVisibility;
        if (specNumDirty != 0) {
            // The title is the resource prefix followed by the number: with specNum 2 it reads the
            // prefix plus "2".
            specTitle = this.specCountRow.getResources().getString(R.string.ng_dish_spec_title) + specNum;
            // the divider is hidden only when there is exactly one spec
            boolean showDivider = ViewDataBinding.safeUnbox(specNum) != 1;

            if (specNumDirty != 0) {
                if (showDivider) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // safeUnbox turns a null specNum into 0, so null shows the divider, 1 hides it, and 2
            // or more shows it.
            dividerVisibility = showDivider ? View.VISIBLE : View.GONE;
        } else {
            dividerVisibility = View.VISIBLE;
            specTitle = null;
        }
        // Every content row is written on each SKU change or full rebind, so a field that turned
        // null is passed on as null to its row.
        if ((dirtyFlags & 0x5L) != 0) {
            BrowseSingleLineView.setContent(this.boxNumRow, dishSkuRelationBoxCountText);
            BrowseSingleLineView.setContent(this.boxSelectRow, dishSkuBoxName);
            BrowseSingleLineView.setContent(this.defaultSpecRow, dishSkuDefaultSpecText);
            BrowseSingleLineView.setContent(this.specNameRow, dishSkuSpecName);
            BrowseSingleLineView.setContent(this.priceRow, dishSkuPriceText);
            BrowseSingleLineView.setContent(this.memberPriceRow, dishSkuMemberPriceText);
            BrowseSingleLineView.setContent(this.costPriceRow, dishSkuCostPriceText);
            BrowseSingleLineView.setContent(this.barcodeRow, dishSkuBarcode);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BrowseSingleLineView.setTitle(this.boxNumRow, this.boxNumRow.getResources().getString(R.string.ng_dish_combo_box_num));
            BrowseSingleLineView.setTitle(this.boxSelectRow, this.boxSelectRow.getResources().getString(R.string.ng_dish_combo_box_select));
            BrowseSingleLineView.setTitle(this.defaultSpecRow, this.defaultSpecRow.getResources().getString(R.string.ng_specs_setting_default));
            BrowseSingleLineView.setTitle(this.specNameRow, this.specNameRow.getResources().getString(R.string.ng_dish_spec_name_title));
            BrowseSingleLineView.setTitle(this.priceRow, this.priceRow.getResources().getString(R.string.ng_dish_price_title));
            BrowseSingleLineView.setTitle(this.memberPriceRow, this.memberPriceRow.getResources().getString(R.string.ng_dish_member_price_title));
            BrowseSingleLineView.setTitle(this.costPriceRow, this.costPriceRow.getResources().getString(R.string.ng_dish_cost_price));
            // The barcode row is limited to two lines before its title is set.
            BrowseSingleLineView.setMaxLines(this.barcodeRow, 2);
            BrowseSingleLineView.setTitle(this.barcodeRow, this.barcodeRow.getResources().getString(R.string.ng_dish_bar_code));
        }
        // Runs on setSpecNum or a full rebind, so the divider and spec-count title stay as they
        // were when only the SKU changes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.divider.setVisibility(dividerVisibility);
            BrowseSingleLineView.setTitle(this.specCountRow, specTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
