/*
 * Supplies ComboSortPage with what it needs to reorder a combo group's dishes: the argument key
 * that holds the list, the layout, the title and each row's text, which is the sku name.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboSkuTO;

/**
 * Sorts the dishes of a combo group ("combo_group_sku_list").
 */
public class ComboSkuListPage extends ComboSortPage<DishComboSkuTO> {

    @Override
    protected String getListKey() {
        // Must match the key under which the opening page stores the DishComboSkuTO list; with any
        // other key the sort page keeps its empty default list and shows no rows.
        return "combo_group_sku_list";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ng_dish_combo_sku_sort_fragment;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.ng_dish_combo_sku_sort);
    }

    @Override
    protected String getItemName(DishComboSkuTO item) {
        return item.getSkuName();
    }
}
