/*
 * Two-way binds a discount rule's threshold and discount-rate strings to two EditText fields. When
 * the rule is replaced or the binding is invalidated, executeBindings copies the rule's strings
 * into the fields. On a full invalidation it also attaches text watchers, whose inverse listeners
 * write each edit back into the rule. Bit 0x1 marks a new rule and 0x2 a full invalidation, and
 * the mask is read and cleared under the object lock. With a null rule both fields get null text
 * and any edits are dropped.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class GoodsPackageDiscountRuleBinding extends GoodsPackageDiscountRuleBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 and 4 hold views that have ids but no binding expressions. Slots 1 and 2 are the
        // two input fields, which are bound.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.tv_title, 3);
        viewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.iv_delete, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private android.databinding.InverseBindingListener discountRateListener = new android.databinding.InverseBindingListener() {
        // Runs after the user edits the discount-rate field. It reads the field's current text and
        // writes it into the rule held at that moment, and skips the write when no rule is set.
        @Override
        public void onChange() {
            //         is rule.discountRateStr
            String discountRateStr = android.databinding.adapters.TextViewBindingAdapter.getTextString(discountRateView);
            // localize variables for thread safety
            // rule
            com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO rule = GoodsPackageDiscountRuleBinding.this.rule;
            // rule != null
            boolean ruleJavaLangObjectNull = false;

            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                // The raw text is stored, including an empty string for a cleared field. Nothing
                // is parsed or range-checked here.
                rule.setDiscountRateStr(discountRateStr);
            }
        }
    };
    private android.databinding.InverseBindingListener thresholdListener = new android.databinding.InverseBindingListener() {
        // Same flow for the threshold field: its text goes to rule.setThresholdStr whenever a rule
        // is set.
        @Override
        public void onChange() {
            //         is rule.thresholdStr
            String thresholdStr = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdView);
            // localize variables for thread safety
            // rule
            com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO rule = GoodsPackageDiscountRuleBinding.this.rule;
            // rule != null
            boolean ruleJavaLangObjectNull = false;

            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {


                rule.setThresholdStr(thresholdStr);
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoodsPackageDiscountRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 5 slots, with the root LinearLayout in slot 0 and the two id-only views in
        // slots 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private GoodsPackageDiscountRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.discountRateView.setTag(null);
        this.thresholdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own triggers both steps on the next pass: the text copy (mask 0x3) and
            // the watcher setup (mask 0x2).
            mDirtyFlags = 0x2L;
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
    public void setRule(com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO rule) {
        // Bit 0x1 refreshes the two texts but leaves the watchers alone; they stay attached from
        // the first full pass.
        this.rule = rule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ruleThresholdStr = null;
        String ruleDiscountRateStr = null;
        synchronized (this) {
            // Read and clear dirty flags with lock held.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rule
        com.sankuai.ngboss.mainfeature.promotion.model.GoodsPackageDiscountElementRuleTO rule = GoodsPackageDiscountRuleBinding.this.rule;
        // rule != null
        boolean ruleJavaLangObjectNull = false;

        ruleJavaLangObjectNull = (rule) != (null);
        // The getters run only when the rule or the whole binding changed and the rule is
        // non-null. Otherwise both strings stay null.
        if ((dirtyFlags & 0x3L) != 0 && ruleJavaLangObjectNull) {


            ruleThresholdStr = rule.getThresholdStr();
            ruleDiscountRateStr = rule.getDiscountRateStr();
        }

        // TextViewBindingAdapter.setText leaves a field alone when its text already matches, so
        // echoing back a value the user just typed does not reset the cursor. With a null rule,
        // both fields get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // api: android.databinding.adapters.TextViewBindingAdapter.setText
            // is rule.discountRateStr
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountRateView, ruleDiscountRateStr);
            // api: android.databinding.adapters.TextViewBindingAdapter.setText
            // is rule.thresholdStr
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdView, ruleThresholdStr);
        }
        // Watchers are attached only on a full invalidation, so each is installed once rather than
        // on every rule change. A user edit then reaches the matching inverse listener above.
        if ((dirtyFlags & 0x2L) != 0) {
            // api: android.databinding.adapters.TextViewBindingAdapter.setTextWatcher
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.discountRateView
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , discountRateListener);
            // api: android.databinding.adapters.TextViewBindingAdapter.setTextWatcher
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdView
                    , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null
                    , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , thresholdListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields are registered, so no field change is ever reported.
        return false;
    }

}
