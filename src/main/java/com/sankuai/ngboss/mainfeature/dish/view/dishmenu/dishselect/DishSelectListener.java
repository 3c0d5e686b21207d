package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;

/**
 * Told which dishes a dish picker confirmed.
 */
public interface DishSelectListener {
    void onDishSelected(List<DishItemVO> dishItemVOs);
}
