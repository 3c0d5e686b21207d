package com.sankuai.ngboss.mainfeature.dish.batch.model.to;

/**
 * A department (档口) of the store that dishes are made in: its org id and its name.
 */
public class DepartmentTO {
    private long orgId;
    private String departName;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
