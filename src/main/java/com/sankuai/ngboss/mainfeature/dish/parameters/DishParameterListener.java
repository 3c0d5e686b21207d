package com.sankuai.ngboss.mainfeature.dish.parameters;

import android.view.View;

/**
 * The sort and add actions under a dish-parameter list; an empty text hides its action.
 */
public interface DishParameterListener {

    default String getSortText() {
        return "";
    }

    default String getAddText() {
        return "";
    }

    default void onSortClick(View view) {
    }

    default void onAddClick(View view) {
    }

    /** The texts of a searchable list page built on this listener; empty by default. */
    default String getEmptyHint() {
        return "";
    }

    default String getSearchHint() {
        return "";
    }

    default String getManagerHint() {
        return "";
    }

    default String getAddTitle() {
        return "";
    }

    default String getHint() {
        return "";
    }

    default String getSearchText() {
        return "";
    }
}
