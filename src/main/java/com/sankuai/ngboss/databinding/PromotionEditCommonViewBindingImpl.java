/*
 * Binding implementation for a layout whose only bound child is a PromotionEditCommonView, which
 * is located by id into slot 1 and handed to PromotionEditCommonBinding. It has no variables, so
 * executeBindings only clears the dirty bits and writes nothing to the views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView;

public class PromotionEditCommonViewBindingImpl extends PromotionEditCommonBinding {

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 comes from this id; slot 0 is the RelativeLayout root.
        sViewsWithIds.put(AppResources.ViewIds.ng_promotion_edit_common_view, 1);
    }

    public PromotionEditCommonViewBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PromotionEditCommonViewBindingImpl(DataBindingComponent bindingComponent,
            final View root, Object[] bindings) {
        // The cast assumes the view with that id is a PromotionEditCommonView.
        super(bindingComponent, root, 0, (PromotionEditCommonView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit value matters only as non-zero: it keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing depends on the bits, so the pass just resets them.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
