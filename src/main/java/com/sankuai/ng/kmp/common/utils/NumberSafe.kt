/*
 * Null-to-default helpers: false, zero or an empty string; Byte falls back to -128, not 0.
 */
package com.sankuai.ng.kmp.common.utils

fun Boolean?.safe() = this ?: false

fun Byte?.safe() = this ?: Byte.MIN_VALUE

fun Char?.safe() = this ?: Char.MIN_VALUE

fun Int?.safe() = this ?: 0

fun Long?.safe() = this ?: 0L

fun Float?.safe() = this ?: 0.0f

fun Double?.safe() = this ?: 0.0

fun String?.safe() = this ?: ""
