/*
 * Passes the nine filter views of the dish screen layout (a title, four label groups, two price
 * fields and two buttons) to DishScreenBinding, whose fields then hold them. The constructor
 * clears their mapping tags, links the root to this binding and schedules a pass. The handler is
 * stored only through setHandler into the inherited mHandler. No pass reads the handler, so each
 * pass only resets the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.sankuai.ngboss.mainfeature.dish.screen.DishScreenFragment;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;

/**
 * Binds ng_dish_screen_fragment: publishScopeTitle, publishScopeLabels, specLabels, attributeLabels, statusLabels, minPriceEdit, maxPriceEdit, resetButton, confirmButton are slots 1 to 9. Its variables are kept for the screen; no view
 * expression reads them, so a pass only clears the dirty flag.
 */
public class NgDishScreenFragmentBinding extends DishScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all nine views come from tags rather than ids and go into slots 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishScreenFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine filter views after it, and the order must match
        // the super constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NgDishScreenFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot, for example a LabelsView at slots 2 to 5
        // and an EditText at 6 and 7, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LabelsView) bindings[2], (LabelsView) bindings[3], (LabelsView) bindings[4], (LabelsView) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The tags are cleared only after the super call has set the inherited fields and
        // mapBindings has finished with the tags.
        this.publishScopeTitle.setTag(null);
        this.publishScopeLabels.setTag(null);
        this.specLabels.setTag(null);
        this.attributeLabels.setTag(null);
        this.statusLabels.setTag(null);
        this.minPriceEdit.setTag(null);
        this.maxPriceEdit.setTag(null);
        this.resetButton.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setHandler(@Nullable DishScreenFragment handler) {
        // Stores the handler only; no dirty bit is set and no rebind is requested.
        this.mHandler = handler;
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
        // Always false, so the handler cannot be set by id and only setHandler stores it.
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
