/*
 * Decides whether a URL is on the blacklist held in the h5_link_config JSON. The host is checked
 * loosely against one list, then the URL without its query string is checked exactly against a
 * second list.
 */
package com.sankuai.ngboss.baselibrary.utils

import com.sankuai.ngboss.Pattern
import com.sankuai.ngboss.baselibrary.log.ELog
import okhttp3.HttpUrl

class UrlCommonParamHelper private constructor() {
    companion object {
        val logTag = "UrlCommonParamControl"
        val configKey = "h5_link_config"

        fun isBlackListUrl(originUrl: HttpUrl, urlConfig: String): Boolean {
            // A literal "false" config disables the check entirely; any exception from
            // JsonUtils.fromJson on other text is not caught here.
            if (urlConfig == "false") {
                ELog.debug(logTag, "UrlCommonParamControl#isBlackListUrl urlConfig = null")
                return false
            }
            val enableConfig = JsonUtils.fromJson(urlConfig, UrlCommonParamControlTO::class.java)

            val host = originUrl.host()
            // Host check uses the loose mode: host "abc" matches a configured entry "xabcx".
            if (matchesUrlList(host, enableConfig.commonParamsHostBlack, false)) {
                return true
            }

            val endPoint = originUrl.toString()
            val httpParam = "\\?"
            var originUrlTarget = endPoint;
            // When Pattern.indexOf finds the escaped '?' pattern, everything before it is kept; -1
            // keeps the whole URL, fragment included.
            val endPointIndex = Pattern.indexOf(httpParam, endPoint)

            //尝试截断?
            if (endPointIndex != -1) {
               originUrlTarget = endPoint.substring(0, endPointIndex)
            }
            if (matchesUrlList(originUrlTarget, enableConfig.commonParamsBlack, true)) {
                return true
            }
            return false
        }

        private fun matchesUrlList(originUrlTarget: String, commonParamsBlack: List<String>, fullMatch: Boolean): Boolean {
            if (CollectionUtils.isEmpty(commonParamsBlack)) {
                return false
            }
            for (config in commonParamsBlack) {
                // Exact mode accepts a trailing slash: entry "s/p" matches target "s/p" or "s/p/",
                // but not "s/p/q".
                if (fullMatch && (originUrlTarget == config || originUrlTarget == config + "/")) {
                    return true
                }
                // Loose mode tests whether the configured entry contains the target, not the
                // reverse.
                if (!fullMatch && config.contains(originUrlTarget)) {
                    return true
                }
            }
            return false
        }
    }
}
