/*
 * Looks up the store picker's views by id once, from an inflated fragment_choose_store root, and
 * hands them out as public final fields. Callers create an instance through inflate and show the
 * view from getRoot. No data binding runtime sits behind it, so nothing is ever rebound: the
 * caller sets text, list contents and visibility on the fields directly.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.CityFilterView;

/**
 * Views of fragment_choose_store, the store picker: the search box, the area filter bar with its
 * popup, and the store list. The layout binds no variables, so its views are found by id.
 */
public class FragmentChooseStoreBinding {
    /**
     * The view the inflater returned; every field below is searched for under it.
     */
    @NonNull
    private final View root;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearSearch;
    @NonNull
    public final View areaFilter;
    @NonNull
    public final TextView areaText;
    @NonNull
    public final ImageView areaArrowNormal;
    @NonNull
    public final ImageView areaArrowSelected;
    @NonNull
    public final ImageView areaArrowUp;
    @NonNull
    public final RecyclerView storeList;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View areaMask;
    @NonNull
    public final CityFilterView areaFilterView;

    /**
     * Private, so inflate is the only way in. Each lookup searches the root's subtree, so if an id
     * appears twice, the first match found is used.
     */
    private FragmentChooseStoreBinding(@NonNull View root) {
        this.root = root;
        searchInput = root.findViewById(R.id.search_input);
        clearSearch = root.findViewById(R.id.clear_search);
        areaFilter = root.findViewById(R.id.area_filter);
        areaText = root.findViewById(R.id.area_text);
        areaArrowNormal = root.findViewById(R.id.area_arrow_normal);
        areaArrowSelected = root.findViewById(R.id.area_arrow_selected);
        areaArrowUp = root.findViewById(R.id.area_arrow_up);
        storeList = root.findViewById(R.id.store_list);
        emptyView = root.findViewById(R.id.empty_view);
        areaMask = root.findViewById(R.id.area_mask);
        areaFilterView = root.findViewById(R.id.area_filter_view);
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChooseStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates fragment_choose_store using the caller's parent and attach flag, then wraps the
        // view the inflater returns.
        return new FragmentChooseStoreBinding(inflater.inflate(R.layout.fragment_choose_store, parent, attachToParent));
    }
}
