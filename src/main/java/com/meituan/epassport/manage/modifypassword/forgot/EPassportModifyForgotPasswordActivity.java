package com.meituan.epassport.manage.modifypassword.forgot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.epassport.base.ActivityCallback;
import com.meituan.epassport.base.PassportListener;

/**
 * Hosts "forgot the old password": first the bound phone is verified by SMS (VerifyPhoneFragment),
 * then a new password is set (ResetPasswordFragment). The verified phone and code are kept in the
 * activity's intent for the second step.
 */
public class EPassportModifyForgotPasswordActivity extends FragmentActivity implements PassportListener, ActivityCallback {

    private static final String KEY_INTER_CODE = "phone_inter_code";
    private static final String KEY_LOGIN_PHONE = "login_phone";
    private static final String KEY_SMS_CODE = "sms_code";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CONTAINER_ID = "container_id";

    private int containerId;

    public static Intent createIntent(Context context, String firstTips, String secondTips) {
        Intent intent = new Intent(context, EPassportModifyForgotPasswordActivity.class);
        intent.putExtra("first_tips", firstTips);
        intent.putExtra("second_tips", secondTips);
        return intent;
    }

    public static void putPhoneInterCode(Activity activity, int interCode) {
        activity.getIntent().putExtra(KEY_INTER_CODE, interCode);
    }

    public static void putLoginPhone(Activity activity, String phone) {
        activity.getIntent().putExtra(KEY_LOGIN_PHONE, phone);
    }

    public static void putSmsCode(Activity activity, String smsCode) {
        activity.getIntent().putExtra(KEY_SMS_CODE, smsCode);
    }

    public static String getSmsCode(Activity activity) {
        return activity.getIntent().getStringExtra(KEY_SMS_CODE);
    }

    public static String getMobile(Activity activity) {
        return activity.getIntent().getStringExtra(KEY_LOGIN_PHONE);
    }

    public static int getType(Activity activity) {
        return activity.getIntent().getIntExtra(KEY_TYPE, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, new VerifyPhoneFragment())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }

    /**
     * The phone is verified: on to the new password.
     */
    @Override
    public void onComplete() {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, new ResetPasswordFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void onFinish() {
        finish();
    }
}
