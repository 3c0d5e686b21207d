/*
 * Turns the image picker library's Rx streams into a single ImageSelectCallback. Mode 1 and mode 2
 * pick the first and second picker modes, each with a clipping variant chosen by
 * params.isNeedClip(). pickImage uses a positive mode directly and otherwise asks the user through
 * the mode selector. Both paths end in pickByType, which delivers the result on the main thread.
 * pickImageAndCrop always uses the first mode and delivers on an io thread. An error in the stream
 * reaches the callback as a null result.
 */
package com.sankuai.ngboss.baselibrary.imgpicker;

import android.content.Context;

import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.ModeSelectListener;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.SelectResult;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ImagePickerHelper {
    /**
     * Whatever mode the user picks in the selector goes straight to pickByType.
     */
    public static void showModeSelector(Context context, final ImageParams params, final ImageSelectCallback callback) {
        ImagePickerManager.getInstance().showModeSelect(context, new ModeSelectListener() {
            @Override
            public void onModeSelected(int mode) {
                pickByType(mode, params, callback);
            }
        });
    }

    /**
     * A mode of 0 or below (e.g. 0 or -1) opens the selector. Any positive value goes straight to
     * pickByType, where only 1 and 2 produce a pick.
     */
    public static void pickImage(Context context, int mode, final ImageParams params,
            final ImageSelectCallback callback) {
        if (mode > 0) {
            pickByType(mode, params, callback);
        } else {
            showModeSelector(context, params, callback);
        }
    }

    private static void pickByType(int mode, final ImageParams params, final ImageSelectCallback callback) {
        // Set on the shared manager on every call, replacing any listener set before.
        ImagePickerManager.getInstance()
                .setPermissionDeniedListener((PermissionDeniedListener) NgPermissionUtils.Companion::requestPermissions);// 添加权限请求回调
        RxImagePicker rxPicker = ImagePickerManager.getInstance().getRxPicker();

        // Stays null for any mode other than 1 or 2.
        Observable<SelectResult> observable = null;
        if (1 == mode) {
            if (params.isNeedClip()) {
                observable = rxPicker.pickFirstModeWithClip(params);
            } else {
                observable = rxPicker.pickFirstMode(params);
            }
        } else {
            if (2 == mode) {
                if (params.isNeedClip()) {
                    observable = rxPicker.pickSecondModeWithClip(params);
                } else {
                    observable = rxPicker.pickSecondMode(params);
                }
            }
        }
        // For such modes this returns without ever calling the callback.
        if (observable == null) {
            return;
        }

        // The pick is subscribed on an io thread, and the callback runs on the Android main
        // thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<SelectResult>() {
                            @Override
                            public void accept(SelectResult selectResult) throws Exception {
                                callback.onSelected(selectResult);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors become a null result, so callers must handle null as well
                                // as a SelectResult.
                                callback.onSelected(null);
                            }
                        });
    }

    /**
     * No mode selection here: it always uses the first mode, clipped or not as params decides.
     */
    public static void pickImageAndCrop(final ImageParams params, final ImageSelectCallback callback) {
        ImagePickerManager.getInstance()
                .setPermissionDeniedListener((PermissionDeniedListener) NgPermissionUtils.Companion::requestPermissions);// 添加权限请求回调
        RxImagePicker rxPicker = ImagePickerManager.getInstance().getRxPicker();
        Observable<SelectResult> observable = null;

        if (params.isNeedClip()) {
            observable = rxPicker.pickFirstModeWithClip(params);
        } else {
            observable = rxPicker.pickFirstMode(params);
        }

        // Unlike pickByType, results are also observed on an io thread, so callers that touch
        // views must switch to the main thread themselves.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<SelectResult>() {
                    @Override
                    public void accept(SelectResult selectResult) throws Exception {
                        callback.onSelected(selectResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onSelected(null);
                    }
                });
    }
}
