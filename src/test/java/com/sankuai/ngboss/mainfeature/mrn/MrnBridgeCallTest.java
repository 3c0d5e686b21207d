/*
 * Opens an MRN container page for a signed-in account and calls further app modules by name
 * through the page's CatalystInstance: the account bridge for sub-accounts and manager sign-up,
 * the view-layout bridge for a popover, and the smart-support bridge for a full-screen table. The
 * bridge answers asynchronously, so replies are collected into lists and polled with
 * ChooseStoreTest.waitFor; call wraps that pattern and returns the first reply. popover passes a
 * hand-made Promise whose resolve and reject each add one entry to a list, so the test can tell
 * how it was settled. The @After method reinstalls the passport endpoints on the shared server.
 */
package com.sankuai.ngboss.mainfeature.mrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.mainfeature.smart.view.SmartTableActivity;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A React Native page calls the app's native modules by name: the page's React context holds the
 * modules the app registered, and the host's call runs through them back to the page's callback;
 * a popover the page shows hands back the item the user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class MrnBridgeCallTest {

    /**
     * The activity under test; host() reaches its React context for every call.
     */
    private MrnBundleContainerActivity page;

    @Before
    public void aSignedInMrnPage() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        // Logs in on the shared server and takes the token from the nested accessToken map in the
        // reply; the same token goes to both AccountDataStore and RuntimeEnv.
        Map<String, String> login = new HashMap<>();
        login.put("login", "boss01");
        login.put("password", "Boss@2024");
        Map<?, ?> model = (Map<?, ?>) EpassportEndpoints.of(StandInServer.shared()).call("accountLogin", login);
        String token = (String) ((Map<?, ?>) model.get("accessToken")).get("accessToken");
        AccountDataStore.setAccessToken(token);
        RuntimeEnv.ins().setLoginToken(token);
        RuntimeEnv.ins().setMerchantNo("M1");
        // Deep link for the staff bundle that this page loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MrnBundleContainerActivity.class)
                .setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-staff&mrn_component=staff"));
        page = Robolectric.buildActivity(MrnBundleContainerActivity.class, intent).setup().get();
    }

    /** The sub-accounts made here are not left to the tests that follow. */
    @After
    public void freshPassportState() throws Exception {
        EpassportEndpoints.install(StandInServer.shared());
    }

    /**
     * Reads the context on each call; if the React instance had no current context this chain
     * would throw a NullPointerException.
     */
    private CatalystInstance host() {
        return page.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
    }

    @Test
    public void thePageCreatesASubAccountAndIsToldItsId() throws Exception {
        List<Object> replies = new ArrayList<>();
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("userName", "staff_a01");

        // The reply arrives as the callback's first argument; the list fills only once the bridge
        // answers.
        host().invoke("MEPMRNAccountBridge", "createSubAccountStd", 0.0, params, (com.facebook.react.bridge.Callback) args -> replies.add(args[0]));
        ChooseStoreTest.waitFor(() -> !replies.isEmpty());

        ReadableMap reply = (ReadableMap) replies.get(0);
        assertTrue(reply.toString(), reply.getBoolean("success"));
        // Looks the returned id up on the server to show the account exists with the requested
        // user name, which is index 0 of loginAndMobileOf.
        assertEquals("staff_a01", EpassportEndpoints.of(StandInServer.shared()).loginAndMobileOf(reply.getInt("id"))[0]);
    }

    /** Calls the account bridge's method by name and gives the page's reply. */
    private ReadableMap call(String method, JavaOnlyMap params) throws Exception {
        List<Object> replies = new ArrayList<>();
        host().invoke("MEPMRNAccountBridge", method, 0.0, params, (com.facebook.react.bridge.Callback) args -> replies.add(args[0]));
        ChooseStoreTest.waitFor(() -> !replies.isEmpty());
        return (ReadableMap) replies.get(0);
    }

    @Test
    public void thePageSignsUpAManagerByTheSmsCodeSent() throws Exception {
        JavaOnlyMap params = new JavaOnlyMap();
        // The 10-digit number must be refused with a non-empty message; the 11-digit number set
        // below is accepted.
        params.putString("interCode", "86");
        params.putString("phone", "1390000000");
        ReadableMap refused = call("sendManagerSmsCodeStd", params);
        assertTrue(refused.toString(), !refused.getBoolean("success") && !refused.getString("message").isEmpty());
        params.putString("phone", "13900000005");
        ReadableMap sent = call("sendManagerSmsCodeStd", params);
        // An accepted send must report success with sign false.
        assertTrue(sent.toString(), sent.getBoolean("success") && !sent.getBoolean("sign"));
        // Takes the code the server issued for this number, so the same params map carries
        // interCode, phone and smsCode into verification and then sign-up.
        params.putString("smsCode", EpassportEndpoints.of(StandInServer.shared()).smsCodeFor("13900000005"));
        assertTrue(call("verifyManagerSmsCodeStd", params).getBoolean("success"));
        params.putString("password", "Shop@2026");

        // Sign-up sends all four fields and must return a non-empty token; the login afterwards
        // uses the new number and password against the server.
        ReadableMap signedUp = call("signUpManagerStd", params);
        assertTrue(signedUp.toString(), signedUp.getBoolean("success") && !signedUp.getString("token").isEmpty());
        EpassportEndpoints.of(StandInServer.shared()).call("accountLogin", Map.of("login", "13900000005", "password", "Shop@2026"));
    }

    /** Shows the page's popover of two channels; what its promise is settled with goes to picked. */
    private android.app.Dialog popover(List<Object> picked) throws Exception {
        // Ids come from the array size at insertion and start at 1: the first title gets 1 and the
        // second gets 2.
        JavaOnlyArray items = new JavaOnlyArray();
        for (String title : new String[]{"堂食", "外卖"}) {
            JavaOnlyMap item = new JavaOnlyMap();
            item.putString("title", title);
            item.putInt("id", items.size() + 1);
            items.pushMap(item);
        }
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("nativeId", "channel");
        params.putArray("poverData", items);
        // resolve adds the picked item map and reject adds the message string or the Throwable, so
        // a test tells the outcome by the entry's type.
        host().invoke("MEPViewLayoutBridge", "showPopover", params, new Promise() {
            @Override
            public void resolve(Object value) {
                picked.add(value);
            }

            @Override
            public void reject(String code, String message) {
                picked.add(message);
            }

            @Override
            public void reject(String code, Throwable throwable) {
                picked.add(throwable);
            }
        });
        // Idles the main looper so the dialog is created and shown before the latest one is
        // returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void thePopoverHandsBackTheItemTapped() throws Exception {
        List<Object> picked = new ArrayList<>();
        View popover = popover(picked).getWindow().getDecorView();
        Screen.tap(popover, "外卖");

        // Tapping the second title settles the promise once with that item's map, title and id 2,
        // and closes the popover.
        assertEquals(1, picked.size());
        ReadableMap reply = (ReadableMap) picked.get(0);
        assertEquals("外卖", reply.getString("title"));
        assertEquals(2, reply.getInt("id"));
        assertTrue(!popover.isShown());
    }

    @Test
    public void aPopoverLeftWithoutAPickRejects() throws Exception {
        List<Object> picked = new ArrayList<>();
        // Backing out settles the promise once; a String entry shows it went through reject with a
        // code and message.
        popover(picked).onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertTrue(picked.get(0) instanceof String);
    }

    @Test
    public void thePageOpensItsBusinessTableFullScreen() throws Exception {
        // The JSON string must arrive unchanged as the tableData extra of the started
        // SmartTableActivity; idling first lets the start happen.
        host().invoke("MEPMRNSmartSupportBridge", "showFullScreenBusinessTableStd", 1.0, "{\"rows\":[]}");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent table = shadowOf(page).getNextStartedActivity();
        assertEquals(SmartTableActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("{\"rows\":[]}", table.getStringExtra("tableData"));
    }
}
