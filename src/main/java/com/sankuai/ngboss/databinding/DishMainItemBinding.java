/*
 * Pushes the title, subtitle and description of a DishMainItemData into three TextViews of a row
 * layout. The public constructor maps the inflated views into a five-slot array and passes them to
 * the abstract base. setItem and invalidateAll only set bits in mDirtyFlags and request a rebind;
 * executeBindings later snapshots and clears those bits before writing to the views. Bit 0x1 marks
 * a new item and 0x2 a full refresh. No field is observed, so edits inside an item already set do
 * not mark this binding dirty.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainItemData;

public class DishMainItemBinding extends com.sankuai.ngboss.databinding.AbstractDishMainItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ng_iv_dish_main_item_link, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    
    
    public DishMainItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DishMainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // The tags cleared above were needed only by mapBindings to locate the views; the root is
        // tagged instead so the binding can be looked up from it.
        setRootTag(root);
        // configuration
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(DishMainItemData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setItem arriving during this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataC = null;
        java.lang.String dataB = null;
        java.lang.String dataA = null;
        com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainItemData item = this.item;

        // Example: right after construction flags are 0x2, and setItem makes them 0x3; either way
        // the mask is non-zero and all three getters run.
        if ((dirtyFlags & 0x3L) != 0) {
            

            // A null item leaves all three strings null, and they are still passed to setText
            // below.
            if (item != null) {
                // read item.description
                dataC = item.getDescription();
                // read item.subtitle
                dataB = item.getSubtitle();
                // read item.title
                dataA = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, dataC);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dataB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataA);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so there is nothing to dispatch and the answer is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }
}
