/*
 * Shows a ParamsLinkDishVO's name in the row's text view. setDish can be reached directly, through
 * setItem, or through setVariable with the dish id; it stores the dish and marks bit 1.
 * executeBindings takes and clears the flags. It writes the name when a dish change or a full
 * invalidation is pending.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;

public class ParamsLinkDishItemBindingImpl extends ParamsLinkDishItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The delete icon is located by id into slot 2.
        sparseIntArray.put(AppResources.ViewIds.ng_garbage, 2);
    }

    public ParamsLinkDishItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root layout, 1 name text, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParamsLinkDishItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as icon, so the parent class also derives the delete button and area
        // from it.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1], (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 2, so the name is written as null before any dish is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the dish id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.dish == variableId) {
            setDish((ParamsLinkDishVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDish(ParamsLinkDishVO Dish) {
        this.mDish = Dish;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.dish);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String dishName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ParamsLinkDishVO dish = this.mDish;
        // Mask 3 is the dish bit 1 plus the full-invalidation bit 2.
        long dishDirty = dirtyFlags & 3;
        // A null dish leaves the name null, and it is still written below, replacing the earlier
        // text.
        if (dishDirty != 0 && dish != null) {
            dishName = dish.getName();
        }
        if (dishDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, dishName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
