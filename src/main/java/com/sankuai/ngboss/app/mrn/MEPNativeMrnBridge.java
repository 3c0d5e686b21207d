/*
 * Exposes native app features to React Native JavaScript: navigation, version checks, toasts and
 * loading dialogs, wheel and time pickers, key-value storage, permission and runtime data,
 * performance tracking, speech control, and several image and video upload flows. Methods read
 * getCurrentActivity() at call time, and many return quietly when it is null, so no JS callback
 * fires in that case. Results reach JS in one of three ways: a Callback invoked once, a value
 * returned from an isBlockingSynchronousMethod method, or a device event. The image flows parse a
 * JSON payload, fill in defaults through dealImageParamsWithDefault, and open the picker on the UI
 * thread. They then crop, upload or query preview sizes before answering JS.
 */
package com.sankuai.ngboss.app.mrn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.container.MRNBaseActivity;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.v;
import com.meituan.android.upgrade.UpgradeManager;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.sankuai.ngboss.baselibrary.imgpicker.ImagePickerHelper;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.metrics.PerformanceTracker;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.statistic.OrgType;
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost;
import com.sankuai.ngboss.baselibrary.upload.ImageTypeMapper;
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback;
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.MrnControl;
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.baselibrary.video.VideoUploader;
import com.sankuai.ngboss.lightboat.R;
import com.sankuai.ngboss.mainfeature.base.AbTestManager;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.common.LogoutHelper;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper;
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeOfDayDialog;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.home.view.FullScreenWebDialogFragment;
import com.sankuai.ngboss.mainfeature.main.model.MainRepository;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataConfigTO;
import com.sankuai.ngboss.mainfeature.main.version.VersionDataTO;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.mainfeature.mrn.RuntimeDataBridge;
import com.sankuai.ngboss.mainfeature.router.AssemblePreviewIconUrl;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.mainfeature.usercenter.message.util.NotificationUtils;
import com.sankuai.ngboss.mainfeature.usercenter.message.util.VolumeChangeObserver;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ImageUploadedEvent;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.TimeOption;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.TimeOptionProvider;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The annotation and getName both use NAME, so JS looks the module up by that one string and the
 * two cannot drift apart. Renaming the constant renames the module for every JS caller.
 */
@ReactModule(name = MEPNativeMrnBridge.NAME)
public class MEPNativeMrnBridge extends ReactContextBaseJavaModule {

    public static final String NAME = "MEPNativeMrnBridge";
    /**
     * Log tag passed to ELog for the errors and traces written by this module.
     */
    private static final String TAG = "MEPNativeMrnBridge";
    /**
     * Holds only the observer created by the most recent onVolumnChange call.
     * unregisterVolumnObserver can reach only that one, and a later onVolumnChange call replaces
     * the reference.
     */
    private VolumeChangeObserver volumeChangeObserver;

    @Nonnull
    @Override
    public String getName() {
        return NAME;
    }

    /**
     * The context is handed to the base class, which is what makes getCurrentActivity and
     * getReactApplicationContext usable in the methods below.
     */
    public MEPNativeMrnBridge(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void gotoNewVersion() {

    }

    /**
     * 跳转到主页面
     */
    @ReactMethod
    public void jumpToMainHome() {
        // Returns without doing anything when no activity is in front, so JS gets no sign that the
        // jump was skipped.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // finish() is called first, and the same activity object is then still used as the Context
        // for the Intent and for startActivity.
        activity.finish();
        Intent i = new Intent(activity, MainActivity.class);
        // MainActivity reads the "OpenHomeFragment" extra; any non-null value would pass, and "ok"
        // is the value sent.
        i.putExtra("OpenHomeFragment", "ok");
        // CLEAR_TOP removes any activities stacked above an existing MainActivity, and NEW_TASK
        // lets the start go through a fresh or existing task instead of the finishing one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_FORWARD_RESULT
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }


    /**
     * Key names of the map that checkVersion sends to JS; JS reads the result under exactly these
     * two keys.
     */
    private static final String hasNewVersion = "hasNewVersion";
    private static final String resultString = "resultString";

    /**
     * 检查版本更新
     *
     * @param callback 回调
     */
    @ReactMethod
    public void checkVersion(final Callback callback) {
        // Both overrides invoke the JS callback exactly once with a map of hasNewVersion and
        // resultString. A React Native Callback may only be invoked once, so each branch ends with
        // a single invoke.
        UpgradeManager.a().a(true, false, new com.meituan.android.upgrade.a() {
            @Override
            public void a(VersionInfo versionInfo, boolean isSilent) {
                WritableMap data = Arguments.createMap();
                // hasNewVersion is true only when versionInfo is non-null and isUpdated is set. A
                // null versionInfo is treated the same as an up-to-date app.
                if (versionInfo == null || !versionInfo.isUpdated) {
                    data.putBoolean(hasNewVersion, false);
                    data.putString(resultString, "已是最新版本");
                } else {
                    data.putBoolean(hasNewVersion, true);
                    data.putString(resultString, "发现新版本");
                }
                callback.invoke(data);
            }

            @Override
            public void a(com.meituan.android.upgrade.d error) {
                ELog.error(TAG, error.toString());
                WritableMap data = Arguments.createMap();
                data.putBoolean(hasNewVersion, false);
                data.putString(resultString, "已是最新版本");
                callback.invoke(data);
            }
        });
    }

    /**
     * 退出登录
     *
     */
    @ReactMethod
    public void logOut() {
        // The activity may be null here. It is passed to LogoutHelper unchanged, without a null
        // check.
        Activity activity = getCurrentActivity();
        LogoutHelper.instance.logout(activity);
    }

    /**
     * 更新版本
     *
     */
    @ReactMethod
    public void updateVersion() {
        // A toast is shown only in the no-update branch and in the error override. When
        // versionInfo reports an update, this code adds nothing of its own.
        UpgradeManager.a().a(true, true, new com.meituan.android.upgrade.a() {
            @Override
            public void a(VersionInfo versionInfo, boolean isSilent) {
                if (versionInfo == null || !versionInfo.isUpdated) {
                    ToastUtils.INSTANCE.showLongToast("当前应用已经是最新版本");
                }
            }

            @Override
            public void a(com.meituan.android.upgrade.d error) {
                ELog.error(TAG, error.toString());
                ToastUtils.INSTANCE.showLongToast("当前应用已经是最新版本");
            }
        });
    }

    /**
     * 打开rms 页面的url
     */
    @ReactMethod
    public void openRmsUrl(@Nonnull String url) {
        // Takes the current activity as-is, possibly null, and hands the URL to
        // WebNavigator.openRmsPage.
        WebNavigator.openRmsPage(getCurrentActivity(), url);
    }

    /**
     * 打开业务H5页面
     */
    @ReactMethod
    public void openBizH5Url(@Nonnull String url) {
        // Same as openRmsUrl, but it routes through WebNavigator.openPage instead.
        WebNavigator.openPage(getCurrentActivity(), url);
    }

    /**
     * 是否打开了通知
     */
    @ReactMethod
    public void isNotifyEnabled(Callback callback) {
        // When no activity is available the answer defaults to true, so JS assumes notifications
        // are on rather than getting no reply.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            callback.invoke(NotificationUtils.instance.isNotificationEnabled(activity));
        } else {
            callback.invoke(true);
        }
    }

    /**
     * 跳转到其他Native页面
     *
     * @param routerUrl router url
     */
    @ReactMethod
    public void jumpNativePage(String routerUrl) {
        // An empty or null routerUrl is dropped before any navigation. A non-PageHost activity,
        // including null, is ignored as well, and no callback reports either case.
        Activity activity = getCurrentActivity();
        if (StringUtils.isEmpty(routerUrl)) {
            return;
        }
        if (activity instanceof PageHost) {
            RouterNavigator.navigate((PageHost) activity, routerUrl);
        }
    }

