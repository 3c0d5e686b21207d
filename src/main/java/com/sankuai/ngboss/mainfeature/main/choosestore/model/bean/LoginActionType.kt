package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

/**
 * What a LoginValidateReq opens the session for.
 */
enum class LoginActionType(val value: Int) {
    LOGIN(1)
}
