/*
 * Gives the batch side-dish update screen typed access to its list and its confirm button, plus a
 * slot for the fragment that owns them. Instances come from inflate, for a new tree, or bind, for
 * an existing view, and both use the default component. setFragment is left to a concrete
 * subclass. getFragment returns whatever that setter stored.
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
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.UpdateSideFragment;

/**
 * Binding of ng_dish_menu_batch_update_sides_fragment, the batch side-dish screen: the side list and the confirm button.
 */
public abstract class FragmentUpdateSideBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView confirmButton;

    /**
     * Null until setFragment stores a fragment.
     */
    @Nullable
    protected UpdateSideFragment mFragment;

    protected FragmentUpdateSideBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    public abstract void setFragment(@Nullable UpdateSideFragment fragment);

    @Nullable
    public UpdateSideFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentUpdateSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_menu_batch_update_sides_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUpdateSideBinding bind(@NonNull View view) {
        // Valid only for a view inflated from ng_dish_menu_batch_update_sides_fragment; the layout
        // id selects which binding is built.
        return (FragmentUpdateSideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_menu_batch_update_sides_fragment);
    }
}
