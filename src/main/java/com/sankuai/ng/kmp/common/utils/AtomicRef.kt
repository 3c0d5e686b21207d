/*
 * Wraps an AtomicReference so the value can be read and replaced atomically; the constructor
 * stores the initial value.
 */
package com.sankuai.ng.kmp.common.utils

import java.util.concurrent.atomic.AtomicReference

/**
 * 跨平台类，原子操作value值
 */
class AtomicRef<T>(
    value: T
) {
    private val _value = AtomicReference<T>()

    init {
        _value.set(value)
    }

    fun getValue(): T {
        return _value.get()
    }

    fun setValue(value: T) {
        _value.set(value)
    }
}
