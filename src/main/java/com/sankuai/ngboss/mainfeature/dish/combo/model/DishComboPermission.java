package com.sankuai.ngboss.mainfeature.dish.combo.model;

/**
 * 套餐分组与菜品字段权限: the fields of a combo's groups and their dishes, keyed by the field
 * name a template's field control lists as editable.
 */
public enum DishComboPermission {
    COMBO_AMOUNT_PERMISSION("amount"),
    COMBO_CANCHECKBOX_PERMISSION("canCheckBox"),
    COMBO_COMBOGROUPID_PERMISSION("comboGroupId"),
    COMBO_DEFAULTSKU_PERMISSION("defaultSku"),
    COMBO_GOODSPRICELIST_PERMISSION("goodsPriceList"),
    COMBO_MINAMOUNT_PERMISSION("minAmount"),
    COMBO_NAME_PERMISSION("name"),
    COMBO_NUMMNEMONICCODE_PERMISSION("numMnemonicCode"),
    COMBO_PERCENT_PERMISSION("percent"),
    COMBO_PRICECHANGE_PERMISSION("priceChange"),
    COMBO_RELATEDSKUIDS_PERMISSION("relatedSkuIds"),
    COMBO_REQUIREDSKU_PERMISSION("requiredSku"),
    COMBO_SKUID_PERMISSION("skuId");

    private final String key;

    DishComboPermission(String key) {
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
