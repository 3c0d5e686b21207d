/*
 * Stand-in for the MSI SDK's authorize request parameter (what AuthorizeChecker checks); its
 * fields are read by the SDK's checkers, none of which are here.
 */
package com.meituan.msi.api.authorize;

public class AuthorizeParam {
}
