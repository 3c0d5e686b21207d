/*
 * Binds a full-reduce rule, a summary string, a per-item flag and a dish-extension map to a form
 * with threshold and reduce-value editors, a rule line and a header description, and writes edits
 * from both editors back into the rule. Each setter owns one dirty bit: rule 1, summary 2,
 * per-item 4 and map 8, while invalidateAll sets 16. executeBindings applies each group of views
 * only when one of its input bits or bit 16 is set. The header text depends on both the rule and
 * the map, so it is recomputed when either changes. Watchers are attached only on a full
 * invalidation.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

import java.util.HashMap;

public class GoodsFullReduceBinding extends BaseGoodsFullReduceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mRoot;
    private final ConstraintLayout mRuleContainer;
    // Two-way binding: writes the edited reduce value back to the rule
    private InverseBindingListener mReduceValueWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(GoodsFullReduceBinding.this.mReduceValueEdit);
            GoodsFullReduceElementRuleTO rule = GoodsFullReduceBinding.this.mRule;
            boolean hasRule = rule != null ? true : false;
            if (hasRule) {
                rule.setReduceValueStr(text);
            }

        }
    };
    // Two-way binding: writes the edited threshold back to the rule
    private InverseBindingListener mThresholdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(GoodsFullReduceBinding.this.mThresholdEdit);
            GoodsFullReduceElementRuleTO rule = GoodsFullReduceBinding.this.mRule;
            boolean hasRule = rule != null ? true : false;
            if (hasRule) {
                rule.setThresholdStr(text);
            }

        }
    };
    private long mDirtyFlags = -1L;

    private GoodsFullReduceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 2 the rule container kept here; slots 7 to 10 come from the
        // ids in the static block, and the others fill the base class views.
        super(bindingComponent, root, 0, (TextView) bindings[10], (TextView) bindings[6], (View) bindings[9], (RelativeLayout) bindings[7], (EditText) bindings[5], (TextView) bindings[8], (EditText) bindings[4], (TextView) bindings[3], (NGSingleLineView) bindings[1]);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRuleContainer = (ConstraintLayout) bindings[2];
        this.mRuleContainer.setTag(null);
        this.mHeaderDescText.setTag(null);
        this.mReduceValueEdit.setTag(null);
        this.mThresholdEdit.setTag(null);
        this.mReduceTypeText.setTag(null);
        this.mRuleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public GoodsFullReduceBinding(DataBindingComponent bindingComponent, View root) {
        // Collects 11 views, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-invalidation bit; it matches every mask in executeBindings (25,
            // 20, 17, 16 and 18), so one pass rebinds all views.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setRule(GoodsFullReduceElementRuleTO Rule) {
        this.mRule = Rule;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }

    @Override
    public void setSummary(String Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public void setPerItemMode(Boolean PerItemMode) {
        this.mPerItemMode = PerItemMode;
        synchronized (this) {
            // Bit 4 falls only inside mask 20, so a mode change touches just the container, the
            // rule line and the reduce type text.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.perItemMode);
        super.requestRebind();
    }

    @Override
    public void setDishExtensionMap(HashMap<Long, DishExtensionInfoTO> DishExtensionMap) {
        this.mDishExtensionMap = DishExtensionMap;
        synchronized (this) {
            // Bit 8 falls only inside mask 25, so a new map refreshes just the header description.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.dishExtensionMap);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared under the lock, so a setter on another thread is either applied
            // now or left pending.
            this.mDirtyFlags = 0L;
        }

        int mRuleContainerVISIBLEMRULEBOOLEANTRUEConstructorPerItemP = View.VISIBLE;
        GoodsFullReduceElementRuleTO mRule = this.mRule;
        String String = this.mSummary;
        Boolean mPerItemMode = this.mPerItemMode;
        HashMap<Long, DishExtensionInfoTO> mDishExtensionMap = this.mDishExtensionMap;
        String reduceValueStr = null;
        String thresholdStr = null;
        String reduceSkuStr = null;
        // Mask 25 means rule, map or full invalidation. The header needs both the rule and the
        // map, and the map may still be null if setDishExtensionMap was never called.
        if ((dirtyFlags & 25L) != 0) {
            // Mask 17 means rule or full invalidation. When only the map changed these two stay
            // null, but they are also written only under mask 17, so the editors keep their text.
            if ((dirtyFlags & 17L) != 0 && mRule != null) {
                thresholdStr = mRule.getThresholdStr();
                reduceValueStr = mRule.getReduceValueStr();
            }

            if (mRule != null) {
                reduceSkuStr = mRule.getReduceSkuStr(mDishExtensionMap);
            }
        }

        String mReduceTypeTextSkuMRULEBOOLEANTRUEConstructor = null;
        int ruleViewVisibility = View.VISIBLE;
        if ((dirtyFlags & 20L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset mode acts as the non-per-item
            // mode.
            boolean isPerItemMode = ViewDataBinding.safeUnbox(mPerItemMode);
            if ((dirtyFlags & 20L) != 0) {
                dirtyFlags |= isPerItemMode ? 64L | 256L | 1024L : 32L | 128L | 512L;
            }

            // Per-item mode shows the rule container and hides the rule line; the other mode does
            // the reverse.
            mRuleContainerVISIBLEMRULEBOOLEANTRUEConstructorPerItemP = isPerItemMode ? View.VISIBLE : View.GONE;
            ruleViewVisibility = isPerItemMode ? View.GONE : View.VISIBLE;
            // The reduce type label switches between two fixed texts by mode.
            mReduceTypeTextSkuMRULEBOOLEANTRUEConstructor = isPerItemMode ? "消费菜品每满" : "消费菜品满";
        }

        if ((dirtyFlags & 20L) != 0) {
            this.mRuleContainer.setVisibility(mRuleContainerVISIBLEMRULEBOOLEANTRUEConstructorPerItemP);
            TextViewBindingAdapter.setText(this.mReduceTypeText, mReduceTypeTextSkuMRULEBOOLEANTRUEConstructor);
            this.mRuleView.setVisibility(ruleViewVisibility);
        }

        if ((dirtyFlags & 25L) != 0) {
            // Example: setDishExtensionMap alone gives flags 8. 8 & 25 is non-zero, so this runs,
            // while 8 & 20, 8 & 17 and 8 & 18 are zero, so the other views are left as they are.
            TextViewBindingAdapter.setText(this.mHeaderDescText, reduceSkuStr);
        }

        if ((dirtyFlags & 17L) != 0) {
            // On the first pass both editors are filled before their watchers are attached below.
            TextViewBindingAdapter.setText(this.mReduceValueEdit, reduceValueStr);
            TextViewBindingAdapter.setText(this.mThresholdEdit, thresholdStr);
        }

        // Watchers and static texts, bound only once after invalidateAll()
        if ((dirtyFlags & 16L) != 0) {
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.mReduceValueEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.mReduceValueWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mThresholdEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.mThresholdWatcher);
            NGSingleLineView.setTextBold(this.mRuleView, true);
            NGSingleLineView.setHint(this.mRuleView, "去设置");
            NGSingleLineView.setTitle(this.mRuleView, "满减规则");
        }

        if ((dirtyFlags & 18L) != 0) {
            // Mask 18 means summary or full invalidation; a summary that was never set is passed
            // as null.
            NGSingleLineView.setText(this.mRuleView, String);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so rule changes made elsewhere show only after a setter call or
        // invalidateAll.
        return false;
    }

    static {
        // Registers views by id for slots 7 to 10 of the bindings array.
        sViewsWithIds.put(AppResources.ViewIds.ng_header_desc, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_reduce_pref, 8);
        sViewsWithIds.put(AppResources.ViewIds.ng_divider, 9);
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_add, 10);
    }
}
