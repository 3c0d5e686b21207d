package com.sankuai.ngboss.app.router;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.setting.vm.comment.CommentSettingPage;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A tapped notification enters through the link entry, which counts the tap under the ids that
 * the notification carries before it routes; with the main screen running, a link opens its page
 * at once.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEntryTest {

    @Test
    public void aTappedNotificationIsCountedUnderItsOwnIds() {
        RuntimeEnv.ins().logout();
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("erpbosspro-lightboat://erp.vendor.example/commentSetting"))
                .setClass(RuntimeEnvironment.getApplication(), UriProxyActivity.class)
                .putExtra("notification_mc", true)
                .putExtra("cid", "c_push_tap")
                .putExtra("bid", "b_push_tag")
                .putExtra("params", "{\"businessType\":3}");

        Robolectric.buildActivity(UriProxyActivity.class, tap).setup();

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("c_push_tap")
                && log.msg.contains("b_push_tag") && log.msg.contains("businessType")));
    }

    @Test
    public void aLinkWhileTheMainScreenRunsOpensItsPageAtOnce() throws Exception {
        StandInServer.shared().state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        // The passport SDK that keeps the session's token is installed once the terms are agreed to.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        AccountDataStore.setAccessToken(ChooseStoreTest.signIn());
        try {
            MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店一");
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("erpbosspro-lightboat://erp.vendor.example/commentSetting"))
                    .setClass(RuntimeEnvironment.getApplication(), UriProxyActivity.class);

            UriProxyActivity entry = Robolectric.buildActivity(UriProxyActivity.class, link).setup().get();

            ChooseStoreTest.waitFor(() -> entry.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof CommentSettingPage));
        } finally {
            AccountDataStore.setAccessToken("");
        }
    }
}
