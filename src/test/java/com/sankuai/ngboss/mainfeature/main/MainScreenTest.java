/*
 * Checks the main screen of a signed-in session: entering it without a store hands the user to the
 * store picker, whose result must be fed back before the main content appears. enterWithStore
 * builds MainActivity, and pickStore takes the picker intent it started, drives the picker with
 * ChooseStoreTest's helpers and delivers the picker's result code and intent back to the main
 * screen. The tests then check the tabs, the store title, the scan entry, links passed as the JUMP
 * extra, the assistant, the Mine tab's store reload and a session ended on the server. Started
 * pages are read in order from the shadow activity, so later pages are found by skipping earlier
 * ones.
 */
package com.sankuai.ngboss.mainfeature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.epassport.standin.EpassportEndpoints;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.main.scan.ScanResultFragment;
import com.sankuai.ngboss.mainfeature.main.view.MainContentFragment;
import com.sankuai.ngboss.mainfeature.knb.BizNativeWebActivity;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.mainfeature.order.OrderFragment;
import com.sankuai.ngboss.mainfeature.setting.vm.comment.CommentSettingPage;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen: signed in without a store, it sends the user to the store picker; with the
 * store chosen it shows the store and its tabs and loads the session's permission codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The one shared server instance, kept in a field so tests can seed its state before entering
     * the main screen.
     */
    private StandInServer server;

    @Before
    public void signedInWithoutAStore() throws Exception {
        // Resets the shared server and signs in before each test, in the same order as
        // ChooseStoreTest's setup.
        server = StandInServer.shared();
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
    }

    private MainActivity enterWithStore(String storeName) throws Exception {
        return enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), storeName);
    }

    /** Opens the main screen as the start or a link hands it over, and picks the store. */
    public static MainActivity enterWithStore(Intent start, String storeName) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        pickStore(main, storeName);
        return main;
    }

    /** Picks the store on the picker that the main screen opened, and hands the result back. */
    public static void pickStore(MainActivity main, String storeName) throws Exception {
        // The next started page must be the picker; anything else fails this assertion.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseStoreActivity.class.getName(), intent.getComponent().getClassName());
        ChooseStoreActivity picker = Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
        View root = picker.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(root, storeName) != null);
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, storeName));
        ChooseStoreTest.waitFor(picker::isFinishing);
        // Without handing the picker's result back, the main screen would never learn the chosen
        // store.
        shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static MainContentFragment content(MainActivity main) {
        // Null until the main content fragment has been added, which is why callers wait for it.
        return (MainContentFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theChosenStoreOpensTheMainScreenAndLoadsTheSessionsData() throws Exception {
        // Seeds permission code 1648 and one report so the session's permission and report loads
        // have data to return.
        server.state.operations.add(1648);
        server.state.reports.add(new ServerState.Report("报表\\经营分析\\营业概览", 77));
        MainActivity main = enterWithStore("示例门店二");
        View root = main.getWindow().getDecorView();

        ChooseStoreTest.waitFor(() -> content(main) != null && ChooseStoreTest.textView(root, "示例门店二") != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeFragment", visibleChild(content(main)).getClass().getSimpleName());
        ChooseStoreTest.waitFor(() -> PermissionManager.getInstance().hasPermission(1648));
        ChooseStoreTest.waitFor(() -> VersionManager.Companion.getInstance().getCurrentConfig() != null);
        MainViewModel session = ViewModelProviders.of(main).get(MainViewModel.class);
        // The main view model's time range is the last piece of session data awaited.
        ChooseStoreTest.waitFor(() -> session.timeRange.getValue() != null);
    }

    @Test
    public void tappingATabShowsItsPageAndTheStoreBarOnlyOnHome() throws Exception {
        MainActivity main = enterWithStore("示例门店一");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> content(main) != null);
        // Kept as one view, so its visibility can be checked after each tab switch.
        View storeTitle = ChooseStoreTest.textView(root, "示例门店一");
        Object picked = RuntimeEnv.ins().getCurrentMerchant();

        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));
        // The tab reloads the store; its answer lands here, not in the next test's session.
        ChooseStoreTest.waitFor(() -> RuntimeEnv.ins().getCurrentMerchant() != picked);
        Fragment shown = visibleChild(content(main));
        assertEquals("UserCenterFragment", shown.getClass().getSimpleName());
        assertTrue(!storeTitle.isShown());

        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "工作台"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeFragment", visibleChild(content(main)).getClass().getSimpleName());
        assertTrue(storeTitle.isShown());
    }

    @Test
    public void theStoreTitleSwitchesToAnotherStore() throws Exception {
        MainActivity main = enterWithStore("示例门店一");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> content(main) != null && ChooseStoreTest.textView(root, "示例门店一") != null);

        // The store title opens the picker again; pickStore takes that new intent and picks the
        // other store.
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "示例门店一"));
        pickStore(main, "示例门店二");

        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(root, "示例门店二") != null);
        assertEquals("20002", RuntimeEnv.ins().getMerchantNo());
    }

    @Test
    public void theScanEntryHandsALinkOnTheVendorsHostToTheWebPage() throws Exception {
        MainActivity main = enterWithStore("示例门店一");
        ChooseStoreTest.waitFor(() -> content(main) != null);

        Screen.tap(main.findViewById(R.id.ng_layout_scan));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned text is handed back as the result extra, as if the capture page returned it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", "https://www.vendor.example/table/12"));

        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BizNativeWebActivity.class.getName(), web.getComponent().getClassName());
        // startsWith allows the web page's url to carry more after the scanned link.
        assertTrue(web.getStringExtra("url").startsWith("https://www.vendor.example/table/12"));
    }

    @Test
    public void theScanEntryShowsPlainTextOnTheResultPage() throws Exception {
        MainActivity main = enterWithStore("示例门店一");
        ChooseStoreTest.waitFor(() -> content(main) != null);

        Screen.tap(main.findViewById(R.id.ng_layout_scan));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // Text that is not a link ends on ScanResultFragment instead of a web page.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "TABLE A-12"));

        ChooseStoreTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ScanResultFragment && f.getView() != null));
        assertNotNull(ChooseStoreTest.textView(main.getWindow().getDecorView(), "TABLE A-12"));
    }

    @Test
    public void aLinkHandedToTheMainScreenOpensItsPageOnceTheStoreIsChosen() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JUMP", "erpbosspro-lightboat://erp.vendor.example/commentSetting");
        // The JUMP link waits until the store has been picked, then opens the comment settings
        // page.
        MainActivity main = enterWithStore(start, "示例门店一");

        ChooseStoreTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentSettingPage));
    }

    @Test
    public void anOrdersLinkOnAColdStartShowsTheOrdersTabAndThenItsList() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JUMP", "erpbosspro-lightboat://erp.vendor.example/order");
        MainActivity main = enterWithStore(start, "示例门店一");

        ChooseStoreTest.waitFor(() -> content(main) != null && visibleChild(content(main)) instanceof OrderFragment);
        // A second of looper time lets the orders tab start its list page, which carries
        // boss-order in its data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MrnBundleContainerActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getDataString().contains("boss-order"));
    }

    @Test
    public void theAssistantShowsOnHomeWithItsTipWhenSwitchedOnAndOpensOnATap() throws Exception {
        // Strategy B for this key turns the assistant on.
        server.state.abStrategies.put("ab_stratey_mt_smart_support_global", "B");
        MainActivity main = enterWithStore("示例门店一");
        ChooseStoreTest.waitFor(() -> content(main) != null && main.findViewById(R.id.ng_layout_assistant).isShown());
        ChooseStoreTest.waitFor(() -> main.findViewById(R.id.ng_assistant_container).isShown());

        ChooseStoreTest.tapRow(main.findViewById(R.id.ng_image_assistant));

        Intent assistant = shadowOf(main).getNextStartedActivity();
        assertEquals(MrnBundleContainerActivity.class.getName(), assistant.getComponent().getClassName());
        assertTrue(assistant.getDataString().contains("boss-smart-support"));
        // After the tap opens the assistant page, the container holding its tip is hidden.
        assertTrue(!main.findViewById(R.id.ng_assistant_container).isShown());
    }

    @Test
    public void theMineTabsAssistantRowOpensTheAssistantWhenSwitchedOn() throws Exception {
        server.state.abStrategies.put("ab_stratey_mt_smart_support_global", "B");
        MainActivity main = enterWithStore("示例门店一");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> content(main) != null && main.findViewById(R.id.ng_layout_assistant).isShown());
        Object picked = RuntimeEnv.ins().getCurrentMerchant();

        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));
        // The tab also opens the surveys' page once they are answered; that comes before the row's tap.
        List<String> opened = new ArrayList<>();
        ChooseStoreTest.waitFor(() -> {
            // Drains every page started so far on each poll, since the recommend page can start at
            // any point while the tab loads; String.valueOf keeps a null data string as text.
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                opened.add(String.valueOf(next.getDataString()));
            }
            return ChooseStoreTest.textView(root, "智能助手") != null && RuntimeEnv.ins().getCurrentMerchant() != picked
                    && opened.stream().anyMatch(link -> link.contains("mrn_component=recommend"));
        });
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "智能助手"));

        Intent assistant = shadowOf(main).getNextStartedActivity();
        // Pages started before the assistant are skipped until the first MRN container page.
        while (assistant != null && !MrnBundleContainerActivity.class.getName().equals(assistant.getComponent().getClassName())) {
            assistant = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(assistant.getDataString().contains("boss-smart-support"));
    }

    @Test
    public void theMineTabKeepsTheChosenStoreAfterReloadingIt() throws Exception {
        MainActivity main = enterWithStore("示例门店二");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> content(main) != null);
        Object picked = RuntimeEnv.ins().getCurrentMerchant();

        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));
        ChooseStoreTest.waitFor(() -> RuntimeEnv.ins().getCurrentMerchant() != picked);
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "工作台"));
        Object reloaded = RuntimeEnv.ins().getCurrentMerchant();
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));
        // The second visit reloads the store again; the reload must still give the single store,
        // not the HQ.
        ChooseStoreTest.waitFor(() -> RuntimeEnv.ins().getCurrentMerchant() != reloaded);

        assertTrue(RuntimeEnv.ins().getCurrentMerchant().isPoi());
        assertNull(ChooseStoreTest.textView(root, "示例集团"));
        assertNotNull(ChooseStoreTest.textView(root, "门店信息"));
    }

    @Test
    public void anEndedSessionSendsTheUserBackToSignIn() throws Exception {
        // The passport SDK that keeps the account is installed once the terms are agreed to.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        // Running the application's onCreate again after the terms flag is set installs the
        // passport SDK for this test.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = enterWithStore("示例门店一");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> content(main) != null);
        // Ends the session on the server only, so the app finds out on its next request.
        EpassportEndpoints.of(server).call("logout", Map.of("accessToken", RuntimeEnv.ins().getLoginToken()));

        // The Mine tab's store reload is the request that meets the ended session.
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, "我的"));

        ChooseStoreTest.waitFor(() -> RuntimeEnv.ins().getLoginToken().isEmpty());
        // Pages the main screen opened before (the smart-support float's) come first.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Skips pages started earlier until the MainActivity intent that restarts sign-in.
        while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static Fragment visibleChild(MainContentFragment content) {
        // Returns the first visible child fragment, or null when none is visible.
        for (Fragment f : content.getChildFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
