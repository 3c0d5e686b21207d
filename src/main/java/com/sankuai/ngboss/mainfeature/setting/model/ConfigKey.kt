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
}
