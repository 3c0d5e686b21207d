package com.sankuai.ngboss.baselibrary.utils

/**
 * Remote switches the app keeps as JSON in SharedPreferences: whether the dish library, the
 * reworked dish pages and the promotion pages run natively instead of as MRN pages.
 */
data class MrnControl(val enableMRNDishLibrary: Boolean = false)

data class NgDishRestruct(val useNative: Boolean = false)

data class NgPromotionV1(val useNative: Boolean = false)
