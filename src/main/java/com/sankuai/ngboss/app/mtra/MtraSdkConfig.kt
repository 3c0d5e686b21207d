/*
 * Supplies the MTRA SDK's j settings from app runtime state: the context, an environment tier, a
 * user provider, the device UUID and fixed strings. Each call reads RuntimeEnv again, so the
 * values follow the current login and merchant rather than a snapshot taken at construction.
 */
package com.sankuai.ngboss.app.mtra

import android.content.Context
import com.sankuai.mtrasdk.c
import com.sankuai.mtrasdk.j
import com.sankuai.mtrasdk.k
import com.sankuai.mtrasdk.m
import com.sankuai.ng.common.env.AppEnv
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv

/**
 * MTRA SDK配置
 */
class MtraSdkConfig(private val context: Context) : j {
    /**
     * Handed out by i() as a new instance on each call; it reads the login token, POI id and
     * merchant number from RuntimeEnv at call time.
     */
    class MtraUserProvider : m() {
        override fun c(): String {
            return RuntimeEnv.getInstance().loginToken
        }

        override fun d(): String {
            val currentMerchant = RuntimeEnv.getInstance().currentMerchant
            // With no current merchant, Kotlin's toString on null gives the string "null", not an
            // empty value.
            return currentMerchant?.poiId.toString()
        }

        override fun e(): String? {
            return RuntimeEnv.getInstance().currentMerchant?.merchantNo
        }
    }

    override fun a(): Context {
        return context
    }

    override fun f(): Boolean {
        return true
    }

    override fun e(): k {
        // STAGE maps to STAGE; TEST, BETA and DEV map to TEST; any other result, null included,
        // falls to PROD.
        return when (AppEnv.getByCode(RuntimeEnv.getInstance().envCode)) {
            AppEnv.STAGE -> k.STAGE
            AppEnv.TEST, AppEnv.BETA, AppEnv.DEV -> k.TEST
            else -> k.PROD
        }
    }

    override fun i(): c {
        return MtraUserProvider()
    }

    override fun d(): String {
        // Release builds get the plain name and all other builds the name ending in "_debug".
        return if (RuntimeEnv.getInstance().isRelease) "ngBossApp_lightboat" else "ngBossApp_lightboat_debug"
    }

    override fun g(): String {
        return "APP_MOBILE"
    }

    override fun h(): String {
        return "PHONE_MTMGR_ASSIST"
    }

    override fun c(): String {
        return RuntimeEnv.getInstance().deviceUuid
    }

    override fun b(): String {
        return if (RuntimeEnv.getInstance().isRelease) "" else ""
    }

}
