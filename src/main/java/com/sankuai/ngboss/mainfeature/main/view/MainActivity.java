/*
 * Main screen host that first settles the login state, then either opens the main page or sends
 * the user to login or store selection, and returns to the main page once a store result arrives.
 * Entering the main page handles deep links from the intent, queues one-shot data loads on the
 * main looper's idle queue and asks about location permission. Push work is split between a
 * one-time Huawei token clean-up, idle-time start of Huawei and Honor push services, and a
 * reconnect on each resume in release builds. An EventBus runtime-change event re-queues the data
 * loads, and a broadcast can finish the activity.
 */
package com.sankuai.ngboss.mainfeature.main.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.dianping.base.push.pushservice.PushTokenReporter;
import com.dianping.base.push.pushservice.util.PushExecutors;
import com.dianping.base.push.pushservice.util.ROMUtils;
import com.dianping.honorpush.HonorPush;
import com.dianping.huaweipush.HuaweiPush;
import com.dianping.networklog.Logan;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.meituan.android.mrn.config.MRNErrorType;
import com.meituan.android.mrn.engine.MRNPreloadListener;
import com.meituan.android.mrn.engine.MRNPreloader;
import com.meituan.android.privacy.aop.HookWrapper;
import com.meituan.android.upgrade.UpgradeManager;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.sankuai.ng.common.push.PushEnvironment;
import com.sankuai.ngboss.baselibrary.location.LocationManager;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.AuthManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.model.event.RuntimeChangeEvent;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog2;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.mainfeature.Navigator;
import com.sankuai.ngboss.mainfeature.home.HomeFragmentLauncher;
import com.sankuai.ngboss.mainfeature.main.HostViewConfig;
import com.sankuai.ngboss.mainfeature.main.StoreSwitchManager;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;
import com.sankuai.ngboss.mainfeature.main.poiselector.PoiSelectorStore;
import com.sankuai.ngboss.mainfeature.main.scan.ScanResultFragment;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.mainfeature.order.OrderFragmentLauncher;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.push.PushManager2;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseServiceFloatActivity {

    private MainViewModel viewModel;
    private FinishActivityRecevier finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before routeByMerchantState, which picks between login and store selection by
        // whether a login token is set; copying the passport token first lets an already signed-in
        // user skip the login screen.
        ensureLoginToken();

        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        // EventBus throws when the same subscriber is registered twice, so the check keeps this
        // step from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        routeByMerchantState();

        // 清除华为重复token
        checkTokenReset();

        scheduleStartup();

        registerDebugEvent();

        registerFinishReceiver();

        preloadDishLibrary();
    }

    /**
     * Non-Huawei devices return before the preference is touched. On Huawei, the flag is written
     * as soon as the clean-up is queued, not when it finishes, so the clean-up is queued at most
     * once while the preference is kept, whatever its outcome.
     */
    private void checkTokenReset() {
        // 判断是否为华为手机，只有华为手机才能走这个逻辑
        if (!ROMUtils.isHuawei()) {
            return;
        }
        // 判断该用户是否已经清理过重复的Token，通过SharePreference
        boolean hasReset = SpHelper.getInstance().getBoolean("hasTokenReset", false);
        // 没有做过，则开始清理
        if (!hasReset) {
            // The HMS token calls run on the push executor instead of the main thread.
            PushExecutors.getExecutor().execute(this::resetHuaweiToken);
        }
        // 更新标记位
        SpHelper.getInstance().putBoolean("hasTokenReset", true);
    }

    /**
     * Logs both current tokens, deletes them, reports through PushTokenReporter, then logs the
     * second id's token obtained after the delete; an ApiException stops the sequence at the
     * failing call and is only printed.
     */
    private void resetHuaweiToken() {
        try {
            Logan.w("YOUR_HMS_APP_ID_1的华为token是：" + HmsInstanceId.getInstance(getHostActivity()).getToken("YOUR_HMS_APP_ID_1", "HCM"), 6);
            Logan.w("YOUR_HMS_APP_ID_2的华为token是：" + HmsInstanceId.getInstance(getHostActivity()).getToken("YOUR_HMS_APP_ID_2", "HCM"), 6);
            // 删除Token
            HmsInstanceId.getInstance(getHostActivity()).deleteToken("YOUR_HMS_APP_ID_1", "HCM");
            HmsInstanceId.getInstance(getHostActivity()).deleteToken("YOUR_HMS_APP_ID_2", "HCM");
            // 清除过Token后，进行上报
            PushTokenReporter.report(getHostActivity(), 4, "");
            Logan.w("重置后的YOUR_HMS_APP_ID_2的华为token是：" + HmsInstanceId.getInstance(getHostActivity()).getToken("YOUR_HMS_APP_ID_2", "HCM"), 6);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * 确保有 RuntimeEnv.ins().getLoginToken()
     */
    private void ensureLoginToken() {
        if (StringUtils.isEmpty(RuntimeEnv.ins().getLoginToken())) {
            // Only reached when no token is set; the account id and token are taken from the
            // passport store.
            int userId = AccountDataStore.getUser().getBizAcctId();
            String token = EPassportSdkManager.getToken();
            RuntimeEnv.ins().setUserId(userId);
            RuntimeEnv.ins().setLoginToken(token);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is handled directly, without passing through routeByMerchantState again.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnects on every resume, but only after the push environment is initialized and only
        // in release builds.
        if (PushEnvironment.getInstance().isInitialized() && RuntimeEnv.ins().isRelease()) {
            PushEnvironment.getInstance().connect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterDebugEvent();

        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        HookWrapper.startMonitor();

        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 carries a scan result; request code 2 is handled as the end of store
        // selection.
        if (requestCode == 1) {
            // scan code.
            ScanResultFragment.Companion.handleScanResult(this, resultCode, intent);
        } else if (requestCode == 2) {
            // 未选择门店则退出
            if (RuntimeEnv.ins().getCurrentMerchant() == null) {
                finish();
            } else {
                enterMainPage();
            }
        }

        HookWrapper.endMonitor();
    }

    /**
     * Three cases: merchant info present opens the main page at once; no login token starts login;
     * a token but no merchant opens the store chooser.
     */
    private void routeByMerchantState() {
        if (RuntimeEnv.ins().hasMerchantInfo()) {
            // session complete.
            enterMainPage();
            return;
        }
        // pop activity login.
        if (StringUtils.isEmpty(RuntimeEnv.ins().getLoginToken())) {
            AuthManager.startLogin(this);
        } else {
            // pop activity choose poi.
            ChooseStoreActivity.Companion.start(this);
        }
    }

    private void enterMainPage() {
        StoreSwitchManager.INSTANCE.checkCanSwitchStore();
        Navigator.INSTANCE.openMainPage(this);

        // The launch intent is handled only after the main page is opened, so a deep link lands on
        // top of it; the handling itself waits for an idle moment.
        handleIntent(getIntent());
        registerIdleTasks();

        // 上报定位
        requestLocation();
    }

    /**
     * Public and also called on each RuntimeChangeEvent, so every change clears the POI selector
     * result, runs PushManager2.init again and queues one more data load.
     */
    public void registerIdleTasks() {
        PoiSelectorStore.INSTANCE.setResult(null);
        PushManager2.INSTANCE.init();

        // An idle handler that returns false is removed after it runs, so each registration loads
        // data once, when the main thread next has no queued messages.
        Looper.myQueue().addIdleHandler(this::loadMerchantData);
    }

    private boolean loadMerchantData() {

        // Merchant info.
        if (RuntimeEnv.ins().hasMerchantInfo()) {

            checkUpgrade();

            loadMenuData();

            loadTableData();

            // 刷新首页
            refreshHome();

            // 刷新订单
            refreshOrders();
        }

        return false;
    }

    private void refreshHome() {
        viewModel.loadOtherPriceConfig();

    }

    private void refreshOrders() {
        viewModel.loadBusinessOverviewReport();
    }

    private void handleIntent(Intent intent) {
        String mrnUrl = intent.getStringExtra("OpenOrderMrn");
        String jumpUrl = intent.getStringExtra("JUMP");
        String homeFragment = intent.getStringExtra("OpenHomeFragment");
        // Nothing is queued unless there is a JUMP link or one of the two flags equals "ok".
        if (StringUtils.isEmpty(jumpUrl) && !Objects.equals(mrnUrl, "ok")
                && !Objects.equals(homeFragment, "ok")) {
            return;
        }
        Looper.myQueue().addIdleHandler(() -> {
            Uri uri = RouterNavigator.parseUri(jumpUrl);
            // && binds tighter than ||, so the order page opens for a "/order" link or when
            // OpenOrderMrn is "ok"; with a "/order" link and OpenHomeFragment "ok" together, the
            // order page wins.
            if (uri != null && "/order".equals(uri.getPath())
                    || Objects.equals(mrnUrl, "ok")) {
                OrderFragmentLauncher.showOrderFragment(this);
            } else if (Objects.equals(homeFragment, "ok")) {
                HomeFragmentLauncher.showHomeFragment(this);
            } else {
                // router
                RouterNavigator.navigate(this, uri);
            }
            return false;
        });
    }

    private void scheduleStartup() {
        // Push services start at the first idle moment after onCreate; the false return keeps it
        // to one run.
        Looper.myQueue().addIdleHandler(this::startPushServices);
    }

    private boolean startPushServices() {
        // 华为push
        HuaweiPush.startHWPushService(getHostActivity());

        //荣耀push
        HonorPush.startPushService(getHostActivity());
        return false;
    }

    private void checkUpgrade() {
        // 版本更新
        UpgradeManager.getInstance().checkUpgrade(false, true);
    }

    private void loadMenuData() {
        viewModel.loadPermissions();
    }

    private void loadTableData() {
        viewModel.loadVersionConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RuntimeChangeEvent event) {
        registerIdleTasks();
    }

    private void registerDebugEvent() {
        // Debug builds only: a HostViewConfig with true is posted here and one with false from
        // onDestroy.
        if (RuntimeEnv.ins().isRelease()) {
            return;
        }
        EventBus.getDefault().post(new HostViewConfig(this, true));
    }

    private void unregisterDebugEvent() {
        if (RuntimeEnv.ins().isRelease()) {
            return;
        }
        EventBus.getDefault().post(new HostViewConfig(this, false));
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        int locationValue = SpHelper.getInstance().getInt("sp_location_key", 0);
        // 1 means the user left "不再提醒" checked on an earlier prompt. In that case the prompt
        // does not run again, but location still refreshes when permission is granted.
        if (locationValue == 1 && !NgPermissionUtils.Companion.hasPermission(this, "Locate.once", "")) {
            return;
        }
        if (!NgPermissionUtils.Companion.hasPermission(this, "Locate.once", "")) {
            // 提示用户授权定位权限
            showLocationDialog("Locate.once", "");
        } else {
            LocationManager.getInstance().refreshLocation(this, "", true);
        }
    }

    /**
     * 提示用户授权定位权限的Dialog
     */
    private void showLocationDialog(String permission, String websiteUrl) {
        // The positive button is labelled "取消" and the negative one "开启定位", so the permission
        // request hangs off the negative listener. "不再提醒" starts checked, so unless the user
        // unchecks it, any dismissal, including the one after tapping "开启定位", stores 1 through
        // onLocationDialogDismiss.
        ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder();
        builder.setHeadline("还不知道您在哪里")
                .setMessage("是否允许“示例应用”获取此设备的位置信息用于定位门店位置，提供管理服务\n")
                .setPositiveText("取消")
                .setNegativeText("开启定位")
                .setTitle("不再提醒")
                .setChecked(true)
                .setNegativeListener(dialog -> requestLocationPermission(permission, websiteUrl, dialog))
                .setDismissListener(di -> onLocationDialogDismiss(builder, di))
                .show(this).show();
    }

    private void requestLocationPermission(String permission, String websiteUrl, Dialog dialog) {
        // The dialog is dismissed right after the request starts, which fires the dismiss
        // listener; the grant result comes back later through onLocationResult.
        NgPermissionUtils.Companion.checkAndRequestPermission(this, permission, websiteUrl, false, (granted, permissionId, resultType) ->
                onLocationResult(websiteUrl, granted, permissionId, resultType));
        dialog.dismiss();
    }

    private void onLocationResult(String websiteUrl, boolean granted, String permissionId, int resultType) {
        // Location is refreshed whether or not permission was granted; the grant flag is passed on
        // to LocationManager.
        LocationManager.getInstance().refreshLocation(this, websiteUrl, granted);
    }

    private static void onLocationDialogDismiss(ConfirmDialog2.Builder builder, DialogInterface dialogInterface) {
        // Only a checked box writes 1; an unchecked one leaves the stored value alone, so a stored
        // 1 is never cleared here.
        if (builder.checked) {
            SpHelper.getInstance().putInt("sp_location_key", 1);
        }
    }

    private class FinishActivityRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast carrying this action finishes the activity; other actions are ignored.
            if (Objects.equals(intent.getAction(), "receiver_action_finish")) {
                MainActivity.this.finish();
            }
        }
    }

    private void registerFinishReceiver() {
        // Kept in a field so onDestroy can unregister the same instance.
        finishReceiver = new FinishActivityRecevier();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receiver_action_finish");
        registerReceiver(finishReceiver, intentFilter);
    }


    /**
     * Starts loading the dish-library bundle during onCreate; both outcomes are only logged, so a
     * failure does not change the screen.
     */
    private void preloadDishLibrary() {
        //菜品库预加载
        MRNPreloader.preload(this, "rn_rms_boss-dish-library", new MRNPreloadListener.Callback() {

            @Override
            public void onSuccess() {
                ELog.debug("菜品库重构", "菜品库预加载成功....");
            }

            @Override
            public void onFailure(MRNErrorType error) {
                ELog.error("菜品库重构", "菜品库预加载失败.... errorCode:" + error.getErrorCode());
            }
        });
    }
}
