/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the error code of a native
 * method that threw.
 */
package com.meituan.msi.api;

public final class ApiResponse {

    public static final int API_EXCEPTION = 500;

    private ApiResponse() {
    }
}
