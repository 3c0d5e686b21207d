/*
 * Each test starts from a reset shared server, and some tests first seed switches, failing boxes,
 * menus or second-screen settings. A test then opens a route through PageDriver, acts on rows as a
 * user would, and polls the server's state until the save shows there. The helpers build on one
 * another: open returns the laid-out switch list, and row climbs from a title to its
 * NGSwitchLineView. turn taps that row's switch between pauses, moreSettings opens the row's
 * dialog, and answered waits for the toast that follows a save. setUp signs into one store with
 * three permission codes, and tearDown signs out again.
 */
package com.sankuai.ngboss.mainfeature.setting.view;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.setting.viewmodel.StoreParamsSettingViewModel;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.StoreSettingEndpoints;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store's settings (/storeParamsSetting: its switch tab and basic-parameter tab) and business
 * switches (/businessSwitch), against the server stand-in: what the server holds shows, and each
 * switch the user turns is saved through its own endpoint; the second screen's pictures are saved
 * in the order they are dragged to.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreParamsSettingPagesTest {

    /**
     * The shared server; setUp resets its state before each test.
     */
    private StandInServer server;
    /**
     * The store-settings part of the server's state. It holds switches by code, each with a status
     * and a value, as well as the failed boxes and the second-screen settings. Tests seed it
     * before opening a page and poll it after a tap.
     */
    private StoreSettingEndpoints.State state;
    /**
     * The activity the last open returned; tests read strings and started intents from it, and
     * moreSettings reads its link text from it.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.state.reset();
        state = StoreSettingEndpoints.state(server);
        PageDriver.inSingleStore(10294, 10296, 10297);
    }

    @After
    public void tearDown() {
        PageDriver.leaveStore();
    }

    /** The switch list of the route's page, once the server's switches show. */
    private RecyclerView open(String route, Class<? extends StoreParamsSettingFragment3> type) throws Exception {
        activity = PageDriver.open(route);
        StoreParamsSettingFragment3 page;
        // The business switch route puts its page straight into the activity's content. The store
        // params route instead hosts a tab fragment whose child in ng_content is the switch tab,
        // and that child exists only once the host has attached it, hence the wait.
        if (type == BusinessSwitchPage.class) {
            page = page(activity, type);
        } else {
            StoreParamsSettingFragment host = page(activity, StoreParamsSettingFragment.class);
            await(() -> host.getChildFragmentManager().findFragmentById(R.id.ng_content) != null);
            page = (StoreParamsSettingFragment3) host.getChildFragmentManager().findFragmentById(R.id.ng_content);
        }
        RecyclerView list = page.getView().findViewById(R.id.ng_rcv);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laying out at phone size and then letting 600 ms pass binds the rows and takes the page
        // past its opening moment before any tap.
        layout(list);
        pass(600);
        return list;
    }

    private static NGSwitchLineView row(RecyclerView list, String title) {
        // scrolledTo returns the title's TextView, and the loop then climbs parents until it
        // reaches the row's NGSwitchLineView. If the title is not found, or no such row encloses
        // it, the climb throws and the test fails.
        View view = PageDriver.scrolledTo(list, title);
        while (!(view instanceof NGSwitchLineView)) {
            view = (View) view.getParent();
        }
        return (NGSwitchLineView) view;
    }

    /** Waits until the app has the server's answer to the last save: its toast. */
    private static void answered(int toastsBefore) throws InterruptedException {
        // toastsBefore is a count the caller takes before acting. With 3 toasts counted, the wait
        // ends when a fourth shows.
        await(() -> ShadowToast.shownToastCount() > toastsBefore);
    }

    /** Taps the row's switch, as a user turns it, once the rows that came meanwhile are bound. */
    private static void turn(RecyclerView list, String title) {
        // The first pass lets rows rebound after an earlier save settle before the row is looked
        // up. The second pass lets the tap's own work run before the caller checks the server.
        pass(600);
        tap(row(list, title).getSwitchView());
        pass(600);
    }

    /** Taps the row's 更多设置 link and returns the dialog it opens. */
    private SwitchDialog moreSettings(RecyclerView list, String title) throws InterruptedException {
        // The dialog that was latest before the tap is kept, so the wait ends only once a new
        // dialog has replaced it.
        Dialog before = ShadowDialog.getLatestDialog();
        pass(600);
        tap(text(row(list, title), activity.getString(R.string.ng_store_params_more_setting)));
        await(() -> ShadowDialog.getLatestDialog() != before);
        // The cast fails the test if the link opens a dialog of another type.
        return (SwitchDialog) ShadowDialog.getLatestDialog();
    }

    private void confirmLatestDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button is found by its exact text in the latest dialog's window, with no layout
        // first, and is then tapped.
        tap(text(dialog.getWindow().getDecorView(), button));
    }

    @Test
    public void theSwitchTabShowsTheStoresConfigurationAsTheServerHoldsIt() throws Exception {
        // Switch 102 is seeded on, so the 做法 row must show checked. 称重菜品 is left unseeded and must
        // show unchecked.
        state.set(102, true);
        RecyclerView list = open("/storeParamsSetting", StoreParamsSettingFragment3.class);
        assertTrue(row(list, "做法").isChecked());
        assertFalse(row(list, "称重菜品").isChecked());
        // The 钱箱 row only has to be reachable by scrolling; its state is not checked.
        assertNotNull(PageDriver.scrolledTo(list, "钱箱"));
    }

    @Test
    public void aConfigSwitchTurnedOffPassesTheServersCheckAndIsSaved() throws Exception {
        state.set(102, true);
        state.set(104, true);
        state.set(105, true);
        RecyclerView list = open("/storeParamsSetting", StoreParamsSettingFragment3.class);
        // The count is taken before both turns. answered(toasts + 1) below then waits for a second
        // new toast, one for each save.
        int toasts = ShadowToast.shownToastCount();
        turn(list, "做法");
        // This polls the server rather than the switch, so it passes only once the save for switch
        // 102 has arrived.
        await(() -> !state.switches.get(102).status);
        // Turning side dishes off turns their sale off with them.
        turn(list, "加料");
        await(() -> !state.switches.get(104).status);
        // Switch 105 was seeded on and is never tapped, yet it must already be off once 104 is.
        assertFalse(state.switches.get(105).status);
        answered(toasts + 1);
    }

    @Test
    public void theLunchBoxCheckRefusesAndItsDetailsListTheFailingBoxes() throws Exception {
        // One failing box, holding the store name and the box name that the details list must
        // show.
        Map<String, String> box = new HashMap<>();
        box.put("poiName", "示例门店一");
        box.put("boxName", "大号餐盒");
        state.failedBoxes.add(box);
        RecyclerView list = open("/storeParamsSetting", StoreParamsSettingFragment3.class);
        // Turning the 餐盒品牌分类 row makes the check fail on the seeded box. BoxCategoryDialog shows
        // instead of a save, and switch 106 stays off.
        turn(list, "餐盒品牌分类");
        await(() -> ShadowDialog.getLatestDialog() instanceof BoxCategoryDialog);
        assertFalse(state.switches.get(106).status);
        BoxCategoryDialog dialog = (BoxCategoryDialog) ShadowDialog.getLatestDialog();
        tap(text(dialog.getWindow().getDecorView(), activity.getString(R.string.ng_store_box_detail_text)));
        StoreBoxDetailFragment details = page(activity, StoreBoxDetailFragment.class);
        RecyclerView boxes = details.getView().findViewById(R.id.ng_rcv);
        // The list is laid out on every poll, since its rows bind only once laid out.
        await(() -> { layout(boxes); return text(boxes, "大号餐盒") != null; });
    }

    @Test
    public void theAdvancedShelfLifeModeIsSavedWithShelfLifeKeptOn() throws Exception {
        // Switch 109 starts on; after the mode is saved, it must still be on.
        state.set(109, true);
        RecyclerView list = open("/storeParamsSetting", StoreParamsSettingFragment3.class);
        // Tapping the mode row opens the dialog at once, so it is read without a wait and must
        // offer 高级模式.
        tap(PageDriver.scrolledTo(list, "便捷模式"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(text(dialog.getWindow().getDecorView(), "高级模式"));
        tap(dialog.findViewById(R.id.ng_cb_select_validity_item_advanced_checked));
        // Picking the advanced checkbox alone saves switch 110 with value "2"; no confirm tap is
        // needed.
        await(() -> "2".equals(state.switches.get(110).value));
        assertTrue(state.switches.get(109).status);
    }

    @Test
    public void businessSwitchesAreSavedThroughTheirOwnEndpoints() throws Exception {
        RecyclerView list = open("/businessSwitch", BusinessSwitchPage.class);
        // The page's view model is read so that the list value shown now can be held. A save that
        // reloads the list replaces it with another object.
        StoreParamsSettingViewModel model = ViewModelProviders.of(page(activity, BusinessSwitchPage.class))
                .get(StoreParamsSettingViewModel.class);
        Object shown = model.getSwitchListLiveData().getValue();
        int toasts = ShadowToast.shownToastCount();
        turn(list, "扫码点餐");
        await(() -> state.switches.get(1).status);
        // With the count taken just before, answered(toasts) waits for the first new toast, which
        // is the answer to this save.
        answered(toasts);
        // This save reloads the whole list, whose rows are bound anew when the page takes the answer
        // (a row found before may then show another switch): the next row is looked up after that.
        await(() -> model.getSwitchListLiveData().getValue() != shown);
        turn(list, "押金");
        await(() -> state.switches.get(9).status);
        answered(toasts + 1);
        // Turning 预订(包间) saves switch 20 and leaves switch 19 off. Each of the three saves adds
        // one toast, so the third waits for toasts + 2.
        turn(list, "预订(包间)");
        await(() -> state.switches.get(20).status);
        assertFalse(state.switches.get(19).status);
        answered(toasts + 2);
    }

    @Test
    public void adjustmentOrdersAreConfirmedThenTheirNumbersTurnedOn() throws Exception {
        RecyclerView list = open("/businessSwitch", BusinessSwitchPage.class);
        int toasts = ShadowToast.shownToastCount();
        turn(list, "调整单");
        // Turning 调整单 on first asks for confirmation, and only the confirm tap saves switch 25.
        confirmLatestDialog(activity.getString(R.string.ng_store_params_setting_confirm_on));
        await(() -> state.switches.get(25).status);
        answered(toasts);
        assertFalse(state.switches.get(26).status);
        // The row's 更多设置 holds the numbers' switch; its 确定 saves it (code 26).
        SwitchDialog numbers = moreSettings(list, "调整单");
        // The dialog's message view is an NGSwitchLineView. Tapping its switch changes only the
        // dialog, and the confirm below makes the save.
        tap(((NGSwitchLineView) numbers.findViewById(R.id.ng_switch_dialog_message)).getSwitchView());
        confirmLatestDialog(activity.getString(R.string.ng_confirm));
        await(() -> state.switches.get(26).status);
        answered(toasts + 1);
        assertTrue(state.switches.get(25).status);
        // The reopened dialog reflects the saved switch, so it must read checked.
        assertTrue(moreSettings(list, "调整单").isSwitchChecked());
    }

    @Test
    public void theBasicParameterTabListsTheMenuAndARowOpensTheBasicSettings() throws Exception {
        // One group holding one item, stored under key 6 of the server's menus; the LinkedHashMaps
        // keep insertion order.
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", "结账方式");
        Map<String, List<Map<String, Object>>> menu = new LinkedHashMap<>();
        menu.put("收银设置", Collections.singletonList(item));
        server.state.menus.put(6, menu);
        activity = PageDriver.open("/storeParamsSetting");
        StoreParamsSettingFragment host = page(activity, StoreParamsSettingFragment.class);
        tap(host.getView(), activity.getString(R.string.ng_store_params_setting_params_tab));
        // The parameter tab replaces the switch tab in the host's ng_content, so the wait checks
        // for StoreParamsSettingFragment2 there.
        await(() -> host.getChildFragmentManager().findFragmentById(R.id.ng_content) instanceof StoreParamsSettingFragment2);
        StoreParamsSettingFragment2 tab = (StoreParamsSettingFragment2) host.getChildFragmentManager()
                .findFragmentById(R.id.ng_content);
        RecyclerView rows = tab.getView().findViewById(R.id.ng_rcv);
        await(() -> { layout(rows); return text(rows, "结账方式") != null; });
        // The pass takes the tab past its opening moment before the row is tapped.
        pass(600);
        tap(text(rows, "结账方式"));
        // Only mrn_entry is checked on the started intent here; no scrollTo is asserted.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("boss-basic-setting", opened.getData().getQueryParameter("mrn_entry"));
    }

    @Test
    public void theSecondScreenShowsAndSavesTheChangedSettings() throws Exception {
        // Signs in again, now with permission code 10111.
        PageDriver.inSingleStore(10111);
        activity = PageDriver.open("/secondScreenSetting");
        com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingFragment screen =
                page(activity, com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingFragment.class);
        View root = screen.getView();
        // The 5秒 text shows once the settings have loaded. The first NGSwitchLineView under the
        // page is then expected to read checked.
        await(() -> text(root, "5秒") != null);
        NGSwitchLineView content = PageDriver.find(root, NGSwitchLineView.class);
        assertTrue(content.isChecked());
        int toasts = ShadowToast.shownToastCount();
        tap(content);
        // Tapping the switch changes only the page. The first AppCompatButton under the page
        // saves, and the wait polls orderContentSwitch on the server.
        tap(PageDriver.find(root, android.support.v7.widget.AppCompatButton.class));
        await(() -> !state.secondScreen.get("orderContentSwitch").getAsBoolean());
        answered(toasts);
    }

    @Test
    public void aPictureDraggedOneRowDownIsSavedInTheOrderShown() throws Exception {
        PageDriver.inSingleStore(10111);
        // Four banner URLs on the server's own address. The server gets a Gson deep copy, so later
        // edits to banners leave its copy alone.
        com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
        for (String name : new String[]{"a", "b", "c", "d"}) {
            banners.add(server.url() + "/images/" + name + ".png");
        }
        state.secondScreen.add("bannerUrls", banners.deepCopy());
        activity = PageDriver.open("/secondScreenSetting");
        View root = page(activity, com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingFragment.class).getView();
        RecyclerView grid = root.findViewById(R.id.picture_grid);
        // The grid must show five children for the four pictures, and it must carry an item
        // decoration, which is where the ItemTouchHelper sits.
        await(() -> { layout(grid); return grid.getChildCount() == 5 && grid.getItemDecorationCount() > 0; });
        // In the three-column grid, one row down from the first picture is the fourth.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        // The callback sits in a private ItemTouchHelper field, so it is read by reflection from
        // the grid's first decoration.
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(grid.getItemDecorationAt(0));
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
        // A single move from position 0 onto position 3, then clearView as the drop. Unlike
        // PageDriver.drag, this does not step one row at a time.
        drag.onMove(grid, first, grid.findViewHolderForAdapterPosition(3));
        drag.clearView(grid, first);
        tap(PageDriver.find(root, android.support.v7.widget.AppCompatButton.class));
        // The expected order moves the first URL to the end, so a, b, c, d becomes b, c, d, a.
        banners.add(banners.remove(0));
        // The whole JSON array the server holds after the save tap is compared, order included.
        await(() -> banners.equals(state.secondScreen.get("bannerUrls")));
    }
}
