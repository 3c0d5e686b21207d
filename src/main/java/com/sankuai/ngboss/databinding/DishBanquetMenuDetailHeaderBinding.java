/*
 * Binds the ng_dish_banquet_menu_detail_header layout and exposes five text views through public
 * final fields. A static table maps each view id to a slot from 1 to 5. mapBindings then returns a
 * six-slot array with the root at index 0, and the constructor copies slots 1 to 5 into the fields
 * in the same order. After tagging the root the binding is marked dirty. executeBindings clears
 * that flag without writing any text, so the views' contents come from outside this class.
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
 * Binds ng_dish_banquet_menu_detail_header: the read-only banquet menu's name, price, category, sale status and dish count.
 */
public class DishBanquetMenuDetailHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads; changing one without the
        // other puts the wrong view in a field.
        sViewsWithIds.put(R.id.ng_banquet_detail_name, 1);
        sViewsWithIds.put(R.id.ng_banquet_detail_price, 2);
        sViewsWithIds.put(R.id.ng_banquet_detail_category, 3);
        sViewsWithIds.put(R.id.ng_banquet_detail_status, 4);
        sViewsWithIds.put(R.id.ng_banquet_detail_sku_size, 5);
    }

    public final TextView nameText;
    public final TextView priceText;
    public final TextView categoryText;
    public final TextView statusText;
    public final TextView skuSizeText;

    private long mDirtyFlags = -1L;

    public DishBanquetMenuDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DishBanquetMenuDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast assumes that id is a TextView in the layout.
        nameText = (TextView) bindings[1];
        priceText = (TextView) bindings[2];
        categoryText = (TextView) bindings[3];
        statusText = (TextView) bindings[4];
        skuSizeText = (TextView) bindings[5];
        setRootTag(root);
        // Runs after every field is assigned and the root is tagged, so the first scheduled pass
        // sees a complete binding.
        invalidateAll();
    }

    @NonNull
    public static DishBanquetMenuDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_banquet_menu_detail_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishBanquetMenuDetailHeaderBinding bind(@NonNull View view) {
        return (DishBanquetMenuDetailHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_banquet_menu_detail_header);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock once the dirty bit is set.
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

        // No variable ids exist for this layout, so nothing is ever set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The text views keep whatever values were last set on them.
            mDirtyFlags = 0;
        }
    }
}
