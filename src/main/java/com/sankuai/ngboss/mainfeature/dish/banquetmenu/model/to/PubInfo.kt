package com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to

/**
 * Who dispatched a banquet menu.
 */
class PubInfo(var operatorName: String? = null)
