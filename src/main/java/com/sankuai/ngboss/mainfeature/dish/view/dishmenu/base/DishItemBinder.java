package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base;

/**
 * The pickers' dish row (DishMenuSelectBinder) under the name the selecting binders extend.
 */
public class DishItemBinder extends DishMenuSelectBinder {
}
