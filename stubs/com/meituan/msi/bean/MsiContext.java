/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): a call's context, which
 * knows the container's Android context, takes the call's result and starts a page for a result.
 */
package com.meituan.msi.bean;

import android.content.Context;
import android.content.Intent;

import com.meituan.msi.context.ActivityResultCallback;

public interface MsiContext {

    Context getContext();

    void onSuccess(Object result);

    void onError(int code, String message);

    void startActivityForResult(Intent intent, ActivityResultCallback callback);
}
