/*
 * Stores the raw business-config string in SpHelper under a fixed key, without parsing or checking
 * it.
 */
package com.sankuai.ngboss.baselibrary.utils

object BusinessConfigStore {

    fun saveBusinessConfig(result: String) {
        SpHelper.getInstance().putString("erpbosspro_common_business_config", result)
    }
}
