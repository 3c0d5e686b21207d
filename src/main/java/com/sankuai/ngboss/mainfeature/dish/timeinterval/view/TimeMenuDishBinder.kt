package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

/**
 * The dish rows of a time menu's detail list: the menu form's dish row binder.
 */
typealias TimeMenuDishBinder = TimeDetailDishItemViewBinder
