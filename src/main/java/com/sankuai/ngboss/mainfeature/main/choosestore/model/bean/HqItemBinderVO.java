/*
 * Holds one HQ row of the big store list: its ids (id, tenantId, poiId, orgCode), its texts, and
 * two flags. Only selected, expanded and keyword change after construction, each through its
 * setter. getShowSelectIcon and getExpanded read the same fields as isSelected and isExpanded, so
 * both names always report the same state.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

/**
 * An HQ row of the big (paged) store list; its stores open on a page of their own. The tick
 * shows on the HQ the session is in.
 */
public class HqItemBinderVO {
    private long id;
    private String name;
    private String hqNo;
    private String keyword;
    private long tenantId;
    private boolean selected;
    private boolean expanded;
    private int orgType;
    private long poiId;
    private String orgCode;

    public HqItemBinderVO(long id, String name, String hqNo, String keyword, long tenantId, boolean selected,
                           boolean expanded, int orgType, long poiId, String orgCode) {
        this.id = id;
        this.name = name;
        this.hqNo = hqNo;
        this.keyword = keyword;
        this.tenantId = tenantId;
        this.selected = selected;
        this.expanded = expanded;
        this.orgType = orgType;
        this.poiId = poiId;
        this.orgCode = orgCode;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHqNo() {
        return hqNo;
    }

    /**
     * Returns hqNo itself, so the merchant number and the HQ number of a row always agree.
     */
    public String getMerchantNo() {
        return hqNo;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * keyword is the one text that can change after construction; id, name and hqNo stay fixed.
     */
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

    /**
     * The tick icon has no state of its own: it shows exactly when selected is true.
     */
    public boolean getShowSelectIcon() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Returns the same flag as isExpanded; setting expanded changes both.
     */
    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getOrgType() {
        return orgType;
    }

    public long getPoiId() {
        return poiId;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
