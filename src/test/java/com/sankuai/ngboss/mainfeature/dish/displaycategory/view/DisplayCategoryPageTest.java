package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DisplayCategorySettingViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.sort.NGSortView;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The display categories from route /categoryEntrance: the category group each ordering endpoint
 * shows, changing one, and a group's list where a category is added and then viewed, or renamed
 * or deleted on its edit page (the group's list stays open); a category dragged to the top of
 * the group's sort page keeps its place.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayCategoryPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Resets the dish-parameter state before the codes are added, so the categories each test
        // reads at key 201 start from what reset leaves and not from an earlier test's changes.
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10010, 10015, 10163));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10163, granted -> { });
        // The check's callback is ignored; this await is what keeps every test from opening a page
        // before the permission has loaded.
        await(() -> PermissionManager.getInstance().hasPermission(10163, false));
    }

    @Test
    public void anEndpointIsSetToShowDisplayCategoriesA() throws Exception {
        BaseActivity activity = open("/categoryEntrance");
        // The entrance shows every ordering endpoint with its group as one joined string; waiting
        // for it means the endpoint settings have loaded and each still shows 基础分类 before one is
        // changed.
        await(() -> find(layout(activity), "收银POS:基础分类;扫码点餐:基础分类;自助点餐机:基础分类;点菜宝:基础分类") != null);

        tap(activity, "点餐端展示设置");
        DisplayCategorySettingFragment setting = awaitTop(activity, DisplayCategorySettingFragment.class);
        // The groups must be in the view model's LiveData before the 扫码点餐 row is tapped, since
        // that tap opens the picker of groups.
        await(() -> ViewModelProviders.of(setting).get(DisplayCategorySettingViewModel.class).getCategoryGroups().getValue() != null);
        tap(activity, "扫码点餐");
        // The endpoint row's picker is the latest dialog; position 1 is set on it directly instead
        // of scrolling the wheel.
        WheelDialog<?> picker = (WheelDialog<?>) ShadowDialog.getLatestDialog();
        picker.setSelectedPositions(new int[]{1});
        tap(find(picker.getWindow().getDecorView(), "确定"));
        // Confirming may leave another dialog on top; it is closed only when it is a different one
        // and still showing, so the 保存 tap below reaches the page.
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != picker && tip.isShowing()) {
            tip.dismiss();
        }
        tap(activity, "保存");
        await(() -> DishParamsEndpoints.state(server).endpointGroups.get(2) == 201);
    }

    @Test
    public void aCategoryAddedToGroupAIsListedAndViewed() throws Exception {
        BaseActivity activity = open("/categoryEntrance");
        awaitTop(activity, DisplayCategoryEntranceFragment.class);
        tap(activity, "展示分类A");
        DishCategoryManageFragment group = awaitTop(activity, DishCategoryManageFragment.class);
        tap(group.binding.addCategoryButton);
        DisplayCategoryAddFragment add = awaitTop(activity, DisplayCategoryAddFragment.class);
        // The name field may not exist until the add page has finished building, so it is awaited
        // before its text is set.
        await(() -> add.getView().findViewById(R.id.ng_dc_wheel_name) != null);
        ((EditText) add.getView().findViewById(R.id.ng_dc_wheel_name)).setText("凉菜");
        tap(add.binding.btnNext);
        awaitTop(activity, DishCategoryManageFragment.class);
        // Reading index 0 relies on group 201, the group the 展示分类A row opens, being empty after
        // reset, so the new category is its first entry.
        assertEquals("凉菜", DishParamsEndpoints.state(server).displayCategories.get(201).get(0).get("categoryName").getAsString());

        // The row is awaited on the group's list before it is tapped, since the list has to show
        // the saved category first.
        await(() -> find(group.getView(), "凉菜") != null);
        tap(find(group.getView(), "凉菜"));
        DisplayCategoryDetailFragment detail = awaitTop(activity, DisplayCategoryDetailFragment.class);
        // The detail page is told apart by its 查看分类 title in the activity layout and by the
        // category name in its own view.
        await(() -> find(layout(activity), "查看分类") != null && find(detail.getView(), "凉菜") != null);
    }

    @Test
    public void aCategoryOfGroupAIsRenamedOnItsEditPage() throws Exception {
        // editColdDishes returns with 凉菜 already loaded into the name field, so setText replaces
        // that name.
        DisplayCategoryEditFragment edit = awaitTop(editColdDishes(), DisplayCategoryEditFragment.class);
        ((EditText) edit.getView().findViewById(R.id.ng_dc_wheel_name)).setText("冷菜");
        tap(edit.binding.btnNext);
        await(() -> "冷菜".equals(DishParamsEndpoints.state(server).displayCategories.get(201).get(0).get("categoryName").getAsString()));
    }

    @Test
    public void aCategoryDeletedOnItsEditPageLeavesItsGroupsListOpen() throws Exception {
        BaseActivity activity = editColdDishes();
        // 删除 asks for confirmation in a dialog, which is awaited as showing before its 确定 is
        // tapped.
        tap(activity, "删除");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> DishParamsEndpoints.state(server).displayCategories.get(201).isEmpty());
        // After the delete, the group's list must be the page on top, and the deleted row must be
        // gone from it.
        DishCategoryManageFragment group = awaitTop(activity, DishCategoryManageFragment.class);
        await(() -> layout(activity) != null && find(group.getView(), "凉菜") == null);
    }

    @Test
    public void aCategoryOfGroupADraggedToTheTopKeepsItsPlace() throws Exception {
        List<JsonObject> groupA = DishParamsEndpoints.state(server).displayCategories.computeIfAbsent(201, code -> new ArrayList<>());
        for (String name : new String[]{"热菜", "凉菜"}) {
            JsonObject category = new JsonObject();
            // Ids follow the list size: starting empty, 热菜 gets 840 and 凉菜 841, so 热菜 is first in
            // the order before the drag.
            category.addProperty("categoryId", 840L + groupA.size());
            category.addProperty("categoryName", name);
            groupA.add(category);
        }
        BaseActivity activity = open("/categoryEntrance");
        awaitTop(activity, DisplayCategoryEntranceFragment.class);
        tap(activity, "展示分类A");
        DishCategoryManageFragment group = awaitTop(activity, DishCategoryManageFragment.class);
        await(() -> layout(activity) != null && find(group.getView(), "凉菜") != null);
        tap(group.binding.sortButton);
        DishCategorySortFragment sort = awaitTop(activity, DishCategorySortFragment.class);
        // Drags the row at adapter position 1 (凉菜) to position 0 inside the RecyclerView nested in
        // the sort view.
        PageDriver.drag(DishPages.first(DishPages.first(sort.getView(), NGSortView.class), RecyclerView.class), 1, 0);
        tap(sort, "完成");
        await(() -> "凉菜".equals(DishParamsEndpoints.state(server).displayCategories.get(201).get(0).get("categoryName").getAsString()));
        DishCategoryManageFragment back = awaitTop(activity, DishCategoryManageFragment.class);
        // Both rows exist before and after the drag, so only their window y shows the new order:
        // 凉菜 must lie above 热菜.
        await(() -> layout(activity) != null && find(back.getView(), "凉菜") != null
                && y(find(back.getView(), "凉菜")) < y(find(back.getView(), "热菜")));
    }

    /** Where the view lies down the window. */
    private static int y(View view) {
        // getLocationInWindow fills the array as [x, y]; only y is returned, so a smaller value
        // lies higher up.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Group A holds 凉菜, whose edit page is opened from its row on the group's list. */
    private BaseActivity editColdDishes() throws Exception {
        // Seeds 凉菜 as id 830 into group 201, the group the 展示分类A row opens, before the route is
        // opened.
        JsonObject cold = new JsonObject();
        cold.addProperty("categoryId", 830L);
        cold.addProperty("categoryName", "凉菜");
        cold.addProperty("operations", 3);
        DishParamsEndpoints.state(server).displayCategories.computeIfAbsent(201, code -> new ArrayList<>()).add(cold);
        BaseActivity activity = open("/categoryEntrance");
        awaitTop(activity, DisplayCategoryEntranceFragment.class);
        tap(activity, "展示分类A");
        DishCategoryManageFragment group = awaitTop(activity, DishCategoryManageFragment.class);
        await(() -> layout(activity) != null && find(group.getView(), "凉菜") != null);
        // findViewById returns the first edit button in the list, which is 凉菜's when group 201
        // held nothing else after reset.
        tap(group.getView().findViewById(R.id.ng_display_category_row_edit));
        DisplayCategoryEditFragment edit = awaitTop(activity, DisplayCategoryEditFragment.class);
        // Waits for the loaded name and not just the field, so callers can type into it or delete
        // straight away.
        await(() -> edit.getView().findViewById(R.id.ng_dc_wheel_name) != null
                && "凉菜".equals(((EditText) edit.getView().findViewById(R.id.ng_dc_wheel_name)).getText().toString()));
        return activity;
    }
}
