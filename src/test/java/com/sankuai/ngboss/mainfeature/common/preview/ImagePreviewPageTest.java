/*
 * Seeds three banner links into the second screen settings on the shared StandInServer and opens
 * /secondScreenSetting in a single store set up by PageDriver. It then follows one banner through
 * the preview: opening at its place, swiping, deleting and saving. The page's ImageListAdapter
 * holds the banners shown, and the server's bannerUrls is checked last, after OK. tearDown leaves
 * the store whatever the test's outcome.
 */
package com.sankuai.ngboss.mainfeature.common.preview;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.common.ImageListAdapter;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StoreSettingEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Previewing the second screen's banners from /secondScreenSetting: a tapped banner opens the
 * preview at its place, swiping moves the counter, and deleting drops the shown banner from the
 * page; saved, from the banners the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewPageTest {

    @After
    public void tearDown() {
        // Runs even when the test fails, leaving the store entered by inSingleStore.
        PageDriver.leaveStore();
    }

    @Test
    public void swipingAndDeletingInThePreview() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        JsonArray banners = new JsonArray();
        for (String banner : new String[]{"b1", "b2", "b3"}) {
            banners.add("https://img.vendor.example/" + banner + ".png");
        }
        // The three links become the server's bannerUrls before the page opens, in the order b1,
        // b2, b3.
        StoreSettingEndpoints.state(server).secondScreen.add("bannerUrls", banners);
        PageDriver.inSingleStore(10111);
        BaseActivity page = Routes.open("/secondScreenSetting");
        View root = page.getWindow().getDecorView();
        RecyclerView grid = Routes.find(root, RecyclerView.class);
        ImageListAdapter shown = (ImageListAdapter) grid.getAdapter();
        // Waits for the adapter's three links and more than one laid-out child, because the tap
        // below uses the child at index 1.
        waitFor(() -> shown.getImages().size() == 3 && grid.getChildCount() > 1);

        tapRow(grid.getChildAt(1));
        // Idling the main looper runs the work the tap posted, so the preview sits in
        // android.R.id.content before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View preview = page.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        // The child at index 1 opens the preview at its place, read as 2/3; setCurrentItem(2) then
        // moves it to the third banner, 3/3.
        waitFor(() -> textView(root, "2/3") != null);
        Routes.find(preview, ViewPager.class).setCurrentItem(2);
        waitFor(() -> textView(root, "3/3") != null);

        // Deleting on 3/3 drops b3, leaving b1 then b2 in the page's list.
        tapRow(textView(preview, "删除"));
        waitFor(() -> shown.getImages().size() == 2);
        assertEquals(Arrays.asList("https://img.vendor.example/b1.png", "https://img.vendor.example/b2.png"), shown.getImages());
        JsonArray held = new JsonArray();
        held.add("https://img.vendor.example/b1.png");
        held.add("https://img.vendor.example/b2.png");
        tapRow(textView(root, "OK"));
        // JsonArray equality compares elements in order, so the saved array must hold b1 then b2.
        waitFor(() -> held.equals(StoreSettingEndpoints.state(server).secondScreen.get("bannerUrls")));
    }
}
