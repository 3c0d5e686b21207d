package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.DishTimeIntervalFragment;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.MultiCategorySelectFragment;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.MultiCategorySelectFragment2;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeMultiPeriodSettingsFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The time-menu pages, opened by their route: the list shows the store's menus from the server,
 * and a tapped menu opens its edit page, whose form binding (inflated through the app's mapper)
 * shows the menu's sale dates from the page it is bound to; a menu saved with its weekdays saves
 * again under a new name, its weekdays kept; its title button deletes it; a new menu, its sale time
 * and three dishes set on its pages, is created, and its form and its edit page list each dish
 * where scrolling the page reaches it; so is a category menu, and a row removed on a category
 * menu's editor is gone once saved; a menu's dish takes the library's prices on sync; a chain
 * store's publish records list the HQ's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeIntervalMenuPageTest {

    /**
     * An empty BaseActivity subclass that the first two tests build directly, so RouterNavigator
     * has an activity to put the list fragment in.
     */
    public static class HostActivity extends BaseActivity {
    }

    /** The pages of an earlier test stay on the app's event bus: each test starts with a new one. */
    @Before
    public void freshEventBus() throws Exception {
        // With the static defaultInstance set to null through reflection, the next
        // EventBus.getDefault() builds a new bus, so earlier tests' subscribers no longer receive
        // events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void tappedMenuShowsItsSaleDatesThroughTheFormBinding() throws Exception {
        StandInServer server = StandInServer.shared();
        // Clears the endpoint state so menus from earlier tests do not appear in the list or in
        // the counts awaited below.
        DishParamsEndpoints.reset(server);
        JsonObject saleTime = new JsonObject();
        saleTime.addProperty("saleBeginDate", 1772366400000L); // 2026-03-01 12:00 UTC
        saleTime.addProperty("saleEndDate", 1782820800000L); // 2026-06-30 12:00 UTC
        JsonObject menu = new JsonObject();
        menu.addProperty("poiMenuId", 501L);
        menu.addProperty("name", "午市菜单");
        menu.addProperty("status", 0);
        menu.addProperty("publishType", 0); // the store's own menu, as the server makes it
        // Type 1, as lunchMenu also uses; the category test expects type 2 for a menu built by
        // category.
        menu.addProperty("type", 1);
        menu.add("multiSaleTime", saleTime);
        DishParamsEndpoints.state(server).timeMenus.add(menu);

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RouterNavigator.navigate(activity, "erpbosspro-lightboat://erp.vendor.example/timeIntervalMenu");
        // Runs the queued fragment transaction so the list fragment is attached before it is
        // looked up in android.R.id.content.
        shadowOf(Looper.getMainLooper()).idle();
        TimeIntervalMenuListFragment list = (TimeIntervalMenuListFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        RecyclerView menus = (RecyclerView) list.getView().findViewById(R.id.ng_time_interval_menu_list);
        // The list fills after the server's answer, so await keeps idling the main looper until
        // the one seeded menu is in the adapter.
        await(() -> menus.getAdapter().getItemCount() == 1);
        // Measuring and laying out at 1080x1920 by hand makes the RecyclerView create its row
        // views; before a layout pass, getChildAt returns nothing.
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menus.layout(0, 0, 1080, 1920);
        View row = menus.getChildAt(0);
        assertEquals("午市菜单", ((TextView) row.findViewById(R.id.ng_time_menu_row_name)).getText().toString());

        // Past the 500 ms after opening in which a page can't be left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        DishPages.tap(row);
        // The tap replaces the list in the content container with the editor, so the same lookup
        // now returns the edit fragment.
        TimeIntervalMenuModifyFragment edit = (TimeIntervalMenuModifyFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Waiting for menuId 501 confirms that the tapped row's menu was loaded into the editor.
        await(() -> edit.menuId == 501L);
        shadowOf(Looper.getMainLooper()).idle();
        // The two sale-date millis seeded above must show in the form as one range, in slash date
        // format.
        assertTrue(shows(edit.binding.getRoot(), "2026/03/01 至 2026/06/30"));
    }

    @Test
    public void aMenuWithItsWeekdaysSavesUnderANewName() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        JsonObject body = lunchMenu("1,2,3,4,5");
        // The menu is seeded with weekdays 1 to 5 and poiSaleTimeType 1. The final assert checks
        // that saving under a new name keeps those weekdays.
        body.getAsJsonObject("menu").addProperty("poiSaleTimeType", 1);
        // The menu as the app's create page saved it.
        create(server, body);

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        RouterNavigator.navigate(activity, "erpbosspro-lightboat://erp.vendor.example/timeIntervalMenu");
        shadowOf(Looper.getMainLooper()).idle();
        TimeIntervalMenuListFragment list = (TimeIntervalMenuListFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        RecyclerView menus = (RecyclerView) list.getView().findViewById(R.id.ng_time_interval_menu_list);
        await(() -> menus.getAdapter().getItemCount() == 1);
        menus.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menus.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        DishPages.tap(menus.getChildAt(0));
        TimeIntervalMenuModifyFragment edit = (TimeIntervalMenuModifyFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Seeing the server's name in the field means the editor has loaded the menu, weekdays
        // included, before the name is changed.
        await(() -> "午市菜单".equals(edit.binding.nameInput.getText()));
        edit.binding.nameInput.setText("早市菜单");
        // Advances the main looper's clock by a second before the save tap, as the other editor
        // tests do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        DishPages.tap(edit.binding.saveButton);
        // Polls the server state until the first menu carries the typed name. The weekday string
        // must come back exactly as seeded: 1,2,3,4,5.
        await(() -> "早市菜单".equals(DishParamsEndpoints.state(server).timeMenus.get(0).get("name").getAsString()));
        assertEquals("1,2,3,4,5", DishParamsEndpoints.state(server).timeMenus.get(0)
                .getAsJsonObject("multiSaleTime").get("saleWeek").getAsString());
    }

    @Test
    public void theMenuIsDeletedFromItsEditor() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        // Code 10046 is granted through the server's operations rather than through
        // updatePermissions. The local list is emptied, checkPermission asks again, and await
        // waits until the manager holds the code, all before any page opens.
        server.state.operations.add(10046);
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10046, granted -> { });
        DishPages.await(() -> PermissionManager.getInstance().hasPermission(10046, false));
        JsonObject menu = new JsonObject();
        menu.addProperty("poiMenuId", 502L);
        menu.addProperty("name", "夜宵菜单");
        menu.addProperty("publishType", 0);
        menu.addProperty("type", 1);
        DishParamsEndpoints.state(server).timeMenus.add(menu);

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.tap(activity, "夜宵菜单");
        TimeIntervalMenuModifyFragment edit = DishPages.awaitTop(activity, TimeIntervalMenuModifyFragment.class);
        await(() -> edit.menuId == 502L);
        // The title's delete asks for confirmation in a dialog. The confirm button is found in the
        // latest dialog's decor view, and the server's menu list must then become empty.
        DishPages.tap(activity, "删除");
        DishPages.tap(DishPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        await(() -> DishParamsEndpoints.state(server).timeMenus.isEmpty());
    }

    /** Native graphics measure the text as a phone does, so the page leaves its list the room it has there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewMenuOfThreeDishesListsEachOnItsFormAndOnceReopened() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        // The same grant pattern as the delete test, here with code 10044, done before the list
        // page opens.
        server.state.operations.add(10044);
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10044, granted -> { });
        DishPages.await(() -> PermissionManager.getInstance().hasPermission(10044, false));

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.awaitTop(activity, TimeIntervalMenuListFragment.class);
        // No menu yet: the empty list's button adds one.
        DishPages.tap(activity, activity.getString(R.string.ng_dish_time_interval_add));
        TimeIntervalMenuCreateFragment create = DishPages.awaitTop(activity, TimeIntervalMenuCreateFragment.class);
        create.binding.nameInput.setText("夜市菜单");
        // The sale-time line opens the multi-period settings page. Dates, weekdays and the period
        // are set there before addTimeButton returns to the create form.
        DishPages.tap(create.binding.saleTimeLine);
        TimeMultiPeriodSettingsFragment time = DishPages.awaitTop(activity, TimeMultiPeriodSettingsFragment.class);
        DishPages.tap(time.mBinding.dateLine);
        // The date picker is a dialog, so its views are looked up in the latest dialog's decor
        // view rather than in the activity.
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DishPages.tap(dates.findViewById(R.id.end_date_text));
        DishPages.tap(dates.findViewById(R.id.exact_time_switch)); // no end date
        DishPages.tap(dates.findViewById(R.id.confirm_button));
        DishPages.tap(time.mBinding.weekLine);
        // Only Monday is ticked, which is why the saved menu's saleWeek is expected to be "1".
        DishPages.tap(activity, "星期一");
        DishPages.tap(activity.findViewById(R.id.btn_confirm));
        // The weekday picker closes back to the settings page, which must be on top again before
        // addTimeButton is tapped.
        DishPages.awaitTop(activity, TimeMultiPeriodSettingsFragment.class);
        DishPages.tap(time.mBinding.addTimeButton);
        DishPages.awaitTop(activity, TimeIntervalMenuCreateFragment.class);
        DishPages.tap(create.binding.addDishButton);
        DishSelectFragment picker = DishPages.awaitTop(activity, DishSelectFragment.class);
        // The names tapped in the picker are later looked for in both the create form's dish list
        // and the editor's.
        String[] dishes = {"宫保鸡丁", "鱼香肉丝", "拍黄瓜"};
        for (String dish : dishes) {
            DishPages.tap(activity, dish);
        }
        DishPages.tap(picker.getView().findViewById(R.id.confirm_button));
        // After the picker, the chosen dishes land on the dish time-interval page, whose confirm
        // button returns to the create form.
        DishPages.awaitTop(activity, DishTimeIntervalFragment.class);
        DishPages.tap(activity.findViewById(R.id.time_dish_confirm));
        DishPages.awaitTop(activity, TimeIntervalMenuCreateFragment.class);
        // Each dish must be reached in the form's dish recycler, with DishPages scrolling it as
        // needed, before the menu is saved.
        for (String dish : dishes) {
            DishPages.assertRowReached(create.binding.dishRecycler, dish);
        }
        DishPages.tap(create.binding.saveButton);
        await(() -> DishParamsEndpoints.state(server).timeMenus.size() == 1);
        assertEquals("夜市菜单", DishParamsEndpoints.state(server).timeMenus.get(0).get("name").getAsString());
        assertEquals("1", DishParamsEndpoints.state(server).timeMenus.get(0)
                .getAsJsonObject("multiSaleTime").get("saleWeek").getAsString());

        // Saving returns to the list, which reloads from the server. The new row is awaited, then
        // tapped to reopen the menu in the editor.
        TimeIntervalMenuListFragment list = DishPages.awaitTop(activity, TimeIntervalMenuListFragment.class);
        await(() -> DishPages.find(list.getView(), "夜市菜单") != null);
        DishPages.tap(DishPages.find(list.getView(), "夜市菜单"));
        TimeIntervalMenuModifyFragment edit = DishPages.awaitTop(activity, TimeIntervalMenuModifyFragment.class);
        // The editor loads the three dishes back from the server. Their count is awaited before
        // each row is checked, as on the create form.
        await(() -> edit.binding.dishRecyclerView.getAdapter().getItemCount() == 3);
        for (String dish : dishes) {
            DishPages.assertRowReached(edit.binding.dishRecyclerView, dish);
        }
    }

    @Test
    public void aCategoryMenuIsCreatedWithAPickedCategoryAndItsSaleTime() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        server.state.operations.add(10044);
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10044, granted -> { });
        DishPages.await(() -> PermissionManager.getInstance().hasPermission(10044, false));

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.awaitTop(activity, TimeIntervalMenuListFragment.class);
        // No menu yet: the empty list's button adds one.
        DishPages.tap(activity, activity.getString(R.string.ng_dish_time_interval_add));
        TimeIntervalMenuCreateFragment create = DishPages.awaitTop(activity, TimeIntervalMenuCreateFragment.class);
        create.binding.nameInput.setText("分类午市");
        // After the by-category choice, manageButton opens the category list page instead of the
        // dish picker that addDishButton opens.
        DishPages.tap(activity, "按分类");
        DishPages.tap(create.binding.manageButton);
        MultiCategorySelectFragment rows = DishPages.awaitTop(activity, MultiCategorySelectFragment.class);
        // The category is added on a second picker page. Choosing 热菜 and going on with 下一步 leads
        // to the sale-time settings for that category.
        DishPages.tap(rows.getView().findViewById(R.id.btn_add_category));
        DishPages.awaitTop(activity, MultiCategorySelectFragment2.class);
        DishPages.tap(activity, "热菜");
        DishPages.tap(activity, "下一步");
        TimeMultiPeriodSettingsFragment time = DishPages.awaitTop(activity, TimeMultiPeriodSettingsFragment.class);
        DishPages.tap(time.mBinding.dateLine);
        View dates = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DishPages.tap(dates.findViewById(R.id.end_date_text));
        DishPages.tap(dates.findViewById(R.id.exact_time_switch)); // no end date
        DishPages.tap(dates.findViewById(R.id.confirm_button));
        DishPages.tap(time.mBinding.weekLine);
        DishPages.tap(activity, "星期一");
        DishPages.tap(activity.findViewById(R.id.btn_confirm));
        DishPages.awaitTop(activity, TimeMultiPeriodSettingsFragment.class);
        DishPages.tap(time.mBinding.addTimeButton);
        // Adding the period returns to the category list, now holding the picked category; its
        // confirm goes back to the create form.
        MultiCategorySelectFragment picked = DishPages.awaitTop(activity, MultiCategorySelectFragment.class);
        DishPages.tap(picked.getView().findViewById(R.id.btn_confirm));
        DishPages.awaitTop(activity, TimeIntervalMenuCreateFragment.class);
        DishPages.tap(create.binding.saveButton);
        await(() -> DishParamsEndpoints.state(server).timeMenus.size() == 1);
        // A menu built by category is stored with type 2, whereas lunchMenu's dish menus use type
        // 1.
        assertEquals(2, DishParamsEndpoints.state(server).timeMenus.get(0).get("type").getAsInt());
        // The menu's detail lists the picked category with the weekday set for it.
        String detail = get(server.url() + "/api/v1/time-menus/detail?poiMenuId="
                + DishParamsEndpoints.state(server).timeMenus.get(0).get("poiMenuId"));
        // The detail JSON is walked along data.menu.categories[0], the menu's first category.
        JsonObject category = new com.google.gson.JsonParser().parse(detail).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("menu").getAsJsonArray("categories").get(0).getAsJsonObject();
        assertEquals("热菜", category.get("name").getAsString());
        // The category carries a sale time of its own; Monday alone gives saleWeek "1".
        assertEquals("1", category.getAsJsonObject("multiSaleTime").get("saleWeek").getAsString());
    }

    @Test
    public void aCategoryMenusRowRemovedOnItsEditorLeavesTheOtherCategory() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        JsonArray goods = new JsonArray();
        for (long id : new long[]{101L, 102L}) { // the store's 热菜 and 凉菜
            JsonObject saleTime = new JsonObject();
            // saleWeek is the item's position plus one, so 101 gets "1" and 102 gets "2".
            saleTime.addProperty("saleWeek", String.valueOf(goods.size() + 1));
            JsonObject good = new JsonObject();
            good.addProperty("relationId", id);
            // relationType 0 is used here for the two category ids, whereas lunchMenu's dish uses
            // 1.
            good.addProperty("relationType", 0);
            good.add("multiSaleTime", saleTime);
            goods.add(good);
        }
        JsonObject menu = new JsonObject();
        menu.addProperty("name", "分类午市");
        menu.addProperty("type", 2);
        JsonObject body = new JsonObject();
        body.add("menu", menu);
        body.add("goods", goods);
        create(server, body);
        // The detail URL of the one created menu, kept for polling after the save.
        String detail = server.url() + "/api/v1/time-menus/detail?poiMenuId="
                + DishParamsEndpoints.state(server).timeMenus.get(0).get("poiMenuId");

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.tap(activity, "分类午市");
        TimeIntervalMenuModifyFragment edit = DishPages.awaitTop(activity, TimeIntervalMenuModifyFragment.class);
        // Both the loaded name and categoryMode are awaited, so manageButton below opens the
        // category list rather than a dish page.
        await(() -> "分类午市".equals(edit.binding.nameInput.getText()) && edit.categoryMode);
        DishPages.tap(edit.binding.manageButton);
        MultiCategorySelectFragment rows = DishPages.awaitTop(activity, MultiCategorySelectFragment.class);
        RecyclerView list = DishPages.first(rows.getView(), RecyclerView.class);
        DishPages.layout(list);
        // Starts from the first row and keeps the last row that shows 凉菜. That row's first icon is
        // then tapped to take it off the menu.
        View cold = list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            cold = shows(list.getChildAt(i), "凉菜") ? list.getChildAt(i) : cold;
        }
        // The row's data binding supplies firstIcon, the control that removes the category from
        // the list.
        DishPages.tap(android.databinding.DataBindingUtil.<com.sankuai.ngboss.databinding.CategoryItemBinding>getBinding(cold).firstIcon);
        DishPages.tap(rows.getView().findViewById(R.id.btn_confirm));
        DishPages.awaitTop(activity, TimeIntervalMenuModifyFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        DishPages.tap(edit.binding.saveButton);
        // Polls the server detail until 凉菜 is gone, then checks that 热菜 stayed.
        await(() -> !get(detail).contains("凉菜"));
        assertTrue(get(detail).contains("热菜"));
    }

    @Test
    public void aMenuDishTakesTheLibrarysPricesOnSync() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        // Weekdays 1 and 2; only the price matters in this test.
        JsonObject body = lunchMenu("1,2");
        // The library's spec of 宫保鸡丁, which the menu sells at a price of its own.
        JsonObject spec = new com.google.gson.JsonParser().parse(get(server.url() + "/api/v1/goods/spu-prices?spuIds=2001"))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("poiSpuPriceTOs")
                .get(0).getAsJsonObject();
        // The library price is kept as JSON text, and the final poll matches "price": followed by
        // this value literally.
        String library = spec.get("price").toString();
        JsonObject price = new JsonObject();
        price.addProperty("spuId", 2001L);
        price.add("skuId", spec.get("id"));
        // The menu's own price is the library's plus 500; a library price of 1800, for example,
        // gives a menu price of 2300, so the library figure must come back through the sync.
        price.addProperty("price", spec.get("price").getAsLong() + 500);
        JsonArray prices = new JsonArray();
        prices.add(price);
        body.add("menuGoodsPriceList", prices);
        create(server, body);

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.tap(activity, "午市菜单");
        TimeIntervalMenuModifyFragment edit = DishPages.awaitTop(activity, TimeIntervalMenuModifyFragment.class);
        await(() -> "午市菜单".equals(edit.binding.nameInput.getText()));
        DishPages.tap(edit.binding.manageButton);
        DishTimeIntervalFragment dishes = DishPages.awaitTop(activity, DishTimeIntervalFragment.class);
        // Sync first asks which prices to take: 全部价格 picks all of them, and two 确定 dialogs follow,
        // each found in the latest dialog's decor view, before the success toast.
        DishPages.tap(activity.findViewById(R.id.time_dish_sync));
        DishPages.tap(DishPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全部价格"));
        DishPages.tap(DishPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        DishPages.tap(DishPages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        DishPages.await(() -> "价格同步成功".equals(ShadowToast.getTextOfLatestToast()));
        // The synced prices reach the server only through the editor's save, so the dish page is
        // confirmed and the menu saved before polling.
        DishPages.tap(activity.findViewById(R.id.time_dish_confirm));
        DishPages.awaitTop(activity, TimeIntervalMenuModifyFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        DishPages.tap(edit.binding.saveButton);
        DishPages.await(() -> get(server.url() + "/api/v1/time-menus/detail?poiMenuId="
                + DishParamsEndpoints.state(server).timeMenus.get(0).get("poiMenuId")).contains("\"price\":" + library));
    }

    @Test
    public void aChainStoresPublishRecordsListTheHqsMenu() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        // A publish record the server lists: one menu sent to three stores.
        JsonObject record = new JsonObject();
        record.addProperty("deliveryMenuId", 601L);
        record.addProperty("deliveryMenuName", "总部午市");
        record.addProperty("poiCount", 3);
        record.addProperty("publishTime", 1772366400000L);
        DishParamsEndpoints.state(server).timeMenuPublishes.add(record);
        // The current merchant is set to a store with org type 1 and root type 2 before the page
        // opens. The finally block logs out and clears permissions, so later tests do not run as
        // this store.
        com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO store = new com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO();
        store.setMerchantNo("M1002");
        store.setOrgType(1);
        store.setRootType(2);
        com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv.ins().setMerchantNo("M1002");
        com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv.ins().setCurrentMerchant(store);
        // Code 10043 is set directly through updatePermissions, unlike the server grants in the
        // create and delete tests.
        PermissionManager.getInstance().updatePermissions(java.util.Arrays.asList(10043));
        try {
            BaseActivity activity = DishPages.open("/timeIntervalMenu");
            DishPages.awaitTop(activity, TimeIntervalMenuListFragment.class);
            DishPages.tap(activity, "下发记录");
            com.sankuai.ngboss.mainfeature.dish.timeinterval.view.PublishListActivity records =
                    DishPages.awaitTop(activity, com.sankuai.ngboss.mainfeature.dish.timeinterval.view.PublishListActivity.class);
            DishPages.await(() -> DishPages.shows(records, "总部午市"));
        } finally {
            com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv.ins().logout();
            PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        }
    }

    /** The body of a menu 午市菜单 that sells 宫保鸡丁 from 11:00 to 14:00 on the given weekdays. */
    private static JsonObject lunchMenu(String saleWeek) {
        JsonObject period = new JsonObject();
        period.addProperty("saleBeginTime", "11:00");
        period.addProperty("saleEndTime", "14:00");
        JsonArray periods = new JsonArray();
        periods.add(period);
        JsonObject saleTime = new JsonObject();
        // The same sale-date millis as the first test's seeded menu.
        saleTime.addProperty("saleBeginDate", 1772366400000L);
        saleTime.addProperty("saleEndDate", 1782820800000L);
        saleTime.addProperty("saleWeek", saleWeek);
        saleTime.add("timePeriods", periods);
        JsonObject menu = new JsonObject();
        menu.addProperty("name", "午市菜单");
        menu.addProperty("type", 1);
        menu.add("multiSaleTime", saleTime);
        JsonObject good = new JsonObject();
        good.addProperty("relationId", 2001L);
        good.addProperty("relationType", 1);
        JsonArray goods = new JsonArray();
        goods.add(good);
        JsonObject body = new JsonObject();
        body.add("menu", menu);
        body.add("goods", goods);
        return body;
    }

    /** Creates the menu at the server as the app's create page does. */
    private static void create(StandInServer server, JsonObject body) throws java.io.IOException {
        // execute() is synchronous, so the menu exists at the server before the calling test opens
        // any page. The response is closed unread; the tests find the menu through the server
        // state.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/v1/time-menus/create")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build()).execute().close();
    }

    /** The server's answer to a GET of the URL. */
    private static String get(String url) {
        // try-with-resources closes the response after its body is read. An IOException becomes an
        // AssertionError, so the BooleanSupplier lambdas that call get need not declare a checked
        // exception.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for any TextView whose text equals the given string exactly;
     * contentEquals compares the characters of the view's CharSequence.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the condition and fails with "no answer" once 20 seconds have passed since the call.
     * Otherwise it drains the main looper and sleeps 10 ms, so work on other threads can post back
     * before the next check.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
