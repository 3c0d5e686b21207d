/*
 * Binds a SimpleDishTo to one NGSingleLineView. setDish stores the dish and sets dirty bit 0, and
 * invalidateAll sets bit 1. executeBindings copies and clears the bits under the lock, then pushes
 * a hint and the editable state into the view through static NGSingleLineView setters. No ids are
 * mapped, so both slots come from views that the layout itself marks for binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.SimpleDishTo;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class NoRelatedCategoryItemBindingImpl extends NoRelatedCategoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public NoRelatedCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout in slot 0 and the single-line view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoRelatedCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (NGSingleLineView) bindings[1]);
        // Clears the marker tag that mapBindings read, since the view has now been found.
        this.singleLineView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (NoRelatedCategoryItemBindingImpl.this) {
            // Bit 1 means a full rebind. executeBindings sets the hint only when this bit is set,
            // so a later setDish, which sets only bit 0, does not apply the hint again.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDish(SimpleDishTo dish) {
        this.dish = dish;
        synchronized (NoRelatedCategoryItemBindingImpl.this) {
            // OR keeps a pending full rebind (bit 1) if one is already queued, so both parts run
            // in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dish);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The same fixed prompt string is used as the hint and is also passed to setEditAble.
        java.lang.String dishBuTemplatePromptString2 = "\u53bb\u8bbe\u7f6e";
        boolean dishBuIsControlEditable = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleDishTo dish = this.dish;

        // bit 0: dish changed, bit 1: full rebind
        boolean dishNull = false;
        // Mask 0x3 reads the dish on either a dish change or a full rebind. For example, with dish
        // null and flags 0x2, the editable value stays false, so setEditAble below gets false.
        if ((dirtyFlags & 0x3L) != 0) {
            dishNull = dish != null;
            if (dishNull) {
                dishBuIsControlEditable = dish.isControlEditable();
            }
        }
        // Set only on a full rebind, such as the one the constructor requests.
        if ((dirtyFlags & 0x2L) != 0) {
            NGSingleLineView.setHint(this.singleLineView, dishBuTemplatePromptString2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for both bits, so each new dish updates whether the row can be edited.
            NGSingleLineView.setEditAble(this.singleLineView, dishBuIsControlEditable
                    , dishBuTemplatePromptString2);
        }
    }
}
