/*
 * Table-selection binding with no bound variables. The constructor finds the select view and the
 * confirm button by ID, passes them up, tags the root and requests one rebind. The dirty flag only
 * records whether that rebind has run; executeBindings clears it and touches no views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.ui.select.NGSelectView;

/**
 * 选择台位的页面
 */
public class PromotionTableSelectFragmentBindingImpl extends PromotionTableSelectFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        // The constructor casts slot 1 to NGSelectView and slot 2 to Button, so these numbers must
        // not be swapped.
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_promotion_table_select_view, 1);
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_btn_ok, 2);
    }

    public PromotionTableSelectFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View
            root) {
        // Three slots: the root LinearLayout at 0 plus the two ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionTableSelectFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The parent expects the button first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (NGSelectView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, since no variables exist.
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        // Nothing to bind; clearing the flag makes hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
