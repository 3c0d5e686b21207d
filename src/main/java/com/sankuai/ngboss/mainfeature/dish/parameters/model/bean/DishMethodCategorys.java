package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import java.util.List;

import lombok.Data;

/**
 * The cooking methods of the store, group by group.
 */
@Data
public class DishMethodCategorys {
    private List<DishMethodCategoryTO> items;
}
