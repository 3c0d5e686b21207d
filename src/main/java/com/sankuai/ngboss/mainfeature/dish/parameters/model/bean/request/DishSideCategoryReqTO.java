package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import lombok.Data;

/**
 * A side group to create (no id), rename or delete.
 */
@Data
public class DishSideCategoryReqTO {
    private Long categoryId;
    private String name;
}
