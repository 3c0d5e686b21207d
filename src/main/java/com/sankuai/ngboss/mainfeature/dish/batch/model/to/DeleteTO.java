package com.sankuai.ngboss.mainfeature.dish.batch.model.to;

import java.util.List;

/**
 * Body of the batch delete: the dishes to delete.
 */
public class DeleteTO {
    private List<DishBatchItemTO> items;

    public DeleteTO(List<DishBatchItemTO> items) {
        this.items = items;
    }

    public List<DishBatchItemTO> getItems() {
        return items;
    }
}
