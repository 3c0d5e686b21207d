/*
 * JVM versions of the thread and freezing helpers: freezing returns the object unchanged, every
 * object reports unfrozen, and autoreleasepool just runs its block.
 */
@file:JvmName("ThreadUtilsKt")

package com.sankuai.ng.kmp.common.utils

/**
 * Reads the calling thread's name from java.lang.Thread.
 */
@Deprecated(message = "新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun currentThreadName(): String = Thread.currentThread().name

/**
 * Runs the block once on the caller's thread, with no pool around it.
 */
actual fun autoreleasepool(block: () -> Unit) {
    block()
}

@Deprecated(message = "新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun Any.ensureNeverFrozen1() {
}

@Deprecated(message = "新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun <T> T.freeze(): T {
    return this
}

@Deprecated(message = "新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
val Any?.isFrozen: Boolean
    get() = false

@Deprecated(message = "新MM是冻结无感的，跨线程访问和修改不再需要冻结对象", replaceWith = ReplaceWith("this"))
fun Any?.isFrozen1(): Boolean {
    return false
}
