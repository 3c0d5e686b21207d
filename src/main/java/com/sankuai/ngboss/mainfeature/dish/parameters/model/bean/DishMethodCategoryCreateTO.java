package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import lombok.Data;

/**
 * The id of a parameter group just created.
 */
@Data
public class DishMethodCategoryCreateTO {
    private Long id;
}
