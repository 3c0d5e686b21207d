package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel;
import com.sankuai.ngboss.server.ShopInfoEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's info page (/merchantInfo) in one store: its name and the settlement time that its
 * business settings hold (none set: midnight); its business hours and its logo, saved for the store.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantInfoPageTest {

    @Test
    public void theRouteShowsTheStoreAndItsSettlementTime() throws Exception {
        ShopInfoEndpoints.shops(StandInServer.shared()).business.clear();
        PageDriver.inSingleStore();

        FragmentActivity page = PageDriver.open("/merchantInfo");
        View root = page.getWindow().getDecorView();

        PageDriver.await(() -> shows(root, "示例门店一"));
        PageDriver.await(() -> shows(root, "00:00:00"));
    }

    @Test
    public void savingANewSettlementHourKeepsItForTheStore() throws Exception {
        ShopInfoEndpoints.Shops shops = ShopInfoEndpoints.shops(StandInServer.shared());
        shops.business.clear();
        PageDriver.inSingleStore();
        // Signed in for real: the page reloads the store with the session after saving.
        ChooseStoreTest.signIn();
        try {
            View root = openWithItsBusiness();

            PageDriver.tap(root, "营业日结算时间");
            WheelDialog<?> picker = (WheelDialog<?>) ShadowDialog.getLatestDialog();
            picker.setSelectedIndex(5);
            PageDriver.tap(PageDriver.text(picker.getWindow().getDecorView(), "确定"));
            PageDriver.await(() -> shows(root, "05:00:00"));
            saveAndAwaitTheReload(root);

            // The store's info and its business hours are saved by two requests.
            assertTrue(shops.savedMerchants.containsKey(1001L));
            assertEquals("05:00:00", shops.business.get(1001L).clearingTimeString);
        } finally {
            PageDriver.leaveStore();
        }
    }

    @Test
    public void newBusinessHoursAreShownAndSavedForTheStore() throws Exception {
        ShopInfoEndpoints.Shops shops = ShopInfoEndpoints.shops(StandInServer.shared());
        shops.business.clear();
        shops.savedMerchants.clear();
        PageDriver.inSingleStore();
        ChooseStoreTest.signIn();
        try {
            View root = openWithItsBusiness();
            PageDriver.tap(PageDriver.scrolledTo(PageDriver.find(root, RecyclerView.class), "10:00 至 22:00"));

            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            turn(dialog, 9);
            Screen.tap(dialog, "22:00");
            turn(dialog, 21);
            Screen.tap(dialog, "确定");
            PageDriver.await(() -> shows(root, "09:00  至  21:00"));
            saveAndAwaitTheReload(root);

            assertTrue(shops.savedMerchants.containsKey(1001L));
            assertEquals("09:00:00", shops.business.get(1001L).openingHours.get("startTime"));
            assertEquals("21:00:00", shops.business.get(1001L).openingHours.get("endTime"));
        } finally {
            PageDriver.leaveStore();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureFromTheAlbumBecomesTheStoresLogo() throws Exception {
        ShopInfoEndpoints.Shops shops = ShopInfoEndpoints.shops(StandInServer.shared());
        shops.business.clear();
        shops.savedMerchants.clear();
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PageDriver.inSingleStore();
        ChooseStoreTest.signIn();
        try {
            FragmentActivity page = PageDriver.open("/merchantInfo");
            View root = page.getWindow().getDecorView();
            PageDriver.await(() -> shows(root, "示例门店一") && shops.business.containsKey(1001L));
            PageDriver.tap(PageDriver.scrolledTo(PageDriver.find(root, RecyclerView.class), "shop info poi logo"));
            Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
            PageDriver.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
            shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

            // The row shows the picture in place of its upload prompt.
            PageDriver.await(() -> logoShown(root));
            saveAndAwaitTheReload(root);

            assertTrue(shops.savedMerchants.containsKey(1001L));
            String logo = shops.savedMerchants.get(1001L).get("logo").getAsString();
            assertTrue(logo, logo.startsWith(System.getProperty("ngboss.host") + "/images/"));
            // The picker asks the page it was last shown on; this one is done.
            page.finish();
        } finally {
            PageDriver.leaveStore();
        }
    }

    @Test
    public void aRowShownAgainForTheRentKeepsTheAmountTyped() throws Exception {
        ShopInfoEndpoints.shops(StandInServer.shared()).business.clear();
        PageDriver.inSingleStore();
        RecyclerView list = PageDriver.find(openWithItsBusiness(), RecyclerView.class);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int rent = 0;
        while (!(items.get(rent) instanceof ShopInfoItem) || ((ShopInfoItem) items.get(rent)).getMaxLength() != 8) {
            rent++;
        }
        list.scrollToPosition(rent);
        PageDriver.idle();
        ((ShopInfoViewDelegate.ShopInfoViewHolder) list.findViewHolderForAdapterPosition(rent)).getBinding().valueInput.setText("12345.67");

        // The area row above (at most six characters) shown again for the rent, as a scrolled list does.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(rent - 1), rent);

        assertEquals("12345.67", ((ShopInfoItem) items.get(rent)).getContent());
    }

    /** Swipes the dialog's hour wheel, the first, to the hour, as the wheel's drag moves it. */
    private static void turn(View dialog, int hour) {
        Screen.layout(dialog);
        NumberPicker wheel = PageDriver.find(dialog, NumberPicker.class);
        wheel.scrollBy(0, -(hour - wheel.getValue()) * (wheel.getHeight() / 3));
    }

    /** True once the logo row shows its image in place of the upload prompt. */
    private static boolean logoShown(View root) {
        ArrayList<View> logo = new ArrayList<>();
        PageDriver.layout(root);
        ((View) PageDriver.text(root, "shop info poi logo").getParent())
                .findViewsWithText(logo, "门店logo", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return !logo.isEmpty() && logo.get(0).isShown() && !shows(root, "去上传");
    }

    /**
     * Opens /merchantInfo once the store's business answer is in: the list shows midnight before it
     * comes, and its answer rebuilds the rows.
     */
    public static View openWithItsBusiness() throws InterruptedException {
        FragmentActivity page = PageDriver.open("/merchantInfo");
        View root = page.getWindow().getDecorView();
        MerchantInfoViewModel model = ViewModelProviders.of(PageDriver.page(page, MerchantInfoFragment.class)).get(MerchantInfoViewModel.class);
        PageDriver.await(() -> shows(root, "00:00:00") && model.getShopBusinessLiveData().getValue() != null);
        return root;
    }

    /**
     * Taps 保存 and waits for the store's reload that follows a save: answered after the session
     * ended, it says the token is invalid, and the pages still open end the next test's session.
     */
    private static void saveAndAwaitTheReload(View root) throws InterruptedException {
        Context context = PageDriver.find(root, RecyclerView.class).getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        MerchantInfoViewModel model = ViewModelProviders.of(PageDriver.page((FragmentActivity) context, MerchantInfoFragment.class)).get(MerchantInfoViewModel.class);
        PageDriver.tap(root, "保存");
        PageDriver.await(() -> model.getRefreshFlag().getValue() != null);
    }

    private static boolean shows(View root, String text) {
        PageDriver.layout(root);
        return PageDriver.text(root, text) != null;
    }
}
