/*
 * A single Robolectric test opens the web page activity and hands an account to its
 * SSOTokenLoginSuccess receiver in the data extra. It then checks that the login page that follows
 * shows that account in the password tab's first input. The receiver is found among the
 * application's registered receivers and called directly rather than through a broadcast. The
 * finally block clears the login-history preferences, so the account written here does not prefill
 * the login page in later tests.
 */
package com.sankuai.ngboss.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.ui.login.LoginFragment;
import com.sankuai.ngboss.login.ui.login.PasswordLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;
import com.sankuai.ngboss.mainfeature.knb.BizNativeWebActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The session's login history: the account a web page's SSO sign-in hands on fills the login page. */
@RunWith(RobolectricTestRunner.class)
public class LoginHistoryTest {

    @Test
    public void theAccountAWebPageSignsInWithFillsTheLoginPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        // Rerunning onCreate after the agreement flag is stored makes the app start again with
        // that value.
        RuntimeEnvironment.getApplication().onCreate();
        try {
            Intent intent = new Intent(app, BizNativeWebActivity.class).putExtra("url", "http://rms.test.example/web/protocol.html#/noauth");
            BizNativeWebActivity page = Robolectric.buildActivity(BizNativeWebActivity.class, intent).setup().get();
            // Android hands a receiver that an activity registered the activity itself (Robolectric, its base context).
            for (ShadowApplication.Wrapper receiver : shadowOf((Application) app).getRegisteredReceivers()) {
                // Only receivers whose filter has this action are called, each with the page as
                // its context.
                if (receiver.intentFilter.hasAction("SSOTokenLoginSuccess")) {
                    receiver.broadcastReceiver.onReceive(page, new Intent("SSOTokenLoginSuccess").putExtra("data", "clerk01"));
                }
            }

            // Waits until a LoginFragment on the web page's own fragment manager holds a password
            // tab whose view exists.
            LoginTest.waitFor(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginFragment
                    && f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof PasswordLoginFragment && c.getView() != null)));
            Fragment login = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoginFragment).findFirst().get();
            Fragment password = login.getChildFragmentManager().getFragments().stream().filter(c -> c instanceof PasswordLoginFragment).findFirst().get();
            // Index 0 of the tab's ClearEditText views is the account input that the history
            // fills.
            assertEquals("clerk01", LoginTest.views(password.getView(), ClearEditText.class, new ArrayList<>()).get(0).getText().toString());
        } finally {
            // Clearing with commit writes synchronously, so the history is empty before the next
            // test starts.
            app.getSharedPreferences("cips_epassport_cip_login_history_account", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
