package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import java.util.List;

/**
 * A dish spec as the spec page saves it: its name, its id (none for a new one), the dishes linked
 * to it with their prices, and the remind flag (1 checks combo conflicts first, 2 saves as given).
 */
public class DishSpecsHandleTO {
    private Long specId;
    private String name;
    private int remindFlag;
    private List<SpuItem> spuList;

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemindFlag(int remindFlag) {
        this.remindFlag = remindFlag;
    }

    public void setSpuList(List<SpuItem> spuList) {
        this.spuList = spuList;
    }
}
