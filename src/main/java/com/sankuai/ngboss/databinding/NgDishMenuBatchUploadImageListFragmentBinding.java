/*
 * Extends UploadImageBinding and hands it the dish list, bottom bar and upload-all button taken
 * from mapped slots 1 to 3. The constructor clears their tags, tags the root and calls
 * invalidateAll. Later passes through executeBindings only reset mDirtyFlags. setFragment fills
 * the inherited fragment field, while setVariable accepts nothing, so the fragment can be set only
 * through that setter.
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
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage.UploadImageFragment;

import com.sankuai.ngboss.R;

/**
 * Binds ng_dish_menu_batch_upload_image_list_fragment: rvDishes, bottomLayout and btnUploadAll are slots 1 to 3. Its
 * fragment is kept for the screen; no view expression reads it, so a pass only clears the dirty flag.
 */
public class NgDishMenuBatchUploadImageListFragmentBinding extends UploadImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public NgDishMenuBatchUploadImageListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 4 gives the root plus three views; the constructor below reads indexes 0 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NgDishMenuBatchUploadImageListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottomLayout is passed as a plain View; the list and button are cast to their widget
        // types, and a type mismatch throws ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags on the three exposed views, which were needed only to locate
        // them.
        this.rvDishes.setTag(null);
        this.bottomLayout.setTag(null);
        this.btnUploadAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable UploadImageFragment fragment) {
        // Stores without setting a dirty bit or requesting a rebind, because no bound expression
        // depends on the fragment.
        this.mFragment = fragment;
    }

    @NonNull
    public static NgDishMenuBatchUploadImageListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component and returns the binding for the new view
        // tree, attaching it to root only when attachToRoot is true.
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_upload_image_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgDishMenuBatchUploadImageListFragmentBinding bind(@NonNull View view) {
        // Builds the binding over an already inflated view of this layout, using the default
        // component.
        return (NgDishMenuBatchUploadImageListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_upload_image_list_fragment);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the runtime for a pass, which here only zeroes mDirtyFlags.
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
        // Returns false for every id. Callers must use setFragment to hand over the fragment.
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
