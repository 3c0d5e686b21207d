/*
 * Binds a single NGSingleLineView that shows the rule type string of the GoodsBuySingleFreeRuleTO
 * held by a GoodsBuySingleFreeRuleTypeVO. setRuleTypeVO raises bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings applies the fixed bold style, hint and title only on 0x2, and the rule type
 * text on either bit.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO;
import com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeRuleTypeVO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class GoodsBuySingleFreeRuleTypeBinding extends GoodsBuySingleFreeRuleTypeBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through a bound slot, so none is found by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;

    public GoodsBuySingleFreeRuleTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the single-line view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private GoodsBuySingleFreeRuleTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NGSingleLineView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ruleTypeView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only the full-refresh bit.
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
    public void setRuleTypeVO(GoodsBuySingleFreeRuleTypeVO RuleTypeVO) {
        // The new VO is stored before the bit is raised, so the pass triggered by requestRebind
        // reads it.
        this.mRuleTypeVO = RuleTypeVO;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree.GoodsBuySingleFreeRuleTypeVO ruleTypeVO = mRuleTypeVO;
        java.lang.String ruleTypeVOGoodsBuySingleFreeRuleTORuleTypeStr = null;
        com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO ruleTypeVOGoodsBuySingleFreeRuleTO = null;

        // A null VO, or a VO without a rule, leaves the text null, and that null is passed to
        // NGSingleLineView.setText.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ruleTypeVO != null) {
                    // read ruleTypeVO.goodsBuySingleFreeRuleTO
                    ruleTypeVOGoodsBuySingleFreeRuleTO = ruleTypeVO.getGoodsBuySingleFreeRuleTO();
                }


                if (ruleTypeVOGoodsBuySingleFreeRuleTO != null) {
                    // read ruleTypeVO.goodsBuySingleFreeRuleTO.ruleTypeStr
                    ruleTypeVOGoodsBuySingleFreeRuleTORuleTypeStr = ruleTypeVOGoodsBuySingleFreeRuleTO.getRuleTypeStr();
                }
        }
        // Static setup runs before the text is set, and only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            NGSingleLineView.setTextBold(this.ruleTypeView, true);
            NGSingleLineView.setHint(this.ruleTypeView, "请选择");
            NGSingleLineView.setTitle(this.ruleTypeView, "优惠方式");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            NGSingleLineView.setText(this.ruleTypeView, ruleTypeVOGoodsBuySingleFreeRuleTORuleTypeStr);
        }
    }

    /**
     * Nothing observable is registered, so changes inside the VO or its rule show only after
     * another setRuleTypeVO or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
