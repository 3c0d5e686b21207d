/*
 * Lets the user pick or shoot an image, or fetch one from a URL, then uploads it and reports the
 * result as an ImageBean to an ImageUploadCallback. On the selector path, startImageSelector shows
 * a source chooser and records the chosen mode on the ImageSelector. It then opens the album or
 * camera for modes 1 and 2 and hands the SelectResult to uploadSelectedImages; the custom options
 * (modes 3 and 5) end that stream with an error, which the error consumer turns into the custom
 * callbacks. The single-image paths (album, camera, URL download, download plus crop) all end in
 * uploadPickedImage. Both upload paths show a LoadingDialog, upload on the io scheduler, deliver
 * on the main thread and, on IOException or NetworkException, ask the user whether to retry, while
 * the static builders produce the ImageParams that drive clipping, compression and size limits.
 */
package com.sankuai.ngboss.baselibrary.upload;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.ImagePicker.impls.rx2.RxImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.IImagePicker;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;
import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder;
import com.meituan.sankuai.ImagePicker.model.SelectResult;
import com.sankuai.ng.common.network.exception.NetworkException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.dialog.LoadingDialog;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds no fields of its own; the state for one pick travels through the chain inside an
 * ImageSelector.
 */
public class PickImageHelper {

    /**
     * 选择图片
     */
    public static void pickImage(Context context, ImageParams customParams, String addressUrl, ImageUploadCallback imageUrlCallback) {
        // An empty custom button text makes showSourceChooser take the plain pick dialog path with
        // no extra option.
        pickImageWithOptions(context, customParams, addressUrl, "", null, imageUrlCallback);
    }

    /**
     * 选择图片 增加第三个选项
     */
    public static void pickImageWithOptions(Context context,
                                            ImageParams customParams,
                                            String addressUrl,
                                            String customBtnText,
                                            OnCustomBtnClickListener onCustomBtnClickListener,
                                            ImageUploadCallback imageUrlCallback) {
        // Builds the selector with mode 0 and no result; the real mode is filled in only once the
        // user taps an option in the chooser.
        ImageSelector imageSelector = ImageSelector.builder()
                .setContext(context)
                .setParams(customParams)
                .setDestUrl(addressUrl)
                .setCustomBtnText(customBtnText)
                .setOnCustomBtnClickListener(onCustomBtnClickListener)
                .setOnUploadImageListener(imageUrlCallback)
                .build();
        startImageSelector(imageSelector);
    }


    /**
     * 选择图片，客户自定义ImageParams
     */
    public static void pickImageWithCustomButton(Context context,
                                                 ImageParams customParams,
                                                 String addressUrl,
                                                 String customBtnText,
                                                 OnCustomBtnClickListener onCustomBtnClickListener,
                                                 ImageUploadCallback imageUrlCallback) {
        // Same construction as pickImageWithOptions; the two entry points differ only in name.
        ImageSelector imageSelector = ImageSelector.builder()
                .setContext(context)
                .setParams(customParams)
                .setDestUrl(addressUrl)
                .setCustomBtnText(customBtnText)
                .setOnCustomBtnClickListener(onCustomBtnClickListener)
                .setOnUploadImageListener(imageUrlCallback)
                .build();
        startImageSelector(imageSelector);
    }

    /**
     * 从相册选择并上传
     */
    public static void pickAndUploadImage(Context context, String params, ImageUploadCallback imageUrlCallback) {
        // The JSON string is mapped straight onto ImageParams, then the scene token is forced and
        // WebP is turned off, whatever the caller sent.
        ImageParams customParams = JsonUtils.fromJson(params, ImageParams.class);
        customParams.setSceneToken("SCENE_TOKEN_PLACEHOLDER");
        customParams.setIncludeWebp(false);
        // Only the first picked image is uploaded; errors from the picker stream go to ignoreError
        // and are dropped, so the user sees nothing for them.
        pickImageModelObservable(customParams).subscribe(imageItem -> uploadPickedImage(context, imageUrlCallback, imageItem),
                PickImageHelper::ignoreError);
    }

