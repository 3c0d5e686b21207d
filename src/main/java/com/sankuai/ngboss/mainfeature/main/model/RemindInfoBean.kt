package com.sankuai.ngboss.mainfeature.main.model

/**
 * The home page's reminder, as HomeViewModel holds it.
 */
class RemindInfoBean
