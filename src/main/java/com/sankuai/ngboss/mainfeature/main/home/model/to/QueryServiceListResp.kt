package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The home page's service list reply; HomeViewModel holds one of its services.
 */
class QueryServiceListResp {

    /** One service of the list. */
    class ServiceListBean
}
