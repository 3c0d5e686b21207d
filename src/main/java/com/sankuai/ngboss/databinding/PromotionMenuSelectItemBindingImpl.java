/*
 * Concrete binding for a menu-selection row: mapBindings fills seven slots, the private
 * constructor passes them to the base class, and executeBindings copies the bound item's name into
 * the name text. setItem sets bit 1 of mDirtyFlags and invalidateAll sets bit 2; either bit,
 * tested with mask 3, makes the next pass rewrite the text.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;
import com.sankuai.ngboss.ui.select.NGCheckBox;

public class PromotionMenuSelectItemBindingImpl extends PromotionMenuSelectItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public PromotionMenuSelectItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private PromotionMenuSelectItemBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        // Slots 2 to 6 come from the ID table below; slot 0 (root) and slot 1 (name text) are
        // found through their binding tags, the name text because its text is bound.
        super(component, view, 0, (NGCheckBox) objArr[5], (TextView) objArr[6], (TextView) objArr[3],
                (TextView) objArr[4], (LinearLayout) objArr[2], (TextView) objArr[1],
                (RelativeLayout) objArr[0]);
        // -1 marks everything dirty until invalidateAll sets the flags to 2.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these two views.
        this.itemName.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_menu_time_title, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_menu_tag, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_menu_time_interval_hq, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_cb_promotion_menu_select, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_menu_item_description, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
    public void setItem(StoreMenuListTO.MenuListItemTO Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String ItemName = null;
        StoreMenuListTO.MenuListItemTO Item = this.item;
        // A null item leaves ItemName null, so the name text is set to null rather than kept; the
        // first pass after construction, with flags 2 and no item yet, does this.
        if ((dirtyFlags & 3) != 0 && Item != null) {
            ItemName = Item.getName();
        }
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll; for example flags 1 after
        // setItem give 1 & 3 = 1, so the text is refreshed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.itemName, ItemName);
        }
    }
}
