package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;

import java.util.List;

import lombok.Data;

/**
 * A cooking method with the dishes that use it: one row per dish, each repeating the method.
 */
@Data
public class DishMethodDetailTO {
    private List<MethodDetail> list;

    @Data
    public static class MethodDetail {
        private long spuId;
        private String spuName;
        private int operations;
        private FieldControlDetails fieldControl;
        private Integer publishType;
        private Long brandId;
        private Long categoryId;
        private String categoryName;
        private long methodId;
        private String methodName;
        private int flexiblePriceType;
        private long flexiblePriceValue;
    }
}
