package com.sankuai.ngboss.mainfeature.dish.parameters;

import android.view.View;

/**
 * The sort and add actions under a dish-parameter list; an empty text hides its action.
 */
public interface DishParameterListener {

    String getSortText();

    String getAddText();

    void onSortClick(View view);

    void onAddClick(View view);
}
