package com.sankuai.ngboss.mainfeature.dish.timeinterval.view;

import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryRef;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * What the category picker (MultiCategorySelectFragment2) confirmed: the picked categories keyed by
 * their category type code (base, A, B).
 */
public interface ConflictListener {
    void onResult(LinkedHashMap<String, List<CategoryRef>> selected);
}
