/*
 * Shows a PurchaseLimitTO read-only as five labelled rows: the per-order limit, its count, the
 * same-dish limit, its count and the free type. Titles are written only on a full bind (bit 0x2),
 * while every model change (bit 0x1) or full bind recomputes the content and visibility of each
 * row from the model. A count row appends the unit to the raw count and hides when the count is
 * empty; the free-type row follows the model's own visibility flag. There are no listeners: data
 * flows only from the model to the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;

/**
 * Adds no views to the parent type; the container and all five rows are held privately here.
 */
public class PurchaseLimitShowBinding extends PurchaseLimitShowItemBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;

    private final BrowseSingleLineView freeTypeView;
    private final BrowseSingleLineView sameDishLimitCountView;
    private final BrowseSingleLineView sameDishLimitView;
    private final BrowseSingleLineView goodsLimitCountView;
    private final BrowseSingleLineView perOrderLimitView;

    private long mDirtyFlags = -1L;

    public PurchaseLimitShowBinding(DataBindingComponent bindingComponent, View root) {
        // Six views: the container at index 0, then per-order limit 1, its count 2, same-dish
        // limit 3, its count 4, free type 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PurchaseLimitShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.perOrderLimitView = (BrowseSingleLineView) bindings[1];
        this.perOrderLimitView.setTag(null);
        this.goodsLimitCountView = (BrowseSingleLineView) bindings[2];
        this.goodsLimitCountView.setTag(null);
        this.sameDishLimitView = (BrowseSingleLineView) bindings[3];
        this.sameDishLimitView.setTag(null);
        this.sameDishLimitCountView = (BrowseSingleLineView) bindings[4];
        this.sameDishLimitCountView.setTag(null);
        this.freeTypeView = (BrowseSingleLineView) bindings[5];
        this.freeTypeView.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 alone, which both the content block (mask 0x3) and the title block (mask
            // 0x2) accept.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPurchaseLimit(PurchaseLimitTO purchaseLimit) {
        // Bit 0x1 reruns only the content block; titles written on the full bind stay as they are.
        this.purchaseLimit = purchaseLimit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.purchaseLimit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields of its own, so a reported field change never schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps a setter that runs during this pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseLimitTO purchaseLimit = this.purchaseLimit;
        String purchaseLimitGoodsLimitStr = null;
        String purchaseLimitGoodsBuyFreeTypeStr = null;
        String purchaseLimitOrderLimitCount = null;
        boolean purchaseLimitGoodsBuyFreeTypeVisibility = false;
        String purchaseLimitOrderLimitStr = null;
        String purchaseLimitGoodsLimitCount = null;
        String purchaseLimitOrderLimitCountWithUnit = null;
        String purchaseLimitGoodsLimitCountWithUnit = null;
        boolean textUtilsIsEmptyPurchaseLimitOrderLimitCount = false;
        boolean textUtilsIsEmptyPurchaseLimitGoodsLimitCount = false;
        int purchaseLimitGoodsBuyFreeTypeVisibilityViewVISIBLEViewGONE = View.VISIBLE;
        int textUtilsIsEmptyPurchaseLimitOrderLimitCountViewGONEViewVISIBLE = View.VISIBLE;
        int textUtilsIsEmptyPurchaseLimitGoodsLimitCountViewGONEViewVISIBLE = View.VISIBLE;

        // With a null model every string stays null and goodsBuyFreeTypeVisibility stays false, so
        // both count rows and the free-type row are hidden, while the two yes/no rows stay visible
        // with null content.
        if ((dirtyFlags & 0x3L) != 0) {
            if (purchaseLimit != null) {
                // read purchaseLimit.goodsLimitStr
                purchaseLimitGoodsLimitStr = purchaseLimit.getGoodsLimitStr();
                // read purchaseLimit.goodsBuyFreeTypeStr
                purchaseLimitGoodsBuyFreeTypeStr = purchaseLimit.getGoodsBuyFreeTypeStr();
                // read purchaseLimit.orderLimitCount
                purchaseLimitOrderLimitCount = purchaseLimit.getOrderLimitCount();
                // read purchaseLimit.goodsBuyFreeTypeVisibility
                purchaseLimitGoodsBuyFreeTypeVisibility = purchaseLimit.goodsBuyFreeTypeVisibility();
                // read purchaseLimit.orderLimitStr
                purchaseLimitOrderLimitStr = purchaseLimit.getOrderLimitStr();
                // read purchaseLimit.goodsLimitCount
                purchaseLimitGoodsLimitCount = purchaseLimit.getGoodsLimitCount();
            }

            if((dirtyFlags & 0x3L) != 0) {
                if(purchaseLimitGoodsBuyFreeTypeVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read purchaseLimit.orderLimitCount + "份"
            purchaseLimitOrderLimitCountWithUnit = purchaseLimitOrderLimitCount + "份";
            // read TextUtils.isEmpty(purchaseLimit.orderLimitCount)
            textUtilsIsEmptyPurchaseLimitOrderLimitCount = TextUtils.isEmpty(purchaseLimitOrderLimitCount);
            // read purchaseLimit.goodsBuyFreeTypeVisibility ? View.VISIBLE : View.GONE
            purchaseLimitGoodsBuyFreeTypeVisibilityViewVISIBLEViewGONE = ((purchaseLimitGoodsBuyFreeTypeVisibility) ? (View.VISIBLE) : (View.GONE));
            // read purchaseLimit.goodsLimitCount + "份"
            purchaseLimitGoodsLimitCountWithUnit = purchaseLimitGoodsLimitCount + "份";
            // read TextUtils.isEmpty(purchaseLimit.goodsLimitCount)
            textUtilsIsEmptyPurchaseLimitGoodsLimitCount = TextUtils.isEmpty(purchaseLimitGoodsLimitCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyPurchaseLimitOrderLimitCount) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyPurchaseLimitGoodsLimitCount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A count row is hidden whenever its count is null or empty. Example: orderLimitCount
            // "3" gives content "3份" and a visible row; a null count gives the text "null份", but
            // that row is then hidden.
            textUtilsIsEmptyPurchaseLimitGoodsLimitCountViewGONEViewVISIBLE = ((textUtilsIsEmptyPurchaseLimitGoodsLimitCount) ? (View.GONE) : (View.VISIBLE));
            textUtilsIsEmptyPurchaseLimitOrderLimitCountViewGONEViewVISIBLE = ((textUtilsIsEmptyPurchaseLimitOrderLimitCount) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BrowseSingleLineView.setContent(this.perOrderLimitView, purchaseLimitOrderLimitStr);
            // goodsLimitCountView shows orderLimitCount with the unit and hides when that count is
            // empty; sameDishLimitCountView does the same with goodsLimitCount.
            this.goodsLimitCountView.setVisibility(textUtilsIsEmptyPurchaseLimitOrderLimitCountViewGONEViewVISIBLE);
            BrowseSingleLineView.setContent(this.goodsLimitCountView, purchaseLimitOrderLimitCountWithUnit);
            BrowseSingleLineView.setContent(this.sameDishLimitView, purchaseLimitGoodsLimitStr);
            this.sameDishLimitCountView.setVisibility(textUtilsIsEmptyPurchaseLimitGoodsLimitCountViewGONEViewVISIBLE);
            BrowseSingleLineView.setContent(this.sameDishLimitCountView, purchaseLimitGoodsLimitCountWithUnit);
            // Unlike the count rows, the free-type row takes its visibility straight from the
            // model's goodsBuyFreeTypeVisibility, with true meaning visible.
            this.freeTypeView.setVisibility(purchaseLimitGoodsBuyFreeTypeVisibilityViewVISIBLEViewGONE);
            BrowseSingleLineView.setContent(this.freeTypeView, purchaseLimitGoodsBuyFreeTypeStr);
        }
        // Titles are fixed text, so they are written only on a full bind; both count rows share
        // the same title.
        if ((dirtyFlags & 0x2L) != 0) {

            BrowseSingleLineView.setTitle(this.perOrderLimitView, "每单是否限购");
            BrowseSingleLineView.setTitle(this.goodsLimitCountView, "限购份数");
            BrowseSingleLineView.setTitle(this.sameDishLimitView, "同一菜品是否限购");
            BrowseSingleLineView.setTitle(this.sameDishLimitCountView, "限购份数");
            BrowseSingleLineView.setTitle(this.freeTypeView, "优惠方式");
        }
    }
}
