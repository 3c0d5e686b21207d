package com.sankuai.ngboss.mainfeature.dish.batch.model;

/**
 * 批量操作: each batch operation on dishes, keyed by the dish field it changes (the name a
 * template's field control lists as editable); deleting changes no field and has its own key.
 */
public enum BatchPermission {
    BATCH_DELETE("delete"),
    BATCH_DISPLAYCATEGORYID_PERMISSION("displayCategoryId"),
    BATCH_IMGURL_PERMISSION("imgUrl"),
    BATCH_METHODS_PERMISSION("methods"),
    BATCH_RELATEDBOXIDS_PERMISSION("relatedBoxIds"),
    BATCH_RELATEDSPECIDS_PERMISSION("relatedSpecIds"),
    BATCH_SIDESPUS_PERMISSION("sideSpus"),
    BATCH_STATISTICTAGS_PERMISSION("statisticTags"),
    BATCH_TAGS_PERMISSION("tags"),
    BATCH_UNITID_PERMISSION("unitId");

    private final String key;

    BatchPermission(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getCode() {
        return key;
    }

    public String getType() {
        return key;
    }
}
