/*
 * Binds a list item layout that wraps one TimeMultiPriceView in a LinearLayout root. It declares
 * no variables or expressions, so it only maps the two views and clears the root's mapping tag. It
 * keeps a single dirty bit that each pass resets, and the price view itself is filled elsewhere.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.mainfeature.dish.otherprice.multidish.TimeMultiPriceView;

public class TimeMultiPriceItemBinding extends TimeMultiPriceItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The price view is found by id into slot 1; the root fills slot 0.
        viewIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_multi_dish_item, 1);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TimeMultiPriceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots in total, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TimeMultiPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TimeMultiPriceView) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; hasPendingBindings stays true until a pass clears it.
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            // There is nothing to evaluate; the reset only ends the pending state.
            this.dirtyFlags = 0;
        }

    }

}
