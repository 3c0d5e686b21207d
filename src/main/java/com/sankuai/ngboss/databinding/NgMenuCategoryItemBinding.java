/*
 * Assembles a category card from eight included row layouts and three icons, passing their child
 * bindings and views to the superclass fields. The static block registers the eight includes on
 * the root, and the constructor marks each row binding as contained by this one so their rebinds
 * come through here. rows() lists the eight child bindings in one fixed order. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag before walking that
 * list.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.sankuai.ngboss.R;

/**
 * Binds ng_menu_category_item: the eight rows, each an included ng_menu_category_normal_item, are
 * slots 1 to 8 and the three icons slots 9 to 11. It binds no variables of its own; a pass runs the
 * rows' pending bindings.
 */
public class NgMenuCategoryItemBinding extends CategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = null;

    static {
        String row = "ng_menu_category_normal_item";
        int rowId = R.layout.ng_menu_category_normal_item;
        // The includes are declared on the root (index 0) and land in slots 1 to 8 in the order
        // given; the icons in slots 9 to 11 are plain views, not includes.
        sIncludes.setIncludes(0, new String[]{row, row, row, row, row, row, row, row},
                new int[]{1, 2, 3, 4, 5, 6, 7, 8},
                new int[]{rowId, rowId, rowId, rowId, rowId, rowId, rowId, rowId});
    }

    private long mDirtyFlags = -1L;

    public NgMenuCategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NgMenuCategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CategoryRowBinding) bindings[1],
                (CategoryRowBinding) bindings[2],
                (CategoryRowBinding) bindings[3],
                (CategoryRowBinding) bindings[4],
                (CategoryRowBinding) bindings[5],
                (CategoryRowBinding) bindings[6],
                (CategoryRowBinding) bindings[7],
                (CategoryRowBinding) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        setContainedBinding(this.baseCategory);
        setContainedBinding(this.categoryA);
        setContainedBinding(this.categoryB);
        setContainedBinding(this.dateRange);
        setContainedBinding(this.weekRange);
        setContainedBinding(this.saleTime);
        setContainedBinding(this.excludePeriods);
        setContainedBinding(this.forcePeriods);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Builds a new array on each call, in the same order as slots 1 to 8; a row binding left out
     * of this list is never invalidated, checked or executed by this binding.
     */
    private ViewDataBinding[] rows() {
        return new ViewDataBinding[]{baseCategory, categoryA, categoryB, dateRange, weekRange, saleTime, excludePeriods, forcePeriods};
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        for (ViewDataBinding row : rows()) {
            row.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first row that reports pending work. For example, if only dateRange is
        // pending, baseCategory, categoryA and categoryB are checked and the loop returns true on
        // the fourth.
        for (ViewDataBinding row : rows()) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return false;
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
        // Each row's pass runs after this binding's flag is cleared, in rows() order.
        for (ViewDataBinding row : rows()) {
            executeBindingsOn(row);
        }
    }
}
