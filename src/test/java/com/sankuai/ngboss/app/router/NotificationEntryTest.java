package com.sankuai.ngboss.app.router;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * A tapped notification enters through the link entry, which counts the tap under the ids that
 * the notification carries before it routes.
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
}
