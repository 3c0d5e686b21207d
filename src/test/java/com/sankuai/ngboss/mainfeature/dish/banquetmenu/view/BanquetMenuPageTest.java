/*
 * Exercises the banquet menu list, editor, detail, sort and dispatch-record pages against menus
 * placed straight into the DishParamsEndpoints state. setUp resets that state before each test.
 * menu() seeds one menu whose orgType decides which page a tap opens: 1 leads to
 * BanquetMenuEditFragment and 2 to BanquetMenuDetailFragment. Each test then taps through the
 * pages with DishPages and polls the server state for the saved result, because a save does not
 * reach it at once.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.batch.view.changecategory.ChangeCategoryFragment;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Banquet menus from route /banquetMenu: the store's own menu opens its editor, where shares that
 * sum to 100% save, and its title button deletes it; a menu the HQ dispatched opens the read-only
 * detail; a new menu of two picked dishes, its shares worked out by the server, is created; a menu
 * dragged to the top of its classification's sort page ranks first; a chain store's dispatch
 * records list the HQ's menus.
 */
@RunWith(RobolectricTestRunner.class)
public class BanquetMenuPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
    }

    /**
     * Builds a two-dish menu priced 188800 with shares of 60 and 40 percent, so its total shows
     * 100.00. Each sku's salePrice is its share of the price: 188800 × 0.6 = 113280 and 188800 ×
     * 0.4 = 75520. The JSON is stored under its id as the menu's data with rank 1, replacing any
     * menu already under that id, and it is also returned.
     */
    private JsonObject menu(long id, String name, int orgType) {
        JsonArray skus = new JsonArray();
        skus.add(sku(2001L, "宫保鸡丁", 60.0, 113280L));
        skus.add(sku(2002L, "鱼香肉丝", 40.0, 75520L));
        JsonObject menu = new JsonObject();
        menu.addProperty("banquetId", id);
        menu.addProperty("banquetName", name);
        menu.addProperty("price", 188800L);
        menu.addProperty("categoryId", 1L);
        menu.addProperty("categoryName", "热菜");
        menu.addProperty("saleStatus", 1);
        menu.addProperty("orgType", orgType);
        menu.add("skuList", skus);
        DishParamsEndpoints.BanquetMenu stored = new DishParamsEndpoints.BanquetMenu();
        stored.data = menu;
        stored.rank = 1;
        DishParamsEndpoints.state(server).banquetMenus.put(id, stored);
        return menu;
    }

    /**
     * One dish line of a menu, where percent is its share of the menu price.
     */
    private static JsonObject sku(long id, String name, double percent, long salePrice) {
        JsonObject sku = new JsonObject();
        sku.addProperty("skuId", id);
        sku.addProperty("name", name);
        sku.addProperty("count", 1000L);
        sku.addProperty("percent", percent);
        sku.addProperty("salePrice", salePrice);
        return sku;
    }

    @Test
    public void sharesSummingTo100SaveTheRenamedMenu() throws Exception {
        menu(901L, "婚宴A套餐", 1);
        BaseActivity activity = open("/banquetMenu");
        await(() -> find(activity.getWindow().getDecorView(), "婚宴A套餐") != null);
        tap(activity, "婚宴A套餐");
        BanquetMenuEditFragment edit = awaitTop(activity, BanquetMenuEditFragment.class);
        TextView total = edit.getView().findViewById(R.id.ng_dish_total_percent);
        // The total only reads 100.00 once the loaded dishes are shown, so the rename below is
        // made on a filled-in editor.
        await(() -> "100.00".contentEquals(total.getText()));

        ((NGSingleLineEditView) edit.getView().findViewById(R.id.ng_banquet_menu_name)).setText("婚宴B套餐");
        tap(edit.getView().findViewById(R.id.save_button));
        // Polls the stored menu itself, not the list, for the new name.
        await(() -> "婚宴B套餐".equals(DishParamsEndpoints.state(server).banquetMenus.get(901L).data.get("banquetName").getAsString()));
    }

    @Test
    public void aMenuTheHqDispatchedOpensReadOnly() throws Exception {
        menu(902L, "寿宴B", 2);
        BaseActivity activity = open("/banquetMenu");
        tap(activity, "寿宴B");
        BanquetMenuDetailFragment detail = awaitTop(activity, BanquetMenuDetailFragment.class);
        // layout never returns null. It is called so the window is laid out on each poll before
        // the detail view is searched.
        await(() -> layout(activity) != null && find(detail.getView(), "寿宴B") != null);
    }

    @Test
    public void theStoresMenuIsDeletedFromItsEditor() throws Exception {
        menu(903L, "满月宴", 1);
        BaseActivity activity = open("/banquetMenu");
        tap(activity, "满月宴");
        BanquetMenuEditFragment edit = awaitTop(activity, BanquetMenuEditFragment.class);
        TextView total = edit.getView().findViewById(R.id.ng_dish_total_percent);
        await(() -> "100.00".contentEquals(total.getText()));
        tap(activity, "删除");
        // The confirmation is a dialog. Its 确定 button is tapped, and the menu's id must then
        // vanish from the server's map.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> !DishParamsEndpoints.state(server).banquetMenus.containsKey(903L));
    }

    @Test
    public void aNewMenuOfTwoPickedDishesIsCreated() throws Exception {
        // Creating a menu needs operation 10145. It is added on the server, and the cleared
        // PermissionManager is then made to fetch it and polled until it is granted.
        server.state.operations.add(10145);
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10145, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10145, false));
        BaseActivity activity = open("/banquetMenu");
        tap(activity, "新建宴会套餐");
        BanquetMenuEditFragment add = awaitTop(activity, BanquetMenuEditFragment.class);
        ((NGSingleLineEditView) add.getView().findViewById(R.id.ng_banquet_menu_name)).setText("百日宴");
        ((NGSingleLineEditView) add.getView().findViewById(R.id.ng_banquet_menu_price)).getEditText().setText("100");
        tap(add.getView().findViewById(R.id.ng_banquet_menu_category));
        awaitTop(activity, ChangeCategoryFragment.class);
        tap(activity, "热菜");
        // The category page stays on top after a pick, so back returns to the same editor instance
        // held in add.
        activity.onBackPressed();
        awaitTop(activity, BanquetMenuEditFragment.class);
        tap(add.getView().findViewById(R.id.ng_dish_banquet_menu_add_dish));
        DishSelectFragment picker = awaitTop(activity, DishSelectFragment.class);
        tap(activity, "宫保鸡丁");
        tap(activity, "鱼香肉丝");
        tap(picker.getView().findViewById(R.id.confirm_button));
        awaitTop(activity, BanquetMenuEditFragment.class);
        // Asks for the shares to be worked out. The total reaching 100.00 shows they came back for
        // both picked dishes.
        tap(add.getView().findViewById(R.id.ng_auto_calculate));
        TextView total = add.getView().findViewById(R.id.ng_dish_total_percent);
        await(() -> "100.00".contentEquals(total.getText()));
        tap(add.getView().findViewById(R.id.save_button));
        // setUp emptied the menus, so a size of one means this save created the only menu.
        await(() -> DishParamsEndpoints.state(server).banquetMenus.size() == 1);
        JsonObject created = DishParamsEndpoints.state(server).banquetMenus.values().iterator().next().data;
        assertEquals("百日宴", created.get("banquetName").getAsString());
        assertEquals(2, created.getAsJsonArray("skuList").size());
    }

    @Test
    public void aMenuDraggedToTheTopOfItsClassificationRanksFirst() throws Exception {
        menu(901L, "婚宴A套餐", 1);
        menu(902L, "婚宴B套餐", 1);
        DishParamsEndpoints.state(server).banquetMenus.get(902L).rank = 2;
        BaseActivity activity = open("/banquetMenu");
        tap(activity, "排序");
        BanquetMenuSortFragment sort = awaitTop(activity, BanquetMenuSortFragment.class);
        RecyclerView rows = DishPages.first(DishPages.first(sort.getView(), NGSortView.class), RecyclerView.class);
        PageDriver.drag(rows, 1, 0);
        tap(sort, "完成");
        // The seeded ranks are 1 for 901 and 2 for 902. After the drag from position 1 to 0 and
        // the tap on 完成, 902's stored rank must fall below 901's.
        await(() -> DishParamsEndpoints.state(server).banquetMenus.get(902L).rank
                < DishParamsEndpoints.state(server).banquetMenus.get(901L).rank);
    }

    @Test
    public void aChainStoresDispatchRecordsListTheHqsMenus() throws Exception {
        // One dispatch record that names one menu sent to 3 stores. The list line built from it
        // reads 下发婚宴A套餐至3家门店.
        JsonObject record = new JsonObject();
        record.addProperty("pushTime", 1772366400000L);
        record.addProperty("poiCount", 3);
        JsonArray names = new JsonArray();
        names.add("婚宴A套餐");
        record.add("menuNames", names);
        DishParamsEndpoints.state(server).pushRecords.add(record);
        // Switches the runtime to merchant M1002 with these org and root types, and grants only
        // 10144 before the list opens.
        com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO store = new com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO();
        store.setMerchantNo("M1002");
        store.setOrgType(1);
        store.setRootType(2);
        com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv.ins().setMerchantNo("M1002");
        com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv.ins().setCurrentMerchant(store);
        PermissionManager.getInstance().updatePermissions(java.util.Arrays.asList(10144));
        try {
            BaseActivity activity = open("/banquetMenu");
            tap(activity, "查看下发记录");
            com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push.DispatchRecordFragment records =
                    awaitTop(activity, com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push.DispatchRecordFragment.class);
            await(() -> DishPages.shows(records, "下发婚宴A套餐至3家门店"));
        } finally {
            // Logs out and clears the permissions even when the test fails, so later tests don't
            // open pages as this merchant.
            com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv.ins().logout();
            PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        }
    }
}
