/*
 * Maps numeric login and merchant-account error codes to fixed message texts; only the code is
 * public, and each message stays private to its constant.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

enum class ErrorCode(val code: Int, private val message: String) {
    // 登录相关错误码
    LOGIN_TOKEN_INVALID(14101, "账号非法"),
    LOGIN_MERCHANT_INVALID(14102, "商户编号错误"),
    LOGIN_UNAUTHORIZED(14103, "商户编号和账号不匹配,请检查"),
    ACCOUNT_BANNED(14104, "账号已被禁用,请检查"),

    ACCOUNT_NOT_EXISTS(14002, "此账号没有关联任何收银商户"),
    NO_MERCHANTS_FOR_PLAT_LOGIN(14003, "没有此平台能够登录的商户"),

    // 集团/门店注销
    MERCHANT_FREEZE_ALL(14209, "该账号关联的集团/门店已注销。如有疑问，请联系服务热线: 400-000-0000")
}
