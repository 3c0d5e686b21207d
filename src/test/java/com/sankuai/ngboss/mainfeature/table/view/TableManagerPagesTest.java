/*
 * Covers the table list at /tableManage and the pages it opens. Each test starts from three tables
 * with no area (A1, A2, B9), opens the list through PageDriver, and drives the add, edit, batch
 * and sort pages by tapping views. The results are checked against the shared
 * TableEndpoints.State, whose table names tableNames reads under the state's lock. setUp enters a
 * single store with four permission codes, and tearDown leaves it again so later tests start
 * outside that store.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.find;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.table.tables.view.TableSortFragment;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.StoreSettingEndpoints;
import com.sankuai.ngboss.server.TableEndpoints;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.lang.reflect.Field;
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
 * The table list (/tableManage) and the pages it opens: adding, editing, deleting, batch-adding,
 * batch-deleting and sorting tables, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TableManagerPagesTest {

    private StandInServer server;
    private TableEndpoints.State state;
    /**
     * Set by openList, and used by screen() and by the helpers that look up string resources.
     */
    private FragmentActivity activity;
    private TableManagerFragment list;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.state.reset();
        state = TableEndpoints.state(server);
        // Area -1 places all three tables outside any area, so the list shows no area headers.
        state.add("A1", 4, -1, 2);
        state.add("A2", 4, -1, 2);
        state.add("B9", 6, -1, 2);
        PageDriver.inSingleStore(10100, 10101, 10102, 10103);
    }

    @After
    public void tearDown() {
        PageDriver.leaveStore();
    }

    private RecyclerView openList() throws Exception {
        activity = PageDriver.open("/tableManage");
        list = page(activity, TableManagerFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.ng_table_tables);
        // The adapter holds one row more than there are tables. With three tables it shows 4 rows,
        // and 5 after one is added.
        await(() -> rows.getAdapter().getItemCount() == 1 + state.tables.size());
        layout(rows);
        pass(600);
        return rows;
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private List<String> tableNames() {
        synchronized (state) {
            List<String> names = new ArrayList<>();
            state.tables.forEach(table -> names.add(table.name));
            return names;
        }
    }

    /** A row of the list's batch menu, as the menu shows it. */
    private void batchMenu(int row) throws Exception {
        tap(list.getView(), activity.getString(R.string.ng_table_tab_batch_text));
        // Reads the private popWindow field to reach the batch menu's content view, since the menu
        // is not part of the fragment's view tree.
        Field field = TableManagerFragment.class.getDeclaredField("popWindow");
        field.setAccessible(true);
        View menu = ((TablePopWindow) field.get(list)).getContentView();
        tap(menu.findViewById(row));
        PageDriver.idle();
    }

    private void confirmDialog() {
        // Taps the latest dialog's confirm button, found by its string resource.
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ng_table_confirm)));
    }

    @Test
    public void theListShowsTheTablesTheirCountAndTheOrderingCodeButton() throws Exception {
        // A store setting is switched on before opening, and the test then waits for 点餐二维码 to
        // appear.
        StoreSettingEndpoints.state(server).set(1, true);
        RecyclerView rows = openList();
        assertNotNull(text(rows, "B9"));
        // Without areas, no area header's words show in the list.
        assertNull(text(rows, "table area name"));
        await(() -> text(screen(), "点餐二维码") != null);
        // The table-count string formatted with 3, the number of tables from setUp.
        assertNotNull(text(screen(), activity.getString(R.string.ng_table_table_count, 3)));
    }

    @Test
    public void anAddedTableIsSavedAndListed() throws Exception {
        openList();
        tap(list.getView(), activity.getString(R.string.ng_table_tab_add_table_text));
        AddTableFragment add = page(activity, AddTableFragment.class);
        // The name is entered with spaces around it, but it is saved as C1.
        find(add.getView(), EditText.class).setText(" C1 ");
        pass(600);
        tap(add.getView().findViewById(R.id.ng_save_button));
        await(() -> tableNames().contains("C1"));
        TableManagerFragment back = page(activity, TableManagerFragment.class);
        RecyclerView rows = back.getView().findViewById(R.id.ng_table_tables);
        await(() -> rows.getAdapter().getItemCount() == 5);
    }

    @Test
    public void aTappedTableIsRenamedThenDeleted() throws Exception {
        tap(text(openList(), "A2"));
        EditTableFragment edit = page(activity, EditTableFragment.class);
        EditText name = find(edit.getView(), EditText.class);
        assertEquals("A2", name.getText().toString());
        name.setText("A3");
        pass(600);
        tap(edit.getView().findViewById(R.id.ng_save_button));
        // The renamed table keeps its place between A1 and B9.
        await(() -> tableNames().equals(Arrays.asList("A1", "A3", "B9")));

        RecyclerView rows = page(activity, TableManagerFragment.class).getView().findViewById(R.id.ng_table_tables);
        await(() -> { layout(rows); return text(rows, "A3") != null; });
        pass(600);
        tap(text(rows, "A3"));
        page(activity, EditTableFragment.class);
        pass(600);
        tap(text(screen(), activity.getString(R.string.ng_table_delete)));
        confirmDialog();
        await(() -> tableNames().equals(Arrays.asList("A1", "B9")));
    }

    @Test
    public void batchAddMakesOneTablePerNumberOfTheRange() throws Exception {
        openList();
        batchMenu(R.id.tv_table_batch_add);
        BatchAddTableFragment batch = page(activity, BatchAddTableFragment.class);
        ((EditText) batch.getView().findViewById(R.id.ng_table_name_prefix_input)).setText("D");
        ((EditText) batch.getView().findViewById(R.id.ng_table_seq_start_input)).setText("1");
        ((EditText) batch.getView().findViewById(R.id.ng_table_seq_end_input)).setText("3");
        pass(600);
        tap(batch.getView().findViewById(R.id.ng_save_button));
        // The prefix D and the range 1 to 3, both ends included, give D1, D2 and D3 after the
        // existing tables.
        await(() -> tableNames().equals(Arrays.asList("A1", "A2", "B9", "D1", "D2", "D3")));
    }

    @Test
    public void batchDeleteRemovesEveryTableTicked() throws Exception {
        openList();
        batchMenu(R.id.tv_table_batch_delete);
        BatchDeleteTableFragment batch = page(activity, BatchDeleteTableFragment.class);
        RecyclerView rows = batch.getView().findViewById(R.id.ng_table_tables);
        await(() -> rows.getAdapter().getItemCount() == 3);
        layout(rows);
        tap(text(rows, "A1"));
        tap(text(rows, "B9"));
        tap(batch.getView().findViewById(R.id.ng_table_confirm_delete));
        PageDriver.idle();
        confirmDialog();
        // Only A2, which was not ticked, remains.
        await(() -> tableNames().equals(Arrays.asList("A2")));
    }

    @Test
    public void draggingATableToTheTopSavesTheOrder() throws Exception {
        RecyclerView rows = openList();
        // The sort button sits in the list's first child, the extra row before the tables.
        tap(rows.getChildAt(0).findViewById(R.id.ng_table_home_sort));
        TableSortFragment sort = page(activity, TableSortFragment.class);
        RecyclerView sortRows = find(find(sort.getView(), NGSortView.class), RecyclerView.class);
        await(() -> sortRows.getAdapter().getItemCount() == 3);
        // Drags the third table, B9, to the top, giving B9, A1, A2.
        PageDriver.drag(sortRows, 2, 0);
        await(() -> tableNames().equals(Arrays.asList("B9", "A1", "A2")));
    }
}
