/*
 * Gives React Native code native services, mostly via the current activity or context: a
 * date-range picker, a full-screen table screen, an A/B group check, monitor reporting, image
 * upload, and saving a remote image to the system gallery. Each asynchronous result goes back to
 * JavaScript through a Callback, and where the code returns early the callback is either skipped
 * or given a failure value. Saving a picture is a chain: a storage permission check, then
 * saveImageUrlToGallery downloads the image on an IO thread, then saveImageToGallery inserts it
 * into MediaStore and triggers a media scan, and finally a boolean is delivered on the main
 * thread. Reporting parses a JSON string into CommonBusinessInfo and passes it through
 * checkInfoValid before it reaches MonitorManager.
 */
package com.sankuai.ngboss.app.mrn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.common.utils.CurrentActivity;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.monitor.MonitorManager;
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog;
import com.sankuai.ngboss.baselibrary.upload.ImageUploader;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportManager;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper;
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.DateRangeType;
import com.sankuai.ngboss.mainfeature.main.view.timefilter.TimeFilterDialog;
import com.sankuai.ngboss.mainfeature.patrol.utils.PatrolDateUtils;
import com.sankuai.ngboss.mainfeature.smart.view.SmartTableActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ReactModule(name = MEPMRNSmartSupportBridge.NAME)
public class MEPMRNSmartSupportBridge extends ReactContextBaseJavaModule {
    private static final String TAG = "MEPMRNSmartSupportBridge";
    /**
     * JavaScript looks the module up under this name, and getName returns it.
     */
    public static final String NAME = "MEPMRNSmartSupportBridge";

    public MEPMRNSmartSupportBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 唤起时间筛选器弹窗
     */
    @ReactMethod
    public void showTimeSelectDialogStd(int accountSystemModuleId, final Callback callback) {
        // With no current context the user sees a toast and the callback is never invoked, so
        // JavaScript gets no answer for this call.
        final Context context = CurrentActivity.getContext();
        if (context == null) {
            ToastUtils.INSTANCE.showLongToast("唤起时间选择器失败，请重试");
            return;
        }
        // 1. 时间选择器弹窗初始化
        // 最早开始时间为 2000 年
        // 最晚结束时间为 当前时间 + 24 * 60 * 60 * 1000
        TimeFilterDialog timeDialog = new TimeFilterDialog(
                context,
                PatrolDateUtils.yearStartMillis(2000),
                System.currentTimeMillis() + 1000L * 60 * 60 * 24
        );
        // A selection longer than 367 days goes to the over-range listener registered below rather
        // than being accepted.
        timeDialog.setDayLimit(367);

        // 2. 注册时间选择导致的时间跨度超过了 367 天回调
        timeDialog.setOnOverRangeListener(new TimeFilterDialog.OnOverRangeListener() {
            @Override
            public void onOverRange() {
                // This only informs the user; the JavaScript callback is not invoked for an
                // over-range selection.
                MessageDialog.builder()
                        .setContent("请选择不超过367天的日期范围")
                        .setConfirmText("确定")
                        .setConfirmTextColor(Color.BLACK)
                        .create(context)
                        .show();
            }
        });
        // 3. 日期选择点击确认回调
        timeDialog.setOnConfirmListener(new TimeFilterDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String startDate, String endDate, Integer timePeriod) {
                // 日期格式化
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy/MM");
                // Formatters are created on each confirm because SimpleDateFormat is not
                // thread-safe. dayFormat reads "yyyy/MM/dd" strings and monthFormat reads
                // "yyyy/MM" strings.
                try {
                    // Both bounds start at zero, so a timePeriod that matches none of DAY, WEEK,
                    // CUSTOM or MONTH reaches JavaScript as "0" and "0".
                    long startTimeMill = 0;
                    long endTimeMill = 0;
                    // timePeriod is an Integer, unboxed here and compared against each
                    // DateRangeType value in turn.
                    if (timePeriod == DateRangeType.DAY.getValue()) {
                        // For a single day only startDate is read; both bounds come from that one
                        // parsed date, running from the start to the end of that day.
                        final Date date = dayFormat.parse(startDate);
                        startTimeMill = PatrolDateUtils.Companion.startOfDayMillis(date);
                        endTimeMill = PatrolDateUtils.Companion.endOfDayMillis(date);
                    } else if (timePeriod == DateRangeType.WEEK.getValue() || timePeriod == DateRangeType.CUSTOM.getValue()) {
                        // For a week or a custom range, the start of startDate and the end of
                        // endDate are parsed separately, both in "yyyy/MM/dd" form.
                        startTimeMill = PatrolDateUtils.Companion.startOfDayMillis(dayFormat.parse(startDate));
                        endTimeMill = PatrolDateUtils.Companion.endOfDayMillis(dayFormat.parse(endDate));
                    } else if (timePeriod == DateRangeType.MONTH.getValue()) {
                        // For a month, both bounds come from startDate parsed as "yyyy/MM", and
                        // endDate is ignored.
                        startTimeMill = PatrolDateUtils.Companion.startMillis(monthFormat.parse(startDate), true);
                        endTimeMill = PatrolDateUtils.Companion.endMillis(monthFormat.parse(startDate), true);
                        // 选择月份，结束时间一般是月末
                        // 如果结束大于当前日期，则结束时间为当前日期
                        if (endTimeMill > System.currentTimeMillis()) {
                            final Date date = new Date();
                            // The clamp goes to the end of today, not to the current instant, so
                            // the end returned can still be a few hours ahead of now.
                            endTimeMill = PatrolDateUtils.Companion.endOfDayMillis(date);
                        }
                    }

                    // 此处传递为秒
                    startTimeMill = startTimeMill / 1000;
                    endTimeMill = endTimeMill / 1000;
                    ELog.f(TAG, "{method = showTimeSelectDialogStd} startDate = " + startTimeMill + " endDate = " + endTimeMill + " timePeriod = " + timePeriod);
                    // JavaScript receives start and end as decimal strings of seconds, plus the
                    // unchanged timePeriod as a number; a React Native Callback may be invoked
                    // only once.
                    callback.invoke(String.valueOf(startTimeMill), String.valueOf(endTimeMill), timePeriod);
                } catch (ParseException parseException) {
                    // A parse failure only shows the exception message; the callback is not
                    // invoked.
                    ToastUtils.INSTANCE.showLongToast(parseException.getMessage());
                }
            }
        });
        timeDialog.show();
    }

    /**
     * 全屏展示每日经营表格
     */
    @ReactMethod
    public void showFullScreenBusinessTableStd(int accountSystemModuleId, String tableData) {
        ELog.f(TAG, "{method = tableData} tableData = " + tableData);
        final Activity currentActivity = CurrentActivity.getCurrent();
        // With no activity, or a destroyed one, nothing happens and nothing is reported back to
        // JavaScript.
        if (currentActivity != null && !currentActivity.isDestroyed()) {
            // React methods run off the UI thread, so the activity start is moved onto it.
            currentActivity.runOnUiThread(() -> {
                final Intent intent = new Intent(currentActivity, SmartTableActivity.class);
                // The table payload is passed through unparsed, under the key "tableData".
                intent.putExtra("tableData", tableData);
                currentActivity.startActivity(intent);
            });
        }
    }

    /**
     * 智能小二是否匹配用户分组，匹配返回 true
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isSmartSupportMatchAbTestStd(int accountSystemModuleId) {
        // As a blocking synchronous method, the JavaScript thread waits for this boolean.
        return SmartSupportManager.INSTANCE.isMatchAbTest();
    }

    /**
     * 智能小二常用接口上报
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void reportStd(String jsonString) {
        ELog.f(TAG, "{method = reportStd} jsonString = " + jsonString);
        // An empty or null string is dropped before parsing.
        if (StringUtils.isEmpty(jsonString)) {
            return;
        }
        // checkInfoValid drops both a null parse result and an object whose checkAvailable is
        // false.
        final CommonBusinessInfo commonBusinessInfo = GsonUtils.fromJson(jsonString, CommonBusinessInfo.class);
        if (!checkInfoValid(commonBusinessInfo)) {
            return;
        }
        MonitorManager.getInstance().report(commonBusinessInfo);
    }

    /**
     * Logs and returns false for null or unavailable info; only true lets the report through.
     */
    private boolean checkInfoValid(CommonBusinessInfo commonBusinessInfo) {
        if (commonBusinessInfo == null || !commonBusinessInfo.checkAvailable()) {
            ELog.f(TAG, "{method = checkInfoValid} invalid, not report");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    @ReactMethod
    public void uploadImageStd(int accountId, String imageUrl, final Callback callback) {
        ELog.f(TAG, "{method = uploadImageStd} imageUrl = " + imageUrl);
        List<Uri> filesUri = new ArrayList<>();
        // imageUrl is treated as a local file path, and the file's existence is not checked here.
        File file = new File(imageUrl);
        Uri uri = Uri.fromFile(file);
        if (uri != null) {
            filesUri.add(uri);
            // The upload runs on an IO thread, and its result is delivered on the main thread for
            // the callback.
            ImageUploader.INSTANCE.upload(filesUri, "/api/v1/cashier/images/ba-token").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadResults -> {
                                // Only the first result's original link is returned; an empty
                                // result list leaves the callback uninvoked.
                                if (callback != null && uploadResults.size() > 0) {
                                    callback.invoke(uploadResults.get(0).getOriginalLink());
                                }
                            }
                            , e -> {
                                // On an upload error the callback gets an empty string, which is
                                // how JavaScript tells failure from a link.
                                if (callback != null) {
                                    callback.invoke("");
                                }
                            });
        }
    }

    @ReactMethod
    public void checkAndRequestSavePicPermissionStd(int accountId,
                                                    final Callback callback) {
        ELog.f(TAG, "checkAndRequestPermission start");
        // The permission check needs an activity; without one, JavaScript gets false straight
        // away.
        final Activity activity = CurrentActivity.getCurrent();
        if (activity != null) {
            NgPermissionUtils.Companion.checkAndRequestPermission(
                    activity,
                    "Storage.write",
                    "YOUR_STORAGE_PRIVACY_TOKEN",
                    true,
                    new NgPermissionUtils.PermissionResultCallback() {
                        @Override
                        public void onResult(boolean isGranted, String tag, int requestStatus) {
                            ELog.f(TAG, "checkAndRequestPermission result granted: " + isGranted);
                            // The granted flag is passed through as the only callback argument.
                            callback.invoke(isGranted);
                        }
                    }
            );
        } else {
            ELog.f(TAG, "checkAndRequestPermission currentActivity == null");
            callback.invoke(false);
        }
    }

    @ReactMethod
    public void savePicTToAlbumStd(int accountId, String imageUrl,
                                   final Callback callback) {
        ELog.f(TAG, "savePicTToAlbumStd start");
        // This uses the same storage permission gate as the check above; only a grant leads on to
        // the download and save.
        final Activity activity = CurrentActivity.getCurrent();
        if (activity != null) {
            NgPermissionUtils.Companion.checkAndRequestPermission(
                    activity,
                    "Storage.write",
                    "YOUR_STORAGE_PRIVACY_TOKEN",
                    true,
                    new NgPermissionUtils.PermissionResultCallback() {
                        @Override
                        public void onResult(boolean isGranted, String tag, int requestStatus) {
                            ELog.f(TAG, "savePicTToAlbumStd 有权限 " + isGranted);
                            if (!isGranted) {
                                callback.invoke(false);
                                return;
                            }
                            // The callback is handed on and invoked later by the download chain,
                            // not here.
                            saveImageUrlToGallery(activity, imageUrl, callback);
                        }
                    }
            );
        } else {
            ELog.f(TAG, "savePicTToAlbumStd currentActivity == null");
            callback.invoke(false);
        }
    }

    /**
     * Downloads on an IO thread, saves to the gallery, then calls callback once on the main thread
     * with true or false.
     */
    public static void saveImageUrlToGallery(Context context, String imageUrl,
                                             final Callback callback) {
        ELog.f(TAG, "saveImageUrlToGallery start");
        Observable.just(imageUrl)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String url) throws Exception {
                        try {
                            // downloadPic blocks, which is why this map step runs on the IO
                            // scheduler; a null file means the download failed.
                            File file = DishIconHelper.Companion.getInstance().downloadPic(context, url);
                            if (file == null) {
                                ELog.f(TAG, "saveImageUrlToGallery 图片下载失败 ");
                                return false;
                            }
                            // The save gives no result, so true is returned whenever it completes
                            // without throwing.
                            saveImageToGallery(context, file.getAbsolutePath());
                        } catch (Exception e) {
                            // Exceptions are turned into false here, so the error consumer below
                            // only handles failures outside this try block.
                            ELog.e(TAG, "saveImageUrlToGallery error ", e);
                            return false;
                        }
                        return true;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        ELog.f(TAG, "saveImageUrlToGallery 保存结果 " + result);
                        callback.invoke(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Chain errors still report false, so the callback is invoked on every
                        // path through the subscription.
                        callback.invoke(false);
                        ELog.f(TAG, "saveImageUrlToGallery 失败 ");
                    }
                });
    }

    public static void saveImageToGallery(final Context context, String fileName) {
        File file = new File(fileName);
        // 把文件插入到系统图库
        try {
            // The display name is the part after the last '/', e.g. "/a/b/pic.jpg" gives
            // "pic.jpg"; with no slash, lastIndexOf gives -1, so the whole string is kept.
            String name = fileName.substring(fileName.lastIndexOf('/')
                    + 1);
            // Copies the image into the MediaStore image collection, using the file name as its
            // title and no description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {

        }
        // 最后通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                    }
                });
    }

    @Override
    public String getName() {
        return NAME;
    }
}
