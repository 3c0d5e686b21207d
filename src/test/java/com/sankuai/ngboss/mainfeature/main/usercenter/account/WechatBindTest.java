package com.sankuai.ngboss.mainfeature.main.usercenter.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.standin.EpassportEndpoints;
import com.meituan.epassport.standin.EpassportHandlers;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalMenuPageTest;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binding WeChat from the account page: WeChat's code comes back through WXEntryActivity and is
 * bound to the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatBindTest {

    private EpassportHandlers passport;
    private final Map<String, String> session = new HashMap<>();

    @Before
    public void signedIn() throws Exception {
        SpHelper.getInstance().putBoolean("sp_confirm_user_protocol", true);
        RuntimeEnvironment.getApplication().onCreate();
        passport = EpassportEndpoints.of(StandInServer.shared());
        Map<String, String> login = new HashMap<>();
        login.put("login", "boss01");
        login.put("password", "Boss@2024");
        Map<?, ?> model = (Map<?, ?>) passport.call("accountLogin", login);
        String token = (String) ((Map<?, ?>) model.get("accessToken")).get("accessToken");
        session.put("accessToken", token);
        AccountDataStore.setAccessToken(token);
        RuntimeEnv.ins().setLoginToken(token);
        RuntimeEnv.ins().setMerchantNo("M1");
        MerchantTO store = new MerchantTO();
        store.setMerchantNo("M1");
        store.setMerchantName("示例门店");
        RuntimeEnv.ins().setCurrentMerchant(store);
    }

    /** The binding made here is not left to the tests that follow. */
    @After
    public void freshPassportState() throws Exception {
        EpassportEndpoints.install(StandInServer.shared());
    }

    private List<?> bindings() throws Exception {
        return (List<?>) ((Map<?, ?>) passport.call("getBindInfo", session)).get("thirdBindingInfo");
    }

    private Fragment accountPage() {
        TimeIntervalMenuPageTest.HostActivity activity = Robolectric.buildActivity(TimeIntervalMenuPageTest.HostActivity.class).setup().get();
        RouterNavigator.navigate(activity, "erpbosspro-lightboat://erp.vendor.example/accountManage");
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void theWechatRowBindsTheUsersWechat() throws Exception {
        Fragment page = accountPage();

        page.getView().findViewById(AppResources.ViewIds.rl_wechat_bind).performClick();
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        ChooseStoreTest.waitFor(() -> {
            try {
                return !bindings().isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        assertEquals("WECHAT_MOBILE_APP", ((Map<?, ?>) bindings().get(0)).get("thirdCategory"));
    }

    /** A bound WeChat shows its nickname; the row's confirm dialog unbinds it. */
    @Test
    public void theWechatRowUnbindsABoundWechatOnConfirm() throws Exception {
        Map<String, String> bind = new HashMap<>(session);
        bind.put("code", "wx-identity-1");
        passport.call("bindWX", bind);
        Fragment page = accountPage();
        TextView status = page.getView().findViewById(R.id.tv_wechat_bind_content);
        ChooseStoreTest.waitFor(() -> "已绑定微信：老板".contentEquals(status.getText()));

        page.getView().findViewById(AppResources.ViewIds.rl_wechat_bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.sankuai.ngboss.baselibrary.R.id.ng_base_dialog_confirm).performClick();
        ChooseStoreTest.waitFor(() -> {
            try {
                return bindings().isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        ChooseStoreTest.waitFor(() -> !status.getText().toString().startsWith("已绑定"));
    }
}
