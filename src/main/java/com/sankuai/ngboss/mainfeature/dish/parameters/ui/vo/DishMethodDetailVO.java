package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A cooking method as its editor shows it: name, price change, the category of its dishes, and
 * the dishes linked to it.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DishMethodDetailVO extends MethodLinkedSpuVO {
    private Long brandId;
    private Long categoryId;
    private String categoryName;
    private long methodId;
    private String methodName;
    private int flexiblePriceType;
    private long flexiblePriceValue;

    public void setLinkDishes(List<ParamsLinkDishVO> linkDishes) {
        setLinkedSpus(linkDishes);
    }
}
