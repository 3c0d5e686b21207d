/*
 * Fills one menu detail row with a MenuDetailTO's delivery menu name and its effect-time text.
 * setMenuDetail marks dirty bit 0 and asks for a rebind; executeBindings copies and clears the
 * flags under the lock and, for bit 0 or the full-rebind bit 1, reads both strings and writes them
 * to the two text views.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuDetailTO;

/**
 * 菜单详情item
 */
public class MenuDetailItemBinding extends MenuDetailItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow image has an id but no bound expression, so it is found by id at slot 3 and
        // passed to the base class.
        sViewsWithIds.put(R.id.ng_arrow, 3);
    }

    private final RelativeLayout container;
    private final TextView nameText;
    private final TextView effectTimeText;

    // bit 0: menuDetail changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public MenuDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root container, the two texts and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MenuDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3]);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.effectTimeText = (TextView) bindings[2];
        this.effectTimeText.setTag(null);

        setRootTag(root);

        // Sets the full-rebind bit so both texts are written once even before any menu detail
        // arrives.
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setMenuDetail(MenuDetailTO menuDetail) {
        this.menuDetail = menuDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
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
        MenuDetailTO menuDetail = this.menuDetail;
        String menuDetailMenuEffectTimeStr = null;
        String menuDetailDeliveryMenuName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null menu detail leaves both strings null, and they are written as null to the
            // views below.
            if (menuDetail != null) {
                menuDetailMenuEffectTimeStr = menuDetail.menuEffectTimeStr();
                menuDetailDeliveryMenuName = menuDetail.getDeliveryMenuName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, menuDetailDeliveryMenuName);
            TextViewBindingAdapter.setText(this.effectTimeText, menuDetailMenuEffectTimeStr);
        }
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
