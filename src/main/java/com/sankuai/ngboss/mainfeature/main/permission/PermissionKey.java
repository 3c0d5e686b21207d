package com.sankuai.ngboss.mainfeature.main.permission;

/**
 * Permission codes the pages check with PermissionManager.hasPermission(getKey()).
 */
public enum PermissionKey {
    /** 查看总部信息 */
    GROUP_INFO_BROWSER_SUPPORT(1649),
    /** 查看收款账户 */
    VIEW_SETTLEMENT_ACCOUNT_SUPPORT(1650);

    private final int key;

    PermissionKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
