package com.sankuai.ngboss.mainfeature.setting.model

/**
 * The store configuration switches that are saved through the common configuration endpoints:
 * the business code that the switch list shows them under, the configuration key and the item
 * key that is saved, and the message shown when the server gives no reason for refusing a change.
 */
enum class ConfigKey(val code: Int, val key: String, val itemKey: String, val defaultMsg: String = "当前不可修改该设置") {
    DISH_SECONDARY_CATEGORY(101, "dish_config", "secondary_category"),
    DISH_USE_METHOD(102, "dish_config", "use_method"),
    DISH_USE_WEIGHT(103, "dish_config", "use_weight"),
    DISH_USE_SIDE(104, "dish_config", "use_side"),
    DISH_SIDE_SALE(105, "dish_config", "side_sale"),
    DISH_BOX_BRAND_CATEGORY(106, "dish_config", "box_brand_category", "存在不符合要求的餐盒，暂不可开启"),
    DISH_STATISTICS_FLOW(107, "dish_config", "statistics_flow"),
    DISH_SET_SPECIFICATION_PICTURE(108, "dish_config", "specification_picture"),
    VALIDITY_SETTING(109, "validity_config", "validity_setting"),
    VALIDITY_MODE_SWITCH(110, "validity_config", "validity_mode"),
    USE_ORDER_TAG(111, "order_config", "use_order_tag"),
    USE_DEDUCT(112, "order_config", "use_deduct"),
    USE_SERVICE_FEE(113, "order_config", "use_service_fee"),
    SETTLE_METHOD_CASH_BOX_SETTING(114, "settle_config", "cash_box"),
    BUSINESS_MODES_SETTING(115, "business_config", "business_modes");

    val item: String
        get() = itemKey

    /**
     * Which page shows a switch. Codes below 100 are the business switches (ordering, takeaway,
     * reservation, ...), which belong to the business page; the configuration keys belong to the
     * store-parameter management tab.
     */
    companion object {
        private val BUSINESS_PAGE_CODES = setOf(1, 2, 3, 4, 9, 13, 14, 16, 19, 20, 24, 25)
        private val DISH_CODES = DISH_SECONDARY_CATEGORY.code..DISH_SET_SPECIFICATION_PICTURE.code

        fun fromCode(code: Int): ConfigKey? = values().firstOrNull { it.code == code }

        fun isBusinessPageSwitch(code: Int) = code in BUSINESS_PAGE_CODES

        /** The dish configuration is the brand's: headquarters see it on the business page. */
        fun isHqOnly(code: Int) = code in DISH_CODES

        /** A single store keeps its own dish configuration; the service fee needs no table mode. */
        fun isSinglePoiOnly(code: Int, businessWithTable: Boolean) =
            code in DISH_CODES || (code == USE_SERVICE_FEE.code && !businessWithTable)

        /** Store-only settings: validity and the cash box, shown to single stores alone. */
        fun isAvailable(code: Int, businessWithTable: Boolean) =
            code == VALIDITY_SETTING.code || code == VALIDITY_MODE_SWITCH.code || code == SETTLE_METHOD_CASH_BOX_SETTING.code

        fun isManageVisible(code: Int, businessWithTable: Boolean) =
            fromCode(code) != null && (code != USE_SERVICE_FEE.code || !businessWithTable)

        /** A business switch is required on the business page and is not repeated in the management tab. */
        fun isRequired(code: Int) = code < DISH_SECONDARY_CATEGORY.code
    }
}
