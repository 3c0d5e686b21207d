package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import lombok.Data;

/**
 * A cooking method to delete, with its group.
 */
@Data
public class DeleteDishMethodTO {
    private long methodGroupId;
    private String methodGroupName;
    private long methodId;
    private String methodName;
}
