/*
 * Checks that server replies carrying nothing still reach the app as successes. Each test starts
 * from the shared StandInServer with its state reset. The version-config test seeds one store's
 * replacement list, then loads the config of a store without an entry and of the seeded store
 * through MainRepository, waiting on the main looper for the callback. The sign-in test stores
 * consent and re-runs the application's start so the sign-in SDK is set up, then sends the
 * forgotten-password SMS and verifies it with the code the server recorded.
 */
package com.sankuai.ng.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.manage.network.AccountApi;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.model.MainRepository;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replies that carry nothing: an empty list or map in the server's answer, and a sign-in call
 * whose answer has no data (EPassportApiResponse<Void>), reach the app as successes.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRepliesTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // The server instance is shared and outlives each test, so its state is reset to start
        // from known replies.
        server.state.reset();
    }

    @Test
    public void aStoreWithNoVersionConfigGetsAnEmptyOneAndAnotherItsOwn() throws Exception {
        Map<String, Object> upgrade = new LinkedHashMap<>();
        upgrade.put("code", 7);
        upgrade.put("url", "erpbosspro-lightboat://www.vendor.example/webview?url=https://files.example/pos");
        // Only store "2" gets a replacement entry, keyed by the store id as a string; store 1 is
        // left without one.
        server.state.replacements.put("2", new ArrayList<>(List.of(upgrade)));

        VersionDataConfigTO none = versionConfigOf(1L);
        // Store 1 has no entry, yet its lists come back empty rather than null, since isEmpty on
        // null would throw.
        assertTrue(none.getReplacementConfig().isEmpty());
        assertTrue(none.getPoiId2PosVersion().isEmpty());
        VersionDataConfigTO own = versionConfigOf(2L);
        // The 7 here is the code put into the seeded map above.
        assertEquals(7, own.getReplacementConfig().get(0).getCode());
    }

    @Test
    public void theForgottenPasswordSmsIsSentAndItsCodeAccepted() {
        // The sign-in SDK is set up once the terms are agreed to.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        // The start runs again so it sees the consent flag just stored.
        RuntimeEnvironment.getApplication().onCreate();
        Map<String, String> params = new HashMap<>();
        params.put("login", "boss01");
        // toBlocking().first() waits for the first reply; an error reply throws and fails the
        // test.
        EPassportApiResponse<Void> sent = AccountApi.getService().findPasswordSendSms(params).toBlocking().first();
        assertTrue(sent.isSuccess());

        // The code is the one the server's sign-in endpoints recorded for that phone number when
        // the SMS was sent.
        params.put("smsCode", com.meituan.epassport.standin.EpassportEndpoints.of(server).smsCodeFor("13800000001"));
        assertTrue(AccountApi.getService().findPasswordVerifySms(params).toBlocking().first().isSuccess());
    }

    /**
     * Turns the callback load into a plain return: onFailure fails the test, and onSuccess
     * collects the config.
     */
    private static VersionDataConfigTO versionConfigOf(long poiId) throws InterruptedException {
        List<VersionDataConfigTO> loaded = new ArrayList<>();
        new MainRepository().loadVersionConfig(poiId, new ResponseCallback<VersionDataConfigTO>(new BaseViewModel()) {
            @Override
            public void onSuccess(VersionDataConfigTO config) {
                loaded.add(config);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(code + " " + message);
            }
        });
        // The deadline is 20 seconds of real time.
        long end = System.currentTimeMillis() + 20_000;
        while (loaded.isEmpty()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            // Idling the main looper lets the callback posted to it run, and the sleep leaves the
            // network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return loaded.get(0);
    }
}
