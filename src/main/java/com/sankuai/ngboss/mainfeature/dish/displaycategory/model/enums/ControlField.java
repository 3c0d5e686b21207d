package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.enums;

/**
 * The fields of a base dish category that a field control names as editable.
 */
public enum ControlField {
    NAME("name"),
    PARENT_NAME("parentId"),
    ALIAS_NAME("aliasName"),
    NUM_MNEMONIC_CODE("numMnemonicCode"),
    DEPARTMENT_INHERIT("departmentInherit"),
    DEPARTMENT_NAME("departmentName"),
    TAX_RATE_INHERIT("taxRateInherit"),
    TAX_RATE_VALUE("taxRateValue"),
    MULTI_MEDIAS("multimedias");

    private final String value;

    ControlField(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
