/*
 * Response model holding one authorized flag for permission check results.
 */
package com.meituan.msi.api.authorize;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class CheckPermissionResponse {
    /**
     * 是否获得授权
     */
    boolean authorized;

}
