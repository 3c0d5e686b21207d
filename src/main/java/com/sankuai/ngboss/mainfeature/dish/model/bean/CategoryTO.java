package com.sankuai.ngboss.mainfeature.dish.model.bean;

import java.util.List;

/**
 * A first-level dish category as the server sends it: id, name and its second-level categories.
 */
public class CategoryTO {
    public Long id;
    public String name;
    public List<SubCategoryTO> subCategories;
}
