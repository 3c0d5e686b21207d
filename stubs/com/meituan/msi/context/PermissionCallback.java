/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the answer to a permission
 * request, one result per permission id (1 granted, -1 not).
 */
package com.meituan.msi.context;

public interface PermissionCallback {

    void onResult(String ptoken, String[] permIds, int[] results, String msg);
}
