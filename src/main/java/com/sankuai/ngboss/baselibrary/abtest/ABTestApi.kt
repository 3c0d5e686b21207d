package com.sankuai.ngboss.baselibrary.abtest

import com.sankuai.ng.common.network.UniqueKey

/**
 * 用于获取ab试验值接口
 */
@UniqueKey("ab_test")
interface ABTestApi {

}
