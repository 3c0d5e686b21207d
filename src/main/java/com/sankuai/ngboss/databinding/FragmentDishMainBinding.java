/*
 * Abstract data binding base for the dish management home layout. It holds the one list view and a
 * fragment variable whose setter a subclass implements. Instances come from inflate, or from bind
 * for an already inflated view.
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
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.view.main.DishMainFragment;

/**
 * Binding of ng_dish_main_fragment, the dish management home: the list of entry rows.
 */
public abstract class FragmentDishMainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Never assigned in this class; getFragment returns it as it stands, which is null until a
     * subclass stores a value.
     */
    @Nullable
    protected DishMainFragment mFragment;

    protected FragmentDishMainBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable DishMainFragment fragment);

    @Nullable
    public DishMainFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentDishMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the subclass mapped to ng_dish_main_fragment, so the result only
        // needs the base type.
        return inflateInternal(inflater, R.layout.ng_dish_main_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDishMainBinding bind(@NonNull View view) {
        // The cast is valid only for a view inflated from ng_dish_main_fragment.
        return (FragmentDishMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_main_fragment);
    }
}
