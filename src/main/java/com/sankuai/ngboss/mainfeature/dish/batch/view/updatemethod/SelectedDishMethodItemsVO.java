package com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod;

import java.util.List;

/**
 * The methods a method picker hands back: the selected items.
 */
public class SelectedDishMethodItemsVO {
    private List<DishMethodCategorySelectVO> selectedItems;

    public List<DishMethodCategorySelectVO> getSelectedItems() {
        return selectedItems;
    }
}
