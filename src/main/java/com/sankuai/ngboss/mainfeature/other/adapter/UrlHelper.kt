package com.sankuai.ngboss.mainfeature.other.adapter

/**
 * Adds a query ("key=value") to a URL, before its fragment.
 */
object UrlHelper {

    @JvmStatic
    fun appendQuery(url: String?, query: String): String {
        val base = url ?: ""
        val hash = base.indexOf('#')
        val head = if (hash >= 0) base.substring(0, hash) else base
        val tail = if (hash >= 0) base.substring(hash) else ""
        val separator = if (head.contains('?')) "&" else "?"
        return head + separator + query + tail
    }
}
