/*
 * Runs the batch mnemonic-code flow from /tableSelect on four tables. A1 and A2 are in 大厅, X1 has
 * no area (-1), and O9 already holds code 11. Three tables are picked and codes are generated from
 * the start number 10, which gives 10, 11 and 12. A2's 11 clashes with O9's, so saving is refused
 * until A2 is changed to 13.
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
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TableEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Batch-setting the tables' mnemonic codes, from the table picker (/tableSelect): codes generated
 * from a start number (1 to 9799) are refused while another table holds one of them, and saved once changed.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchSetMenCodePageTest {

    @Test
    public void generatedCodesAreRefusedWhileTakenAndSavedOnceChanged() throws Exception {
        StandInServer server = StandInServer.shared();
        // The server is shared across tests, so its state is reset before the tables are added.
        server.state.reset();
        TableEndpoints.State state = TableEndpoints.state(server);
        int hall = state.addArea("大厅").id;
        TableEndpoints.Table a1 = state.add("A1", 4, hall, 2);
        TableEndpoints.Table a2 = state.add("A2", 4, hall, 2);
        TableEndpoints.Table x1 = state.add("X1", 2, -1, 2);
        // O9 holds 11, a code inside the range that will be generated, which creates the conflict.
        state.add("O9", 2, -1, 2).no = "11";
        FragmentActivity activity = PageDriver.open("/tableSelect");
        View picker = page(activity, TableSelectFragment.class).getView();
        // The second child of the linked view holds the tables, beside the areas.
        RecyclerView tables = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.ng_linked_table)).getChildAt(1);
        await(() -> PageDriver.scrolledTo(tables, "X1") != null);
        pass(600);
        tap(PageDriver.scrolledTo(tables, "A1"));
        tap(PageDriver.scrolledTo(tables, "A2"));
        tap(PageDriver.scrolledTo(tables, "X1"));
        tap(picker.findViewById(R.id.ng_next));

        BatchSetMenCodeFragment codes = page(activity, BatchSetMenCodeFragment.class);
        RecyclerView rows = codes.getView().findViewById(R.id.tables_list);
        pass(600);
        layout(rows);
        pass(600);
        // The first row's control opens the generate page for the picked tables.
        tap(rows.getChildAt(0).findViewById(R.id.ng_table_area_select));
        BatchGenerateMenCodeFragment generate = page(activity, BatchGenerateMenCodeFragment.class);
        pass(600);
        // The start number runs from 1; 0 is refused and the page stays.
        find(generate.getView(), EditText.class).setText("0");
        tap(generate.getView().findViewById(R.id.ng_next));
        PageDriver.idle();
        assertEquals("请输入1-9799之间的数字", ShadowToast.getTextOfLatestToast());
        find(generate.getView(), EditText.class).setText("10");
        tap(generate.getView().findViewById(R.id.ng_next));
        // Back on the list, whose rows are drawn again.
        RecyclerView coded = page(activity, BatchSetMenCodeFragment.class).getView().findViewById(R.id.tables_list);
        // Four child rows, the fourth being X1 with 12: from start 10, A1 gets 10, A2 gets 11 and
        // X1 gets 12.
        await(() -> { layout(coded); return coded.getChildCount() == 4
                && "12".equals(((EditText) coded.getChildAt(3).findViewById(R.id.table_no)).getText().toString()); });

        pass(600);
        tap(codes.getView().findViewById(R.id.ng_next));
        // The third row, A2, shows the conflict tip because O9 already holds 11.
        await(() -> { layout(coded); return coded.getChildAt(2).findViewById(R.id.table_conflict_tip).getVisibility() == View.VISIBLE; });
        // Nothing is saved while the save is refused.
        assertNull(a1.no);

        ((EditText) coded.getChildAt(2).findViewById(R.id.table_no)).setText("13");
        pass(600);
        tap(codes.getView().findViewById(R.id.ng_next));
        // Once A2 is changed to 13 the save goes through, and all three codes are written.
        await(() -> "12".equals(x1.no));
        assertEquals("10", a1.no);
        assertEquals("13", a2.no);
    }
}
