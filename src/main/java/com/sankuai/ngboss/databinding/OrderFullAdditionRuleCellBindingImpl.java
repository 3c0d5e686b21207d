/*
 * Keeps a rule cell in step with three inputs and writes two edit fields back into the rule. Each
 * input has its own dirty bit: 0x1 rule, 0x2 per-unit flag and 0x4 dish info map, plus 0x8 for a
 * full refresh. executeBindings reads the inputs once, then writes each view group only when its
 * mask matches: 0x9 for threshold and price text, 0xa for the prefix, 0xd for the dish summary and
 * 0x8 for the text watchers. Edits in the threshold and price fields reach the current rule
 * through two inverse listeners that set no dirty bits.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.BR;

public class OrderFullAdditionRuleCellBindingImpl extends OrderFullAdditionRuleCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 9 are found by id. Slots 1 to 4 have no entry here and are found by binding
        // tag, which is why only they (and the root) get setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_header_desc, 5);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.tv_addition, 6);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_divider, 7);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.tv_des, 8);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_dish_add, 9);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.TextView thresholdPrefixView;

    public OrderFullAdditionRuleCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, matching every index used in the table and in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderFullAdditionRuleCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the parent constructor's parameter order; for example, slot 3
        // becomes the price field and slot 2 the threshold field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thresholdPrefixView = (android.widget.TextView) bindings[1];
        this.thresholdPrefixView.setTag(null);
        this.additionPriceView.setTag(null);
        this.skuSummaryView.setTag(null);
        this.thresholdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x8 lies inside every mask in executeBindings, so the first
                // pass writes all views and installs both watchers.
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
    public void setAdditionRule(com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO AdditionRule) {
        this.mAdditionRule = AdditionRule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.additionRule);
        super.requestRebind();
    }
    @Override
    public void setPerUnit(java.lang.Boolean PerUnit) {
        this.mPerUnit = PerUnit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.perUnit);
        super.requestRebind();
    }
    @Override
    public void setDishExtensionInfos(java.util.HashMap<java.lang.Long, com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO> DishExtensionInfos) {
        this.mDishExtensionInfos = DishExtensionInfos;
        synchronized(this) {
            // Only 0x4 is set, so a map change refreshes the summary alone and never rewrites the
            // two edit fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dishExtensionInfos);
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
            mDirtyFlags = 0;
        }
        java.lang.String additionRuleThresholdStr = null;
        java.lang.String thresholdPrefixText = null;
        java.lang.Boolean perUnit = mPerUnit;
        java.util.HashMap<java.lang.Long, com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO> dishExtensionInfos = mDishExtensionInfos;
        java.lang.String additionRuleAdditionalPriceStr = null;
        com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO additionRule = mAdditionRule;
        boolean perUnitValue = false;
        java.lang.String additionRuleGetAdditionalSkuStrDishExtensionInfos = null;

        // Mask 0xd covers rule, map or full refresh, because the summary depends on both the rule
        // and the map.
        if ((dirtyFlags & 0xdL) != 0) {


            // Threshold and price strings are reread only for a new rule or a full refresh, not
            // when just the map changed.
            if ((dirtyFlags & 0x9L) != 0) {

                if (additionRule != null) {
                    // read additionRule.thresholdStr
                    additionRuleThresholdStr = additionRule.getThresholdStr();
                    // read additionRule.additionalPriceStr
                    additionRuleAdditionalPriceStr = additionRule.getAdditionalPriceStr();
                }
            }


                // With a null rule the summary stays null. The map may be null and is passed on
                // unchanged.
                if (additionRule != null) {
                    // read additionRule.getAdditionalSkuStr(dishExtensionInfos)
                    additionRuleGetAdditionalSkuStrDishExtensionInfos = additionRule.getAdditionalSkuStr(dishExtensionInfos);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read perUnit, null counts as false
                perUnitValue = ViewDataBinding.safeUnbox(perUnit);
            // Bits 0x20 (true) and 0x10 (false) go into the local copy only; mDirtyFlags is not
            // touched.
            if((dirtyFlags & 0xaL) != 0) {
                if(perUnitValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read perUnit ? "每满" : "满"
                thresholdPrefixText = ((perUnitValue) ? ("每满") : ("满"));
        }
        // The prefix depends on the flag alone. For example, setPerUnit(true) shows "每满", while
        // false or null shows "满".
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdPrefixView, thresholdPrefixText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The library's setText skips the write when the text is unchanged, so rebinding an
            // unchanged rule leaves the fields as they are.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.additionPriceView, additionRuleAdditionalPriceStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdView, additionRuleThresholdStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The before, on and after hooks are null. The library calls the inverse listener on
            // each text change of the field.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.additionPriceView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, additionPriceWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thresholdWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuSummaryView, additionRuleGetAdditionalSkuStrDishExtensionInfos);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reads the field text and the current rule when the edit happens. With no rule the edit is
     * dropped, and no dirty bit is set, so an edit does not cause a rebind.
     */
    private android.databinding.InverseBindingListener additionPriceWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = android.databinding.adapters.TextViewBindingAdapter.getTextString(additionPriceView);
            // rule
            com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO additionRule = mAdditionRule;
            // rule != null
            boolean ruleJavaLangObjectNull = false;

            ruleJavaLangObjectNull = (additionRule) != (null);
            if (ruleJavaLangObjectNull) {


                additionRule.setAdditionalPriceStr(textString);
            }
        }
    };
    /**
     * Follows the price listener's pattern but writes the text into the rule's threshold string.
     */
    private android.databinding.InverseBindingListener thresholdWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textString = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdView);
            // rule
            com.sankuai.ngboss.mainfeature.promotion.model.OrderFullAdditionElementRuleTO additionRule = mAdditionRule;
            // rule != null
            boolean ruleJavaLangObjectNull = false;

            ruleJavaLangObjectNull = (additionRule) != (null);
            if (ruleJavaLangObjectNull) {


                additionRule.setThresholdStr(textString);
            }
        }
    };
}
