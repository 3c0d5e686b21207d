/*
 * Builds the banquet menu edit page's view holder by inflating the layout and looking views up by
 * id, without the data-binding library. inflate creates the root and passes it to the private
 * constructor. The constructor finds the dish list and save button and wraps the included header
 * view in its own binding. getRoot hands that root back for the page to show.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * View binding of ng_banquet_menu_edit, the banquet menu edit page: the header with the menu's
 * fields, the dish list and the save button. Its views show no LiveData, so the lifecycle owner is
 * only kept.
 */
public final class BanquetMenuEditBinding {
    @NonNull
    private final View rootView;
    /**
     * This is a separate binding whose lookups run only inside the view with id ng_banquet_header.
     */
    @NonNull
    public final BanquetMenuEditHeaderBinding header;
    @NonNull
    public final RecyclerView dishList;
    @NonNull
    public final TextView saveButton;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    /**
     * All lookups run once here; the fields keep these references afterwards.
     */
    private BanquetMenuEditBinding(@NonNull View rootView) {
        this.rootView = rootView;
        header = BanquetMenuEditHeaderBinding.bind(rootView.findViewById(R.id.ng_banquet_header));
        dishList = rootView.findViewById(R.id.dish_list);
        saveButton = rootView.findViewById(R.id.save_button);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Stored as given, with null accepted; no view here observes anything, so changing it has no
     * effect on the views.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    @NonNull
    public static BanquetMenuEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false so that inflate returns the layout's own root;
        // with true, LayoutInflater would return parent. Passing parent still lets the inflater
        // build layout params that suit it.
        View root = inflater.inflate(R.layout.ng_banquet_menu_edit, parent, false);
        // When parent is null, nothing is attached even if attachToParent is true; the binding is
        // still returned.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new BanquetMenuEditBinding(root);
    }
}
