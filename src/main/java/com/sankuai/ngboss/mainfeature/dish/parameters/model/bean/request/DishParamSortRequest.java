package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import java.util.List;

/**
 * A new order of one kind of dish parameter (unit, spec, tag, side, method, method group, side
 * group, lunch box), as ids first to last; categoryId names the group for methods and sides,
 * tagType the tag kind.
 */
public class DishParamSortRequest {
    public final String type;
    public final Long categoryId;
    public final Integer tagType;
    public final List<String> ids;

    public DishParamSortRequest(String type, Long categoryId, Integer tagType, List<String> ids) {
        this.type = type;
        this.categoryId = categoryId;
        this.tagType = tagType;
        this.ids = ids;
    }
}
