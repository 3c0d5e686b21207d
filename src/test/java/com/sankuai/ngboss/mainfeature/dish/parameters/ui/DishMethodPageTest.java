/*
 * Drives the cooking-method pages under Robolectric against the shared server returned by
 * StandInServer.shared(). Method groups and methods live in that server's DishParamsEndpoints
 * lists, keyed "methodCategory" and "method". setUp resets the lists, adds the operation codes and
 * waits until the permission manager holds them, so every test begins with empty lists and granted
 * codes. The first test starts empty; the others seed a group and a method through
 * addGroupWithAMethod. Each test drives the screens with the DishPages helpers (open, awaitTop,
 * tap, next), then waits on params until the server's lists show the saved change.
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
import static org.robolectric.Shadows.shadowOf;


import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.databinding.DishParameterFragmentBindingBase;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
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
 * Cooking methods from route /dishMethodCategoryList: a new group is created and its page opens,
 * where the group is renamed and a method is created in it; a listed method is renamed on its page,
 * then deleted from its title button; a dish picked on a group's page is linked to its methods; a
 * group is deleted from its page, back on the list without it; a headquarters group's "more" opens
 * its methods' sort page, whose new order is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DishMethodPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Tests count entries (for example size() == 1 after one save), so the lists must be empty
        // before anything is seeded or saved.
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10063, 10065, 10066, 10067, 10068, 10069, 10070));
        // Permissions are emptied and a check is started with a callback that ignores its result.
        // The await then blocks until 10068 reads as held, so no page opens before the granted
        // codes are in place.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10063, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10068, false));
    }

    /** The stand-in's list, taken once a handler that holds its lock (a save or a delete) is done. */
    private List<JsonObject> params(String type) {
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        // Locking the state makes the read wait for any save or delete handler that holds the same
        // lock. The list itself is returned, so tests also add to it to seed data.
        synchronized (state) {
            return DishParamsEndpoints.params(state, type);
        }
    }

    @Test
    public void aNewGroupIsRenamedAndGetsAMethod() throws Exception {
        BaseActivity activity = open("/dishMethodCategoryList");
        awaitTop(activity, DishMethodCategoryListActivity.class);
        // The create form opens as a fragment on the same activity, not as a new activity.
        tap(activity, "新建做法分类");
        DishMethodDetailFragment add = awaitTop(activity, DishMethodDetailFragment.class);
        // The name field shows its label and, while empty, its hint.
        await(() -> Screen.text(add.getView(), "做法分类名称") != null);
        assertEquals("请输入做法分类名称", String.valueOf(first(add.getView(), NGSingleLineEditView.class).getEditText().getHint()));
        first(add.getView(), NGSingleLineEditView.class).setText("口味");
        tap(find(add.getView(), "确定"));
        // setUp left the lists empty, so one save gives exactly one group, and its name must be
        // the one typed.
        await(() -> params("methodCategory").size() == 1);
        assertEquals("口味", params("methodCategory").get(0).get("name").getAsString());

        // After the save the list starts the new group's detail activity, and next takes over that
        // started activity so the test can drive it.
        BaseActivity detail = DishPages.next(activity, DishParamsCategoryDetailActivity.class);
        DishMethodCategoryDetailFragment group = awaitTop(detail, DishMethodCategoryDetailFragment.class);
        // The group page's buttons are reached through its data binding: addButton opens the
        // rename form and mRightIcon the new-method form.
        DishParameterFragmentBindingBase binding = DishPages.binding(group, DishParameterFragmentBindingBase.class);
        tap(binding.addButton);
        BaseActivity rename = DishPages.next(detail, DishParamsCategoryManagerActivity.class);
        DishMethodDetailFragment edit = awaitTop(rename, DishMethodDetailFragment.class);
        // The rename form shows the group's current name.
        await(() -> Screen.text(edit.getView(), "口味") != null);
        first(edit.getView(), NGSingleLineEditView.class).setText("辣度");
        tap(find(edit.getView(), "确定"));
        // Waiting on the server's stored name, not the screen, confirms the rename was saved
        // before the started activity is checked.
        await(() -> "辣度".equals(params("methodCategory").get(0).get("name").getAsString()));
        // The renamed group reopens its detail by name; the group's own detail, under it, goes on.
        await(() -> shadowOf(rename).peekNextStartedActivity() != null);
        assertEquals(DishParamsCategoryDetailActivity.class.getName(),
                shadowOf(rename).getNextStartedActivity().getComponent().getClassName());

        // Back on the original detail page, the right icon starts a manager activity holding the
        // method form.
        tap(binding.mRightIcon);
        BaseActivity create = DishPages.next(detail, DishParamsCategoryManagerActivity.class);
        DishMethodManagerFragment method = awaitTop(create, DishMethodManagerFragment.class);
        // The form is filled only once the activity has a layout and the fragment has built its
        // name field. Before that, first would find no field to type into.
        await(() -> layout(create) != null && first(method.getView(), NGSingleLineEditView.class) != null);
        first(method.getView(), NGSingleLineEditView.class).setText("微辣");
        tap(find(method.getView(), "保存"));
        await(() -> params("method").size() == 1);
        assertEquals("微辣", params("method").get(0).get("name").getAsString());
        // The method is stored under the group it was created from: its categoryId equals the id
        // the server gave the group.
        assertEquals(params("methodCategory").get(0).get("id"), params("method").get(0).get("categoryId"));
    }

    @Test
    public void aMethodIsRenamedThenDeleted() throws Exception {
        // Seeding happens before the route opens, so the list loads 口味 and 微辣 from the server.
        addGroupWithAMethod();
        BaseActivity activity = open("/dishMethodCategoryList");
        awaitTop(activity, DishMethodCategoryListActivity.class);
        // Tapping the group opens its detail as a fragment on the same activity; tapping the
        // method then starts a separate manager activity.
        tap(activity, "口味");
        awaitTop(activity, DishMethodCategoryDetailFragment.class);
        tap(activity, "微辣");
        BaseActivity editor = DishPages.next(activity, DishParamsCategoryManagerActivity.class);
        DishMethodManagerFragment edit = awaitTop(editor, DishMethodManagerFragment.class);
        // The name is changed only after the field shows the loaded 微辣, so the edit starts from
        // the saved method rather than an empty form.
        await(() -> layout(editor) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "微辣".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        first(edit.getView(), NGSingleLineEditView.class).setText("中辣");
        tap(find(edit.getView(), "保存"));
        await(() -> "中辣".equals(params("method").get(0).get("name").getAsString()));

        // 删除 is tapped on the editor activity and confirmed in the latest dialog; the method list
        // must then be empty.
        tap(editor, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> params("method").isEmpty());
    }

    /**
     * Seeds group 901 and method 902, joined by categoryId 901. relatedCount 1 matches the one
     * method. goodsIds starts empty, so a single linked dish shows as size 1.
     */
    private void addGroupWithAMethod() {
        JsonObject group = new JsonObject();
        group.addProperty("id", 901L);
        group.addProperty("name", "口味");
        group.addProperty("orgType", 1);
        group.addProperty("relatedCount", 1);
        params("methodCategory").add(group);
        JsonObject method = new JsonObject();
        method.addProperty("id", 902L);
        method.addProperty("categoryId", 901L);
        method.addProperty("name", "微辣");
        method.addProperty("priceType", 0);
        method.addProperty("priceValue", 0);
        method.add("goodsIds", new JsonArray());
        params("method").add(method);
    }

    @Test
    public void aPickedDishIsLinkedToTheGroupsMethods() throws Exception {
        addGroupWithAMethod();
        BaseActivity activity = open("/dishMethodCategoryList");
        awaitTop(activity, DishMethodCategoryListActivity.class);
        tap(activity, "口味");
        DishMethodCategoryDetailFragment group = awaitTop(activity, DishMethodCategoryDetailFragment.class);
        // mChangeMethodsBtn opens the dish picker. 宫保鸡丁 is ticked, the picker's confirm button is
        // tapped, and then the dialog's 确定.
        tap(DishPages.binding(group, DishParameterFragmentBindingBase.class).mChangeMethodsBtn);
        DishSelectFragment picker = awaitTop(activity, DishSelectFragment.class);
        tap(activity, "宫保鸡丁");
        tap(picker.getView().findViewById(R.id.confirm_button));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The link lands in the method's goodsIds: from empty, one picked dish makes size 1, and
        // its id must be 2001.
        await(() -> params("method").get(0).getAsJsonArray("goodsIds").size() == 1);
        assertEquals(2001L, params("method").get(0).getAsJsonArray("goodsIds").get(0).getAsLong());
    }

    @Test
    public void theGroupIsDeletedFromItsPage() throws Exception {
        addGroupWithAMethod();
        BaseActivity activity = open("/dishMethodCategoryList");
        DishMethodCategoryListActivity list = awaitTop(activity, DishMethodCategoryListActivity.class);
        tap(activity, "口味");
        awaitTop(activity, DishMethodCategoryDetailFragment.class);
        tap(activity, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The screen is checked only once the server's group list is empty, so it is judged after
        // the delete has gone through.
        await(() -> params("methodCategory").isEmpty());
        // Back on the group list, which no longer shows the group.
        assertEquals(list, awaitTop(activity, DishMethodCategoryListActivity.class));
        await(() -> layout(activity) != null && find(list.getView(), "口味") == null);
        // Deleting the group also removes its method: the seeded 微辣 under group 901 is gone too.
        assertEquals(0, params("method").size());
    }

    @Test
    public void aHeadquartersGroupsMethodsAreSortedFromItsMore() throws Exception {
        addGroupWithAMethod();
        // The copy keeps categoryId 901 and takes id 903 and name 中辣, so the group holds two
        // methods in the order 微辣, 中辣.
        JsonObject second = params("method").get(0).deepCopy();
        second.addProperty("id", 903L);
        second.addProperty("name", "中辣");
        params("method").add(second);
        // The page is started directly on the host with a bundle, not through the route, so
        // getBelong can be set to 2 alongside the group's name and id 901.
        BaseActivity activity = DishPages.host();
        Bundle args = new Bundle();
        args.putString("name", "口味");
        args.putLong("mId", 901L);
        args.putInt("getBelong", 2);
        activity.startPage(DishMethodCategoryDetailFragment.class, args);
        DishMethodCategoryDetailFragment group = awaitTop(activity, DishMethodCategoryDetailFragment.class);
        // The page counts as loaded once the second method, 中辣, shows.
        await(() -> layout(activity) != null && find(group.getView(), "中辣") != null);
        tap(DishPages.binding(group, DishParameterFragmentBindingBase.class).mMoreText);
        DishParamSortFragment sort = awaitTop(activity, DishParamSortFragment.class);
        // The row at position 1 (中辣) is dragged to position 0 inside the sort view's RecyclerView,
        // giving the order 中辣, 微辣.
        PageDriver.drag(first(first(sort.getView(), NGSortView.class), RecyclerView.class), 1, 0);
        tap(sort, "完成");
        // Tapping 完成 saves the new order: the server list now holds 中辣 at index 0 and 微辣 at index
        // 1.
        await(() -> "中辣".equals(params("method").get(0).get("name").getAsString()));
        assertEquals("微辣", params("method").get(1).get("name").getAsString());
    }
}
