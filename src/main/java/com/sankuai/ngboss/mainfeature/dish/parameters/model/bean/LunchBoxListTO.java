package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean;

import java.util.List;

/**
 * The store's lunch boxes (餐盒), as the lunch box list answers them.
 */
public class LunchBoxListTO {
    private List<LunchBoxItem> items;

    public List<LunchBoxItem> getItems() {
        return items;
    }
}
