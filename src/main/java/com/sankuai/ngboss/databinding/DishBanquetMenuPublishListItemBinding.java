/*
 * Binds the ng_dish_banquet_menu_publish_list_item layout, a row with three text views. A static
 * table maps each view id to slot 1, 2 or 3 of the four-slot array that mapBindings returns, with
 * the root at slot 0. The constructor casts those slots into timeText, contentText and statusText,
 * tags the root with this binding and marks the binding dirty. A pass then only resets that flag,
 * because no variables are bound.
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
import android.widget.TextView;
import com.sankuai.ngboss.R;

/**
 * Binds ng_dish_banquet_menu_publish_list_item: one dispatch record: when, what, to how many stores and its result.
 */
public class DishBanquetMenuPublishListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot given to each id must match the index the constructor casts from.
        sViewsWithIds.put(R.id.ng_banquet_publish_time, 1);
        sViewsWithIds.put(R.id.ng_banquet_publish_content, 2);
        sViewsWithIds.put(R.id.ng_banquet_publish_status, 3);
    }

    public final TextView timeText;
    public final TextView contentText;
    public final TextView statusText;

    private long mDirtyFlags = -1L;

    public DishBanquetMenuPublishListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DishBanquetMenuPublishListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast assumes that id is a TextView in this layout.
        timeText = (TextView) bindings[1];
        contentText = (TextView) bindings[2];
        statusText = (TextView) bindings[3];
        setRootTag(root);
        // Must follow setRootTag so the binding is fully registered before its first pass is
        // requested.
        invalidateAll();
    }

    @NonNull
    public static DishBanquetMenuPublishListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_menu_publish_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishBanquetMenuPublishListItemBinding bind(@NonNull View view) {
        return (DishBanquetMenuPublishListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_banquet_menu_publish_list_item);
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
            // Checked under the same lock that executeBindings takes, so a concurrent clear is
            // seen whole.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // No variable is declared, so nothing is ever set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The row's texts are not written during the pass.
            mDirtyFlags = 0;
        }
    }
}
