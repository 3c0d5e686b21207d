/*
 * Wraps the sell-out import layout and carries a SelloutConfigFragment for the screen's code. The
 * constructor maps the root's tagged views into six slots, passes the five text views to the
 * parent, clears their tags, registers itself on the root and schedules a first pass. After that,
 * invalidateAll sets the dirty flag and executeBindings clears it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.sankuai.ngboss.mainfeature.dish.view.sellout.SelloutConfigFragment;

/**
 * Binds ng_dish_sell_out_import_fragment: doubleNameStrategyText, categoryStrategyText, targetCategoryText, selectDish, dishPageEntry are slots 1 to 5. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishSellOutImportFragmentBinding extends FragmentSellOutConfigBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishSellOutImportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five text views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NgDishSellOutImportFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.doubleNameStrategyText.setTag(null);
        this.categoryStrategyText.setTag(null);
        this.targetCategoryText.setTag(null);
        this.selectDish.setTag(null);
        this.dishPageEntry.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the fragment: it sets no dirty bit and requests no rebind, so no view changes.
     */
    @Override
    public void setFragment(@Nullable SelloutConfigFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so a fragment passed this way is not stored; setFragment is the
     * route that keeps it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
