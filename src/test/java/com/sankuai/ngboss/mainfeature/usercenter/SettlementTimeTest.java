package com.sankuai.ngboss.mainfeature.usercenter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.MerchantInfoFragment;
import com.sankuai.ngboss.server.ShopInfoEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing a store's settlement time on its info page (/merchantInfo): the hour picked in the
 * picker brings the tip of the rules around the change, which ends at the new hour, and the row
 * shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTimeTest {

    @Test
    public void aNewClearingHourShowsTheRulesAroundTheChange() throws Exception {
        ShopInfoEndpoints.shops(StandInServer.shared()).business.clear();
        PageDriver.inSingleStore();
        try {
            FragmentActivity activity = PageDriver.open("/merchantInfo");
            PageDriver.page(activity, MerchantInfoFragment.class);
            View root = activity.getWindow().getDecorView();
            PageDriver.await(() -> shows(root, "00:00:00"));

            PageDriver.tap(root, "营业日结算时间");
            WheelDialog<?> picker = (WheelDialog<?>) ShadowDialog.getLatestDialog();
            picker.setSelectedIndex(5);
            PageDriver.tap(PageDriver.text(picker.getWindow().getDecorView(), "确定"));

            String tip = activity.getString(R.string.ng_shop_info_bussiness_time_tip_title, "05:00:00");
            PageDriver.await(() -> shows(root, tip) && shows(root, "05:00:00"));
        } finally {
            PageDriver.leaveStore();
        }
    }

    private static boolean shows(View root, String text) {
        PageDriver.layout(root);
        return PageDriver.text(root, text) != null;
    }
}
