/*
 * Binds the category-discount edit layout and drives one piece of state: the tipVisible Boolean
 * shows or hides editTitleLayout. The constructor maps ten views, eight of them by id, into the
 * base class fields and clears the tags on the views found by binding tag. setTipVisible records
 * the value and sets a dirty bit. executeBindings then turns it into a visibility and applies it
 * only when that bit or the full-invalidation bit is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class CategoryDiscountEditBinding extends FragmentCategoryDiscountBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 through 9. Slot 0 is the root and slot 1 has no id, so mapBindings
     * finds both through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_top_tips, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_category_discount_title, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_category_discount_edit_title, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_category_discount_edit_rate, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_category_discount_add, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_category_discount_edit_listview, 7);
        sViewsWithIds.put(AppResources.ViewIds.ng_save_ll, 8);
        sViewsWithIds.put(AppResources.ViewIds.ng_save, 9);
    }

    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 is tipVisible and 0x2 a full invalidation. Bits 0x4 and 0x8 are only ever set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public CategoryDiscountEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CategoryDiscountEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[(6)],    // ng_category_discount_add
                (com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.NonScrollExpandableListView) bindings[(7)],    // ng_category_discount_edit_listview
                (android.widget.TextView) bindings[(5)],    // ng_category_discount_edit_rate
                (android.widget.RelativeLayout) bindings[(4)],    //ng_category_discount_edit_title
                (android.widget.TextView) bindings[(1)],
                (com.sankuai.ngboss.mainfeature.promotion.view.widget.PromotionEditCommonView) bindings[(3)],    // ng_category_discount_title
                (android.widget.Button) bindings[(9)],    // ng_save
                (android.widget.LinearLayout) bindings[(8)],    // ng_save_ll
                (com.sankuai.ngboss.ui.tip.NGTipLayout) bindings[(2)]    // ng_top_tips
        );

        this.rootLayout = (android.widget.RelativeLayout) bindings[(0)];
        this.rootLayout.setTag(null);
        this.editTitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags instead of OR-ing is enough, because with 0x2 set
            // executeBindings recomputes every bound value.
            mDirtyFlags = 0x2L;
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
    public void setTipVisible(Boolean tipVisible) {
        this.tipVisible = tipVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tipVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = -1L;
        int tipVisibleViewVISIBLEViewGONE = View.VISIBLE;


        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tipVisible
        Boolean tipVisible = this.tipVisible;
        // Mask 0x3 means tipVisible changed or everything was invalidated; with neither bit set
        // the method leaves the view alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // read ViewDataBinding.safeUnbox(tipVisible)
            boolean tipVisibleValue = ViewDataBinding.safeUnbox(tipVisible);
            if ((dirtyFlags & 0x3L) != 0) {
                if (tipVisibleValue) {
                    // These branch bits go onto the local copy only, and nothing reads them
                    // afterwards.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read ViewDataBinding.safeUnbox(tipVisible) ? View.VISIBLE : View.GONE
            tipVisibleViewVISIBLEViewGONE = (((tipVisibleValue) ? (View.VISIBLE) : (View.GONE)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.editTitleLayout.setVisibility(tipVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
