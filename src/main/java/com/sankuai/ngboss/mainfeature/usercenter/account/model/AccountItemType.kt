package com.sankuai.ngboss.mainfeature.usercenter.account.model

import com.sankuai.ngboss.R

/**
 * The rows of the "mine" page: each has its title, which is also the key a tapped row reports,
 * and its icon.
 */
enum class AccountItemType(val title: String, val iconRes: Int) {
    POI_INFO("门店信息", R.drawable.ng_default_menu_icon),
    HQ_INFO("总部信息", R.drawable.ng_default_menu_icon),
    ACCOUNT_SETTLEMENT("收款账户", R.drawable.ng_default_menu_icon),
    ACCOUNT_MANAGER("账号管理", R.drawable.ng_default_menu_icon),
    AUTO_RENEW("自动续费", R.drawable.ng_default_menu_icon),
    SMART_SUPPORT("智能助手", R.drawable.ng_default_menu_icon),
    COMMON_QUESTION("常见问题", R.drawable.ng_default_menu_icon),
    LIGHT_INTEGRITY_REPORT("诚信举报", R.drawable.ng_default_menu_icon),
    SETTINGS("设置", R.drawable.ng_default_menu_icon),
    IM("顾客消息", R.drawable.ng_default_menu_icon),
    IM_DEBUG("IM调试", R.drawable.ng_default_menu_icon),
    SMART_DEBUG("智能助手调试", R.drawable.ng_default_menu_icon),
    UNKNOWN("", 0);

    val key: String
        get() = title

    /** The text shown at the row's end; none unless the page sets it. */
    var content: String? = null

    companion object {
        /** The row whose key is key; UNKNOWN for none. */
        fun fromKey(key: String?): AccountItemType = values().firstOrNull { it != UNKNOWN && it.key == key } ?: UNKNOWN
    }
}
