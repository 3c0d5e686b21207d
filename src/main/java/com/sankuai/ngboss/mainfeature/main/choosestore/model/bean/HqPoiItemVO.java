/*
 * Holds one store shown under an HQ row in the big store list, with its ids, store number, org
 * type and keyword. Unlike the HQ row it has no expanded flag, and selected, indented and orgCode
 * are fixed at construction. Only keyword has a setter.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

/**
 * A store under an HQ row in the big (paged) store list.
 */
public class HqPoiItemVO {
    private long id;
    private String name;
    private String poiNo;
    private String keyword;
    private long tenantId;
    private boolean selected;
    private int orgType;
    private boolean indented;
    private String orgCode;

    public HqPoiItemVO(long id, String name, String poiNo, String keyword, long tenantId, boolean selected,
                       int orgType, boolean indented, String orgCode) {
        this.id = id;
        this.name = name;
        this.poiNo = poiNo;
        this.keyword = keyword;
        this.tenantId = tenantId;
        this.selected = selected;
        this.orgType = orgType;
        this.indented = indented;
        this.orgCode = orgCode;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPoiNo() {
        return poiNo;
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

    /**
     * There is no setter for selected, so a different tick needs a new HqPoiItemVO.
     */
    public boolean isSelected() {
        return selected;
    }

    public int getOrgType() {
        return orgType;
    }

    /**
     * indented is fixed by the constructor and read-only afterwards.
     */
    public boolean isIndented() {
        return indented;
    }

    public String getOrgCode() {
        return orgCode;
    }
}
