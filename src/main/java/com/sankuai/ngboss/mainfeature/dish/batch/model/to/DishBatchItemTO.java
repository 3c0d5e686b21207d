package com.sankuai.ngboss.mainfeature.dish.batch.model.to;

/**
 * One dish of a batch operation: its spu id and its DishType code.
 */
public class DishBatchItemTO {
    private long id;
    private int type;

    public DishBatchItemTO(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
