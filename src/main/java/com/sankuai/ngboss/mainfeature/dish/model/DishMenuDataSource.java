package com.sankuai.ngboss.mainfeature.dish.model;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;

/**
 * What a dish menu loads: the combined dish query it sends (null sends the default query).
 */
public interface DishMenuDataSource {
    DishCombineRequestBean getRequestBean();
}
