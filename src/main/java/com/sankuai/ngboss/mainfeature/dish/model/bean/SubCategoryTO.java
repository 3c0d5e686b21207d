package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * A second-level dish category: id and name.
 */
public class SubCategoryTO {
    public Long id;
    public String name;
}
