package com.sankuai.ng.kmp.mrn.bridge.common.common

import android.app.Activity
import com.dianping.titans.js.JsBean
import com.dianping.titans.js.JsHost
import com.google.gson.Gson
import com.sankuai.ng.kmp.mrn.bridge.nativemodule.NativeModuleRegistry

/**
 * The bridge's common methods: paas.downloadFile runs DownloadFileJSHandler with the page's params in the page's
 * activity, and each answer of the handler goes back through the page's callback.
 */
object CommonBridgeRegistry {
    fun register() {
        NativeModuleRegistry.register(DownloadFileJSHandler.name) { activity, params, callback ->
            val call = JsBean().apply { method = DownloadFileJSHandler.name; args = Gson().toJson(params.toHashMap()) }
            DownloadFileJSHandler().apply {
                setJsCall(call, object : JsHost {
                    override fun getContext() = activity
                    override fun getActivity(): Activity = activity
                })
                setOnAnswer { callback.invoke(it) }
            }.exec()
        }
    }
}
