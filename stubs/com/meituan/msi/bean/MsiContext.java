/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): a call's context, which
 * knows the container's Android context and takes the call's result.
 */
package com.meituan.msi.bean;

import android.content.Context;

public interface MsiContext {

    Context getContext();

    void onSuccess(Object result);

    void onError(int code, String message);
}
