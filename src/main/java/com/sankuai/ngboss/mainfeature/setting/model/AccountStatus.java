/*
 * Read-only holder of a payment account's state number.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

/**
 * 收款账户状态（1 为已开通）
 */
public class AccountStatus {

    private int state;

    public int getState() {
        return state;
    }
}
