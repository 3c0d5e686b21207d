/*
 * Wraps the inflated ng_display_category_entrance view as a binding with no variables, exposing
 * four text entries and the setting row. The public constructor lets mapBindings fill a six-slot
 * array, using slot 0 for the root and slots 1 to 5 from the id table built in the static block.
 * The private constructor casts each slot to its view type. A dirty flag starts set, and
 * invalidateAll resets it to one and schedules a pass. executeBindings only clears the flag, since
 * nothing is bound.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.R;

/**
 * Binds ng_display_category_entrance: the entries to the base categories, display categories A and B, and the endpoint setting with its summary.
 */
public class DisplayCategoryEntranceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot that view lands in, and the constructor reads slots by
        // these same numbers. A new entry needs its own slot, a matching cast and a larger count
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ng_display_category_manage_entry, 1);
        sViewsWithIds.put(R.id.ng_display_category_a_entry, 2);
        sViewsWithIds.put(R.id.ng_display_category_b_entry, 3);
        sViewsWithIds.put(R.id.ng_display_category_setting_entry, 4);
        sViewsWithIds.put(R.id.ng_display_category_endpoint_text, 5);
    }

    public final TextView manageEntry;
    public final TextView categoryAEntry;
    public final TextView categoryBEntry;
    public final LinearLayout settingEntry;
    public final TextView endpointText;

    private long mDirtyFlags = -1L;

    public DisplayCategoryEntranceBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the slot count, the root plus the five mapped views, and it must be larger than
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DisplayCategoryEntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        manageEntry = (TextView) bindings[1];
        categoryAEntry = (TextView) bindings[2];
        categoryBEntry = (TextView) bindings[3];
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException. The setting entry is a LinearLayout and the other four are
        // TextViews.
        settingEntry = (LinearLayout) bindings[4];
        endpointText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DisplayCategoryEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No generated mapper entry names this layout, so the binding is made here directly.
        View view = inflater.inflate(R.layout.ng_display_category_entrance, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DisplayCategoryEntranceBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the word.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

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
