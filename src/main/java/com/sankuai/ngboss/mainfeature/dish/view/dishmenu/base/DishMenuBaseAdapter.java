package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

/**
 * The dish column of the pickers. Rows answer getItemId with their binder's id (headers -1), which
 * the selecting adapters key their selection by.
 */
public class DishMenuBaseAdapter extends DishMenuAdapter {
}
