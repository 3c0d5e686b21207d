package com.sankuai.ngboss.mainfeature.dish.batch.view.changecategory;

import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.update.lib.CategoryPickerPage;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;

/**
 * The dish category picker (CategoryPickerPage) as the batch and banquet pages open it: the current
 * category comes checked, and the chosen one comes back through setOnCategoryChosen.
 */
public class ChangeCategoryFragment extends CategoryPickerPage {

    public void setCategoryId(Long categoryId) {
        setSelectedCategoryId(categoryId);
    }

    public void setOnCategoryChosen(ConfirmCallback<DishCategoryTO> callback) {
        setConfirmCallback(callback);
    }
}
