/*
 * Drives the table-area pages through PageDriver and checks the shared TableEndpoints.State that
 * the pages write to. Each test opens the table list and switches to its areas tab. It then acts
 * on the views as drawn and compares the areas' names, order, category ids or price codes in that
 * state. setUp rebuilds the state before every test: three areas in the order 大厅, 包间, 露台, with a
 * single table, A1, in 大厅. The helpers chain together. openAreas returns a loaded areas page, next
 * and reopen pick up whichever page is shown after a step, and pickCategories waits on the edit
 * page's view model both before and after the category page. Reads of the state hold its lock, the
 * same object the server side synchronizes on.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.view;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.promotion.view.category.DishCategoryPage;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel.TableAreaEditViewModel;
import com.sankuai.ngboss.mainfeature.table.view.TableManagerFragment;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TableEndpoints;
import com.sankuai.ngboss.ui.line.NGSingleLineQuestionMarkView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.select.NGCheckBox;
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
 * The table areas, from the table list's "areas" tab: the list, adding, editing and deleting an
 * area (the last one deleted, the list's notice and its add button), their order, and dish sales
 * set for several areas at once, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TableAreaPagesTest {

    /**
     * The shared server's table data, fetched again in every setUp; the tests assert on its areas
     * map and on the fields of its Area objects.
     */
    private TableEndpoints.State state;
    /**
     * Kept so tests can read fields that the pages change in place, such as name, categoryIds and
     * priceCode, and can look an area up by id after it has been renamed.
     */
    private TableEndpoints.Area hall;
    private TableEndpoints.Area rooms;
    private TableEndpoints.Area terrace;

    @Before
    public void setUp() throws Exception {
        // The server instance is shared, so its tables and areas are cleared here rather than
        // assumed empty.
        state = TableEndpoints.state(StandInServer.shared());
        synchronized (state) {
            state.tables.clear();
            state.areas.clear();
            // areaNames reports the areas in this insertion order, and the add, delete and sort
            // tests compare against it.
            hall = state.addArea("大厅");
            rooms = state.addArea("包间");
            terrace = state.addArea("露台");
            // Only 大厅 holds a table, so the list shows 1桌 for it, and 露台 can be deleted while it
            // is empty.
            state.add("A1", 4, hall.id, 2);
        }
        // The pages are opened with exactly these permission codes granted.
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10096, 10097, 10098, 10099));
    }

    /**
     * Opens /tableManage, taps the areas tab by its string resource, and returns the areas page
     * only once the list is ready for text lookups.
     */
    private TableAreaManagerFragment openAreas() throws Exception {
        FragmentActivity activity = PageDriver.open("/tableManage");
        TableManagerFragment tables = page(activity, TableManagerFragment.class);
        pass(600);
        tap(tables.getView(), activity.getString(R.string.ng_table_tab_area_manager_text));
        TableAreaManagerFragment areas = page(activity, TableAreaManagerFragment.class);
        RecyclerView list = areas.getView().findViewById(R.id.ng_rl_table_area_list);
        // Comparing the adapter's count with state.areas.size() makes sure the list holds the
        // current server data and not an earlier, emptier load.
        await(() -> list.getAdapter().getItemCount() == state.areas.size());
        // Lays the rows out so that text() can find them by their labels.
        layout(list);
        pass(600);
        return areas;
    }

    /** Opens the dish-sale area picker (shown once the server lets the store set its areas' dish sales) and ticks 大厅 and 包间. */
    private static SelectFragment pickHallAndPrivateRooms(TableAreaManagerFragment areas) throws Exception {
        await(() -> areas.getView().findViewById(R.id.ng_update_dish_sell).isShown());
        tap(areas.getView().findViewById(R.id.ng_update_dish_sell));
        SelectFragment select = next(areas, SelectFragment.class);
        RecyclerView choices = select.getView().findViewById(R.id.ng_select_view);
        layout(choices);
        // Only two of the three areas are ticked, and 露台 stays unticked. The select-all test
        // relies on this, and so does the dish-sales test, which expects 露台's price to stay
        // unchanged.
        tap(text(choices, "大厅"));
        tap(text(choices, "包间"));
        return select;
    }

    /**
     * Returns the page now shown in the areas page's activity. The raw Class lets page() accept
     * any type, and type.cast throws ClassCastException if another page is shown.
     */
    private static <T> T next(TableAreaManagerFragment areas, Class<T> type) throws Exception {
        return type.cast(page(areas.getActivity(), (Class) type));
    }

    /** Back on the areas page after a save, taps the area's row and returns its edit page. */
    private static TableAreaEditFragment reopen(TableAreaManagerFragment areas, String name) throws Exception {
        TableAreaManagerFragment back = next(areas, TableAreaManagerFragment.class);
        RecyclerView list = back.getView().findViewById(R.id.ng_rl_table_area_list);
        // The list is laid out again on every check because it is rebuilt after a save, and a row
        // found before the rebuild would be stale.
        await(() -> { layout(list); return text(list, name) != null; });
        pass(600);
        tap(text(list, name));
        return next(areas, TableAreaEditFragment.class);
    }

    /** The edit page's save button. */
    private static void save(TableAreaEditFragment edit) {
        tap(edit.getView(), edit.getString(R.string.ng_table_save));
    }

    /**
     * Once the edit page has loaded, ticks the categories on the page its category line opens and
     * confirms; returns once the edit page, shown again, has loaded again.
     */
    private static void pickCategories(TableAreaEditFragment edit, String... names) throws Exception {
        // ViewModelProviders.of(edit) returns the same TableAreaEditViewModel instance that the
        // edit page itself uses, so its config reflects the page's state.
        TableAreaEditViewModel viewModel = ViewModelProviders.of(edit).get(TableAreaEditViewModel.class);
        await(() -> viewModel.getAllConfig() != null);
        // The loaded config is remembered so that the final await can detect a fresh load by
        // identity rather than by content.
        Object loaded = viewModel.getAllConfig();
        tap(PageDriver.find(edit.getView(), NGSingleLineView.class));
        DishCategoryPage categories = page(edit.getActivity(), DishCategoryPage.class);
        // Waits only for the first name, taking it as the sign that the category list has been
        // drawn.
        await(() -> { layout(categories.getView()); return text(categories.getView(), names[0]) != null; });
        for (String name : names) {
            tap(text(categories.getView(), name));
        }
        // The confirm button is searched across the whole window, not just inside the edit page's
        // view.
        tap(edit.getActivity().getWindow().getDecorView(), edit.getString(R.string.ng_confirm_text));
        // Compares references: the page counts as reloaded once getAllConfig returns a different
        // object.
        await(() -> viewModel.getAllConfig() != loaded);
    }

    /**
     * Copies the names while holding the state's lock, so callers get a snapshot in the state's
     * own order.
     */
    private List<String> areaNames() {
        synchronized (state) {
            List<String> names = new ArrayList<>();
            state.areas.values().forEach(area -> names.add(area.name));
            return names;
        }
    }

    @Test
    public void theAreasShowWithTheirTableCounts() throws Exception {
        View root = openAreas().getView();
        assertNotNull(text(root, "露台"));
        // 1桌 is 大厅's count of its one table, A1.
        assertNotNull(text(root, "1桌"));
    }

    @Test
    public void aNewAreaIsSavedUnderItsName() throws Exception {
        TableAreaManagerFragment areas = openAreas();
        tap(areas.getView().findViewById(R.id.ng_table_area_add));
        TableAreaEditFragment edit = next(areas, TableAreaEditFragment.class);
        ((EditText) edit.getView().findViewById(R.id.ng_et_table_area_name)).setText("二楼");
        pass(600);
        save(edit);
        await(() -> areaNames().contains("二楼"));
        // The new area is appended after the three from setUp.
        assertEquals(Arrays.asList("大厅", "包间", "露台", "二楼"), areaNames());
    }

    @Test
    public void aTappedAreaIsRenamedThenAnEmptyOneDeleted() throws Exception {
        TableAreaManagerFragment areas = openAreas();
        tap(text(areas.getView(), "露台"));
        TableAreaEditFragment edit = next(areas, TableAreaEditFragment.class);
        EditText name = edit.getView().findViewById(R.id.ng_et_table_area_name);
        assertEquals("露台", name.getText().toString());
        name.setText("花园");
        PageDriver.pass(600);
        save(edit);
        // The server updates the same Area object in place, so the rename shows up on terrace
        // itself.
        await(() -> "花园".equals(terrace.name));

        TableAreaEditFragment again = reopen(areas, "花园");
        PageDriver.pass(600);
        // The title bar's 删除, then the dialog's.
        tap(again.getActivity().getWindow().getDecorView(), again.getString(R.string.ng_table_delete));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.ng_table_delete)));
        // Checked by id, because the area's name has already changed.
        await(() -> !state.areas.containsKey(terrace.id));
        assertEquals(Arrays.asList("大厅", "包间"), areaNames());
    }

    @Test
    public void theLastAreaDeletedTheListShowsItsNoticeAndAddButton() throws Exception {
        // Leaves 露台 as the only area, with no tables, so deleting it empties the list.
        synchronized (state) {
            state.tables.clear();
            state.areas.remove(hall.id);
            state.areas.remove(rooms.id);
        }
        TableAreaManagerFragment areas = openAreas();
        tap(text(areas.getView(), "露台"));
        TableAreaEditFragment edit = next(areas, TableAreaEditFragment.class);
        pass(600);
        tap(edit.getActivity().getWindow().getDecorView(), edit.getString(R.string.ng_table_delete));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.ng_table_delete)));
        TableAreaManagerFragment back = next(areas, TableAreaManagerFragment.class);
        await(() -> text(back.getView(), "点击新增区域按钮，快速创建区域吧") != null);
        View button = back.getView().findViewById(R.id.ng_base_state_notice_button);
        assertNotNull(text(button, back.getString(R.string.ng_table_area_add)));
        tap(button);
        // The notice's button must open an edit page for a new area.
        next(areas, TableAreaEditFragment.class);
    }

    @Test
    public void categoriesPickedForAnAreaAreSavedAndReopen() throws Exception {
        TableAreaManagerFragment areas = openAreas();
        tap(text(areas.getView(), "露台"));
        TableAreaEditFragment edit = next(areas, TableAreaEditFragment.class);
        pass(600);
        pickCategories(edit, "热菜", "酒水");
        assertNotNull(text(edit.getView(), "已选2个分类"));
        save(edit);
        await(() -> !terrace.categoryIds.isEmpty());
        // The server holds 热菜 and 酒水 as category ids 101 and 103, saved in that order.
        assertEquals(Arrays.asList(101L, 103L), terrace.categoryIds);

        TableAreaEditFragment again = reopen(areas, "露台");
        await(() -> { layout(again.getView()); return text(again.getView(), "已选2个分类") != null; });
    }

    @Test
    public void draggingAnAreaToTheTopSavesTheOrder() throws Exception {
        TableAreaManagerFragment areas = openAreas();
        tap(areas.getView().findViewById(R.id.ng_table_area_rank));
        RankEditFragment rank = next(areas, RankEditFragment.class);
        RecyclerView rows = PageDriver.find(PageDriver.find(rank.getView(), NGSortView.class), RecyclerView.class);
        // Drags the third row, 露台, up to position 0, giving the order 露台, 大厅, 包间.
        PageDriver.drag(rows, 2, 0);
        await(() -> areaNames().get(0).equals("露台"));
        assertEquals(Arrays.asList("露台", "大厅", "包间"), areaNames());
    }

    @Test
    public void selectAllAfterPickingAllAreasButOnePicksEveryArea() throws Exception {
        SelectFragment select = pickHallAndPrivateRooms(openAreas());
        tap(PageDriver.find(select.getView(), NGCheckBox.class));
        // With two of the three areas already ticked, select-all ticks the third as well, giving a
        // count of 3.
        assertNotNull(text(select.getView(), "选择区域(3)"));
    }

    @Test
    public void dishSalesAreSetForTheChosenAreas() throws Exception {
        TableAreaManagerFragment areas = openAreas();
        SelectFragment select = pickHallAndPrivateRooms(areas);
        pass(600);
        tap(select.getView().findViewById(R.id.btn_confirm));
        TableAreaEditFragment batch = next(areas, TableAreaEditFragment.class);
        // The name field's presence marks the batch edit page as built.
        await(() -> batch.getView().findViewById(R.id.ng_et_table_area_name) != null);
        PageDriver.pass(600);
        TableAreaEditViewModel viewModel = ViewModelProviders.of(batch).get(TableAreaEditViewModel.class);
        // The price line is used only after the view model's action state turns TRUE.
        await(() -> Boolean.TRUE.equals(viewModel.getActionState().getValue()));
        // The price line opens the price wheel; turned to the second type and confirmed.
        tap(PageDriver.find(batch.getView(), NGSingleLineQuestionMarkView.class));
        WheelDialog<?> wheel = (WheelDialog<?>) ShadowDialog.getLatestDialog();
        // Wheel index 1 gives price code 20, as the assertion below confirms.
        wheel.setSelectedIndex(1);
        tap(text(wheel.getWindow().getDecorView(), "确定"));
        assertEquals(Integer.valueOf(20), viewModel.getPriceCode().getValue());
        // Back from the categories the page loads again; the price chosen before stays.
        pickCategories(batch, "酒水");
        save(batch);
        // The stand-in sets the chosen areas one by one under its lock; read them once it is done.
        await(() -> { synchronized (state) { return hall.priceCode == 20; } });
        assertEquals(20, rooms.priceCode);
        // 露台 was not picked, so it keeps price code 10.
        assertEquals(10, terrace.priceCode);
        // Only 酒水 was ticked on the batch page, so each picked area ends up with id 103 alone.
        assertEquals(Arrays.asList(103L), hall.categoryIds);
        assertEquals(Arrays.asList(103L), rooms.categoryIds);
    }
}
