/*
 * Maps each home page module to a numeric type code and a Chinese label. The companion groups
 * related codes so callers can test a raw Int against a whole family of role-specific variants
 * without listing every value. Several families have a generic entry plus boss and admin variants,
 * and the filters treat all of them as the same module.
 */
package com.sankuai.ngboss.mainfeature.main.home.model.to.typenum

/**
 * Codes are neither contiguous nor in declaration order (12 sits between 2 and 3), so look entries
 * up by value, never by ordinal.
 */
enum class HomeModuleType(val value: Int, val description: String) {
    BUSINESS_DATA(1, "营业概览"),
    SUPPLY_CHAIN_DATA(2, "供应链"),
    SUPPLY_CHAIN_EXPRESS_TRAIN_DATA(12, "供应链快车"),
    REPORT(3, "常用报表"),
    MENU(4, "金刚位"),
    PAYMENT(9, "打款日报"),
    BUSINESS_DATA_HEAD(26, "营业概览-总部"),
    BUSINESS_DATA_POI_BOSS(27, "营业概览-门店老板"),
    BUSINESS_DATA_POI_ADMIN(28, "营业概览-门店管理员"),
    SINGLE_SMART_RECONCILIATION_MANGER(29, "智能对账-管理员视角"),
    SINGLE_SMART_RECONCILIATION_BOSS(30, "智能对账-老板视角"),
    TOP_BANNER_NOTICE_BOSS(31, "横幅通知-老板视角"),
    TOP_BANNER_NOTICE_ADMIN(32, "横幅通知-管理员视角"),
    TOP_BANNER_NOTICE_CHAIN(33, "横幅通知-供应链视角"),
    CHANNEL_COMPOSITION(35, "渠道构成"),
    CHANNEL_COMPOSITION_BOSS(42, "渠道构成-老板视角"),
    CHANNEL_COMPOSITION_ADMIN(45, "渠道构成-管理员视角"),
    DISH_SAL_RANK(36, "菜品销售排行"),
    DISH_SAL_RANK_BOSS(43, "菜品销售排行-老板视角"),
    DISH_SAL_RANK_ADMIN(46, "菜品销售排行-管理员视角"),
    TOP_BANNER_BOSS(49, "横幅通知-老板视角"),
    TOP_BANNER_ADMIN(50, "横幅通知-管理员视角"),
    TOP_BANNER_CHAIN(51, "横幅通知-供应链视角"),
    TOP_BANNER(52, "横幅通知-总部视角"),
    ;

    /**
     * isBusinessData is defined only on a non-null Int. The channel and dish checks accept Int?
     * and return false for null, because null never equals a code.
     */
    companion object ModuleTypeFilter {

        /**
         * 营业概览
         */
        fun Int.isBusinessData() =
            this == BUSINESS_DATA.value ||
                    this == BUSINESS_DATA_HEAD.value ||
                    this == BUSINESS_DATA_POI_BOSS.value ||
                    this == BUSINESS_DATA_POI_ADMIN.value

        /**
         * 渠道构成
         */
        fun Int?.isChannelComposition() =
            this == CHANNEL_COMPOSITION.value ||
                    this == CHANNEL_COMPOSITION_BOSS.value ||
                    this == CHANNEL_COMPOSITION_ADMIN.value

        /**
         * Matches the generic dish ranking code and its two role variants. For example, 43 and 46
         * give true and 44 gives false.
         */
        fun Int?.isDishSalesRank() =
            this == DISH_SAL_RANK.value ||
                    this == DISH_SAL_RANK_BOSS.value ||
                    this == DISH_SAL_RANK_ADMIN.value

        @JvmName("isChannelCompositionType")
        fun isChannelComposition(type: Int?) = type.isChannelComposition()

        @JvmName("isDishSalesRankType")
        fun isDishSalesRank(type: Int?) = type.isDishSalesRank()
    }
}
