package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated.DishBindFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated.NoRelatedCategoryListFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.viewmodel.DishCategoryManageViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.lib.CategoryPickerPage;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateSelectFragment;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TaxRateEndpoints;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The base categories from route /dishCategoryManage: adding one through the add page (save and
 * save-and-continue, a second-level one under a chosen parent, one with a tax rate), viewing one,
 * renaming (not to an empty name), moving a second-level one to another parent, giving a tax rate
 * and deleting one through its row's edit page, a picture from the album on either page, and their
 * order from the sort page; route /displayCategoryManagerList without a group lists them too, its
 * unlinked-dish hint counting only the dishes that none of them holds; a dish set from it shows in the library,
 * and one saved on the dish form before opens there under its new category and saves so; the list
 * emptied reads its empty words.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCategoryPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // The state is reset before the grants are added, so operations left by other tests don't
        // linger.
        server.state.reset();
        server.state.operations.add(10010);
        server.state.operations.add(10015);
        // The manager's permissions are cleared and 10010 checked again; the await keeps any page
        // from opening before the grant is known.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10010, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10010, false));
    }

    /** The store's categories go back to the stand-in's first ones for the tests after this one. */
    @After
    public void resetServer() {
        server.state.reset();
        // Drops the useNative switch that theListWithoutAGroupHintsOnlyAtDishesNoCategoryHolds
        // sets, so later tests open the dish form without it.
        SpHelper.getInstance().remove(DishReconstructionControl.Companion.getConfigKey());
    }

    /**
     * Reads the server's base categories on every call, so polled lambdas see the latest save;
     * second-level ones sit under each entry's subCategoryDto, not in this list.
     */
    private List<JsonObject> categories() {
        return DishParamsEndpoints.baseCategories(server);
    }

    @Test
    public void addSavesAndSaveAndContinueKeepsThePageOpen() throws Exception {
        BaseActivity activity = open("/dishCategoryManage");
        DishCategoryManageActivity list = awaitTop(activity, DishCategoryManageActivity.class);
        tap(list.binding.addCategoryButton);
        DishCategoryAddFragment add = awaitTop(activity, DishCategoryAddFragment.class);
        add.binding.nameInput.setText("热菜");
        tap(add.binding.saveAndContinueButton);
        // Three categories exist at the start, so the saved one is the fourth, at index 3; the
        // null check covers reads before the server has any list.
        await(() -> categories() != null && categories().size() == 4);
        assertEquals("热菜", categories().get(3).get("categoryName").getAsString());
        // Save-and-continue clears the name field instead of leaving; this wait is what shows the
        // page stayed open.
        await(() -> add.binding.nameInput.getText().isEmpty());

        add.binding.nameInput.setText("凉菜");
        // A plain save returns to the list, and 凉菜 is stored after 热菜 at index 4.
        tap(add.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        assertEquals("凉菜", categories().get(4).get("categoryName").getAsString());
    }

    @Test
    public void aSecondLevelCategoryIsAddedUnderTheChosenParent() throws Exception {
        listWithCucumberUnderColdDishes();
        // The child is not a top-level entry: 拌黄瓜 is the first subCategoryDto of index 1, the 凉菜
        // picked as its parent, with level 2.
        JsonObject child = categories().get(1).getAsJsonArray("subCategoryDto").get(0).getAsJsonObject();
        assertEquals("拌黄瓜", child.get("categoryName").getAsString());
        assertEquals(2, child.get("level").getAsInt());
    }

    @Test
    public void aSecondLevelCategoryShowsItsParentOnItsEditPageAndItsPage() throws Exception {
        BaseActivity activity = listWithCucumberUnderColdDishes();
        DishCategoryManageActivity list = top(activity);
        // The 编辑 button is searched within the parent view of the 拌黄瓜 text, so the child's own row
        // is edited rather than the first row.
        tap(find((View) find(list.getView(), "拌黄瓜").getParent(), "编辑"));
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        awaitNameAndParent(edit, "拌黄瓜", "凉菜");
        // Saving unchanged must keep the child under index 1 with its name.
        tap(edit.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        assertEquals("拌黄瓜", categories().get(1).getAsJsonArray("subCategoryDto").get(0).getAsJsonObject()
                .get("categoryName").getAsString());

        // Tapping the name itself, not its 编辑 button, opens the detail, which must show the
        // parent's name.
        tap(activity, "拌黄瓜");
        DishCategoryDetailFragment detail = awaitTop(activity, DishCategoryDetailFragment.class);
        await(() -> layout(activity) != null && find(detail.getView(), "凉菜") != null);
    }

    /** Waits until the edit page shows the category's name and its parent, as its loaded detail gives them. */
    private static void awaitNameAndParent(DishCategoryEditFragment edit, String name, String parent) throws Exception {
        // All three must hold together; the parent's name must also be rendered somewhere in the
        // view, since the detail loads after the page opens.
        await(() -> name.equals(edit.binding.nameInput.getText()) && parent.contentEquals(edit.binding.parentNameView.getText())
                && find(edit.getView(), parent) != null);
    }

    @Test
    public void aSecondLevelCategoryMovesToTheParentPickedOnItsEditPage() throws Exception {
        BaseActivity activity = listWithCucumberUnderColdDishes();
        DishCategoryManageActivity list = top(activity);

        tap(find((View) find(list.getView(), "拌黄瓜").getParent(), "编辑"));
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        awaitNameAndParent(edit, "拌黄瓜", "凉菜");
        tap(edit.binding.parentCategoryView);
        DishCategoryParentSelectFragment parents = awaitTop(activity, DishCategoryParentSelectFragment.class);
        // Both rows are awaited so the check marks are read only after the list has filled.
        await(() -> DishPages.shows(parents, "凉菜") && DishPages.shows(parents, "热菜"));
        // The current parent's row shows the check mark, and no other row does.
        assertTrue(find((View) find(parents.getView(), "✓").getParent(), "凉菜") != null);
        assertEquals(null, find((View) find(parents.getView(), "热菜").getParent(), "✓"));
        // Picking a parent returns to the same edit page, so edit's binding is still the one whose
        // save is tapped.
        tap(parents, "热菜");
        awaitTop(activity, DishCategoryEditFragment.class);
        tap(edit.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        // The list shows it under 热菜, and none under 凉菜.
        await(() -> {
            // Group indices follow the server's order, 热菜 first and 凉菜 second; the child count and
            // name are polled until the list reloads.
            ExpandableListAdapter rows = list.binding.categoryListView.getExpandableListAdapter();
            return rows.getChildrenCount(0) == 1 && rows.getChildrenCount(1) == 0
                    && "拌黄瓜".equals(((DishCategoryTO) rows.getChild(0, 0)).getCategoryName());
        });
        await(() -> layout(activity) != null && find(list.getView(), "拌黄瓜") != null);
        // Reopening reads the saved parent back, so the move must have been stored, not only
        // shown.
        tap(find((View) find(list.getView(), "拌黄瓜").getParent(), "编辑"));
        DishCategoryEditFragment reopened = awaitTop(activity, DishCategoryEditFragment.class);
        awaitNameAndParent(reopened, "拌黄瓜", "热菜");
    }

    @Test
    public void theStoresOwnChildCategoryIsRenamedAndMovedOnItsEditPage() throws Exception {
        BaseActivity activity = listWithColdDishes();
        DishCategoryManageActivity list = top(activity);
        await(() -> layout(activity) != null && find(list.getView(), "啤酒") != null);
        tap(find((View) find(list.getView(), "啤酒").getParent(), "编辑"));
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        awaitNameAndParent(edit, "啤酒", "酒水");
        // The rename and the move go into one save.
        edit.binding.nameInput.setText("精酿啤酒");
        tap(edit.binding.parentCategoryView);
        DishCategoryParentSelectFragment parents = awaitTop(activity, DishCategoryParentSelectFragment.class);
        await(() -> DishPages.shows(parents, "凉菜"));
        tap(parents, "凉菜");
        awaitTop(activity, DishCategoryEditFragment.class);
        tap(edit.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        await(() -> {
            // Groups 1 and 2 are 凉菜 and 酒水: after the single save, 凉菜 holds the renamed child and
            // 酒水 none.
            ExpandableListAdapter rows = list.binding.categoryListView.getExpandableListAdapter();
            return rows.getChildrenCount(1) == 1 && rows.getChildrenCount(2) == 0
                    && "精酿啤酒".equals(((DishCategoryTO) rows.getChild(1, 0)).getCategoryName());
        });
        await(() -> layout(activity) != null && find(list.getView(), "精酿啤酒") != null);
    }

    /** Opens the category list with 凉菜, and adds 拌黄瓜 under it on the add page; back on the list. */
    private static BaseActivity listWithCucumberUnderColdDishes() throws Exception {
        BaseActivity activity = listWithColdDishes();
        DishCategoryManageActivity list = top(activity);
        // 凉菜 must be listed before the add page opens, since the add page's parent choices come
        // from the loaded list.
        await(() -> layout(activity) != null && find(list.getView(), "凉菜") != null);
        tap(list.binding.addCategoryButton);
        DishCategoryAddFragment add = awaitTop(activity, DishCategoryAddFragment.class);
        // 二级分类 must be selected before the parent field is used; the assertion checks that the
        // toggle took.
        Screen.tap(add.getView(), "二级分类");
        assertTrue(Screen.text(add.getView(), "二级分类").isSelected());
        tap(add.binding.parentCategoryView);
        DishCategoryParentSelectFragment parents = awaitTop(activity, DishCategoryParentSelectFragment.class);
        await(() -> DishPages.shows(parents, "凉菜"));
        tap(parents, "凉菜");
        awaitTop(activity, DishCategoryAddFragment.class);
        add.binding.nameInput.setText("拌黄瓜");
        tap(add.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        // Waits for the child's row to render, so callers can find its 编辑 button.
        await(() -> layout(activity) != null && find(list.getView(), "拌黄瓜") != null);
        return activity;
    }

    @Test
    public void aCategoryAddedWithATaxRateReopensWithTheRatesName() throws Exception {
        // The rate is added to the shared tax state and removed in finally, so later tests see the
        // original rates even if this one fails.
        TaxRateEndpoints.TaxRate catering = TaxRateEndpoints.state(server).add("3070401000", "餐饮服务", 0, 600);
        try {
            BaseActivity activity = open("/dishCategoryManage");
            DishCategoryManageActivity list = awaitTop(activity, DishCategoryManageActivity.class);
            tap(list.binding.addCategoryButton);
            DishCategoryAddFragment add = awaitTop(activity, DishCategoryAddFragment.class);
            add.binding.nameInput.setText("素菜");
            tap(add.binding.settingsLayout.taxRateSection.typeView);
            awaitTop(activity, TaxRateSelectFragment.class);
            // The picker row's text joins the rate's name and its rate; that same text is expected
            // back on the edit page.
            tap(activity, "餐饮服务(税率6%)");
            awaitTop(activity, DishCategoryAddFragment.class);
            tap(add.binding.saveButton);
            awaitTop(activity, DishCategoryManageActivity.class);
            await(() -> layout(activity) != null && find(list.getView(), "素菜") != null);
            // The saved category is reopened through its own row's 编辑 button, and the tax field
            // must show the text chosen on the add page.
            tap(find((View) find(list.getView(), "素菜").getParent(), "编辑"));
            DishCategoryEditFragment reopened = awaitTop(activity, DishCategoryEditFragment.class);
            await(() -> "餐饮服务(税率6%)".equals(reopened.binding.settingsLayout.taxRateSection.typeView.getText()));
        } finally {
            TaxRateEndpoints.state(server).rates.remove(catering);
        }
    }

    @Test
    public void aTappedCategoryOpensItsDetail() throws Exception {
        BaseActivity activity = listWithColdDishes();

        // Tapping a category's name, rather than its 编辑 button, opens the detail page.
        tap(activity, "凉菜");
        DishCategoryDetailFragment detail = awaitTop(activity, DishCategoryDetailFragment.class);
        await(() -> layout(activity) != null && find(detail.getView(), "凉菜") != null);
    }

    @Test
    public void editRenamesTheCategoryAndKeepsItsTaxRate() throws Exception {
        // As above, the added rate is removed in finally.
        TaxRateEndpoints.TaxRate catering = TaxRateEndpoints.state(server).add("3070401000", "餐饮服务", 0, 600);
        try {
            BaseActivity activity = open("/dishCategoryManage");

            // The first 编辑 on the list belongs to 热菜, the first category.
            tap(activity, "编辑");
            DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
            await(() -> "热菜".equals(edit.binding.nameInput.getText()));
            edit.binding.nameInput.setText("冷菜");
            tap(edit.binding.settingsLayout.taxRateSection.typeView);
            awaitTop(activity, TaxRateSelectFragment.class);
            tap(activity, "餐饮服务(税率6%)");
            awaitTop(activity, DishCategoryEditFragment.class);
            tap(edit.binding.saveButton);
            awaitTop(activity, DishCategoryManageActivity.class);
            // Renaming changes the category in place: there are still three, and index 0 now reads
            // 冷菜.
            assertEquals(3, categories().size());
            assertEquals("冷菜", categories().get(0).get("categoryName").getAsString());

            // Reopened, it shows the tax category it was saved with, not the rate alone.
            tap(activity, "编辑");
            DishCategoryEditFragment reopened = awaitTop(activity, DishCategoryEditFragment.class);
            await(() -> "餐饮服务(税率6%)".equals(reopened.binding.settingsLayout.taxRateSection.typeView.getText()));
        } finally {
            TaxRateEndpoints.state(server).rates.remove(catering);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureFromTheAlbumIsSavedWithTheCategory() throws Exception {
        // The album returns this red picture file; NATIVE graphics mode lets it be decoded and
        // drawn as a real bitmap.
        File file = DishPages.albumPicture("category.png", Color.RED);
        BaseActivity activity = open("/dishCategoryManage");
        DishCategoryManageActivity list = awaitTop(activity, DishCategoryManageActivity.class);
        tap(list.binding.addCategoryButton);
        DishCategoryAddFragment add = awaitTop(activity, DishCategoryAddFragment.class);
        add.binding.nameInput.setText("凉菜");
        // On the add page the picture goes into checkedImageView, and the returned upload URL must
        // appear in the new category's multimedias at index 3.
        String checked = pick(activity, add.binding.checkedImageView, file);
        tap(add.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        assertTrue(categories().get(3).get("multimedias").toString().contains(checked));

        tap(activity, "编辑");
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        await(() -> "热菜".equals(edit.binding.nameInput.getText()));
        // The edit page hides save-and-continue.
        assertFalse(edit.binding.saveAndContinueButton.isShown());
        // On the edit page the test fills uncheckedImageView instead, and its URL must reach 热菜's
        // multimedias at index 0.
        String unchecked = pick(activity, edit.binding.uncheckedImageView, file);
        tap(edit.binding.saveButton);
        // The server's copy is awaited first, since the save and the return to the list finish
        // asynchronously.
        await(() -> categories().get(0).get("multimedias").toString().contains(unchecked));
        awaitTop(activity, DishCategoryManageActivity.class);
        // The picker asks the page it was last shown on; this one is done.
        activity.finish();
    }

    /**
     * Picks the file from the album on the picture row; returns its upload once the row shows it,
     * a row's height still.
     */
    private static String pick(BaseActivity activity, NgImageDisplayLineView row, File file) throws Exception {
        // The row is laid out and measured before the pick, to compare its height afterwards.
        Screen.layout(row);
        int height = row.getHeight();
        tap(row);
        // Tapping the row opens a dialog, and its 从相册选择 entry starts an activity for a result.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        // That started intent is answered with RESULT_OK and the file's Uri, as an album would
        // answer it.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(row::hasImage);
        Screen.layout(row);
        assertEquals(height, row.getHeight());
        // Returns the row's current image URL, which callers look for in the saved multimedias.
        return row.getCurrentImageUrl();
    }

    @Test
    public void anEmptiedNameIsRefusedAndTheCategoryKept() throws Exception {
        BaseActivity activity = open("/dishCategoryManage");

        tap(activity, "编辑");
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        await(() -> "热菜".equals(edit.binding.nameInput.getText()));
        edit.binding.nameInput.setText("");
        tap(edit.binding.saveButton);
        // The toast asks for a name, the edit page stays on top, and index 0 still reads 热菜, so
        // nothing was saved.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        assertEquals(edit, top(activity));
        assertEquals("热菜", categories().get(0).get("categoryName").getAsString());
    }

    @Test
    public void theEditPageDeletesTheCategory() throws Exception {
        BaseActivity activity = open("/dishCategoryManage");

        tap(activity, "编辑");
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        await(() -> "热菜".equals(edit.binding.nameInput.getText()));
        // 删除 asks in a dialog, and only 确定 deletes, leaving two of the three categories.
        tap(activity, "删除");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> categories().size() == 2);
    }

    @Test
    public void theListWithoutAGroupHintsOnlyAtDishesNoCategoryHolds() throws Exception {
        // 酸辣藕片 saved under 凉菜 on the dish form.
        DishPages.HostActivity adding = DishPages.host();
        // newDishPicker opens the form's category picker; tapping 凉菜 returns to the form with that
        // category set.
        Fragment picker = newDishPicker(adding);
        await(() -> DishPages.shows(picker, "凉菜"));
        tap(picker, "凉菜");
        DishUpdateBinding form = DishPages.binding(DishPages.top(adding), DishUpdateBinding.class);
        await(() -> "凉菜".contentEquals(form.categoryView.getText()));
        form.nameInput.getEditText().setText("酸辣藕片");
        form.priceInput.getEditText().setText("16");
        tap(adding, "保存");
        // The save's toast is awaited before the list opens, so the new dish already counts there.
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        BaseActivity activity = open("/displayCategoryManagerList");
        DishCategoryManageFragment list = awaitTop(activity, DishCategoryManageFragment.class);
        // The view model's unlinked count is awaited along with the row, so the hint is read only
        // after the count has arrived.
        DishCategoryManageViewModel model = ViewModelProviders.of(list).get(DishCategoryManageViewModel.class);
        await(() -> model.getLiveDataNoRelatedNum().getValue() != null && layout(activity) != null && find(list.getView(), "凉菜") != null);
        // Every dish still has a category here, so the hint stays hidden.
        assertFalse(list.binding.noRelatedHintView.isShown());

        // 凉菜 deleted, its three dishes are filed under no category.
        tap(find((View) find(list.getView(), "凉菜").getParent(), "编辑"));
        DisplayCategoryEditFragment edit = awaitTop(activity, DisplayCategoryEditFragment.class);
        // The name field is read only once it exists and shows the loaded 凉菜.
        await(() -> edit.getView().findViewById(R.id.ng_dc_wheel_name) != null
                && "凉菜".equals(((EditText) edit.getView().findViewById(R.id.ng_dc_wheel_name)).getText().toString()));
        tap(activity, "删除");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        awaitTop(activity, DishCategoryManageFragment.class);
        // The hint reappears only after the return to the list; it states the count of dishes left
        // without a category.
        await(() -> layout(activity) != null && list.binding.noRelatedHintView.isShown());
        assertEquals("您有 3 个菜品未设置展示分类", list.binding.noRelatedTextView.getText().toString());

        // 拍黄瓜 filed under 酒水 from the hint leaves its list, and the library lists it in 酒水 (its child 啤酒 holds it).
        tap(list.binding.noRelatedHintView);
        // The unlinked list's instance is kept so its rows can be polled after each binding
        // returns to it.
        NoRelatedCategoryListFragment unlinked = awaitTop(activity, NoRelatedCategoryListFragment.class);
        // Its row, hinted 去设置.
        tap(activity, "拍黄瓜");
        awaitTop(activity, DishBindFragment.class);
        // Choosing 酒水 and confirming binds the dish, and 设置成功 confirms the save.
        tap(activity, "酒水");
        tap(activity, "确定");
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        awaitTop(activity, NoRelatedCategoryListFragment.class);
        // 总部卤牛肉 remains listed as another unlinked dish, while 拍黄瓜 has left the list.
        await(() -> DishPages.shows(unlinked, "总部卤牛肉") && !DishPages.shows(unlinked, "拍黄瓜"));
        tap(activity, "酸辣藕片");
        awaitTop(activity, DishBindFragment.class);
        // 酸辣藕片 is bound to 热菜, which the library and the reopened form must agree on later.
        tap(activity, "热菜");
        tap(activity, "确定");
        awaitTop(activity, NoRelatedCategoryListFragment.class);
        await(() -> !DishPages.shows(unlinked, "酸辣藕片"));
        // 总部卤牛肉, the last, filed under 热菜 empties the list: it reads its empty words, with no row to set.
        tap(activity, "总部卤牛肉");
        awaitTop(activity, DishBindFragment.class);
        tap(activity, "热菜");
        tap(activity, "确定");
        awaitTop(activity, NoRelatedCategoryListFragment.class);
        // The empty text is looked up from its string resource, and no 去设置 hint may remain once no
        // row is left.
        await(() -> find(layout(activity), activity.getString(R.string.ng_display_category_empty)) != null);
        assertNull(find(layout(activity), "去设置"));
        DishPages.HostActivity host = DishPages.host();
        // A fresh host opens the library, so it loads the bindings made above.
        Fragment library = DishPages.open(host, "/dishLibrary");
        await(() -> DishPages.shows(library, "拍黄瓜") && DishPages.shows(library, "酸辣藕片"));
        RecyclerView rows = DishPages.first(library.getView(), RecyclerView.class);
        // Compares positions among the RecyclerView's laid-out children: the item holding 拍黄瓜 must
        // come right after the one holding 啤酒.
        assertEquals(rows.indexOfChild(rows.findContainingItemView(find(rows, "啤酒"))) + 1,
                rows.indexOfChild(rows.findContainingItemView(find(rows, "拍黄瓜"))));

        // 酸辣藕片's form, opened from the library, is at 热菜 as the library lists it, and saves so.
        SpHelper.getInstance().putString(DishReconstructionControl.Companion.getConfigKey(), "{\"useNative\":true}");
        tap(library, "酸辣藕片");
        DishUpdateBinding reopened = DishPages.binding(awaitTop(host, DishUpdateFragment.class), DishUpdateBinding.class);
        await(() -> "热菜".contentEquals(reopened.categoryView.getText()));
        tap(host, "保存");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The menu's 热菜 category must contain the dish after the form is saved.
        assertTrue(DishPages.menuCategory("热菜").toString().contains("酸辣藕片"));
    }

    /** Opens the category list, which shows the store's categories, 凉菜 among them. */
    private static BaseActivity listWithColdDishes() throws Exception {
        // Waits only for the page; callers wait for the rows they need.
        BaseActivity activity = open("/dishCategoryManage");
        awaitTop(activity, DishCategoryManageActivity.class);
        return activity;
    }

    @Test
    public void aCategoryDraggedToTheTopKeepsItsPlace() throws Exception {
        BaseActivity activity = open("/dishCategoryManage");
        DishCategoryManageActivity list = awaitTop(activity, DishCategoryManageActivity.class);
        // The rows must be loaded before the sort page opens, so it receives the list.
        await(() -> layout(activity) != null && find(list.getView(), "凉菜") != null);
        tap(list.binding.sortButton);
        DishCategorySortFragment sort = awaitTop(activity, DishCategorySortFragment.class);
        // The rows to drag are the RecyclerView inside the sort page's NGSortView.
        RecyclerView rows = DishPages.first(DishPages.first(sort.getView(), NGSortView.class), RecyclerView.class);
        // Row 1, 凉菜, is dragged to position 0; after 完成, the server's first category must be 凉菜.
        PageDriver.drag(rows, 1, 0);
        tap(sort, "完成");
        await(() -> "凉菜".equals(categories().get(0).get("categoryName").getAsString()));
    }

    @Test
    public void aCategoryAddedHereIsOfferedForADishAndListsItInTheLibrary() throws Exception {
        BaseActivity activity = open("/dishCategoryManage");
        DishCategoryManageActivity list = awaitTop(activity, DishCategoryManageActivity.class);
        // The add page is handed the listed categories as its parents, so the list has loaded first.
        await(() -> layout(activity) != null && find(list.getView(), "热菜") != null);
        tap(list.binding.addCategoryButton);
        DishCategoryAddFragment add = awaitTop(activity, DishCategoryAddFragment.class);
        add.binding.nameInput.setText("砂锅");
        // 砂锅 is saved with save-and-continue, which clears the name, so the same page goes on to
        // add 煲仔.
        tap(add.binding.saveAndContinueButton);
        await(() -> add.binding.nameInput.getText().isEmpty());
        // 煲仔 is added as a second-level category under 热菜, not under 砂锅.
        Screen.tap(add.getView(), "二级分类");
        tap(add.binding.parentCategoryView);
        DishCategoryParentSelectFragment parents = awaitTop(activity, DishCategoryParentSelectFragment.class);
        await(() -> DishPages.shows(parents, "热菜"));
        tap(parents, "热菜");
        awaitTop(activity, DishCategoryAddFragment.class);
        add.binding.nameInput.setText("煲仔");
        tap(add.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);

        DishPages.HostActivity host = DishPages.host();
        // A new host's form picker must offer both new categories, so it reads them from the
        // server.
        Fragment picker = newDishPicker(host);
        // A second-level category shows indented under its parent.
        await(() -> DishPages.shows(picker, "砂锅") && DishPages.shows(picker, "    煲仔"));
        tap(picker, "砂锅");
        DishUpdateBinding form = DishPages.binding(DishPages.top(host), DishUpdateBinding.class);
        await(() -> "砂锅".contentEquals(form.categoryView.getText()));
        form.nameInput.getEditText().setText("砂锅鱼头");
        form.priceInput.getEditText().setText("68");
        tap(host, "保存");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Fragment library = DishPages.open(host, "/dishLibrary");
        // 热菜's dishes went into 煲仔, its first child, and are still listed.
        await(() -> DishPages.shows(library, "砂锅鱼头") && DishPages.shows(library, "宫保鸡丁"));
        // The dish's row comes right under the 砂锅 heading.
        RecyclerView dishes = DishPages.first(library.getView(), RecyclerView.class);
        assertEquals(dishes.indexOfChild(dishes.findContainingItemView(find(dishes, "砂锅"))) + 1,
                dishes.indexOfChild(dishes.findContainingItemView(find(dishes, "砂锅鱼头"))));

        // The list activity is still open behind, so its 砂锅 row can be edited directly.
        tap(find((View) find(list.getView(), "砂锅").getParent(), "编辑"));
        DishCategoryEditFragment edit = awaitTop(activity, DishCategoryEditFragment.class);
        await(() -> "砂锅".equals(edit.binding.nameInput.getText()));
        edit.binding.nameInput.setText("砂锅菜");
        tap(edit.binding.saveButton);
        awaitTop(activity, DishCategoryManageActivity.class);
        // A fresh form's picker must offer the new name, so a rename reaches the dish form.
        Fragment again = newDishPicker(DishPages.host());
        await(() -> DishPages.shows(again, "砂锅菜"));
    }

    /** Opens the new-dish form and, once it has loaded, its 菜品分类 picker. */
    private static Fragment newDishPicker(DishPages.HostActivity host) throws Exception {
        // The /editDish page is cast to DishUpdateFragment to reach its view model and binding.
        DishUpdateFragment form = (DishUpdateFragment) DishPages.open(host, "/editDish");
        // The category field is tapped only after dishBean has loaded, since the form is not ready
        // before.
        await(() -> ViewModelProviders.of(form).get(DishUpdateViewModel.class).dishBean.getValue() != null);
        tap(DishPages.binding(form, DishUpdateBinding.class).categoryView);
        return awaitTop(host, CategoryPickerPage.class);
    }
}
