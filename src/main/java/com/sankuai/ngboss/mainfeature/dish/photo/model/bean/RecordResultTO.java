package com.sankuai.ngboss.mainfeature.dish.photo.model.bean;

/**
 * The server's answer to saving recognized dishes: how many dishes it added.
 */
public class RecordResultTO {
    private int addCount;

    public int getAddCount() {
        return addCount;
    }
}
