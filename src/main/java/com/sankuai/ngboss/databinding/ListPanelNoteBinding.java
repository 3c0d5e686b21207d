/*
 * Binds an already inflated ConstraintLayout panel to the five view fields of ListPanelBinding,
 * with no data variables. mapBindings fills a six-slot array from the id table. The private
 * constructor reorders slots 3, 4, 2, 5 and 1 into the parent's parameter order
 * bottomButtonLayout, funcButton, listView, nextButton, noteView. invalidateAll then schedules one
 * rebind, whose executeBindings only clears the dirty bit held under this object's monitor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;

@SuppressWarnings("unchecked")
public class ListPanelNoteBinding extends ListPanelBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow the ids' order in this table, not the parent's parameter order; for
        // example the note view is slot 1 but the last constructor argument.
        sViewsWithIds.put(AppResources.ViewIds.ng_tv_note, 1);
        sViewsWithIds.put(AppResources.ViewIds.ng_list, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_bottom_button, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_func_button, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_next_button, 5);
    }

    public ListPanelNoteBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ListPanelNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the bottom button row and goes first; swapping two indexes here would raise
        // ClassCastException, or hand a view to the wrong field when the types match, such as the
        // two buttons at slots 4 and 5.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (Button) bindings[4],
                (ListView) bindings[2],
                (Button) bindings[5],
                (TextView) bindings[1]);
        // The root must be a ConstraintLayout, or this cast throws during construction.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
