package com.sankuai.ngboss.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ng.tts.VoicePlayService;
import com.sankuai.ng.tts.config.Voice;
import com.sankuai.ngboss.lightboat.R;
import com.sankuai.ngboss.push.PushManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * A message that the push service delivers reaches the app's handler of its business type, which
 * shows a notification and speaks what the message says.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceBroadcastTest {

    @Before
    public void pushRegistered() {
        PushManager2.INSTANCE.init();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static List<String> spoken() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Voice voice = service.getParcelableExtra(VoicePlayService.VOICE);
        return Arrays.asList(voice.getVoiceArray());
    }

    @Test
    public void aPaidOrderIsShownAndItsPayTypeAndAmountSpoken() {
        String body = "{\"title\":\"收款到账\",\"content\":\"APP买单 36元\",\"url\":\"erpbosspro-lightboat://erp.vendor.example/order\","
                + "\"tradeNo\":\"T-36\",\"timeStamp\":" + System.currentTimeMillis() + ",\"payType\":60,\"totalFee\":36}";

        PushEnvironment.getInstance().dispatch("1501", null, null, null, body, "ack-36");

        assertEquals("收款到账", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Arrays.asList("示例平台APP买单", "", "3", "6"), spoken());
    }

    @Test
    public void anAcceptedOrderIsShownAndAnnounced() {
        String body = "{\"acceptOrderTimeStamp\":\"" + System.currentTimeMillis() + "\",\"acceptOrderResult\":\"true\"}";

        PushEnvironment.getInstance().dispatch("2301", "接单成功", "订单 1024 已接单", "erpbosspro-lightboat://erp.vendor.example/order", body, "msg-1024");

        assertEquals("接单成功", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.voice_accept_order_suc)), spoken());
    }
}
