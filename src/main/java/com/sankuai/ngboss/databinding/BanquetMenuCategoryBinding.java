/*
 * Binds one banquet menu category row by writing the category's name into nameText. setCategory
 * stores the category, sets bit 1 and requests a rebind. executeBindings then clears the bits and
 * writes the name when bit 1 or the full-refresh bit 2 is set. The sort view is only captured by
 * id and gets no binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuCategoryTO;

public class BanquetMenuCategoryBinding extends BanquetMenuCategoryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The sort view has an id but no expression, so it lands in slot 2 of the 3-slot array.
        // The root is slot 0 and nameText is slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_dish_banquet_menu_sort, 2);
    }

    private long mDirtyFlags;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public BanquetMenuCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private BanquetMenuCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // The value -1 is replaced by 2 in invalidateAll, so the first pass writes the name, or
        // clears it if no category is set yet.
        this.mDirtyFlags = -1L;
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setCategory(@Nullable BanquetMenuCategoryTO category) {
        this.category = category;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BanquetMenuCategoryTO category = this.category;
        String categoryName = null;

        // Mask 3 means the category changed or a full refresh is due. A null category leaves
        // categoryName null, so the text is cleared instead of keeping an earlier name.
        if ((dirtyFlags & 3) != 0L && category != null) {
            categoryName = category.getName();
        }
        if ((dirtyFlags & 3) != 0L) {
            this.nameText.setText(categoryName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
