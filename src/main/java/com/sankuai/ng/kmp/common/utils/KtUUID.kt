/*
 * Returns a random version-4 UUID as 32 hex characters without dashes.
 */
package com.sankuai.ng.kmp.common.utils

import java.util.UUID

/**
 * 获取一个 UUID
 */
fun randomUUID(): String {
    return UUID.randomUUID().toString().replace("-", "")
}
