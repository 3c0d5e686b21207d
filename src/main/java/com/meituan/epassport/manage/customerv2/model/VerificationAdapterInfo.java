package com.meituan.epassport.manage.customerv2.model;

/**
 * One row of the list of verification ways: a group header (item type 1) or a way (2) with its
 * mode, label, the legal person and a hint.
 */
public class VerificationAdapterInfo {

    private int itemType;
    private String findCategoryMode;
    private String findCategoryModeName;
    private String findCategoryName;
    private String findCategoryHint;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getFindCategoryMode() {
        return findCategoryMode;
    }

    public void setFindCategoryMode(String findCategoryMode) {
        this.findCategoryMode = findCategoryMode;
    }

    public String getFindCategoryModeName() {
        return findCategoryModeName;
    }

    public void setFindCategoryModeName(String findCategoryModeName) {
        this.findCategoryModeName = findCategoryModeName;
    }

    public String getFindCategoryName() {
        return findCategoryName;
    }

    public void setFindCategoryName(String findCategoryName) {
        this.findCategoryName = findCategoryName;
    }

    public String getFindCategoryHint() {
        return findCategoryHint;
    }

    public void setFindCategoryHint(String findCategoryHint) {
        this.findCategoryHint = findCategoryHint;
    }
}
