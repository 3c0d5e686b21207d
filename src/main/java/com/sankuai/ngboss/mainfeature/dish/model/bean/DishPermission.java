/*
 * Lists the dish field permissions, each pairing a constant with the string code of one dish
 * field. BATCH_SET is the key of the batch-setting permission. getCode, getPermissionCode and
 * getKey all return the same code, so callers may use any of them. Many codes match field names of
 * DishSpuTO, such as name, saleStatus or taxRateValue, which is the kind of string
 * DishSpuTO.hasPermission takes.
 */
package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * The field permissions of a dish: each names the dish field (its code) that a field-controlled
 * dish may let the store change; BATCH_SET is the key of the batch-setting permission.
 */
public enum DishPermission {
    /**
     * The code string identifies a permission, not the constant's name() or ordinal(). Inserting a
     * constant shifts the ordinals of those after it, but it leaves every code unchanged.
     */
    DISH_ALIASNAME_PERMISSION("aliasName"),
    DISH_BARCODELIST_PERMISSION("barcodeList"),
    DISH_BOXNAME_PERMISSION("boxName"),
    DISH_CANWEIGHT_PERMISSION("canWeight"),
    DISH_CATEGORY_NAME_PERMISSION("categoryName"),
    DISH_COSTPRICE_PERMISSION("costPrice"),
    DISH_DEFAULTSKU_PERMISSION("defaultSku"),
    DISH_DELTAAMOUNT_PERMISSION("deltaAmount"),
    DISH_DEPARTMENTINHERIT_PERMISSION("departmentInherit"),
    DISH_DEPARTMENTNAME_PERMISSION("departmentName"),
    DISH_DETAILMEMO_PERMISSION("detailMemo"),
    DISH_DIANCAN_DISPLAY_PERMISSION("diancanDisplay"),
    DISH_EFFECTIVETIME_PERMISSION("effectiveTime"),
    DISH_GOODSPRICELIST_PERMISSION("goodsPriceList"),
    DISH_LETTERMNEMONICCODE_PERMISSION("letterMnemonicCode"),
    DISH_MANUALDISCOUNT_PERMISSION("manualDiscount"),
    DISH_MAXSIDESPUCOUNT_PERMISSION("maxSideSpuCount"),
    DISH_MEMBERPRICE_PERMISSION("memberPrice"),
    DISH_MEMO_PERMISSION("memo"),
    DISH_METHODREQUIRED_PERMISSION("methodRequired"),
    DISH_METHODS_PERMISSION("methods"),
    DISH_METHOD_PERMISSION("method"),
    DISH_MINAMOUNT_PERMISSION("minAmount"),
    DISH_NAME_PERMISSION("name"),
    DISH_NUMMNEMONICCODE_PERMISSION("numMnemonicCode"),
    DISH_ONLYCOMBO_PERMISSION("onlyCombo"),
    DISH_PRICECHANGESUPPORT_PERMISSION("priceChangeSupport"),
    DISH_PRICE_PERMISSION("price"),
    DISH_PRINTCONFIGIDS_PERMISSION("printConfigIds"),
    DISH_RELATIONBOXCOUNT_PERMISSION("relationBoxCount"),
    DISH_REMARKS_PERMISSION("remarks"),
    DISH_SALESTATUS_PERMISSION("saleStatus"),
    DISH_SHELFLIFEDAYS_PERMISSION("shelfLifeDays"),
    DISH_SIDESPUCOUNTCONFIG_PERMISSION("sideSpuCountConfig"),
    DISH_SIDESPUS_PERMISSION("sideSpus"),
    DISH_SPECNAME_PERMISSION("specName"),
    DISH_SPICYDEGREE_PERMISSION("spicyDegree"),
    DISH_STATISTICTAGS_PERMISSION("statisticTags"),
    DISH_TAGS_PERMISSION("tags"),
    DISH_TAXRATEINHERIT_PERMISSION("taxRateInherit"),
    DISH_TAXRATEVALUE_PERMISSION("taxRateValue"),
    DISH_UNIT_PERMISSION("unit"),
    DISH_USEBOX_PERMISSION("useBox"),
    /**
     * This is the only constant without the DISH_ prefix, and its code names a permission rather
     * than a dish field.
     */
    BATCH_SET("batchSet");

    /**
     * The code is set once per constant by the constructor and never changes.
     */
    private final String code;

    DishPermission(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the same value as getCode and getKey.
     */
    public String getPermissionCode() {
        return code;
    }

    public String getKey() {
        return code;
    }
}
