/*
 * Binds a rule editor block. A GoodsBuySingleFreeCalRuleTypeVO supplies a
 * GoodsBuySingleFreeRuleTO: its threshold count string fills an EditText, and its rule type string
 * and visibility flag drive an NGSingleLineView. Text typed into the EditText flows back through
 * an InverseBindingListener into the same rule object via setThresholdCountStr. Bit 0x1 in
 * mDirtyFlags marks a new VO and bit 0x2 a full refresh. executeBindings rewrites the values on
 * either bit, and applies the fixed title, hint, bold style and text watcher only on a full
 * refresh.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeCalRuleTypeVO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class GoodsBuySingleFreeCalRuleBinding extends GoodsBuySingleFreeCalRuleBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the rule detail container is found by id alone, at slot 3.
        sViewsWithIds.put(R.id.ll_rule_detail, 3);
    }
    private final ConstraintLayout rootLayout;

    public GoodsBuySingleFreeCalRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the EditText at 1, the single-line view at 2 and the
        // container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private GoodsBuySingleFreeCalRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                 , (EditText) bindings[1]
                 , (NGSingleLineView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the root and on both bound views are cleared once the views have been found.
        this.rootLayout.setTag(null);
        this.thresholdCountView.setTag(null);
        this.calRuleTypeView.setTag(null);


        // invalidateAll() comes after every field is assigned, because it resets the flags that decide what
        // c() reads.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains set, so the first pass applies both the value bindings (mask
                // 0x3) and the one-time setup (mask 0x2).
                mDirtyFlags = 0x2L;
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
    public void setCalRuleTypeVO(GoodsBuySingleFreeCalRuleTypeVO CalRuleTypeVO) {
        // The VO is stored first and bit 0x1 raised after, so a rebind that is already queued
        // picks up the new object.
        this.mCalRuleTypeVO = CalRuleTypeVO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so changes made while binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO calRuleTypeVOGoodsBuySingleFreeRuleTO = null;
        java.lang.String calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleTypeStr = null;
        com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeCalRuleTypeVO calRuleTypeVO = mCalRuleTypeVO;
        java.lang.String calRuleTypeVOGoodsBuySingleFreeRuleTOThresholdCountStr = null;
        // This default survives only when neither 0x1 nor 0x2 is set, and in that case no view is
        // written.
        int calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisibleViewVISIBLEViewGONE = View.VISIBLE;
        // Stays false when the VO or its rule is null, which makes the rule type view GONE.
        boolean calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // Two null checks walk from the VO to the rule. A VO with no rule leaves all three
                // read values at their defaults.
                if (calRuleTypeVO != null) {
                    // read calRuleTypeVO.goodsBuySingleFreeRuleTO
                    calRuleTypeVOGoodsBuySingleFreeRuleTO = calRuleTypeVO.getGoodsBuySingleFreeRuleTO();
                }


                if (calRuleTypeVOGoodsBuySingleFreeRuleTO != null) {
                    // read calRuleTypeVO.goodsBuySingleFreeRuleTO.calRuleSwitchVisible
                    calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisible = calRuleTypeVOGoodsBuySingleFreeRuleTO.getCalRuleSwitchVisible();
                    // read calRuleTypeVO.goodsBuySingleFreeRuleTO.thresholdCountStr
                    calRuleTypeVOGoodsBuySingleFreeRuleTOThresholdCountStr = calRuleTypeVOGoodsBuySingleFreeRuleTO.getThresholdCountStr();
                    // read calRuleTypeVO.goodsBuySingleFreeRuleTO.calRuleTypeStr
                    calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleTypeStr = calRuleTypeVOGoodsBuySingleFreeRuleTO.getCalRuleTypeStr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read calRuleTypeVO.goodsBuySingleFreeRuleTO.calRuleSwitchVisible ? View.VISIBLE : View.GONE
                calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisibleViewVISIBLEViewGONE = ((calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a rule with calRuleSwitchVisible true and thresholdCountStr "3" shows 3 in
            // the EditText and a visible rule type row. A null VO clears the EditText and hides
            // the row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thresholdCountView, calRuleTypeVOGoodsBuySingleFreeRuleTOThresholdCountStr);
            this.calRuleTypeView.setVisibility(calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleSwitchVisibleViewVISIBLEViewGONE);
            // Visibility and text both come from the same rule snapshot read at the top of this
            // pass.
            NGSingleLineView.setText(this.calRuleTypeView, calRuleTypeVOGoodsBuySingleFreeRuleTOCalRuleTypeStr);
        }
        // Setup that does not depend on the VO runs only on a full refresh: once after
        // construction, and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change hook is passed, as the inverse listener, so every edit copies
            // the text back to the rule.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thresholdCountView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thresholdCountViewandroidTextAttrChanged);
            NGSingleLineView.setTextBold(this.calRuleTypeView, true);
            // The hint and title are fixed literal strings passed straight to NGSingleLineView.
            NGSingleLineView.setHint(this.calRuleTypeView, "请选择");
            NGSingleLineView.setTitle(this.calRuleTypeView, "免其中一份");
        }
    }

    /**
     * No observable fields are watched. A change made inside the rule object shows in the views
     * only after setCalRuleTypeVO or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // writes the edited threshold count back into the rule
    private android.databinding.InverseBindingListener thresholdCountViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText's current text and stores it as the threshold count string only when
        // both the VO and its rule exist. If either is missing, the edit is not saved anywhere.
        @Override
        public void onChange() {
            //  is android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdCountView)
            java.lang.String thresholdCountViewAndroidTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(thresholdCountView);
            //  is calRuleTypeVO
            com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeCalRuleTypeVO calRuleTypeVO = mCalRuleTypeVO;
            //  is calRuleTypeVO.goodsBuySingleFreeRuleTO != null
            boolean calRuleTypeVOGoodsBuySingleFreeRuleTOJavaLangObjectNull = false;
            //  is calRuleTypeVO.goodsBuySingleFreeRuleTO
            com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO calRuleTypeVOGoodsBuySingleFreeRuleTO = null;



            // calRuleTypeVO != null
            calRuleTypeVOGoodsBuySingleFreeRuleTOJavaLangObjectNull = (calRuleTypeVO) != (null);
            // The same boolean is reused for both null checks, first on the VO and then on its
            // rule.
            if (calRuleTypeVOGoodsBuySingleFreeRuleTOJavaLangObjectNull) {


                calRuleTypeVOGoodsBuySingleFreeRuleTO = calRuleTypeVO.getGoodsBuySingleFreeRuleTO();

                calRuleTypeVOGoodsBuySingleFreeRuleTOJavaLangObjectNull = (calRuleTypeVOGoodsBuySingleFreeRuleTO) != (null);
                if (calRuleTypeVOGoodsBuySingleFreeRuleTOJavaLangObjectNull) {


                    // The rule is updated directly and no dirty bit is raised, so this change does
                    // not rewrite the EditText.
                    calRuleTypeVOGoodsBuySingleFreeRuleTO.setThresholdCountStr(thresholdCountViewAndroidTextAttrChanged);
                }
            }
        }
    };
}
