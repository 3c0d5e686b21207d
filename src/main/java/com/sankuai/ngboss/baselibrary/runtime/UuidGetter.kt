/*
 * Caches the device one-id obtained from OneIdHandler. init must run before getUuid, because
 * getUuid retries through the lateinit application. init reads the locally stored id at once and
 * also asks for the id through a callback, which overwrites the cache whenever it fires. A null id
 * is cached as empty, so getUuid returns the empty string and asks again each time it is called.
 */
package com.sankuai.ngboss.baselibrary.runtime

import android.app.Application
import android.util.Log
import com.meituan.android.common.unionid.oneid.OneIdHandler
import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback

object UuidGetter {
    private var uuid = ""
    private lateinit var application: Application

    private val oneIdCallback = IOneIdCallback { oneId: String? ->
        uuid = oneId ?: ""
    }

    @JvmStatic
    fun init(application: Application) {
        Log.d("UUIDGetter", "初始化UUID")
        this.application = application
        val oneIdHandler = OneIdHandler.getInstance(application)
        oneIdHandler.init()
        oneIdHandler.getOneId(oneIdCallback)
        uuid = oneIdHandler.oneIdFromLocal ?: ""
    }

    @JvmStatic
    fun getUuid(): String {
        if (uuid.isEmpty()) {
            Log.d("UUIDGetter", "UUID为空，正在重试")
            OneIdHandler.getInstance(application).getOneId(oneIdCallback)
        }
        return uuid
    }
}
