/*
 * Keeps a JSON config string under one key in SpHelper and serves the upload limit from it. update
 * writes to storage only, and only when the string parses. getMaxParallelUpload parses the stored
 * string lazily into cachedConfig; update never touches that cache.
 */
package com.sankuai.ngboss.app.new_mrn.init

import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.baselibrary.utils.SpHelper
import com.sankuai.ngboss.baselibrary.utils.StringUtils

/**
 * Paas配置
 */
object PaasConfigHornControl {

    private const val HORN_KEY = "paas_config"

    /**
     * Stays null after a failed parse, so the next getMaxParallelUpload call parses again.
     */
    private var cachedConfig: PaasConfigHornControlTO? = null

    /**
     * PaasConfig hornConfig缓存更新
     */
    fun update(config: String?) {
        ELog.error("PaasConfigHornControl", "$HORN_KEY 更新: $config")
        // An empty update clears the stored value instead of keeping the old one.
        if (StringUtils.isEmpty(config)) {
            SpHelper.getInstance().remove(HORN_KEY)
        } else {
            val paasConfigTO = parseConfig(config)
            // Unparseable input is dropped, so the last good stored string survives.
            if (paasConfigTO != null) {
                SpHelper.getInstance().putString(HORN_KEY, config)
            }
        }
    }

    /**
     * 获取最大并行上传数
     */
    fun getMaxParallelUpload(): Int {
        if (cachedConfig == null) {
            cachedConfig = parseConfig(null)
        }
        val max = cachedConfig?.max_parallel_upload
        // A stored limit of 3 returns 3; a missing, 0 or negative limit returns 999.
        return if (max == null || max <= 0) 999 else max
    }

    private fun parseConfig(config: String?): PaasConfigHornControlTO? {
        var currentConfig = config
        // An empty argument falls back to the stored string; update never reaches this branch
        // because it passes only non-empty input.
        if (StringUtils.isEmpty(currentConfig)) {
            currentConfig = SpHelper.getInstance().getString(HORN_KEY)
        }
        // Any parse exception is logged with the input and turned into null.
        return try {
            JsonUtils.fromJson(currentConfig, PaasConfigHornControlTO::class.java)
        } catch (e: Exception) {
            ELog.error("PaasConfigHornControl", "PassConfigHornControl解析异常: $currentConfig")
            null
        }
    }
}