    /**
     * 拍照并上传
     */
    public static void pickAndUploadSimple(Context context, String params, ImageUploadCallback imageUrlCallback) {
        // Unlike the album path, includeWebp is left as parsed from the JSON.
        ImageParams customParams = JsonUtils.fromJson(params, ImageParams.class);
        customParams.setSceneToken("SCENE_TOKEN_PLACEHOLDER");
        // takePhoto runs even when the params ask for clipping, because the clip flag is not
        // consulted on this path.
        pickImageModel(customParams).subscribe(imageItem -> uploadPickedImage(context, imageUrlCallback, imageItem),
                PickImageHelper::ignoreError);
    }


    /**
     * 下载url对应的图片后上传
     */
    public static void uploadImageFromUrl(Context context, String params, ImageUploadCallback imageUrlCallback) {
        final Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Expects a flat JSON object of string values, such as {"url": "..."}; other keys are
        // ignored.
        Map<String, String> imgMap = JsonUtils.fromJson(params, type);
        String url = imgMap.get("url");
        // With no url key nothing happens and the callback is never called.
        if (url == null) {
            return;
        }
        // Downloads first, then wraps the local file as an ImageItem without cropping; download
        // failures are only logged, not shown to the user.
        Observable.just(url)
                .compose(ImageDownloadHelper.INSTANCE.downloadTransformer(context))
                .map(file -> new ImageItem(Uri.fromFile(file)))
                .subscribe(imageItem -> uploadPickedImage(context, imageUrlCallback, imageItem),
                        throwable -> ELog.error("图片下载失败", throwable));
    }

    /**
     * 下载url对应的图片，裁剪后上传
     */
    public static void cropAndUploadImage(Context context, String params, ImageUploadCallback imageUrlCallback) {
        final Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> imgMap = JsonUtils.fromJson(params, type);
        // Both keys are required; if either is missing the method returns silently.
        String cutRatio = imgMap.get("cutRatio");
        String url = imgMap.get("url");
        if (cutRatio == null || url == null) {
            return;
        }
        ImageParams customParams = new ImageParams();
        // Width is fixed at 1080 and height follows the ratio: 4:3 gives 1080*3/4 = 810, and 16:9
        // gives 1080*9/16 = 607.5, written as 608. Any unknown ratio string falls to the 1:1
        // default of 1080 by 1080.
        switch (cutRatio) {
            case "4:3":
                customParams.setClipWidth(1080);
                customParams.setClipHeight(810);
                customParams.setTitle("裁剪比例4:3");
                break;
            case "16:9":
                customParams.setClipWidth(1080);
                customParams.setClipHeight(608);
                customParams.setTitle("裁剪比例16:9");
                break;
            case "1:1":
            default:
                customParams.setClipWidth(1080);
                customParams.setClipHeight(1080);
                customParams.setTitle("裁剪比例1:1");
                break;
        }
        // The downloaded File is turned into an ImageItem and clipped with these params before
        // uploadPickedImage runs.
        customParams.setSceneToken("SCENE_TOKEN_PLACEHOLDER");
        Observable.just(url)
                .compose(ImageDownloadHelper.INSTANCE.downloadTransformer(context))
                .compose(toUploadTransformer(customParams))
                .subscribe(imageItem -> uploadPickedImage(context, imageUrlCallback, imageItem),
                        throwable -> ELog.error("图片下载或裁剪失败", throwable));

    }

