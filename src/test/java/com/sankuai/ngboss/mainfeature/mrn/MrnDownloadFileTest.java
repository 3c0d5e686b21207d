/*
 * Drives a React Native container page through one download call on the bridge and checks both
 * halves of it. The first half is the request the system download manager receives: its source
 * address, and a destination under Pictures with the colon in the asked-for name turned into an
 * underscore. The second half is the single reply the page gets once a completion broadcast for
 * that download id arrives. The reply list must still be empty after the request is queued, so the
 * answer is tied to completion, not to enqueueing.
 */
package com.sankuai.ngboss.mainfeature.mrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A React Native page downloads a file through the bridge (KMPBridge's paas.downloadFile): the
 * system's download manager is asked for it under a name a file can have, and once the system says
 * it is done, its path comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MrnDownloadFileTest {

    @Test
    public void aDownloadedFilesPathComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Written before onCreate so the application's start-up already reads the protocol as
        // agreed.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, MrnBundleContainerActivity.class)
                .setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-shop&mrn_component=photos"));
        MrnBundleContainerActivity page = Robolectric.buildActivity(MrnBundleContainerActivity.class, intent).setup().get();
        List<Object> replies = new ArrayList<>();
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("url", StandInServer.shared().url() + "/images/poster.png");
        params.putString("fileName", "店铺:海报.png");
        params.putString("fileType", "image");

        // The callback keeps only its first argument; the last assertion expects exactly one, a
        // JSON string carrying data.filePath.
        page.getReactInstanceManager().getCurrentReactContext().getCatalystInstance()
                .invoke("KMPBridge", "call", "paas.downloadFile", params, (Callback) args -> replies.add(args[0]));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The bridge call may enqueue later, so the test polls until the shadow download manager
        // records exactly one request before querying it.
        ChooseStoreTest.waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        Cursor asked = downloads.query(new DownloadManager.Query());
        asked.moveToFirst();
        // This id links the queued request to the completion broadcast sent below.
        long id = asked.getLong(asked.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(StandInServer.shared().url() + "/images/poster.png", shadowOf(request).getUri().toString());
        String path = shadowOf(request).getDestination().getPath();
        // With fileType image the file is expected under Pictures, and the name's colon comes back
        // as an underscore.
        assertTrue(path, path.endsWith("/Pictures/店铺_海报.png"));
        assertTrue(replies.isEmpty());

        // Marked successful before the broadcast, so a status lookup on that id finds the download
        // done.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling the main looper delivers the broadcast; only then does the bridge answer the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("{\"data\":{\"filePath\":\"" + path + "\"}}"), replies);
    }
}
