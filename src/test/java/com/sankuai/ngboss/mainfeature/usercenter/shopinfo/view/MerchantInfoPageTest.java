package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.ShopInfoEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static boolean shows(View root, String text) {
        PageDriver.layout(root);
        return PageDriver.text(root, text) != null;
    }
}
