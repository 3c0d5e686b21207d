package com.meituan.epassport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.login.LoginView;
import com.meituan.epassport.manage.forgot.contract.AccountSmsContract;
import com.meituan.epassport.manage.forgot.contract.PasswordResetContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.forgot.presenter.AccountSmsPresenter;
import com.meituan.epassport.manage.forgot.presenter.PasswordResetPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Resetting a forgotten password as the app's identity-check and new-password pages drive it:
 * SMS to the mobile, the accounts found with their tickets, a new password by ticket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgotPasswordTest {

    @Test
    public void verifiedMobileResetsThePasswordOfItsAccount() throws Exception {
        try (EpassportTestHost host = new EpassportTestHost()) {
            ViewRecorder recorder = new ViewRecorder();
            AccountSmsPresenter smsPresenter = new AccountSmsPresenter(recorder.view(AccountSmsContract.View.class, host.activity));

            smsPresenter.sendSms("86", "13800000001");
            recorder.await("onCountdownStart");
            smsPresenter.verifySms("86", "13800000001", host.handlers.smsCodeFor("13800000001"));
            AccInfo accounts = (AccInfo) recorder.await("onAccountsLoaded");
            assertEquals(1, accounts.getList().size());
            assertEquals("boss01", accounts.getList().get(0).login);

            new PasswordResetPresenter(recorder.view(PasswordResetContract.View.class, host.activity))
                    .resetPasswordByTicket(accounts.getList().get(0).ticket, "New@2025");
            recorder.await("onPasswordResetSuccess");

            new LoginPresenter(recorder.view(LoginView.class, host.activity)).loginByAccount("boss01", "New@2025", false, 86);
            recorder.await("onLoginSuccess");
        }
    }

    @Test
    public void wrongSmsCodeFindsNoAccount() throws Exception {
        try (EpassportTestHost host = new EpassportTestHost()) {
            ViewRecorder recorder = new ViewRecorder();
            AccountSmsPresenter smsPresenter = new AccountSmsPresenter(recorder.view(AccountSmsContract.View.class, host.activity));

            smsPresenter.sendSms("86", "13800000001");
            recorder.await("onCountdownStart");
            smsPresenter.verifySms("86", "13800000001", "000000".equals(host.handlers.smsCodeFor("13800000001")) ? "111111" : "000000");

            recorder.await("onVerifyFail");
        }
    }
}
