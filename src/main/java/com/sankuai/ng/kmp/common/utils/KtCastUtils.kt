/*
 * Unchecked list and map casts that turn null or a wrong type into an empty collection, plus a
 * "%@" placeholder formatter.
 */
package com.sankuai.ng.kmp.common.utils

fun <T> castType(inList: List<*>?): List<T> {
    return if (inList == null) emptyList() else inList as? List<T> ?: emptyList()
}

/**
 * Because of erasure, as? only checks that the object is a List; elements of the wrong type fail
 * later, where they are read.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<*>?.cast(): List<T> {
    return if (this == null) emptyList() else this as? List<T> ?: emptyList()
}

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<*, *>?.cast(): Map<K, V> {
    return if (this == null) emptyMap() else this as? Map<K, V> ?: emptyMap()
}

fun String.format(vararg args: Any): String {
    if (args.isEmpty()) {
        return this
    }
    // Example: "a%@b%@" splits into ["a","b",""], so two args are needed, and format(1,2) gives
    // "a1b2".
    val replaceStrArray = this.split(Regex("%@"))
    // 参数个数与placeholder个数不一致
    if (args.size != replaceStrArray.size - 1) {
        return this
    }
    var retStr = ""
    for ((index, str) in replaceStrArray.withIndex()) {
        retStr += str
        if (index < args.size) {
            retStr += args[index]
        }
    }
    return retStr
}
