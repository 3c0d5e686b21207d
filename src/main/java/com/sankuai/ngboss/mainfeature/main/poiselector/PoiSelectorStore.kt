/*
 * Keeps one selection result per process in memory, backed by shared storage under a key built
 * from the current merchant number, and turns it into a query JSON. saveResult stores a new JSON
 * string, or re-reads the stored one when given null, then parses it and passes it to setResult.
 * getResult reads storage only while nothing is cached, and buildQueryJson reads through it. A
 * cached result stays until setResult or saveResult replaces it.
 */
package com.sankuai.ngboss.mainfeature.main.poiselector

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.dianping.titans.utils.StorageUtil
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.mainfeature.main.home.model.to.BaseCondition
import com.sankuai.ngboss.mainfeature.main.poiselector.model.PoiSelectorModel
import com.sankuai.ngboss.mainfeature.main.poiselector.model.to.PoiSelectorRule

object PoiSelectorStore {

    // 过滤条件
    private val FILTER_KEYS = listOf("brand", "org", "city", "cooperationMode", "poiGroup", "openStatus")
    private val EMPTY_RESULT = PoiResult()
    private val ruleData = MutableLiveData<PoiSelectorRule>().apply {
        setValue(null)
    }
    private val ruleLiveData: LiveData<PoiSelectorRule> = ruleData

    private val model = PoiSelectorModel()
    /**
     * Recomputed on every access: for merchant number 1001 the key is "1001_POI_SELECT_RESULT".
     */
    private val resultKey get() = "${RuntimeEnv.getInstance().getMerchantNo()}_POI_SELECT_RESULT"
    private var cachedResult: PoiResult? = null
    private var cachedRaw: String? = null

    fun setResult(value: PoiResult?) {
        // Null becomes the shared empty result, so getResult does not go back to storage after a
        // failed parse.
        cachedResult = value ?: EMPTY_RESULT
    }

    // 首次读取时从本地存储恢复，未保存过则使用空结果
    private fun getResult(): PoiResult? {
        if (cachedResult == null) {
            val raw = StorageUtil.getSharedValue(RuntimeEnv.getInstance().context, resultKey)
            if (raw.isNullOrEmpty()) {
                cachedResult = EMPTY_RESULT
            } else {
                cachedResult = JsonUtils.parseObject(raw, PoiResult::class.java)
            }
        }
        return cachedResult
    }

    // 传入为空时重新读取已保存的结果
    fun saveResult(value: String?) {
        value?.let {
            StorageUtil.putSharedValue(RuntimeEnv.getInstance().context, resultKey, it, 1)
        }
        val raw = value ?: StorageUtil.getSharedValue(RuntimeEnv.getInstance().context, resultKey)
        cachedRaw = raw
        // A parse that throws leaves parsed null, and setResult turns that into the empty result.
        val parsed = try {
            JsonUtils.parseObject(raw, PoiResult::class.java)
        } catch (e: Exception) {
            null
        }
        setResult(parsed)
    }

    fun buildQueryJson(): String {
        val result = getResult()

        // ruleStr is null when getResult returns null, and a new BaseCondition is built on each
        // call.
        return JsonUtils.toJSONString(mapOf("ruleStr" to result?.value,"baseCondition" to BaseCondition()))
    }
}
