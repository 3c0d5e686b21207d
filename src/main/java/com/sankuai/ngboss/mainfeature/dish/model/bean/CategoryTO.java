package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;

/**
 * A first-level dish category as the server sends it: id, name, and either its second-level
 * categories (hasSubCategory) or its own dishes (spus).
 */
public class CategoryTO {
    public Long id;
    public String name;
    public boolean hasSubCategory;
    public List<SubCategoryTO> subCategories;
    public List<DishItemVO> spus;

    public List<DishItemVO> getSpus() {
        return spus;
    }
}
