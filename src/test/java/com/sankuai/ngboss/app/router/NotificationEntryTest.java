package com.sankuai.ngboss.app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.app.ActivityStackManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.setting.vm.comment.CommentSettingPage;
import com.sankuai.ngboss.server.StandInServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A link enters through the link entry: a tapped notification's link opens its page at once while
 * the main screen runs, its tap counted under the ids the notification carries; on a cold start
 * the link waits for the main screen and the store picked there.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEntryTest {

    private static final String LINK = "erpbosspro-lightboat://erp.vendor.example/commentSetting";

    @Before
    public void signedIn() throws Exception {
        StandInServer.shared().state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        // The passport SDK that keeps the session's token is installed once the terms are agreed to.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        AccountDataStore.setAccessToken(ChooseStoreTest.signIn());
    }

    @After
    public void signedOut() {
        AccountDataStore.setAccessToken("");
    }

    private static Intent link() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).setClass(RuntimeEnvironment.getApplication(), UriProxyActivity.class);
    }

    private static boolean shows(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentSettingPage && f.getView() != null && f.getView().isShown());
    }

    @Test
    public void aTappedNotificationOpensItsPageAndIsCountedUnderItsOwnIds() throws Exception {
        MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店一");
        Intent tap = link()
                .putExtra("notification_mc", true)
                .putExtra("cid", "c_push_tap")
                .putExtra("bid", "b_push_tag")
                .putExtra("params", "{\"businessType\":3}");

        UriProxyActivity entry = Robolectric.buildActivity(UriProxyActivity.class, tap).setup().get();

        ChooseStoreTest.waitFor(() -> shows(entry));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("c_push_tap")
                && log.msg.contains("b_push_tag") && log.msg.contains("businessType")));
    }

    @Test
    public void aLinkOnAColdStartOpensTheMainScreenAndThenItsPage() throws Exception {
        noActivityAlive();
        // The store the last session picked is kept.
        RuntimeEnv.ins().setMerchantNo("20001");
        UriProxyActivity entry = Robolectric.buildActivity(UriProxyActivity.class, link()).setup().get();
        ChooseStoreTest.waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent start = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());

        MainActivity main = MainScreenTest.enterWithStore(start, "示例门店一");

        ChooseStoreTest.waitFor(() -> shows(main));
    }

    /** A cold start: no activity of an earlier test is alive (the app's stack outlives each test's application). */
    private static void noActivityAlive() throws ReflectiveOperationException {
        Field activities = ActivityStackManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((List<?>) activities.get(ActivityStackManager.INSTANCE)).clear();
    }
}
