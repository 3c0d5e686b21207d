/*
 * Wraps the inflated ng_display_category_detail view as a binding with no variables and exposes
 * only its RecyclerView. The public constructor asks mapBindings to collect the root and the one
 * id-mapped view into a two-slot array. The private constructor takes the views from that array,
 * tags the root and schedules a first pass. The dirty word starts set and invalidateAll resets it
 * to one. executeBindings clears it without binding anything, so a pending pass only clears the
 * flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.sankuai.ngboss.R;

/**
 * Binds ng_display_category_detail: a display category's summary row followed by its dishes.
 */
public class DisplayCategoryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the slot mapBindings fills with the list view, and index 0 is kept for the
        // root, which is why the count passed below is 2.
        sViewsWithIds.put(R.id.ng_display_category_detail_list, 1);
    }

    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public DisplayCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DisplayCategoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        // Stores this binding on the root view's tag so the data binding library can find it again
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DisplayCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No generated mapper entry names this layout, so the binding is made here directly.
        View view = inflater.inflate(R.layout.ng_display_category_detail, root, false);
        // The view is always inflated unattached and is added only when the flag is set and a
        // parent exists, so a null root with attachToRoot true returns a detached view.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DisplayCategoryDetailBinding(DataBindingUtil.getDefaultComponent(), view);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // The layout declares no variables, so every id is reported as not handled.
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
