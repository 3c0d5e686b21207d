package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view;


import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel;
import com.sankuai.ngboss.server.ShopInfoEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store's info page (/merchantInfo) in one store: its name and the settlement time that its
 * business settings hold (none set: midnight).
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
            FragmentActivity page = PageDriver.open("/merchantInfo");
            View root = page.getWindow().getDecorView();
            // The list shows midnight before the store's settings come; their answer sets the hour again.
            MerchantInfoViewModel model = ViewModelProviders.of(PageDriver.page(page, MerchantInfoFragment.class)).get(MerchantInfoViewModel.class);
            PageDriver.await(() -> shows(root, "00:00:00") && model.getShopBusinessLiveData().getValue() != null);

            PageDriver.tap(root, "营业日结算时间");
            WheelDialog<?> picker = (WheelDialog<?>) ShadowDialog.getLatestDialog();
            picker.setSelectedIndex(5);
            PageDriver.tap(PageDriver.text(picker.getWindow().getDecorView(), "确定"));
            PageDriver.await(() -> shows(root, "05:00:00"));
            PageDriver.tap(root, "保存");

            // The store's info and its business hours are saved by two requests.
            PageDriver.await(() -> shops.savedMerchants.containsKey(1001L)
                    && "05:00:00".equals(shops.business.get(1001L).clearingTimeString));
            // The page reloads the store after saving; that answer comes before the session ends.
            long reloaded = System.currentTimeMillis() + 1000;
            PageDriver.await(() -> System.currentTimeMillis() > reloaded);
        } finally {
            PageDriver.leaveStore();
        }
    }

    private static boolean shows(View root, String text) {
        PageDriver.layout(root);
        return PageDriver.text(root, text) != null;
    }
}
