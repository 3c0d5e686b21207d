package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import lombok.Data;

/**
 * Which cooking methods to list: those of one method group, or all when no group is given.
 */
@Data
public class QueryDishMethodTO {
    private Long methodGroupId;
}
