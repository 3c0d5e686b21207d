package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

/**
 * The category fields an HQ may lock for its stores, by the key the field control lists.
 */
public enum FieldControlKey {
    CATEGORY_DIANCAN_DISPLAY_PERMISSION("diancanDisplay");

    private final String key;

    FieldControlKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
