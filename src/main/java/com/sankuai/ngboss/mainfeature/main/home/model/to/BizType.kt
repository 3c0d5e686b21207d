package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 第三方外卖业务方，code 与外卖购买信息里的 bizType 对应。
 */
enum class BizType(val code: Int) {
    MTWM(1), // 美团外卖
    ELEME(2) // 饿了么
}
