/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the answer channel of a
 * native method, under the container's other spelling.
 */
package com.meituan.msi.bean;

public interface MsiCallback {

    void success(Object result);

    void error(int code, String message);
}
