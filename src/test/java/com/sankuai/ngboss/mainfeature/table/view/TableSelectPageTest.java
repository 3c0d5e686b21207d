/*
 * Opens the table picker with a route limit of two tables and checks both the limit and the
 * result. Select-all picks three tables, so the next step is refused with a toast. Unticking A2
 * leaves A1 and X1, and those two reach the caller as an ACTION_TABLE_SELECT broadcast whose data
 * extra is a JSON array of tables.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TableEndpoints;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The table picker that other pages open by route (/tableSelect): the limit the route passes holds,
 * and the tables picked go back to the caller as a broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class TableSelectPageTest {

    @Test
    public void theRoutesLimitHoldsAndThePickedTablesAreBroadcast() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        TableEndpoints.State state = TableEndpoints.state(server);
        int hall = state.addArea("大厅").id;
        TableEndpoints.Table a1 = state.add("A1", 4, hall, 2);
        state.add("A2", 4, hall, 2);
        TableEndpoints.Table x1 = state.add("X1", 2, -1, 2);
        // key_max_count=2 caps the pick at two tables.
        FragmentActivity activity = PageDriver.open("/tableSelect?key_max_count=2&from_rn=1");
        TableSelectFragment picker = page(activity, TableSelectFragment.class);
        View root = picker.getView();
        // The tables, beside the areas.
        RecyclerView rows = (RecyclerView) ((ViewGroup) root.findViewById(R.id.ng_linked_table)).getChildAt(1);
        await(() -> PageDriver.scrolledTo(rows, "X1") != null);
        pass(600);
        // Table rows show no area header's words, area headers no table row's.
        assertNull(text(rows, "table area name"));
        assertNull(text(rows, "table table name"));

        // Select-all ticks all three tables, one more than the limit allows.
        tap(root.findViewById(R.id.ng_select_all));
        tap(root.findViewById(R.id.ng_next));
        PageDriver.idle();
        assertEquals("最多可选择2个桌台", ShadowToast.getTextOfLatestToast());
        // Unticks A2, leaving A1 and X1 within the limit.
        tap(PageDriver.scrolledTo(rows, "A2"));
        tap(root.findViewById(R.id.ng_next));
        PageDriver.idle();

        // Robolectric records every broadcast sent, and the picker's is the last one.
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("ACTION_TABLE_SELECT", last.getAction());
        JSONArray tables = new JSONArray(last.getStringExtra("data"));
        assertEquals(2, tables.length());
        assertEquals(a1.tableId, tables.getJSONObject(0).getInt("tableId"));
        // The tables come back in list order: A1 first, then X1.
        assertEquals(x1.tableId, tables.getJSONObject(1).getInt("tableId"));
    }
}
