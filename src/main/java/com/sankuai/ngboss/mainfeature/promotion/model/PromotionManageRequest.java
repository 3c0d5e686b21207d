/*
 * Carries the filters and paging for the campaign list, sent as the body of queryCampaigns; boxed
 * fields left unset stay null.
 */
package com.sankuai.ngboss.mainfeature.promotion.model;

/**
 * 门店活动列表的查询：状态（types，空为全部）、促销类型、是否自动参与、起止日期（yyyyMMdd）与分页。
 */
public class PromotionManageRequest {
    private int[] types;
    private Integer type;
    /**
     * A boxed Boolean, so an unset filter stays null and differs from false.
     */
    private Boolean autoEffected;
    private String startDate;
    private String endDate;
    /**
     * Paging starts at page 1 with 20 campaigns per page unless a setter changes it.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public int[] getTypes() {
        return types;
    }

    /**
     * Stores the caller's array itself, so later changes to that array alter this request.
     */
    public void setTypes(int[] types) {
        this.types = types;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getAutoEffected() {
        return autoEffected;
    }

    public void setAutoEffected(Boolean autoEffected) {
        this.autoEffected = autoEffected;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
