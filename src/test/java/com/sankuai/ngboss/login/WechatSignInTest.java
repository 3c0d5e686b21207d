package com.sankuai.ngboss.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.databinding.FragmentLoginBinding;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Signing in with WeChat from the login page: WeChat's answer comes back through WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatSignInTest {

    @Before
    public void signedOutWithTheTermsAgreed() {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", true);
        RuntimeEnv.ins().logout();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void weChatAgrees() {
        WXAPIFactory.setUserAnswer(BaseResp.ErrCode.ERR_OK);
    }

    @Test
    public void aSignInRefusedInWeChatIsReportedOnTheLoginPage() throws Exception {
        WXAPIFactory.setUserAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginTest.waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FragmentLoginBinding binding = null;
        for (View view : LoginTest.views(login.getView(), View.class, new ArrayList<>())) {
            if (binding == null && DataBindingUtil.getBinding(view) instanceof FragmentLoginBinding) {
                binding = DataBindingUtil.getBinding(view);
            }
        }

        binding.titleLayout.performClick();
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("微信授权失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
