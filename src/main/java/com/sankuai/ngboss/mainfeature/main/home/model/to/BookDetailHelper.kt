package com.sankuai.ngboss.mainfeature.main.home.model.to

import com.sankuai.ngboss.mainfeature.knb.WebNavigator

/**
 * Where a marketing-reach banner leads: the service market's banner-jump page.
 */
object BookDetailHelper {

    @JvmStatic
    fun getRedirectUrl(): String = WebNavigator.buildRmsUrl(autoRenewalUrl)
}
