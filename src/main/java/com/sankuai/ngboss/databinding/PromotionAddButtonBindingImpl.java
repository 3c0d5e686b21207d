/*
 * Concrete binding for the add-button list item: it shows a DishAddItem's name, description and
 * icon in three views of the layout, and it looks up only the button by id. setItem sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings refreshes all three views when either bit is
 * set, clearing them when the item is null. setVariable lets code that knows only the BR id set
 * the item.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources.ViewIds;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.add.DishAddItem;

public class PromotionAddButtonBindingImpl extends PromotionAddListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the button is mapped by id; slots 0 to 3 are the root and three views with binding
        // tags, giving 5 slots.
        sViewsWithIds.put(ViewIds.ng_promotion_add_button, 4);
    }

    // views
    private final RelativeLayout rootLayout;

    public PromotionAddButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromotionAddButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Binding tags are cleared once mapBindings has used them, leaving the views' tags free.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits fall inside mask 0x3, so a full pass and an item change do the same work
            // here.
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
    public void setItem(DishAddItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 lands in mask 0x3, so all three views are rewritten from the new item on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((DishAddItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock keeps an item set during the pass from being lost;
        // its bit waits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPresenterName = null;
        java.lang.String itemPresenterDesc = null;
        DishAddItem item = this.item;
        Drawable itemPresenterIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all three values null, so both texts are cleared and the image
            // drawable is removed.
            if (item != null) {
                itemPresenterName = item.getName();
                itemPresenterDesc = item.getDesc();
                itemPresenterIcon = item.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemPresenterName);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, itemPresenterIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemPresenterDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
