/*
 * Binds a rule detail row with a title text, a content layout and a question-mark icon, built on
 * the header item base class that holds those three views. No variables are bound. After the
 * constructor maps the views and passes them up, the only remaining work is the dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

public class PromotionRuleDetailItemBinding extends PromotionRuleDetailListHeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        // Slot numbers must match the parent constructor's casts: 1 is the TextView, 2 the
        // LinearLayout and 3 the ImageView. A view of the wrong type in a slot throws
        // ClassCastException in the constructor.
        VIEW_ID_MAP.put(AppResources.ViewIds.name, 1);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_deslayout, 2);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_question_iv, 3);
    }

    public PromotionRuleDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout at 0 plus the three views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionRuleDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one binding pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This class has no variables, so 0x1 is its only flag. hasPendingBindings() stays true until c()
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 before the constructor reaches
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
