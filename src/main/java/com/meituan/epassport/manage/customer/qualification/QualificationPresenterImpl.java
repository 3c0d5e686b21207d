/*
 * Performs the network work behind the qualification form: multipart image upload, license
 * recognition and the final information submit. Each call builds an Rx chain on AccountApi that
 * runs on the io scheduler, delivers on the Android main thread and is added to one
 * CompositeSubscription, so unsubscribe() cancels everything in flight. Outcomes go back either to
 * the passed ImageUploadView (upload state) or to the QualificationView (loading, results,
 * errors). submitInfo checks that the required files and fields for the customer type are present
 * before it sends anything.
 */
package com.meituan.epassport.manage.customer.qualification;

import android.text.TextUtils;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.JsonUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.customer.model.CustomerTo;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo.FileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.network.AccountApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QualificationPresenterImpl implements QualificationPresenter {
    private final QualificationView view;
    /**
     * Holds every request this presenter starts; clear() in unsubscribe cancels them and leaves
     * the composite usable for later calls.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    public QualificationPresenterImpl(QualificationView view) {
        this.view = view;
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void uploadImage(final ImageUploadView view, File file) {
        // The whole file is sent as a single multipart part named "file" that keeps the file's own
        // name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Subscription subscription = AccountApi.getInstance().uploadFile(filePart)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> setUploading(view))
                .subscribe(fileInfoEPassportApiResponse -> onUploadSuccess(view, fileInfoEPassportApiResponse),
                        throwable -> onUploadFailed(view, throwable));
        subscriptions.add(subscription);
    }

    private static void setUploading(ImageUploadView view) {
        view.setState(ImageUploadView.UploadState.UPLOADING, null);
    }

    /**
     * The ImageUploadView parameter shadows the field, so this.view is the page and view is the
     * image slot; the slot receives SUCCEED together with the returned FileInfo.
     */
    private void onUploadSuccess(ImageUploadView view, EPassportApiResponse<UploadFileInfo> response) {
        this.view.showUploadSuccess(view, response.getData().getFile());
        view.setState(ImageUploadView.UploadState.SUCCEED, response.getData().getFile());
    }

    private void onUploadFailed(ImageUploadView view, Throwable throwable) {
        this.view.showUploadError(view, throwable);
        view.setState(ImageUploadView.UploadState.FAILED, null);
    }

    @Override
    public void recognizeLicense(String accountId, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("url", url);
        // Loading is shown when the request subscribes and hidden in both the success and failure
        // handlers.
        Subscription subscription = AccountApi.getInstance().recognizeLicense(map)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .subscribe(licenseEPassportApiResponse -> onRecognizeSuccess(licenseEPassportApiResponse),
                        throwable -> onRecognizeFailed(throwable));
        subscriptions.add(subscription);
    }

    private void onRecognizeSuccess(EPassportApiResponse<RecognizeLicenseInfo> response) {
        view.hideLoading();
        view.showRecognizeResult(response.getData());
    }


    private void onRecognizeFailed(Throwable throwable) {
        view.hideLoading();
        view.showRecognizeError(throwable);
    }

    @Override
    public void submitInfo(String accountId, String requestCode, String responseCode, CustomerTo customerTo, int customerType, String password, FileInfo changeFile, FileInfo idCardFrontFile, FileInfo idCardReverseFile, FileInfo handIdCardFile, FileInfo licenseFile, boolean resetPassword) {
        // 1: 个人, 2: 企业
        if (customerType == 1) {
            if (handIdCardFile == null) {
                showIncompleteInfoTip();
                return;
            }
        } else if (customerType == 2) {
            if (licenseFile == null) {
                showIncompleteInfoTip();
                return;
            }
            if (TextUtils.isEmpty(customerTo.getLegalPersonName()) ||
                    TextUtils.isEmpty(customerTo.getLicenseNo()) ||
                    TextUtils.isEmpty(customerTo.getName())) {
                showIncompleteInfoTip();
                return;
            }
        }
        // Every type needs the change-request document and both sides of the ID card; any gap
        // shows one shared toast and sends nothing.
        if (changeFile == null || idCardFrontFile == null || idCardReverseFile == null) {
            showIncompleteInfoTip();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("requestCode", requestCode);
        map.put("responseCode", responseCode);
        // customerType is sent as a string, and password only when it is non-empty.
        map.put("customerType", String.valueOf(customerType));
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }
        map.put("changeBookId", changeFile.getFileId());
        map.put("changeBookUrl", changeFile.getFileUrl());
        // The URL and id lists stay parallel in the same order: front, back, then the
        // type-specific file; for a personal customer that gives three entries ending with the
        // hand-held photo, and for an unknown type only the two ID sides are sent.
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        urls.add(idCardFrontFile.getFileUrl());
        urls.add(idCardReverseFile.getFileUrl());
        ids.add(idCardFrontFile.getFileId());
        ids.add(idCardReverseFile.getFileId());
        if (customerType == 1) {
            urls.add(handIdCardFile.getFileUrl());
            ids.add(handIdCardFile.getFileId());
        } else if (customerType == 2) {
            urls.add(licenseFile.getFileUrl());
            ids.add(licenseFile.getFileId());
            // The typed enterprise details are serialized to JSON and sent only for enterprise
            // customers.
            map.put("customerTO", JsonUtils.toJson(customerTo));
        }
        map.put("fileIds", JsonUtils.toJson(ids));
        map.put("fileUrls", JsonUtils.toJson(urls));
        // resetPassword goes in as a Boolean object, unlike the other values, which are strings.
        map.put("resetPassword", resetPassword);
        Subscription subscription = AccountApi.getInstance().infoSubmit(map)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .subscribe(stringEPassportApiResponse -> onSubmitSuccess(stringEPassportApiResponse),
                        throwable -> onSubmitFailed(throwable));
        subscriptions.add(subscription);
    }


    private void onSubmitSuccess(EPassportApiResponse<String> response) {
        view.hideLoading();
        view.showCheckingPage();
    }


    private void onSubmitFailed(Throwable throwable) {
        view.hideLoading();
        view.showSubmitError(throwable);
    }


    private void showIncompleteInfoTip() {
        // The toast is shown on the host activity that the view exposes.
        ToastUtils.show(view.getHostActivity(), "请完善用户信息");
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
