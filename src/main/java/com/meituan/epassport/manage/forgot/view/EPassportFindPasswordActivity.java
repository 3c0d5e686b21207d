package com.meituan.epassport.manage.forgot.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.epassport.base.OnDeleteListener;
import com.meituan.epassport.base.StepListener;
import com.meituan.epassport.manage.forgot.model.AccInfo;

import java.util.List;

/**
 * Hosts forgot-password. Launch type 1 (the default) goes by the merchant account: the account
 * (VerifyAccountFragment), an SMS to its phone (VerifySmsFragment), the new password. Launch type 2
 * goes by mobile: an SMS lists the mobile's accounts (ForgotSmsFragment), the user picks one when
 * there are several, and its ticket sets the new password. The steps keep what they entered here.
 */
public class EPassportFindPasswordActivity extends FragmentActivity implements StepListener, OnDeleteListener {

    public static final String EXTRA_LAUNCH_TYPE = "launch_type";

    private static final String STATE_CONTAINER_ID = "container_id";
    private static final String STATE_STEP = "step";
    private static final String STATE_ACCOUNT = "account";
    private static final String STATE_SMS_CODE = "sms_code";
    private static final String STATE_MOBILE = "mobile";
    private static final String STATE_TICKET = "ticket";

    private int containerId;
    private int launchType;
    private int step;
    private String account;
    private String smsCode;
    private String mobile;
    private AccInfo accInfo;
    private String ticket;

    private static EPassportFindPasswordActivity host(Activity activity) {
        return activity instanceof EPassportFindPasswordActivity ? (EPassportFindPasswordActivity) activity : null;
    }

    public static void saveAccount(Activity activity, String account) {
        EPassportFindPasswordActivity host = host(activity);
        if (host != null) {
            host.account = account;
        }
    }

    public static String getAccount(Activity activity) {
        EPassportFindPasswordActivity host = host(activity);
        return host == null ? null : host.account;
    }

    public static void saveSmsCode(Activity activity, String smsCode) {
        EPassportFindPasswordActivity host = host(activity);
        if (host != null) {
            host.smsCode = smsCode;
        }
    }

    public static void setSmsCode(Activity activity, String smsCode) {
        saveSmsCode(activity, smsCode);
    }

    public static String getSmsCode(Activity activity) {
        EPassportFindPasswordActivity host = host(activity);
        return host == null ? null : host.smsCode;
    }

    public static void setMobile(Activity activity, String mobile) {
        EPassportFindPasswordActivity host = host(activity);
        if (host != null) {
            host.mobile = mobile;
        }
    }

    public static void setAccInfo(Activity activity, AccInfo accInfo) {
        EPassportFindPasswordActivity host = host(activity);
        if (host != null) {
            host.accInfo = accInfo;
        }
    }

    /**
     * The reset ticket of the account picked from the mobile's accounts.
     */
    public static String getTicket(Activity activity) {
        EPassportFindPasswordActivity host = host(activity);
        return host == null ? null : host.ticket;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchType = getIntent().getIntExtra(EXTRA_LAUNCH_TYPE, 1);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState == null ? View.generateViewId() : savedInstanceState.getInt(STATE_CONTAINER_ID);
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState != null) {
            step = savedInstanceState.getInt(STATE_STEP);
            account = savedInstanceState.getString(STATE_ACCOUNT);
            smsCode = savedInstanceState.getString(STATE_SMS_CODE);
            mobile = savedInstanceState.getString(STATE_MOBILE);
            ticket = savedInstanceState.getString(STATE_TICKET);
            return;
        }
        show(launchType == 1 ? VerifyAccountFragment.newInstance(launchType) : ForgotSmsFragment.newInstance(launchType));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
        outState.putInt(STATE_STEP, step);
        outState.putString(STATE_ACCOUNT, account);
        outState.putString(STATE_SMS_CODE, smsCode);
        outState.putString(STATE_MOBILE, mobile);
        outState.putString(STATE_TICKET, ticket);
    }

    private void show(Fragment page) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, page)
                .commitAllowingStateLoss();
    }

    /**
     * By account: the account is verified, then the SMS code.
     */
    @Override
    public void onNextStep() {
        step++;
        show(step == 1 ? VerifySmsFragment.newInstance(launchType) : ResetPasswordFragment.newInstance(launchType));
    }

    /**
     * By mobile: the SMS code listed the accounts.
     */
    @Override
    public void onDelete() {
        List<AccInfo.Account> accounts = accInfo.getList();
        if (accounts.size() == 1) {
            resetAccount(accounts.get(0));
            return;
        }
        String[] logins = new String[accounts.size()];
        for (int i = 0; i < logins.length; i++) {
            logins[i] = accounts.get(i).login;
        }
        new AlertDialog.Builder(this)
                .setItems(logins, (dialog, which) -> resetAccount(accounts.get(which)))
                .show();
    }

    private void resetAccount(AccInfo.Account picked) {
        account = picked.login;
        ticket = picked.ticket;
        show(ResetPasswordFragment.newInstance(launchType));
    }

    @Override
    public void onFinish() {
        finish();
    }
}
