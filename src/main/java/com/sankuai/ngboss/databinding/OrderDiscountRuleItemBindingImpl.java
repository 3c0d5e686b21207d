/*
 * Binds a discount rule to a single-line edit view in both directions. A full refresh (bit 0x4)
 * sets the view's fixed look: bold text, hint, two-character limit, title, "%" unit and text
 * watcher. A new rule (bit 0x1) or a full refresh pushes the rule's rate string into the view.
 * Edits flow back through discountRateWatcher, which writes the text into the current rule without
 * marking anything dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public class OrderDiscountRuleItemBindingImpl extends OrderDiscountRuleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public OrderDiscountRuleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, root at 0 and edit view at 1, both found by tag since there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderDiscountRuleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountRateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also lies inside the 0x5 mask, so a full refresh rereads the rule's text as
                // well as setting the fixed look.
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
    public void setDiscountRule(com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO DiscountRule) {
        this.mDiscountRule = DiscountRule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discountRule);
        super.requestRebind();
    }
    @Override
    public void setListener(com.sankuai.ngboss.mainfeature.promotion.view.orderdiscount.OrderDiscountRuleViewBinder.OrderDiscountRuleViewHolder Listener) {
        // Stores the holder only: no dirty bit is set and no rebind is requested, so this call
        // never refreshes the views.
        this.mListener = Listener;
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
            mDirtyFlags = 0;
        }
        java.lang.String discountRuleDiscountRateStr = null;
        com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO discountRule = mDiscountRule;

        // Runs for bit 0x1 (new rule) or 0x4 (full refresh). With a null rule the text stays null
        // and is still pushed to the view.
        if ((dirtyFlags & 0x5L) != 0) {



                if (discountRule != null) {
                    // read discountRule.discountRateStr
                    discountRuleDiscountRateStr = discountRule.getDiscountRateStr();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            NGSingleLineEditView.setTextBold(this.discountRateView, true);
            NGSingleLineEditView.setHint(this.discountRateView, "例：打8折请填写80");
            // A limit of two characters caps the typed rate at 99.
            NGSingleLineEditView.setMaxLength(this.discountRateView, 2);
            // Installs the watcher that feeds each edit back into mDiscountRule.
            NGSingleLineEditView.setTextWatcher(this.discountRateView, discountRateWatcher);
            NGSingleLineEditView.setTitle(this.discountRateView, "整单折扣率");
            NGSingleLineEditView.setUnitText(this.discountRateView, "%");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            NGSingleLineEditView.setText(this.discountRateView, discountRuleDiscountRateStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // writes the edited discount rate back into the rule
    private android.databinding.InverseBindingListener discountRateWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = NGSingleLineEditView.getText(discountRateView);
            // The rule is read when the edit happens, so after setDiscountRule the next keystroke
            // updates the new rule. With no rule set, the edit is dropped.
            com.sankuai.ngboss.mainfeature.promotion.model.OrderDiscountRuleTO discountRule = mDiscountRule;
            if (discountRule != null) {
                discountRule.setDiscountRateStr(textString);
            }
        }
    };
}
