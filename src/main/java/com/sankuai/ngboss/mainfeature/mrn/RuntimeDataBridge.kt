/*
 * Gathers the current merchant, version config, permission set and environment flags from app-wide
 * singletons and hands them to MRN bundles in two shapes: a typed MRNRuntimeData object, or React
 * Native WritableMaps and arrays. buildRuntimeDataMap assembles the map shape from the four
 * smaller builders. Every builder reads RuntimeEnv's current merchant on its own call. Only
 * buildRuntimeData also updates the org type in CommonInfo as a side effect.
 */
package com.sankuai.ngboss.mainfeature.mrn

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.sankuai.ng.kmp.common.info.CommonInfo
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.statistic.OrgType
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager
import com.sankuai.ngboss.mainfeature.main.version.VersionManager

/**
 * Utility to build runtime data for MRN bundles
 */
object RuntimeDataBridge {

    /**
     * With no merchant, the org type in CommonInfo is restored from the "sp_org_type" preference,
     * and the returned data keeps MRNRuntimeData's own defaults.
     */
    @JvmStatic
    fun buildRuntimeData(): MRNRuntimeData {
        val data = MRNRuntimeData()
        val merchant = RuntimeEnv.getInstance().currentMerchant
        if (merchant == null) {
            CommonInfo.setOrgType(SpHelper.getInstance().getInt("sp_org_type"))
        }

        if (merchant != null) {
            data.versionData = VersionManager.instance.getCurrentConfig()
            data.permissionSet = PermissionManager.getInstance().permissions
            data.isRelease = RuntimeEnv.getInstance().isRelease
            data.isOnline = RuntimeEnv.getInstance().isOnline

            val merchantInfo = MerchantInfo().apply {
                poi = merchant.isPoi
                poiId = merchant.poiId
                orgId = merchant.orgId
                rootOrgId = merchant.rootOrgId
                // HQ is checked first, then single store, then chain, so HQ wins if several flags
                // are set. If none match, orgType stays unset and CommonInfo is not updated.
                if (merchant.isHQ) {
                    orgType = OrgType.HQ.value
                    CommonInfo.setOrgType(1)
                } else if (merchant.isSinglePoi) {
                    orgType = OrgType.STORE.value
                    CommonInfo.setOrgType(2)
                } else if (merchant.isChainPoi) {
                    orgType = OrgType.CHAIN.value
                    CommonInfo.setOrgType(3)
                }
                merchantNo = merchant.merchantNo
                tenantId = merchant.tenantId
                rootType = merchant.rootType
                orgOrPoiName = merchant.merchantName
            }
            data.merchantInfo = merchantInfo

            val extra = Extra().apply {
                // Uses 0L as the fallback value, unlike buildExtraMap, which sends agencyId as the
                // tenant id string or null.
                agencyId = BooleanUtils.toLong(merchant.tenantId, 0L)
                userId = RuntimeEnv.getInstance().userId.toString()
                appVersion = RuntimeEnv.getInstance().versionName
                accountKey = RuntimeEnv.getInstance().epAppKey
            }

            data.extra = extra
        }

        return data
    }

    @JvmStatic
    fun buildRuntimeDataMap(): WritableMap {
        val merchant = RuntimeEnv.getInstance().currentMerchant
        // Returns an empty map when there is no merchant or the merchant has no poiId, which keeps
        // the poiId!! in buildMerchantInfoMap from running on a null value.
        if (merchant?.poiId == null) {
            return Arguments.createMap()
        }


        val params = Arguments.createMap()
        params.putMap("merchantInfo", buildMerchantInfoMap())
        params.putMap("versionData", buildVersionDataMap())
        params.putArray("permissionSet", buildPermissionArray())
        params.putMap("extra", buildExtraMap())
        // Unlike buildRuntimeData, this map carries no isOnline entry.
        params.putBoolean("isRelease", RuntimeEnv.getInstance().isRelease)
        return params
    }

    @JvmStatic
    fun buildExtraMap(): WritableMap {
        val map = Arguments.createMap()
        map.putString("appVersion", RuntimeEnv.getInstance().versionName)
        val merchant = RuntimeEnv.getInstance().currentMerchant
        // Null when there is no merchant or its tenantId is null.
        map.putString("agencyId", merchant?.tenantId?.let { it.toString() })
        map.putString("userId", RuntimeEnv.getInstance().userId.toString())
        map.putString("accountKey", RuntimeEnv.getInstance().epAppKey)
        return map
    }

    @JvmStatic
    fun buildPermissionArray(): WritableArray {
        val permissionSet = PermissionManager.getInstance().permissions

        val permissionArray = Arguments.createArray()
        for (integer in permissionSet) {
            // A null element throws here. Ints are pushed in the collection's iteration order.
            permissionArray.pushInt(integer!!)
        }
        return permissionArray
    }

    @JvmStatic
    fun buildVersionDataMap(): WritableMap {
        val versionData = VersionManager.instance.getCurrentConfig()
        val versionDataMap = Arguments.createMap()

        // With no current config the map is empty. With a config, poiId2PosVersion is always
        // present, and replacementConfig only when it is non-null.
        if (versionData != null) {
            val poiVersion = Arguments.createMap()

            versionData.poiId2PosVersion.forEach {
                poiVersion.putString(it.key, it.value)
            }
            versionDataMap.putMap("poiId2PosVersion", poiVersion)

            versionData.replacementConfig?.let {
                val replacementConfig = Arguments.createArray()
                // Each entry is destructured into code and url and becomes one {code, url} map; a
                // null code throws.
                it.forEach { (code, url) ->
                    val map = Arguments.createMap()
                    map.putInt("code", code!!)
                    map.putString("url", url)

                    replacementConfig.pushMap(map)
                }
                versionDataMap.putArray("replacementConfig", replacementConfig)
            }
        }
        return versionDataMap
    }

    @JvmStatic
    fun buildMerchantInfoMap(): WritableMap {
        val merchant = RuntimeEnv.getInstance().currentMerchant
        val map: WritableMap = Arguments.createMap()
        if (merchant != null) {
            with(merchant) {
                map.putBoolean("isPoi", isPoi)
                // Throws if poiId is null, which buildRuntimeDataMap guards. A missing tenantId is sent as null.
                map.putString("poiId", poiId!!.toString())
                map.putString("tenantId", tenantId?.toString())
                map.putString("orgOrPoiName", merchantName)
                map.putString("merchantNo", merchantNo)
                // orgType is first written as an int. For HQ, single-store and chain merchants the
                // putString below replaces it under the same key, so JS receives a string for
                // those three kinds and an int otherwise.
                map.putInt("orgType", BooleanUtils.toInt(orgType, 0))
                map.putInt("rootType", BooleanUtils.toInt(rootType, 0))
                map.putInt("orgId", BooleanUtils.toInt(orgId, 0))
                map.putInt("rootOrgId", BooleanUtils.toInt(rootOrgId, 0))
                // cityId is sent as a string, "0" when BooleanUtils.toLong falls back to its
                // default.
                map.putString("cityId", BooleanUtils.toLong(cityLocationId, 0L).toString())
                if (merchant.isHQ) {
                    map.putString("orgType", OrgType.HQ.value)
                }
                else if (merchant.isSinglePoi) {
                    map.putString("orgType", OrgType.STORE.value)
                }
                else if (merchant.isChainPoi) {
                    map.putString("orgType", OrgType.CHAIN.value)
                }
            }
        }
        return map
    }
}
