package com.sankuai.ngboss.mainfeature.dish.dishselect

import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMenuSelectViewModel

/**
 * The dish pickers' view model: the picker menu's (see DishMenuSelectViewModel), which the
 * picker pages extend.
 */
open class BaseDishSelectViewModelV2 : DishMenuSelectViewModel()
