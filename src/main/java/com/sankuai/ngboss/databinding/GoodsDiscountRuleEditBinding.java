/*
 * Binds one editable discount rule. A GoodsDiscountRuleItem handler supplies the rate value for an
 * NGSingleLineEditView and a dish summary string, and a separate discountTip string fills a tip
 * TextView. Edits in the rate field flow back through an InverseBindingListener to
 * handler.setRate. Bits 0x1 (handler), 0x2 (discountTip) and 0x4 (full refresh) in mDirtyFlags
 * decide which views executeBindings rewrites, so a new tip leaves the rate field untouched.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount.GoodsDiscountRuleItem;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public class GoodsDiscountRuleEditBinding extends GoodsDiscountRuleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven id-only views take slots 4 to 10, after the three bound views at 1 to 3.
        sViewsWithIds.put(R.id.ng_ll_goods_discount_dish_uneffective_tip, 4);
        sViewsWithIds.put(R.id.ng_goods_discount_rule_divider_fat, 5);
        sViewsWithIds.put(R.id.ng_rl_goods_discount_title, 6);
        sViewsWithIds.put(R.id.ng_iv_promotion_delete, 7);
        sViewsWithIds.put(R.id.ng_goods_discount_divide, 8);
        sViewsWithIds.put(R.id.ng_tv_goods_discount_add, 9);
        sViewsWithIds.put(R.id.ng_rl_goods_discount_dish_list, 10);
    }
    private final RelativeLayout rootLayout;

    public GoodsDiscountRuleEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots in all, the root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    private GoodsDiscountRuleEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[8]
                 , (View) bindings[5]
                 , (ImageView) bindings[7]
                 , (View) bindings[4]
                 , (RecyclerView) bindings[10]
                 , (RelativeLayout) bindings[6]
                 , (NGSingleLineEditView) bindings[2]
                 , (TextView) bindings[9]
                 , (TextView) bindings[3]
                 , (TextView) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountInputView.setTag(null);
        this.dishSummaryView.setTag(null);
        this.discountTipView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh. Masks 0x5 and 0x6 both include it, so the first
                // pass fills every view.
                mDirtyFlags = 0x4L;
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
    public void setHandler(GoodsDiscountRuleItem Handler) {
        // Bit 0x1. The handler is both the source of the displayed values and the target of rate
        // edits.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.handler);
        super.requestRebind();
    }
    @Override
    public void setDiscountTip(java.lang.String DiscountTip) {
        // Bit 0x2 only, so executeBindings rewrites just the tip view for this change.
        this.mDiscountTip = DiscountTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.discountTip);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDiscountRuleItem handler = mHandler;
        java.lang.String dishSummary = null;
        java.lang.String discountTip = mDiscountTip;
        java.lang.String rateValue = null;

        // A null handler leaves both the rate and the summary null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (handler != null) {
                    // read handler.dishSummary
                    dishSummary = handler.getDishSummary();
                    // read handler.rateValue
                    rateValue = handler.getRateValue();
                }
        }
        // Input rules are set once per full refresh: decimals disabled and a maximum length of two
        // characters.
        if ((dirtyFlags & 0x4L) != 0) {

            NGSingleLineEditView.setTextBold(this.discountInputView, true);
            NGSingleLineEditView.setHint(this.discountInputView, "例：打8折请填写80");
            NGSingleLineEditView.setDecimalEnabled(this.discountInputView, false);
            NGSingleLineEditView.setMaxLength(this.discountInputView, 2);
            // Edits in the field reach discountInputViewandroidTextAttrChanged through this
            // watcher.
            NGSingleLineEditView.setTextWatcher(this.discountInputView, discountInputViewandroidTextAttrChanged);
            NGSingleLineEditView.setTitle(this.discountInputView, "折扣率");
            NGSingleLineEditView.setUnitText(this.discountInputView, "%");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a handler whose getRateValue returns "80" puts 80 in the field and its
            // getDishSummary result in the summary view. Both refresh together whenever the
            // handler changes or a full refresh runs.
            NGSingleLineEditView.setText(this.discountInputView, rateValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dishSummaryView, dishSummary);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Depends only on discountTip (0x2) or a full refresh, and is independent of the
            // handler.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountTipView, discountTip);
        }
    }

    /**
     * No observable fields are tracked, so values the handler changes on its own appear only after
     * setHandler or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // writes the edited discount rate back into the handler
    private android.databinding.InverseBindingListener discountInputViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the field's current text through NGSingleLineEditView.getText and passes it to
        // handler.setRate. With no handler set, the edit is dropped. No dirty bit is raised, so
        // the field is not rewritten in response.
        @Override
        public void onChange() {
            //  is NGSingleLineEditView.getText(discountInputView)
            java.lang.String discountInputViewAndroidTextAttrChanged = NGSingleLineEditView.getText(discountInputView);
            //  is handler
            GoodsDiscountRuleItem handler = mHandler;
            //  is handler != null
            boolean handlerJavaLangObjectNull = false;



            // handler != null
            handlerJavaLangObjectNull = (handler) != (null);

            // The handler is read from mHandler at the moment of the edit, so a handler replaced
            // by setHandler receives later edits.
            if (handlerJavaLangObjectNull) {
                // handler.setRate(discountInputViewandroidTextAttr)
                handler.setRate(discountInputViewAndroidTextAttrChanged);
            }
        }
    };
}
