package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 二次售卖管控查询请求。
 */
class SecondResaleRequest(var type: Int = 0)
