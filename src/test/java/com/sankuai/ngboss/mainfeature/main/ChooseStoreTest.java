/*
 * Drives the store picker through Robolectric against the shared in-process server, after each
 * run's setup resets its state and signs in again. Every check follows one path: a picker is built
 * from the intent that ChooseStoreActivity.start records, rows are found by their text and tapped,
 * and the main looper is pumped by waitFor until the expected screen or session value appears. The
 * static helpers waitFor, textView, tapRow and signIn are shared with MainScreenTest. The
 * big-chain helpers add 250 extra stores to the server before the picker opens, so they must run
 * before openPicker.
 */
package com.sankuai.ngboss.mainfeature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;


import com.meituan.epassport.standin.EpassportEndpoints;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreAdapter;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreFragment;
import com.sankuai.ngboss.mainfeature.main.choosestore.viewmodel.ChooseStoreViewModel;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.StoreEndpoints;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Picking the store the session works in, on the store picker that opens after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseStoreTest {

    /**
     * Polls up to 1000 times, each time sleeping 20 ms of real time and then running 20 ms of
     * main-looper work, so background answers can land and their posted callbacks run; that is at
     * most about 20 s of each before the final assertion fails with "timed out".
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static TextView textView(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // still matches plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth-first and in child order, returning the first match and null when nothing matches;
        // callers that need a match in one panel pass that panel as root.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the nearest clickable ancestor, a second after the last tap (rows ignore quicker ones).
     */
    public static void tapRow(View view) {
        // The shadow clock only moves when told, so each tap is pushed one second past the
        // previous one before it is sent.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        com.sankuai.ngboss.Screen.tap(view);
    }

    /** Signs in at the sign-in stand-in, as the login page does, and keeps the session's token. */
    public static String signIn() throws Exception {
        // The account-login answer nests the token one map deep, under the key accessToken at both
        // levels; a differently shaped answer fails here with a ClassCastException.
        Map<?, ?> model = (Map<?, ?>) EpassportEndpoints.of(StandInServer.shared())
                .call("accountLogin", Map.of("login", "boss01", "password", "Boss@2024"));
        String token = (String) ((Map<?, ?>) model.get("accessToken")).get("accessToken");
        RuntimeEnv.ins().setLoginToken(token);
        return token;
    }

    /**
     * Order matters: the server and the stored org type are cleared and the old session is logged
     * out before signing in, otherwise logout would wipe the fresh token.
     */
    @Before
    public void signedInWithoutAStore() throws Exception {
        StandInServer.shared().state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        signIn();
    }

    /**
     * start only records the intent on the bare host activity; the picker is then built from that
     * same intent so it gets whatever extras start puts in.
     */
    private static ChooseStoreActivity openPicker() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseStoreActivity.start(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ChooseStoreActivity.class, intent).setup().get();
    }

    @Test
    public void pickingAStoreMakesItTheSessionsStoreAndClosesThePicker() throws Exception {
        ChooseStoreActivity picker = openPicker();
        View root = picker.getWindow().getDecorView();

        waitFor(() -> textView(root, "示例门店二") != null);
        tapRow(textView(root, "示例门店二"));
        waitFor(picker::isFinishing);

        // Both the current merchant object and the stored merchant number must point at the tapped
        // store, 20002.
        assertEquals("20002", RuntimeEnv.ins().getCurrentMerchant().getMerchantNo());
        assertEquals("20002", RuntimeEnv.ins().getMerchantNo());
    }

    @Test
    public void theAreaFilterKeepsOnlyTheStoresOfTheTickedCity() throws Exception {
        ChooseStoreActivity picker = openPicker();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> textView(root, "示例门店一") != null);

        // Tapping 全部区域 opens the area filter; the first 上海市(1) found from the root is the province
        // entry.
        tapRow(textView(root, "全部区域"));
        waitFor(() -> textView(root, "上海市(1)") != null);
        tapRow(textView(root, "上海市(1)"));
        // Running the queued work lets the city list fill before it is searched, and the search is
        // scoped to that list so the tap hits the city entry and not the province entry with the
        // same text.
        shadowOf(Looper.getMainLooper()).idle();
        View cities = picker.findViewById(R.id.ng_city_filter_city_list);
        tapRow(textView(cities, "上海市(1)"));
        tapRow(textView(root, "确定"));

        // Success is the other store's row leaving the list while 示例门店二 stays shown.
        waitFor(() -> textView(root, "示例门店一") == null);
        assertTrue(textView(root, "示例门店二").isShown());
    }

    @Test
    public void aSearchThatFindsNoStoreFailsUntilASearchFindsOne() throws Exception {
        ChooseStoreActivity picker = openPicker();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> textView(root, "示例门店一") != null);
        EditText search = picker.findViewById(R.id.search_input);

        // Setting the text starts the search; a query matching no store brings up the failure text
        // and the toast 暂无内容.
        search.setText("不存在的店");
        waitFor(() -> textView(root, "加载失败，请稍后重试") != null && textView(root, "加载失败，请稍后重试").isShown());
        assertEquals("暂无内容", ShadowToast.getTextOfLatestToast());

        search.setText("二");
        waitFor(() -> textView(root, "示例门店二") != null && textView(root, "示例门店二").isShown());
        // A later query that matches hides the failure text again.
        assertTrue(!textView(root, "加载失败，请稍后重试").isShown());
    }

    @Test
    public void theGroupRowOfTheBigListOpensItsStoresTwoHundredAPage() throws Exception {
        ChooseStoreActivity picker = openTheBigChainsGroupPage();
        RecyclerView list = picker.findViewById(R.id.ng_rv_poi_list);
        // The 200 stores and the loading row under them while more remain.
        assertEquals(201, list.getAdapter().getItemCount());
        // 250 added stores plus the two sample stores make 252; once the last page arrives, no
        // loading row follows them, so the item count equals the store count.
        scrollToTheEnd(list, 252);
        assertEquals(252, list.getAdapter().getItemCount());
    }

    @Test
    public void theEndOfTheGroupPageReachedAgainBeforeItsNextPageArrivesAsksForThatPageOnly() throws Exception {
        // Adds 200 more stores (250 up to 449), so the chain holds 452 and the group list needs
        // three pages: 200, 200 and 52.
        for (int i = 250; i < 450; i++) {
            StoreEndpoints.stores(StandInServer.shared()).add(new StoreEndpoints.Store(3000 + i, String.valueOf(30000 + i), "分店" + i, 11, "北京市", 110100, "北京市"));
        }
        ChooseStoreActivity picker = openTheBigChainsGroupPage();
        RecyclerView list = picker.findViewById(R.id.ng_rv_poi_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.layout(list);
        // Scrolling up and back down reaches the end a second time while the second page is still
        // on its way.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);

        waitFor(() -> stores(list) >= 400);
        // Extra pumping after the first 400 arrive gives any second request for the same page time
        // to land; a count above 400 would show that it did.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(400, stores(list));
        // The third page then brings the remaining 52.
        scrollToTheEnd(list, 452);
    }

    @Test
    public void theGroupPagesAreaFilterListsOnlyThePickedAreasStoresUntilReset() throws Exception {
        ChooseStoreActivity picker = openTheBigChainsGroupPage();
        RecyclerView list = picker.findViewById(R.id.ng_rv_poi_list);
        View popup = picker.findViewById(R.id.popup_city_filter);

        Screen.tap(picker.findViewById(R.id.tv_city_filter));
        waitFor(() -> Screen.text(popup, "上海市(1)") != null);
        Screen.tap(popup, "上海市(1)");
        Screen.tap(popup.findViewById(R.id.ng_city_filter_city_list), "上海市(1)");
        Screen.tap(popup, "确定");
        // With 上海市 picked, only 示例门店二 stays, one row and no loading row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Screen.text(list, "示例门店二") != null);

        Screen.tap(picker.findViewById(R.id.tv_city_filter));
        Screen.tap(popup, "重置");
        // Reset lists the group's first page of 200 again, with 示例门店一 back in it.
        waitFor(() -> stores(list) >= 200);
        assertTrue(Screen.text(list, "示例门店一") != null);
    }

    @Test
    public void theGroupPageAfterPagingFiltersAndSearchesAgainFromItsFirstPage() throws Exception {
        ChooseStoreActivity picker = openTheBigChain();
        TextView grouped = Screen.text(picker.getWindow().getDecorView(), "分店0");
        // The grandparent of 分店0's text holds an hq_item_content view, which shows the store is
        // listed under the HQ row and not as a top-level row.
        assertTrue(Screen.text(picker.getWindow().getDecorView(), "示例区域") != null && grouped != null
                && ((View) grouped.getParent().getParent()).findViewById(R.id.hq_item_content) != null);
        groupPage(picker);
        RecyclerView list = picker.findViewById(R.id.ng_rv_poi_list);
        View popup = picker.findViewById(R.id.popup_city_filter);
        View filter = picker.findViewById(R.id.tv_city_filter);
        // Paging to the end first, so that the filter and the search further on must start again
        // from page one.
        scrollToTheEnd(list, 252);

        // 上海市 looked at, the filter closed and opened again: 上海市 is taken, and the dimmed list takes no touch
        Screen.tap(filter);
        waitFor(() -> Screen.text(popup, "上海市(1)") != null);
        Screen.tap(popup, "上海市(1)");
        Screen.tap(filter);
        // Asking with the fragment as scope returns the view model instance the fragment itself
        // uses, so its province data can be watched.
        ChooseStoreViewModel areas = ViewModelProviders.of(picker.getSupportFragmentManager().getFragments().stream()
                .filter(ChooseStoreFragment.class::isInstance).findFirst().get()).get(ChooseStoreViewModel.class);
        // Compared by reference further on, so only a freshly posted value ends the wait.
        Object shown = areas.getProvinceListLiveData().getValue();
        Screen.tap(filter);
        // The reopened filter asks for the provinces again; their answer shows the first province anew.
        waitFor(() -> areas.getProvinceListLiveData().getValue() != shown);
        Screen.tap(popup, "上海市(1)");
        Screen.tap(popup.findViewById(R.id.ng_city_filter_city_list), "上海市(1)");
        // The touch lands while the filter is still open; the empty merchant number checked after
        // confirming shows it picked no store.
        touch(list.getChildAt(list.getChildCount() - 1));
        Screen.tap(popup, "确定");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Screen.text(list, "示例门店二") != null);
        assertEquals("", RuntimeEnv.ins().getMerchantNo());

        Screen.tap(filter);
        Screen.tap(popup, "重置");
        waitFor(() -> stores(list) == 200);
        scrollToTheEnd(list, 252);
        ((EditText) picker.findViewById(R.id.ng_choose_store_search)).setText("分店");
        waitFor(() -> stores(list) == 200);
        // Only the 250 stores named 分店 match the search, so paging ends at 250, not 252.
        scrollToTheEnd(list, 250);
    }

    @Test
    public void theBigListTakesNoTouchWhileItsAreaFilterIsOpen() throws Exception {
        ChooseStoreActivity picker = openTheBigChain();
        RecyclerView list = picker.findViewById(R.id.store_list);
        View popup = picker.findViewById(R.id.area_filter_view);

        Screen.tap(picker.findViewById(R.id.area_filter));
        waitFor(() -> Screen.text(popup, "上海市(1)") != null);
        Screen.tap(popup, "上海市(1)");
        Screen.tap(popup.findViewById(R.id.ng_city_filter_city_list), "上海市(1)");
        // 分店5 is in the list under the open popup; its touch must reach no row.
        touch(textView(list, "分店5"));
        Screen.tap(popup, "确定");

        waitFor(() -> Screen.text(list, "示例门店一") == null);
        assertTrue(Screen.text(list, "示例门店二") != null);
        assertEquals("", RuntimeEnv.ins().getMerchantNo());
    }

    @Test
    public void aTapOnTheBigListsGroupEntersTheGroup() throws Exception {
        addTheBigChainsStores();
        // Picking the group row 示例区域 on the picker enters the group, whose merchant number is
        // 10001.
        MainActivity main = MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例区域");

        waitFor(() -> Screen.text(main.getWindow().getDecorView(), "示例区域") != null);
        assertEquals("10001", RuntimeEnv.ins().getCurrentMerchant().getMerchantNo());
    }

    @Test
    public void pickingTheStoreKeptFromTheLastSessionLoadsIt() throws Exception {
        // A merchant number kept from before the picker opens; the tap on that same store must
        // still load it in full, name included.
        RuntimeEnv.ins().setMerchantNo("20001");
        ChooseStoreActivity picker = openPicker();
        View root = picker.getWindow().getDecorView();
        waitFor(() -> textView(root, "示例门店一") != null);

        tapRow(textView(root, "示例门店一"));
        waitFor(picker::isFinishing);

        assertEquals("示例门店一", RuntimeEnv.ins().getCurrentMerchant().getName());
    }

    private static ChooseStoreActivity openTheBigChainsGroupPage() throws Exception {
        return groupPage(openTheBigChain());
    }

    /** The picker of a chain of 252 stores, 分店0 and 分店1 of them in the group 示例区域 under the HQ 示例集团. */
    private static ChooseStoreActivity openTheBigChain() throws Exception {
        addTheBigChainsStores();
        ChooseStoreActivity picker = openPicker();
        waitFor(() -> textView(picker.getWindow().getDecorView(), "示例集团") != null);
        return picker;
    }

    public static void addTheBigChainsStores() throws Exception {
        for (int i = 0; i < 250; i++) {
            // Ids run 3000 to 3249 and merchant numbers 30000 to 30249; the last argument is true
            // only for i 0 and 1, the two the picker's comment places in the group.
            StoreEndpoints.stores(StandInServer.shared()).add(new StoreEndpoints.Store(3000 + i, String.valueOf(30000 + i), "分店" + i, 11, "北京市", 110100, "北京市", i < 2));
        }
    }

    /** The HQ row's 查看门店 opens the group page's first 200. */
    private static ChooseStoreActivity groupPage(ChooseStoreActivity picker) throws Exception {
        tapRow(textView(picker.getWindow().getDecorView(), "查看门店"));
        // The list view only exists once the group page is shown, so its presence is checked
        // before its stores are counted.
        waitFor(() -> picker.findViewById(R.id.ng_rv_poi_list) != null
                && stores(picker.findViewById(R.id.ng_rv_poi_list)) == 200);
        return picker;
    }

    /** Scrolls the list from its top to its end, which asks for the next page, until it holds count stores. */
    private static void scrollToTheEnd(RecyclerView list, int count) throws InterruptedException {
        // The last position is read once, before the loop; laying out after each scroll makes the
        // list bind those rows, which is what reaches its end.
        for (int position : new int[]{0, list.getAdapter().getItemCount() - 1}) {
            list.scrollToPosition(position);
            Screen.layout(list);
        }
        waitFor(() -> stores(list) == count);
    }

    /**
     * Counts only the stores the adapter holds, without the loading row, which is why it gives 200
     * while getItemCount gives 201.
     */
    private static int stores(RecyclerView list) {
        return ((ChooseStoreAdapter) list.getAdapter()).getItems().size();
    }

    /** A finger's touch on the middle of view, given to its window, which hands it to what lies on top there. */
    private static void touch(View view) {
        // Down and up share one event time, and the clock is first moved a second on, as in
        // tapRow.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Sent to the root view at window coordinates, so whatever view is on top at that
            // point, a popup or its dimmed backdrop included, gets the touch and not necessarily
            // view itself.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        // Runs what the touch posted, such as a click callback, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
