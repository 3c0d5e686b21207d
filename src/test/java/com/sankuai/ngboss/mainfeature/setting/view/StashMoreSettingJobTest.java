/*
 * Opens the business switch route in one store, on a server whose state was just reset, and waits
 * for the switch list to fill. It then taps the 暂存 row and checks the activity that tap started.
 * That activity's data URI must carry mrn_entry boss-basic-setting and scrollTo STASH. Robolectric
 * records the start, so nothing has to launch for the check.
 */
package com.sankuai.ngboss.mainfeature.setting.view;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business switches' stash row (/businessSwitch) opens the basic settings at the stash section. */
@RunWith(RobolectricTestRunner.class)
public class StashMoreSettingJobTest {

    @After
    public void tearDown() {
        // Signs out and clears the permissions, so the store set here does not carry into the next
        // test run in the same process.
        PageDriver.leaveStore();
    }

    @Test
    public void theStashRowOpensTheBasicSettingsAtItsSection() throws Exception {
        // The server is shared across tests, so its state is reset before this test signs in.
        StandInServer.shared().state.reset();
        PageDriver.inSingleStore();
        FragmentActivity activity = PageDriver.open("/businessSwitch");
        BusinessSwitchPage page = page(activity, BusinessSwitchPage.class);
        RecyclerView list = page.getView().findViewById(R.id.ng_rcv);
        // The row can only be scrolled to once the adapter holds at least one item.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The row's title; the tap lands on the row.
        PageDriver.tap(PageDriver.scrolledTo(list, "暂存"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("boss-basic-setting", opened.getData().getQueryParameter("mrn_entry"));
        assertEquals("STASH", opened.getData().getQueryParameter("scrollTo"));
    }
}
