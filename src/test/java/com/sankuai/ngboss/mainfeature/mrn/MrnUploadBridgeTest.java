package com.sankuai.ngboss.mainfeature.mrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.sankuai.ng.common.upload.video.TakeVideoActivity;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A React Native page, opened by the /mrn route in the session's store, names its bundle and calls
 * the upload bridge (KMPBridge, set up by UploadBridgeInit) by name: the image it picks, or the
 * video it records, reaches the server and its address comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MrnUploadBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each bridge callback appends its first argument here; the tests wait until the list is
     * non-empty and read element 0.
     */
    private final List<ReadableMap> replies = new ArrayList<>();
    private MrnBundleContainerActivity page;

    /** Signs in, picks a store on the main screen, and opens the page by its route from there. */
    @Before
    public void aSignedInMrnPage() throws Exception {
        // Cleared first so each test starts from an empty server and no session before signIn
        // runs.
        StandInServer.shared().state.reset();
        RuntimeEnv.ins().logout();
        // Both preferences are set before onCreate so the application's start-up reads them.
        SpHelper.getInstance().remove("sp_org_type");
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        app.onCreate();
        ChooseStoreTest.signIn();
        // The store is picked by its shown name; the route test later expects that store's
        // merchant number 20001 in the page's userInfo extra.
        MainActivity main = MainScreenTest.enterWithStore(new Intent(app, MainActivity.class), "示例门店一");
        RouterNavigator.navigate(main, "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-shop&mrn_component=photos");
        page = (MrnBundleContainerActivity) Routes.started(main);
        // The starts that led here (the store picker, this page) are none of the page's own.
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            continue;
        }
    }

    @Test
    public void theRouteOpensTheBundleWithTheSessionsStore() throws Exception {
        // The bundle name is built from the route's mrn_biz and mrn_entry: rms and boss-shop give
        // rn_rms_boss-shop, while mrn_component appears only in the shown text.
        assertEquals("rn_rms_boss-shop", page.getJSBundleName());
        assertTrue(Screen.text(page.getWindow().getDecorView(), "MRN rms/boss-shop/photos").isShown());
        // userInfo travels URL-encoded in the intent, so it is decoded before the JSON text is
        // searched.
        String userInfo = URLDecoder.decode(page.getIntent().getStringExtra("userInfo"), "UTF-8");
        assertTrue(userInfo, userInfo.contains("\"merchantNo\":\"20001\""));
    }

    /**
     * Every call sends the same sceneToken and funnels the reply into replies; the method string,
     * such as upload.chooseImage, selects the bridge operation.
     */
    private void call(String method) throws Exception {
        CatalystInstance host = page.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("sceneToken", "upload_scene");
        host.invoke("KMPBridge", "call", method, params, (Callback) args -> replies.add((ReadableMap) args[0]));
    }

    @Test
    public void aPickedImageIsUploadedAndItsAddressComesBack() throws Exception {
        File picture = new File(app.getCacheDir(), "shop.jpg");
        // Four bytes are enough, since only the returned address is checked, not the uploaded
        // content.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});

        call("upload.chooseImage");
        // The picker is started after the bridge call returns, so the test polls for the queued
        // start before taking it.
        ChooseStoreTest.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Answering RESULT_OK with the file's URI plays the user choosing it; the upload then runs
        // and its reply arrives later, hence the wait.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ChooseStoreTest.waitFor(() -> !replies.isEmpty());

        assertTrue(replies.get(0).toString(), replies.get(0).getBoolean("success"));
        assertTrue(replies.get(0).getString("url").startsWith(StandInServer.shared().url() + "/images/"));
    }

    /** Camera allowed, and a camera that the recorder can start. */
    private TakeVideoActivity recorder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for the video-capture intent so the package manager can resolve
        // one when the recorder asks for a camera.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        call("upload.recordVideo");
        // The bridge starts the recorder with a plain start, not for a result, so its intent is
        // taken from that queue and built into a real activity here.
        return Robolectric.buildActivity(TakeVideoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aRecordedVideoIsPutAtTheSignedAddress() throws Exception {
        File recorded = new File(app.getCacheDir(), "shop.mp4");
        // 2048 zero bytes give the recorded file a nonzero size.
        Files.write(recorded.toPath(), new byte[2048]);

        TakeVideoActivity recorder = recorder();
        // The recorder's own capture request is answered with the file, as the camera app would.
        Intent capture = shadowOf(recorder).getNextStartedActivityForResult().intent;
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        ChooseStoreTest.waitFor(() -> !replies.isEmpty());

        assertTrue(replies.get(0).toString(), replies.get(0).getBoolean("success"));
        // The video address must be the server's /videos/ path joined with the objectName reported
        // in the same reply.
        assertEquals(StandInServer.shared().url() + "/videos/" + replies.get(0).getString("objectName"), replies.get(0).getString("videoUrl"));
    }

    @Test
    public void aCameraBackedOutOfAnswersThePageAndEndsTheTip() throws Exception {
        TakeVideoActivity recorder = recorder();
        // A cancel with no data intent, as when the user backs out of the camera.
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ChooseStoreTest.waitFor(() -> !replies.isEmpty());

        // A cancel must still answer the page, with success false, and leave the latest dialog
        // closed.
        assertFalse(replies.get(0).toString(), replies.get(0).getBoolean("success"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
