package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

/**
 * Request body that opens a session of the login token in the chosen store.
 */
data class LoginValidateReq(var loginToken: String?, var merchantNo: String, var actionType: Int)

/**
 * The reply to LoginValidateReq: the session's login token.
 */
typealias LoginValidateResp = String
