/*
 * Binds a dish row by copying the bound item's name-with-specs text into the name label. State
 * lives in mDirtyFlags: bit 0x1 means the item changed and bit 0x2 means a full rebind is needed.
 * setItem and invalidateAll set these bits and schedule a rebind. executeBindings takes and clears
 * both bits under the lock before touching views. The container and the name label are found by
 * binding tag; only the delete icon is found by ID.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

public class PromotionSelectedDishItemBindingImpl extends PromotionSelectedDishItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Only the delete icon has an ID entry. The container (slot 0) and the name label (slot 1)
        // are reached through their binding tags.
        VIEW_ID_MAP.put(AppResources.ViewIds.ng_iv_promotion_selected_dish_delete, 2);
    }

    public PromotionSelectedDishItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: container at 0, name label at 1, delete icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private PromotionSelectedDishItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Both tag-located views have their binding tags cleared once they are mapped.
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x2 alone already makes executeBindings refresh
            // the label.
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
    public void setItem(DishItemVO Item) {
        this.item = Item;
        synchronized (this) {
            // The bit is ORed in so that a pending 0x2 from invalidateAll() is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset in one synchronized block, so a setItem that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemNameWithSpecs = null;
        DishItemVO item = this.item;

        // Mask 0x3 accepts either bit. After setItem alone, 0x1 & 0x3 = 0x1; after invalidateAll() alone, 0x2
        // & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves the text null, so the label is cleared rather than keeping the
            // previous dish's name.
            if (item != null) {
                itemNameWithSpecs = item.getNameWithSpecs();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask, so the label is written whenever either bit was set, including
            // with a null value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNameWithSpecs);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int operation) {
        return false;
    }
}
