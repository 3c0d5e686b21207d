/*
 * Holds one process-wide cache typed by String and SparseArray of TurboDSLModel; getCache returns
 * that same instance.
 */
package com.meituan.android.mrn.component.list.cache.dsl

import android.util.SparseArray

object DslCache {
    // key = 文字哈希值 ，value = { 数组 dsl: <TurboDSLModel> }
    private val cache = android.support.v4.util.a<String, SparseArray<TurboDSLModel>>()

    fun getCache(): android.support.v4.util.a<String, SparseArray<TurboDSLModel>> {
        return cache;
    }
}
