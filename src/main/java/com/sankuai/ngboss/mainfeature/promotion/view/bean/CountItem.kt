package com.sankuai.ngboss.mainfeature.promotion.view.bean

/**
 * A section header row of a campaign screen: a name such as "活动菜品(3)", an optional value and
 * hint, a divider, and a status icon (shown, for example, when the POS version is too low).
 */
data class CountItem(
    val name: String,
    val isShowDivider: Boolean,
    val hint: String? = null,
    val value: String? = null,
    val isShowStatus: Boolean = false
) {
    /** True when the counted dishes include a combo. */
    var hasComboDish: Boolean = false
}
