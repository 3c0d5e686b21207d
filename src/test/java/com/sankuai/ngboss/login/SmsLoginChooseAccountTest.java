package com.sankuai.ngboss.login;

import static com.sankuai.ngboss.login.LoginTest.views;
import static com.sankuai.ngboss.login.LoginTest.waitFor;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.CompoundButton;

import com.meituan.epassport.base.login.chooseaccount.ChooseAccountFragment;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.ui.login.SmsLoginFragment;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * SMS sign-in with a number that has two accounts: the login page asks which one, and the picked
 * account signs in and enters the main flow.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginChooseAccountTest {

    @Before
    public void consentedButSignedOut() throws Exception {
        StandInServer.shared().state.reset();
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        SpHelper.getInstance("login_info").remove("sp_merchant_no");
        RuntimeEnv.ins().logout();
        RuntimeEnvironment.getApplication().onCreate();
    }

    @After
    public void oneAccountAgain() throws Exception {
        StandInServer.shared().state.reset();
    }

    @Test
    public void thePickedAccountSignsIn() throws Exception {
        EpassportHandlers passport = EpassportEndpoints.of(StandInServer.shared());
        passport.addAccount("boss02", "Boss@2024", "13800000001", "二店老板");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> !login.getChildFragmentManager().getFragments().isEmpty());
        views(login.getView(), ViewPager.class, new ArrayList<>()).get(0).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SmsLoginFragment page = null;
        for (Fragment child : login.getChildFragmentManager().getFragments()) {
            if (child instanceof SmsLoginFragment) {
                page = (SmsLoginFragment) child;
            }
        }
        List<InputClearText> inputs = views(page.getView(), InputClearText.class, new ArrayList<>());
        inputs.get(0).setText("13800000001");
        views(page.getView(), CountdownButton.class, new ArrayList<>()).get(0).performClick();
        waitFor(() -> passport.smsCodeFor("13800000001") != null);
        inputs.get(1).setText(passport.smsCodeFor("13800000001"));
        for (Button button : views(page.getView(), Button.class, new ArrayList<>())) {
            if (!(button instanceof CompoundButton) && !(button instanceof CountdownButton)) {
                button.performClick();
            }
        }

        // The login page's presenter answers on the login page, which opens the picker.
        waitFor(() -> login.getChildFragmentManager().findFragmentByTag("ChooseAccountFragment") != null
                && login.getChildFragmentManager().findFragmentByTag("ChooseAccountFragment").getView() != null);
        ChooseAccountFragment chooser = (ChooseAccountFragment) login.getChildFragmentManager().findFragmentByTag("ChooseAccountFragment");
        waitFor(() -> textView(chooser.getView(), "boss02") != null);
        tapRow(textView(chooser.getView(), "boss02"));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals("com.sankuai.ngboss.mainfeature.main.view.MainActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10002, RuntimeEnv.ins().getUserId());
    }
}
