/*
 * Turn nullable collections into non-null copies, or empty ones for null; the map version also
 * drops entries with null keys or values.
 */
package com.sankuai.ng.kmp.common.utils

/**
 * Collections 安全操作
 */
fun <T> List<T>?.safe(): List<T> {
    return this?.toList() ?: emptyList()
}

fun <T> Set<T>?.safe(): Set<T> {
    return this?.toCollection(mutableSetOf()) ?: mutableSetOf()
}

fun <K, V> Map<K, V?>?.safe(): Map<K, V> {
    return this?.filter {
        it.key != null && it.value != null
    }?.mapValues { it.value!! } ?: mutableMapOf()
}
