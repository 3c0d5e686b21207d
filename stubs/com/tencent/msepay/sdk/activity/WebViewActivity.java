/*
 * Stand-in for the WeChat enterprise-payment SDK's payment page. Payment can't be had here: the
 * page answers unpaid at once (RESULT_CANCELED with pay_status FAILED).
 */
package com.tencent.msepay.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_status", "FAILED"));
        finish();
    }
}
