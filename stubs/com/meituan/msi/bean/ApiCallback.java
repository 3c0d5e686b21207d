/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): how a native method answers
 * the JS call, with a result or an error code and message, and asks the container for privacy
 * permissions.
 */
package com.meituan.msi.bean;

import com.meituan.msi.context.PermissionCallback;

public interface ApiCallback<T> {

    void onSuccess(T result);

    void onError(int code, String message);

    default void onFailure(String message) {
        onError(500, message);
    }

    void requestPermissions(String[] permissionIds, String sceneToken, PermissionCallback callback);
}
