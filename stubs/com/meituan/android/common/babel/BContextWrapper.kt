/*
 * Stand-in for the log SDK's (babel) context holder: it hands out the application context that
 * the app's context holder keeps.
 */
package com.meituan.android.common.babel

import android.content.Context
import com.sankuai.ng.common.utils.ContextHolder

object BContextWrapper {

    @JvmStatic
    val context: Context?
        get() = ContextHolder.getContext()
}
