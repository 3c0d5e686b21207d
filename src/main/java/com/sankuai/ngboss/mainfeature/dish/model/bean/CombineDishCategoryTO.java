package com.sankuai.ngboss.mainfeature.dish.model.bean;

import java.util.List;

/**
 * The dish menu as the server answers a combined dish query: the categories with their dishes.
 */
public class CombineDishCategoryTO {
    public List<CategoryTO> categories;
}
