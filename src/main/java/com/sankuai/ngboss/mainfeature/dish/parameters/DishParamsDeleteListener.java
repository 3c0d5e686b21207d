package com.sankuai.ngboss.mainfeature.dish.parameters;

import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;

/**
 * Told that the user removed a linked dish from a parameter page's list (at its bind-time
 * position).
 */
public interface DishParamsDeleteListener {
    void onlyDelSkuRelation(ParamsLinkDishVO dish, int position);

    /**
     * The same removal under the name the row binders call it.
     */
    default void onDelete(ParamsLinkDishVO dish, int position) {
        onlyDelSkuRelation(dish, position);
    }
}
