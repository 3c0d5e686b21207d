/*
 * Robolectric tests of the home tab's cards, run end to end against StandInServer's shared state.
 * The @Before step resets that state, signs in and seeds three sales. A test may then add sales,
 * payouts, notices, reports or menu entries to HomeEndpoints.home(server) or server.state before
 * entering MainActivity with an org name. It polls the decor view with waitFor until the expected
 * text appears, taps through ChooseStoreTest.tapRow, and reads the result from the next started
 * activity's url extra or its data URI's mrn_entry. Two helpers scroll the home list to its end
 * and find text only inside the menu card's grid.
 */
package com.sankuai.ngboss.mainfeature.home.view;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeComponentAdapter;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerView;
import com.sankuai.ngboss.mainfeature.mrn.MrnContainerEvent;
import com.sankuai.ngboss.server.HomeEndpoints;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab's cards from the main screen: a store's overview sums its own sales and opens the
 * business report, its banner's notices open their pages; 示例区域's overview sums its own stores' sales; the group's (chain) home adds the
 * dish-sales rank over all its stores (name, count and share apart), largest first until turned around, and the report and menu
 * cards whose entries open their pages; its payment and smart-reconciliation cards open their details.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /**
     * Runs before each test so every test starts from the same server and session: whatever an
     * earlier test added is wiped and a fresh sign-in follows.
     */
    @Before
    public void signedInWithSales() throws Exception {
        StandInServer server = StandInServer.shared();
        // Clears what earlier tests put into the shared server, including their sales, reports,
        // menus and payouts.
        server.state.reset();
        RuntimeEnv.ins().logout();
        // The stored org type is removed so the org chosen in enter() decides the home, not one
        // left by an earlier test.
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        // This list is live server state, and the home endpoint sums what is added here. Amounts
        // read as hundredths, so 3000 + 8045 = 11045 shows as 110.45 for 示例门店二.
        List<HomeEndpoints.Sale> sales = HomeEndpoints.home(server).sales;
        long now = System.currentTimeMillis();
        // 宫保鸡丁 sells 5 + 2 = 7 and 水煮鱼 sells 1. Across all stores 宫保鸡丁 ranks first with 7 of 8
        // dishes, which is 87.5%.
        sales.add(new HomeEndpoints.Sale(2001, now, 4200, "宫保鸡丁", 5));
        sales.add(new HomeEndpoints.Sale(2002, now, 3000, "宫保鸡丁", 2));
        sales.add(new HomeEndpoints.Sale(2002, now, 8045, "水煮鱼", 1));
    }

    /**
     * Opens MainActivity through MainScreenTest with the named org chosen. Callers read views from
     * the returned activity's window.
     */
    private static MainActivity enter(String org) throws Exception {
        return MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), org);
    }

    @Test
    public void aStoresHomeShowsTheSalesTotalAndNoDishRank() throws Exception {
        View root = enter("示例门店二").getWindow().getDecorView();
        waitFor(() -> textView(root, "营业额") != null);
        // The amount sits in the sibling tv_desc of the 营业额 label, so the label's parent row is
        // searched.
        TextView total = ((View) textView(root, "营业额").getParent()).findViewById(R.id.tv_desc);
        // Only the two sales of 示例门店二 count: 3000 + 8045 = 11045, shown as 110.45. The 4200 sale
        // is left out.
        assertEquals("110.45", total.getText().toString());
        // A single store's home has no dish rank card.
        assertNull(textView(root, "菜品销售排行"));
    }

    @Test
    public void theGroupsHomeSumsTheSalesOfTheGroupsStoresOnly() throws Exception {
        // 分店0 and 分店1 are the group 示例区域's; setUp's sales are 示例门店一's and 示例门店二's.
        ChooseStoreTest.addTheBigChainsStores();
        // 1500 becomes 15.00, which must be the only amount shown. The setUp sales of the other
        // stores must not be added in.
        HomeEndpoints.home(StandInServer.shared()).sales.add(new HomeEndpoints.Sale(3001, System.currentTimeMillis(), 1500));
        View root = enter("示例区域").getWindow().getDecorView();
        // The total is polled rather than asserted once, because the home may render before the
        // group's sales arrive.
        waitFor(() -> textView(root, "营业额") != null
                && "15.00".contentEquals(((TextView) ((View) textView(root, "营业额").getParent()).findViewById(R.id.tv_desc)).getText()));
    }

    @Test
    public void theStoresOverviewOpensTheBusinessReport() throws Exception {
        MainActivity activity = enter("示例门店二");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> textView(root, "营业额") != null);

        // The overview row, not the amount, takes the tap that opens the business report.
        ChooseStoreTest.tapRow(textView(root, "营业概览"));

        // Web pages are opened by passing their address in the url extra of the started intent.
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("/web/fe.rms-report/h5.html") && url.contains("#businessTotal"));
    }

    @Test
    public void aNoticeOnTheStoresBannerOpensItsPage() throws Exception {
        HomeEndpoints.home(StandInServer.shared()).notice("会员价上线", "扫码点餐已支持会员价", "https://www.vendor.example/notice/7");
        MainActivity activity = enter("示例门店二");
        View root = activity.getWindow().getDecorView();
        // The notice's jump button, once laid out with room to be tapped. Each load of the home (its
        // first resume, the store's events) builds the banner's pages again, so it is taken once the
        // server has answered and the button stays the same.
        View[] jump = {null};
        // before holds the button found in the previous round. The loop ends only when two rounds
        // in a row find the same view.
        View before;
        do {
            before = jump[0];
            StandInServer.shared().awaitIdle();
            // 600 ms of main-looper time lets delayed posts, such as a rebuild of the banner's
            // pages, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            waitFor(() -> textView(root, "会员价上线") != null
                    && (jump[0] = ((View) textView(root, "会员价上线").getParent().getParent()).findViewById(R.id.tv_notice_jump)).getHeight() > 0);
        } while (jump[0] != before);

        ChooseStoreTest.tapRow(jump[0]);

        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("/notice/7"));
    }

    @Test
    public void aReportOfTheGroupsReportCardOpensItsPageIfTheAccountMaySeeIt() throws Exception {
        // 88 is both the report's id and the permission the account gets below. Report 89 gets no
        // permission and must be refused.
        ServerState.Report report = new ServerState.Report("报表\\经营分析\\菜品销售统计", 88);
        report.url = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=dish-sale-report&mrn_component=dish-sale-report";
        StandInServer.shared().state.reports.add(report);
        // Only 88 is granted, so tapping 收银对账 must show the no-permission toast and start nothing.
        StandInServer.shared().state.permissions.add(88);
        StandInServer.shared().state.reports.add(new ServerState.Report("报表\\经营分析\\收银对账", 89));
        MainActivity activity = enter("示例集团");
        View root = activity.getWindow().getDecorView();
        // The card comes last in the home list here: scroll down to it.
        waitFor(() -> scrolledToEnd(root) && textView(root, "收银对账") != null);

        ChooseStoreTest.tapRow(textView(root, "收银对账"));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        // A refused report starts no activity, so the next started intent checked is that of
        // 菜品销售统计.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ChooseStoreTest.tapRow(textView(root, "菜品销售统计"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // MRN pages are started with the report's URL as intent data, so its mrn_entry query
        // parameter names the page.
        assertEquals("dish-sale-report", opened.getData().getQueryParameter("mrn_entry"));
    }

    /** Scrolls the home list to its last row; true once the list is there. */
    private static boolean scrolledToEnd(View root) {
        // ng_recycler_view is the home list. It may not exist yet while the activity is loading,
        // hence the null checks.
        RecyclerView list = root.findViewById(R.id.ng_recycler_view);
        if (list != null && list.getAdapter() != null) {
            // Scrolling makes the RecyclerView bind the last row, so its views can be found by
            // text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        // Returns true even when the adapter is still empty; the caller's text check decides
        // whether the card has appeared.
        return list != null;
    }

    @Test
    public void aBundleAsksTheHomeToReloadAndItShowsTheNewSales() throws Exception {
        View root = enter("示例门店二").getWindow().getDecorView();
        // 110.45 is the store's total before the new sale, so a later 120.45 proves the home
        // reloaded.
        waitFor(() -> textView(root, "110.45") != null);
        // 11045 + 1000 = 12045, shown as 120.45 once the home reloads.
        HomeEndpoints.home(StandInServer.shared()).sales.add(new HomeEndpoints.Sale(2002, System.currentTimeMillis(), 1000));
        Intent bundle = new Intent(RuntimeEnvironment.getApplication(), MrnBundleContainerActivity.class)
                .setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-home&mrn_component=card"));
        // The bundle page is fully set up so that it has a React context to make the bridge call
        // from.
        MrnBundleContainerActivity page = Robolectric.buildActivity(MrnBundleContainerActivity.class, bundle).setup().get();

        // Invokes needRefreshNecessaryStd on the MEPViewLayoutBridge module through the page's
        // catalyst instance, as a bundle would. The home must then reload from the server.
        page.getReactInstanceManager().getCurrentReactContext().getCatalystInstance()
                .invoke("MEPViewLayoutBridge", "needRefreshNecessaryStd", 1);
        waitFor(() -> textView(root, "120.45") != null);
    }

    @Test
    public void theGroupsHomeRanksTheDishesOfAllItsStores() throws Exception {
        View root = enter("示例集团").getWindow().getDecorView();
        // 水煮鱼 is the last dish in the rank, so waiting for it means all rows have bound.
        waitFor(() -> textView(root, "水煮鱼") != null);
        ViewGroup first = (ViewGroup) textView(root, "宫保鸡丁").getParent();
        // 宫保鸡丁's count is 5 + 2, summed across two stores.
        assertEquals("7", ((TextView) first.findViewById(R.id.element_description)).getText().toString());
        // 7 of the 8 dishes sold: 7 / 8 = 87.5%.
        assertEquals("87.5%", ((TextView) first.findViewById(R.id.element_proportion)).getText().toString());
        // Name, count and share stand apart.
        Screen.layout(root);
        // Strict less-than: each column must end before the next begins, so touching or
        // overlapping columns fail.
        assertTrue(first.findViewById(R.id.element_name).getRight() < first.findViewById(R.id.element_description).getLeft()
                && first.findViewById(R.id.element_description).getRight() < first.findViewById(R.id.element_proportion).getLeft());
    }

    @Test
    public void theRankCardsDetailOpensTheDishSaleReport() throws Exception {
        MainActivity activity = enter("示例集团");
        View root = activity.getWindow().getDecorView();
        // The detail link must be shown, not only present, for tapRow to reach it.
        waitFor(() -> textView(root, "水煮鱼") != null && textView(root, "查看详情").isShown());

        ChooseStoreTest.tapRow(textView(root, "查看详情"));

        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("/web/fe.rms-report/h5.html") && url.contains("dishSale"));
    }

    @Test
    public void theGroupsPaymentCardShowsTheLatestPayoutAndOpensItsDetails() throws Exception {
        HomeEndpoints.Home home = HomeEndpoints.home(StandInServer.shared());
        // One day in milliseconds; the payouts below are dated day 20 and day 21.
        long day = 24L * 3600 * 1000;
        // The day-20 payout of 10000 is older and is left out of the latest-payout total.
        home.payouts.add(new HomeEndpoints.Payout(2001, 20 * day, 10000));
        home.payouts.add(new HomeEndpoints.Payout(2001, 21 * day, 4200));
        // Day 21 is the latest: 4200 + 3000 = 7200, shown as 72.00.
        home.payouts.add(new HomeEndpoints.Payout(2002, 21 * day, 3000));
        home.paymentDetailsUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=payout-detail&mrn_component=payout-detail";
        MainActivity activity = enter("示例集团");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> textView(root, "72.00") != null);

        ChooseStoreTest.tapRow(textView(root, "打款明细"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("payout-detail", opened.getData().getQueryParameter("mrn_entry"));
    }

    @Test
    public void theGroupsSmartReconciliationCardSumsWhatIsLeftToReconcileAndOpensItsPage() throws Exception {
        HomeEndpoints.Home home = HomeEndpoints.home(StandInServer.shared());
        home.unreconciled.add(new HomeEndpoints.Payout(2001, 0, 1500));
        // 1500 + 2550 = 4050 shows as 40.50, and the two entries give the count in 2 笔打款待对账.
        home.unreconciled.add(new HomeEndpoints.Payout(2002, 0, 2550));
        home.reconciliationUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=reconciliation&mrn_component=reconciliation";
        MainActivity activity = enter("示例集团");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> textView(root, "40.50") != null);
        assertTrue(textView(root, "2 笔打款待对账").isShown());

        ChooseStoreTest.tapRow(textView(root, "智能对账"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("reconciliation", opened.getData().getQueryParameter("mrn_entry"));
    }

    @Test
    public void aReactNativeCardOfTheGroupsHomeHostsItsBundle() throws Exception {
        // Puts a React Native card titled 经营日报 on the group's home, hosting this URL.
        String url = "imeituan://www.meituan.com/mrn?mrn_biz=ngboss&mrn_component=daily";
        HomeEndpoints.home(StandInServer.shared()).mrnCard(90, "经营日报", url);
        View root = enter("示例集团").getWindow().getDecorView();
        // The error text shows that the container was created and tried to load the bundle.
        waitFor(() -> textView(root, "加载失败") != null);
        // No JS runs in the stand-in host: the bundle's container shows its error view.
        MrnBundleContainerView card = (MrnBundleContainerView) textView(root, "加载失败").getParent();
        // The container loads the card's URL with mrn_force=1 appended.
        assertEquals(url + "&mrn_force=1", card.getFragmentUri().toString());
        assertEquals(R.id.ng_home_mrn_container_item, ((View) card.getParent()).getId());

        // The bundle sets the card's height; another bundle's layout event (from its own React context) is ignored.
        JavaOnlyMap layout = new JavaOnlyMap();
        layout.putInt("height", 120);
        // A layout event from another context must leave the height alone. Comparing against dp2px
        // keeps the check in the pixels the container sets.
        EventBus.getDefault().post(new MrnContainerEvent("another-context", "HomeMrnContainerSetLayout", layout));
        assertNotEquals(DensityUtils.dp2px(120), ((View) card.getParent()).getLayoutParams().height);
        // The event with a null context id is applied, and the card's height becomes dp2px(120).
        EventBus.getDefault().post(new MrnContainerEvent(null, "HomeMrnContainerSetLayout", layout));
        assertEquals(DensityUtils.dp2px(120), ((View) card.getParent()).getLayoutParams().height);
    }

    /** Puts 营业报表 on the home menu (app-menu page 1), opening the business report's page. */
    private static void homeMenuEntry() throws Exception {
        // LinkedHashMap keeps the entry's keys in insertion order.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("menuCode", 501);
        entry.put("name", "营业报表");
        entry.put("redirectUrl", "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-report&mrn_component=boss-report");
        // Replaces page 1 of the app menus with a single group, 经营, that holds just this entry.
        StandInServer.shared().state.menus.put(1, Collections.singletonMap("经营", Collections.singletonList(entry)));
    }

    @Test
    public void anEntryOfTheStoresMenuOpensItsPage() throws Exception {
        homeMenuEntry();
        MainActivity activity = enter("示例门店二");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> textView(root, "营业报表") != null);

        ChooseStoreTest.tapRow(textView(root, "营业报表"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("boss-report", opened.getData().getQueryParameter("mrn_entry"));
    }

    @Test
    public void anEntryOfTheGroupsMenuCardOpensItsPage() throws Exception {
        homeMenuEntry();
        MainActivity activity = enter("示例集团");
        View root = activity.getWindow().getDecorView();
        // The card comes last in the home list: scroll down to it.
        waitFor(() -> scrolledToEnd(root) && inMenuCard(root, "营业报表") != null);

        ChooseStoreTest.tapRow(inMenuCard(root, "营业报表"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("boss-report", opened.getData().getQueryParameter("mrn_entry"));
    }

    /** The text in the menu card's grid (the store home's menu rows show the same entries). */
    private static TextView inMenuCard(View view, String text) {
        // The menu card's grid is the recycle_view whose parent also holds tv_detail. Other
        // recycle_views are searched through but not matched.
        if (view.getId() == R.id.recycle_view && view.getParent() != null && ((View) view.getParent()).findViewById(R.id.tv_detail) != null) {
            return textView(view, text);
        }
        if (view instanceof ViewGroup) {
            // Depth-first, children in order: the first matching grid that contains the text wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = inMenuCard(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void turningTheRankAroundListsTheLeastSoldDishFirst() throws Exception {
        View root = enter("示例集团").getWindow().getDecorView();
        // The home loads on the org's event and on resume: the arrow is tapped once the last load has
        // been answered and its rows have stood for a while.
        Object[] shown = {null};
        // since records when the adapter's item list was last replaced.
        long[] since = {0};
        waitFor(() -> {
            RecyclerView list = root.findViewById(R.id.ng_recycler_view);
            // Items are compared by reference. A new list object means a new load has rendered.
            Object rows = list == null ? null : ((MultiTypeAdapter) list.getAdapter()).getItems();
            if (rows != shown[0]) {
                shown[0] = rows;
                since[0] = System.currentTimeMillis();
            }
            // Waits until the rows have stayed unchanged for over 1.5 s, so a later load does not
            // undo the tap.
            return rows != null && textView(root, "水煮鱼") != null && System.currentTimeMillis() - since[0] > 1500;
        });

        // Tapping 排行 turns the order around, so the least-sold dish comes first.
        ChooseStoreTest.tapRow(textView(root, "排行"));

        try {
            // 水煮鱼, with 1 sold, must take rank 1 once the order is reversed.
            waitFor(() -> "1".contentEquals(((TextView) ((View) textView(root, "水煮鱼").getParent())
                    .findViewById(R.id.rank_text)).getText()));
        } finally {
            // The display mode is set on the adapter's companion and outlasts this test. It is set
            // back to 1 even if the wait fails, so later tests see mode 1.
            HomeComponentAdapter.Companion.setDisplayMode(1);
        }
    }
}
