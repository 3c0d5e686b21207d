/*
 * Binds a header view object to a LinearLayout that holds a title TextView, and writes the
 * object's title into that view. setItem stores the object and marks bit 0x1, and the framework
 * later calls executeBindings. executeBindings snapshots and clears the dirty bits under the lock,
 * then applies the title. No fields inside the item are observed, so a changed title shows only
 * after setItem or invalidateAll is called again.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.BR;

public class DishCategoryOperationBinding extends com.sankuai.ngboss.databinding.DishCategoryOperationBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the second TextView slot 2 of the bindings array, while the title TextView in slot
        // 1 is found through its layout tag.
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_tv_dish_category_operation, 2);
    }
    // views
    private final android.widget.LinearLayout containerLayout;
    // state
    private long mDirtyFlags = -1;
    public DishCategoryOperationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 3 as the number of slots, matching indices 0 to 2 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DishCategoryOperationBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // invalidateAll() sets 0x2, so the first pass of c() applies the title even before an item is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is replaced by the
                // initial-bind bit, which still covers the title through the 0x3 mask.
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
    public void setItem(com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 item, 0x2 initial bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setItem that races this pass sets
            // its bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO item = this.item;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the title stays null and is still pushed to the view, which
                // clears any earlier text.
                if ((item) != (null)) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
}
