/*
 * Instance wrapper around java.lang.String.format using the default locale.
 */
package com.sankuai.ng.kmp.common.utils

class KtStringUtils {
    fun format(format: String, vararg args: Any?): String {
        return java.lang.String.format(format, *args)
    }

}
