/*
 * Shows a name and a count together in one title text view, as the name followed by the count in
 * parentheses. setCount and setName store their values, set bits 0x1 and 0x2 and request a rebind;
 * invalidateAll sets bit 0x4. Every mask in executeBindings is 0x7, so any one of the three bits
 * rebuilds and resets the whole text.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;

public class ThresholdLabelBinding extends ThresholdLabelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id lookup: the root layout and the title text take the two tag-found slots of the
        // bindings array.
        sViewsWithIds = null;
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    // 0x1: count changed, 0x2: name changed, 0x4: full rebind
    private long mDirtyFlags = -1;

    public ThresholdLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ThresholdLabelBinding(android.databinding.DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // Slot 1 becomes the superclass's titleText, and slot 0 stays here as the root layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone triggers a full rebuild, because 0x7 includes it.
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
    public void setCount(java.lang.Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setName(java.lang.String Name) {
        // The name is stored in the field called label, which is the field executeBindings reads.
        this.label = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setter that runs during this pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        java.lang.String boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeftBoxJavaLangStringJavaLangStringCountJavaLangIntegerAndroidStringBracketRightJavaLangStringAndroidStringBracketLeft = null;
        java.lang.String label = this.label;
        java.lang.String boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeft = null;

        // shown as "label(count)"
        if ((dirtyFlags & 0x7L) != 0) {

            // Built in three steps. A label of Spicy with a count of 3 becomes Spicy( here,
            // Spicy(3 in the next step and Spicy(3) after the last.
            boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeft = (label) + ("(");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeftBoxJavaLangStringJavaLangStringCountJavaLangIntegerAndroidStringBracketRightJavaLangStringAndroidStringBracketLeft = (boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeft) + (count);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeftBoxJavaLangStringJavaLangStringCountJavaLangIntegerAndroidStringBracketRightJavaLangStringAndroidStringBracketLeft = (boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeftBoxJavaLangStringJavaLangStringCountJavaLangIntegerAndroidStringBracketRightJavaLangStringAndroidStringBracketLeft) + (")");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The whole string is set at once, so changing only the count still rewrites the name
            // part from the stored label.
            TextViewBindingAdapter.setText(this.titleText, boxJavaLangStringLabelJavaLangStringAndroidStringBracketLeftBoxJavaLangStringJavaLangStringCountJavaLangIntegerAndroidStringBracketRightJavaLangStringAndroidStringBracketLeft);
        }
    }
}
