/*
 * Robolectric tests of the web container BizNativeWebActivity and the ways into it. Those ways are
 * the consent dialog's privacy link, the /webview route, an intent carrying the page in its data
 * URI, and a scan request broadcast by a page. Each test starts with no consent, no merchant
 * number and no session; one test signs in to check the session parameters added to the loaded
 * URL. webViewOf, also used by WebPageJsTest, finds the page's WebView, whose last loaded URL the
 * tests parse. The tap filter's static timestamp is reset after each test.
 */
package com.sankuai.ngboss.mainfeature.knb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ngboss.app.AppResources;
import com.sankuai.ngboss.app.SplashActivity;
import com.sankuai.ngboss.app.safety.PrivacyPolicySpan;
import com.sankuai.ngboss.app.safety.ProtocolDialog;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * H5 pages inside the app: a link or the /webview route opens the web container with the app's
 * common parameters, a page that needs a session closes without one, a page's scan request
 * comes back to it, and the page's receivers take the app's own broadcasts only.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Without a session, pages not marked noauth close, as one test below checks.
     */
    @Before
    public void nobodySignedIn() {
        SpHelper.getInstance().remove("sp_confirm_user_protocol");
        // The merchant number lives in the separate login_info preferences.
        SpHelper.getInstance("login_info").remove("sp_merchant_no");
        RuntimeEnv.ins().logout();
    }

    /**
     * The tap filter's last tap outlives the test while the next test's clock starts again, so it
     * is cleared for the tests that follow.
     */
    @After
    public void forgetTheLastTap() throws Exception {
        // lastClickTime is static, hence setLong(null, ...) once it is made accessible.
        java.lang.reflect.Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    static WebView webViewOf(BizNativeWebActivity page) {
        // Searches from the decor view; returns null if the page has no WebView.
        return (WebView) firstWebView(page.getWindow().getDecorView());
    }

    /**
     * Depth-first, children in order; the first WebView found wins.
     */
    private static android.view.View firstWebView(android.view.View view) {
        if (view instanceof WebView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = firstWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePrivacyLinkOfTheConsentDialogOpensThePolicyPage() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent check runs off the main thread first.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof ProtocolDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the dialog never appeared, this cast fails and ends the test.
        ProtocolDialog dialog = (ProtocolDialog) ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(AppResources.Id.protocol_content);
        // The privacy link is a PrivacyPolicySpan in the dialog's content text. The first span is
        // clicked the way a tap would click it.
        PrivacyPolicySpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), PrivacyPolicySpan.class);

        links[0].onClick(content);

        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(BizNativeWebActivity.class.getName(), opened.getComponent().getClassName());
        Uri url = Uri.parse(opened.getStringExtra("url"));
        assertEquals("/web/fe.rms-app/protocol.html", url.getPath());
        // The page's query must carry appCode 47.
        assertEquals("47", url.getQueryParameter("appCode"));
        // Before login the policy page stays open (it is marked noauth) and shows that URL.
        BizNativeWebActivity page = Robolectric.buildActivity(BizNativeWebActivity.class, opened).setup().get();
        assertFalse(page.isFinishing());
        // The container loads the intent's url unchanged.
        assertEquals(opened.getStringExtra("url"), shadowOf(webViewOf(page)).getLastLoadedUrl());
    }

    @Test
    public void theWebviewRouteOpensItsPageForTheSessionsStore() throws Exception {
        // Resets the shared server and the org type so the sign-in below starts clean. Consent is
        // stored before the application's onCreate runs again.
        StandInServer.shared().state.reset();
        SpHelper.getInstance().remove("sp_org_type");
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        String token = ChooseStoreTest.signIn();
        // A store is chosen so that the route's page carries its merchant number.
        MainActivity main = MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店一");

        RouterNavigator.navigate(main, "erpbosspro-lightboat://erp.vendor.example/webview?url="
                + Uri.encode("http://rms.test.example/web/report.html") + "&replace_query=true&tab=2#/daily");
        // The route starts the container from MainActivity, and that started intent is built into
        // the page.
        BizNativeWebActivity page = Robolectric.buildActivity(BizNativeWebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        assertFalse(page.isFinishing());
        Uri loaded = Uri.parse(shadowOf(webViewOf(page)).getLastLoadedUrl());
        assertEquals("/web/report.html", loaded.getPath());
        // tab=2 and the #/daily fragment move from the route onto the loaded page.
        assertEquals("2", loaded.getQueryParameter("tab"));
        assertEquals("/daily", loaded.getFragment());
        // merchantNo and bizlogintoken come from the session: the chosen store's number and the
        // token that signIn returned.
        assertEquals("20001", loaded.getQueryParameter("merchantNo"));
        assertEquals(token, loaded.getQueryParameter("bizlogintoken"));
    }

    @Test
    public void aPageThatNeedsASessionClosesWhenNobodyIsSignedIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizNativeWebActivity.class);
        intent.putExtra("url", "http://rms.test.example/web/report.html");

        BizNativeWebActivity page = Robolectric.buildActivity(BizNativeWebActivity.class, intent).setup().get();

        // With no noauth mark and no token, the page finishes and shows a toast.
        assertTrue(page.isFinishing());
        assertEquals("请登录后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkWithOtherExtrasButNoUrlExtraOpensItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizNativeWebActivity.class);
        // The page address is only in the data URI's url query. The source extra stands beside it,
        // and no url extra is given.
        intent.setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/web?url=http://rms.test.example/web/protocol.html#/noauth"));
        intent.putExtra("source", "push");

        BizNativeWebActivity page = Robolectric.buildActivity(BizNativeWebActivity.class, intent).setup().get();

        assertFalse(page.isFinishing());
        assertEquals("/web/protocol.html", Uri.parse(shadowOf(webViewOf(page)).getLastLoadedUrl()).getPath());
    }

    @Test
    public void thePagesReceiversTakeNoBroadcastFromOtherApps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizNativeWebActivity.class);
        intent.putExtra("url", "http://rms.test.example/web/protocol.html#/noauth");
        Robolectric.buildActivity(BizNativeWebActivity.class, intent).setup();

        List<String> actions = Arrays.asList("erpboss:companyPay", "erpboss:loginStore", "SSOTokenLoginSuccess");
        int found = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // A receiver counts if its filter has any of the three actions.
            if (actions.stream().anyMatch(receiver.intentFilter::hasAction)) {
                // The RECEIVER_NOT_EXPORTED bit must be set in the flags the receiver was
                // registered with.
                assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
                found++;
            }
        }
        // Exactly three matching receivers must be registered.
        assertEquals(3, found);
    }

    @Test
    public void aPagesScanRequestOpensTheScannerAndHandsTheCodeBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizNativeWebActivity.class);
        intent.putExtra("url", "http://rms.test.example/web/protocol.html#/noauth");
        BizNativeWebActivity page = Robolectric.buildActivity(BizNativeWebActivity.class, intent).setup().get();

        Intent scan = new Intent("erpboss:scanQRCode");
        scan.putExtra("data", "{\"action\":\"scanDone\",\"title\":\"扫码核销\"}");
        // The request arrives as the app broadcast erpboss:scanQRCode. Its data names the action
        // the answer will use and the scanner's title.
        RuntimeEnvironment.getApplication().sendBroadcast(scan);
        shadowOf(Looper.getMainLooper()).idle();

        // The scanner is started for a result, so its intent is taken from the for-result queue.
        Intent scanner = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("扫码核销", scanner.getStringExtra("title"));
        Intent scanned = new Intent().putExtra("result", "T-1024");
        // Hands the scanned code back in the result extra, as the scanner would.
        shadowOf(page).receiveResult(scanner, Activity.RESULT_OK, scanned);

        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The answer is the last broadcast sent after the result.
        Intent answer = sent.get(sent.size() - 1);
        // The answer is broadcast under the action the request named, scanDone, with the code in
        // its data JSON.
        assertEquals("scanDone", answer.getAction());
        JsonObject data = JsonParser.parseString(answer.getStringExtra("data")).getAsJsonObject();
        assertTrue(data.get("success").getAsBoolean());
        assertEquals("T-1024", data.get("result").getAsString());
    }
}
