package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import lombok.Data;

/**
 * One cooking method with its group, as the method list gives it; a group without methods comes
 * as one row with no method id.
 */
@Data
public class DishMethodCategoryTO {
    private Long methodGroupId;
    private String methodGroupName;
    private int groupOrgType;
    private Long methodId;
    private String methodName;
    private int orgType;
    private int flexiblePriceType;
    private long flexiblePriceValue;
    private int refGoodsCount;
    private int operations;
    private FieldControlDetails fieldControl;
}
