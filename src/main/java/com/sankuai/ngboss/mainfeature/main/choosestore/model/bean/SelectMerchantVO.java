package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean;

/**
 * The store or HQ the user picked, checked by validateLogin before the session switches to it.
 */
public class SelectMerchantVO {
    private boolean hq;
    private String merchantNo;
    private long tenantId;
    private long poiId;

    public SelectMerchantVO(boolean hq, String merchantNo, long tenantId, long poiId) {
        this.hq = hq;
        this.merchantNo = merchantNo;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    public boolean isHq() {
        return hq;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public long getTenantId() {
        return tenantId;
    }

    public long getPoiId() {
        return poiId;
    }
}
