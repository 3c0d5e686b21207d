package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;

/**
 * A first-level dish category as the server sends it: id, name and its second-level categories;
 * in the dish menu also its own dishes (spus) when it has no sub-categories.
 */
public class CategoryTO {
    public Long id;
    public String name;
    public List<SubCategoryTO> subCategories;
    public boolean hasSubCategory;
    public List<DishItemVO> spus;

    public List<DishItemVO> getSpus() {
        return spus;
    }
}
