/*
 * Because it extends DataBaseModel, one login answer can carry both verification fields and the
 * login result; each of the three login parts below is a plain settable reference that is null
 * when absent.
 */
package com.meituan.epassport.base.network.model;

/**
 * Data of a successful login: the account, its token and what must change before use.
 */
public class TokenBaseModel extends DataBaseModel {

    private AccountInfo bizAcct;

    private AccessToken accessToken;

    private NeedChangeModel needChange;

    public AccountInfo getBizAcct() {
        return bizAcct;
    }

    public void setBizAcct(AccountInfo bizAcct) {
        this.bizAcct = bizAcct;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public NeedChangeModel getNeedChange() {
        return needChange;
    }

    public void setNeedChange(NeedChangeModel needChange) {
        this.needChange = needChange;
    }
}
