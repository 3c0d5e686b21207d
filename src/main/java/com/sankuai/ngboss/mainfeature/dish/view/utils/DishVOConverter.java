package com.sankuai.ngboss.mainfeature.dish.view.utils;

import com.sankuai.ngboss.mainfeature.dish.model.DishMenuDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SubCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryTitleVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the categories and dishes of a combined dish query into the rows of a dish menu: a header
 * per category (none for a category without an id) and its dishes, each tagged with the category
 * it is listed under.
 */
public final class DishVOConverter {

    private DishVOConverter() {
    }

    public static DishCategoryTitleVO toCategoryTitle(CategoryTO category) {
        if (category == null || category.id == null) {
            return null;
        }
        return new DishCategoryTitleVO(category.id, category.name);
    }

    public static DishCategoryTitleVO toSubCategoryTitle(SubCategoryTO subCategory) {
        if (subCategory == null || subCategory.id == null) {
            return null;
        }
        return new DishCategoryTitleVO(subCategory.id, subCategory.name);
    }

    /**
     * A copy of the dishes, each given the category id; null gives an empty list. The data source
     * is the menu's query, which already chose these dishes.
     */
    public static ArrayList<DishItemVO> toDishItems(long categoryId, List<DishItemVO> spus, DishMenuDataSource dataSource) {
        ArrayList<DishItemVO> items = new ArrayList<>();
        if (spus == null) {
            return items;
        }
        for (DishItemVO spu : spus) {
            if (spu == null) {
                continue;
            }
            spu.categoryId = categoryId;
            items.add(spu);
        }
        return items;
    }
}
