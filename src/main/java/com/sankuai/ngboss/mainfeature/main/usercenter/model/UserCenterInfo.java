package com.sankuai.ngboss.mainfeature.main.usercenter.model;

/**
 * What the Mine tab shows besides the merchant: whether the wallet entrance is open and the
 * auto-renew page (empty when the merchant has none).
 */
public class UserCenterInfo {
    public boolean walletEnabled;
    public String autoRenewUrl;
}
