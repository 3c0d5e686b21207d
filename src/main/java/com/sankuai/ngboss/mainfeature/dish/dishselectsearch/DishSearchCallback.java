package com.sankuai.ngboss.mainfeature.dish.dishselectsearch;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

/**
 * What the dish search list asks of its page: to show a message, and, through ChangeListener,
 * to hear a dish selected or deselected.
 */
public interface DishSearchCallback {
    void showToast(String message);

    interface ChangeListener {
        void OnDishChange(DishItemVO dish, boolean selected);
    }
}
