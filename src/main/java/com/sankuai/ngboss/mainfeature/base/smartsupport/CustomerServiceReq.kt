/*
 * Request body carrying a fixed app key and the merchant number, read from RuntimeEnv at each
 * construction.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

data class CustomerServiceReq(
    val appKey: String = "saasshouyinzhinengban_saasshouyinxunjieban_zhinengmenhu_SYQXBSHFWTYRK",
    val merchantNo: String = RuntimeEnv.getInstance().getMerchantNo(),
)