    /**
     * 跳转到app 的扫描页面
     */
    @ReactMethod
    public void jumpScanPage(int mode, Callback callback) {
        Activity activity = getCurrentActivity();
        // The callback and mode are handed to CaptureActivity through static fields before it
        // starts, and the scan screen reads them from there. A second call before the first scan
        // ends overwrites the stored callback.
        CaptureActivity.resultCallback = callback;
        CaptureActivity.manualInputEnabled = mode;
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a fresh ImageParams from JS-supplied values, replacing missing or non-positive
     * numbers with defaults. The pickImageAndUpload* and multi* entry points all run their params
     * through here.
     */
    private ImageParams dealImageParamsWithDefault(com.meituan.sankuai.ImagePicker.model.ImageParams params) {
        com.meituan.sankuai.ImagePicker.model.ImageParams tempParams = new com.meituan.sankuai.ImagePicker.model.ImageParams();
        // Example: JS sends clipHeight 0 and clipWidth 1000. The result is clipHeight 600, from
        // the default, and clipWidth 1000, kept because it is positive.
        tempParams.setClipHeight(params.getClipHeight() <= 0 ? 600 : params.getClipHeight());
        tempParams.setClipWidth(params.getClipWidth() <= 0 ? 800 : params.getClipWidth());
        tempParams.setCompression(params.getCompression() <= 0 ? 75 : params.getCompression());
        tempParams.setIncludeGif(params.isIncludeGif());
        tempParams.setNeedClip(params.isNeedClip());
        tempParams.setClipAlpha(params.isClipAlpha());
        tempParams.setMaxHeight(params.getMaxHeight() <= 0 ? 1200 : params.getMaxHeight());
        tempParams.setMaxWidth(params.getMaxWidth() <= 0 ? 1600 : params.getMaxWidth());
        // maxNum and resultType fall back to 1 when they are not positive, so at least one image
        // is requested.
        tempParams.setMaxNum(params.getMaxNum() <= 0 ? 1 : params.getMaxNum());
        tempParams.setResultType(params.getResultType() <= 0 ? 1 : params.getResultType());
        // Null sceneToken and title become empty strings, so the builder never stores null for
        // either.
        tempParams.setSceneToken(params.getSceneToken() != null ? params.getSceneToken() : "");
        tempParams.setTitle(params.getTitle() != null ? params.getTitle() : "");
        // The static/GIF size limits, the format list and the static max width/height are copied
        // as-is, with no default applied.
        tempParams.setStaticMinWidth(params.getStaticMinWidth());
        tempParams.setStaticMinHeight(params.getStaticMinHeight());
        tempParams.setStaticMaxLimitSize(params.getStaticMaxLimitSize());
        tempParams.setGIFMinWidth(params.getGIFMinWidth());
        tempParams.setGIFMinHeight(params.getGIFMinHeight());
        tempParams.setGIFMaxWidth(params.getGIFMaxWidth());
        tempParams.setGIFMaxHeight(params.getGIFMaxHeight());
        tempParams.setGIFMaxLimitSize(params.getGIFMaxLimitSize());
        tempParams.setFormatList(params.getFormatList());
        tempParams.setStaticMaxWidth(params.getStaticMaxWidth());
        tempParams.setStaticMaxHeight(params.getStaticMaxHeight());
        // 图片大小上限 20MB
        if (params.getLimitSize() > 0) {
            // The size limit is capped at 20971520 bytes, which is 20 × 1024 × 1024. Example: a
            // request of 30000000 becomes 20971520, while 5000000 is kept unchanged.
            tempParams.setLimitSize(params.getLimitSize() <= 20971520L ? params.getLimitSize() : 20971520L);
        } else {
            tempParams.setLimitSize(20971520L);
        }
        // Both branches above leave limitSize positive, so this flag is always set to true here.
        tempParams.setWhetherLimitOriSize(tempParams.getLimitSize() > 0);
        // scaleImageSize is copied only when positive; otherwise the value ImageParams starts with
        // stays in place.
        if (params.getScaleImageSize() > 0) {
            tempParams.setScaleImageSize(params.getScaleImageSize());
        }
        return tempParams;
    }

    /**
     * 获取rn 运行时环境数据
     */
    @Deprecated
    @ReactMethod
    public void getRunTimeData(final Callback callback) {
        // Gathers merchant info, version data, permissions and extra fields into one map. It
        // returns without invoking the callback when there is no activity, no merchant or no
        // poiId, so in those cases JS waits for a reply that never comes.
        Activity activity = getCurrentActivity();
        final MerchantTO merchant = RuntimeEnv.ins().getCurrentMerchant();
        if (activity == null || merchant == null || merchant.getPoiId() == null) {
            return;
        }
        WritableMap merchantInfo = Arguments.createMap();
        WritableMap resultMap = Arguments.createMap();
        WritableMap versionData = Arguments.createMap();

        // versionData stays an empty map when VersionManager has no current config, and
        // replacementConfig is added only when that list is non-null.
        VersionDataConfigTO configTO = VersionManager.getInstance().getCurrentConfig();
        if (configTO != null) {
            WritableMap poiId2PosVersionMap = Arguments.createMap();
            // Each poiId-to-POS-version entry is copied as a string pair into a nested map.
            for (Map.Entry<String, String> item : configTO.getPoiId2PosVersion().entrySet()) {
                poiId2PosVersionMap.putString(item.getKey(), item.getValue());
            }
            versionData.putMap("poiId2PosVersion", poiId2PosVersionMap);
            if (configTO.getReplacementConfig() != null) {
                WritableArray replacementConfigArray = Arguments.createArray();
                // Each VersionDataTO becomes a {code, url} map in the order the list holds them.
                for (VersionDataTO versionDataTO : configTO.getReplacementConfig()) {
                    WritableMap item = Arguments.createMap();
                    item.putInt("code", versionDataTO.getCode());
                    item.putString("url", versionDataTO.getUrl());
                    replacementConfigArray.pushMap(item);
                }
                versionData.putArray("replacementConfig", replacementConfigArray);
            }
        }

        WritableArray permissionSet = Arguments.createArray();
        // Permission ids are pushed into a JS array in the order PermissionManager returns them.
        for (Integer id : PermissionManager.getInstance().getPermissions()) {
            permissionSet.pushInt(id);
        }

        WritableMap extra = Arguments.createMap();
        extra.putString("appVersion", RuntimeEnv.ins().getVersionName());
        // tenantId and userId are sent as strings, not numbers, so JS must compare them as text.
        extra.putString("agencyId", String.valueOf(merchant.getTenantId()));
        extra.putString("userId", Integer.toString(RuntimeEnv.ins().getUserId()));

        merchantInfo.putBoolean("isPoi", merchant.isPoi());
        merchantInfo.putString("poiId", String.valueOf(merchant.getPoiId()));
        merchantInfo.putString("tenantId", String.valueOf(merchant.getTenantId()));
        // orgType, orgId and rootOrgId go through BooleanUtils.toInt with 0 as the fallback.
        merchantInfo.putInt("orgType", BooleanUtils.toInt(merchant.getOrgType(), 0));
        merchantInfo.putInt("orgId", BooleanUtils.toInt(merchant.getOrgId(), 0));
        merchantInfo.putInt("rootOrgId", BooleanUtils.toInt(merchant.getRootOrgId(), 0));

        // This branch replaces the integer orgType put above with a string from OrgType for HQ,
        // single-store and chain merchants. Example: an HQ merchant ends with orgType =
        // OrgType.HQ.getValue(). Only a merchant matching none of the three keeps the integer.
        if (merchant.isHQ()) {
            merchantInfo.putString("orgType", OrgType.HQ.getValue());
        } else if (merchant.isSinglePoi()) {
            merchantInfo.putString("orgType", OrgType.STORE.getValue());
        } else if (merchant.isChainPoi()) {
            merchantInfo.putString("orgType", OrgType.CHAIN.getValue());
        }

        resultMap.putMap("merchantInfo", merchantInfo);
        resultMap.putMap("versionData", versionData);
        resultMap.putArray("permissionSet", permissionSet);
        resultMap.putMap("extra", extra);

        resultMap.putBoolean("isRelease", RuntimeEnv.ins().isRelease());
        callback.invoke(resultMap);
    }

    /**
     * 选择弹窗，回调选中项的值
     *
     * @param selected 初始选中的值
     * @param callback 回调
     */
    @ReactMethod
    public void chooseTimeDialog(String selected, Callback callback) {
        // No dialog is shown and nothing is returned when there is no activity, when selected is
        // empty, or when callback is null.
        if (getCurrentActivity() == null || StringUtils.isEmpty(selected) || callback == null) {
            return;
        }
        int selectedInt;
        try {
            // selected is the initial wheel position as a string. Example: "3" selects index 3.
            // Text that does not parse, such as "abc", is logged and falls back to index 0.
            selectedInt = Integer.parseInt(selected);
        } catch (Exception e) {
            ELog.error("rn 传参错误" + Arrays.toString(e.getStackTrace()));
            selectedInt = 0;
        }
        final Activity activity = getCurrentActivity();
        final WheelDialog<TimeOption> wheelDialog = new WheelDialog<>(activity);
        // The same index is given both to the data provider and to setSelectedPositions, so the
        // wheel opens on that row.
        wheelDialog.setDataProvider(new TimeOptionProvider(),
                false, selectedInt);
        wheelDialog.setSelectedPositions(new int[]{selectedInt});
        wheelDialog.setCancelText("取消");
        wheelDialog.setConfirmText("确定");
        wheelDialog.setOnWheelListener(new WheelDialogListener<TimeOption>() {
            @Override
            public void onCancel() {
                // Cancel only closes the dialog; the JS callback is never invoked on this path.
                wheelDialog.dismiss();
            }

            @Override
            public void onConfirm(ArrayList<TimeOption> selectedList, Dialog dialog) {
                // Only the first selected option's value is sent back, since this wheel has a
                // single column.
                TimeOption selectedOp = selectedList.get(0);
                callback.invoke(selectedOp.getValue());
                wheelDialog.dismiss();
            }
        });
        wheelDialog.show();
    }

    /**
     * 显示 toast
     */
    @ReactMethod
    public void showToast(String message) {
        // Without an activity, the app-wide long toast is used; otherwise the message is shown
        // through the activity.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            ToastUtils.INSTANCE.showLongToast(message);
        } else {
            ToastUtils.INSTANCE.showMessage(activity, message);
        }
    }

    /**
     * 显示Loading
     *
     * @param taskId 无用参数
     */
    @ReactMethod
    public void showLoadingStd(int taskId, ReadableMap params) {
        Activity activity = getCurrentActivity();

        // A null params object is logged and ignored, so no loading dialog appears.
        if (params == null) {
            ELog.error(TAG, "showLoadingStd params is null");
            return;
        }

        // Only MrnBundleContainerActivity can show the loading dialog; every other activity type
        // is logged as an error.
        if (activity instanceof MrnBundleContainerActivity) {
            // A missing or null "message" falls back to the app's default loading string resource.
            String loadingMsg = params.hasKey("message") ? params.getString("message") : null;
            if (loadingMsg == null) {
                loadingMsg = ResourceUtils.getString(R.string.ng_loading_dialog);
            }

            ((MrnBundleContainerActivity) activity).showLoading(loadingMsg);
            return;
        } else {
            ELog.error(TAG, "showLoadingStd activity type error.");
            return;
        }
    }


    /**
     * 关闭loading
     *
     * @param taskId 无用参数
     */
    @ReactMethod
    public void dismissLoadingStd(int taskId) {
        Activity activity = getCurrentActivity();

        // Mirrors showLoadingStd: it only works when the current activity is a
        // MrnBundleContainerActivity, and otherwise it logs an error.
        if (activity instanceof MrnBundleContainerActivity) {
            ((MrnBundleContainerActivity) activity).dismissLoading();
            return;
        } else {
            ELog.error(TAG, "dismissLoadingStd activity type error.");
            return;
        }
    }

    /**
     * 跳转到app 内的“通知设置”页
     */
    @ReactMethod
    public void jumpToNotificationSetting() {
        Activity activity = getCurrentActivity();

        if (activity == null) {
            return;
        }

        // Opens the app's notification settings through NotificationUtils; this happens only when
        // an activity is present.
        NotificationUtils.instance.openNotificationSetting(activity);
    }

    /**
     * 回调当前音量，并开始监听音量变化，变化时发送 volumnNotification 事件
     */
    @ReactMethod
    public void onVolumnChange(final Callback callback) {
        // A missing activity or callback leaves no observer registered and sends nothing back.
        final Activity activity = getCurrentActivity();
        if (activity == null || callback == null) {
            return;
        }
        // A new observer replaces the field on every call, and it is tied to the current activity.
        volumeChangeObserver = new VolumeChangeObserver(activity);
        // The callback receives only the starting volume. A React Native Callback can be invoked
        // just once, so later changes travel as "volumnNotification" events with a {value} map
        // instead.
        callback.invoke(volumeChangeObserver.getCurrentVolume());
        // The receiver is registered before the listener is set, and it stays registered until
        // unregisterVolumnObserver is called.
        volumeChangeObserver.registerVolumeReceiver();
        volumeChangeObserver.setVolumeChangeListener((value) -> {
            ELog.wtf("声音发生变化: " + value);
            // Each change emits the new level through RCTDeviceEventEmitter, and any JS listener
            // for "volumnNotification" receives it.
            if (activity != null) {
                WritableMap dataMap = Arguments.createMap();
                dataMap.putInt("value", value);
                getReactApplicationContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("volumnNotification", dataMap);
            }
        });
    }

