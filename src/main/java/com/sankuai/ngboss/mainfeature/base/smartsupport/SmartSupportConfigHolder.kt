package com.sankuai.ngboss.mainfeature.base.smartsupport

import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils

class SmartSupportConfigHolder {

    companion object {
        private const val SMART_SUPPORT_CONFIG = "smart_support_config_all"

        private var sConfig: SmartSupportConfig? = null

        /**
         * 缓存配置
         *
         * @param censorConfig 配置
         */
        fun saveConfig(censorConfig: String) {
            // The raw string is persisted only when it is non-empty and parses; unparseable input leaves sConfig
            // null, so the next getConfig reparses from storage.
            sConfig = parseConfig(censorConfig)
            if (sConfig != null && !StringUtils.isEmpty(censorConfig)) {
                SpHelper
                    .getInstance()
                    .putString(SMART_SUPPORT_CONFIG, censorConfig)
            }
        }

        /**
         * 获取配置
         *
         * @return 保存的配置
         */
        fun getConfig(): SmartSupportConfig? {
            if (sConfig == null) {
                // Loaded lazily from storage; a null result is retried on every call.
                sConfig = parseConfig(null)
            }
            return sConfig
        }

        /**
         * 解析配置
         *
         * @param appConfig 配置内容
         * @return 解析成的配置
         */
        private fun parseConfig(appConfig: String?): SmartSupportConfig? {
            // A null or empty argument falls back to the stored JSON.
            val config = if (StringUtils.isEmpty(appConfig)) {
                SpHelper
                    .getInstance()
                    .getString(SMART_SUPPORT_CONFIG)
            } else {
                appConfig
            }
            return try {
                JsonUtils.fromJson(config, SmartSupportConfig::class.java)
            } catch (e: Exception) {
                // A parse failure is logged and yields null instead of throwing.
                ELog.error("smartSupportConfig", "bad smartSupportConfig data: $config")
                null
            }
        }
    }
}
