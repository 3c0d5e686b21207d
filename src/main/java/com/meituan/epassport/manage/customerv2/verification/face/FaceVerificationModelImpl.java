/*
 * Sends the face verification requests to AccountApi. findVerify posts the account, the category
 * and, optionally, the legal person's name and ID number, and submitVerify posts them again with
 * the request and response codes from the face check. Each request runs on the io scheduler and
 * delivers on the main thread. Each reports loading and errors to a FaceVerificationCallback: find
 * errors go to onVerifyError and submit errors go to onRequestFailed.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FaceVerificationModelImpl implements FaceVerificationModel {

    /**
     * Receives loading changes and errors. A successful response only clears loading.
     */
    private FaceVerificationCallback callback;

    /**
     * Holds every request subscription that this model starts, until destroy.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();


    public FaceVerificationModelImpl(FaceVerificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void findVerify(String accountId, String findCategory, String legalPersonName, String legalPersonIdNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("legalPersonName", legalPersonName);
        params.put("legalPersonIDNumber", legalPersonIdNumber);

        requestFindVerify(params);
    }

    @Override
    public void findVerify(String accountId, String findCategory) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        requestFindVerify(params);
    }

    private void requestFindVerify(Map<String, String> params) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe, which is the caller of findVerify, not the io thread.
        subscriptions.add(AccountApi.getInstance().getFindVerify(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(callback::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> result) {
                        // Loading is cleared in both onNext and onError, so the spinner ends
                        // whichever way the request finishes.
                        callback.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.hideLoading();
                        // Routed to onVerifyError, where the presenter may start the face check.
                        callback.onVerifyError(e);
                    }
                }))
        );
    }

    @Override
    public void submitVerify(String accountId, String findCategory, String legalPersonName, String legalPersonIdNumber, String requestCode, String responseCode) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("legalPersonName", legalPersonName);
        params.put("legalPersonIDNumber", legalPersonIdNumber);
        // Both codes are passed through unchanged from the face check result.
        params.put("requestCode", requestCode);
        params.put("responseCode", responseCode);

        subscriptions.add(AccountApi.getInstance().submitVerifiyInfo(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(callback::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> result) {
                        callback.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.hideLoading();
                        callback.onRequestFailed(e);
                    }
                }))
        );
    }

    @Override
    public void destroy() {
        // Once a CompositeSubscription is unsubscribed, anything added to it later is unsubscribed
        // at once, so this model cannot start new requests after destroy.
        subscriptions.unsubscribe();
    }
}
