/*
 * Fills an out-rule row from a CountItem: name and value text, a hint, and the visibility of the
 * hint, status icon and divider. setItem stores the item and marks bit 1. executeBindings takes
 * and clears the bits under the lock, reads the item once, derives three visibilities and writes
 * all six view properties together. The row observes no nested objects, so onFieldChange never
 * reports a change. Updates come only from setItem or invalidateAll.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CountItem;

public class OutRuleViewBindingImpl extends OutRuleViewBinding {
    /**
     * There are no included layouts, so every slot holds a plain view.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View divider;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The version text has no binding expression and is found by its id, in slot 6.
        sparseIntArray.put(AppResources.ViewIds.ng_combo_version, 6);
    }

    public OutRuleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 divider, 2 value text, 3 status icon, 4 name text, 5 hint text, 6
        // version text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OutRuleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence the count of 0.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The divider is kept private to this class; only its visibility is bound.
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.hintText.setTag(null);
        this.statusIcon.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 2 only. The item mask 3 covers that bit, so a null
        // item is rendered before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, which executeBindings treats the same as an item
            // change.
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
    public void setItem(CountItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 defers all view writes to the next executeBindings.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // Flag bits: 1 = item, 2 = full invalidation.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int hintTextVISIBLE;
        int dividerVISIBLE;
        int statusIconVISIBLE;
        String nameText;
        String valueText;
        String hintText;
        boolean isEmpty = false;
        // Copy and clear in one locked step, so an item set during binding triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CountItem item = this.mItem;
        // Mask 3 covers the item bit 1 and the full-invalidation bit 2; either one redoes every
        // view in the row.
        long itemDirty = dirtyFlags & 3;
        if (itemDirty != 0) {
            boolean iIsShowStatus;
            boolean iIsShowDivider;
            if (item != null) {
                nameText = item.getName();
                valueText = item.getValue();
                iIsShowStatus = item.isShowStatus();
                iIsShowDivider = item.isShowDivider();
                hintText = item.getHint();
            } else {
                nameText = null;
                valueText = null;
                iIsShowStatus = false;
                iIsShowDivider = false;
                hintText = null;
            }
            if (itemDirty != 0) {
                if (iIsShowStatus) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (iIsShowDivider) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            statusIconVISIBLE = iIsShowStatus ? View.VISIBLE : View.GONE;
            dividerVISIBLE = iIsShowDivider ? View.VISIBLE : View.GONE;
            // Only a non-null empty hint hides the hint view. Example: a hint of "" gives GONE,
            // while a null hint or any non-empty text gives VISIBLE. A null hint therefore leaves
            // an empty but visible view.
            if (hintText != null) {
                isEmpty = hintText.isEmpty();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            hintTextVISIBLE = isEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These are placeholders only; nothing is written when mask 3 finds no work.
            statusIconVISIBLE = View.VISIBLE;
            dividerVISIBLE = View.VISIBLE;
            nameText = null;
            valueText = null;
            hintText = null;
            hintTextVISIBLE = View.VISIBLE;
        }
        // All six writes happen together whenever an item change or a full invalidation is
        // pending.
        if ((dirtyFlags & 3) != 0) {
            this.divider.setVisibility(dividerVISIBLE);
            TextViewBindingAdapter.setText(this.hintText, hintText);
            this.hintText.setVisibility(hintTextVISIBLE);
            this.statusIcon.setVisibility(statusIconVISIBLE);
            TextViewBindingAdapter.setText(this.nameText, nameText);
            TextViewBindingAdapter.setText(this.valueText, valueText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no nested change can trigger a rebind.
        return false;
    }
}
