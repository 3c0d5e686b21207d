package com.meituan.epassport.base.network.model;

import java.util.List;

/**
 * The answer of a mobile login: the token model, or, when the mobile has several accounts, the
 * accounts to choose from.
 */
public class MobileSwitchResponse extends TokenBaseModel {

    private List<NeedAcctSwitch> needAcctSwitch;

    public List<NeedAcctSwitch> getNeedAcctSwitch() {
        return needAcctSwitch;
    }
}
