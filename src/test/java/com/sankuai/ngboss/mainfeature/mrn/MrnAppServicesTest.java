/*
 * Opens an MRN container activity for a signed-in merchant and calls the MEPNativeMrnBridge module
 * by name through the page's CatalystInstance, as the page's JavaScript would, then checks the
 * effect on app state, the shared server or the activities started. Every test reaches the module
 * through host(), which relies on the React context built during setup. The video tests drive the
 * recorder by hand: the bridge's activity start is only recorded, so the test builds
 * TakeVideoActivity from that intent and, where a camera app exists, answers its capture request.
 * Tests that depend on server data reset or fill the shared StandInServer state themselves before
 * calling in.
 */
package com.sankuai.ngboss.mainfeature.mrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.video.TakeVideoActivity;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportManager;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportPrefs;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.SupportEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A React Native page calls the app's services module (MEPNativeMrnBridge) by name: its storage,
 * the unread message count, logging out, recording a video that is uploaded to the server
 * (with no camera app the recorder closes and the page stops waiting), and the support entry with
 * its tip.
 */
@RunWith(RobolectricTestRunner.class)
public class MrnAppServicesTest {

    /**
     * The activity under test; every bridge call goes through its React context.
     */
    private MrnBundleContainerActivity page;

    @Before
    public void aSignedInMrnPage() throws Exception {
        // Set before onCreate, and the token and merchant number are stored before the page is
        // built, so the page starts with them in place.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        AccountDataStore.setAccessToken(ChooseStoreTest.signIn());
        RuntimeEnv.ins().setMerchantNo("M1");
        // Deep link naming the bundle the container loads through its mrn_biz, mrn_entry and
        // mrn_component query values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MrnBundleContainerActivity.class)
                .setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-message&mrn_component=home"));
        page = Robolectric.buildActivity(MrnBundleContainerActivity.class, intent).setup().get();
    }

    /**
     * Reads the context on each call; if the React instance had no current context this chain
     * would throw a NullPointerException.
     */
    private CatalystInstance host() {
        return page.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
    }

    @Test
    public void thePageStoresAValueAndRefreshesTheUnreadCount() throws Exception {
        // Writes a value under a key through one bridge method and reads it back through another,
        // so both methods must use the same store.
        host().invoke("MEPNativeMrnBridge", "setStorageSyncStd", "dish_mrn2native_control", "1");
        assertEquals("1", host().invoke("MEPNativeMrnBridge", "getPushStorageStd", 1.0, "dish_mrn2native_control"));

        // Reset first so the server holds only these three messages; the unread total asserted
        // below depends on exactly this data.
        ServerState state = StandInServer.shared().state;
        state.reset();
        state.messages.add(new ServerState.Message(1, 1));
        state.messages.add(new ServerState.Message(2, 1));
        state.messages.add(new ServerState.Message(1, 2));
        host().invoke("MEPNativeMrnBridge", "refreshUnReadMsgStd", 1.0);
        // ViewModelProviders.of(page) returns the instance scoped to this activity, so the test
        // reads the same MainViewModel the bridge refresh updates.
        MainViewModel viewModel = ViewModelProviders.of(page).get(MainViewModel.class);
        // The refresh finishes after the server replies, so the test waits for a value before
        // reading the total.
        ChooseStoreTest.waitFor(() -> viewModel.unReadMessage.getValue() != null);
        assertEquals(2, viewModel.unReadMessage.getValue().getTotal());
    }

