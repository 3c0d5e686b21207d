package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;

/**
 * The pickers' selectable dish row (DishSelectItemBinder) under the name that tells which rows may
 * be chosen; the adapter consults it first.
 */
public class DishEnabledChecker extends DishSelectItemBinder {

    public DishEnabledChecker(DishSelectAdapter adapter, DishDataSource dishDataSource) {
        super(adapter, dishDataSource);
    }
}
