package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.os.Bundle;

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;

/**
 * Shows the editor a group detail page opens, as its extras' "code" says: a cooking-method group's
 * name, a cooking method, a side group's name, a side, or the sort of a group's methods or sides.
 * The editor gets the extras as arguments.
 */
public class DishParamsCategoryManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        DishPageCode code = DishPageCode.fromCode(extras.getInt("code"));
        switch (code) {
            case DISH_METHOD_CATEGORY_MANAGER:
                startPage(DishMethodDetailFragment.class, extras);
                break;
            case DISH_METHOD_MANAGER:
                startPage(DishMethodManagerFragment.class, extras);
                break;
            case DISH_SIDE_EDIT:
                startPage(DishSideCategoryEditFragment.class, extras);
                break;
            case DISH_SIDE_LABEL_EDIT:
                startPage(DishSideCreateOrEditFragment.class, extras);
                break;
            default:
                startPage(DishParamSortFragment.class, extras);
                break;
        }
    }
}
