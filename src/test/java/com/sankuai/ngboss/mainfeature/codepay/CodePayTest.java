/*
 * Drives the code pay page (/codePay) against the PayAccount of the shared StandInServer and reads
 * back what the page sent to it. setUp resets the account, marks it opened with shop code
 * shop-7788, replaces the permission list with three codes and grants camera and storage
 * permissions to the Robolectric application. permissionsAsBefore restores the list captured when
 * the instance was built. Each test enters through openPage, which returns only once the bound
 * counter reads 已绑定(0). It then works one entry of the page: scan binding, the QR dialog, the
 * email page, the back icon or the open-account question.
 */
package com.sankuai.ngboss.mainfeature.codepay;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.mainfeature.codepay.view.CodePayConfirmDialog;
import com.sankuai.ngboss.mainfeature.codepay.view.QrCodeDialog;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.CodePayEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The code pay page (/codePay) with the shop's payment account open: binding a scanned plate,
 * showing and saving the shop's QR code, and sending it to an email address.
 */
@RunWith(RobolectricTestRunner.class)
public class CodePayTest {

    /**
     * Captured at construction, before setUp replaces the permissions, and put back after each
     * test.
     */
    private final List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());
    /**
     * Account state that the tests set before the page opens and read after it acts, such as the
     * plates bound and the addresses mailed.
     */
    private CodePayEndpoints.PayAccount account;

    @Before
    public void setUp() throws Exception {
        account = CodePayEndpoints.account(StandInServer.shared());
        // Reset runs before the fields are set, so a change one test makes, such as opened =
        // false, does not carry into the next.
        account.reset();
        account.opened = true;
        account.shopCode = "shop-7788";
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10141, 10142, 10143));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void permissionsAsBefore() {
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }

    /**
     * Waits until the page shows 已绑定(0), the count for the fresh account's empty plate list,
     * before any test taps.
     */
    private Activity openPage() throws Exception {
        Activity page = Routes.open("/codePay");
        waitFor(() -> textView(page.getWindow().getDecorView(), "已绑定(0)") != null);
        return page;
    }

    @Test
    public void aScannedPlateIsBound() throws Exception {
        Activity page = openPage();
        tapRow(page.findViewById(R.id.ng_code_pay_scan_bind));
        // Peeking leaves the intent in place, so getNextStartedActivity on the next line can still
        // take it.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent scanner = shadowOf(page).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanned text goes back to the page as the scanner's result under the extra "result".
        // The counter then moves to 已绑定(1), and the account holds exactly that link.
        shadowOf(page).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", "https://plate.example/p/1"));
        waitFor(() -> textView(page.getWindow().getDecorView(), "已绑定(1)") != null);
        assertEquals(Arrays.asList("https://plate.example/p/1"), account.plates);
    }

    /**
     * Native graphics mode makes the QR bitmap hold real pixels, which ZXing must read to decode
     * the shop's link.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShopsQrCodeIsShownAndSaved() throws Exception {
        Activity page = openPage();
        tapRow(page.findViewById(R.id.ng_code_pay_code_bind));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView code = dialog.findViewById(R.id.ng_img_qr);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        android.graphics.Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // getPixels fills width times height ARGB values row by row, the layout that
        // RGBLuminanceSource takes; a 300 by 300 bitmap would give 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text ends with the shop code set in setUp, which ties the shown code to the
        // account.
        assertEquals("https://pay.example/qr/shop-7788", text);

        // A long press on the code, as it shows in the dialog.
        com.sankuai.ngboss.Screen.layout(code);
        com.sankuai.ngboss.Screen.assertCanTap(code);
        code.performLongClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrCodeIsSentToAnEmailAddress() throws Exception {
        Activity page = openPage();
        tapRow(page.findViewById(R.id.ng_code_pay_email_bind));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // Routes.started returns the activity for the intent that the email tap queued, which the
        // wait above saw.
        Activity send = Routes.started(page);
        View root = send.getWindow().getDecorView();
        EditText email = root.findViewById(R.id.et_email_address);
        email.setText("boss@example.com");
        // The tap waits until 发送 has a click listener, which it may not yet have right after the
        // address is set.
        waitFor(() -> textView(root, "发送").hasOnClickListeners());
        tapRow(textView(root, "发送"));
        // The email page finishing marks the end of the send; only then are the mailed address and
        // the toast checked.
        waitFor(send::isFinishing);
        assertEquals(Arrays.asList("boss@example.com"), account.emailsSent);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBackIconClosesThePage() throws Exception {
        Activity page = openPage();
        ArrayList<View> back = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Only visible ImageViews described as 返回 are kept, so the tap hits the back icon and not
        // another view with that description.
        back.removeIf(view -> !(view instanceof ImageView) || !view.isShown());
        tapRow(back.get(0));
        waitFor(page::isFinishing);
    }

    @Test
    public void theClearIconEmptiesTheEmailAddress() throws Exception {
        Activity page = openPage();
        tapRow(page.findViewById(R.id.ng_code_pay_email_bind));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        View root = Routes.started(page).getWindow().getDecorView();
        EditText email = root.findViewById(R.id.et_email_address);
        email.setText("boss@example.com");
        ArrayList<View> clear = new ArrayList<>();
        // The clear icon is found by its content description 清除, and the field is checked right
        // after the tap, with no wait.
        root.findViewsWithText(clear, "清除", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tapRow(clear.get(0));
        assertEquals("", email.getText().toString());
    }

    @Test
    public void theOpenAccountQuestionClosesByItsCloseIcon() throws Exception {
        // With the account not opened, the scan tap shows CodePayConfirmDialog instead of starting
        // the scanner.
        account.opened = false;
        Activity page = openPage();
        tapRow(page.findViewById(R.id.ng_code_pay_scan_bind));
        // isShowing is checked here as well, so the later wait for !isShowing shows that the close
        // icon hid the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CodePayConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog question = ShadowDialog.getLatestDialog();
        ArrayList<View> close = new ArrayList<>();
        question.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tapRow(close.get(0));
        waitFor(() -> !question.isShowing());
    }
}
