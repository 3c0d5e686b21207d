/*
 * Dispatches push messages of business types 1501, 2301, 2302 and 3001 through the push
 * environment, with the push manager initialized before each test. The app's response is then read
 * back through Robolectric shadows: the notifications posted to the notification manager, the
 * Voice extra on the next started voice-service intent, and, in one case, the asset files that the
 * service's media player opens. Media shadow state is reset after each test, so the data sources
 * and media-info provider that one test installs do not carry over into the next.
 */
package com.sankuai.ngboss.app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ng.tts.VoicePlayService;
import com.sankuai.ng.tts.config.Voice;
import com.sankuai.ngboss.lightboat.R;
import com.sankuai.ngboss.push.PushManager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

    @After
    public void mediaForgotten() {
        // Clears the file-descriptor transform and the media-info provider that played() installs.
        DataSource.reset();
        ShadowMediaPlayer.resetStaticState();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far in this test; each test reads index 0 as the
        // one its dispatch posted.
        return shadowOf(manager).getAllNotifications();
    }

    private static List<String> spoken() {
        // getNextStartedService consumes the intent, so one call to spoken() reads one started
        // service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Voice voice = service.getParcelableExtra(VoicePlayService.VOICE);
        return Arrays.asList(voice.getVoiceArray());
    }

    @Test
    public void aPaidOrderIsShownAndItsPayTypeAndAmountSpoken() {
        // Payment push: payType 60 and totalFee 36 are the fields that the assertions below expect
        // to hear spoken.
        String body = "{\"title\":\"收款到账\",\"content\":\"APP买单 36元\",\"url\":\"erpbosspro-lightboat://erp.vendor.example/order\","
                + "\"tradeNo\":\"T-36\",\"timeStamp\":" + System.currentTimeMillis() + ",\"payType\":60,\"totalFee\":36}";

        PushEnvironment.getInstance().dispatch("1501", null, null, null, body, "ack-36");

        assertEquals("收款到账", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        // The amount 36 is spoken digit by digit as "3" and "6", after the pay-type phrase and an
        // empty segment.
        assertEquals(Arrays.asList("示例平台APP买单", "", "3", "6"), spoken());
    }

    @Test
    public void anAcceptedOrderIsShownAndAnnouncedWithItsWordsVoiceFile() throws Exception {
        // acceptOrderResult "true" is the success case, announced with the voice_accept_order_suc
        // string.
        String body = "{\"acceptOrderTimeStamp\":\"" + System.currentTimeMillis() + "\",\"acceptOrderResult\":\"true\"}";

        PushEnvironment.getInstance().dispatch("2301", "接单成功", "订单 1024 已接单", "erpbosspro-lightboat://erp.vendor.example/order", body, "msg-1024");

        assertEquals("接单成功", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Compares against the resource string rather than a literal, so the check follows the
        // app's string table.
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.voice_accept_order_suc)),
                Arrays.asList(((Voice) service.getParcelableExtra(VoicePlayService.VOICE)).getVoiceArray()));
        // voice_mapping.json maps the word to its file in assets/voice, which the service plays.
        List<DataSource> played = played(service);
        // asset() runs after played() has installed the descriptor transform, so the expected
        // source maps to the same asset@offset key as the source the player opened.
        assertEquals(Arrays.asList(asset("voice/accept_order_suc.wav")), played);
    }

    @Test
    public void anAbnormalOrderIsShownAndAnnounced() {
        // The body is an empty JSON object, so the abnormal-order announcement depends on nothing
        // in the body.
        PushEnvironment.getInstance().dispatch("2302", "异常订单", "订单 2048 出餐超时", "erpbosspro-lightboat://erp.vendor.example/order", "{}", "msg-2048");

        assertEquals("异常订单", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.voice_abnormal_order)), spoken());
    }

    @Test
    public void anotherMessageIsShownAndOpensItsLink() {
        PushEnvironment.getInstance().dispatch("3001", "新消息", "有一条经营提醒", "erpbosspro-lightboat://erp.vendor.example/message", "{}", "msg-3001");

        Notification shown = notifications().get(0);
        assertEquals("新消息", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent carries the message link as its data, so a tap opens
        // that link.
        assertEquals("erpbosspro-lightboat://erp.vendor.example/message", shadowOf(shown.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void anotherMessageWithoutALinkIsStillShown() {
        // With a null link, the notification must still be posted.
        PushEnvironment.getInstance().dispatch("3001", "新消息", "有一条经营提醒", null, "{}", "msg-3002");

        assertEquals("新消息", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** The system starts the voice service with the intent; the files its player opens, in order. */
    private static List<DataSource> played(Intent service) {
        // Maps each asset file descriptor to a key built from its start offset, so two sources
        // opened on the same asset compare equal; this must be set before asset() builds the
        // expected value.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        List<DataSource> opened = new ArrayList<>();
        // Records every source the player is given and reports it as 100 ms long with no
        // preparation delay, so playback can run to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // Starts the service with the intent the app sent, as the system would.
        Robolectric.buildService(VoicePlayService.class, service).create().startCommand(0, 1);
        // Advances the main looper by one second, well past the 100 ms clip, so the player has
        // opened every file it plays.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return opened;
    }

    private static DataSource asset(String path) throws Exception {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(path)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }
}
