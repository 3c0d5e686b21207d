/*
 * Binds a DishComboGroupMoreVO to a row whose text label switches between a hide-more string and a
 * show-more string. setGroupMore stores the model and sets dirty bit 0x1. invalidateAll sets bit
 * 0x2. Both then ask for a rebind. executeBindings later takes and clears the pending bits under
 * the lock, and rewrites the label when either bit is set. That lock is what keeps setter calls
 * and a running rebind pass from overwriting each other's bits in mDirtyFlags.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

public class DishComboGroupMoreBinding extends com.sankuai.ngboss.databinding.DishComboGroupMoreItemBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the more icon's id to slot 2 of the bindings array, which the private constructor hands
     * to the parent as the checkable image; slot 0 is the root and slot 1 the text.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_more, 2);
    }

    public DishComboGroupMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of slots mapBindings fills here: root, label and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DishComboGroupMoreBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.sankuai.ngboss.ui.checkable.CheckableImageView) bindings[2]
                , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings locates bound views by their tags; once the views are held in fields the
        // tags are cleared.
        this.mboundView0.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings pass write the label
        // even if no model was ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside mask 0x3, so on its own it is
                // enough for every expression to be re-evaluated.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those from the starting value of -1, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setGroupMore(com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupMoreVO GroupMore) {
        this.mGroupMore = GroupMore;
        synchronized(this) {
            // Bit 0x1 records a new groupMore; together with 0x2 it forms the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String groupMoreMoreTextAndroidStringNgDishComboGroupHideMoreMoreTextAndroidStringNgDishComboGroupShowMore = null;
        com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupMoreVO groupMore = mGroupMore;
        boolean groupMoreShowMore = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null groupMore leaves showMore false, so the show-more string is shown.
                if (groupMore != null) {
                    // read groupMore.showMore
                    groupMoreShowMore = groupMore.isShowMore();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 only mark which branch was taken in the local copy of the bits.
                if(groupMoreShowMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read groupMore.showMore ? @string/ng_dish_combo_group_hide_more : @string/ng_dish_combo_group_show_more
                groupMoreMoreTextAndroidStringNgDishComboGroupHideMoreMoreTextAndroidStringNgDishComboGroupShowMore = ((groupMoreShowMore) ? (moreText.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_combo_group_hide_more)) : (moreText.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_combo_group_show_more)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, showMore true writes the hide-more string and false writes the
            // show-more string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, groupMoreMoreTextAndroidStringNgDishComboGroupHideMoreMoreTextAndroidStringNgDishComboGroupShowMore);
        }
    }
}
