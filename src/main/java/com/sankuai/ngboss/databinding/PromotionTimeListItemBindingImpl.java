/*
 * Binds a time row by copying its text into the row label. setText and setVariable set bit 0x1 and
 * schedule a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the flags
 * under the lock, then writes the text if either bit was set. The label is found by binding tag;
 * the two icons are found by ID and handed to the base class.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class PromotionTimeListItemBindingImpl extends PromotionTimeListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TextView timeText;

    static {
        // The edit icon takes slot 2 and the delete icon slot 3. The constructor relies on this
        // when it passes slot 3 (delete) before slot 2 (edit) to the parent.
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_iv_promotion_edit, 2);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_iv_promotion_delete, 3);
    }

    public PromotionTimeListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root at 0, time label at 1, icons at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionTimeListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The label has no ID entry, so mapBindings places it in slot 1 by its binding tag.
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // ORed so a pending 0x2 is kept; for example, invalidateAll followed by setText leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Either bit triggers the write: 0x1 & 0x3 = 0x1, and 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
