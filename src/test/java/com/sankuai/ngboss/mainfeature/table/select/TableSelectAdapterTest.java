package com.sankuai.ngboss.mainfeature.table.select;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableSelectAdapterTest {

  @Test
  public void areaSelectAllAndTableTapsChangeTheSelection() {
    CombineAreaTableTO data = new Gson().fromJson("{\"areaTables\":["
        + "{\"tableArea\":{\"name\":\"Hall\"},\"tables\":[{\"tableId\":1,\"name\":\"A1\",\"seats\":4},{\"tableId\":2,\"name\":\"A2\",\"seats\":6}]},"
        + "{\"tableArea\":{\"name\":\"Room\"},\"tables\":[{\"tableId\":7,\"name\":\"B1\",\"seats\":8}]}]}",
        CombineAreaTableTO.class);
    // Wired as the table picker wires it: one flat list of area headers and their tables.
    TableSelectAdapter adapter = new TableSelectAdapter();
    adapter.setAreaList(data.getAreaTables());
    List<Integer> counts = new ArrayList<>();
    adapter.setOnSelectionCountChanged(count -> {
      counts.add(count);
      return kotlin.Unit.INSTANCE;
    });
    adapter.setOnChildClickListener((area, table) -> {
      adapter.toggleTable(area, table);
      return false;
    });

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 3000);

    assertEquals(5, list.getChildCount());
    assertEquals("B1", ((TextView) list.getChildAt(4).findViewById(R.id.ng_table_table_name)).getText().toString());

    // The second area's header selects its one table; a tap on A2 adds it, a second tap removes it.
    list.getChildAt(3).findViewById(R.id.ng_table_home_sort).performClick();
    list.getChildAt(2).performClick();
    list.getChildAt(2).performClick();
    assertEquals("[1, 2, 1]", counts.toString());
    assertEquals(7, (int) adapter.getSelectedTables().get(0).getTableId());
  }
}
