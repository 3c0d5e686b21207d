package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The home page's guide state, held by MainViewModel.homeGuide.
 */
class HomeGuideTO
