/*
 * Callback contract for a verification run keyed by request code, covering cancel, error, success
 * with a response, and a face-verify end with retried usages.
 */
package com.meituan.android.yoda;

import com.meituan.android.yoda.model.VerifyUsage;
import com.meituan.android.yoda.retrofit.Error;

public interface IYodaVerifyListener {

    void onCancel(String requestCode);

    void onError(String requestCode, Error error);

    void onSuccess(String requestCode, String response);

    void onFaceVerifyTerminal(
            String requestCode,
            Error error,
            VerifyUsage[] retriedUsages,
            String errorMsg);
}
