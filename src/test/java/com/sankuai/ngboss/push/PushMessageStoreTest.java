/*
 * Checks that the push SDK handles a repeated delivery only once. The same message id is
 * dispatched twice, through the message store that the app's push setup registers. The test
 * expects one notification to be posted and the store's status for that id to be 2.
 */
package com.sankuai.ngboss.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ng.common.push.db.MessageStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageStoreTest {

  @Test
  public void aMessageDeliveredTwiceIsHandledOnceAndKeptAcked() {
    // Registering push hands the app's push config, with its message store, to the push SDK.
    PushManager2.INSTANCE.init();
    // The test reads the store from the SDK's config after init, so the status checked below is
    // the one the SDK itself kept.
    MessageStore store = PushEnvironment.getInstance().getConfig().getMessageStore();
    String body = "{\"title\":\"收款到账\",\"content\":\"APP买单 8元\",\"url\":\"erpbosspro-lightboat://erp.vendor.example/order\","
        + "\"tradeNo\":\"T-8\",\"timeStamp\":" + System.currentTimeMillis() + ",\"payType\":60,\"totalFee\":8}";

    // Both dispatches carry the same id, "once-8", and the same body, so the second one is the
    // repeat the store must recognise.
    PushEnvironment.getInstance().dispatch("1501", null, null, null, body, "once-8");
    PushEnvironment.getInstance().dispatch("1501", null, null, null, body, "once-8");

    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // One notification rather than two shows that the repeat was not handled again.
    assertEquals(1, shadowOf(manager).getAllNotifications().size());
    assertEquals(2, store.getStatus("once-8"));
  }
}
