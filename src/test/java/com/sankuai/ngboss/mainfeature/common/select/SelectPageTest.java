/*
 * Drives the second-screen settings page in a single store: it changes the carousel interval from
 * 5秒 to 10秒 through the SelectFragment list, saves, and checks the value held in the server's
 * store-setting state. The state handle is taken before the page opens, so the saved field can be
 * polled at the end.
 */
package com.sankuai.ngboss.mainfeature.common.select;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StoreSettingEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Picking from a list page, single select: on the second screen's settings (/secondScreenSetting)
 * the carousel interval opens the list, a tap on an option picks it at once, and it is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPageTest {

    @After
    public void tearDown() {
        // Leaves the store that inSingleStore entered, so the next test starts without one.
        PageDriver.leaveStore();
    }

    @Test
    public void aTappedOptionIsPickedAtOnceAndSaved() throws Exception {
        StoreSettingEndpoints.State state = StoreSettingEndpoints.state(StandInServer.shared());
        PageDriver.inSingleStore(10111);
        FragmentActivity activity = PageDriver.open("/secondScreenSetting");
        View screen = activity.getWindow().getDecorView();
        await(() -> text(screen, "5秒") != null);
        ChooseStoreTest.tapRow(text(screen, "5秒"));
        // Options are searched in the list page's own view rather than in the whole window.
        SelectFragment select = PageDriver.page(activity, SelectFragment.class);
        await(() -> text(select.getView(), "10秒") != null);
        ChooseStoreTest.tapRow(text(select.getView(), "10秒"));
        // One tap both picks the option and closes the list, so the settings row must read 10秒 and
        // no 5秒 may remain.
        await(() -> text(screen, "10秒") != null && text(screen, "5秒") == null);
        ChooseStoreTest.tapRow(PageDriver.find(screen, android.support.v7.widget.AppCompatButton.class));
        await(() -> state.secondScreen.get("intervalOption").getAsInt() == 10);
        assertNull(text(screen, "3秒"));
    }
}
