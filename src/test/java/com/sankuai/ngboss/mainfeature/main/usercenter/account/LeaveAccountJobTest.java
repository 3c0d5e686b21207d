/*
 * Drives the account page of a signed-in single-store session through a phone-number change and
 * checks the two outcomes that the server's settings choose between. The @Before method logs in on
 * the shared StandInServer, saves the token model the SDK reads, and keeps a handle on the
 * user-center settings so each test can set resold and the resale texts before opening the page.
 * changePhone is the shared entry: it opens the page, waits for the account data, then taps the
 * change-phone row. The @After method resets server state and reinstalls the passport endpoints so
 * a login or logout here does not carry into later tests.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.common.SecondResaleHintDialog;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.UserCenterEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * Changing the phone number on the account page (/accountManage) of a single store: a resold
 * store first shows the resale alert, which the user acknowledges or appeals; otherwise the
 * session is logged out and the app starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveAccountJobTest {

    /**
     * User-center settings held by the shared server; each test writes resold, and for the resold
     * case the two resale texts, before changePhone opens the page.
     */
    private UserCenterEndpoints.Settings settings;

    @Before
    public void signedIn() throws Exception {
        // Stored before onCreate is called so the application starts with this protocol flag
        // already set.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        StandInServer server = StandInServer.shared();
        // Logs in through the passport endpoints installed on the shared server; the reply comes
        // back as an untyped object.
        Object model = EpassportEndpoints.install(server).call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        Gson gson = new Gson();
        // Round-trips the reply through Gson to turn the untyped model into a TokenBaseModel, then
        // saves it so the SDK holds a token; the resold test later checks that this token survives
        // acknowledging the alert.
        AccountDataStore.saveTokenModel(gson.fromJson(gson.toJson(model), TokenBaseModel.class));
        // Puts the session in single-store mode, the case these tests cover.
        PageDriver.inSingleStore();
        settings = UserCenterEndpoints.settings(server);
    }

    @After
    public void freshSignIn() throws Exception {
        // Clears server state the test changed, then reinstalls the passport endpoints so the next
        // test logs in against freshly installed account data.
        server().state.reset();
        EpassportEndpoints.install(server());
    }

    private static StandInServer server() throws Exception {
        return StandInServer.shared();
    }

    private FragmentActivity changePhone() throws InterruptedException {
        // Waits for the account's number text before tapping, so the tap acts on a page whose
        // account data is already shown.
        FragmentActivity page = PageDriver.open("/accountManage");
        View root = page.getWindow().getDecorView();
        PageDriver.await(() -> PageDriver.text(root, "138****0001") != null);
        Screen.tap(page.findViewById(R.id.ll_change_phone_number));
        return page;
    }

    @Test
    public void aResoldStoreShowsTheAlertWhichIsAcknowledgedOrAppealed() throws Exception {
        // HTML fragments for the alert body and instructions; the assertions below look only at
        // the title and the two buttons, not at these texts.
        settings.resold = true;
        settings.resaleMainBody = "<p>门店已转让</p>";
        settings.resaleInstructions = "<p>请申诉</p>";
        FragmentActivity page = changePhone();
        // The alert appears asynchronously, so the test waits for a SecondResaleHintDialog instead
        // of reading the latest dialog at once.
        PageDriver.await(() -> ShadowDialog.getLatestDialog() instanceof SecondResaleHintDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("异常告警", PageDriver.text(alert.getWindow().getDecorView(), "异常告警").getText().toString());
        Button know = alert.findViewById(R.id.lt_second_resale_know);
        assertEquals("我知道了", know.getText().toString());
        Screen.tap(know);
        // Acknowledging only closes the alert: the SDK token is still non-empty, so the session
        // stays signed in.
        assertFalse(alert.isShowing());
        assertFalse(TextUtils.isEmpty(EPassportSdkManager.getToken()));

        // Tapping the row again must raise a new alert; comparing against the first dialog keeps
        // the wait from passing on the one already dismissed.
        Screen.tap(page.findViewById(R.id.ll_change_phone_number));
        PageDriver.await(() -> ShadowDialog.getLatestDialog() != alert && ShadowDialog.getLatestDialog().isShowing());
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_second_resale_appeal));
        // Runs pending main-looper work so the activity start triggered by the appeal tap is
        // recorded before it is read.
        PageDriver.idle();
        Intent appeal = shadowOf(page).getNextStartedActivity();
        assertTrue(appeal.getDataString(), appeal.getDataString().contains("boss-online-appeal"));
    }

    @Test
    public void otherwiseTheSessionIsLoggedOutAndTheAppStartsAfresh() throws Exception {
        settings.resold = false;
        FragmentActivity page = changePhone();
        // Logout clears the SDK token first; only after that does the page start the next
        // activity, so the two waits run in this order.
        PageDriver.await(() -> TextUtils.isEmpty(EPassportSdkManager.getToken()));
        PageDriver.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent restart = shadowOf(page).getNextStartedActivity();
        // Masking keeps only the CLEAR_TASK bit: the result equals FLAG_ACTIVITY_CLEAR_TASK only
        // when that bit is set, whatever other flags come with it, so the old task is dropped on
        // restart.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
