/*
 * Drives an SMS login from the splash screen for a phone number held by several accounts, and
 * checks the account-choice list that follows it. chooseAccountList creates the accounts on the
 * shared server, marks the login terms agreed and signs the app out. It then starts
 * SplashActivity, switches the login page to its SMS tab, requests and types in the code, submits,
 * and returns the laid-out RecyclerView of ChooseAccountFragment. Each test taps a row of that
 * list and waits for the splash held in the splash field to start its next activity. The server
 * state is reset after every test, so the accounts made here do not reach later tests.
 */
package com.sankuai.ngboss.login;

import static com.sankuai.ngboss.login.LoginTest.views;
import static com.sankuai.ngboss.login.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.login.chooseaccount.ChooseAccountFragment;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.ui.login.SmsLoginFragment;
import com.sankuai.ngboss.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An SMS login on a phone with several accounts: the login page lists them and the picked one signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginChooseAccountTest {

    @After
    public void resetServer() throws Exception {
        // StandInServer.shared() is one object for the whole run, so the accounts each test
        // creates stay in it unless reset here.
        StandInServer.shared().state.reset();
    }

    /**
     * Set only by chooseAccountList, so each test calls that before reading it.
     */
    private SplashActivity splash;

    @Test
    public void thePickedAccountOfThePhoneSignsIn() throws Exception {
        // With no nameless accounts the list holds exactly boss01 and boss02, hence two rows.
        RecyclerView list = chooseAccountList(0);
        assertEquals(2, list.getAdapter().getItemCount());
        // The page covers the sign-in page under its transparent window; its rows hold the account's views only.
        assertEquals(255, ((View) list.getParent()).getBackground().getAlpha());
        assertNull(Screen.find(list, "account name tips"));
        // The assertion at the end expects the second row to sign in as boss02.
        Screen.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // peekNextStartedActivity does not consume the intent, so the getNextStartedActivity call
        // below still finds it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals("com.sankuai.ngboss.mainfeature.main.view.MainActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("boss02", AccountDataStore.getLogin2());
    }

    @Test
    public void aRowShowsNoDetailsOfAnotherAccount() throws Exception {
        // Accounts with no name after the two named ones: scrolled down, their rows take the
        // named rows' holders and must not keep the merchant name shown there.
        RecyclerView list = chooseAccountList(40);
        // At most 40 scrolls of 200 px, ending early once the list cannot scroll further down;
        // after each scroll every attached row is checked again.
        for (int step = 0; step < 40 && list.canScrollVertically(1); step++) {
            list.scrollBy(0, 200);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView extra = row.findViewById(com.sankuai.ngboss.R.id.additional_information_text);
                // Positions 0 and 1 are the two named accounts. Only later rows whose extra text
                // is visible must show it empty, so hidden views in reused holders are ignored.
                if (list.getChildAdapterPosition(row) > 1 && extra.isShown()) {
                    assertEquals("", extra.getText().toString());
                }
            }
        }
        // The last attached row is one of the nameless accounts, and picking it must still lead to
        // a started activity.
        Screen.tap(list.getChildAt(list.getChildCount() - 1));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    /** Signs in by SMS code with a phone of boss01, boss02 and nameless more accounts; the list of the choice page. */
    private RecyclerView chooseAccountList(int nameless) throws Exception {
        EpassportHandlers passport = EpassportEndpoints.of(StandInServer.shared());
        Map<String, String> form = new HashMap<>();
        form.put("login", "boss01");
        form.put("password", "Boss@2024");
        // accountLogin answers with a map whose accessToken entry is itself a map holding the
        // token. That token goes into the same form that the sub-account calls send.
        form.put("accessToken", (String) ((Map<?, ?>) ((Map<?, ?>) passport.call("accountLogin", form)).get("accessToken")).get("accessToken"));
        // The form is reused: login is overwritten, while password and accessToken stay and mobile
        // is added, so boss02 is created on 13800000001.
        form.put("login", "boss02");
        form.put("mobile", "13800000001");
        passport.call("rmsCreateSubAccount", form);
        // From here on each account is sent with an empty name. With nameless = 0 the loop creates
        // none, and with 40 it creates clerk0 to clerk39.
        form.put("name", "");
        for (int i = 0; i < nameless; i++) {
            form.put("login", "clerk" + i);
            passport.call("rmsCreateSubAccount", form);
        }
        // Confirms both protocol prompts and records a last install version, the same three keys
        // WechatSignInTest's setup sets, before the app is signed out and restarted.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", true);
        SpHelper.getInstance().putString("sp_last_install_version_code", "1");
        RuntimeEnv.ins().logout();
        // Runs Application.onCreate again, so the app starts from the signed-out state and the
        // preferences written above.
        RuntimeEnvironment.getApplication().onCreate();

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LoginFragment);
        Fragment login = splash.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The login page's tab pages are its child fragments, so they must exist before the tab is
        // tapped and searched below.
        waitFor(() -> !login.getChildFragmentManager().getFragments().isEmpty());
        // Advances the main looper by 100 ms, so work posted with a short delay runs before the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screen.tap(login.getView().findViewById(com.sankuai.ngboss.R.id.right_tab));
        LoginTest.frames(login.getView());
        SmsLoginFragment page = null;
        // Keeps the last SmsLoginFragment among the children. If there is none, page stays null
        // and the next line fails.
        for (Fragment child : login.getChildFragmentManager().getFragments()) {
            if (child instanceof SmsLoginFragment) {
                page = (SmsLoginFragment) child;
            }
        }
        // The first InputClearText takes the phone number and the second the SMS code.
        List<InputClearText> inputs = views(page.getView(), InputClearText.class, new ArrayList<>());
        inputs.get(0).setText("13800000001");
        // The first CountdownButton requests the code; the wait then polls the server until it has
        // issued a code for the number.
        Screen.tap(views(page.getView(), CountdownButton.class, new ArrayList<>()).get(0));
        waitFor(() -> passport.smsCodeFor("13800000001") != null);
        inputs.get(1).setText(passport.smsCodeFor("13800000001"));
        // Taps every plain Button on the page, skipping check boxes and switches (CompoundButton)
        // and the countdown button, which would ask for a new code.
        for (Button button : views(page.getView(), Button.class, new ArrayList<>())) {
            if (!(button instanceof CompoundButton) && !(button instanceof CountdownButton)) {
                Screen.tap(button);
            }
        }
        // Both the fragment and its view must exist, because the list is looked up inside that
        // view.
        waitFor(() -> login.getChildFragmentManager().findFragmentByTag(ChooseAccountFragment.class.getSimpleName()) != null
                && login.getChildFragmentManager().findFragmentByTag(ChooseAccountFragment.class.getSimpleName()).getView() != null);
        RecyclerView list = views(login.getChildFragmentManager().findFragmentByTag(ChooseAccountFragment.class.getSimpleName()).getView(),
                RecyclerView.class, new ArrayList<>()).get(0);
        // A layout pass gives the adapter positions their view holders, which the first test
        // fetches by position.
        Screen.layout(list);
        return list;
    }
}
