/*
 * Robolectric tests that sign in through the splash's password tab and follow what the app does
 * when the passport side reports something to change. Each test sets that state through
 * EpassportHandlers, either with mustChange flags or with a sub-account created without a phone.
 * It then drives the dialog or bind page that appears and waits until the splash starts the main
 * activity or the login token is set. Finally it logs in again through passport.call to confirm
 * the account state on the server changed. The server is shared across tests, so signedOut clears
 * the session and reruns Application.onCreate before each test, and freshPassportState resets the
 * server state afterwards.
 */
package com.sankuai.ngboss.login;

import static com.sankuai.ngboss.login.LoginTest.views;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.epassport.manage.AccountModifyFragment;
import com.meituan.epassport.manage.loginbind.EPassportLoginBindPhoneActivity;
import com.meituan.epassport.manage.modifypassword.ModifyPasswordFragment;
import com.meituan.epassport.manage.plugins.PluginManager;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.ui.login.PasswordLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;
import com.sankuai.ngboss.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * What a login asks of the account before it goes on to the main screen: a name the service
 * flagged is changed in the change dialog, a flagged password in the password dialog, and an
 * account with no phone binds one.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterLoginChangeTest {

    /**
     * The class name expected in the intent the splash starts once nothing more is asked of the
     * account.
     */
    private static final String MAIN = "com.sankuai.ngboss.mainfeature.main.view.MainActivity";

    /**
     * Handlers over the shared StandInServer, used to set flags and to make calls that bypass the
     * UI.
     */
    private EpassportHandlers passport;

    @Before
    public void signedOut() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        RuntimeEnv.ins().logout();
        // Rerunning Application.onCreate after logout makes the app start again from the
        // preferences just stored, with no session.
        RuntimeEnvironment.getApplication().onCreate();
        passport = EpassportEndpoints.of(StandInServer.shared());
    }

    @After
    public void freshPassportState() throws Exception {
        // Without the reset, flags from mustChange and the sub-account created below would still
        // apply in the next test.
        StandInServer.shared().state.reset();
    }

    /**
     * Waits until LoginFragment fills android.R.id.content and its pager has child pages, then
     * fills the password tab's first two ClearEditText views. It ticks the agreement box if needed
     * and taps the login label. It returns right after the tap, so callers must wait for the
     * outcome; it throws if no password tab has a view.
     */
    private SplashActivity signIn(String login, String password) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Fragment loginPage = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> !loginPage.getChildFragmentManager().getFragments().isEmpty());
        // Gives the child pages 100 ms of main-looper time so their views exist before getView is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment tab : loginPage.getChildFragmentManager().getFragments()) {
            if (tab instanceof PasswordLoginFragment && tab.getView() != null) {
                // views collects in tree order, so index 0 gets the login and index 1 the
                // password.
                List<ClearEditText> inputs = views(tab.getView(), ClearEditText.class, new ArrayList<>());
                inputs.get(0).setText(login);
                inputs.get(1).setText(password);
                CheckBox agree = views(tab.getView(), CheckBox.class, new ArrayList<>()).get(0);
                // The box is tapped only when unchecked, because tapping a checked box would clear
                // it.
                if (!agree.isChecked()) {
                    Screen.tap(agree);
                }
                Screen.tap(tab.getView(), "登录");
                return splash;
            }
        }
        throw new AssertionError("no password tab");
    }

    /** The change dialog that the login opens over the login page. */
    private static DialogFragment changeDialog(SplashActivity splash) throws InterruptedException {
        // Waits for the fragment and for its view, since the findViewById calls that follow need a
        // non-null view.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("AccountModifyFragment") != null
                && splash.getSupportFragmentManager().findFragmentByTag("AccountModifyFragment").getView() != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AccountModifyFragment");
        // The exact class is checked, so a different dialog added under the same tag fails here.
        assertEquals(AccountModifyFragment.class, dialog.getClass());
        return dialog;
    }

    @Test
    public void aFlaggedNameIsChangedBeforeTheMainScreen() throws Exception {
        // Marks boss01 with these needChange keys; the wait below reads the same map back from a
        // fresh login.
        passport.mustChange("boss01", "needChangeName", "needChangeLogin", "needChangeContact");
        SplashActivity splash = signIn("boss01", "Boss@2024");
        DialogFragment dialog = changeDialog(splash);

        ((TextView) dialog.getView().findViewById(R.id.et_shopname)).setText("新店名");
        ((TextView) dialog.getView().findViewById(R.id.et_account)).setText("boss09");
        ((TextView) dialog.getView().findViewById(R.id.et_contact)).setText("李四");
        // Submits the new shop name, login and contact together.
        Screen.tap(dialog.getView().findViewById(R.id.btn_modify));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The change may still be saving when the main screen starts. The test polls a login as
        // boss09 until no needChange value is true, and treats a Failure as not yet.
        waitFor(() -> {
            try {
                Map<?, ?> again = (Map<?, ?>) passport.call("accountLogin", Map.of("login", "boss09", "password", "Boss@2024"));
                return !((Map<?, ?>) again.get("needChange")).containsValue(true);
            } catch (EpassportHandlers.Failure notYet) {
                return false;
            }
        });
        // One more login after the wait, to read the stored name from bizAcct.
        Map<?, ?> again = (Map<?, ?>) passport.call("accountLogin", Map.of("login", "boss09", "password", "Boss@2024"));
        assertEquals("新店名", ((Map<?, ?>) again.get("bizAcct")).get("name"));
    }

    @Test
    public void aRepeatedLoginNameIsLeftForLaterWithNotNow() throws Exception {
        // Only the repetition flag is set here, and the dialog offers a way to leave it.
        passport.mustChange("boss01", "needChangeRepetition");
        SplashActivity splash = signIn("boss01", "Boss@2024");

        Screen.tap(changeDialog(splash).getView(), "暂不修改");
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Map<?, ?> again = (Map<?, ?>) passport.call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        // Leaving the change for later keeps the flag true on the server, so the next login asks
        // again.
        assertEquals(true, ((Map<?, ?>) again.get("needChange")).get("needChangeRepetition"));
    }

    @Test
    public void aFlaggedPasswordIsChangedBeforeTheMainScreen() throws Exception {
        // As on a fresh start: the account page's relogin hook, left by an earlier test, is not set.
        PluginManager.setModifyPasswordCallback(null);
        // The password flag opens ModifyPasswordFragment, found by its own tag, rather than
        // AccountModifyFragment.
        passport.mustChange("boss01", "needChangePassword");
        SplashActivity splash = signIn("boss01", "Boss@2024");
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("ModifyPasswordFragment") != null
                && splash.getSupportFragmentManager().findFragmentByTag("ModifyPasswordFragment").getView() != null);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ModifyPasswordFragment");
        assertEquals(ModifyPasswordFragment.class, dialog.getClass());

        ((TextView) dialog.getView().findViewById(R.id.origin_pwd)).setText("Boss@2024");
        ((TextView) dialog.getView().findViewById(R.id.new_pwd)).setText("Boss@2025");
        // Submits the old and new passwords.
        Screen.tap(dialog.getView().findViewById(R.id.complete_button));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MAIN, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new password proves it was stored, and the flag now reads false
        // rather than being absent.
        Map<?, ?> again = (Map<?, ?>) passport.call("accountLogin", Map.of("login", "boss01", "password", "Boss@2025"));
        assertEquals(false, ((Map<?, ?>) again.get("needChange")).get("needChangePassword"));
    }

    @Test
    public void anAccountWithNoPhoneBindsOneBeforeTheMainScreen() throws Exception {
        // The sub-account is created with the boss's access token, read from a direct login, so
        // clerk01 exists with no phone bound.
        Map<String, String> form = new HashMap<>();
        Map<?, ?> boss = (Map<?, ?>) passport.call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        form.put("accessToken", (String) ((Map<?, ?>) boss.get("accessToken")).get("accessToken"));
        form.put("login", "clerk01");
        form.put("password", "Clerk@2024");
        passport.call("rmsCreateSubAccount", form);
        SplashActivity splash = signIn("clerk01", "Clerk@2024");
        // The bind page is started for a result, so it is read from the for-result queue, not the
        // plain start queue.
        waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bind = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(EPassportLoginBindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());

        // Robolectric does not run started activities, so the test builds the bind page from the
        // captured intent.
        Activity page = Robolectric.buildActivity(EPassportLoginBindPhoneActivity.class, bind.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) page.findViewById(R.id.phoneEt)).setText("13900000002");
        // Requests a code; the server keeps it, and smsCodeFor reads it back for the code field.
        Screen.tap(page.findViewById(R.id.smsCodeTtv));
        waitFor(() -> passport.smsCodeFor("13900000002") != null);
        ((TextView) page.findViewById(R.id.codeEt)).setText(passport.smsCodeFor("13900000002"));
        Screen.tap(page.findViewById(R.id.bindBut));
        waitFor(page::isFinishing);
        // Right after binding there is still no login token; the session only begins once the
        // splash gets the bind page's result.
        assertEquals("", RuntimeEnv.ins().getLoginToken());
        // Delivers RESULT_CANCELED with no data; the token wait below shows the sign-in still
        // completes.
        shadowOf(splash).receiveResult(bind.intent, Activity.RESULT_CANCELED, null);

        waitFor(() -> !RuntimeEnv.ins().getLoginToken().isEmpty());
        Map<?, ?> again = (Map<?, ?>) passport.call("accountLogin", Map.of("login", "clerk01", "password", "Clerk@2024"));
        // The bound phone comes back masked: for 13900000002 the login reports 139****0002.
        assertEquals("139****0002", ((Map<?, ?>) again.get("bizAcct")).get("maskMobile"));
    }
}
