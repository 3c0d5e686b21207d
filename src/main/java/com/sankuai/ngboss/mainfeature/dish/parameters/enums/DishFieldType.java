/*
 * Maps each dish field to the string key that a field control uses for it; getKey, getValue and
 * getCode all return that same key.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * 菜品字段: the field names a template's field control lists as editable (see
 * FieldControlDetails.isFieldEditable).
 */
public enum DishFieldType {
    NAME("name"),
    IMG("imgUrl"),
    PRICE("price"),
    COST_PRICE("costPrice"),
    /**
     * This key is goodsPriceList, the same name as DishPriceData's list of MultiPriceTO prices.
     */
    OTHER_PRICE("goodsPriceList"),
    BAR_CODE_LIST("barcodeList"),
    LETTER_MNEMONIC_CODE("letterMnemonicCode"),
    NUM_MNEMONIC_CODE("numMnemonicCode"),
    MANUAL_DISCOUNT("manualDiscount"),
    PRICE_CHANGE("priceChange"),
    REMARKS("remarks"),
    SALE_STATUS("saleStatus"),
    SHELF_LIFE_DAYS("shelfLifeDays"),
    SIDE_SPU("sideSpus"),
    PRINT_CONFIG_IDS("printConfigIds"),
    DEPARTMENT_INHERIT("departmentInherit"),
    DEPARTMENT_NAME("departmentName"),
    TAX_RATE_INHERIT("taxRateInherit"),
    TAX_RATE_VALUE("taxRateValue"),
    BOX_COUNT("boxCount"),
    BOX_SPU("boxSpus");

    private final String key;

    DishFieldType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return key;
    }

    public String getCode() {
        return key;
    }
}
