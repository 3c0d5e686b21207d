/*
 * Checks RouterNavigator's branches outside the route table by opening links from a bare host
 * activity. Most go through Routes.open, which prepends the app's scheme and host and returns
 * either the activity started or the host itself. The links that must be refused are passed to
 * navigate directly.
 */
package com.sankuai.ngboss.mainfeature.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meituan.mmp.lib.RouterCenterActivity;
import com.sankuai.ngboss.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The router's own branches: a path that the route table lacks opens the default page, /mmp opens
 * the mini-program entry with its link, and a link of another scheme or host opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterNavigatorTest {

    @Test
    public void aPathTheTableLacksOpensTheDefaultPage() throws Exception {
        // An unknown path falls back to the default page even with a query, and that page is
        // placed in the host's content container.
        Routes.HostActivity host = Routes.open("/noSuchPage?from=push");

        assertTrue(host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DefaultRoutePage);
        assertNotNull(Screen.text(host.getWindow().getDecorView(), "当前版本暂不支持该页面，请升级到最新版本"));
    }

    @Test
    public void theMiniProgramPathOpensItsEntryWithTheLink() throws Exception {
        Activity entry = Routes.open("/mmp?appId=boss_mini&targetPath=/pages/index");

        assertTrue(entry instanceof RouterCenterActivity);
        assertEquals("boss_mini", entry.getIntent().getData().getQueryParameter("appId"));
        // The entry page's message carries the whole link it was started with, scheme and host
        // included.
        assertNotNull(Screen.find(entry.getWindow().getDecorView(), "Mini program not available: "
                + "erpbosspro-lightboat://erp.vendor.example/mmp?appId=boss_mini&targetPath=/pages/index"));
    }

    @Test
    public void aLinkOfAnotherSchemeOrHostOpensNothing() {
        // The first link has the right host but another scheme; the second has the right scheme
        // but another host.
        for (String link : new String[]{"https://erp.vendor.example/billingBook", "erpbosspro-lightboat://erp.other.example/billingBook"}) {
            // Each link gets a fresh host, so nothing started by one link is seen when checking
            // the other.
            Routes.HostActivity host = Robolectric.buildActivity(Routes.HostActivity.class).setup().get();
            RouterNavigator.navigate(host, link);
            // Navigation work posted to the main looper runs before the checks.
            shadowOf(Looper.getMainLooper()).idle();

            // The link serves as the assertion message, naming which one failed; neither an
            // activity nor a fragment may appear.
            assertNull(link, shadowOf(host).getNextStartedActivity());
            assertNull(link, host.getSupportFragmentManager().findFragmentById(android.R.id.content));
        }
    }
}
