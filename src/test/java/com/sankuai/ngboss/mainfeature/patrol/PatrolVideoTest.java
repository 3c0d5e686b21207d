/*
 * Hosts a patrol React Native page and drives its native camera views directly through the
 * UIManager module. Views are created by tag with props, commands are dispatched by name, and the
 * page's emitted events are scanned by name to check what the views reported. The live-view test
 * covers start and snapshot. The playback tests reach the TimeLine inside VideoViewLayout's
 * portrait binding and feed it synthetic touches; they step flings frame by frame under a paused
 * Choreographer, render a day's recording ranges to a bitmap, and tap through the
 * snapshot-to-issue flow. Each test uses its own view tag.
 */
package com.sankuai.ngboss.mainfeature.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.mainfeature.patrol.utils.PatrolDateUtils;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

/**
 * A video patrol page makes its camera views through React Native's UI manager, sets them up and
 * sends them commands; the views answer with events to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolVideoTest {

    /**
     * Both are set in setup: lastEvent reads this context's emitted events, and the tests create
     * and resolve views through uiManager.
     */
    private ReactContext reactContext;
    private UIManagerModule uiManager;

    @Before
    public void aPatrolPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MrnBundleContainerActivity.class)
                .setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=patrol&mrn_component=video"));
        MrnBundleContainerActivity page = Robolectric.buildActivity(MrnBundleContainerActivity.class, intent).setup().get();
        reactContext = page.getReactInstanceManager().getCurrentReactContext();
        CatalystInstance host = reactContext.getCatalystInstance();
        // Looked up by its module name on the Catalyst instance and cast to the concrete module,
        // which exposes createView and resolveView.
        uiManager = (UIManagerModule) host.getNativeModule("UIManager");
    }

    /**
     * Keeps the last event with that name, so a later emission wins. An event sent with no payload
     * reads as an empty map; one never sent reads as null, which the callers treat as not yet
     * sent.
     */
    private WritableMap lastEvent(String name) {
        WritableMap found = null;
        for (Object[] event : reactContext.getEmittedEvents()) {
            if (name.equals(event[0])) {
                found = event[1] == null ? new JavaOnlyMap() : (WritableMap) event[1];
            }
        }
        return found;
    }

    @Test
    public void theLiveViewPlaysTheCameraAndSavesASnapshotToThePictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        JavaOnlyMap props = new JavaOnlyMap();
        props.putString("videoUrl", "rtmp://camera.test/live/1");
        // Tag 11 under root 1; the view class is chosen by its registered name.
        uiManager.createView(11, "RMSVideoView", 1, props);
        uiManager.dispatchViewManagerCommand(11, "start", null);
        // Idling runs the work the start command posted, so the prepared and progress events have
        // been emitted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(lastEvent("onVideoPrepared"));
        assertNotNull(lastEvent("onVideoProgress"));

        uiManager.dispatchViewManagerCommand(11, "getSnapshot", null);

        // Read straight after the command without idling, so the snapshot event is expected to be
        // emitted during the dispatch itself.
        String snapshot = lastEvent("onSnapshotCaptured").getString("snapshotUrl");
        // snapshotUrl is a file URI, and the file at its path must not be empty.
        assertTrue(new File(Uri.parse(snapshot).getPath()).length() > 0);
    }

    @Test
    public void draggingThePlaybackTimelineTellsThePageTheChosenTime() throws Exception {
        JavaOnlyMap props = new JavaOnlyMap();
        props.putString("videoUrl", "http://camera.test/playback/1");
        props.putInt("deviceStatus", DeviceStatus.ONLINE.getValue());
        uiManager.createView(12, "VideoViewLayout", 1, props);
        shadowOf(Looper.getMainLooper()).idle();
        // resolveView returns the native instance behind tag 12 once the queued creation has run.
        VideoViewLayout video = (VideoViewLayout) uiManager.resolveView(12);
        TimeLine timeLine = video.getBindingPortrait().timeLine;

        long now = SystemClock.uptimeMillis();
        // A 300 px drag to the left spread over four seconds, so the finger moves slowly.
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_MOVE, 300, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 4000, MotionEvent.ACTION_UP, 300, 10, 0));

        int seconds = lastEvent("onTimeChange").getInt("seconds");
        assertTrue(seconds > 0);
        // The shown time must match the reported seconds, formatted from milliseconds; for
        // example, 600 s is passed as 600000 ms.
        assertEquals(PatrolDateUtils.Companion.formatTimeHms(seconds * 1000L), video.getBindingPortrait().realTime.getText().toString());
    }

    @Test
    public void aFlungPlaybackTimelineTellsThePageTheTimeItComesToRestAt() throws Exception {
        JavaOnlyMap props = new JavaOnlyMap();
        props.putString("videoUrl", "http://camera.test/playback/3");
        uiManager.createView(14, "VideoViewLayout", 1, props);
        shadowOf(Looper.getMainLooper()).idle();
        TimeLine timeLine = ((VideoViewLayout) uiManager.resolveView(14)).getBindingPortrait().timeLine;
        // Frames come every 16 ms, as on a phone, and only for views that asked to be drawn again.
        ShadowChoreographer.setPaused(true);

        long now = SystemClock.uptimeMillis();
        // Fifteen pixels every 10 ms (600, 585, 570), a quick flick to the left that is lifted at
        // 570, so the timeline runs on after the touch ends.
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 585, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 570, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 570, 10, 0));
        View screen = (View) timeLine.getParent();
        // A bitmap the size of the timeline's parent, so each frame's draw runs as it would on
        // screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Up to 100 frames (1.6 s); the loop stops at the first frame after which the timeline no
        // longer asks to be redrawn.
        for (int frame = 0; frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (!timeLine.isDirty()) {
                break;
            }
            screen.draw(canvas);
        }

        // Six hours span the 1080 px screen: 20 s a pixel.
        assertEquals(timeLine.getScrollX() * 20, lastEvent("onTimeChange").getInt("seconds"));
    }

    @Test
    public void aTouchStopsAFlingOfThePlaybackTimelineWhereItIs() throws Exception {
        JavaOnlyMap props = new JavaOnlyMap();
        props.putString("videoUrl", "http://camera.test/playback/4");
        uiManager.createView(15, "VideoViewLayout", 1, props);
        shadowOf(Looper.getMainLooper()).idle();
        TimeLine timeLine = ((VideoViewLayout) uiManager.resolveView(15)).getBindingPortrait().timeLine;
        ShadowChoreographer.setPaused(true);

        long now = SystemClock.uptimeMillis();
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 585, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 570, 10, 0));
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 570, 10, 0));
        View screen = (View) timeLine.getParent();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // One frame is run and drawn so the fling is under way before the second touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        screen.draw(canvas);
        // The finger comes down again while the timeline still runs on, and stays still.
        timeLine.dispatchTouchEvent(MotionEvent.obtain(now + 50, now + 50, MotionEvent.ACTION_DOWN, 570, 10, 0));
        // This is the offset at the moment of the new down; ten more frames (160 ms) must leave it
        // unchanged.
        int held = timeLine.getScrollX();
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }

        assertEquals(held, timeLine.getScrollX());
    }

    /**
     * Native graphics mode makes the bitmap hold the pixels actually drawn, which the colour
     * comparison needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRecordingThatEndsAtMidnightIsDrawnAsFootage() throws Exception {
        // 10:00 to 11:00 and 22:00 to 24:00 on the page's day, sent as UTC instants, 8 hours behind.
        JavaOnlyArray ranges = new JavaOnlyArray();
        // Each pair is start and end in milliseconds since the epoch. For example, 7,200,000 ms is
        // 02:00 UTC, which is 10:00 eight hours ahead. 57,600,000 ms is 16:00 UTC, which is
        // midnight eight hours ahead, so the second range ends exactly at the day's end.
        for (double[] range : new double[][] {{7_200_000, 10_800_000}, {50_400_000, 57_600_000}}) {
            JavaOnlyMap times = new JavaOnlyMap();
            times.putDouble("startTime", range[0]);
            times.putDouble("endTime", range[1]);
            ranges.pushMap(times);
        }
        JavaOnlyMap props = new JavaOnlyMap();
        props.putString("videoUrl", "http://camera.test/playback/5");
        props.putArray("validTimeRanges", ranges);
        uiManager.createView(16, "VideoViewLayout", 1, props);
        shadowOf(Looper.getMainLooper()).idle();
        TimeLine timeLine = ((VideoViewLayout) uiManager.resolveView(16)).getBindingPortrait().timeLine;
        // Five view widths wide so the whole day fits: 24 h at 180 px an hour is 4320 px, which
        // lies past the 540 px offset and within 5400 px.
        Bitmap day = Bitmap.createBitmap(5 * timeLine.getWidth(), timeLine.getHeight(), Bitmap.Config.ARGB_8888);
        timeLine.draw(new Canvas(day));

        // Six hours span the 1080 px screen and 00:00 sits 540 px in: pixels between two ticks at
        // 10:30 and at 23:30.
        assertEquals(day.getPixel(540 + 1890 + 9, 1), day.getPixel(540 + 4230 + 9, 1));
    }

    @Test
    public void aSnapshotOfThePlaybackRaisesAPatrolIssueWithTheUploadedImage() throws Exception {
        JavaOnlyMap props = new JavaOnlyMap();
        props.putString("videoUrl", "http://camera.test/playback/2");
        uiManager.createView(13, "VideoViewLayout", 1, props);
        shadowOf(Looper.getMainLooper()).idle();
        VideoViewLayout video = (VideoViewLayout) uiManager.resolveView(13);

        // Cutting shows the snapshot panel; creating from it uploads the image, and the panel must
        // then be hidden.
        tap(video.getBindingPortrait().cutButton);
        assertEquals(View.VISIBLE, video.getBindingPortrait().snapshotLayout.getVisibility());
        tap(video.getBindingPortrait().createButton);

        // The upload finishes later, so the test polls for the createQuestion event instead of
        // idling once.
        ChooseStoreTest.waitFor(() -> lastEvent("createQuestion") != null);
        // The issue carries the uploaded image's server address under /images/.
        assertTrue(lastEvent("createQuestion").getString("imageUrl").startsWith(StandInServer.shared().url() + "/images/"));
        assertEquals(View.GONE, video.getBindingPortrait().snapshotLayout.getVisibility());
    }
}
