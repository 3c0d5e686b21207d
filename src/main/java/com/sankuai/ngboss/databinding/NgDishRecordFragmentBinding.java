/*
 * Passes the nine entry TextViews of the record layout to DishRecordMenuBinding, whose fields then
 * hold them. The constructor clears their mapping tags, links the root to this binding and
 * schedules a pass. The fragment variable is stored only through setFragment into the inherited
 * mFragment. No pass reads the fragment, so each pass only resets the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.sankuai.ngboss.mainfeature.dish.record.RecordMenuFragment;

/**
 * Binds ng_dish_record_fragment: weightNoEntry, weightYesEntry, comboEntry, voiceEntry, photoEntry, recognizeEntry, helpEntry, firstVideoEntry, secondVideoEntry are slots 1 to 9. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishRecordFragmentBinding extends DishRecordMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the nine entries are not found by id; mapBindings places them in slots 1 to 9
     * by their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishRecordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the root at slot 0 plus the nine entries, and the slot order must match the
        // super constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NgDishRecordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Clearing the tags after the super call frees them once mapBindings has used them; the
        // inherited fields are set by then.
        this.weightNoEntry.setTag(null);
        this.weightYesEntry.setTag(null);
        this.comboEntry.setTag(null);
        this.voiceEntry.setTag(null);
        this.photoEntry.setTag(null);
        this.recognizeEntry.setTag(null);
        this.helpEntry.setTag(null);
        this.firstVideoEntry.setTag(null);
        this.secondVideoEntry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable RecordMenuFragment fragment) {
        // Stores the value only, with no dirty bit and no rebind, so setting it never refreshes
        // the view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, so the fragment can be set only through setFragment and not by id.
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
