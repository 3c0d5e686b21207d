/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the answer of a page that a
 * native method started for its result, or why it could not be started.
 */
package com.meituan.msi.context;

import android.content.Intent;

public interface ActivityResultCallback {

    void onActivityResult(int resultCode, Intent data);

    void onFail(int code, String msg);
}
