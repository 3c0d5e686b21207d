/*
 * Binds one full-reduce rule row. The threshold and reduce-value inputs show the rule's strings
 * and write user edits back into the rule. A prefix label picks between two literals according to
 * the repeatable flag. Each setter records what changed as a bit in mDirtyFlags and requests a
 * rebind; executeBindings takes and clears those bits and updates only the views that depend on
 * them. The text watchers are attached on the first full pass, after the inputs are filled, and
 * from then on copy edits into whatever rule is set at that moment.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO;

public class FullReduceRuleBinding extends FullReduceRuleItemBinding {

    /**
     * No included layouts. The two views listed by id take slots 4 and 5 of the six-slot bindings
     * array, and the other slots are filled from layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_ll_full_reduce, 4);
        sViewsWithIds.put(R.id.ng_iv_full_reduce_delete, 5);
    }

    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener thresholdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text and stores it in the rule that is set when the edit
            // happens; if no rule is set, the edit stays only in the view.
            String thresholdValue = TextViewBindingAdapter.getTextString(thresholdInput);
            OrderFullReduceElementRuleTO rule = FullReduceRuleBinding.this.rule;
            boolean ruleJavaLangObjectNull = false;

            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {
                rule.setThresholdStr(thresholdValue);
            }
        }
    };
    private InverseBindingListener reduceValueWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the threshold watcher, but it writes the reduce value through
            // setReduceValueStr.
            String reduceValue = TextViewBindingAdapter.getTextString(reduceInput);
            OrderFullReduceElementRuleTO rule = FullReduceRuleBinding.this.rule;
            boolean ruleJavaLangObjectNull = false;

            ruleJavaLangObjectNull = (rule) != (null);
            if (ruleJavaLangObjectNull) {
                rule.setReduceValueStr(reduceValue);
            }
        }
    };

    // 0x1: rule changed, 0x2: repeatable changed, 0x4: full rebind
    private long mDirtyFlags = -1;

    public FullReduceRuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 is the prefix text, 2 and 3 are the two inputs, and 4 and 5
        // are the id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FullReduceRuleBinding(android.databinding.DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.thresholdInput.setTag(null);
        this.reduceInput.setTag(null);
        // Tags used to find the views are cleared, and the root is tagged with this binding.
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings fills both inputs and the
        // prefix and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x4 alone is enough, because every mask that
            // executeBindings tests (0x5, 0x6, 0x4) contains it.
            mDirtyFlags = 0x4L;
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
    public void setRule(com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO Rule) {
        this.rule = Rule;
        synchronized (this) {
            // Bit 0x1 makes the next pass reload both input texts from the new rule; it does not
            // touch the prefix.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }

    @Override
    public void setRepeatable(java.lang.Boolean Repeatable) {
        this.repeatable = Repeatable;
        synchronized (this) {
            // Bit 0x2 only refreshes the prefix label; the input texts are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.repeatable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the same lock the setters use. A setter that runs
            // during this pass sets fresh bits and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ruleGetReduceValueStr = null;
        com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO rule = this.rule;
        java.lang.String ruleGetThresholdStr = null;
        java.lang.String mboundView1AndroidStringMoJavaLangStringAndJavaLangObjectVisibleMoric = null;
        java.lang.Boolean repeatable = this.repeatable;
        boolean repeatableBooleanBoolean0BooleanBooleanGetNgBossRyRepeatableTrue = false;

        // Mask 0x5 means the rule changed or a full rebind is running. A null rule leaves both
        // strings null, so the inputs are cleared.
        if ((dirtyFlags & 0x5L) != 0) {

            if (rule != null) {
                // read rule.thresholdStr
                ruleGetThresholdStr = rule.getThresholdStr();
                // read rule.reduceValueStr
                ruleGetReduceValueStr = rule.getReduceValueStr();
            }
        }
        // Mask 0x6 means repeatable changed or a full rebind is running. safeUnbox turns null into
        // false, so null and false both pick the one-character literal, and true picks the
        // two-character one.
        if ((dirtyFlags & 0x6L) != 0) {

            // read ViewDataBinding.safeUnbox(repeatable)
            repeatableBooleanBoolean0BooleanBooleanGetNgBossRyRepeatableTrue = ViewDataBinding.safeUnbox(repeatable);
            if ((dirtyFlags & 0x6L) != 0) {
                if (repeatableBooleanBoolean0BooleanBooleanGetNgBossRyRepeatableTrue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read ViewDataBinding.safeUnbox(repeatable) ? "每满" : "满"
            mboundView1AndroidStringMoJavaLangStringAndJavaLangObjectVisibleMoric = ((repeatableBooleanBoolean0BooleanBooleanGetNgBossRyRepeatableTrue) ? ("每满") : ("满"));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringMoJavaLangStringAndJavaLangObjectVisibleMoric);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.thresholdInput, ruleGetThresholdStr);
            TextViewBindingAdapter.setText(this.reduceInput, ruleGetReduceValueStr);
        }
        // Runs only on a full rebind and after the setText calls above. On the first pass, the
        // rule's initial strings are therefore written before any watcher exists to copy them
        // back.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.thresholdInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thresholdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.reduceInput, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, reduceValueWatcher);
        }
    }
}
