/*
 * Registers the bridge modules in a fixed order: native modules first, then common bridges, then
 * permission bridges; register() only forwards to initModules().
 */
package com.sankuai.ng.kmp.mrn.bridge.common

import com.sankuai.ng.kmp.mrn.bridge.common.common.CommonBridgeRegistry
import com.sankuai.ng.kmp.mrn.bridge.nativemodule.NativeModuleRegistry

object BridgeModuleRegistry {
    fun initModules(){
        NativeModuleRegistry.register()
        CommonBridgeRegistry.register()
        com.sankuai.ng.kmp.mrn.bridge.common.permission.PermissionBridgeRegistry.register()
    }

    fun register() = initModules()
}
