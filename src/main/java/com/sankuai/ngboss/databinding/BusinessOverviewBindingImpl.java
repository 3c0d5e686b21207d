/*
 * Concrete binding for the business overview layout that locates views but binds no data. Its
 * constructor asks mapBindings for nine slots: slot 0 is the root LinearLayout and slots 1 to 8
 * are the views whose ids are listed in sViewsWithIds. It then hands slots 1 to 8 to the base
 * class. A single dirty flag marks a pending pass: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.sankuai.ngboss.AppResources;

public class BusinessOverviewBindingImpl extends BusinessOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; for example
     * service_expire_card lands in slot 1, which becomes flexLayoutB.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AppResources.ViewIds.service_expire_card, 1);
        sViewsWithIds.put(AppResources.ViewIds.service_status_description, 2);
        sViewsWithIds.put(AppResources.ViewIds.service_status_sub_description, 3);
        sViewsWithIds.put(AppResources.ViewIds.no_permission_view, 4);
        sViewsWithIds.put(AppResources.ViewIds.card_error, 5);
        sViewsWithIds.put(AppResources.ViewIds.data_list_view, 6);
        sViewsWithIds.put(AppResources.ViewIds.recycler_view, 7);
        sViewsWithIds.put(AppResources.ViewIds.btn_detail, 8);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public BusinessOverviewBindingImpl(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    private BusinessOverviewBindingImpl(DataBindingComponent dataBindingComponent, View rootView, Object[] boundViews) {
        // Slots are matched by position in this call, not by field name: titleView gets slot 8
        // (btn_detail), descView slot 5 (card_error), tagContainer slot 6 (data_list_view) and
        // flexLayoutA slot 4 (no_permission_view).
        super(dataBindingComponent, rootView, 0, (AppCompatTextView) boundViews[8], (TextView) boundViews[5], (LinearLayout) boundViews[6], (FlexboxLayout) boundViews[4], (RecyclerView) boundViews[7], (FlexboxLayout) boundViews[1], (TextView) boundViews[2], (TextView) boundViews[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) boundViews[0];
        // The root's own tag is cleared before setRootTag tags the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind. Clearing the flags makes hasPendingBindings() report no pending work.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
