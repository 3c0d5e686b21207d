/*
 * Stand-in for the common SDK's session holder: keeps the token, user, tenant and store of the
 * signed-in account that RuntimeEnv hands it, for the SDK parts (request headers) that read them.
 */
package com.sankuai.ng.common.info;

public class UserCenter {

    private static final UserCenter INSTANCE = new UserCenter();

    private volatile String token = "";
    private volatile String merchantNo = "";
    private volatile String merchantName = "";
    private volatile int userId;
    private volatile int tenantId;
    private volatile int poiId;

    public static UserCenter getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }
}
