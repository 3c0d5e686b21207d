/*
 * Supplies the push library's configuration by overriding each PushConfig hook with fixed values
 * or helper objects. It provides a login checker, version config, user info, an Android message
 * store and a logger that forwards to ELog. Push is always enabled, debug is off and the executor
 * is null. Every getter builds a new instance on each call, so no state is shared between calls.
 */
package com.sankuai.ngboss.app.push

import android.text.TextUtils
import android.util.Log

import com.sankuai.ng.common.android.db.AndroidMessageStore
import com.sankuai.ng.common.push.PushLogger
import com.sankuai.ng.common.push.db.MessageStore
import com.sankuai.ngboss.baselibrary.log.ELog

import java.util.concurrent.Executor

/**
 * 推送服务配置提供者
 */
class PushConfigProvider : com.sankuai.ng.common.push.config.PushConfig() {
    override fun getLoginChecker(): com.sankuai.ng.common.push.config.LoginChecker {
        return LoginStatusChecker()
    }

    override fun getVersionConfig(): com.sankuai.ng.common.push.config.VersionConfig {
        return PushVersionConfig()
    }

    override fun isPushEnabled(): Boolean {
        return true
    }

    override fun getMessageStore(): MessageStore {
        return AndroidMessageStore()
    }

    override fun getLogger(): PushLogger.Printer {
        return PushLogger.Printer { priority, tag, message, tr ->
            val realTag = if (TextUtils.isEmpty(tag)) "ErpPush" else tag
            // An empty tag falls back to "ErpPush", and the throwable's stack trace text is
            // appended directly to the message with no separator.
            val msg = message + Log.getStackTraceString(tr)
            // Priorities 0 to 5 map in order to verbose, info, debug, warn, error and wtf; any
            // other value is dropped without logging.
            when (priority) {
                0 -> ELog.verbose(realTag, msg)
                1 -> ELog.info(realTag, msg)
                2 -> ELog.debug(realTag, msg)
                3 -> ELog.warn(realTag, msg)
                4 -> ELog.error(realTag, msg)
                5 -> ELog.wtf(realTag, msg)
                else -> {}
            }
        }
    }

    override fun isDebugEnabled(): Boolean {
        return false
    }

    override fun getUserInfoConfig(): com.sankuai.ng.common.push.config.UserInfoConfig {
        return PushUserInfo()
    }

    override fun getExecutor(): Executor? {
        return null
    }
}
