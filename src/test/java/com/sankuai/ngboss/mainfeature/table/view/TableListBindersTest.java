package com.sankuai.ngboss.mainfeature.table.view;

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

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableListBindersTest {

  @Test
  public void areaAndTableRowsShowTheirBindersAndReportTaps() {
    CombineAreaTableTO data = new Gson().fromJson("{\"areaTables\":[{\"tableArea\":{\"name\":\"Hall\"},"
        + "\"tables\":[{\"tableId\":1,\"name\":\"A1\",\"seats\":4},{\"tableId\":2,\"name\":\"A2\",\"seats\":6}]}]}",
        CombineAreaTableTO.class);
    CombineAreaTableTO.AreaTablesTO area = data.getAreaTables().get(0);
    List<Object> items = new ArrayList<>();
    items.add(area);
    items.addAll(area.getTables());

    // Registered as TableManagerFragment registers them: area headers and tables in one list.
    int[] taps = {-1, -1};
    MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    adapter.register(CombineAreaTableTO.AreaTablesTO.class, new TableCategoryBinder().setSortListener(pos -> taps[0] = pos));
    adapter.register(CombineAreaTableTO.AreaTablesTO.TableTO.class, new TableItemBinder().setListener(pos -> taps[1] = pos));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);

    assertEquals(3, list.getChildCount());
    assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ng_table_home_sort).getVisibility());
    assertEquals("A2", ((TextView) list.getChildAt(2).findViewById(R.id.ng_table_table_name)).getText().toString());

    list.getChildAt(2).performClick();
    list.getChildAt(0).findViewById(R.id.ng_table_home_sort).performClick();
    assertEquals(0, taps[0]);
    assertEquals(2, taps[1]);
  }
}
