/*
 * Maps the views of the category manage layout to typed fields and groups the empty-state views
 * into an EmptyState holder. mapBindings fills a 19-slot array from the static id table. The
 * constructor casts slots 1 to 9 and 11 to 18 into fields, gives slot 11 to two fields and slot 18
 * to emptyButton and reloadButton, then tags the root and marks the binding dirty. No variable can
 * be set and a pass changes no view, so pages drive the list, the filter and the empty state
 * through these fields.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.R;

/**
 * Binds ng_dish_category_manage_fragment: a category group's expandable category list with pull-to-refresh, the source filter and its overlay, the no-display-category hint, an empty state, and the sort, batch, related-dish and add actions.
 */
public class DishCategoryManageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 and 11 to 18 are assigned. Slot 10 has no id, so index 10 of the mapped
        // array stays null and no field reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_category_manage_tabs, 1);
        sViewsWithIds.put(R.id.ng_category_filter_container, 2);
        sViewsWithIds.put(R.id.ng_category_filter_name, 3);
        sViewsWithIds.put(R.id.ng_category_filter_check, 4);
        sViewsWithIds.put(R.id.ng_category_no_related_hint, 5);
        sViewsWithIds.put(R.id.ng_category_no_related_text, 6);
        sViewsWithIds.put(R.id.ng_category_refresh, 7);
        sViewsWithIds.put(R.id.ng_category_list, 8);
        sViewsWithIds.put(R.id.ng_category_filter_overlay, 9);
        // The constructor reads slot 11 twice, once for each of the two fields that share this
        // view.
        sViewsWithIds.put(R.id.ng_category_rank, 11);
        sViewsWithIds.put(R.id.ng_category_batch, 12);
        sViewsWithIds.put(R.id.ng_category_related_item, 13);
        sViewsWithIds.put(R.id.ng_category_add, 14);
        sViewsWithIds.put(R.id.ng_category_empty, 15);
        sViewsWithIds.put(R.id.ng_category_empty_image, 16);
        sViewsWithIds.put(R.id.ng_category_empty_text, 17);
        sViewsWithIds.put(R.id.ng_category_empty_button, 18);
    }

    public final LinearLayout tabLayout;
    public final LinearLayout filterContainer;
    public final TextView filterNameText;
    public final CheckBox filterCheckBox;
    public final LinearLayout noRelatedHintView;
    public final TextView noRelatedTextView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ExpandableListView categoryListView;
    public final View filterOverlay;
    public final TextView rankTextView;
    public final TextView sortButton;
    public final TextView batchButton;
    public final TextView reportReleatedItemButton;
    public final Button addCategoryButton;
    public final LinearLayout emptyContainer;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final Button emptyButton;
    /** The empty-state views, as the page reads them. */
    public final EmptyState emptyState;
    /** The empty state's button reloads. */
    public final Button reloadButton;

    /**
     * The empty state: its container, image, text and button.
     */
    public static final class EmptyState {
        /**
         * Holds the same four view objects as the outer fields, not copies, so a change made
         * through either path reaches the same view.
         */
        public final LinearLayout emptyContainer;
        public final ImageView emptyImage;
        public final TextView emptyText;
        public final Button emptyButton;

        /**
         * Package-private, so only the enclosing binding builds it, after the four empty-state
         * views are cast.
         */
        EmptyState(LinearLayout emptyContainer, ImageView emptyImage, TextView emptyText, Button emptyButton) {
            this.emptyContainer = emptyContainer;
            this.emptyImage = emptyImage;
            this.emptyText = emptyText;
            this.emptyButton = emptyButton;
        }
    }

    /**
     * Starts as -1, so every bit reads dirty until the constructor's invalidateAll narrows it to a
     * single bit.
     */
    private long mDirtyFlags = -1L;

    public DishCategoryManageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0 plus ids numbered up to 18. The size must exceed the largest
        // slot number in the table, or mapping that view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DishCategoryManageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        tabLayout = (LinearLayout) bindings[1];
        filterContainer = (LinearLayout) bindings[2];
        filterNameText = (TextView) bindings[3];
        filterCheckBox = (CheckBox) bindings[4];
        noRelatedHintView = (LinearLayout) bindings[5];
        noRelatedTextView = (TextView) bindings[6];
        // The cast requires the layout to use the support library's SwipeRefreshLayout under this
        // id; any other class throws ClassCastException during construction.
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[7];
        categoryListView = (ExpandableListView) bindings[8];
        filterOverlay = (View) bindings[9];
        // The sort action and its icon text are one view.
        rankTextView = (TextView) bindings[11];
        sortButton = (TextView) bindings[11];
        batchButton = (TextView) bindings[12];
        reportReleatedItemButton = (TextView) bindings[13];
        addCategoryButton = (Button) bindings[14];
        emptyContainer = (LinearLayout) bindings[15];
        emptyImage = (ImageView) bindings[16];
        emptyText = (TextView) bindings[17];
        emptyButton = (Button) bindings[18];
        // Built only after the four empty-state fields are assigned, since it takes their values.
        emptyState = new EmptyState(emptyContainer, emptyImage, emptyText, emptyButton);
        // This is the same object as emptyButton and emptyState.emptyButton, so a click listener
        // set through one name replaces one set through another.
        reloadButton = emptyButton;
        // The root is tagged only after every field is set, and then invalidateAll requests the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DishCategoryManageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_category_manage_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishCategoryManageFragmentBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from ng_dish_category_manage_fragment, using the
        // default binding component.
        return (DishCategoryManageFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_category_manage_fragment);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled pass sees the binding as
            // dirty.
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

        // Rejects every variable id; false tells the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as the flag setters and readers, so hasPendingBindings reads
        // false only after a whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
