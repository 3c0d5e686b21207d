package com.sankuai.ngboss.mainfeature.main.home.model.to.typenum

/**
 * Codes run 0 to 4 in declaration order, so each code equals its ordinal.
 */
enum class ServiceStatus(val code: Int) {
    NOT_OPEN(0), //未开通
    WAIT_OPEN(1), // 待开通
    SERVICING(2), // 服务中
    END(3), // 已终止
    CANCELED(4)// 已取消
}
