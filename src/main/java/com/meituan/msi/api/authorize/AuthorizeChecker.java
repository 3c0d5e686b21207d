/*
 * Contract for deciding whether an AuthorizeParam is permitted within an MsiContext.
 */
package com.meituan.msi.api.authorize;

import com.meituan.msi.bean.MsiContext;

public interface AuthorizeChecker {
    boolean checkPermission(AuthorizeParam p, MsiContext msiContext);
}
