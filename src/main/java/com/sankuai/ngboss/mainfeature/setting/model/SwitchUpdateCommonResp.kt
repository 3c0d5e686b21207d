/*
 * Wraps the results of a switch config update and finds one item's result by its key.
 */
package com.sankuai.ngboss.mainfeature.setting.model

import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils

data class SwitchUpdateCommonResp(
        var configKey: String,
        var checkConfigItemResults: List<ConfigItemResult>
) {

    /**
     * 根据itemKey查找对应的配置项结果
     */
    fun getSwitchItemResult(itemKey: String): ConfigItemResult? {
        // An empty list or an empty key gives null; when keys repeat, the first match wins.
        return if (CollectionUtils.isEmpty(checkConfigItemResults) || StringUtils.isEmpty(itemKey)) {
            null
        } else checkConfigItemResults.firstOrNull { it.itemKey == itemKey }
    }
}
