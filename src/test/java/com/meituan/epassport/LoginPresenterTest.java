package com.meituan.epassport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.login.LoginView;
import com.meituan.epassport.base.network.LogoutCallback;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.TokenBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Password and SMS login through LoginPresenter, as the app's login screens drive it, against the
 * epassport stand-in. The SDK runs in a plain Application, installed by the test host as the
 * app installs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {

    @Test
    public void accountLoginKeepsTheSessionUntilLogout() throws Exception {
        try (EpassportTestHost host = new EpassportTestHost()) {
            ViewRecorder recorder = new ViewRecorder();
            LoginPresenter presenter = new LoginPresenter(recorder.view(LoginView.class, host.activity));

            presenter.loginByAccount("boss01", "Boss@2024", false, 86);

            TokenBaseModel token = (TokenBaseModel) recorder.await("onLoginSuccess");
            String accessToken = token.getAccessToken().getAccessToken();
            assertNotNull(accessToken);
            assertEquals("boss01", token.getBizAcct().getLogin());
            assertEquals(accessToken, EPassportSdkManager.getToken());
            assertEquals(10001, EPassportSdkManager.getAccount().getBizAcctId());
            assertTrue(AccountDataStore.getAllHistoryAccounts().contains("boss01"));

            EPassportSdkManager.logout(host.activity, recorder.view(LogoutCallback.class, host.activity));
            recorder.await("onSuccess");
            assertEquals("", EPassportSdkManager.getToken());
            assertTrue(AccountDataStore.getAllHistoryAccounts().contains("boss01"));
        }
    }

    @Test
    public void wrongPasswordReachesTheViewAsTheServersMessage() throws Exception {
        try (EpassportTestHost host = new EpassportTestHost()) {
            ViewRecorder recorder = new ViewRecorder();
            LoginPresenter presenter = new LoginPresenter(recorder.view(LoginView.class, host.activity));
            String tokenBefore = EPassportSdkManager.getToken();

            presenter.loginByAccount("boss01", "wrong", false, 86);

            ServerException error = (ServerException) recorder.await("onLoginError");
            assertEquals(1001, error.getCode());
            assertEquals("账号或密码错误", ErrorHandler.getInstance().handle(error).getMessage());
            assertEquals(tokenBefore, EPassportSdkManager.getToken());
        }
    }

    @Test
    public void smsLoginWithTheSentCodeLogsIn() throws Exception {
        try (EpassportTestHost host = new EpassportTestHost()) {
            ViewRecorder recorder = new ViewRecorder();
            LoginPresenter presenter = new LoginPresenter(recorder.view(LoginView.class, host.activity));

            presenter.requestSmsCode(86, "13800000001");
            recorder.await("onSmsCodeSent");
            presenter.loginByMobile(86, "13800000001", host.handlers.smsCodeFor("13800000001"));

            TokenBaseModel token = (TokenBaseModel) recorder.await("onLoginSuccess");
            assertEquals("boss01", token.getBizAcct().getLogin());
            assertEquals(token.getAccessToken().getAccessToken(), EPassportSdkManager.getToken());
        }
    }
}
