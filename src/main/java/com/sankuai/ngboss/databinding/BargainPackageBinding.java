/*
 * Binds a DishBargainItem to a row showing dish name, spec, subtitle, label, a promotion marker
 * and an editable price, and feeds price edits back into the item. Setting the item marks bit 1
 * and invalidateAll marks bit 2. When either bit is set, executeBindings reads every getter once
 * and then applies all texts and visibilities in one block. Only the full-invalidation pass
 * attaches the text watcher. After that, each change in the price editor calls setPrice on
 * whatever item is bound at that moment.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain.DishBargainItem;

public class BargainPackageBinding extends BaseBargainPackageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRoot;
    private final TextView mPromoLabel;
    // Two-way binding: writes the edited price back to the item
    private InverseBindingListener mNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(BargainPackageBinding.this.mBargainPriceEdit);
            DishBargainItem bargainPackage = BargainPackageBinding.this.mBargainPackage;
            boolean hasBargainPackage = bargainPackage != null ? true : false;
            if (hasBargainPackage) {
                bargainPackage.setPrice(text);
            }

        }
    };
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the root and slot 2 the promo label kept here; slots 7 and 8 come from the ids in
     * the static block, and the rest fill the base class fields.
     */
    private BargainPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[8], (TextView) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[7], (EditText) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mPromoLabel = (TextView) bindings[2];
        this.mPromoLabel.setTag(null);
        this.mDishNameText.setTag(null);
        this.mSpecText.setTag(null);
        this.mBargainPriceEdit.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mLabelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public BargainPackageBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 9 views, enough for the highest slot, 8, that the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 matches both the data mask 3 and the watcher mask 2, so one pass rebuilds
            // everything.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setBargainPackage(DishBargainItem BargainPackage) {
        this.mBargainPackage = BargainPackage;
        // The bit is set under the lock so a concurrent executeBindings cannot clear it unseen.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.bargainPackage);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Defaults for a null item: not a promotion, so the promo label is hidden. Both
        // visibilities stay View.VISIBLE and all texts are null.
        boolean isBargainPackageShowPromotionGoodsFULLYPEBOOLEANTRUEConstructor = false;
        DishBargainItem item = this.mBargainPackage;
        int bargainPackageSubTitleVisibility = View.VISIBLE;
        int bargainPackageShowPrice = View.VISIBLE;
        String bargainPackageDishName = null;
        String bargainPackageSpecLabel = null;
        String bargainPackageSubTitle = null;
        String bargainPackagePrice = null;
        int bargainPackageLabelVisibility = View.VISIBLE;
        String bargainPackageSpecLabel2 = null;
        // Subtitle and label visibilities come straight from the item's getters, while the promo
        // label's visibility is worked out here from isPromotionGoods.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                bargainPackageDishName = item.getDishName();
                bargainPackageSpecLabel = item.getSpecLabel();
                bargainPackageSubTitle = item.getSubTitle();
                bargainPackageShowPrice = item.getSubTitleVisibility();
                bargainPackageLabelVisibility = item.getLabelVisibility();
                bargainPackagePrice = item.getPrice();
                isBargainPackageShowPromotionGoodsFULLYPEBOOLEANTRUEConstructor = item.isPromotionGoods();
                bargainPackageSpecLabel2 = item.getLabel();
            }

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isBargainPackageShowPromotionGoodsFULLYPEBOOLEANTRUEConstructor ? 8L : 4L;
            }

            // The promo label is shown only for promotion goods.
            if (!isBargainPackageShowPromotionGoodsFULLYPEBOOLEANTRUEConstructor) {
                bargainPackageSubTitleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            this.mPromoLabel.setVisibility(bargainPackageSubTitleVisibility);
            TextViewBindingAdapter.setText(this.mDishNameText, bargainPackageDishName);
            TextViewBindingAdapter.setText(this.mSpecText, bargainPackageSpecLabel);
            // On the first pass this price text is set before the watcher below is attached.
            TextViewBindingAdapter.setText(this.mBargainPriceEdit, bargainPackagePrice);
            TextViewBindingAdapter.setText(this.mSubtitleText, bargainPackageSubTitle);
            this.mSubtitleText.setVisibility(bargainPackageShowPrice);
            TextViewBindingAdapter.setText(this.mLabelText, bargainPackageSpecLabel2);
            this.mLabelText.setVisibility(bargainPackageLabelVisibility);
        }

        // Price watcher, bound only once after invalidateAll()
        if ((dirtyFlags & 2L) != 0) {
            // No before, during or after callbacks are passed; only the inverse listener is hooked
            // to the editor.
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.mBargainPriceEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.mNameWatcher);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the item show only after
        // setBargainPackage or invalidateAll.
        return false;
    }

    static {
        // These views are found by id so that mapBindings places them in slots 7 and 8.
        sViewsWithIds.put(AppResources.ViewIds.ng_ll_dish_name, 7);
        sViewsWithIds.put(AppResources.ViewIds.line, 8);
    }
}
