package com.sankuai.ngboss.baselibrary.utils

object TimeUtils {

    /** The current time in milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
