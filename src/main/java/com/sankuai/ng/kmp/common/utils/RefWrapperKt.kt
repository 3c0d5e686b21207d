/*
 * Extension that wraps any receiver, null included, in a new RefWrapper.
 */
@file:JvmName("RefWrapperKt")

package com.sankuai.ng.kmp.common.utils

@Deprecated("新MM是冻结无感的，不再需要用OC对象包装KMP对象来防止冻结")
fun <T> T.refWrapper() = RefWrapper(this)
