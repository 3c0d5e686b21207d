package com.sankuai.ngboss.baselibrary.utils

/**
 * Remote switches the app keeps as JSON in SharedPreferences: whether the dish library, the
 * reworked dish pages and the promotion pages run natively instead of as MRN pages.
 */
data class MrnControl(val enableMRNDishLibrary: Boolean = false, val enableMRNDishSelector: Boolean? = null)

data class NgDishRestruct(val useNative: Boolean = false)

data class NgPromotionV1(val useNative: Boolean = false)

/**
 * Where the common URL parameters are not appended: hosts (matched as part of an entry) and
 * full URLs.
 */
data class UrlCommonParamControlTO(
    val commonParamsHostBlack: List<String> = emptyList(),
    val commonParamsBlack: List<String> = emptyList()
)
