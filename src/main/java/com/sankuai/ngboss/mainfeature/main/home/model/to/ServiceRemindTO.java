package com.sankuai.ngboss.mainfeature.main.home.model.to;

/**
 * A service of the store that needs attention (expiring or expired), as the home card lists it.
 */
public class ServiceRemindTO {
    private String serviceName;

    public String getServiceName() {
        return serviceName;
    }
}