    /**
     * Uploads one ImageItem to a fixed token path and reports an ImageBean with url, size and mime
     * type. The whole chain from Observable.just is subscribed again on each retry, so the loading
     * dialog is shown again and the mime type is looked up again. imageBean is one object shared
     * by all attempts, and each attempt overwrites its fields.
     */
    public static void uploadPickedImage(Context context, ImageUploadCallback imageUrlCallback, ImageItem imageItem) {
        // Counts failures across retries; it lives outside the chain so that resubscribing does
        // not reset it.
        AtomicInteger retryTime = new AtomicInteger(0);
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setCancelable(true);
        ImageBean imageBean = new ImageBean();
        Observable.just(imageItem)
                .doOnNext(item -> loadingDialog.show())
                .map(item -> item.getCropUri() != null ? item.getCropUri() : item.getUri())
                .observeOn(Schedulers.io())
                .flatMap(uri -> {
                    // Runs on the io scheduler; the mime type is written into the shared bean
                    // before the upload, so the final bean carries it.
                    final String mimeType = BookDetailHelper.INSTANCE.getMimeType(uri, context);
                    imageBean.mimeType = mimeType;
                    // The token path is fixed here, unlike uploadSelectedImages, which uses the
                    // selector's destUrl.
                    return ImageUploader.INSTANCE.uploadImage(uri, "/api/v1/cashier/images/ba-token");
                })
                .map(uploadResponseImgBean -> {
                    imageBean.url = uploadResponseImgBean.getOriginalLink();
                    imageBean.size = uploadResponseImgBean.getOriginalFileSize();
                    return imageBean;
                })
                // 网络异常时询问用户是否重试，最多重试两次
                .retryWhen(throwableObservable -> throwableObservable.flatMap((Function<Throwable, ObservableSource<Integer>>) throwable -> {
            // getAndIncrement returns the old count: failures 1 and 2 see 0 and 1 and may retry,
            // while failure 3 sees 2 and ends the stream, so at most two retries happen.
            if (retryTime.getAndIncrement() > 1) {
                return Observable.error(throwable);
            }
            // Only network-type failures offer a retry; any other error ends the chain at once.
            if ((throwable instanceof IOException) || throwable instanceof NetworkException) {
                return askRetry(context).toObservable()
                        .flatMap((Function<Boolean, ObservableSource<Integer>>) aBoolean -> {
                            // Emitting a value makes retryWhen resubscribe; an error makes it give
                            // up with the original throwable.
                            if (!aBoolean) {
                                return Observable.error(throwable);
                            }
                            return Observable.just(1);
                        });
            }
            return Observable.error(throwable);
        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageResponse -> {
                    // onNext and onComplete both dismiss, so the dialog closes whichever signal
                    // comes.
                    loadingDialog.dismiss();
                    imageUrlCallback.onUploaded(imageResponse);
                }, throwable -> {
                    // A failure after the retries, or a declined retry, ends here with a log and a
                    // toast; the callback is not called.
                    loadingDialog.dismiss();
                    ELog.error("图片上传失败", throwable);
                    ToastUtils.INSTANCE.showLongToast("图片上传失败");
                }, loadingDialog::dismiss);
    }

    /**
     * 上传相机或图库选择的图片
     */
    public static void uploadSelectedImages(ImageSelector imageSelector, Observable<SelectResult> observable) {
        // Uses the selector's destUrl as the upload path and reads mode, result and the listeners
        // from it. retryOnIoError may call this method again with the same selector.
        LoadingDialog loadingDialog = new LoadingDialog(imageSelector.context);
        loadingDialog.setCancelable(true);
        // toUriList drops items that have neither a crop Uri nor a Uri; the uploader returns a
        // list, which fromIterable splits, so the callback is called once per image.
        observable
                .map(selectResult -> showResultDialog(imageSelector, selectResult, loadingDialog))
                .map(SelectResult::getImages)
                .map(PickImageHelper::toUriList)
                .observeOn(Schedulers.io())
                .flatMap(imageItems -> ImageUploader.INSTANCE.uploadImages(imageItems, imageSelector.destUrl))
                .flatMap(Observable::fromIterable)
                .map(imageResponse -> new ImageBean(imageResponse.getOriginalLink(), imageResponse.getOriginalFileSize()))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // Only IOException and NetworkException can turn into a retry; the plain
                    // Exception from the custom modes passes through to the error consumer.
                    return retryOnIoError(imageSelector, throwable);
                })
                .subscribe(imageResponse -> {
                    loadingDialog.dismiss();
                    // Without a callback, results are discarded silently.
                    if (imageSelector.onUploadImageListener == null) {
                        return;
                    }
                    imageSelector.onUploadImageListener.onUploaded(imageResponse);
                }, throwable -> {
                    loadingDialog.dismiss();
                    if (imageSelector.onUploadImageListener == null) {
                        return;
                    }
                    // Every failure first reports null to the callback, including the expected
                    // error of a custom option, so callers must accept a null ImageBean.
                    imageSelector.onUploadImageListener.onUploaded(null);
                    // Mode 3 is the custom button chosen in the chooser; createPickSource returns
                    // an error for it, and this branch turns that error into the button's click
                    // callback.
                    if (imageSelector.mode == 3 && imageSelector.onCustomBtnClickListener != null) {
                        imageSelector.onCustomBtnClickListener.onClick();
                        return;
                    }
                    // Mode 5 is the third chooser option and works the same way with the second
                    // listener.
                    if (imageSelector.mode == 5 && imageSelector.onSecondCustomBtnClickListener != null) {
                        imageSelector.onSecondCustomBtnClickListener.onClick();
                        return;
                    }
                    // Only album and camera failures are logged and toasted; any other mode falls
                    // through quietly.
                    if (imageSelector.mode == 1 || imageSelector.mode == 2) {
                        ELog.error("图片上传失败", throwable);
                        ToastUtils.INSTANCE.showLongToast("图片上传失败");
                    }
                }, loadingDialog::dismiss);
    }

