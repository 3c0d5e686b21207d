/*
 * Drives the dish unit pages through the DishPages helpers and checks the results in the unit list
 * held by the shared StandInServer. setUp resets the parameter endpoints, adds four operation ids
 * on the server and waits until the permission manager holds them, so every test starts with no
 * units. Tests either start from that empty list or add units to it before the list page opens.
 * Reads after a save go through units(), and each step polls with await until the page or the list
 * has caught up.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dish units from route /dishUnitList: the empty list's button opens the add page, whose save
 * creates the unit, which the list then shows; a dish picked from its link button is linked to it;
 * a listed unit is renamed on its page, then deleted from the page's title button; a unit dragged
 * to the top of the sort page keeps that place.
 */
@RunWith(RobolectricTestRunner.class)
public class DishUnitPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10049, 10050, 10051, 10052));
        // Empties the cached permissions so the check below fetches them from the server again;
        // the wait is on 10051, another id just added, rather than on the checked one.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10049, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10051, false));
    }

    /** The stand-in's list, taken once a handler that holds its lock (a save or a sort) is done. */
    private List<JsonObject> units() {
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            return DishParamsEndpoints.params(state, "unit");
        }
    }

    @Test
    public void theEmptyListsButtonAddsAUnit() throws Exception {
        BaseActivity activity = open("/dishUnitList");
        // With no units, the list page shows the 新建单位 button that the next line taps.
        DishUnitListActivity list = awaitTop(activity, DishUnitListActivity.class);
        tap(activity, "新建单位");
        DishUnitManagerFragment add = awaitTop(activity, DishUnitManagerFragment.class);
        await(() -> layout(activity) != null && first(add.getView(), NGSingleLineEditView.class) != null);
        first(add.getView(), NGSingleLineEditView.class).setText("份");
        tap(find(add.getView(), "保存"));
        awaitTop(activity, DishUnitListActivity.class);
        // This read is taken without the lock right after the list page returns; the name check
        // below goes through units() instead.
        List<JsonObject> units = DishParamsEndpoints.params(DishParamsEndpoints.state(server), "unit");
        assertEquals(1, units.size());
        assertEquals("份", units().get(0).get("name").getAsString());
        // The list page refreshes after the add page closes, so the new name may appear only after
        // the server check.
        await(() -> layout(activity) != null && find(list.getView(), "份") != null);
    }

    @Test
    public void aDishPickedForANewUnitIsLinkedToIt() throws Exception {
        BaseActivity activity = open("/dishUnitList");
        awaitTop(activity, DishUnitListActivity.class);
        tap(activity, "新建单位");
        DishUnitManagerFragment add = awaitTop(activity, DishUnitManagerFragment.class);
        await(() -> layout(activity) != null && first(add.getView(), NGSingleLineEditView.class) != null);
        first(add.getView(), NGSingleLineEditView.class).setText("盘");
        // 关联菜品 opens the dish picker over the add page; the await then holds until the picker has
        // loaded its dishes.
        tap(find(add.getView(), "关联菜品"));
        DishSelectFragment picker = awaitTop(activity, DishSelectFragment.class);
        await(() -> layout(activity) != null && find(picker.getView(), "宫保鸡丁") != null);
        tap(activity, "宫保鸡丁");
        // Confirming hands the chosen dish back to the add page, which lists 宫保鸡丁 before the unit
        // is saved.
        tap(picker.getView().findViewById(R.id.confirm_button));
        awaitTop(activity, DishUnitManagerFragment.class);
        await(() -> layout(activity) != null && find(add.getView(), "宫保鸡丁") != null);
        tap(find(add.getView(), "保存"));
        List<JsonObject> units = DishParamsEndpoints.params(DishParamsEndpoints.state(server), "unit");
        // The await polls the list taken before the save until the save's entry appears in it.
        await(() -> units.size() == 1);
        // The test expects 2001 for 宫保鸡丁, the only dish picked, as the unit's first linked id.
        assertEquals(2001L, units().get(0).getAsJsonArray("goodsIds").get(0).getAsLong());
    }

    @Test
    public void aUnitIsRenamedThenDeleted() throws Exception {
        // The unit goes into the server's list before the page opens, so the list page loads it as
        // its only row; the empty goodsIds array gives it no linked dishes.
        List<JsonObject> units = DishParamsEndpoints.params(DishParamsEndpoints.state(server), "unit");
        JsonObject unit = new JsonObject();
        unit.addProperty("id", 801L);
        unit.addProperty("name", "个");
        unit.add("goodsIds", new JsonArray());
        units.add(unit);
        BaseActivity activity = open("/dishUnitList");
        awaitTop(activity, DishUnitListActivity.class);
        tap(activity, "个");
        DishUnitManagerFragment edit = awaitTop(activity, DishUnitManagerFragment.class);
        // The edit page fills the field from the unit after it opens, so the wait also checks that
        // the field reads 个 before the new name is typed.
        await(() -> layout(activity) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "个".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        first(edit.getView(), NGSingleLineEditView.class).setText("只");
        tap(find(edit.getView(), "保存"));
        // A rename edits the one entry in place, so index 0 carries the new name.
        await(() -> "只".equals(units().get(0).get("name").getAsString()));

        DishUnitListActivity list = awaitTop(activity, DishUnitListActivity.class);
        await(() -> layout(activity) != null && find(list.getView(), "只") != null);
        tap(activity, "只");
        awaitTop(activity, DishUnitManagerFragment.class);
        tap(activity, "删除");
        // 删除 asks for confirmation, and 确定 on the newest dialog sends the delete.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(units::isEmpty);
    }

    @Test
    public void aUnitDraggedToTheTopKeepsItsPlace() throws Exception {
        List<JsonObject> units = DishParamsEndpoints.params(DishParamsEndpoints.state(server), "unit");
        for (String name : new String[]{"个", "份"}) {
            JsonObject unit = new JsonObject();
            // The list is empty after reset, so the size gives id 810 to 个 and 811 to 份, in that
            // order.
            unit.addProperty("id", 810L + units.size());
            unit.addProperty("name", name);
            unit.add("goodsIds", new JsonArray());
            units.add(unit);
        }
        BaseActivity activity = open("/dishUnitList");
        DishUnitListActivity list = awaitTop(activity, DishUnitListActivity.class);
        // 份 is the second row, so once it shows, both units are drawn.
        await(() -> layout(activity) != null && find(list.getView(), "份") != null);
        tap(activity, "排序");
        DishParamSortFragment sort = awaitTop(activity, DishParamSortFragment.class);
        RecyclerView rows = first(first(sort.getView(), NGSortView.class), RecyclerView.class);
        // Drags the row at position 1 (份) to position 0 inside the sort view's RecyclerView.
        PageDriver.drag(rows, 1, 0);
        tap(sort, "完成");
        // 份 first and 个 second shows that the whole order was saved, not only the moved unit.
        await(() -> "份".equals(units().get(0).get("name").getAsString()));
        assertEquals("个", units().get(1).get("name").getAsString());
    }
}
