/*
 * Robolectric tests of what an H5 page asks of BizNativeWebActivity. Most requests go through the
 * KNB JavaScript interface that the container adds to its WebView. callFromPage invokes its call
 * method with callback id cb1, and the tests read back the JavaScript the container evaluates,
 * KNB.callback("cb1", ...). The dish picker request instead arrives as an app broadcast. Pages are
 * opened with a #/noauth URL so they stay open without a signed-in session.
 */
package com.sankuai.ngboss.mainfeature.knb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.sankuai.android.share.common.ShareDialogFragment;
import com.sankuai.android.share.common.ShareDialogHelper;
import com.sankuai.ngboss.R;

import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.MrnDishChooseActivity;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * What a web page asks of the app through the web container: sharing, logging out, choosing dishes,
 * the app's icon and an uploaded picture.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJsTest {

    /**
     * The #/noauth address keeps the page open without a session, which most tests here never
     * create.
     */
    private static BizNativeWebActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizNativeWebActivity.class);
        intent.putExtra("url", "http://rms.test.example/web/protocol.html#/noauth");
        return Robolectric.buildActivity(BizNativeWebActivity.class, intent).setup().get();
    }

    /** The page's JS call KNB.call(method, args, callbackId); returns the page's web view. */
    private static WebView callFromPage(BizNativeWebActivity page, String method, String args) throws Exception {
        // WebPageTest.webViewOf finds the first WebView in the page's window.
        WebView webView = WebPageTest.webViewOf(page);
        Object knb = shadowOf(webView).getJavascriptInterface("KNB");
        // Reflection makes the call the page's JavaScript would make. setAccessible lets it reach
        // the method whatever the interface class's visibility.
        Method call = knb.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // cb1 is the callback id that the answers below are matched against.
        call.invoke(knb, method, args, "cb1");
        // The container answers through the main looper, so the looper is drained before the
        // answer is read.
        shadowOf(Looper.getMainLooper()).idle();
        return webView;
    }

    @Test
    public void aPagesShareGoesFromTheShareSheetToWeChatAndItsAnswerComesBackToThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BizNativeWebActivity page = openPage();

        WebView webView = callFromPage(page, "share", "{\"title\":\"日报\",\"url\":\"http://rms.test.example/web/daily.html\"}");
        // The share sheet is the ShareDialogFragment found by ShareDialogHelper.TAG. Its channel
        // list needs layout before its first child can be tapped.
        RecyclerView channels = sheetOf(page).findViewById(R.id.share_recycle);
        Screen.layout(channels);
        Screen.tap(channels.getChildAt(0));

        // The first channel starts WXEntryActivity. Building that activity with the same intent
        // delivers the reply.
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The success answer reaches the page under the cb1 id from callFromPage.
        assertEquals("KNB.callback(\"cb1\",{\"status\":\"success\"})", shadowOf(webView).getLastEvaluatedJavascript());
    }

    private static android.view.View sheetOf(BizNativeWebActivity page) {
        return ((ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag(ShareDialogHelper.TAG)).getView();
    }

    @Test
    public void aShareCancelledOnTheSheetIsACancelledShareForThePage() throws Exception {
        BizNativeWebActivity page = openPage();
        WebView webView = callFromPage(page, "share", "{\"title\":\"日报\",\"url\":\"http://rms.test.example/web/daily.html\"}");

        // Cancelling the sheet must still answer the page, with status cancel.
        Screen.tap(sheetOf(page).findViewById(R.id.share_cancel));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("KNB.callback(\"cb1\",{\"status\":\"cancel\"})", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aPagesLogoutEndsTheSessionAndStartsOver() throws Exception {
        // Consent is stored before the application's onCreate runs again, and a token is set so
        // there is a session for logout to end.
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        RuntimeEnv.ins().setLoginToken("token-1");
        BizNativeWebActivity page = openPage();

        WebView webView = callFromPage(page, "logout", "{}");

        assertEquals("Token失效 请重新登录", ShadowToast.getTextOfLatestToast());
        // Logout leaves an empty token, not null.
        assertEquals("", RuntimeEnv.ins().getLoginToken());
        // The page closes itself once the session has ended.
        assertTrue(page.isFinishing());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("成功退出登录"));
    }

    @Test
    public void aPagesChooseDishesCallOpensTheDishPickerWithItsCountChecks() {
        Application app = RuntimeEnvironment.getApplication();
        BizNativeWebActivity page = openPage();

        // The request arrives as the app broadcast erpboss:chooseDishes; checkMaxCount 1 allows at
        // most one dish.
        app.sendBroadcast(new Intent("erpboss:chooseDishes").putExtra("data", "{\"title\":\"选择菜品\",\"checkMaxCount\":1}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(page).getNextStartedActivity();
        // The started intent is resolved through the package manager to check which activity it
        // names.
        ResolveInfo picker = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(MrnDishChooseActivity.class.getName(), picker.activityInfo.name);
        MrnDishChooseActivity chooser = Robolectric.buildActivity(MrnDishChooseActivity.class,
                started.setClassName(app, picker.activityInfo.name)).setup().get();
        // Two dishes against a limit of 1 must be refused with a toast, and the picker must stay
        // open.
        chooser.onDishSelected(Arrays.asList(new DishItemVO(), new DishItemVO()));
        assertEquals("菜品不能超过1个，请返回修改", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void aPagesAssetCallGetsTheAppsIconAsAPicture() throws Exception {
        WebView webView = callFromPage(openPage(), "paas.getAssets", "{\"key\":\"icon\"}");
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        // The icon comes back as a PNG data URL in the callback's data field.
        assertTrue(answer, answer.startsWith("KNB.callback(\"cb1\",{\"data\":\"data:image/png;base64,"));
        // A line break inside the base64 text would split the JavaScript string it is placed in.
        assertFalse(answer, answer.contains("\n"));
    }

    @Test
    public void aPagesImageCallWithoutArgumentsIsAnsweredWithAFailure() throws Exception {
        // Empty arguments get a callback with status fail rather than no answer.
        WebView webView = callFromPage(openPage(), "seagull.getImage", "");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"status\":\"fail\""));
    }

    @Test
    public void aPagesImageCallUploadsTheAlbumsPictureAndGetsItsAddress() throws Exception {
        // A real 40×30 PNG in the cache dir is the album picture that the upload reads.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BizNativeWebActivity page = openPage();
        WebView webView = callFromPage(page, "seagull.getImage", "{\"nativeUpload\":true,\"enableTakePhoto\":false}");
        // Picks the first item of the dialog that opens for the image request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The album is started for a result, possibly later, so the test polls for it.
        ChooseStoreTest.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        // The file's URI is handed back as the album's pick.
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        // The upload finishes asynchronously, so the answer is polled until it holds an /images/
        // path. String.valueOf covers the time before any JavaScript was evaluated.
        ChooseStoreTest.waitFor(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("/images/"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("KNB.callback(\"cb1\",{data:[\"" + StandInServer.shared().url() + "/images/"));
    }
}
