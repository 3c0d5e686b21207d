package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

/**
 * A store row of the store list (an HQ entry listed as a store carries its orgId as id). The row
 * shows the name, with the search keyword coloured, and the merchant number as the store number.
 */
public class ChooseStoreItem {
    private long id;
    private String name;
    private String merchantNo;
    private String keyword;
    private long tenantId;
    private boolean selected;
    private int orgType;
    private boolean indented;
    private long poiId;
    private String orgCode;

    public ChooseStoreItem(long id, String name, String merchantNo, String keyword, long tenantId, boolean selected,
                           int orgType, boolean indented, long poiId, String orgCode) {
        this.id = id;
        this.name = name;
        this.merchantNo = merchantNo;
        this.keyword = keyword;
        this.tenantId = tenantId;
        this.selected = selected;
        this.orgType = orgType;
        this.indented = indented;
        this.poiId = poiId;
        this.orgCode = orgCode;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoiName() {
        return name;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getPoiNo() {
        return merchantNo;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTenantId() {
        return tenantId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOrgType() {
        return orgType;
    }

    public boolean isIndented() {
        return indented;
    }

    public long getPoiId() {
        return poiId;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
