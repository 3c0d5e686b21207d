package com.sankuai.ngboss.mainfeature.mrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.CatalystInstance;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.server.ServerState;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A React Native page calls the app's services module (MEPNativeMrnBridge) by name: its storage,
 * the unread message count and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MrnAppServicesTest {

    private MrnBundleContainerActivity page;

    @Before
    public void aSignedInMrnPage() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        AccountDataStore.setAccessToken(ChooseStoreTest.signIn());
        RuntimeEnv.ins().setMerchantNo("M1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MrnBundleContainerActivity.class)
                .setData(Uri.parse("erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-message&mrn_component=home"));
        page = Robolectric.buildActivity(MrnBundleContainerActivity.class, intent).setup().get();
    }

    private CatalystInstance host() {
        return page.getReactInstanceManager().getCurrentReactContext().getCatalystInstance();
    }

    @Test
    public void thePageStoresAValueAndRefreshesTheUnreadCount() throws Exception {
        host().invoke("MEPNativeMrnBridge", "setStorageSyncStd", "dish_mrn2native_control", "1");
        assertEquals("1", host().invoke("MEPNativeMrnBridge", "getPushStorageStd", 1.0, "dish_mrn2native_control"));

        ServerState state = StandInServer.shared().state;
        state.messages.add(new ServerState.Message(1, 1));
        state.messages.add(new ServerState.Message(2, 1));
        state.messages.add(new ServerState.Message(1, 2));
        host().invoke("MEPNativeMrnBridge", "refreshUnReadMsgStd", 1.0);
        MainViewModel viewModel = ViewModelProviders.of(page).get(MainViewModel.class);
        ChooseStoreTest.waitFor(() -> viewModel.unReadMessage.getValue() != null);
        assertEquals(2, viewModel.unReadMessage.getValue().getTotal());
    }

    @Test
    public void thePageLogsOutAndTheAppStartsOver() throws Exception {
        host().invoke("MEPNativeMrnBridge", "logOutStd", 1.0);
        ChooseStoreTest.waitFor(() -> RuntimeEnv.ins().getLoginToken().isEmpty());

        assertEquals("", RuntimeEnv.ins().getLoginToken());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
