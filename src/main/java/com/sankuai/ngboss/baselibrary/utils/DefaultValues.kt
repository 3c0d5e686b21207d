package com.sankuai.ngboss.baselibrary.utils

/**
 * The value, or the given one when it is missing.
 */
fun Int?.default(value: Int): Int = this ?: value
