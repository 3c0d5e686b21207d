package com.meituan.epassport;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.login.LoginView;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginCallback;
import com.meituan.epassport.base.thirdparty.loginbywx.WxLoginPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * WeChat login as the app's login screens drive it: an unbound WeChat code asks for binding, an
 * account login with the code binds it, and the code then logs in by itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WechatLoginTest {

    @Test
    public void unboundCodeAsksForBindingAndLogsInOnceBound() throws Exception {
        try (EpassportTestHost host = new EpassportTestHost()) {
            ViewRecorder recorder = new ViewRecorder();
            WxLoginPresenterImpl wxLogin = new WxLoginPresenterImpl(
                    recorder.view(WechatLoginCallback.class, host.activity), 1, null);

            wxLogin.loginWithCode("WECHAT_MOBILE_APP", "wx-code-1");
            assertEquals("wx-code-1", recorder.await("onBindRequired"));

            new LoginPresenter(recorder.view(LoginView.class, host.activity))
                    .loginByWxAccount("boss01", "Boss@2024", false, "wx-code-1");
            recorder.await("onLoginSuccess");
            recorder.await("onWxBindSuccess");

            wxLogin.loginWithCode("WECHAT_MOBILE_APP", "wx-code-1");
            TokenBaseModel token = (TokenBaseModel) recorder.await("onTokenReceived");
            assertEquals("boss01", token.getBizAcct().getLogin());
            wxLogin.release();
        }
    }
}
