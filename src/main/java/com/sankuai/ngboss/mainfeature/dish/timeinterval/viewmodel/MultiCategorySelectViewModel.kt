package com.sankuai.ngboss.mainfeature.dish.timeinterval.viewmodel

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel

/**
 * The view model of the category pick and edit pages of a time-interval menu; their state lives in
 * the pages and their arguments.
 */
class MultiCategorySelectViewModel : BaseViewModel()
