/*
 * Opens /smart with a table passed as URL-encoded JSON in its tableData parameter: two columns of
 * two values each. It checks that the title text shows. It then reads the data object of the
 * BusinessSmartTable and asserts values on it against 2, true, and Paint.Align LEFT and RIGHT.
 * Finally it taps 退出全屏 and expects the activity to be finishing.
 */
package com.sankuai.ngboss.mainfeature.smart.view;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import com.sankuai.ng.widget.form.data.table.b;
import com.sankuai.ngboss.mainfeature.router.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A report table opened full screen from /smart: its title shows, the first column stays at the
 * left edge and is left-aligned while the figures are right-aligned, and "退出全屏" closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartTablePageTest {

    @Test
    public void theTableShowsFullScreenUntilItsExitIsTapped() throws Exception {
        // The first column is expected to align LEFT and the second RIGHT.
        String json = "{\"title\":\"营业概况\",\"columns\":[{\"name\":\"门店\",\"values\":[\"一店\",\"二店\"]},"
                + "{\"name\":\"营业额\",\"values\":[\"100.00\",\"80.50\"]}]}";
        // Uri.encode keeps the JSON's quotes, braces and commas from breaking the route's query.
        Activity page = Routes.open("/smart?tableData=" + Uri.encode(json));
        View root = page.getWindow().getDecorView();
        assertNotNull(textView(root, "营业概况"));
        b table = Routes.find(root, BusinessSmartTable.class).getTableData();
        assertEquals(2, table.d());
        assertTrue(table.c().get(0).c());
        assertEquals(Paint.Align.LEFT, table.c().get(0).e());
        assertEquals(Paint.Align.RIGHT, table.c().get(1).e());

        tapRow(textView(root, "退出全屏"));
        // isFinishing turns true once the exit tap has called finish on the activity.
        assertTrue(page.isFinishing());
    }
}
