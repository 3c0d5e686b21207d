/*
 * Signs in, enters the first store's main screen and switches to its 我的 tab. setUp waits until the
 * tab has reloaded the merchant, the auto-renew row and the wallet, and has opened the surveys'
 * page, draining started activities as it goes. Because that drain consumes the activities the tab
 * opens on its own, the next activity each test reads comes from its own tap. The tests then check
 * which link each row opens, the account page's details, the wallet entrance's arguments, and the
 * log upload triggered by ten taps on the name.
 */
package com.sankuai.ngboss.mainfeature.usercenter;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.usercenter.account.AccountManagementFragment;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.UserCenterEndpoints;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Mine tab of a store's main screen: each row opens its page (账号管理 the signed-in account's),
 * the wallet's entrance shows for the session's store, and ten taps on the store's name upload the
 * day's logs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabRowsTest {

    private MainActivity main;
    private View root;
    private String token;

    @Before
    public void onTheMineTab() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        // Logs out and clears the stored org type so the login below starts from nothing.
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        // The app sets up its device id and log SDKs once the terms are agreed to.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        // Runs the application's onCreate again so the SDK setup that depends on the agreed terms
        // takes place.
        RuntimeEnvironment.getApplication().onCreate();
        UserCenterEndpoints.settings(server).autoRenewUrl = "/web/fe.rms-app/autoRenew.html";
        UserCenterEndpoints.settings(server).walletEnabled = true;
        // Signs in as the login page does: the account is kept with its token.
        Gson gson = new Gson();
        // Round-trips the login response through Gson to turn the server's answer into a
        // TokenBaseModel.
        TokenBaseModel session = gson.fromJson(gson.toJson(EpassportEndpoints.of(server)
                .call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"))), TokenBaseModel.class);
        AccountDataStore.saveTokenModel(session);
        token = session.getAccessToken().getAccessToken();
        // The same token is later expected in the wallet entrance's arguments.
        RuntimeEnv.ins().setLoginToken(token);
        main = MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店一");
        root = main.getWindow().getDecorView();
        waitFor(() -> Screen.text(root, "我的") != null);
        // Remembered so the wait below can tell when the tab has loaded a new merchant object.
        Object picked = RuntimeEnv.ins().getCurrentMerchant();
        tapRow(Screen.text(root, "我的"));
        // The tab reloads the store and the wallet's setting, and opens the surveys' page once they are
        // answered; the rows stand once all three are, and what they open is the rows' alone.
        List<String> opened = new ArrayList<>();
        waitFor(() -> {
            // Drains every activity started so far, so that these are not mistaken for a row's
            // later.
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                opened.add(String.valueOf(next.getDataString()));
            }
            return RuntimeEnv.ins().getCurrentMerchant() != picked && Screen.text(root, "自动续费") != null
                    && root.findViewById(R.id.ng_wallet_layout).isShown()
                    && opened.stream().anyMatch(link -> link.contains("mrn_component=recommend"));
        });
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        // Each pair gives a row's text and a substring expected in the link it opens.
        String[][] rows = {
                {"设置", "mrn_entry=boss-setting"},
                {"门店信息", "mrn_entry=boss-merchantinfo"},
                {"自动续费", "/web/fe.rms-app/autoRenew.html"},
                {"诚信举报", "https://jubao.vendor.example/app/mobile?source=119"},
        };
        for (String[] row : rows) {
            tapRow(Screen.text(root, row[0]));
            Intent opened = shadowOf(main).getNextStartedActivity();
            // Joins the data string and the url extra, since a row may open its page through
            // either one.
            String target = opened.getDataString() + " " + opened.getStringExtra("url");
            assertTrue(row[0] + " opened " + target, target.contains(row[1]));
        }
    }

    @Test
    public void theAccountRowShowsTheSignedInAccount() throws Exception {
        tapRow(Screen.text(root, "账号管理"));

        waitFor(() -> main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof AccountManagementFragment
                && Screen.text(root, "boss01") != null && Screen.text(root, "138****0001") != null);
        assertTrue(Screen.text(root, "20001").isShown());
    }

    @Test
    public void theWalletsEntranceShowsForTheSessionsStore() throws Exception {
        View wallet = root.findViewById(R.id.ng_wallet_layout);
        Screen.layout(wallet);
        // A height above zero means the wallet entrance was laid out and visible.
        assertTrue(wallet.getHeight() > 0);
        Fragment entrance = walletEntrance(main.getSupportFragmentManager());
        assertEquals(token, entrance.getArguments().getString("token"));
        // The ext argument must name the session's store.
        assertTrue(entrance.getArguments().getString("ext"), entrance.getArguments().getString("ext").contains("2001"));
    }

    /**
     * Searches fragments depth-first through the child managers and returns the first fragment of
     * that class, or null.
     */
    private static Fragment walletEntrance(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof com.meituan.android.mwallet.hybridentrance.fragment.a
                    ? fragment : walletEntrance(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tenTapsOnTheStoresNameUploadTheDaysLogs() throws Exception {
        View name = root.findViewById(R.id.ng_tv_user_center_name);
        // Tapping ten times triggers the upload; the toast and the log line are checked
        // afterwards.
        for (int i = 0; i < 10; i++) {
            Screen.tap(name);
        }
        assertEquals("日志信息已上报", ShadowToast.getTextOfLatestToast());
        // Today's date in the yyyy-MM-dd form that the upload log line contains.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        assertTrue(ShadowLog.getLogsForTag("Logan").stream().anyMatch(log -> log.msg.contains("upload [" + today + "]")));
    }
}
