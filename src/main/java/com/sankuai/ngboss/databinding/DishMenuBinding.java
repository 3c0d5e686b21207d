/*
 * Plain view binding for the dish menu layout: inflate builds the view tree detached and
 * optionally adds it to the parent, while bind looks up the category list and the dish recycler by
 * id once, at construction. menuView and rootView are the same view.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.sankuai.ngboss.R;

/**
 * View binding of ng_dish_menu_view (no variables): the category column and the dish column of a
 * dish menu.
 */
public final class DishMenuBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ExpandableListView ngCategory;
    @NonNull
    public final RecyclerView ngDishList;
    /** The whole menu: both columns. */
    @NonNull
    public final View menuView;

    private DishMenuBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ngCategory = rootView.findViewById(R.id.ng_category);
        ngDishList = rootView.findViewById(R.id.ng_dish_list);
        menuView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DishMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes the returned root the layout's
        // own root rather than the parent; with a null parent nothing is added.
        View root = inflater.inflate(R.layout.ng_dish_menu_view, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DishMenuBinding bind(@NonNull View rootView) {
        return new DishMenuBinding(rootView);
    }
}
