/*
 * Supplies ComboSortPage with the list key, the layout, the title and the row label for sorting
 * combo groups.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;

/**
 * Sorts a combo's groups ("combo_group_list").
 */
public class ComboGroupListFragment extends ComboSortPage<DishComboGroupTO> {

    @Override
    protected String getListKey() {
        // Changing this string changes the key that ComboSortPage gets for this list.
        return "combo_group_list";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ng_dish_combo_group_sort_fragment;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.ng_dish_combo_group_sort);
    }

    @Override
    protected String getItemName(DishComboGroupTO item) {
        // Each row is labelled with the group's name as stored in the TO.
        return item.getName();
    }
}
