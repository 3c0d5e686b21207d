package com.sankuai.ngboss.mainfeature.main.model;

/**
 * Told whether the account holds the permission asked for.
 */
public interface PermissionCallback {

    void invoke(boolean hasPermission);
}
