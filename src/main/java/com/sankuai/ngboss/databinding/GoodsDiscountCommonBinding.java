/*
 * Binds the goods-discount edit screen's purchase limit row, divider, tip view and save button.
 * Three variables feed it. allowMultiple hides the purchase limit row and the divider when true,
 * purchaseLimit supplies the row's text, and handler, a GoodsDiscountEditFragment, receives
 * clicks. Each click goes through a ClickCallback carrying a numeric id to onClick, which switches
 * on that id and calls the matching handler method. executeBindings uses bits 0x1, 0x2 and 0x8
 * (allowMultiple, purchaseLimit, full refresh) to decide which views to update.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountEditFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

public class GoodsDiscountCommonBinding extends GoodsDiscountFragmentBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-only views take slots 5 to 8: the top tips, the common edit view, the rule list
        // and the save bar.
        sViewsWithIds.put(R.id.ng_top_tips, 5);
        sViewsWithIds.put(R.id.ng_goods_discount_common_view, 6);
        sViewsWithIds.put(R.id.ng_rv_goods_discount_rule_list, 7);
        sViewsWithIds.put(R.id.ng_ll_promotion_save, 8);
    }
    private final RelativeLayout rootLayout;
    private final Button saveButton;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener lowVersionTagClickListener;
    private final View.OnClickListener tipClickListener;
    private final View.OnClickListener purchaseLimitClickListener;

    public GoodsDiscountCommonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the bound views at 1 to 4 and the id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private GoodsDiscountCommonBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PromotionEditCommonView) bindings[6]
                , (NGSingleLineView) bindings[1]
                , (View) bindings[2]
                , (LinearLayout) bindings[8]
                 , (RecyclerView) bindings[7]
                 , (NGTipLayout) bindings[5]
                 , (TextView) bindings[3]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The save button is kept in a private field here, and its tag is cleared along with those
        // of the other bound views.
        this.saveButton = (Button) bindings[4];
        this.saveButton.setTag(null);
        this.purchaseLimitView.setTag(null);
        this.dividerView.setTag(null);
        this.tipView.setTag(null);


        setRootTag(root);
        // listeners
        saveClickListener = new ClickCallback(this, 4);
        // The ids match the onClick cases: 4 is save, 2 the low-version tag, 3 the tip and 1 the
        // purchase limit row.
        lowVersionTagClickListener = new ClickCallback(this, 2);
        tipClickListener = new ClickCallback(this, 3);
        purchaseLimitClickListener = new ClickCallback(this, 1);
        // Comes after the listeners are created, because the full-refresh pass it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit 0x8 alone. Masks 0x9 and 0xa both include it, so the
                // first pass sets visibility, text and listeners.
                mDirtyFlags = 0x8L;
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
    public void setAllowMultiple(java.lang.Boolean AllowMultiple) {
        // Bit 0x1, which executeBindings tests through mask 0x9.
        this.mAllowMultiple = AllowMultiple;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.allowMultiple);
        super.requestRebind();
    }
    @Override
    public void setPurchaseLimit(PurchaseLimitTO PurchaseLimit) {
        this.mPurchaseLimit = PurchaseLimit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.purchaseLimit);
        super.requestRebind();
    }
    @Override
    public void setHandler(GoodsDiscountEditFragment Handler) {
        // Bit 0x4 appears in no executeBindings mask. The handler is never pushed into views; it
        // is read from mHandler when a click arrives, so replacing it takes effect on the next
        // click without a rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean allowMultiple = mAllowMultiple;
        int allowMultipleViewGONEViewVISIBLE = View.VISIBLE;
        boolean lowVersionTagVisible = false;
        java.lang.String purchaseLimitViewLimitStr = null;
        PurchaseLimitTO purchaseLimit = mPurchaseLimit;
        GoodsDiscountEditFragment handler = mHandler;
        VersionManager versionManager = null;
        boolean versionManagerHasVersionUrlBoolean = false;

        // Runs when allowMultiple changed or on a full refresh. Example: a null allowMultiple
        // unboxes to false and gives VISIBLE, while TRUE gives GONE for both the row and the
        // divider.
        if ((dirtyFlags & 0x9L) != 0) {


                // read ViewDataBinding.safeUnbox(allowMultiple)
                boolean allowMultipleBoolean = ViewDataBinding.safeUnbox(allowMultiple);
            if((dirtyFlags & 0x9L) != 0) {
                if(allowMultipleBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(allowMultiple) ? View.GONE : View.VISIBLE
                allowMultipleViewGONEViewVISIBLE = ((allowMultipleBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa covers a purchaseLimit change (0x2) or a full refresh. A null purchaseLimit
        // gives null text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (purchaseLimit != null) {
                    // read purchaseLimit.limitStr
                    purchaseLimitViewLimitStr = purchaseLimit.getLimitStr();
                }
        }
        // The version check runs only on a full rebind. A later change in VersionManager's answer
        // shows only after invalidateAll() runs again.
        if ((dirtyFlags & 0x8L) != 0) {


            // read VersionManager.getInstance()
            versionManager = VersionManager.getInstance();


            // A null VersionManager leaves the check false, so lowVersionTagVisible becomes true
            // and the low-version tag is shown.
            if (versionManager != null) {
                // read VersionManager.getInstance().hasVersionUrl(VersionFeature.PROMOTION_LIMIT)
                versionManagerHasVersionUrlBoolean = versionManager.hasVersionUrl(VersionFeature.PROMOTION_LIMIT);
            }


                // read !VersionManager.getInstance().hasVersionUrl(VersionFeature.PROMOTION_LIMIT)
                lowVersionTagVisible = !versionManagerHasVersionUrlBoolean;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and fixed labels are set only on a full refresh. The ClickCallback objects
            // are final, so the same instances are attached each time.
            this.saveButton.setOnClickListener(saveClickListener);
            this.purchaseLimitView.setOnClickListener(purchaseLimitClickListener);
            NGSingleLineView.setTextBold(this.purchaseLimitView, true);
            NGSingleLineView.setDescription(this.purchaseLimitView, "每单限购及菜品限购设置");
            // Uses the value computed above from VersionManager during this same full refresh.
            NGSingleLineView.setLowVersionTagVisible(this.purchaseLimitView, lowVersionTagVisible);
            NGSingleLineView.setTitle(this.purchaseLimitView, "限购设置");
            NGSingleLineView.setLowVersionTagClick(this.purchaseLimitView, lowVersionTagClickListener);
            this.tipView.setOnClickListener(tipClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The row and the divider share one visibility value, so they hide and show together.
            this.purchaseLimitView.setVisibility(allowMultipleViewGONEViewVISIBLE);
            this.dividerView.setVisibility(allowMultipleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            NGSingleLineView.setText(this.purchaseLimitView, purchaseLimitViewLimitStr);
        }
    }

    /**
     * Every click id dispatches here, and mHandler is read at the moment of the click.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // handler
        GoodsDiscountEditFragment handler = mHandler;

        switch(sourceId) {
            // Save calls onExtraInit. With no handler set, the click does nothing.
            case 4: {
                if (handler != null) {

                    handler.onExtraInit();
                }
                break;
            }
            // The low-version tag opens the version URL for PROMOTION_LIMIT through
            // VersionManager, passing the current handler.
            case 2: {
                // VersionManager.getInstance()
                VersionManager versionManager = VersionManager.getInstance();
                if (versionManager != null) {


                    versionManager.openVersionUrl(handler, VersionFeature.PROMOTION_LIMIT);
                }
                break;
            }
            // A click on the tip view goes to onAddRuleClick.
            case 3: {
                if (handler != null) {


                    // handler.onAddRuleClick()
                    handler.onAddRuleClick();
                }
                break;
            }
            // A click on the purchase limit row goes to onPurchaseLimitClick.
            case 1: {
                if (handler != null) {


                    // handler.onPurchaseLimitClick()
                    handler.onPurchaseLimitClick();
                }
                break;
            }
        }
    }

    /**
     * No local fields are tracked, so in-place changes to purchaseLimit show only after
     * setPurchaseLimit is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
