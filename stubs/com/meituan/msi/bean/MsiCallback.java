/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the answer channel of a
 * native method, under the container's other spelling, with the request it answers.
 */
package com.meituan.msi.bean;

import com.meituan.msi.api.ApiRequest;

public abstract class MsiCallback {

    public ApiRequest request;

    public abstract void success(Object result);

    public abstract void error(int code, String message);
}
