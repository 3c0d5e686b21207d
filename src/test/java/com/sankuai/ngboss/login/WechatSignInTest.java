/*
 * Tests signing in with WeChat from the login page, where WXAPIFactory.setUserAnswer decides the
 * answer WeChat gives. signInWithWeChat starts SplashActivity, taps the WeChat icon, takes the
 * intent the app then started, checks that it targets WXEntryActivity, and runs that activity so
 * the answer reaches the app. The @Before method confirms the terms prompts and signs out; the
 * @After method sets the answer back to ERR_OK, so a cancel set by one test does not carry into
 * the next. The two binding tests reset the shared server in finally, so the binding they make
 * does not let later sign-ins skip the bind page.
 */
package com.sankuai.ngboss.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.login.widget.ClearEditText;
import com.sankuai.ngboss.login.ui.bind.BindContainerFragment;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in with WeChat from the login page: WeChat's answer comes back through WXEntryActivity;
 * a WeChat bound to no account is bound on the bind page by the account that signs in there, or by
 * the phone's SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    @Before
    public void signedOutWithTheTermsAgreed() {
        // The same three preference keys the SMS choose-account test sets, written before the app
        // is signed out and its Application.onCreate runs again.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", true);
        RuntimeEnv.ins().logout();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void weChatAgrees() {
        // Restores the accepting answer after each test, including after the test that sets a
        // cancel.
        WXAPIFactory.setUserAnswer(BaseResp.ErrCode.ERR_OK);
    }

    /** Taps WeChat on the login page that the splash opens; WeChat answers through WXEntryActivity. */
    private static SplashActivity signInWithWeChat() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginTest.waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Screen.tap(splash.findViewById(R.id.ng_iv_wechat_login));
        // WeChat's reply arrives as the next activity started on the application; that intent is
        // the one passed to WXEntryActivity below.
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        // Creating WXEntryActivity with that intent hands WeChat's answer to the app. Idling the
        // main looper then lets the work the answer posts run before the caller checks the screen.
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void aSignInRefusedInWeChatIsReportedOnTheLoginPage() throws Exception {
        // With a cancel answer, the login page is expected to show the toast checked below.
        WXAPIFactory.setUserAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        signInWithWeChat();

        assertEquals("微信授权失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnboundWeChatIsBoundByAnSmsCodeOnTheBindPage() throws Exception {
        EpassportHandlers passport = EpassportEndpoints.of(StandInServer.shared());
        try {
            SplashActivity splash = signInWithWeChat();
            ChooseStoreTest.waitFor(() -> splash.findViewById(R.id.ng_bind_use_sms) != null);
            // A WeChat bound to no account lands on the bind page; this switches it to binding by
            // an SMS code.
            Screen.tap(splash.findViewById(R.id.ng_bind_use_sms));
            ((EditText) splash.findViewById(R.id.ng_bind_mobile_input)).setText("13800000001");
            Screen.tap(splash.findViewById(R.id.ng_bind_send_sms));
            // Polls the server until it has issued a code for the number, then types that code in.
            ChooseStoreTest.waitFor(() -> passport.smsCodeFor("13800000001") != null);
            ((EditText) splash.findViewById(R.id.ng_bind_sms_code_input)).setText(passport.smsCodeFor("13800000001"));
            Screen.tap(splash.findViewById(R.id.ng_bind_submit));

            // The splash finishing and starting MainActivity shows that the binding signed the app
            // in.
            ChooseStoreTest.waitFor(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // Asks the server to sign in with WeChat's user code. A Failure means the WeChat is
            // still unbound, so polling goes on until the answer's bizAcct login is boss01.
            ChooseStoreTest.waitFor(() -> {
                try {
                    return "boss01".equals(((Map<?, ?>) ((Map<?, ?>) passport.call("loginByWX", Map.of("code", WXAPIFactory.USER_CODE)))
                            .get("bizAcct")).get("login"));
                } catch (EpassportHandlers.Failure unbound) {
                    return false;
                }
            });
        } finally {
            // Runs even when an assertion fails, so the binding never outlives the test.
            StandInServer.shared().state.reset();
        }
    }

    @Test
    public void anUnboundWeChatIsBoundByTheAccountSignedInAndThenSignsInAlone() throws Exception {
        EpassportHandlers passport = EpassportEndpoints.of(StandInServer.shared());
        try {
            SplashActivity splash = signInWithWeChat();
            // Waits until the splash shows BindContainerFragment and its login button, which
            // exists only on the bind page's account form.
            ChooseStoreTest.waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BindContainerFragment
                    && splash.findViewById(R.id.ng_bind_login_button) != null);
            ((ClearEditText) splash.findViewById(R.id.ng_bind_username_input)).setText("boss01");
            ((ClearEditText) splash.findViewById(R.id.ng_bind_password_input)).setText("Boss@2024");
            Screen.tap(splash.findViewById(R.id.ng_bind_login_button));
            ChooseStoreTest.waitFor(splash::isFinishing);
            // A non-empty login token shows that the account sign-in on the bind page signed the
            // app in.
            assertFalse(RuntimeEnv.ins().getLoginToken().isEmpty());
            ChooseStoreTest.waitFor(() -> {
                try {
                    // Any answer other than a Failure means the WeChat is now bound to an account.
                    return passport.call("loginByWX", java.util.Map.of("code", WXAPIFactory.USER_CODE)) != null;
                } catch (EpassportHandlers.Failure unbound) {
                    return false;
                }
            });

            // Signs out and signs in with WeChat again. Because the WeChat is now bound, the
            // splash finishes without showing the bind page.
            RuntimeEnv.ins().logout();
            SplashActivity again = signInWithWeChat();
            ChooseStoreTest.waitFor(again::isFinishing);
            assertFalse(RuntimeEnv.ins().getLoginToken().isEmpty());
            assertFalse(again.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BindContainerFragment);
        } finally {
            StandInServer.shared().state.reset();
        }
    }
}
