package com.sankuai.ngboss.mainfeature.dish.model;

/**
 * The dish data source with every default: the default query, whole dishes, nothing filtered or
 * selected. Pages subclass it to change a setting or two.
 */
public class DefaultDishModel implements DishDataSource {
}
