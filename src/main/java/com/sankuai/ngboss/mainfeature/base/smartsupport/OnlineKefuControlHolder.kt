/*
 * Decides whether to show the online customer-service icon from a JSON config kept in SpHelper
 * storage under online_kefu_config. saveConfig stores or removes that JSON and clears the
 * in-memory cache. shouldShowKefuIcon parses the stored JSON lazily and checks the current tenant
 * against the list it contains.
 */
package com.sankuai.ngboss.mainfeature.base.smartsupport

import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils

class OnlineKefuControlHolder {

    companion object {
        private var currentConfig: OnlineKefuControlTO? = null

        fun saveConfig(json: String?) {
            if (StringUtils.isEmpty(json)) {
                SpHelper.getInstance().remove("online_kefu_config")
                currentConfig = null
                return
            } else if (parseConfig(json) != null) {
                SpHelper.getInstance().putString("online_kefu_config", json)
                currentConfig = null
            }
        }

        fun shouldShowKefuIcon(): Boolean {
            // The config is read from storage and cached until saveConfig changes it. A null result means parsing is
            // tried again on the next call.
            if (currentConfig == null) {
                currentConfig = parseConfig(null)
            }
            val currentKefuConfig = currentConfig
            // The result is true only when the list exists and contains this tenant id; a missing
            // list or a failed parse gives false.
            if (currentKefuConfig != null &&
                currentKefuConfig.showKefuIconClose?.contains(RuntimeEnv.getInstance().tenantId) == true
            ) {
                return true
            }
            return false
        }

        private fun parseConfig(json: String?): OnlineKefuControlTO? {
            var fromJson: String? = json
            if (StringUtils.isEmpty(fromJson)) {
                fromJson = SpHelper.getInstance().getString("online_kefu_config")
            }
            try {
                return JsonUtils.fromJson(fromJson, OnlineKefuControlTO::class.java)
            } catch (e: Exception) {
                ELog.e("OnlineKefuControl", "OnlineKefuControl解析异常: $fromJson")
                return null
            }
        }
    }
}
