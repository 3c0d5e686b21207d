/*
 * Adds an A/B test value to an HTML URL and uses the new URL only when the offline center holds a
 * resource for it; otherwise the original URL is returned. For example, with value b,
 * a/index.html?x=1 becomes a/index-b.html?x=1.
 */
package com.sankuai.ngboss

import android.net.Uri
import com.dianping.titans.offline.OfflineCenter
import com.sankuai.ngboss.baselibrary.abtest.ABTestManager
import com.sankuai.titans.UriKit

object HtmlUrlResolver {

    // 为html地址追加AB实验后缀，存在对应离线资源时使用新地址
    fun resolveUrl(url: String?): String? {
        val newUrl = appendAbTestSuffix(url)
        return if (hasOfflineResource(newUrl)) newUrl else url
    }

    private fun appendAbTestSuffix(url: String?): String? {
        // With no test value the URL is returned unchanged, and null stays null.
        val ab = ABTestManager.getInstance().abTestValue ?: return url ?: return null

        return if (url?.contains(".html") == true) {
            val split = url.split(".html")
            // Exactly one ".html" gives two parts: a.html splits to "a" and "", giving a-b.html.
            // URLs with more than one ".html" stay unchanged.
            if (split.size == 2) {
                "${split[0]}-$ab.html${split[1]}"
            } else {
                if (split.size == 1) "${split[0]}-$ab.html" else url
            }
        } else url
    }

    /**
     * 是否有离线资源
     * @return true 表示有离线资源
     * return false 表示没有离线资源
     */
    private fun hasOfflineResource(url: String?): Boolean {
        url?.let {
            val uri = Uri.parse(it)
            // The offline lookup key is the basic URL string that UriKit builds from the parsed
            // URI; a null URL is treated as having no resource.
            val resourceName = UriKit.pureBasicURLString(uri)
            OfflineCenter.getInstance().getOfflineResouce(resourceName)?.let {
                return true
            }
        }
        return false
    }
}
