/*
 * Wraps the setting fragment layout so its container for setting rows and its save button are
 * available as fields. The static table sends the container id to slot 1 and the button id to slot
 * 2. mapBindings fills a three-slot array, and the constructor casts those two slots. This class
 * adds no rows and sets no listener, and its binding passes change no view.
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
import android.widget.Button;
import android.widget.LinearLayout;
import com.sankuai.ngboss.R;

/**
 * Binds ng_dish_display_category_setting_fragment: one row per ordering endpoint and the save button.
 */
public class DishDisplayCategorySettingFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must stay in step with the bindings[1] cast to LinearLayout in the constructor.
        sViewsWithIds.put(R.id.ng_display_category_setting_items, 1);
        sViewsWithIds.put(R.id.ng_display_category_setting_save, 2);
    }

    public final LinearLayout settingItemLayout;
    public final Button btnSave;

    private long mDirtyFlags = -1L;

    public DishDisplayCategorySettingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at index 0, the row container at 1 and the save button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DishDisplayCategorySettingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // If the layout's view with this id is not a LinearLayout, the cast throws
        // ClassCastException at construction.
        settingItemLayout = (LinearLayout) bindings[1];
        // The same applies here: the view with the save id must be a Button.
        btnSave = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DishDisplayCategorySettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_display_category_setting_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishDisplayCategorySettingFragmentBinding bind(@NonNull View view) {
        return (DishDisplayCategorySettingFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_display_category_setting_fragment);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a pass; because nothing is bound, it only brings the flag back to zero.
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

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The container's children and the button state are left exactly as their holder set
            // them.
            mDirtyFlags = 0;
        }
    }
}
