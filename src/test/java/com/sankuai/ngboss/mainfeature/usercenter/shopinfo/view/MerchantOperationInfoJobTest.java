package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store's info page (/merchantInfo) in a store chosen from the main screen: the store's area
 * saved there comes back with the store when the page reloads it from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantOperationInfoJobTest {

    @Test
    public void theAreaSavedForTheStoreComesBackWithIt() throws Exception {
        StandInServer.shared().state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店一");
        try {
            FragmentActivity page = PageDriver.open("/merchantInfo");
            View root = page.getWindow().getDecorView();
            MerchantInfoViewModel model = ViewModelProviders.of(PageDriver.page(page, MerchantInfoFragment.class)).get(MerchantInfoViewModel.class);
            // The store's business settings, which saving sends first, are loaded; the area's row lies
            // further down the list.
            PageDriver.await(() -> model.getShopBusinessLiveData().getValue() != null && scrolledTo(root, "shop info poi area"));
            PageDriver.find((View) PageDriver.text(root, "shop info poi area").getParent(), EditText.class).setText("120");
            MerchantTO before = RuntimeEnv.getInstance().getCurrentMerchant();

            PageDriver.tap(root, "保存");

            PageDriver.await(() -> RuntimeEnv.getInstance().getCurrentMerchant() != before);
            assertEquals(Integer.valueOf(120), RuntimeEnv.getInstance().getCurrentMerchant().getBusinessArea());
        } finally {
            PageDriver.leaveStore();
        }
    }

    /** Swipes the list up by half its height until the text shows; true once it does. */
    private static boolean scrolledTo(View root, String text) {
        PageDriver.layout(root);
        if (PageDriver.text(root, text) != null) {
            return true;
        }
        RecyclerView list = PageDriver.find(root, RecyclerView.class);
        list.scrollBy(0, list.getHeight() / 2);
        return false;
    }
}
