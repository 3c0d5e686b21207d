/*
 * Plain view holder for the dish library layout, with no data binding runtime. The constructor
 * finds every view once by id and wraps the included dish menu in its own DishMenuBinding. inflate
 * is the only way to build one, and getRoot gives the view to place on screen. The caller drives
 * the filter, refresh, state and bottom buttons through the public fields.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * View binding of fragment_dish_list, the dish library: the filter bar, the dish menu under pull to
 * refresh, the empty or error state with its reload button, and the batch, record and category
 * buttons.
 */
public final class FragmentDishListBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View filterBar;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView resetFilter;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * This is a binding, not a view, so the menu's inner views are reached through it.
     */
    @NonNull
    public final DishMenuBinding dishMenu;
    @NonNull
    public final View stateLayout;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final TextView stateText;
    @NonNull
    public final TextView reloadButton;
    @NonNull
    public final TextView batchSetting;
    @NonNull
    public final TextView dishRecord;
    @NonNull
    public final TextView categoryManage;

    private FragmentDishListBinding(@NonNull View rootView) {
        this.rootView = rootView;
        filterBar = rootView.findViewById(R.id.filter_bar);
        filterText = rootView.findViewById(R.id.filter_text);
        resetFilter = rootView.findViewById(R.id.reset_filter);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // The view found under the include's id is passed to DishMenuBinding.bind, so the nested
        // binding is made from that view.
        dishMenu = DishMenuBinding.bind(rootView.findViewById(R.id.dish_menu));
        stateLayout = rootView.findViewById(R.id.state_layout);
        stateImage = rootView.findViewById(R.id.state_image);
        stateText = rootView.findViewById(R.id.state_text);
        reloadButton = rootView.findViewById(R.id.reload_button);
        batchSetting = rootView.findViewById(R.id.batch_setting);
        dishRecord = rootView.findViewById(R.id.dish_record);
        categoryManage = rootView.findViewById(R.id.category_manage);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDishListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so root is the layout's own root rather than parent. It is
        // then added to parent only when asked and when parent is non-null.
        View root = inflater.inflate(R.layout.fragment_dish_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The constructor is private, so this is the single way to get an instance.
        return new FragmentDishListBinding(root);
    }
}
