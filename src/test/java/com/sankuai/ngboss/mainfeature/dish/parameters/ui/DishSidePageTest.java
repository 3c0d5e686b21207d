/*
 * Drives the side-dish pages under Robolectric against the shared server's parameter lists keyed
 * "sideCategory" and "side". setUp resets them, adds the side operation codes and waits until the
 * permission manager holds 10080. tearDown puts back the permissions captured when the test
 * instance was built. Tests seed groups and sides straight into the lists, drive the pages with
 * the DishPages helpers, then wait on params until the server shows the saved change. The side
 * form's fields sit in the first child of a RecyclerView and are reached through form.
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

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.databinding.DishParameterBindingBase;
import com.sankuai.ngboss.databinding.DishParameterFragmentBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Side dishes from route /dishSideCategoryList: a new group is created and its page opens with
 * no sides, where it is renamed; in a group a side item is created, renamed and deleted; a dish picked on a group's page
 * is linked to its sides; a group is deleted from its page, back on the list without it.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSidePageTest {

    private StandInServer server;
    private final List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Tests count entries after a save, so the lists are reset before anything is seeded.
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10076, 10078, 10080, 10081, 10082, 10083));
        // Permissions are emptied and a check is started with an ignored callback; the await
        // blocks until 10080 reads as held.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10076, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10080, false));
    }

    @After
    public void tearDown() {
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }

    /** The stand-in's list, taken once a handler that holds its lock (a save or a delete) is done. */
    private List<JsonObject> params(String type) {
        // Locking the state makes the read wait for a save or delete handler holding the same
        // lock. The returned list is the one tests add to when seeding.
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            return DishParamsEndpoints.params(state, type);
        }
    }

    @Test
    public void aNewGroupOpensWithNoSides() throws Exception {
        BaseActivity activity = open("/dishSideCategoryList");
        awaitTop(activity, DishSideCategoryListActivity.class);
        // The create form opens as a fragment on the same activity.
        tap(activity, "新建加料分类");
        DishSideCategoryEditFragment add = awaitTop(activity, DishSideCategoryEditFragment.class);
        first(add.getView(), NGSingleLineEditView.class).setText("小料");
        tap(find(add.getView(), "确定"));
        await(() -> params("sideCategory").size() == 1);
        assertEquals("小料", params("sideCategory").get(0).get("name").getAsString());

        // The save starts the new group's detail activity, and next takes it over.
        BaseActivity detail = DishPages.next(activity, DishParamsCategoryDetailActivity.class);
        DishSideDetailFragment group = awaitTop(detail, DishSideDetailFragment.class);
        // A group with no sides shows the no-side prompt, matched here by its string resource.
        await(() -> layout(detail) != null && find(group.getView(), group.getString(com.sankuai.ngboss.R.string.ng_dish_side_no_prompt_text)) != null);

        // The group is renamed from its page; the list then shows the new name.
        tap(DishPages.binding(group, DishParameterFragmentBindingBase.class).addButton);
        BaseActivity rename = DishPages.next(detail, DishParamsCategoryManagerActivity.class);
        DishSideCategoryEditFragment edit = awaitTop(rename, DishSideCategoryEditFragment.class);
        // The rename form shows the field's label and the group's current name.
        await(() -> Screen.text(edit.getView(), "加料分类名称") != null && Screen.text(edit.getView(), "小料") != null);
        assertEquals("请输入加料分类名称", String.valueOf(first(edit.getView(), NGSingleLineEditView.class).getEditText().getHint()));
        first(edit.getView(), NGSingleLineEditView.class).setText("配料");
        tap(find(edit.getView(), "确定"));
        await(() -> "配料".equals(params("sideCategory").get(0).get("name").getAsString()));
        // Opening the route again gives a fresh list, which must show the new name 配料.
        BaseActivity list = open("/dishSideCategoryList");
        await(() -> find(layout(list), "配料") != null);
    }

    /** The side form's fields, once the page has loaded what it edits. */
    private static DishParameterBindingBase form(BaseActivity activity, DishSideCreateOrEditFragment page) throws InterruptedException {
        // The form counts as loaded once the page's first RecyclerView has a child. The fields are
        // that child's data binding.
        await(() -> layout(activity) != null && first(page.getView(), RecyclerView.class).getChildCount() > 0);
        return DataBindingUtil.getBinding(first(page.getView(), RecyclerView.class).getChildAt(0));
    }

    @Test
    public void aSideIsCreatedRenamedAndDeleted() throws Exception {
        // Seeded with relatedCount 0 and no sides, so the count can be checked again after one
        // side is created and then deleted.
        JsonObject group = new JsonObject();
        group.addProperty("id", 701L);
        group.addProperty("name", "小料");
        group.addProperty("orgType", 1);
        group.addProperty("relatedCount", 0);
        params("sideCategory").add(group);
        BaseActivity activity = open("/dishSideCategoryList");
        awaitTop(activity, DishSideCategoryListActivity.class);
        tap(activity, "小料");
        DishSideDetailFragment groupPage = awaitTop(activity, DishSideDetailFragment.class);
        // mRightIcon starts a manager activity holding the new-side form.
        tap(DishPages.binding(groupPage, DishParameterFragmentBindingBase.class).mRightIcon);
        BaseActivity create = DishPages.next(activity, DishParamsCategoryManagerActivity.class);
        DishSideCreateOrEditFragment add = awaitTop(create, DishSideCreateOrEditFragment.class);
        DishParameterBindingBase fields = form(create, add);
        fields.nameEdit.setText("珍珠");
        // The price is added one character at a time with append ('2', '.', '0', '0'), so the
        // field gets each change as a keystroke would rather than a single setText.
        for (char typed : "2.00".toCharArray()) {
            fields.priceEdit.getEditText().append(String.valueOf(typed));
        }
        tap(find(add.getView(), "保存"));
        await(() -> params("side").size() == 1);
        assertEquals("珍珠", params("side").get(0).get("name").getAsString());
        // The new side is stored under group 701, the group whose page created it.
        assertEquals(701L, params("side").get(0).get("categoryId").getAsLong());

        // The route is opened again so the saved side is reached from a freshly loaded list.
        BaseActivity list = open("/dishSideCategoryList");
        awaitTop(list, DishSideCategoryListActivity.class);
        tap(list, "小料");
        awaitTop(list, DishSideDetailFragment.class);
        tap(list, "珍珠");
        BaseActivity editor = DishPages.next(list, DishParamsCategoryManagerActivity.class);
        DishSideCreateOrEditFragment edit = awaitTop(editor, DishSideCreateOrEditFragment.class);
        DishParameterBindingBase loaded = form(editor, edit);
        // The name is changed only once the form shows the loaded 珍珠, so the edit starts from the
        // saved side.
        await(() -> "珍珠".equals(loaded.nameEdit.getText()));
        loaded.nameEdit.setText("椰果");
        tap(find(edit.getView(), "保存"));
        await(() -> "椰果".equals(params("side").get(0).get("name").getAsString()));

        tap(editor, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> params("side").isEmpty());
        // After one side is created and then deleted, the group's relatedCount reads 0, the value
        // it was seeded with.
        assertEquals(0, params("sideCategory").get(0).get("relatedCount").getAsInt());
    }

    @Test
    public void aPickedDishIsLinkedToTheGroupsSides() throws Exception {
        addGroupWithASide();
        BaseActivity activity = open("/dishSideCategoryList");
        awaitTop(activity, DishSideCategoryListActivity.class);
        tap(activity, "小料");
        DishSideDetailFragment groupPage = awaitTop(activity, DishSideDetailFragment.class);
        // mChangeMethodsBtn opens the dish picker; 宫保鸡丁 is ticked and confirmed with the picker's
        // button, then with the dialog.
        tap(DishPages.binding(groupPage, DishParameterFragmentBindingBase.class).mChangeMethodsBtn);
        DishSelectFragment picker = awaitTop(activity, DishSelectFragment.class);
        tap(activity, "宫保鸡丁");
        tap(picker.getView().findViewById(com.sankuai.ngboss.R.id.confirm_button));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The link lands in the side's spuIds, which starts empty: one picked dish gives size 1,
        // with id 2001.
        await(() -> params("side").get(0).getAsJsonArray("spuIds").size() == 1);
        assertEquals(2001L, params("side").get(0).getAsJsonArray("spuIds").get(0).getAsLong());
    }

    /**
     * Group 701 with one side, 702, under it. relatedCount 1 matches that side, and spuIds starts
     * empty so a link shows as size 1.
     */
    private void addGroupWithASide() {
        JsonObject group = new JsonObject();
        group.addProperty("id", 701L);
        group.addProperty("name", "小料");
        group.addProperty("orgType", 1);
        group.addProperty("relatedCount", 1);
        params("sideCategory").add(group);
        JsonObject side = new JsonObject();
        side.addProperty("id", 702L);
        side.addProperty("categoryId", 701L);
        side.addProperty("name", "珍珠");
        side.add("spuIds", new JsonArray());
        params("side").add(side);
    }

    @Test
    public void theGroupIsDeletedFromItsPage() throws Exception {
        addGroupWithASide();
        BaseActivity activity = open("/dishSideCategoryList");
        DishSideCategoryListActivity list = awaitTop(activity, DishSideCategoryListActivity.class);
        tap(activity, "小料");
        awaitTop(activity, DishSideDetailFragment.class);
        tap(activity, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The screen is checked only after the server's group list is empty, so it reflects the
        // delete.
        await(() -> params("sideCategory").isEmpty());
        // Back on the group list, which no longer shows the group.
        assertEquals(list, awaitTop(activity, DishSideCategoryListActivity.class));
        await(() -> layout(activity) != null && find(list.getView(), "小料") == null);
        // Deleting the group also leaves no side: the seeded 珍珠 under 701 is gone.
        assertEquals(0, params("side").size());
    }
}
