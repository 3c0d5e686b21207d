package com.sankuai.ngboss.mainfeature.main.model

/**
 * The home page's advertisement, as HomeViewModel holds it.
 */
class AdBean
