package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import java.util.List;

import lombok.Data;

/**
 * A cooking method as saved, or the dishes linked to a method group: the group, the method (none
 * when adding), how it changes the price (type 0: not at all) and by how much (fen), and the
 * dishes.
 */
@Data
public class MethodLinkDishTO {
    private long methodGroupId;
    private String methodGroupName;
    private Long methodId;
    private String methodName;
    private int priceType;
    private long priceValue;
    private List<SpuItem> spuList;
}
