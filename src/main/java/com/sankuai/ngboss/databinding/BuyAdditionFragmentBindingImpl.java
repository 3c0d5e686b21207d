/*
 * Concrete binding for the buy-addition fragment: it pulls its views out of the inflated tree,
 * copies the rule's price and threshold strings and the purchase limit's text into views, and
 * sends edits and clicks back. Each setter sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits under the object's lock and rewrites only the
 * views tied to them, while bit 0x8 marks a full pass that also wires listeners and fixed labels.
 * Two text watchers write typed text into the current rule, and three click callbacks reach the
 * presenter or VersionManager through onClick by source id.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuyAdditionRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.model.PurchaseLimitTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition.GoodsBuyAdditionFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.tip.NGTipLayout;

public class BuyAdditionFragmentBindingImpl extends BuyAdditionFragmentBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    /**
     * No included layouts, so every view comes from this layout's own tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array; slots 0 to 5 belong to views carrying
     * binding tags, so the id-mapped views start at 6 and mapBindings is given 19 slots (0 to 18).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.ng_ll_target_dish_uneffective_tip, 6);
        sViewsWithIds.put(ViewIds.ng_ll_extra_dish_uneffective_tip, 7);
        sViewsWithIds.put(ViewIds.ng_top_tips, 8);
        sViewsWithIds.put(ViewIds.ng_goods_buy_addition_common_view, 9);
        sViewsWithIds.put(ViewIds.ng_combo_version, 10);
        sViewsWithIds.put(ViewIds.ng_target_lable, 11);
        sViewsWithIds.put(ViewIds.ng_target_add, 12);
        sViewsWithIds.put(ViewIds.ng_rv_goods_buy_addition_target_list, 13);
        sViewsWithIds.put(ViewIds.ng_extra_lable, 14);
        sViewsWithIds.put(ViewIds.ng_extra_add, 15);
        sViewsWithIds.put(ViewIds.ng_tv_goods_buy_addition_extra_bellow_tip, 16);
        sViewsWithIds.put(ViewIds.ng_rv_goods_buy_addition_extra_list, 17);
        sViewsWithIds.put(ViewIds.ng_ll_promotion_save, 18);
    }

    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout saveContainer;
    private final Button saveButton;
    /**
     * Created once in the constructor and reattached on each full pass; the int given to each
     * ClickCallback is the source id that onClick switches on.
     */
    private final View.OnClickListener lowVersionTagClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener ruleClickListener;
    // writes the edited additional price back into the rule
    private android.databinding.InverseBindingListener additionalPriceWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(additionalPriceEdit);
            // The rule field is read at the moment of each text change, so after
            // setGoodsBuyAdditionRule the edits go to the new rule, and with no rule set the typed
            // text is dropped.
            GoodsBuyAdditionRuleTO presenterGoodsBuyAdditionRule = goodsBuyAdditionRule;
            boolean presenterGoodsBuyAdditionRuleJavaLangObjectNull = presenterGoodsBuyAdditionRule != null;
            if (presenterGoodsBuyAdditionRuleJavaLangObjectNull) {
                presenterGoodsBuyAdditionRule.setAdditionalPriceStr(callbackArg0);
            }
        }
    };
    // writes the edited threshold count back into the rule
    private android.databinding.InverseBindingListener thresholdWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdEdit);
            // Same pattern as the price watcher: the rule current at change time receives the
            // string, and a null rule drops it.
            GoodsBuyAdditionRuleTO presenterGoodsBuyAdditionRule = goodsBuyAdditionRule;
            boolean presenterGoodsBuyAdditionRuleJavaLangObjectNull = presenterGoodsBuyAdditionRule != null;
            if (presenterGoodsBuyAdditionRuleJavaLangObjectNull) {
                presenterGoodsBuyAdditionRule.setThresholdCountStr(callbackArg0);
            }
        }
    };

    public BuyAdditionFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the 19-slot array that the private constructor
        // casts and hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slot positions are fixed by sViewsWithIds and the layout's binding tags; a cast here throws
     * ClassCastException if a view in the layout changes type.
     */
    private BuyAdditionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (EditText) bindings[4]
                , (PromotionEditCommonView) bindings[9]
                , (NGSingleLineView) bindings[2]
                , (View) bindings[7]
                , (LinearLayout) bindings[18]
                , (View) bindings[6]
                , (RecyclerView) bindings[17]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (EditText) bindings[3]
                , (NGTipLayout) bindings[8]
                , (TextView) bindings[16]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding tags have been consumed by mapBindings, so they are cleared and each view's
        // tag is left free.
        this.rootLayout.setTag(null);
        this.saveContainer = (LinearLayout) bindings[1];
        this.saveContainer.setTag(null);
        this.saveButton = (Button) bindings[5];
        this.saveButton.setTag(null);
        this.additionalPriceEdit.setTag(null);
        this.singleLine.setTag(null);
        this.thresholdEdit.setTag(null);
        // Stores this binding on the root so the runtime can find the binding from the view.
        setRootTag(root);
        // listeners
        this.lowVersionTagClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        this.saveClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        this.ruleClickListener = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        // Leaves only the full-pass bit set, so the first executeBindings attaches listeners,
        // labels and all text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x8 alone is enough because every mask tested in
            // executeBindings (0x9, 0xa, 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter or invalidateAll has run since the last executeBindings cleared
        // the flags; the read is locked like the writes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPurchaseLimit(PurchaseLimitTO PurchaseLimit) {
        this.purchaseLimit = PurchaseLimit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.purchaseLimit);
        super.requestRebind();
    }

    @Override
    public void setGoodsBuyAdditionRule(GoodsBuyAdditionRuleTO GoodsBuyAdditionRule) {
        this.goodsBuyAdditionRule = GoodsBuyAdditionRule;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goodsBuyAdditionRule);
        super.requestRebind();
    }

    @Override
    public void setPresenter(GoodsBuyAdditionFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing happen in one locked step, so bits set by a setter running
            // during the pass are kept for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String purchaseLimitLimitStr = null;
        java.lang.String PresenterAdditionalPriceStr = null;
        java.lang.String PresenterThresholdCountStr = null;
        // Fields are copied to locals once so the whole pass works from one set of values.
        PurchaseLimitTO purchaseLimit = this.purchaseLimit;
        boolean ProcessVersion = false;
        boolean ProcessIsLowVersion = false;

        GoodsBuyAdditionFragment presenter = this.presenter;
        GoodsBuyAdditionRuleTO goodsBuyAdditionRule = this.goodsBuyAdditionRule;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null limit leaves the text null, which clears the single line's text below.
            if (purchaseLimit != null) {
                purchaseLimitLimitStr = purchaseLimit.getLimitStr();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null rule leaves both strings null, so both edits are cleared.
            if (goodsBuyAdditionRule != null) {
                PresenterAdditionalPriceStr = goodsBuyAdditionRule.getAdditionalPriceStr();
                PresenterThresholdCountStr = goodsBuyAdditionRule.getThresholdCountStr();
            }
        }
        // The version check runs only on a full rebind, so the tag does not follow later version
        // changes until invalidateAll() runs. With no VersionManager, ProcessVersion stays false and the tag
        // flag passed on is true.
        if ((dirtyFlags & 0x8L) != 0) {
            VersionManager versionManager = VersionManager.getInstance();
            if (versionManager != null) {
                ProcessVersion = versionManager.isSupported(VersionFeature.PROMOTION_LIMIT);
            }
            ProcessIsLowVersion = !(ProcessVersion);
        }
        // Listeners and fixed labels go on only during a full pass, since none of them depends on
        // the bindable variables.
        if ((dirtyFlags & 0x8L) != 0) {
            this.saveButton.setOnClickListener(saveClickListener);
            // Only the after-change slot gets a listener, the inverse-binding watcher; the adapter
            // removes the watcher it installed before, so repeated full passes do not stack
            // watchers.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.additionalPriceEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, additionalPriceWatcher);
            this.singleLine.setOnClickListener(ruleClickListener);
            NGSingleLineView.setTextBold(this.singleLine, true);
            NGSingleLineView.setDescription(this.singleLine, "每单限购及菜品限购设置");
            NGSingleLineView.setLowVersionTagVisible(this.singleLine, ProcessIsLowVersion);
            NGSingleLineView.setTitle(this.singleLine, "限购设置");
            NGSingleLineView.setLowVersionTagClick(this.singleLine, lowVersionTagClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, thresholdWatcher);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The adapter's setText skips the write when the content is unchanged, which keeps the
            // cursor in place during a rebind.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.additionalPriceEdit, PresenterAdditionalPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdEdit, PresenterThresholdCountStr);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            NGSingleLineView.setText(this.singleLine, purchaseLimitLimitStr);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        switch (sourceId) {
            // A click on the single line opens the purchase-limit page; with no presenter set the
            // click does nothing.
            case 1: {
                boolean presenterJavaLangObjectNull = false;
                GoodsBuyAdditionFragment presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openPurchaseLimitPage();
                }
                break;
            }
            case 2: {
                // Hands the presenter over as it is, and only when a VersionManager instance
                // exists.
                GoodsBuyAdditionFragment presenter = this.presenter;
                VersionManager versionManager = VersionManager.getInstance();
                if (versionManager != null) {
                    versionManager.onLowVersionTagClick(presenter, VersionFeature.PROMOTION_LIMIT);
                }
                break;
            }
            case 3: {
                boolean presenterJavaLangObjectNull = false;
                // The save button's callback calls onExtraInit on the presenter and is skipped
                // when none is set.
                GoodsBuyAdditionFragment presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onExtraInit();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
