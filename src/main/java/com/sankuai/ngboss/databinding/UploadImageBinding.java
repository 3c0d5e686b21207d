/*
 * Base binding for the batch image upload screen. It exposes the dish RecyclerView, the bottom bar
 * and the upload-all button, and carries the fragment that the layout's expressions call back
 * into. A subclass implements setFragment, and getFragment reads the stored field. inflate and
 * bind both go through the default binding component for
 * ng_dish_menu_batch_upload_image_list_fragment.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage.UploadImageFragment;

/**
 * Binding of ng_dish_menu_batch_upload_image_list_fragment, the batch image upload: the dish list
 * and, at the bottom, the upload-all button.
 */
public abstract class UploadImageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDishes;
    @NonNull
    public final View bottomLayout;
    @NonNull
    public final TextView btnUploadAll;

    /**
     * Null until a subclass's setFragment stores it; getFragment returns whatever is there.
     */
    @Nullable
    protected UploadImageFragment mFragment;

    protected UploadImageBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvDishes, View bottomLayout, TextView btnUploadAll) {
        super(bindingComponent, root, localFieldCount);
        this.rvDishes = rvDishes;
        this.bottomLayout = bottomLayout;
        this.btnUploadAll = btnUploadAll;
    }

    public abstract void setFragment(@Nullable UploadImageFragment fragment);

    @Nullable
    public UploadImageFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static UploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_upload_image_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The default component's mapper picks the binding class from the view's layout tag. The cast
     * fails if the view was inflated from another layout.
     */
    @NonNull
    public static UploadImageBinding bind(@NonNull View view) {
        return (UploadImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_upload_image_list_fragment);
    }
}
