/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the privacy permissions
 * (by the privacy SDK's ids) that a call of the named method with its argument needs first.
 */
package com.meituan.msi.api;

public interface ApiPermissionProvider {

    String[] getRequiredPermissions(String api, Object param);
}
