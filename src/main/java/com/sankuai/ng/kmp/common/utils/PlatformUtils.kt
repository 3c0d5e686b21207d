/*
 * Supplies the JVM answers to platform queries: the runtime is always the JVM and never native
 * iOS.
 */
package com.sankuai.ng.kmp.common.utils

actual object PlatformUtils {
    actual val isPad: Boolean
        get() = TODO()
    actual val isNativeIos: Boolean
        get() = false
    actual val isWaiter: Boolean
        get() = TODO()

    actual fun isJvm(): Boolean = true
    actual fun setAppCode(code: Int) {
        TODO()
    }
}
