package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

/**
 * The gap between two groups of the store list.
 */
public class DividerItemVO {
    private int type;

    public DividerItemVO(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
