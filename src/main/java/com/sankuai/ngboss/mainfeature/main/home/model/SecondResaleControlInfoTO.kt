package com.sankuai.ngboss.mainfeature.main.home.model

/**
 * 二次售卖管控信息：resaleResult 为 true 时按 mainBody / handleInstructions 提示。
 */
class SecondResaleControlInfoTO {
    var resaleResult: Boolean = false
    var mainBody: String? = null
    var handleInstructions: String? = null
}
