/*
 * Builds its views from the data binding tag map instead of lookups by id, then keeps three fields
 * as second names for slots 2 to 4. A single dirty bit drives rebinding: setListener and
 * invalidateAll raise it and request a rebind, and executeBindings clears it, sets the add button
 * from the listener, and then runs the two included bindings. The click handler reads the listener
 * at click time, so it never has to be re-attached when the listener changes.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParameterListener;
import com.sankuai.ngboss.mainfeature.dish.view.widget.DishSearchEditBox;

/**
 * Binds fragment_dish_specs, a searchable parameter list: the search block (slot 1) with its box
 * (slot 2, also searchBox), the list (slot 3, also recyclerView), the load-failed text (slot 4,
 * also errorView), the included loading block (slot 5) and empty block (slot 6), and the add
 * button (slot 7), which shows the listener's add title and calls its onAddClick; with no listener
 * or no title it stays hidden. The page variable is kept for the page's own use.
 */
public class FragmentDishSpecsBinding extends ViewDataBinding {

    /**
     * Eight slots: the root in 0, the tagged views in 1 to 4 and in 7, and the included bindings
     * in 5 and 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

    static {
        // Both layouts are included directly in the root (index 0). Their bindings go into slots 5
        // and 6, in the same order as the names and layout ids.
        sIncludes.setIncludes(0, new String[]{"ng_ue_loading_layout", "ng_list_empty_layout"}, new int[]{5, 6},
                new int[]{R.layout.ng_ue_loading_layout, R.layout.ng_list_empty_layout});
    }
    /**
     * Null: no untagged view is looked up by id, so every slot is filled from the tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout specsEditBox;
    @NonNull
    public final DishSearchEditBox dishSearchView;
    @NonNull
    public final RecyclerView rvTaxRate;
    @NonNull
    public final TextView dishEmptyText;
    @NonNull
    public final NgUeLoadingLayoutBinding loading;
    @NonNull
    public final DishSearchEditBox searchBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final NgListEmptyLayoutBinding emptyLayout;
    @NonNull
    public final TextView addButton;

    @Nullable
    protected DishParameterListener mPage;
    @Nullable
    protected DishParameterListener mListener;

    /**
     * Starts at -1, with every bit set, so a fresh binding counts as pending until the first pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDishSpecsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the eight slots before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 observable fields, so nothing ever calls onFieldChange.
     */
    private FragmentDishSpecsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.specsEditBox = (LinearLayout) bindings[1];
        this.dishSearchView = (DishSearchEditBox) bindings[2];
        this.rvTaxRate = (RecyclerView) bindings[3];
        this.dishEmptyText = (TextView) bindings[4];
        this.loading = (NgUeLoadingLayoutBinding) bindings[5];
        this.searchBox = this.dishSearchView;
        this.recyclerView = this.rvTaxRate;
        this.errorView = this.dishEmptyText;
        this.emptyLayout = (NgListEmptyLayoutBinding) bindings[6];
        this.addButton = (TextView) bindings[7];
        // Clears the tags that mapBindings read. Only slots 0 to 4 hold views here; 5 and 6 are
        // bindings and can't be cast to View, so the add button in slot 7 has its tag cleared
        // separately.
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.addButton.setTag(null);
        // Reads mListener at click time, so a listener set after construction is used without
        // re-registering, and a click with no listener set does nothing.
        this.addButton.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onAddClick(view);
            }
        });
        // Registers both included bindings as children of this one.
        setContainedBinding(this.loading);
        setContainedBinding(this.emptyLayout);
        // Tags root with this binding so that DataBindingUtil.getBinding on root returns it.
        setRootTag(root);
        // Schedules the first pass; until it runs, the add button shows whatever the layout gave
        // it.
        invalidateAll();
    }

    @NonNull
    public static FragmentDishSpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_dish_specs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDishSpecsBinding bind(@NonNull View view) {
        return (FragmentDishSpecsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dish_specs);
    }

    /**
     * Only stores the value, with no dirty bit and no rebind, since executeBindings never reads
     * mPage.
     */
    public void setPage(@Nullable DishParameterListener page) {
        this.mPage = page;
    }

    @Nullable
    public DishParameterListener getPage() {
        return mPage;
    }

    /**
     * The field is written before the bit is raised, so the pass that requestRebind schedules sees
     * the new listener. Setting null hides the add button on that pass.
     */
    public void setListener(@Nullable DishParameterListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public DishParameterListener getListener() {
        return mListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the two included bindings, so their next pass runs together with this
        // one.
        loading.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own bit first, under the lock; if that is clear, pending work in either
        // included binding still counts.
        return loading.hasPendingBindings() || emptyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so page and listener can only be set through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before any view is touched, so a setListener call arriving mid-pass raises
            // the bit again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        // With no listener the title is empty, and a listener may also return null; both cases
        // hide the button below. Any title of one or more characters becomes the button's text and
        // makes it visible.
        String addTitle = mListener == null ? "" : mListener.getAddTitle();
        addButton.setText(addTitle);
        addButton.setVisibility(addTitle == null || addTitle.isEmpty() ? View.GONE : View.VISIBLE);
        // The included bindings run after this binding's own views are set.
        executeBindingsOn(loading);
        executeBindingsOn(emptyLayout);
    }
}
