/*
 * Campaign types with their server code, display title and picker description. Lookups are linear
 * scans over the nineteen entries: by code through fromCode and its three aliases, or by title
 * through find. Both return null when nothing matches, so callers must handle null.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.bean;

/**
 * 促销类型：code 是服务端的活动类型（StoreCampaignTO.type），title 是类型名，description 是选择页上的说明。
 * 调用方以 code、id、value、type 读同一个类型码。
 */
public enum PromotionType {
    ORDER_DISCOUNT(1, "整单折扣", "整单按折扣率打折"),
    ORDER_MULTI_DISCOUNT(2, "分类折扣", "不同分类设置不同折扣"),
    ORDER_FULL_REDUCE(3, "整单满减", "订单满指定金额减钱"),
    ORDER_FULL_FREE(4, "整单满赠", "订单满指定金额赠送菜品"),
    ORDER_FULL_ADDITION(5, "满加价换购", "订单满指定金额可加钱换购菜品"),
    ORDER_FULL_DISCOUNT(6, "整单满折", "订单满指定金额打折"),
    ORDER_FULL_GOODS_REDUCE(7, "满品减钱", "指定菜品满指定数量或金额减钱"),
    GOODS_DISCOUNT(8, "菜品折扣", "指定菜品按折扣率打折"),
    GOODS_SPECIAL(9, "菜品特价", "指定菜品以特价售卖"),
    /**
     * Codes 10 to 12 are reused as GoodsNthRuleType codes, so renumbering them changes that enum
     * too.
     */
    GOODS_NTH_DISCOUNT(10, "第N份折扣", "购买第N份时享受折扣"),
    GOODS_NTH_REDUCE(11, "第N份减钱", "购买第N份时减钱"),
    GOODS_NTH_SPECIAL(12, "第N份特价", "购买第N份时享受特价"),
    GOODS_BUY_FREE(13, "买A送B", "购买指定菜品赠送菜品"),
    GOODS_BUY_ADDITION(14, "买A加价换B", "购买指定菜品可加钱换购菜品"),
    GOODS_PACKAGE_DISCOUNT(15, "组合商品折扣", "指定菜品组合购买享受折扣"),
    GOODS_PACKAGE_REDUCE(16, "组合商品减钱", "指定菜品组合购买减钱"),
    GOODS_PACKAGE_PRICE(17, "组合商品特价", "指定菜品组合以特价售卖"),
    GOODS_PACKAGE_BARGAIN(18, "满品特价", "购买指定菜品满数量后享受特价"),
    GOODS_BUY_SINGLE_FREE(19, "买一赠一", "购买指定菜品赠送同款");

    private final int code;
    private final String title;
    private final String description;

    PromotionType(int code, String title, String description) {
        this.code = code;
        this.title = title;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public int code() {
        return code;
    }

    /**
     * getCode, code, getId, id, getValue, value and getType all return the same code.
     */
    public int getId() {
        return code;
    }

    public int id() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public int value() {
        return code;
    }

    public int getType() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title, not the description; getMsg and getTypeName do the same.
     */
    public String getDesc() {
        return title;
    }

    public String getMsg() {
        return title;
    }

    public String getTypeName() {
        return title;
    }

    /**
     * The only accessor for the picker's description text.
     */
    public String getDescription() {
        return description;
    }

    /** 类型说明页的地址：服务端未下发说明页时为空 */
    public String getExplainUrl() {
        return "";
    }

    /**
     * For example, fromCode(13) is GOODS_BUY_FREE, while fromCode(0) or fromCode(20) gives null.
     */
    public static PromotionType fromCode(int code) {
        for (PromotionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    /**
     * fromTypeId, parse and findByType all delegate here unchanged.
     */
    public static PromotionType fromTypeId(int typeId) {
        return fromCode(typeId);
    }

    public static PromotionType parse(int code) {
        return fromCode(code);
    }

    public static PromotionType findByType(int code) {
        return fromCode(code);
    }

    /** 按类型名查找，筛选条件里显示的是类型名 */
    public static PromotionType find(String title) {
        for (PromotionType type : values()) {
            // equals is called on the entry's title, so a null argument matches nothing and
            // returns null rather than throwing.
            if (type.title.equals(title)) {
                return type;
            }
        }
        return null;
    }
}
