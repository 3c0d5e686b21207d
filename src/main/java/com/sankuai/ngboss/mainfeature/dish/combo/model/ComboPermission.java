/*
 * Maps each editable combo field to the string key that field-control checks use. getKey, getCode
 * and getValue all return that same key, so any of them can be passed to
 * DishComboUpdateTO.hasPermission.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * 套餐字段权限: the combo's own fields, keyed by the field name a template's field control lists
 * as editable.
 */
public enum ComboPermission {
    COMBO_ALIASNAME_PERMISSION("aliasName"),
    COMBO_BARCODELIST_PERMISSION("barcodeList"),
    COMBO_BOXCONFIGTYPE_PERMISSION("boxConfigType"),
    COMBO_BOX_NAME_PERMISSION("boxName"),
    COMBO_CATEGORYNAME_PERMISSION("categoryName"),
    COMBO_DELTAAMOUNT_PERMISSION("deltaAmount"),
    COMBO_DETAILMEMO_PERMISSION("detailMemo"),
    COMBO_DIANCAN_DISPLAY_PERMISSION("diancanDisplay"),
    COMBO_EFFECTIVETIME_PERMISSION("effectiveTime"),
    COMBO_MANUALDISCOUNT_PERMISSION("manualDiscount"),
    COMBO_MEMBERPRICE_PERMISSION("memberPrice"),
    COMBO_MEMO_PERMISSION("memo"),
    COMBO_METHODPRICECONTAIN_PERMISSION("methodPriceContain"),
    COMBO_MINAMOUNT_PERMISSION("minAmount"),
    /**
     * Keys are not unique across enums. "name", "minAmount" and "numMnemonicCode" also appear in
     * DishComboPermission, so the string alone does not tell which enum a key came from.
     */
    COMBO_NAME_PERMISSION("name"),
    COMBO_NUMMNEMONICCODE_PERMISSION("numMnemonicCode"),
    COMBO_PRICECHANGESUPPORT_PERMISSION("priceChangeSupport"),
    COMBO_RELATIONBOXCOUNT_PERMISSION("relationBoxCount"),
    COMBO_REMARKS_PERMISSION("remarks"),
    COMBO_SALEPRICE_PERMISSION("salePrice"),
    COMBO_SALESTATUS_PERMISSION("saleStatus"),
    COMBO_SETTINGSKUPRICE_PERMISSION("settingSkuPrice"),
    COMBO_SIDESPUPRICECONTAIN_PERMISSION("sideSpuPriceContain"),
    COMBO_SPICYDEGREE_PERMISSION("spicyDegree"),
    COMBO_STATISTICTAGS_PERMISSION("statisticTags"),
    COMBO_TAGS_PERMISSION("tags");

    /**
     * The field name that is matched against the template's field control.
     */
    private final String key;

    /**
     * Each constant stores its key once, and the three getters share it.
     */
    ComboPermission(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getCode() {
        return key;
    }

    public String getValue() {
        return key;
    }
}
