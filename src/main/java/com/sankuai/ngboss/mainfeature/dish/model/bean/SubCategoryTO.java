package com.sankuai.ngboss.mainfeature.dish.model.bean;

import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;

/**
 * A second-level dish category: id and name; in the dish menu also its dishes (spus).
 */
public class SubCategoryTO {
    public Long id;
    public String name;
    public List<DishItemVO> spus;

    public List<DishItemVO> getSpus() {
        return spus;
    }
}
