/*
 * Wires the buy-free layout's save button to the screen that handles it. The constructor maps
 * three view slots, clears their binding tags and schedules a first pass. setBuyFreeHandler stores
 * the screen, sets the one dirty bit and asks for another pass. executeBindings then clears the
 * bit and installs a click listener built from the stored screen, or removes the listener when no
 * screen is stored.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.mainfeature.promotion.view.buyfree.BuyFreeFragment;

/**
 * Binds ng_promotion_buy_free_fragment: viewList is slot 1, the save button slot 2, whose click
 * submits the screen that handles it.
 */
public class BuyFreeFragmentBindingImpl extends BuyFreeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.Button saveButton;
    private long mDirtyFlags = -1L;

    public BuyFreeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BuyFreeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the list view, which goes to the parent constructor. The local field count is
        // 0 because no observable fields are watched.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.viewList.setTag(null);
        // Slot 2 is the save button. Slot 0 is the root, whose tag is cleared just above.
        this.saveButton = (android.widget.Button) bindings[2];
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void setBuyFreeHandler(@Nullable BuyFreeFragment buyFreeHandler) {
        this.buyFreeHandler = buyFreeHandler;
        synchronized (this) {
            // The bit is OR-ed in, so a request made while another is still pending merges into a
            // single pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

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
        // The handler is read only after the flags are cleared, so a handler set during this pass
        // sets the bit again and gets its own pass. The local copy also fixes which handler the
        // listener calls. Example: set H, the pass runs, and a click calls H.submit(); set null,
        // and the next pass removes the listener.
        BuyFreeFragment handler = this.buyFreeHandler;
        this.saveButton.setOnClickListener(handler == null ? null : view -> handler.submit());
    }
}
