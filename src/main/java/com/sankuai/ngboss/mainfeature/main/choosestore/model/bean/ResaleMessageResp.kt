package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

/**
 * The notice shown when a store may not be entered; mainBody is its text.
 */
data class ResaleMessageResp(var mainBody: String?)
