package com.sankuai.ngboss.mainfeature.base.smartsupport

/**
 * The smart-support settings (stored JSON): which H5 paths show the support entry, matched by
 * WebMatchType code, and whether speech input adds punctuation.
 */
data class SmartSupportConfig(
    val webEntranceConfig: Map<String, Int>? = null,
    val asrConfigPunctuation: Boolean = false
)