    /**
     * 更新商户数据
     *
     * @param data 商户数据
     */
    @ReactMethod
    public void updateMerchantData(ReadableMap data) {

        // Does nothing when there is no current merchant.
        if (RuntimeEnv.ins().getCurrentMerchant() == null) {
            return;
        }

        // Mutates the cached merchant in place, so anything else reading RuntimeEnv sees the new
        // values at once.
        RuntimeEnv.ins().getCurrentMerchant()
                .setBusinessArea(BooleanUtils.toInt(data.getString("businessArea"), 0));
        // rent arrives as a JS int and is widened to long for the merchant model.
        RuntimeEnv.ins().getCurrentMerchant().setRent((long) data.getInt("rent"));
        RuntimeEnv.ins().getCurrentMerchant().setEmployeeNum(data.getInt("employeeNum"));
        RuntimeEnv.ins().getCurrentMerchant().setLogo(data.getString("logo"));
    }

    /**
     * 时间段选择弹窗
     *
     * @param initStart 起始时间
     * @param initEnd   初始化的结束时间
     * @param callback 回调
     */
    @Deprecated
    @ReactMethod
    public void choosetimeDurationDialog(String initStart, String initEnd,
            final Callback callback) {
        // Opens a start/end time-of-day picker and answers with {index: [start, end]} as HH:mm
        // strings. There is no reply without an activity.
        if (getCurrentActivity() == null) {
            return;
        }
        final Activity activity = getCurrentActivity();
        final TimeOfDayDialog timeDialog = new TimeOfDayDialog(activity);
        // An empty or null start falls back to "10:00".
        if (!StringUtils.isEmpty(initStart)) {
            timeDialog.setStartTime(initStart);
        } else {
            timeDialog.setStartTime("10:00");
        }
        // Only a null end falls back to "22:00"; an empty string is passed through to setEndTime
        // as-is.
        if (initEnd != null) {
            timeDialog.setEndTime(initEnd);
        } else {
            timeDialog.setEndTime("22:00");
        }

        timeDialog.setOnSelectTimeRangeListener(new TimeOfDayDialog.SelectTimeRangeListener() {
            @Override
            public void onSelectTimeRange(String startTime, String endTime) {
                // Empty values or values that fail to parse as HH:mm leave the dialog open and
                // send nothing.
                if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
                    return;
                }

                Date startDate = DateUtils.parseDate(startTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                Date endDate = DateUtils.parseDate(endTime, new SimpleDateFormat("HH:mm", Locale.getDefault()));
                if (startDate == null || endDate == null) {
                    return;
                }
                long startTimeInt = DateUtils.toMillis(startDate);
                long endTimeInt = DateUtils.toMillis(endDate);
                // Equal times are accepted, but a start after the end is rejected with a toast and
                // the dialog stays open. Example: "09:00"–"18:30" is sent back, while
                // "22:00"–"06:00" is refused, so overnight ranges cannot be chosen.
                if (startTimeInt > endTimeInt) {
                    ToastUtils.INSTANCE.showLongToast("开始时间需要小于结束时间，请修改");
                    return;
                }

                // The callback gets the original strings, not the parsed millis. Example result:
                // {index: ["09:00", "18:30"]}.
                WritableArray index = Arguments.createArray();
                WritableMap resData = Arguments.createMap();
                index.pushString(startTime);
                index.pushString(endTime);
                resData.putArray("index", index);
                callback.invoke(resData);
                timeDialog.dismiss();
            }
        });

        // Cancel dismisses the dialog without invoking the callback.
        timeDialog.setOnCancelListener(dialog -> timeDialog.dismiss());
        timeDialog.show();
    }

    /**
     * 取消监听
     */
    @ReactMethod
    public void unregisterVolumnObserver() {
        ELog.wtf("unregisterVolumnObserver");
        // Only the observer from the latest onVolumnChange is unregistered. The field keeps the
        // reference afterwards.
        if (volumeChangeObserver != null) {
            volumeChangeObserver.unregisterVolumeReceiver();
        }
    }

    /**
     * 创建一个任务
     */
    @ReactMethod
    public void createTaskStd(int taskId, ReadableMap params) {
        // The task is keyed by params.taskName, not by taskId. recordTaskStd and reportTaskStd
        // must pass the same name to reach this task.
        PerformanceTracker.createTask(params.getString("taskName"));
    }

    /**
     * 记录任务执行节点
     */
    @ReactMethod
    public void recordTaskStd(int taskId, ReadableMap params) {
        // Adds the named step to the task registered under taskName.
        PerformanceTracker.recordTask(params.getString("taskName"),
                params.getString("step"));
    }

    /**
     * 上报任务
     */
    @ReactMethod
    public void reportTaskStd(int taskId, ReadableMap params) {
        // Reports the task registered under taskName; taskId is ignored here as in the other two
        // task methods.
        PerformanceTracker.reportTask(params.getString("taskName"));
    }

    /**
     * 日志记录
     */
    @ReactMethod
    public void loganStd(int taskId, ReadableMap params) {
        // The tag is passed inside a one-element array alongside the message when it is written
        // through Logan.w.
        String tag = params.getString("tag");
        Logan.w(params.getString("msg"), 33, new String[]{tag});
    }

    /**
     * 更新版本信息
     */
    @ReactMethod
    public void updateVersionData(String poiId) {
        try {
            // A poiId that BooleanUtils cannot convert becomes 0L, so the config is then fetched
            // and stored under poi 0.
            final long finalPoiId = BooleanUtils.toLong(poiId, 0L);
            new MainRepository().loadVersionConfig(finalPoiId,
                    new ResponseCallback<VersionDataConfigTO>(null) {
                        @Override
                        public void onSuccess(VersionDataConfigTO data) {
                            // Loaded configs are stored per poi in VersionManager, where
                            // getRunTimeData and RuntimeDataBridge can read them later.
                            VersionManager.getInstance().putConfig(finalPoiId, data);
                        }

                        // Failures are ignored; nothing is reported to JS, which gets no callback
                        // from this method at all.
                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    });
        } catch (NumberFormatException e) {
            ELog.error(TAG, e);
        }
    }

    /**
     * 拍照上传
     *
     * @param callback 回调
     */
    @Deprecated
    @ReactMethod
    public void takePictureAndUpload(final Callback callback) {
        // Forwards with taskId 0; all three takePictureAndUpload variants end in
        // takePictureAndUploadStdV2.
        takePictureAndUploadStd(0, callback);
    }

    /**
     * 拍照上传
     *
     * @param taskId 任务 id
     * @param callback 回调
     */
    @Deprecated
    @ReactMethod
    public void takePictureAndUploadStd(final int taskId, final Callback callback) {
        // Builds a params map with an empty sceneToken so the V2 method sees the same shape it
        // gets from newer JS callers.
        WritableMap map = Arguments.createMap();
        map.putString("sceneToken", "");
        takePictureAndUploadStdV2(taskId, map, callback);

    }

    /**
     * 拍照上传
     *
     * @param taskId 任务 id
     * @param params v2 的扩展参数
     * @param callback 回调
     */
    @ReactMethod
    public void takePictureAndUploadStdV2(int taskId, ReadableMap params, Callback callback) {
        final Activity activity = getCurrentActivity();

        // Without an activity the picker never opens and the callback is never invoked.
        if (activity == null) {
            return;
        }
        // A null params object gives an empty token. A present params object gives whatever
        // sceneToken holds, possibly null, and getPhotoParams turns null into "".
        String token = params != null ? params.getString("sceneToken") : "";

        // The picker is opened on the activity's UI thread, because React methods run off the main
        // thread.
        activity.runOnUiThread(() -> {
            ImagePickerHelper.pickImage(activity, 2, getPhotoParams(token), tResult -> {
                ELog.info(TAG, "method=【takePictureAndUploadStdV2】, onSelected result=" + tResult);

                // A null result, an empty list or a null first entry shows a failure toast and
                // stops, without invoking the callback.
                if (tResult == null || CollectionUtils.isEmpty(tResult.a()) || tResult.a().get(0) == null) {
                    showToast("上传失败");
                    ELog.warn(TAG, "method=【takePictureAndUploadStdV2】, onSelected result is empty or result.getSelectImageList is empty. result=" + tResult);
                    return;
                }

                // Only the first picked item is uploaded, even if the picker returned more.
                com.meituan.sankuai.ImagePicker.model.a imageItem =
                        (com.meituan.sankuai.ImagePicker.model.a) tResult.a().get(0);

                // The upload goes through PictureUploadHelper, and its result's url is what JS
                // receives.
                PictureUploadHelper.instance.uploadImage(imageItem.a(), imageBean -> {
                    ELog.info(TAG, "method=【takePictureAndUploadStdV2】, onUploaded imageBean=" + imageBean);
                    if (callback != null) {
                        callback.invoke(imageBean.url);
                    } else {
                        showToast("上传失败");
                    }
                }, activity);
            });
        });
    }

    private ImageParams getPhotoParams(String token) {
        // Turns a null token into "" before handing it to the image-param builder chain. The other
        // values are fixed and do not depend on any input.
        return com.meituan.sankuai.ImagePicker.model.b.a()
                .e(800)
                .f(600)
                .b(1200)
                .c(900)
                .a(75)
                .g(1)
                .b(false)
                .b(token == null ? "" : token)
                .d(1)
                .b();
    }


    /**
     * 视频录制上传
     *
     * @param callback 回调
     */
    @Deprecated
    @ReactMethod
    public void pickVideoAndUpload(Callback callback) {
        // Forwards with taskId 0; the chain ends in pickVideoAndUploadStdV2.
        pickVideoAndUploadStd(0, callback);
    }


