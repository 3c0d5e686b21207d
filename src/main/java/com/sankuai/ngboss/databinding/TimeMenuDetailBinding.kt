package com.sankuai.ngboss.databinding

/**
 * The time menu detail page's binding (ng_dish_time_interval_menu_detail), under the name the page
 * uses.
 */
typealias TimeMenuDetailBinding = DishTimeIntervalMenuDetailBinding
