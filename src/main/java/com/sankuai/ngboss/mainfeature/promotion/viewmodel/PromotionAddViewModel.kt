package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel

/**
 * The view model of the promotion type list: the list is built locally, so it only carries the
 * page's toast, loading and navigation events.
 */
class PromotionAddViewModel : BaseViewModel()
