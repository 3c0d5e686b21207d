package com.sankuai.ngboss.mainfeature.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel;
import com.sankuai.ngboss.server.ShopInfoEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Changing a store's settlement time on the shop info page's view model: the store's business
 * settings load, and the picked hour brings the three rules that would then be in effect.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementTimeTest {

    @Test
    public void aNewClearingHourShowsTheRulesAroundTheChange() throws Exception {
        ShopInfoEndpoints.shops(StandInServer.shared()).business.clear();
        MerchantInfoViewModel viewModel = new MerchantInfoViewModel();
        viewModel.loadShopBusiness(2001L);
        await(() -> viewModel.getShopBusinessLiveData().getValue() != null);
        assertEquals("00:00:00", viewModel.getClearingTime());

        viewModel.setClearingTime("05:00:00");
        assertTrue(viewModel.hasClearingTimeChanged());
        viewModel.loadShopBusinessByType(2001L);
        await(() -> viewModel.getBussinessTipLiveData().getValue() != null);
        BussinessTipTO tip = viewModel.getBussinessTipLiveData().getValue();
        assertTrue(ShopInfoItemBuilder.INSTANCE.hasThreeHistories(tip));
        assertEquals("00:00:00", tip.getHistories().get(0).getClearTimeStr());
        assertEquals("05:00:00", tip.getHistories().get(2).getClearTimeStr());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
