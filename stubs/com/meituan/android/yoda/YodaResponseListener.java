package com.meituan.android.yoda;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Stand-in (see YodaConfirm): how a Yoda confirmation ended.
 */
public interface YodaResponseListener {

    void onYodaResponse(String requestCode, String responseCode);

    void onCancel(String requestCode);

    void onError(String requestCode, Error error);
}
