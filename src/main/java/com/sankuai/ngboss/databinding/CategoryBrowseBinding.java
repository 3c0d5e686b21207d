/*
 * Binds a goods category to a one-row browse layout by copying the category name into a title
 * view. setCategory stores the category, sets dirty bit 1 and asks for a rebind, and the rebind
 * then runs executeBindings, which writes the name. Dirty bit 2 stands for a full refresh from
 * invalidateAll and leads to the same title update. The root LinearLayout and the title view come
 * from the two-slot array built by mapBindings.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsCategoryBaseTO;

public class CategoryBrowseBinding extends CategoryBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BrowseSingleLineView mTitleView;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags;

    public CategoryBrowseBinding(DataBindingComponent bindingComponent, View root) {
        // Both views are found by their layout tags, so no id table is needed: slot 0 holds the
        // root and slot 1 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CategoryBrowseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // The -1 start value is replaced at once by invalidateAll, which sets bit 2 so the first
        // executeBindings fills in the title.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (BrowseSingleLineView) bindings[1];
        this.mTitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void setCategory(GoodsCategoryBaseTO category) {
        this.mCategory = category;
        synchronized (this) {
            // Bit 1 records the new category, and a full refresh's bit 2 may still be set
            // alongside it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoodsCategoryBaseTO goodsCategoryBaseTO = this.mCategory;
        // Mask 3 covers both dirty bits. A null category gives a null title, and that null is
        // still pushed, so an old name is cleared. Example: after setCategory the flags are 1 (or
        // 3 before the first bind), and the title becomes getName().
        if ((dirtyFlags & 3) == 0 || goodsCategoryBaseTO == null) {
            title = null;
        } else {
            title = goodsCategoryBaseTO.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            BrowseSingleLineView.setTitle(this.mTitleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never forces a rebind.
        return false;
    }
}
