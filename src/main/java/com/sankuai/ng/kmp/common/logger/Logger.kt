/*
 * Routes every level through print. An empty tag becomes "KMP_Logger". In a non-debug build, debug
 * messages go only to logcat at info level. Everything else is written to logcat at warn level,
 * whatever its level, and sent to Logan as type 3 with the stack trace appended.
 */
package com.sankuai.ng.kmp.common.logger

import android.text.TextUtils
import android.util.Log

import com.dianping.networklog.Logan
import com.sankuai.ng.common.info.AppInfo
import com.sankuai.ng.kmp.common.utils.safe

/**
 * 日志工具类
 */
object Logger {

    private val prefix = "KMP_"

    private val defaultTag = "${prefix}Logger"

    private val LOG_LEVEL_DEBUG = 1
    private val LOG_LEVEL_INFO = 2
    private val LOG_LEVEL_WARN = 3
    private val LOG_LEVEL_ERROR = 4

    fun d(tag: String, msg: String) {
        print(LOG_LEVEL_DEBUG, tag, msg, null)
    }

    fun i(tag: String, msg: String) {
        print(LOG_LEVEL_INFO, tag, msg, null)
    }

    fun w(tag: String, msg: String) {
        print(LOG_LEVEL_WARN, tag, msg, null)
    }

    fun e(tag: String, msg: String) {
        print(LOG_LEVEL_ERROR, tag, msg, null)
    }

    /**
     * The trace becomes the message and tr stays null, so Logan receives the trace in msg followed
     * by an empty trace string.
     */
    fun e(tag: String, thr: Throwable) {
        e(tag, thr.stackTraceToString())
    }

    private fun print(level: Int, tag: String, msg: String, tr: Throwable?) {
        // TextUtils.isEmpty treats "" as missing, so it falls back to the default tag.
        val logTag = if (TextUtils.isEmpty(tag)) {
            defaultTag
        } else {
            tag
        }


        // 非debug模式下，debug日志只输出到logcat，不上传logan
        if (!AppInfo.isDebug.safe() && level < LOG_LEVEL_INFO) {
            Log.i(logTag, msg, tr)
            return
        }

        // 显示日志
        Log.w(logTag, msg, tr)

        // 上传到logan
        Logan.w("${logTag},${msg}\t${Log.getStackTraceString(tr)}", 3)
    }

}
