/*
 * Sends the network calls for a proxy-verification screen and reports results back to a
 * ProxyVerificationView. The calls are requesting an SMS code, uploading an image file and
 * submitting the collected identity and document data. Each call is an RxJava chain that runs on
 * an IO thread, delivers on the Android main thread, shows loading on subscribe and routes results
 * or errors to the view. Every subscription goes into one CompositeSubscription, which
 * clearSubscriptions empties. An SMS request failure first passes through EPassportErrorHandler,
 * which is given the original params and this class's send method so that it can send the same
 * request again.
 */
package com.meituan.epassport.manage.customerv2.verification.proxy;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.network.AccountApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VerificationProxy implements ProxyVerificationPresenter {
    private ProxyVerificationView view;
    /**
     * Holds every in-flight request so clearSubscriptions can unsubscribe them all at once; after
     * clear the composite still accepts new subscriptions.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public VerificationProxy(ProxyVerificationView view) {
        this.view = view;
    }

    @Override
    public void sendSmsCode(String accountId, String findCategory, int interCode, String mobile) {

        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        // The SMS request is a string map, so interCode is sent as text, for example 86 becomes
        // "86".
        params.put("interCode", String.valueOf(interCode));
        params.put("mobile", mobile);
        sendSmsCodeRequest(params);
    }

    private void sendSmsCodeRequest(Map<String, String> params) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe, before the request starts.
        Subscription subscribe = AccountApi.getService().sendCustomerSmsCode(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .onErrorResumeNext(throwable -> resumeAfterError(params, throwable))
                .subscribe(new ApiSubscriber(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> data) {
                        view.hideLoading();
                        view.onSmsCodeSent();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.showError(throwable);
                    }
                }));

        // A retry through resumeAfterError calls sendSmsCodeRequest again, which adds a new
        // subscription to the same composite.
        subscriptions.add(subscribe);
    }

    // lets the error handler resend the request with the same params
    private Observable resumeAfterError(Map<String, String> params, Throwable throwable) {
        // Loading is hidden before the handler runs, because a retry goes through
        // sendSmsCodeRequest again and shows loading anew.
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, params,
                this::sendSmsCodeRequest);
    }

    @Override
    public void uploadImage(ImageUploadView imageUploadView, File file) {
        // The file is wrapped as a multipart part named "file" and keeps its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Subscription subscription = AccountApi.getService()
            .uploadFile(part)
            .compose(RxTransformer.responseTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(() -> showUploading(imageUploadView))
            .subscribe(data -> onUploadSuccess(imageUploadView, data),
                throwable -> onUploadFailed(imageUploadView, throwable));
        subscriptions.add(subscription);
    }

    private static void showUploading(ImageUploadView uploadView) {
        uploadView.setUploadState(ImageUploadView.UploadState.UPLOADING, null);
    }

    private void onUploadSuccess(ImageUploadView uploadView, EPassportApiResponse response) {
        // The host view is told about the uploaded file before the image view itself goes to
        // SUCCEED. Both read the file from response data cast to UploadFileInfo.
        view.showUploadedFile(uploadView, ((UploadFileInfo) response.getData()).getFile());
        uploadView.setUploadState(ImageUploadView.UploadState.SUCCEED, ((UploadFileInfo) response.getData()).getFile());
    }

    private void onUploadFailed(ImageUploadView uploadView, Throwable throwable) {
        // On failure the host view is notified first, then the image view goes to FAILED with no
        // file.
        view.showUploadError(uploadView, throwable);
        uploadView.setUploadState(ImageUploadView.UploadState.FAILED, null);
    }

    @Override
    public void submitVerifyInfo(String accountId, String findCategory, String legalPersonName,
            String legalPersonIDNumber, String agentName, String agentIDNumber, int agentInterCode,
            String agentMobile, String smsCode, UploadFileInfo.FileInfo licenseFileInfo, UploadFileInfo.FileInfo ChangeBookFileInfo) {

        // Uses an Object map so agentInterCode keeps its integer type in the request, unlike the
        // string map used for SMS codes.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("legalPersonName", legalPersonName);
        params.put("legalPersonIDNumber", legalPersonIDNumber);
        params.put("agentName", agentName);
        params.put("agentIDNumber", agentIDNumber);
        params.put("agentInterCode", agentInterCode);
        params.put("agentMobile", agentMobile);
        params.put("smsCode", smsCode);
        // Both file infos must be non-null, since their id and URL are read here without a check.
        params.put("changeBookId", ChangeBookFileInfo.getFileId());
        params.put("changeBookUrl", ChangeBookFileInfo.getFileUrl());
        params.put("licenseId", licenseFileInfo.getFileId());
        params.put("licenseUrl", licenseFileInfo.getFileUrl());

        Subscription subscription = AccountApi.getService().submitVerifiyInfo(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> data) {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.onSubmitError(throwable);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void clearSubscriptions() {

        // Unsubscribes and removes every pending request, so no view callback arrives for them
        // afterwards.
        subscriptions.clear();
    }
}
