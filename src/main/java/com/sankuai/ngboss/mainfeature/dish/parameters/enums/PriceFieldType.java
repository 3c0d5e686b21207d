package com.sankuai.ngboss.mainfeature.dish.parameters.enums;

/**
 * The price fields of a dish spec, under the names a template's field control lists them (see
 * FieldControlDetails.isFieldEditable).
 */
public enum PriceFieldType {
    PRICE("price"),
    MEMBER_PRICE("memberPrice"),
    GOODS_PRICE_LIST("goodsPriceList");

    private final String value;

    PriceFieldType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
