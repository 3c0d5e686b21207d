package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The home page's popup state, as HomeViewModel holds it.
 */
class QueryPopupStatusResp
