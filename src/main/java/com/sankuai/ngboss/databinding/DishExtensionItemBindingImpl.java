/*
 * Concrete binding for one dish row in the buy-addition lists: it fills the row's texts from a
 * DishExtensionInfoTO and lets a BuyAdditionItemPresenter work out the text and visibility of the
 * name view from that same info. Dirty bits are 0x1 for the info, 0x2 for the presenter and 0x4
 * for a full pass; executeBindings takes them under the lock, works out every value first, then
 * writes only the views whose inputs changed. Combo dishes show the count view, and a sealed dish
 * shows a tip whose text comes from PromotionItemBuilder.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.BuyAdditionItemPresenter;
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder;

public class DishExtensionItemBindingImpl extends DishExtensionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Icon and name container are found only by id; slots 0 to 5 come from views with binding
        // tags, so the array holds 8 slots.
        sViewsWithIds.put(ViewIds.ng_iv_promotion_buy_addition_normal_operate_icon, 6);
        sViewsWithIds.put(ViewIds.ng_ll_dish_name, 7);
    }

    // views
    private final RelativeLayout rootLayout;
    private final TextView countView;

    public DishExtensionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DishExtensionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (TextView) bindings[2];
        this.countView.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.status.setTag(null);
        this.tip.setTag(null);
        setRootTag(root);
        // Leaves only the full-pass bit set, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4; both masks used in executeBindings (0x5 and 0x7) include it, so every
            // view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDishExtensionInfo(DishExtensionInfoTO DishExtensionInfo) {
        this.dishExtensionInfo = DishExtensionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dishExtensionInfo);
        super.requestRebind();
    }

    @Override
    public void setBuyAddition(BuyAdditionItemPresenter BuyAddition) {
        this.buyAddition = BuyAddition;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buyAddition);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DishExtensionInfoTO dishExtensionInfo1 = this.dishExtensionInfo;
        BuyAdditionItemPresenter buyAddition1 = this.buyAddition;
        java.lang.String PresenterTip;
        int presenterCountVisibility;
        java.lang.String PresenterName;
        int PresenterVisible;
        int presenterTipVisibility;
        java.lang.String PresenterNameWithSpec;
        java.lang.String dishExtensionPrice;
        // Any dirty bit reaches the presenter step below, because its output depends on both
        // variables.
        if ((dirtyFlags & 0x7L) != 0) {
            // With the info or full-pass bit set the info-derived values are computed; otherwise
            // the else branch assigns defaults that the 0x5 write block never applies.
            if ((dirtyFlags & 0x5L) != 0) {
                java.lang.Integer dishExtensionSaleStatus;
                java.lang.Integer dishType;
                java.lang.Integer dishExtensionStatus;
                if (dishExtensionInfo1 != null) {
                    dishExtensionSaleStatus = dishExtensionInfo1.getSaleStatus();
                    dishType = dishExtensionInfo1.getDishType();
                    PresenterNameWithSpec = dishExtensionInfo1.getNameWithSpec();
                    dishExtensionPrice = dishExtensionInfo1.getPriceStr();
                    dishExtensionStatus = dishExtensionInfo1.getStatus();
                } else {
                    dishExtensionSaleStatus = null;
                    dishType = null;
                    dishExtensionStatus = null;
                    PresenterNameWithSpec = null;
                    dishExtensionPrice = null;
                }

                int executeSaleStatus = BooleanUtils.toInt(dishExtensionSaleStatus, 0);
                // safeUnbox turns a null dish type into 0, and that 0 is what gets compared with
                // the combo value.
                int integerDishType = ViewDataBinding.safeUnbox(dishType);
                int executeStatus = BooleanUtils.toInt(dishExtensionStatus, 0);
                boolean dishTypeCombo = (integerDishType) == (DishType.COMBO.getValue());
                // Tip text and tip visibility come from the same pair of status values, so the tip
                // is shown exactly when isSealed returns true for them.
                PresenterTip = PromotionItemBuilder.sealText(executeStatus, executeSaleStatus);
                boolean executeEnableSale = PromotionItemBuilder.isSealed(executeStatus, executeSaleStatus);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (dishTypeCombo) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (executeEnableSale) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Worked case: a dish whose type equals DishType.COMBO's value gets VISIBLE on the
                // count view; every other type gets GONE.
                presenterCountVisibility = dishTypeCombo ? View.VISIBLE : View.GONE;
                presenterTipVisibility = executeEnableSale ? View.VISIBLE : View.GONE;
            } else {
                // These defaults exist to satisfy Java's definite-assignment rule; the 0x5 write
                // block that would use them is skipped on this path.
                presenterCountVisibility = View.VISIBLE;
                presenterTipVisibility = View.VISIBLE;
                PresenterTip = null;
                PresenterNameWithSpec = null;
                dishExtensionPrice = null;
            }

            if (buyAddition1 != null) {
                // The presenter receives the info as it is, which may be null.
                PresenterVisible = buyAddition1.priceVisibility(dishExtensionInfo1);
                PresenterName = buyAddition1.priceText(dishExtensionInfo1);
            } else {
                PresenterName = null;
                // With no presenter the name is cleared, and the view stays visible.
                PresenterVisible = View.VISIBLE;
            }
        } else {
            // Nothing is dirty, so both write blocks below are skipped; the values only satisfy
            // definite assignment.
            PresenterNameWithSpec = null;
            PresenterName = null;
            presenterTipVisibility = View.VISIBLE;
            presenterCountVisibility = View.VISIBLE;
            dishExtensionPrice = null;
            PresenterTip = null;
            PresenterVisible = View.VISIBLE;
        }
        // Views that depend only on the info: count visibility, price, status text and the tip.
        if ((dirtyFlags & 0x5L) != 0) {
            this.countView.setVisibility(presenterCountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, dishExtensionPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, PresenterNameWithSpec);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tip, PresenterTip);
            this.tip.setVisibility(presenterTipVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The name view depends on both variables, so it is refreshed whenever any bit is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, PresenterName);
            this.name.setVisibility(PresenterVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
