package com.sankuai.ngboss.mainfeature.main.version

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.router.RouterNavigator

class VersionManager private constructor() {

    /**
     * Keyed by poiId, and lookups use the current merchant's poiId, so a missing merchant or an
     * unknown poiId yields null.
     */
    private val configs: MutableMap<Long?, VersionDataConfigTO> = HashMap()

    companion object {
        // Created on first access; SYNCHRONIZED makes concurrent first callers share one instance.
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { VersionManager() }
        @JvmStatic
        val instance: VersionManager by instanceLazy

        /**
         * The shared instance, as callers name it (VersionManager.getFirstPosVersion().hasVersionUrl(...)).
         */
        fun getFirstPosVersion(): VersionManager = instance
    }

    /**
     * The current store's POS supports the feature (no upgrade url is configured for it).
     */
    fun isSupported(versionEnum: VersionFeature): Boolean = hasVersionUrl(versionEnum)

    /**
     * Drops every stored poiId so that only this one remains.
     */
    fun replaceAll(poiId: Long, versionData: VersionDataConfigTO) {
        this.configs.clear()
        this.configs[poiId] = versionData
    }

    fun putConfig(poiId: Long, versionData: VersionDataConfigTO) {
        this.configs[poiId] = versionData
    }

    /**
     * Returns null when there is no config for the current merchant or no entry's code matches.
     * The first match wins.
     */
    /** The pages that show a feature's low-version tag, by feature (the last one registered). */
    private val listeners: MutableMap<VersionFeature, java.lang.ref.WeakReference<PageHost>> = HashMap()

    fun register(host: PageHost, feature: VersionFeature) {
        listeners[feature] = java.lang.ref.WeakReference(host)
    }

    fun isRegistered(feature: VersionFeature): Boolean = listeners[feature]?.get() != null

    fun findVersionData(versionEnum: VersionFeature): VersionDataTO? {
        return configs[RuntimeEnv.ins().getCurrentMerchant()?.poiId]?.replacementConfig
                ?.firstOrNull { versionEnum.code == it.code }
    }

    /**
     * url 为空时返回 true，否则跳转到该 url 并返回 false
     */
    fun openVersionUrl(context: PageHost, versionEnum: VersionFeature): Boolean {
        val findVersionData = findVersionData(versionEnum)
        if (StringUtils.isEmpty(findVersionData?.url)) {
            return true
        }
        RouterNavigator.navigate(context, findVersionData?.url)
        return false
    }

    /** A low-version tag was tapped on a page: opens the feature's upgrade url, if any. */
    fun onLowVersionTagClick(host: PageHost?, versionEnum: VersionFeature) {
        if (host != null) {
            openVersionUrl(host, versionEnum)
        }
    }

    /**
     * url 为空时返回 true
     */
    fun hasVersionUrl(versionEnum: VersionFeature): Boolean {
        val findVersionData = findVersionData(versionEnum)
        return StringUtils.isEmpty(findVersionData?.url)
    }

    /**
     * 获取第一个 posVersion
     */
    fun getFirstPosVersion(): String {
        val currentMerchant = RuntimeEnv.ins().getCurrentMerchant()
        val idList = configs[currentMerchant?.poiId]?.poiId2PosVersion?.values
                ?: emptyList<String>()
        // An empty or missing map gives "" rather than null.
        return if (idList.isEmpty()) "" else idList.elementAt(0)
    }

    /**
     * 获取 VersionDataConfigTO
     */
    fun getCurrentConfig(): VersionDataConfigTO? {
        val currentMerchant = RuntimeEnv.ins().getCurrentMerchant()
        return configs[currentMerchant?.poiId]
    }
}
