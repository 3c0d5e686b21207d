/*
 * Fills an element comparison item from an Element. The constructor maps 15 slots: slot 0 is the
 * root, slots 1 and 2 are found by tag, and slots 3 to 14 come from view ids. It passes 14 views
 * to the superclass, clears the tags it read, and starts a full bind. When bit 0x1 or 0x2 is set,
 * executeBindings reads the name and sub description, writes the name to compareResultView, and
 * writes the sub description in parentheses to compareResultBadge, hiding the badge when that
 * value is null.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

public class ElementCompareBindingImpl extends ElementCompareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 14 come from these ids; slots 1 and 2 are the result view and badge, found by
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout compareRootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns -1 into 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.iv_business_card_item_icon, 3);
        sViewsWithIds.put(AppResources.ViewIds.tv_value, 4);
        sViewsWithIds.put(AppResources.ViewIds.ll_compare_container, 5);
        sViewsWithIds.put(AppResources.ViewIds.tv_compare_text, 6);
        sViewsWithIds.put(AppResources.ViewIds.iv_tb_up, 7);
        sViewsWithIds.put(AppResources.ViewIds.iv_tb_down, 8);
        sViewsWithIds.put(AppResources.ViewIds.tv_compare_result, 9);
        sViewsWithIds.put(AppResources.ViewIds.ll_ring_compare_container, 10);
        sViewsWithIds.put(AppResources.ViewIds.tv_ring_compare_text, 11);
        sViewsWithIds.put(AppResources.ViewIds.iv_hb_up, 12);
        sViewsWithIds.put(AppResources.ViewIds.iv_hb_down, 13);
        sViewsWithIds.put(AppResources.ViewIds.tv_ring_compare_result, 14);
    }

    public ElementCompareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots, indexes 0 to 14, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ElementCompareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (MTFontTextView) bindings[4]);
        this.compareRootLayout = (LinearLayout) bindings[0];
        this.compareRootLayout.setTag(null);
        // These two views are written in executeBindings; their tags are cleared after mapping,
        // along with the root's.
        this.compareResultView.setTag(null);
        this.compareResultBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which passes the 0x3 test, so the next pass rewrites both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a request made during the pass sets
            // fresh bits and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Element element = this.element;
        String elementName = null;
        String elementSubDescription = null;
        // The badge shows unless the sub description is null.
        int compareResultBadgeVisibility = View.VISIBLE;
        String compareResultBadgeText;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null element leaves both strings null, which then drives the null case below.
            if (element != null) {
                elementName = element.getName();
                elementSubDescription = element.getSubDescription();
            }
            boolean subDescriptionIsNull = elementSubDescription == null;
            if ((dirtyFlags & 0x3L) != 0) {
                // Records in the local copy which side the null test took.
                dirtyFlags |= subDescriptionIsNull ? 0x8L : 0x4L;
            }
            // String concatenation turns null into "null": a sub description of "12%" gives
            // "(12%)", and null gives "(null)", which is set but hidden.
            compareResultBadgeText = "(" + elementSubDescription + ")";
            // hide the badge but keep its space when there is no sub description
            if (subDescriptionIsNull) {
                compareResultBadgeVisibility = View.INVISIBLE;
            }
        } else {
            // Needed only for definite assignment; the write block tests the same mask, so this
            // value is never applied.
            compareResultBadgeText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(compareResultView, elementName);
            compareResultBadge.setVisibility(compareResultBadgeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(compareResultBadge, compareResultBadgeText);
        }
    }
}