    @Test
    public void thePageLogsOutAndTheAppStartsOver() throws Exception {
        // Logout clears the login token off the calling thread; once it is empty the page has
        // started MainActivity and is finishing, so the app starts over from its main screen.
        host().invoke("MEPNativeMrnBridge", "logOutStd", 1.0);
        ChooseStoreTest.waitFor(() -> RuntimeEnv.ins().getLoginToken().isEmpty());

        assertEquals("", RuntimeEnv.ins().getLoginToken());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageRecordsAVideoAndGetsItsUploadedAddresses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants camera and storage permission and registers a camera activity for
        // ACTION_VIDEO_CAPTURE, so the recorder finds a handler and asks it for a capture.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        // 4096 zero bytes written to the app cache directory serve as the recorded clip handed
        // back to the recorder.
        File recorded = new File(app.getCacheDir(), "clip.mp4");
        Files.write(recorded.toPath(), new byte[4096]);
        // Registers a 4x4 frame at time 0 for the clip path under getNgBossCache, so frame
        // extraction from that path yields a bitmap to upload as the cover image.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(RuntimeEnv.ins().getNgBossCache() + "/clip.mp4"), 0,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        List<ReadableMap> replies = new ArrayList<>();
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("sceneToken", "video_scene");

        // The callback keeps the first argument, the reply map; the bridge starts
        // TakeVideoActivity instead of recording directly.
        host().invoke("MEPNativeMrnBridge", "pickVideoAndUploadStdV2", 1.0, params, (Callback) args -> replies.add((ReadableMap) args[0]));
        ChooseStoreTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Robolectric only records activity starts, so the test builds the recorder from the
        // recorded intent, takes the capture intent it started for a result, and answers it with
        // RESULT_OK and the clip's file URI.
        TakeVideoActivity recorder = Robolectric.buildActivity(TakeVideoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(recorder).getNextStartedActivityForResult().intent;
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        ChooseStoreTest.waitFor(() -> !replies.isEmpty());

        String server = StandInServer.shared().url();
        // The video URL must be the server URL, then /videos/, then the reply's objectName; the
        // image URL is checked only by its prefix because its file name is not in the reply.
        assertEquals(server + "/videos/" + replies.get(0).getString("objectName"), replies.get(0).getString("videoUrl"));
        assertTrue(replies.get(0).getString("imageUrl").startsWith(server + "/images/"));
    }

    @Test
    public void withNoCameraAppTheRecorderClosesAndThePageStopsWaiting() throws Exception {
        // Permissions are granted but no app is registered for video capture; the callback does
        // nothing because no reply is awaited in this case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        host().invoke("MEPNativeMrnBridge", "pickVideoAndUploadStdV2", 1.0, new JavaOnlyMap(), (Callback) args -> { });
        ChooseStoreTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        TakeVideoActivity recorder = Robolectric.buildActivity(TakeVideoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // With no capture handler the recorder finishes as soon as it is set up.
        assertTrue(recorder.isFinishing());
        // The page shows a LoadingDialog while it waits; the test passes once the latest dialog is
        // that one and it is no longer showing.
        ChooseStoreTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The page shows the support entry for one page type, then for another whose tip reads the same. */
    @Test
    public void theSupportEntrysTipStaysWhenThePageTypeChangesToOneWithTheSameTip() throws Exception {
        // Reset clears support data left by other tests; then two page type codes map to two
        // sources, and each source has an entry tip with the same title.
        SupportEndpoints.Support support = SupportEndpoints.support(StandInServer.shared());
        support.reset();
        support.pages.put("230", "账本");
        support.pages.put("217", "营销");
        support.entryTips.add(Map.of("id", 1, "title", "有问题随时问我", "msg", "你好", "from", "账本"));
        support.entryTips.add(Map.of("id", 2, "title", "有问题随时问我", "msg", "你好", "from", "营销"));
        // Clears the cached support data and the guide flag so the entry is built from this server
        // data, not from values kept by an earlier test.
        SmartSupportManager.clearCachedData();
        SmartSupportPrefs.INSTANCE.clearGuideFlag();
        // Copies the current permissions, grants only 10227 for this test, and restores the copy
        // at the end so later tests see the earlier list.
        List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10227));
        JavaOnlyMap params = new JavaOnlyMap();
        params.putBoolean("show", true);
        params.putInt("typeCode", 230);

        // Shows the entry for type 230 and waits until its tip view exists and holds the expected
        // title, since the tip arrives from the server.
        host().invoke("MEPNativeMrnBridge", "serviceEntryStd", 1.0, params);
        View root = page.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> root.findViewById(R.id.ng_smart_support_question_text) != null
                && "有问题随时问我".contentEquals(((TextView) root.findViewById(R.id.ng_smart_support_question_text)).getText()));
        // Reuses the same params with only typeCode changed to 217, then lets two seconds of
        // main-looper time pass so delayed work runs before the check.
        params.putInt("typeCode", 217);
        host().invoke("MEPNativeMrnBridge", "serviceEntryStd", 1.0, params);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // After the switch the tip text is unchanged and its arrow layout is still on screen.
        assertEquals("有问题随时问我", ((TextView) root.findViewById(R.id.ng_smart_support_question_text)).getText().toString());
        assertTrue(root.findViewById(R.id.ng_smart_support_question_arrow_layout).isShown());
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }
}
