package com.sankuai.ng.kmp.common.utils

@Deprecated("新MM是冻结无感的，不再需要用OC对象包装KMP对象来防止冻结")
class RefWrapper<T>(
    ref: T,
) {
    var data: T? = ref

    /**
     * Sets the reference.
     *
     * @param ref The reference to set.
     */
    fun setRef(ref: T) {
        data = ref
    }

    /**
     * Returns the wrapped data.
     *
     * @return The wrapped data.
     */
    fun asRef(): T? = data

    /**
     * Clears the current reference.
     */
    fun clearRef() {
        data = null
    }
}
