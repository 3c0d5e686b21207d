/*
 * Copies two titles and two drawables from a DishMainManagerItemVO into the TextViews and
 * ImageViews of a two-part row. The public constructor maps seven view slots and hands them to the
 * abstract base. setItem and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears the bits, reads the four values once and writes them all
 * together. Bit 0x1 marks a new item and 0x2 a full refresh.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainManagerItemVO;

public class DishMainManagerItemBinding extends com.sankuai.ngboss.databinding.AbstractDishMainManagerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ng_ll_dish_main_record, 5);
        // Slots 5 and 6 are found by id and reach the base as LinearLayouts; no value is bound to
        // them here.
        sViewsWithIds.put(R.id.ng_ll_dish_main_manage, 6);
    }
    // variables
    private long mDirtyFlags = -1L;
    
    
    public DishMainManagerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DishMainManagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rightIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.rightTitleText.setTag(null);
        this.leftTitleText.setTag(null);
        setRootTag(root);
        // configuration
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the full-refresh bit alone, so the first pass after
                // construction binds every view even when no item is set.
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
    public void setItem(DishMainManagerItemVO Item) {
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
            // Taking and clearing the bits under the lock lets a setItem racing this pass keep its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLeftTitle = null;
        java.lang.String dataRightTitle = null;
        android.graphics.drawable.Drawable dataLeftDrawable = null;
        com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainManagerItemVO item = this.item;
        android.graphics.drawable.Drawable dataRightDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            

            // With a null item all four values stay null and are still written, so both icons and
            // both titles are passed null.
            if (item != null) {
                // read item.leftTitle
                dataLeftTitle = item.getLeftTitle();
                // read item.rightTitle
                dataRightTitle = item.getRightTitle();
                // read item.leftDrawable
                dataLeftDrawable = item.getLeftDrawable();
                // read item.rightDrawable
                dataRightDrawable = item.getRightDrawable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setItem on a fresh binding leaves flags at 0x3; masked with 0x3 that is
            // non-zero, so all four views are updated in one pass.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, dataRightDrawable);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, dataLeftDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightTitleText, dataRightTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftTitleText, dataLeftTitle);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
