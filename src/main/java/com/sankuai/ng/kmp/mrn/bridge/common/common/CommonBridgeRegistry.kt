package com.sankuai.ng.kmp.mrn.bridge.common.common

/**
 * The bridge's common methods. Its one method, paas.downloadFile (DownloadFileJSHandler), is left
 * out of the build (see the README), so nothing is registered.
 */
object CommonBridgeRegistry {
    fun register() {
    }
}
