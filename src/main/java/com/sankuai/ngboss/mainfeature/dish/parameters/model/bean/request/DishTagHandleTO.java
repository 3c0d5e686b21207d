package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import java.util.List;

/**
 * A dish tag as the tag page saves it: its id (none for a new one), name, tag type and the dishes
 * linked to it.
 */
public class DishTagHandleTO {
    private Long id;
    private String name;
    private int attrType;
    private List<Long> goodsIds;

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAttrType(int attrType) {
        this.attrType = attrType;
    }

    public void setGoodsIds(List<Long> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