    /**
     * Returns the stream to resume with. For a confirmed retry it starts a fresh
     * uploadSelectedImages run over the stored result and completes this one; for a refusal or any
     * other error it re-emits the throwable.
     */
    private static ObservableSource<? extends ImageBean> retryOnIoError(ImageSelector imageSelector, Throwable throwable) {
        if ((throwable instanceof IOException) || throwable instanceof NetworkException) {
            return confirmRetry(imageSelector.context).flatMap((Function<Boolean, ObservableSource<ImageBean>>) aBoolean -> {
                if (aBoolean) {
                    // The retry is a new, separate chain with its own loading dialog; it reuses
                    // imageSelector.result saved by showResultDialog, so the user is not sent back
                    // to the picker.
                    uploadSelectedImages(imageSelector, Observable.just(imageSelector.result));
                    // An ObservableSource that only completes, so the failed chain ends through
                    // onComplete, which dismisses its dialog.
                    return Observer::onComplete;
                }

                return Observable.error(throwable);
            });
        }

        return Observable.error(throwable);
    }

    /**
     * Wraps the retry dialog in a Single that resolves with the user's choice; nothing is shown
     * until something subscribes.
     */
    private static Single<Boolean> askRetry(Context context) {
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            showRetryDialog(context, emitter);
        });
    }

    /**
     * Posts to the main looper because the Single may be subscribed on a background thread, such
     * as the io scheduler the upload runs on.
     */
    private static void showRetryDialog(Context context, final SingleEmitter<Boolean> emitter) {
        Handler mainHandler = new Handler(Looper.getMainLooper()
        );
        mainHandler.post(() -> {
            ConfirmDialog dialog = ConfirmDialog.builder()
                    .title(ResourceUtils.getString2(R.string.ng_upload_image_retry_title))
                    .message(ResourceUtils.getString2(R.string.ng_upload_image_retry_text))
                    .confirmText(ResourceUtils.getString2(R.string.ng_upload_image_retry_confirm))
                    .cancelText(ResourceUtils.getString2(R.string.ng_upload_image_retry_cancel))
                    .cancelListener((DialogClickListener) retryDialog -> {
                        // Each button emits its answer before dismissing. The dismiss then fires
                        // the listener below, and its later onSuccess is ignored because a Single
                        // delivers only one value.
                        emitter.onSuccess(false);
                        retryDialog.dismiss();
                    })
                    .confirmListener(retryDialog -> {
                        emitter.onSuccess(true);
                        retryDialog.dismiss();
                    })
                    .build(context);
            // Closing the dialog without a button counts as a refusal.
            dialog.setOnDismissListener(dialogInterface -> emitter.onSuccess(false));
            dialog.show();
        });
    }

    /**
     * Starts the whole chooser-pick-upload chain; a null selector does nothing.
     */
    public static void startImageSelector(ImageSelector imageSelector) {
        if (imageSelector == null) {
            return;
        }
        // The emitter completes once the user taps a chooser option. subscribeOn the main thread
        // keeps the dialog on the UI thread, and the mode set on the selector then picks the
        // source in createPickSource.
        Observable<SelectResult> obs = Observable.create(emitter -> showSourceChooser(imageSelector, emitter))
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(ignored -> configurePicker(imageSelector))
                .flatMap(cell -> createPickSource(cell));
        uploadSelectedImages(imageSelector, obs);
    }

    private static void showSourceChooser(ImageSelector cell, ObservableEmitter<Object> emitter) {
        // Any non-empty custom or third text switches to the option dialog built here; otherwise
        // the library's pick dialog is shown.
        if (!StringUtils.isEmpty(cell.customBtnText) || !StringUtils.isEmpty(cell.thirdOptionText)) {
            List<Pair<Integer, String>> options = new ArrayList<>();
            if (!StringUtils.isEmpty(cell.customBtnText)) {
                // The integer in each pair is the mode handed back on tap and later tested in
                // createPickSource and uploadSelectedImages: 3 is custom, 1 album, 2 camera and 5
                // the third option, listed in that order.
                options.add(new Pair<>(3, cell.customBtnText));
            }
            options.add(new Pair<>(1, "从相册选择"));
            options.add(new Pair<>(2, "拍照"));
            if (!StringUtils.isEmpty(cell.thirdOptionText)) {
                options.add(new Pair<>(5, cell.thirdOptionText));
            }
            ImagePickerManager.getInstance().showOptionDialog(cell.context, options, mode -> {
                // The mode is written onto the selector before emitting, because createPickSource
                // and the upload error handler read it downstream.
                cell.mode = mode;
                if (cell.modeClickListener != null) {
                    cell.modeClickListener.onclick(mode);
                }
                emitter.onNext(cell);
                emitter.onComplete();
            });
            return;
        }
        // The callback is handled exactly as above, so the mode it returns is read by
        // createPickSource in the same way.
        ImagePickerManager.getInstance().showPickDialog(cell.context, cell.customBtnText, mode -> {
            cell.mode = mode;
            if (cell.modeClickListener != null) {
                cell.modeClickListener.onclick(mode);
            }
            emitter.onNext(cell);
            emitter.onComplete();
        });

    }

    /**
     * 展示 dialog ，结束全部转移到真正拿到 选择图片 之后
     */
    private static SelectResult showResultDialog(ImageSelector cell, SelectResult selectResult, Dialog loadingDialog) {
        // Called from the first map after the picker, so the loading dialog shows only once a
        // result has arrived.
        loadingDialog.show();
        // Kept on the selector so that retryOnIoError can upload the same pick again.
        cell.result = selectResult;
        return selectResult;
    }

    /**
     * Sets the shared picker's permission-denied handler before any picker call; the selector
     * passes through unchanged.
     */
    private static ImageSelector configurePicker(ImageSelector cell) {
        ImagePickerManager.getInstance().setPermissionDeniedListener((PermissionDeniedListener) NgPermissionUtils.Companion::showPermissionDialog);
        return cell;
    }

    private static Observable<SelectResult> createPickSource(ImageSelector cell) {
        RxImagePicker method = ImagePickerManager.getInstance().rx();
        ImageParams params = cell.params;
        // Mode 1 is album and 2 is camera, each clipped when the params ask for it; every other
        // mode, such as 3 and 5 from the chooser, becomes an error that uploadSelectedImages
        // handles as a custom choice.
        switch (cell.mode) {
            case 1:
                if (params.isNeedClip()) {
                    return method.pickFromAlbumAndClip(params);
                }
                return method.pickFromAlbum(params);
            case 2:
                if (params.isNeedClip()) {
                    return method.takePhotoAndClip(params);
                }
                return method.takePhoto(params);
            default:
                return Observable.error(new Exception());
        }
    }

    /**
     * 拍照获取单个Image
     */
    public static Observable<ImageItem> pickImageModel(ImageParams imageParams) {
        // Always takes a photo without clipping and keeps only the first image; an empty list
        // would make get(0) throw into the subscriber's error path.
        RxImagePicker method = getPicker().rx();
        return method.takePhoto(imageParams)
                .map(selectResult -> selectResult.getImages().get(0));
    }

    /**
     * 从相册选择单个Image
     */
    public static Observable<ImageItem> pickImageModelObservable(ImageParams imageParams) {
        // Album counterpart of pickImageModel, with the same first-image rule.
        RxImagePicker method = getPicker().rx();
        return method.pickFromAlbum(imageParams)
                .map(selectResult -> selectResult.getImages().get(0));
    }

    /**
     * Used by the single-image paths; configurePicker sets the same listener for the selector
     * path.
     */
    private static IImagePicker getPicker() {
        IImagePicker picker = ImagePickerManager.getInstance();
        picker.setPermissionDeniedListener((PermissionDeniedListener) NgPermissionUtils.Companion::showPermissionDialog);
        return picker;
    }

    /**
     * 将图片文件裁剪后转换成ImageItem
     */
    private static ObservableTransformer<File, ImageItem> toUploadTransformer(ImageParams imageParams) {
        // Each downloaded file becomes an ImageItem, is clipped by the picker with the given
        // params, and the clipped ImageItem is passed on to be uploaded.
        return upstream -> upstream.map(file -> new ImageItem(Uri.fromFile(file))).flatMap(imageItem -> {
            RxImagePicker method = getPicker().rx();
            return method.clip(imageItem, imageParams);
        });
    }

    /**
     * 上传失败后询问是否重试的dialog
     */

    public static Observable<Boolean> confirmRetry(Context context) {
        // Unlike askRetry, this is an Observable and the dialog is built on the calling thread;
        // uploadSelectedImages subscribes to it after observeOn the main thread.
        return Observable.create((ObservableEmitter<Boolean> emitter) -> showRetryPrompt(context, emitter));
    }

    private static void showRetryPrompt(Context context, ObservableEmitter<Boolean> emitter) {
        ConfirmDialog dialog = ConfirmDialog.builder()
                .title(ResourceUtils.getString2(R.string.ng_upload_image_retry_title))
                .message(ResourceUtils.getString2(R.string.ng_upload_image_retry_text))
                .confirmText(ResourceUtils.getString2(R.string.ng_upload_image_retry_confirm))
                .cancelText(ResourceUtils.getString2(R.string.ng_upload_image_retry_cancel))
                .cancelListener((DialogClickListener) Dialog::dismiss)
                .confirmListener(retryDialog -> {
                    // Confirm emits true and completes, so retryOnIoError's flatMap sees a single
                    // true.
                    emitter.onNext(true);
                    emitter.onComplete();
                    retryDialog.dismiss();
                })
                .build(context);
        // Cancel only dismisses, and this listener then emits false without completing; after a
        // confirm the stream has already completed, so this false is dropped.
        dialog.setOnDismissListener(dialogInterface -> emitter.onNext(false));
        dialog.show();
    }

    /**
     * The crop Uri wins over the original; items with neither are skipped, and a null list gives
     * an empty one.
     */
    private static List<Uri> toUriList(List<ImageItem> imageItems) {
        List<Uri> uriList = new ArrayList<>();
        if (imageItems == null) {
            return uriList;
        }
        for (ImageItem item : imageItems) {
            if (item.getCropUri() != null) {
                uriList.add(item.getCropUri());
            } else if (item.getUri() != null) {
                uriList.add(item.getUri());
            }
        }
        return uriList;
    }

    /**
     * Supplying this consumer keeps RxJava from treating the error as unhandled; nothing is logged
     * or shown.
     */
    private static void ignoreError(Throwable e) {

    }

    /**
     * A single compressed image clipped to 1080 by 810 (4:3) at quality 75, with a size cap of 2 *
     * 1024 * 1024 = 2097152 bytes.
     */
    public static ImageParams defaultParams() {
        return ImageParamsBuilder.create().needCompress(true)
                .clipWidth(1080)
                .clipHeight(810)
                .maxWidth(1080)
                .maxHeight(810)
                .quality(75)
                .maxCount(1)
                .needClip(true)
                .minCount(1)
                .singleSelect(true)
                .maxFileSize(2 * 1024 * 1024L)
                .sceneToken("SCENE_TOKEN_PLACEHOLDER").build();
    }

    /**
     * Same as defaultParams but with caller sizes and a title; the maximum width and height equal
     * the clip size, so a 600 by 400 clip caps output at 600 by 400.
     */
    public static ImageParams buildParams(int clipWidth, int clipHeight, String title) {
        return ImageParamsBuilder.create().needCompress(true)
                .clipWidth(clipWidth)
                .clipHeight(clipHeight)
                .maxWidth(clipWidth)
                .maxHeight(clipHeight)
                .quality(75)
                .maxCount(1)
                .needClip(true)
                .minCount(1)
                .singleSelect(true)
                .maxFileSize(2 * 1024 * 1024L)
                .sceneToken("SCENE_TOKEN_PLACEHOLDER")
                .title(title)
                .build();
    }


    /**
     * Higher-fidelity variant: quality 100, compression optional, WebP allowed and a cap of 20 *
     * 1024 * 1024 = 20971520 bytes.
     */
    public static ImageParams buildQualityParams(int clipWidth, int clipHeight, boolean isNeedZip, String title) {
        return ImageParamsBuilder.create().needCompress(isNeedZip)
                .clipWidth(clipWidth)
                .clipHeight(clipHeight)
                .maxWidth(clipWidth)
                .maxHeight(clipHeight)
                .quality(100)
                .maxCount(1)
                .needClip(true)
                .minCount(1)
                .singleSelect(true)
                .maxFileSize(20 * 1024 * 1024L)
                .includeWebp(true)
                .sceneToken("SCENE_TOKEN_PLACEHOLDER")
                .title(title)
                .build();
    }

    /**
     * Like buildQualityParams, but both maximum sides take the larger clip side, so an 800 by 600
     * clip allows up to 800 by 800.
     */
    public static ImageParams buildSquareParams(int clipWidth, int clipHeight, boolean isNeedZip, String title) {
        return ImageParamsBuilder.create().needCompress(isNeedZip)
                .clipWidth(clipWidth)
                .clipHeight(clipHeight)
                .maxWidth(Math.max(clipWidth, clipHeight))
                .maxHeight(Math.max(clipWidth, clipHeight))
                .quality(100)
                .maxCount(1)
                .needClip(true)
                .minCount(1)
                .singleSelect(true)
                .maxFileSize(20 * 1024 * 1024L)
                .includeWebp(true)
                .sceneToken("SCENE_TOKEN_PLACEHOLDER")
                .title(title)
                .build();
    }


    /** The crop options of the preview pages: a fixed crop size, compressed when asked. */
    public static ImageParams buildCropOption(int clipWidth, int clipHeight, boolean isNeedZip, String title) {
        return buildQualityParams(clipWidth, clipHeight, isNeedZip, title);
    }

    /**
     * Delegates through buildCropOption, so the result is identical to buildQualityParams with the
     * same arguments.
     */
    public static ImageParams createCropOptions(int clipWidth, int clipHeight, boolean isNeedZip, String title) {
        return buildCropOption(clipWidth, clipHeight, isNeedZip, title);
    }

    /**
     * Also identical to buildQualityParams; the fixed-size wording adds no extra setting.
     */
    public static ImageParams createFixedSizeCropOptions(int clipWidth, int clipHeight, boolean isNeedZip, String title) {
        return buildCropOption(clipWidth, clipHeight, isNeedZip, title);
    }

    /**
     * Carries one pick request through the chain: the builder fills the inputs, while mode and
     * result are overwritten by showSourceChooser and showResultDialog as the flow goes on.
     */
    public static class ImageSelector {
        private OnModeClickListener modeClickListener;
        private String destUrl;
        private Context context;
        private ImageParams params;
        private String customBtnText;
        private OnCustomBtnClickListener onCustomBtnClickListener;
        private String thirdOptionText;
        private OnCustomBtnClickListener onSecondCustomBtnClickListener;
        private ImageUploadCallback onUploadImageListener;
        /**
         * 0 at build time, since the builder offers no setter for it; it is replaced by the value
         * tapped in the chooser.
         */
        private int mode;
        /**
         * The last SelectResult, read when a retry uploads it again.
         */
        private SelectResult result;

        ImageSelector(String destUrl, Context context, ImageParams params, String customBtnText,
                      OnCustomBtnClickListener onCustomBtnClickListener, String thirdOptionText,
                      OnCustomBtnClickListener onSecondCustomBtnClickListener,
                      ImageUploadCallback onUploadImageListener, int mode, SelectResult result,
                      OnModeClickListener modeClickListener) {
            this.destUrl = destUrl;
            this.context = context;
            this.params = params;
            this.customBtnText = customBtnText;
            this.onCustomBtnClickListener = onCustomBtnClickListener;
            this.thirdOptionText = thirdOptionText;
            this.onSecondCustomBtnClickListener = onSecondCustomBtnClickListener;
            this.onUploadImageListener = onUploadImageListener;
            this.mode = mode;
            this.result = result;
            this.modeClickListener = modeClickListener;
        }

        public static ImageSelectorBuilder builder() {
            return new ImageSelectorBuilder();
        }

        /**
         * Several setters are aliases that forward to others, for example setTokenPath to
         * setTokenUrl to setDestUrl, so the last call among them wins.
         */
        public static class ImageSelectorBuilder {
            private String destUrl;
            private Context context;
            private ImageParams params;
            private String customBtnText;
            private String thirdOptionText;
            private OnCustomBtnClickListener onCustomBtnClickListener;
            private OnCustomBtnClickListener onSecondCustomBtnClickListener;
            private ImageUploadCallback onUploadImageListener;
            private OnModeClickListener modeClickListener;
            private int mode;
            private SelectResult result;

            ImageSelectorBuilder() {
            }

            public ImageSelectorBuilder setDestUrl(String destUrl) {
                this.destUrl = destUrl;
                return this;
            }

            public ImageSelectorBuilder setContext(Context context) {
                this.context = context;
                return this;
            }

            public ImageSelectorBuilder setParams(ImageParams params) {
                this.params = params;
                return this;
            }

            public ImageSelectorBuilder setCustomBtnText(String customBtnText) {
                this.customBtnText = customBtnText;
                return this;
            }

            public ImageSelectorBuilder setOnCustomBtnClickListener(OnCustomBtnClickListener onCustomBtnClickListener) {
                this.onCustomBtnClickListener = onCustomBtnClickListener;
                return this;
            }

            public ImageSelectorBuilder setThirdOptionText(String thirdOptionText) {
                this.thirdOptionText = thirdOptionText;
                return this;
            }

            public ImageSelectorBuilder setOnSecondCustomBtnClickListener(OnCustomBtnClickListener onSecondCustomBtnClickListener) {
                this.onSecondCustomBtnClickListener = onSecondCustomBtnClickListener;
                return this;
            }

            public ImageSelectorBuilder setOnUploadImageListener(ImageUploadCallback onUploadImageListener) {
                this.onUploadImageListener = onUploadImageListener;
                return this;
            }

            /** The address the upload token comes from. */
            public ImageSelectorBuilder setTokenUrl(String tokenUrl) {
                // Alias of setDestUrl; the value becomes the upload path given to the uploader in
                // uploadSelectedImages.
                return setDestUrl(tokenUrl);
            }

            public ImageSelectorBuilder setCustomBtnListener(OnCustomBtnClickListener listener) {
                return setOnCustomBtnClickListener(listener);
            }

            /** The second custom option: clearing the current image. */
            public ImageSelectorBuilder setClearBtnText(String clearBtnText) {
                // Alias of setThirdOptionText; a non-empty value adds option 5 to the chooser, and
                // its listener is set through setClearBtnListener.
                return setThirdOptionText(clearBtnText);
            }

            public ImageSelectorBuilder setClearBtnListener(OnCustomBtnClickListener listener) {
                return setOnSecondCustomBtnClickListener(listener);
            }

            public ImageSelectorBuilder setActivity(Context activity) {
                return setContext(activity);
            }

            public ImageSelectorBuilder setImageParams(ImageParams params) {
                return setParams(params);
            }

            public ImageSelectorBuilder setTokenPath(String tokenPath) {
                return setTokenUrl(tokenPath);
            }

            public ImageSelectorBuilder setUploadCallback(ImageUploadCallback callback) {
                return setOnUploadImageListener(callback);
            }

            public ImageSelectorBuilder setModeClickListener(OnModeClickListener modeClickListener) {
                this.modeClickListener = modeClickListener;
                return this;
            }

            /**
             * mode and result keep their defaults, 0 and null, because no setter exists for them.
             */
            public ImageSelector build() {
                return new ImageSelector(destUrl, context, params, customBtnText, onCustomBtnClickListener,
                        thirdOptionText, onSecondCustomBtnClickListener, onUploadImageListener, mode, result,
                        modeClickListener);
            }

            @Override
            public String toString() {
                return "PickImageHelper.ImageSelector.ImageSelectorBuilder(destUrl=" + destUrl + ", context=" + context
                        + ", params=" + params + ", customBtnText=" + customBtnText + ", onCustomBtnClickListener="
                        + onCustomBtnClickListener + ", onUploadImageListener=" + onUploadImageListener + ", mode="
                        + mode + ", result=" + result + ")";
            }
        }
    }


    /**
     * Called with no arguments when a custom chooser option (mode 3 or 5) ends the pick flow,
     * after the upload callback has received null.
     */
    public interface OnCustomBtnClickListener {
        void onClick();
    }
}
