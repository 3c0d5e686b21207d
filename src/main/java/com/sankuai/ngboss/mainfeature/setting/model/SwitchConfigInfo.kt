/*
 * Builds request bodies for switch config updates. Each body pairs a configKey with a list of
 * items whose value is "1" or "2". A switch item maps on to "1" and off to "2". A mode item maps
 * MODE_EXPEDIENCE to "1" and any other mode to "2". The two-item factories differ in which item
 * takes the caller's itemKey.
 */
package com.sankuai.ngboss.mainfeature.setting.model

import com.sankuai.ngboss.baselibrary.utils.StringUtils

/**
 * 配置信息-请求
 *
 */
data class SwitchConfigInfo(
    var configKey: String,
    var configItemInfoList: MutableList<SwitchConfigItemInfo>
) {

    companion object {
        /**
         * 仅包含单个配置项时使用
         */
        fun create(configKey: String, itemKey: String, on: Boolean): SwitchConfigInfo {
            // The list is mutable, so more items can be appended after creation.
            return SwitchConfigInfo(configKey, mutableListOf(newConfigItem(itemKey, on)))
        }

        /**
         * 有2个配置项时用此方法:模式选项及有效期设置开关
         */
        fun createValidity(configKey: String, itemKey: String, on: Boolean, selectMode: String): SwitchConfigInfo {
            // The mode item comes first and the validity switch second, the reverse of
            // createWithMode.
            val list: MutableList<SwitchConfigItemInfo> = mutableListOf(newModeConfigItem(itemKey, selectMode))
            // Here the caller's itemKey names the mode item, and the switch item's key is always
            // VALIDITY_SETTING.
            list.add(newConfigItem(ConfigKey.VALIDITY_SETTING.itemKey, on))
            return SwitchConfigInfo(configKey, list)
        }

        /**
         * 有2个配置项时用此方法:开关选项及有效期模式选项
         */
        fun createWithMode(configKey: String, itemKey: String, on: Boolean, selectMode: String): SwitchConfigInfo {
            val list: MutableList<SwitchConfigItemInfo> = mutableListOf(newConfigItem(itemKey, on))
            // Here the caller's itemKey names the switch item, and the mode item's key is always
            // VALIDITY_MODE_SWITCH.
            list.add(newModeConfigItem(ConfigKey.VALIDITY_MODE_SWITCH.itemKey, selectMode))
            return SwitchConfigInfo(configKey, list)
        }

        fun newConfigItem(itemKey: String, on: Boolean): SwitchConfigItemInfo {
            // For example, newConfigItem(k, false) gives SwitchConfigItemInfo(k, "2").
            return SwitchConfigItemInfo(itemKey, if (on) "1" else "2")
        }

        /**
         * 选中模式为MODE_EXPEDIENCE时取"1",否则取"2"
         */
        fun newModeConfigItem(itemKey: String, selectMode: String): SwitchConfigItemInfo {
            return SwitchConfigItemInfo(itemKey, if (StringUtils.contentEquals(selectMode, ValidityMode.MODE_EXPEDIENCE.getMode())) "1" else "2")
        }
    }

}
