/*
 * Binds a DishPriceData to a section header. The title goes into textView, and isShowIcon decides
 * whether imageView is VISIBLE or GONE. setItem sets dirty bit 0 and invalidateAll sets bit 1, and
 * executeBindings applies both values when either bit is set. The RecyclerView is only handed to
 * the parent; nothing is bound to it here.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;

public class OtherPriceViewBindingImpl extends OtherPriceViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the RecyclerView is mapped by id, into slot 3. The constructor casts slot 2 to the
        // image and slot 1 to the text, and those two come from layout binding marks.
        sViewsWithIds.put(AppResources.ViewIds.ng_other_price, 3);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    public OtherPriceViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the text, the image and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OtherPriceViewBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[3]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (OtherPriceViewBindingImpl.this) {
            // Full rebind bit; the constructor's call makes the first pass apply the title and
            // visibility even before any item is set.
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
    public void setItem(DishPriceData item) {
        this.item = item;
        synchronized (OtherPriceViewBindingImpl.this) {
            // OR keeps a queued full rebind alongside the item change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        DishPriceData item = this.item;
        // This default takes effect only if neither bit is set, and in that case no view is
        // touched below.
        int itemShowInt = View.VISIBLE;

        // bit 0: item changed, bit 1: full rebind
        long dirtyFlagsItem = dirtyFlags & 0x3L;
        // For example, a null item leaves the title null and forces itemShow to false, so the text
        // is cleared and the icon becomes GONE.
        if (dirtyFlagsItem != 0) {
            boolean itemShow;
            if (item != null) {
                itemTitle = item.getTitle();
                itemShow = item.isShowIcon();
            } else {
                itemShow = false;
            }
            if (dirtyFlagsItem != 0) {
                // Bits 0x4 and 0x8 lie outside the 0x3 mask tested below, so they do not change
                // which views are set.
                dirtyFlags = itemShow ? dirtyFlags | 0x8L : dirtyFlags | 0x4L;
            }
            // For example, isShowIcon() false gives View.GONE, and the icon takes no space.
            itemShowInt = itemShow ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are updated together whenever the item changes or a full rebind is
            // requested.
            this.imageView.setVisibility(itemShowInt);
            TextViewBindingAdapter.setText(this.textView, itemTitle);
        }
    }
}
