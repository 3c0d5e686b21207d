package com.sankuai.ngboss.app.new_mrn.init;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.meituan.sankuai.ImagePicker.interfaces.PermissionDialogHandler;
import com.sankuai.ng.common.upload.bridge.UploadBridge;
import com.sankuai.ng.common.upload.holder.UploadLogger;
import com.sankuai.ng.common.upload.holder.UploadRouter;
import com.sankuai.ng.common.upload.holder.UploadTipDialog;
import com.sankuai.ng.common.upload.holder.UploadToast;
import com.sankuai.ng.common.upload.image.net.UploadNetConfig;
import com.sankuai.ng.kmp.mrn.bridge.common.BridgeModuleRegistry;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.TipDialogManager;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

public class UploadBridgeInit {

    public static void initUploadBridge() {
        BridgeModuleRegistry.INSTANCE.register();

        // Every getter queries RuntimeEnv when called instead of storing a value, so a later login
        // or merchant switch is picked up.
        UploadNetConfig netConfig = new UploadNetConfig() {
            @Override
            public String getLoginToken() {
                return RuntimeEnv.ins().getLoginToken();
            }

            @Override
            public String getDeviceUuid() {
                return RuntimeEnv.ins().getDeviceUuid();
            }

            @Override
            public String getPoiId() {
                // Empty string when no merchant is selected. Otherwise the numeric POI id is
                // turned into text, e.g. 12345 becomes "12345".
                return RuntimeEnv.ins().getCurrentMerchant() != null
                        ? RuntimeEnv.ins().getCurrentMerchant().getPoiId() + "" : "";
            }

            @Override
            public String getMerchantNo() {
                return RuntimeEnv.ins().getMerchantNo();
            }

            @Override
            public String getHost() {
                return RuntimeEnv.ins().getBizH5Host();
            }

            // Fixed value, the same whatever the session or merchant.
            @Override
            public String getPartnerId() {
                return "103";
            }
        };

        // Maps the bridge's three levels onto ELog: error to e, info to b, debug to d.
        UploadLogger logger = new UploadLogger() {
            @Override
            public void logError(String tag, String msg, Throwable t) {
                ELog.e(tag, msg, t);
            }

            @Override
            public void logInfo(String tag, String msg) {
                ELog.b(tag, msg);
            }

            @Override
            public void logDebug(String tag, String msg) {
                ELog.d(tag, msg);
            }
        };

        UploadToast toaster = new UploadToast() {
            @Override
            public void showToast(String message) {
                ToastUtils.INSTANCE.showLongToast(message);
            }
        };

        // dismiss closes every dialog TipDialogManager holds, not only the one this bridge opened.
        UploadTipDialog dialogHelper = new UploadTipDialog() {
            @Override
            public void show(String message) {
                TipDialogManager.INSTANCE.show(message);
            }

            @Override
            public void dismiss() {
                TipDialogManager.INSTANCE.dismissAll();
            }
        };

        // Opens the target page so that its result comes back to the fragment under requestCode.
        UploadRouter routerCallback = new UploadRouter() {
            @Override
            public void startForResult(Fragment fragment, String url, int requestCode) {
                RouterNavigator.startMrnForResult(fragment, url, requestCode);
            }

            @Override
            public String parseResult(Intent data) {
                // A missing result becomes an empty string, so the bridge never gets null from
                // parseResult.
                String result = RouterNavigator.getResultData(data);
                return result != null ? result : "";
            }
        };

        // Delegates the picker's permission prompts to the app's shared permission helper, which
        // passes the dismiss listener on.
        PermissionDialogHandler permissionDialog = new PermissionDialogHandler() {
            @Override
            public void requestPermissions(Context context, String[] permissions, int requestCode,
                          DialogInterface.OnDismissListener listener) {
                NgPermissionUtils.Companion.requestPermissions(context, permissions, requestCode, listener);
            }
        };

        // Every collaborator built above has to be passed here, since this call is what applies
        // them.
        UploadBridge.INSTANCE.init(netConfig, logger, toaster, dialogHelper, routerCallback,
                permissionDialog, UploadBridgeConfig.INSTANCE.get());
    }
}
