package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.os.Bundle;

import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPageCode;

/**
 * Shows the detail page of a cooking-method group or a side group, as its extras' "code" says
 * (DISH_METHOD_DETAIL or DISH_SIDE_DETAIL); the page gets the extras (name, mId) as arguments.
 */
public class DishParamsCategoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        if (extras.getInt("code") == DishPageCode.DISH_SIDE_DETAIL.getCode()) {
            startPage(DishSideDetailFragment.class, extras);
        } else {
            startPage(DishMethodCategoryDetailFragment.class, extras);
        }
    }
}