    /**
     * 视频录制上传
     *
     * @param taskId 任务ID
     * @param callback 回调
     */
    @Deprecated
    @ReactMethod
    public void pickVideoAndUploadStd(int taskId, Callback callback) {
        // Sends an empty sceneToken so the V2 method receives a params map in its usual shape.
        WritableMap map = Arguments.createMap();
        map.putString("sceneToken", "");
        pickVideoAndUploadStdV2(taskId, map, callback);
    }

    /**
     * 视频录制上传
     *
     * @param taskId 任务ID
     * @param params v2 的扩展参数
     * @param callback 回调
     */
    @ReactMethod
    public void pickVideoAndUploadStdV2(int taskId, ReadableMap params, Callback callback) {
        Activity activity = getCurrentActivity();

        if (activity == null) {
            ELog.error(TAG, "method=【pickVideoAndUpload】,activity == null");
            return;
        }

        // As in the photo flow, a null params object or a null sceneToken ends up as an empty
        // token.
        String token = params != null ? params.getString("sceneToken") : "";

        // observeOn(mainThread) makes the toasts and the callback below run on the UI thread.
        VideoUploader.companion.recordAndUpload(activity, token != null ? token : "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    ToastUtils.INSTANCE.showMessage(activity, "视频录制上传成功");

                    // The callback gets one map with imageUrl, videoUrl and the signature's
                    // bucketName and objectName.
                    WritableMap dataMap = Arguments.createMap();
                    dataMap.putString("imageUrl", info.getImageUrl());
                    dataMap.putString("videoUrl", info.getVideoUrl());
                    dataMap.putString("bucketName",
                            info.getSignatureTo().getBucketName());
                    dataMap.putString("objectName",
                            info.getSignatureTo().getObjectName());
                    callback.invoke(dataMap);
                    ELog.info(TAG, "录制视频成功" + info);
                }, (throwable) -> {
                    ELog.error(TAG, "录制视频失败", throwable);
                    ToastUtils.INSTANCE.showMessage(activity, "录制视频失败");
                }, () -> ELog.info(TAG, "录制完成"));
    }

    /**
     * 数据缓存接口， 支持自定义存储 key 也可以读取 key
     *
     * @param key store key
     */
    @ReactMethod
    public void setPushStorage(String key, String value) {
        // Writes to the same SpHelper store as setPushStorageStd and setStorageSyncStd, so all
        // three share one key space.
        SpHelper.getInstance().putString(key, value);
    }

    /**
     * 数据缓存接口， 支持自定义存储 key 也可以读取 key
     *
     * @param key store key
     */
    @ReactMethod
    public void getPushStorage(String key, Callback cb) {
        // A null callback skips the read entirely. A missing key returns whatever
        // SpHelper.getString gives for it.
        if (cb != null) {
            cb.invoke(SpHelper.getInstance().getString(key));
        }
    }

    /*****标准接口new******/

    /**
     * 获取商户信息
     *
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getMerchantInfoStd(int taskId) {
        // isBlockingSynchronousMethod makes JS receive the map as a direct return value instead of
        // through a callback. taskId is unused.
        return RuntimeDataBridge.buildMerchantInfoMap();
    }

    /**
     * 获取商户VersionData数据结构
     *
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getVersionDataStd(int taskId) {
        // Synchronous counterpart of the versionData section built in getRunTimeData, produced by
        // RuntimeDataBridge.
        return RuntimeDataBridge.buildVersionDataMap();
    }

    /**
     * 获取额外信息
     *
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getExtraStd(int taskId) {
        // Synchronous source of the extra map; RuntimeDataBridge builds the contents.
        return RuntimeDataBridge.buildExtraMap();
    }

    /**
     * 获取当前BundleMetaInfo数据
     *
     */
    @ReactMethod
    public void getCurrentBundleMetaInfoStd(int taskId, ReadableMap params,
                                         Callback callback) {
        // A missing callback is logged and nothing else runs, since there would be nowhere to send
        // the result.
        if (callback == null) {
            ELog.error(TAG, "method=【getCurrentBundleMetaInfoStd】, callback = null");
            return;
        }

        WritableMap resultMap = Arguments.createMap();
        boolean state = false;
        MRNBundle data = null;
        String bundleName = null;

        // state becomes true only when the current activity is an MRNBaseActivity and a bundle is
        // found for its JS bundle name. Every other case sends state false.
        if (getCurrentActivity() instanceof MRNBaseActivity) {
            bundleName = ((MRNBaseActivity) getCurrentActivity()).getJSBundleName();
            final MRNBundle bundle = v.a().a(bundleName);
            if (bundle != null) {
                state = true;
                data = bundle;
            }
        }

        // Example reply when found: {state: true, data: {bundleName, bizName, bundleType,
        // version}}. When nothing is found, data is put as a null map.
        resultMap.putBoolean("state", state);
        WritableMap bundleMap = null;
        if (data != null) {
            bundleMap = Arguments.createMap();
            bundleMap.putString("bundleName", bundleName);
            bundleMap.putString("bizName", data.biz);
            bundleMap.putInt("bundleType", data.bundleType);
            bundleMap.putString("version", data.version);
        }
        resultMap.putMap("data", bundleMap);
        callback.invoke(resultMap);
    }

    /**
     * 获取是否为Release模式
     *
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public Boolean isReleaseStd(int taskId) {
        // Returns the release flag from a freshly built runtime data object each time it is
        // called.
        return RuntimeDataBridge.buildRuntimeData().isRelease();
    }

    /**
     * 检查权限
     *
     */
    @ReactMethod
    public void checkPermissionStd(int taskId, Integer permissionId,
                                final Callback callback) {
        // The callback's invoke method is passed as the result listener, so JS receives whatever
        // arguments PermissionManager reports.
        PermissionManager.getInstance().checkPermission(permissionId, callback::invoke);
    }

    /**
     * 同步检查权限
     *
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean checkPermissionSync(int taskId, Integer permissionId) {
        // Synchronous check through hasPermission, with false as the second argument.
        return PermissionManager.getInstance().hasPermission(permissionId, false);
    }

    /**
     * 获取环境数据结构
     *
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getEnvDataStd(int taskId) {
        // Without an activity JS gets an empty map instead of null, so property reads on it don't
        // throw.
        if (getCurrentActivity() == null) {
            return Arguments.createMap();
        }
        return RuntimeDataBridge.buildRuntimeDataMap();
    }

    /**
     * 版本更新检查
     *
     */
    @ReactMethod
    public void checkVersionStd(int taskId, final Callback callback) {
        // Forwards to checkVersion; taskId is dropped.
        checkVersion(callback);
    }

    /**
     * Synchronous form of isNotifyEnabled, with the same default of true when no activity is
     * present.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public Boolean isNotifyEnabledStd(int taskId) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            return NotificationUtils.instance.isNotificationEnabled(activity);
        }
        return true;
    }


    /**
     * 数据缓存接口,用于自定义存储 key 也可以读取 key
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getPushStorageStd(int taskId, String key) {
        // Reads the same SpHelper store that getPushStorage and getStorageSyncStd read.
        return SpHelper.getInstance().getString(key);
    }

    /**
     * 数据缓存接口,用于自定义存储 key 也可以读取 key
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setPushStorageStd(String key, String value) {
        // Forwards to setPushStorage, so it writes the same store as setStorageSyncStd.
        setPushStorage(key, value);
    }

    /**
     * 同步写入 key 对应的值
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void setStorageSyncStd(String key, String value) {
        SpHelper.getInstance().putString(key, value);
    }

    /**
     * 同步读取 key 对应的值
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getStorageSyncStd(int taskId, String key) {
        return SpHelper.getInstance().getString(key);
    }

    /**
     * 获取 AB 实验开关
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean getAbtestStd(String key) {
        // Returns the AbTestManager switch for the given key directly to JS.
        return AbTestManager.instance.isEnabled(key);
    }

    /**
     * 监听手机音量
     */
    @ReactMethod
    public void onVolumeChangeStd(int taskId, Callback callback) {
        // Same behaviour as onVolumnChange, including the replacement of any earlier observer.
        onVolumnChange(callback);
    }

    @Deprecated
    @ReactMethod
    public void pickImageAndUpload(Callback callback) {
        // Uses an empty business token and no uploading callback.
        pickImageAndUploadCustom("", callback, null);
    }

    @Deprecated
    @ReactMethod
    public void pickImageAndUploadCustom(String businessToken, Callback callback, Callback upLoadingCallback) {
        final Activity activity = getCurrentActivity();

        if (activity == null) {
            return;
        }

        // Starts from the shop-info image params and forces sceneToken to "", whatever that
        // builder set.
        ImageParams imageParams = ShopInfoItemBuilder.instance.buildImageParams();
        imageParams.setSceneToken("");
        activity.runOnUiThread(() -> pickImageUpload(businessToken, callback, upLoadingCallback, activity, imageParams));
    }

    @Deprecated
    @ReactMethod
    public void pickImageAndUploadWithCustom(ReadableMap params, String businessToken, Callback callback, Callback uploadingCallback) {
        final Activity activity = getCurrentActivity();

        if (activity == null) {
            return;
        }

        // The ReadableMap is converted to a plain structure, serialized to JSON and parsed into
        // ImageParams, so only fields whose JSON names match are filled.
        // dealImageParamsWithDefault then supplies the defaults.
        ImageParams tempParams = dealImageParamsWithDefault(JsonUtils.fromJson(
                JsonUtils.toJson(com.meituan.android.mrn.utils.g.a(params)), ImageParams.class));
        activity.runOnUiThread(() -> pickImageUpload(businessToken, callback, uploadingCallback, activity, tempParams));
    }

    @Deprecated
    private void pickImageUpload(String businessToken,
            Callback callback,
            Callback uploadingCallback,
            final Activity activity,
            ImageParams imageParams) {
        // Shared by both deprecated pick entry points. The first lambda tells JS that the upload
        // has started, and the second handles the finished upload.
        PickImageHelper.pickImageWithOptions(activity,
                imageParams,
                "/api/v1/cashier/images/ba-token",
                businessToken,
                () -> {
                    if (uploadingCallback != null) {
                        uploadingCallback.invoke();
                    }
                },
                imageBean -> {
                    // A null bean or a null url ends silently; only a non-null but empty url shows
                    // the failure toast.
                    if (imageBean == null || imageBean.url == null) {
                        return;
                    }
                    if (StringUtils.isNotEmpty(imageBean.url)) {
                        // ImageUploadedEvent is posted before the JS callback, so native EventBus
                        // subscribers learn of the url even when callback is null.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageUploadedEvent(imageBean.url));
                        if (callback != null) {
                            callback.invoke(imageBean.url);
                        }
                    } else {
                        this.showToast("上传失败");
                    }
                });
    }

    @ReactMethod
    public void pickImageAndUploadStd(int taskId, String payload,
            String businessToken, final Callback callback, Callback uploadingCallback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The payload is parsed twice: once as a loose map for the UI options and responseType,
        // and once as ImageParams for the picker limits.
        HashMap<String, Object> payloadMap = JsonUtils.fromJson(payload, HashMap.class);
        ImageParams tempParams = dealImageParamsWithDefault(JsonUtils.fromJson(payload, ImageParams.class));
        String responseType = "0";
        // responseType is read from the payload only when taskId is 2; any other taskId keeps "0",
        // which means a plain url reply.
        if (taskId != 1 && taskId == 2) {
            responseType = payloadMap.get("responseType") != null ? payloadMap.get("responseType")
                    .toString() : "0";
        }
        // title and desc stay null when absent, which makes the config reuse its own current
        // values below.
        String title = payloadMap.get("title") == null ? null : payloadMap.get("title").toString();

        String desc = payloadMap.get("desc") == null ? null : payloadMap.get("desc").toString();
        // Each of these flags defaults to true when the key is missing. A present key must hold a
        // JSON boolean for the cast to succeed.
        boolean showTitle = payloadMap.get("showTitle") == null || (boolean) payloadMap.get("showTitle");
        boolean showDesc = payloadMap.get("showDesc") == null || (boolean) payloadMap.get("showDesc");
        boolean enableTakePhoto =
                payloadMap.get("enableTakePhoto") == null || (boolean) payloadMap
                        .get("enableTakePhoto");
        boolean enableAlbum =
                payloadMap.get("enableAlbum") == null || (boolean) payloadMap.get("enableAlbum");
        // The picker config comes from a shared instance and is changed in place, so these
        // settings stay for later picker opens until another call sets them again.
        com.meituan.sankuai.ImagePicker.interfaces.b config = com.meituan.sankuai.ImagePicker.a.a();
        // 设置相册界面 title
        if (title != null) {
            config.a(title);
        } else {
            config.a(config.d());
        }
        // 相册界面 desc
        if (desc != null) {
            config.b(desc);
        } else {
            config.b(config.e());
        }
        // 设置自定义按钮是否展示
        config.a(showTitle);
        config.b(showDesc);
        // 设置是否启用默认的拍照和相册选取功能
        config.c(enableTakePhoto);
        config.d(enableAlbum);
        final String finalResponseType = responseType;
        // The picker runs on the UI thread; tempParams and the picker config must be fully set
        // before this point.
        activity.runOnUiThread(() -> PickImageHelper.pickImageWithOptions(activity,
                tempParams,
                "/api/v1/cashier/images/ba-token",
                businessToken,
                () -> {
                    if (uploadingCallback != null) {
                        uploadingCallback.invoke();
                    }
                },
                imageBean -> {
                    if (imageBean == null || imageBean.url == null) {
                        return;
                    }
                    if (StringUtils.isNotEmpty(imageBean.url)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ImageUploadedEvent(imageBean.url));
                        // "0" sends the url string. "1" asks the server for icon preview sizes and
                        // sends that multimedia list as JSON. Any other value posts the event but
                        // never calls back.
                        if ("0".equals(finalResponseType) && callback != null) {
                            callback.invoke(imageBean.url);
                        } else if ("1".equals(finalResponseType)) {
                            callbackWithMultimedia(imageBean.url, callback);
                        }
                    } else {
                        this.showToast("上传失败");
                    }
                }));
    }

    @ReactMethod
    public void dishCategoryPickImageAndUploadStd(int taskId, String payload, String businessToken, final Callback callback, Callback uploadingCallback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Banner variant of pickImageAndUploadStd. It crops after upload through
        // startBannerPreviewPage instead of returning the url directly.
        HashMap<String, Object> payloadMap = JsonUtils.fromJson(payload, HashMap.class);
        ImageParams tempParams = dealImageParamsWithDefault(JsonUtils.fromJson(payload, ImageParams.class));
        String responseType = "0";

        // fixedRatio holds the label shown on the crop page, while ratio holds the raw payload
        // value.
        String fixedRatio = "";
        String ratio = "";
        if (taskId != 1 && taskId == 2) {
            responseType = payloadMap.get("responseType") != null ? payloadMap.get("responseType").toString() : "0";
        }
        if (payloadMap.get("fixedRatio") != null) {
            ratio = payloadMap.get("fixedRatio").toString();
            // Only "55:14" sets a crop size: 1100 × 280, since 1100 / 55 = 20 and 14 × 20 = 280.
            // Another ratio such as "4:3" leaves ratio non-empty but fixedRatio "", so the crop
            // uses the defaulted clip size (800 × 600 unless the payload set one) and an empty
            // title.
            if ("55:14".equals(ratio)) {
                tempParams.setClipWidth(1100);
                tempParams.setClipHeight(280);
                fixedRatio = "裁剪比例55:14";
            }
        }
        String multimedias = payloadMap.get("multimedias") != null ? payloadMap.get("multimedias").toString() : "";
        // With any fixedRatio present, the preview title is the ratio label, possibly "";
        // otherwise it is the payload title or null.
        String previewTitle = StringUtils.isNotEmpty(ratio) ? fixedRatio : payloadMap.get("title") == null ? null : payloadMap.get("title").toString();
        String title = payloadMap.get("title") == null ? null : payloadMap.get("title").toString();
        boolean showTitle = payloadMap.get("showTitle") == null || (boolean) payloadMap.get("showTitle");
        String desc = payloadMap.get("desc") == null ? null : payloadMap.get("desc").toString();
        boolean showDesc = payloadMap.get("showDesc") == null || (boolean) payloadMap.get("showDesc");
        boolean enableTakePhoto = payloadMap.get("enableTakePhoto") == null || (boolean) payloadMap.get("enableTakePhoto");
        boolean enableAlbum = payloadMap.get("enableAlbum") == null || (boolean) payloadMap.get("enableAlbum");
        com.meituan.sankuai.ImagePicker.interfaces.b config = com.meituan.sankuai.ImagePicker.a.a();
        //配置图片选择相关信息
        //设置相册界面 title
        if (title != null) {
            config.a(title);
        } else {
            config.a(config.d());
        }
        //相册界面 desc
        if (desc != null) {
            config.b(desc);
        } else {
            config.b(config.e());
        }
        //设置自定义按钮是否展示
        config.a(showTitle);
        config.b(showDesc);
        //设置是否启用默认的拍照和相册选取功能
        config.c(enableTakePhoto);
        config.d(enableAlbum);
        final String finalResponseType = responseType;
        final String finalRatio = ratio;
        final String finalMultimedias = multimedias;
        final String finalPreviewTitle = previewTitle;
        activity.runOnUiThread(() -> {
            // The picker's own cropping is switched off; for this flow cropping happens after
            // upload in startBannerPreviewPage.
            if (tempParams.isNeedClip()) {
                tempParams.setNeedClip(false);
            }
            PickImageHelper.pickImageWithCustomButton(activity, tempParams, "/api/v1/cashier/images/ba-token", businessToken,
                    () -> {
                        if (uploadingCallback != null) {
                            uploadingCallback.invoke();
                        }
                    },
                    imageBean -> {
                        if (imageBean == null || imageBean.url == null) {
                            return;
                        }
                        if (StringUtils.isNotEmpty(imageBean.url)) {
                            // With no fixedRatio in the payload, startBannerPreviewPage does
                            // nothing, so the callback is never invoked.
                            startBannerPreviewPage(callback, activity, tempParams, finalResponseType,
                                    finalRatio, finalMultimedias, finalPreviewTitle, imageBean);
                        } else {
                            this.showToast("上传失败");
                        }
                    });
        });
    }

    @ReactMethod
    public void multiAspectRatioPickImageAndUploadStd(int taskId, String payload, String businessToken, final Callback callback, Callback uploadingCallback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // Icon variant with a choice of crop ratios; after upload it continues in
        // startIconPreviewPage.
        HashMap<String, Object> payloadMap = JsonUtils.fromJson(payload, HashMap.class);
        ImageParams tempParams = dealImageParamsWithDefault(JsonUtils.fromJson(payload, ImageParams.class));
        String responseType = "0";

        String fixedRatio = "";
        String ratio = "";
        if (taskId != 1 && taskId == 2) {
            responseType = payloadMap.get("responseType") != null ? payloadMap.get("responseType").toString() : "0";
        }
        if (payloadMap.get("fixedRatio") != null) {
            ratio = payloadMap.get("fixedRatio").toString();
            // Each ratio maps to a width of 1080. 16:9 gives 1080 × 9 / 16 = 607.5, rounded to
            // 608; 4:3 gives 810; "1:1" and any unknown string give 1080 × 1080.
            switch (ratio) {
                case "16:9":
                    tempParams.setClipWidth(1080);
                    tempParams.setClipHeight(608);
                    fixedRatio = "裁剪比例16:9";
                    break;
                case "4:3":
                    tempParams.setClipWidth(1080);
                    tempParams.setClipHeight(810);
                    fixedRatio = "裁剪比例4:3";
                    break;
                case "1:1":
                default:
                    tempParams.setClipWidth(1080);
                    tempParams.setClipHeight(1080);
                    fixedRatio = "裁剪比例1:1";
                    break;
            }
        }
        String multimedias = payloadMap.get("multimedias") != null ? payloadMap.get("multimedias").toString() : "";
        // Same title rule as the banner variant, except that every present ratio here produces a
        // non-empty label.
        String previewTitle = StringUtils.isNotEmpty(ratio) ? fixedRatio : payloadMap.get("title") == null ? null : payloadMap.get("title").toString();
        String title = payloadMap.get("title") == null ? null : payloadMap.get("title").toString();
        boolean showTitle = payloadMap.get("showTitle") == null || (boolean) payloadMap.get("showTitle");
        String desc = payloadMap.get("desc") == null ? null : payloadMap.get("desc").toString();
        boolean showDesc = payloadMap.get("showDesc") == null || (boolean) payloadMap.get("showDesc");
        boolean enableTakePhoto = payloadMap.get("enableTakePhoto") == null || (boolean) payloadMap.get("enableTakePhoto");
        boolean enableAlbum = payloadMap.get("enableAlbum") == null || (boolean) payloadMap.get("enableAlbum");
        com.meituan.sankuai.ImagePicker.interfaces.b config = com.meituan.sankuai.ImagePicker.a.a();
        //配置图片选择相关信息
        //设置相册界面 title
        if (title != null) {
            config.a(title);
        } else {
            config.a(config.d());
        }
        //相册界面 desc
        if (desc != null) {
            config.b(desc);
        } else {
            config.b(config.e());
        }
        //设置自定义按钮是否展示
        config.a(showTitle);
        config.b(showDesc);
        //设置是否启用默认的拍照和相册选取功能
        config.c(enableTakePhoto);
        config.d(enableAlbum);
        final String finalResponseType = responseType;
        final String finalRatio = ratio;
        final String finalMultimedias = multimedias;
        final String finalPreviewTitle = previewTitle;
        activity.runOnUiThread(() -> {
            // The picker must not crop here either, because cropping to the chosen ratio happens
            // afterwards through DishIconHelper.
            if (tempParams.isNeedClip()) {
                tempParams.setNeedClip(false);
            }
            PickImageHelper.pickImageWithCustomButton(activity, tempParams, "/api/v1/cashier/images/ba-token", businessToken,
                    () -> {
                        if (uploadingCallback != null) {
                            uploadingCallback.invoke();
                        }
                    },
                    imageBean -> {
                        if (imageBean == null || imageBean.url == null) {
                            return;
                        }
                        if (StringUtils.isNotEmpty(imageBean.url)) {
                            // Without fixedRatio, startIconPreviewPage opens the editable icon
                            // preview page instead of cropping.
                            startIconPreviewPage(callback, activity, tempParams, finalResponseType,
                                    finalRatio, finalMultimedias, finalPreviewTitle, imageBean);
                        } else {
                            this.showToast("上传失败");
                        }
                    });
        });
    }

    @ReactMethod
    public void multiRestrictionImageAndUploadStd(int taskId, String payload, String businessToken, final Callback callback, Callback uploadingCallback) {
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        HashMap<String, Object> payloadMap = JsonUtils.fromJson(payload, HashMap.class);
        // The payload is parsed twice, as in the other Std pick methods. Only responseType and the
        // two enable flags come from the loose map.
        com.meituan.sankuai.ImagePicker.model.ImageParams tempParams = dealImageParamsWithDefault(JsonUtils.fromJson(payload, ImageParams.class));
        //固定裁剪比例 1:1
        tempParams.setFixSize(true);
        tempParams.setClipWidth(1080);
        tempParams.setClipHeight(1080);
        tempParams.setIncludeGif(true);
        String responseType = "0";
        // responseType is read only when taskId is 2.
        if (taskId == 2) {
            responseType = payloadMap.get("responseType") != null ? payloadMap.get("responseType").toString() : "0";
        }
        tempParams.setClipWidth(1980);
        tempParams.setClipHeight(1980);
        boolean enableTakePhoto = payloadMap.get("enableTakePhoto") == null || (boolean) payloadMap.get("enableTakePhoto");
        boolean enableAlbum = payloadMap.get("enableAlbum") == null || (boolean) payloadMap.get("enableAlbum");
        // Both custom text rows are turned off for this flow, so no title or desc from the payload
        // is used.
        com.meituan.sankuai.ImagePicker.interfaces.b config = com.meituan.sankuai.ImagePicker.a.a();
        //配置图片选择相关信息
        //设置自定义按钮是否展示
        config.a(false);
        config.b(false);
        //设置是否启用默认的拍照和相册选取功能
        config.c(enableTakePhoto);
        config.d(enableAlbum);
        final String finalResponseType = responseType;
        activity.runOnUiThread(() -> PickImageHelper.pickImageWithCustomButton(activity, tempParams, "/api/v1/cashier/images/ba-token", businessToken,
                () -> {
                    if (uploadingCallback != null) {
                        uploadingCallback.invoke();
                    }
                },
                imageBean -> {
                    if (imageBean == null || imageBean.url == null) {
                        return;
                    }
                    // Only responseType "0" with a callback answers JS with the url. Every other
                    // case finishes without a reply, and no ImageUploadedEvent is posted in this
                    // flow.
                    if (TextUtils.equals("0", finalResponseType) && callback != null) {
                        callback.invoke(imageBean.url);
                    }
                }));
    }

    /**
     * Runs after the picked image is uploaded. A non-empty ratio leads either to a GIF preview or
     * to crop-and-upload; an empty ratio does nothing.
     */
    private void startBannerPreviewPage(Callback callback, Activity activity, ImageParams tempParams, String finalResponseType,
            String finalRatio, String finalMultimedias, String previewTitle, ImageBean imageBean) {
        if (StringUtils.isNotEmpty(finalRatio)) {
            //gif不用裁剪，跳预览页面
            if (StringUtils.isGifUrl(imageBean.url)) {
                // GIFs skip cropping; the GIF preview route is opened and its JSON result is
                // waited for.
                AssemblePreviewIconUrl url = new AssemblePreviewIconUrl.AssemblePreviewIconUrlBuilder()
                        .setImageUrl(imageBean.url)
                        .setName(previewTitle == null ? "" : previewTitle)
                        .setFixedRatio(finalRatio)
                        .setFromBridge(true)
                        .setRouterUrl("/categoryIconGifPreview")
                        .build();
                // The cast requires the current activity to be a MrnBundleContainerActivity on
                // this path.
                RouterNavigator.navigate((MrnBundleContainerActivity) activity, url.toString(), routerResultJson -> {
                    DishIconPreviewCompleteBean data = JsonUtils.fromJson(routerResultJson, DishIconPreviewCompleteBean.class);
                    if (data == null || data.getImageBean() == null || data.getImageBean().url == null) {
                        return;
                    }
                    String imgUrl = data.getImageBean().url;
                    // Both entries carry the same GIF url, tagged with the banner original and
                    // banner clipped content types, in that order.
                    ArrayList<MultimediaTO> multimedias = new ArrayList<>();
                    MultimediaTO original = new MultimediaTO();
                    original.setFileUrl(imgUrl);
                    original.setContentType(DishIconPreviewTO.Companion.getBannerOriginalContentType());
                    MultimediaTO clipped = new MultimediaTO();
                    clipped.setFileUrl(imgUrl);
                    clipped.setContentType(DishIconPreviewTO.Companion.getBannerClippedContentType());
                    multimedias.add(original);
                    multimedias.add(clipped);
                    if (callback != null) {
                        callback.invoke(JsonUtils.toJson(multimedias));
                    }
                });
            } else {
                // Non-GIF images are cropped to the clip width and height from tempParams, for
                // example 1100 × 280 for "55:14".
                DishIconHelper.Companion.getInstance().toClipFromDishIconPreview(activity, imageBean.url,
                        tempParams.getClipWidth(),
                        tempParams.getClipHeight(),
                        previewTitle,
                        new DishIconHelper.IconClipCallback() {
                            @Override
                            public void onClipped(ImageBean clippedImage) {
                                // rawImgUrl is the uncropped upload, and clippedImage is the local
                                // cropped image that is uploaded next.
                                uploadBannerImage(activity, imageBean.url, clippedImage, finalResponseType, callback);
                            }
                        });
            }
        }
    }

    /**
     * Chooses between three routes: a GIF preview, crop and upload for a fixed ratio, or the
     * editable preview page when no ratio was given.
     */
    private void startIconPreviewPage(Callback callback, Activity activity, ImageParams tempParams, String finalResponseType,
            String finalRatio, String finalMultimedias, String previewTitle, ImageBean imageBean) {
        boolean isFixedRatio = StringUtils.isNotEmpty(finalRatio);
        if (isFixedRatio) {
            //gif不用裁剪，跳预览页面
            if (StringUtils.isGifUrl(imageBean.url)) {
                AssemblePreviewIconUrl url = new AssemblePreviewIconUrl.AssemblePreviewIconUrlBuilder()
                        .setImageUrl(imageBean.url)
                        .setName(previewTitle != null ? previewTitle : "")
                        .setFixedRatio(finalRatio)
                        .setFromBridge(true)
                        .setRouterUrl("/categoryIconGifPreview")
                        .build();
                // The cast requires a MrnBundleContainerActivity on this path too; the route's
                // JSON result is parsed into DishIconPreviewCompleteBean.
                RouterNavigator.navigate((MrnBundleContainerActivity) activity, url.toString(), routerResultJson -> {
                    DishIconPreviewCompleteBean data = JsonUtils.fromJson(routerResultJson, DishIconPreviewCompleteBean.class);
                    if (data == null || data.getImageBean() == null || data.getImageBean().url == null) {
                        return;
                    }
                    String imgUrl = data.getImageBean().url;
                    new DishIconPreviewRequest().imgUrl = imgUrl;
                    // A GIF is not resized; the same url fills all four icon entries.
                    ArrayList<MultimediaTO> multimedias = assembleMultimediaTOES(imgUrl);
                    if (callback != null) {
                        callback.invoke(JsonUtils.toJson(multimedias));
                    }
                });
            } else {
                DishIconHelper.Companion.getInstance().toClipFromDishIconPreview(activity, imageBean.url,
                        tempParams.getClipWidth(),
                        tempParams.getClipHeight(),
                        previewTitle,
                        new DishIconHelper.IconClipCallback() {
                            @Override
                            public void onClipped(ImageBean clippedImage) {
                                // Passes both the raw uploaded url and the local crop, so the
                                // original can be swapped back in after the cropped image is
                                // uploaded.
                                uploadImage(activity, imageBean.url, clippedImage, finalResponseType, callback);
                            }
                        });
            }
        } else {
            // The preview page receives the responseType, the existing multimedias string and edit
            // permission, and does its own editing before it returns.
            AssemblePreviewIconUrl url = new AssemblePreviewIconUrl.AssemblePreviewIconUrlBuilder()
                    .setResponseType(finalResponseType)
                    .setImageUrl(imageBean.url)
                    .setName(previewTitle != null ? previewTitle : "")
                    .setMultimedias(finalMultimedias)
                    .setEditPermission(true)
                    .setFromMRN("1")
                    .setFixedRatio(finalRatio)
                    .setFromBridge(true)
                    .setRouterUrl("/dishIconPreviewV2")
                    .build();
            RouterNavigator.navigate((MrnBundleContainerActivity) activity, url.toString(), routerResultJson -> {
                DishIconPreviewCompleteBean data = JsonUtils.fromJson(routerResultJson, DishIconPreviewCompleteBean.class);
                if (data == null || data.getImageBean() == null
                        || data.getImageBean().url == null) {
                    return;
                }
                String imgUrl = data.getImageBean().url;
                // The event is posted for any returned url, before the responseType decides what
                // JS receives.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ImageUploadedEvent(imgUrl));
                if ("0".equals(finalResponseType)) {
                    if (callback != null) {
                        callback.invoke(imgUrl);
                    }
                } else if ("1".equals(finalResponseType)) {
                    // When responseType is "1", the page's own multimedia list is preferred; if it
                    // is empty, the four sizes are rebuilt from the url.
                    if (CollectionUtils.isNotEmpty(data.getMultimedias())) {
                        if (callback != null) {
                            callback.invoke(JsonUtils.toJson(data.getMultimedias()));
                        }
                    } else {
                        callbackWithMultimediaToFour(imgUrl, callback);
                    }
                }
            });
        }
    }

    /**
     * Builds four entries sharing one url and file type 1, tagged in order as the first, second
     * and third icon sizes and the original.
     */
    private ArrayList<MultimediaTO> assembleMultimediaTOES(String imgUrl) {
        ArrayList<MultimediaTO> multimedias = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MultimediaTO multimediaTO = new MultimediaTO();
            multimediaTO.setFileType(1);
            if (i == 0) {
                multimediaTO.setContentType(DishIconPreviewTO.Companion.getFirstIconContentType());
            } else if (i == 1) {
                multimediaTO.setContentType(DishIconPreviewTO.Companion.getSecondIconContentType());
            } else if (i == 2) {
                multimediaTO.setContentType(DishIconPreviewTO.Companion.getThirdIconContentType());
            } else if (i == 3) {
                multimediaTO.setContentType(DishIconPreviewTO.Companion.getOriginalContentType());
            }
            multimediaTO.setFileUrl(imgUrl);
            multimedias.add(multimediaTO);
        }
        return multimedias;
    }

    /**
     * Asks the server for icon previews of the url and returns their multimedia list as JSON. On
     * failure only a toast is shown and the callback is never invoked.
     */
    private void callbackWithMultimedia(String url, Callback callback) {
        DishIconPreviewRequest request = new DishIconPreviewRequest();
        request.imgUrl = url;
        new DishRepository().loadIconPreview(request, new ResponseCallback<DishIconPreviewTO>() {
            @Override
            public void onSuccess(DishIconPreviewTO dishIconPreviewTO) {
                if (callback != null) {
                    callback.invoke(JsonUtils.toJson(dishIconPreviewTO.getMultimedias()));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast("裁切图片获取multimedia失败");
            }
        });
    }

    private void callbackWithMultimediaToFour(String url, Callback callback) {
        // GIF urls are answered locally with assembleMultimediaTOES; every other url goes to the
        // four-size preview request.
        if (StringUtils.isGifUrl(url)) {
            ArrayList<MultimediaTO> multimedias = assembleMultimediaTOES(url);
            if (callback != null) {
                callback.invoke(JsonUtils.toJson(multimedias));
            }
        } else {
            DishIconPreviewRequest request = new DishIconPreviewRequest();
            request.imgUrl = url;
            new DishRepository().loadFourSizeIconPreview(request, new ResponseCallback<DishIconPreviewTO>() {
                @Override
                public void onSuccess(DishIconPreviewTO dishIconPreviewTO) {
                    if (callback != null) {
                        callback.invoke(JsonUtils.toJson(dishIconPreviewTO.getMultimedias()));
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    showToast("裁切图片获取multimedia失败");
                }
            });
        }
    }

    /**
     * Uploads the locally cropped banner. JS is answered only when responseType is "1", and then
     * with both the raw and the cropped urls.
     */
    private void uploadBannerImage(Activity activity, String rawImgUrl, ImageBean imageBean, String finalResponseType, Callback callback) {
        if (StringUtils.isEmpty(imageBean.url)) {
            return;
        }
        // imageBean.url here is the local cropped image's location. It is parsed into a Uri and
        // wrapped in the picker's item and selection objects so PickImageHelper can upload it.
        Uri uri = Uri.parse(imageBean.url);
        com.meituan.sankuai.ImagePicker.model.a imageItem = new com.meituan.sankuai.ImagePicker.model.a();
        imageItem.a(uri);
        com.meituan.sankuai.ImagePicker.model.d selectImage = new com.meituan.sankuai.ImagePicker.model.d();
        selectImage.a(imageItem);
        // Uses the default image params and the same token path as the picker flows; the one
        // selection is fed in as a single-item Observable.
        PickImageHelper.uploadSelectedImages(
                PickImageHelper.ImageSelector.builder()
                        .setActivity(activity)
                        .setImageParams(PickImageHelper.defaultParams())
                        .setTokenPath("/api/v1/cashier/images/ba-token")
                        .setUploadCallback(new ImageUploadCallback() {
                            @Override
                            public void onUploaded(ImageBean imageBean) {
                                // The upload result's bean shadows the outer parameter; a null
                                // bean or an empty url gives the failure toast and no reply.
                                if (imageBean == null
                                        || !StringUtils.isNotEmpty(imageBean.url)) {
                                    showToast("上传失败");
                                    return;
                                }
                                // 上传成功
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ImageUploadedEvent(imageBean.url));
                                if ("1".equals(finalResponseType)) {
                                    //返回结果中包含原始图片
                                    MultimediaTO original = new MultimediaTO();
                                    original.setFileUrl(rawImgUrl);
                                    // The uncropped original comes before the cropped banner, and JS
                                    // receives them in that order.
                                    original.setContentType(DishIconPreviewTO.Companion.getBannerOriginalContentType());
                                    MultimediaTO clipped = new MultimediaTO();
                                    clipped.setFileUrl(imageBean.url);
                                    clipped.setContentType(DishIconPreviewTO.Companion.getBannerClippedContentType());
                                    // Example reply: [{original: raw url}, {clipped: new url}],
                                    // serialized as JSON.
                                    callback.invoke(JsonUtils.toJson(Arrays.asList(original, clipped)));
                                }
                            }
                        })
                        .build(), Observable.just(selectImage));
    }

    /**
     * Same upload steps as uploadBannerImage, but for icons: "0" returns the cropped url, and "1"
     * builds the four-size list through uplaodOriginalImg.
     */
    private void uploadImage(Activity activity, String rawImgUrl, ImageBean imageBean,
            String finalResponseType, Callback callback) {
        if (StringUtils.isEmpty(imageBean.url)) {
            return;
        }
        Uri uri = Uri.parse(imageBean.url);
        com.meituan.sankuai.ImagePicker.model.a imageItem = new com.meituan.sankuai.ImagePicker.model.a();
        imageItem.a(uri);
        com.meituan.sankuai.ImagePicker.model.d selectImage = new com.meituan.sankuai.ImagePicker.model.d();
        selectImage.a(imageItem);
        PickImageHelper.uploadSelectedImages(
                PickImageHelper.ImageSelector.builder()
                        .setActivity(activity)
                        .setImageParams(PickImageHelper.defaultParams())
                        .setTokenPath("/api/v1/cashier/images/ba-token")
                        .setUploadCallback(new ImageUploadCallback() {
                            @Override
                            public void onUploaded(ImageBean imageBean) {
                                if (imageBean == null
                                        || !StringUtils.isNotEmpty(imageBean.url)) {
                                    showToast("上传失败");
                                    return;
                                }
                                // 上传成功
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ImageUploadedEvent(imageBean.url));
                                // Any responseType other than "0" or "1" only posts the event and
                                // never answers JS.
                                if ("0".equals(finalResponseType)) {
                                    //url 字符串
                                    if (callback != null) {
                                        callback.invoke(imageBean.url);
                                    }
                                } else if ("1".equals(finalResponseType)) {
                                    //上传原始图片
                                    uplaodOriginalImg(activity, rawImgUrl, imageBean.url, callback);
                                }
                            }
                        })
                        .build(), Observable.just(selectImage));
    }

    /**
     * For a non-GIF url, fetches the four-size preview and puts the uncropped upload back as the
     * original entry. A GIF gets four local entries with no request.
     */
    private void uplaodOriginalImg(Activity activity, String rawImgUrl, String url,
            Callback callback) {
        if (StringUtils.isGifUrl(url)) {
            ArrayList<MultimediaTO> multimedias = assembleMultimediaTOES(url);
            if (callback != null) {
                callback.invoke(JsonUtils.toJson(multimedias));
            }
        } else {
            DishIconPreviewRequest request = new DishIconPreviewRequest();
            request.imgUrl = url;
            new DishRepository().loadFourSizeIconPreview(request, new ResponseCallback<DishIconPreviewTO>() {
                @Override
                public void onSuccess(DishIconPreviewTO dishIconPreviewTO) {
                    // The swap happens only when rawImgUrl is non-empty and the response has
                    // entries. Example: the original-type entry gets rawImgUrl, while the three
                    // icon entries keep the server's urls.
                    if (StringUtils.isNotEmpty(rawImgUrl)
                            && CollectionUtils.isNotEmpty(dishIconPreviewTO.multimedias)) {
                        for (MultimediaTO multimediaTO : dishIconPreviewTO.multimedias) {
                            if (multimediaTO.getContentType() == DishIconPreviewTO.Companion.getOriginalContentType()) {
                                multimediaTO.setFileUrl(rawImgUrl);
                            }
                        }
                        if (callback != null) {
                            callback.invoke(JsonUtils.toJson(dishIconPreviewTO.getMultimedias()));
                        }
                    } else {
                        if (callback != null) {
                            callback.invoke(JsonUtils.toJson(dishIconPreviewTO.getMultimedias()));
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    showToast("裁切图片获取multimedia失败");
                }
            });
        }
    }

    /**
     * showToast
     */
    @ReactMethod
    public void showToastStd(int taskId, String richMessage) {
        // Forwards to showToast; the message is shown as plain text.
        showToast(richMessage);
    }

    /**
     * updateMerchantData
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void updateMerchantDataStd(int taskId, ReadableMap data) {
        // Synchronous wrapper; it returns nothing to JS but finishes the merchant update before JS
        // continues.
        updateMerchantData(data);
    }

    /**
     * onVolumnChange
     */
    @ReactMethod
    public void onVolumnChangeStd(int taskId, Callback callback) {
        // Same as onVolumnChange; taskId is dropped.
        onVolumnChange(callback);
    }

    /**
     * unregisterVolumnObserver
     */
    @ReactMethod
    public void unregisterVolumnObserverStd(int taskId) {
        // Forwards to unregisterVolumnObserver.
        unregisterVolumnObserver();
    }

    /**
     * logOut
     */
    @ReactMethod
    public void logOutStd(int taskId) {
        // Forwards to logOut with the current activity.
        logOut();
    }

    /**
     * updateVersion
     */
    @ReactMethod
    public void updateVersionStd(int taskId) {
        // Forwards to updateVersion.
        updateVersion();
    }

    /**
     * 跳转到app 内的“通知设置”页
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void jumpToNotificationSettingStd(int taskId) {
        // Synchronous wrapper over jumpToNotificationSetting; it returns nothing to JS.
        jumpToNotificationSetting();
    }

    /**
     * 显示或隐藏「智能客服悬浮球」
     *
     */
    @ReactMethod
    public void serviceEntryStd(int taskId, ReadableMap params) {
        Activity activity = this.getCurrentActivity();
        // Missing params or no activity are logged, and the floating entry is left as it is.
        if (params == null || activity == null) {
            ELog.error(TAG, "serviceEntry activity or params is null");
            return;
        }
        ELog.info(TAG, "serviceEntry params:" + params.toHashMap().toString());
        // params.show 是否显示悬浮球 params.typeCode 当前页的typeCode
        boolean show = params.getBoolean("show");
        // "show" and "typeCode" are read before the activity type is checked, and only a
        // MrnBundleContainerActivity applies them.
        int typeCode = params.getInt("typeCode");
        if (activity instanceof MrnBundleContainerActivity) {
            // The float config is chosen by page type code and passed together with the show flag
            // to the container activity.
            ServiceFloatHelper.FloatConfig floatConfig = ServiceFloatHelper.FloatConfig.forPageType(typeCode);
            ((MrnBundleContainerActivity) activity).showSmartSupport(show, floatConfig);
        }
    }

    /**
     * 刷新App中的未读消息红点
     */
    @ReactMethod
    public void refreshUnReadMsgStd(int taskId) {
        Activity activity = this.getCurrentActivity();
        if (activity != null) {
            // The cast assumes the current activity is a FragmentActivity.
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // ViewModelProviders scopes the ViewModel to this activity, so only its MainViewModel
            // is refreshed, both the message list and the unread count.
            MainViewModel mainViewModel = android.arch.lifecycle.ViewModelProviders.of(fragmentActivity).get(MainViewModel.class);
            mainViewModel.refreshMessages();
            mainViewModel.loadUnReadMessageNum();
        }
    }

    @ReactMethod
    public void businessIndicatorSwitchStd(int taskId, String jsonType) {
        if (StringUtils.isNotEmpty(jsonType)) {
            // The JSON is parsed as a map of names to Integer values and stored as three
            // SharedPreferences ints.
            Map map = new HashMap<String, Integer>();
            map = (Map<String, Integer>) JsonUtils.fromJson(jsonType,
                    new TypeToken<Map<String, Integer>>() {
                    }.getType());
            int isCompareProfit;
            int isChainStoreProfit;
            int isContrastVolume;
            // A missing key stores 2. A present key stores its integer, re-read through
            // BooleanUtils.toInt with 1 as the fallback. Example: {"comparableMetric": 0} with the
            // other two keys absent stores 0, 2 and 2.
            if (map.get("comparableMetric") == null) {
                isCompareProfit = 2;
            } else {
                isCompareProfit = BooleanUtils.toInt(
                        ((Integer) map.get("comparableMetric")).toString(), 1);
            }
            if (map.get("chainRelativeRatio") == null) {
                isChainStoreProfit = 2;
            } else {
                isChainStoreProfit = BooleanUtils.toInt(
                        ((Integer) map.get("chainRelativeRatio")).toString(), 1);
            }
            if (map.get("comparisonDelta") == null) {
                isContrastVolume = 2;
            } else {
                isContrastVolume = BooleanUtils.toInt(
                        ((Integer) map.get("comparisonDelta")).toString(), 1);
            }
            // These three preference keys are the ones other screens read; changing a name here
            // disconnects that setting.
            SpHelper.getInstance().putInt("sp_key_comparable_metric", isCompareProfit);
            SpHelper.getInstance().putInt("sp_key_chain_relative_ratio", isChainStoreProfit);
            SpHelper.getInstance().putInt("sp_key_comparison_Delta", isContrastVolume);
        }
    }

    @ReactMethod
    public void dishSelectorHornSwitchStd(int taskId, final Callback callback) {
        final MrnControl mrnControl = MrnControlStore.Companion.getMrnControl();
        if (mrnControl.getEnableMRNDishSelector() != null) {
            // Replies "1" only when the switch is non-null and true; a null switch or false gives
            // "0".
            callback.invoke(mrnControl.getEnableMRNDishSelector() ? "1" : "0");
        } else {
            callback.invoke("0");
        }
    }

    @ReactMethod
    public void startSpeechStd(int taskId) {
        // The four MEPSpeechManager wrappers expose its start, stop, cancel and destroy to JS, and
        // each ignores taskId.
        MEPSpeechManager.getInstance().startSpeech();
    }

    @ReactMethod
    public void stopSpeechStd(int taskId) {
        MEPSpeechManager.getInstance().stopSpeech();
    }

    @ReactMethod
    public void cancelSpeechStd(int taskId) {
        MEPSpeechManager.getInstance().cancelSpeech();
    }

    @ReactMethod
    public void destroySpeechStd(int taskId) {
        MEPSpeechManager.getInstance().destroySpeech();
    }

    @ReactMethod
    public void startSpeechStdNew(int taskId) {
        // The New wrappers drive SpeechManager, a separate manager that only offers start and stop
        // here.
        SpeechManager.getInstance().startSpeech();
    }

    @ReactMethod
    public void stopSpeechStdNew(int taskId) {
        SpeechManager.getInstance().stopSpeech();
    }

    @ReactMethod
    public void homePageMRNCardFullScreenStd(int taskId, ReadableMap params) {
        // Full screen is requested only by the exact string "1"; any other value, or null, means
        // close.
        boolean isFullScreen = TextUtils.equals(params.getString("isFullScreen"), "1");
        Activity activity = this.getCurrentActivity();

        if (activity == null) {
            return;
        }

        FragmentActivity fragmentActivity = null;
        // Activities that are not FragmentActivity are ignored, since the dialog needs the support
        // fragment manager.
        if (activity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) activity;
        }

        if (fragmentActivity == null) {
            return;
        }

        if (isFullScreen) {
            new FullScreenWebDialogFragment();
            String url = params.getString("url");
            // An empty url stops the open request without showing anything.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The dialog is shown under the tag "HomePageCardFullScreenDialog". The close branch
            // looks it up by the same tag, so the two strings must stay equal.
            FullScreenWebDialogFragment.COMPANION.show(
                    fragmentActivity.getSupportFragmentManager(), "MRN",
                    url, "HomePageCardFullScreenDialog");
        } else {
            // A fragment missing under that tag, or one of another type, means there is nothing to
            // close.
            Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag("HomePageCardFullScreenDialog");
            if (!(fragment instanceof android.support.v4.app.DialogFragment)) {
                fragment = null;
            }
            android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) fragment;
            if (dialog != null) {
                // dismissAllowingStateLoss lets the close work even after the activity has saved
                // its state.
                dialog.dismissAllowingStateLoss();
            } else {
                return;
            }
        }
    }

    /**
     * 纯上传图片：从相册选照片上传
     *
     */
    @ReactMethod
    public void pureUploadImageWithLibraryStd(int taskId, String scene, Callback callback) {
        Activity activity = this.getCurrentActivity();
        // Picks from the library and uploads. JS receives a one-item JSON list such as [{"url":
        // "...", "type": "..."}], where type comes from the image MIME type.
        PickImageHelper.pickAndUploadImage(activity, scene, imageBean -> {
            HashMap<String, String> uriMaps = new HashMap<>();
            uriMaps.put("url", imageBean.url);
            uriMaps.put("type", ImageTypeMapper.instance.toFileType(imageBean.getMimeType()));
            callback.invoke(JsonUtils.toJson(Collections.singletonList(uriMaps)));
        });
    }

    /**
     * 纯上传图片：拍摄照片上传
     *
     */
    @ReactMethod
    public void pureUploadImageWithCameraStd(int taskId, String scene, Callback callback) {
        Activity activity = this.getCurrentActivity();
        // Same reply shape as the library upload, but the image comes from
        // PickImageHelper.pickAndUploadSimple.
        PickImageHelper.pickAndUploadSimple(activity, scene, imageBean -> {
            HashMap<String, String> uriMaps = new HashMap<>();
            uriMaps.put("url", imageBean.url);
            uriMaps.put("type", ImageTypeMapper.instance.toFileType(imageBean.getMimeType()));
            callback.invoke(JsonUtils.toJson(Collections.singletonList(uriMaps)));
        });
    }

    /**
     * 纯裁剪：从相册裁剪图片
     *
     */
    @ReactMethod
    public void pureCutImageStd(int taskId, String scene, Callback callback) {
        Activity activity = this.getCurrentActivity();
        // Crops a chosen image before upload and answers with the same single-item url/type list.
        PickImageHelper.cropAndUploadImage(activity, scene, imageBean -> {
            HashMap<String, String> uriMaps = new HashMap<>();
            uriMaps.put("url", imageBean.url);
            uriMaps.put("type", ImageTypeMapper.instance.toFileType(imageBean.getMimeType()));
            callback.invoke(JsonUtils.toJson(Collections.singletonList(uriMaps)));
        });
    }

    /**
     * 上传云文件
     *
     */
    @ReactMethod
    public void uploadCloudPicStd(int taskId, String scene, Callback callback) {
        Activity activity = this.getCurrentActivity();
        // Uploads an image from a URL for the given scene; the reply shape matches the other pure
        // upload methods.
        PickImageHelper.uploadImageFromUrl(activity, scene, imageBean -> {
            HashMap<String, String> uriMaps = new HashMap<>();
            uriMaps.put("url", imageBean.url);
            uriMaps.put("type", ImageTypeMapper.instance.toFileType(imageBean.getMimeType()));
            callback.invoke(JsonUtils.toJson(Collections.singletonList(uriMaps)));
        });
    }

    @ReactMethod
    public void needRefreshPoiNameStd(int taskId, ReadableMap params) {
    }

}
