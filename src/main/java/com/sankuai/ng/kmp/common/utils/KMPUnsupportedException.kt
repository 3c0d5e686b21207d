package com.sankuai.ng.kmp.common.utils

/**
 * KMP暂未支持
 *
 * @param instead 用XXX代替
 * @param message 暂未支持的说明
 */
class KMPUnsupportedException(
    private val instead: String?,
    override val message: String? = if (instead != null) "Use [$instead] instead" else null,
) : UnsupportedOperationException()

/**
 * KMP维度暂未支持
 *
 * @param instead 用XXX代替
 */
fun unsupportedException(instead: String? = null): Nothing {
    /**
     * The message reads "Use [X] instead" only when instead is given, and is null otherwise.
     */
    throw KMPUnsupportedException(instead = instead)
}
