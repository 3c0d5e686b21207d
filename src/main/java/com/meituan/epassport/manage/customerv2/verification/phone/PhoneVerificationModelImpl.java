/*
 * Sends the phone verification requests to AccountApi and reports their outcome directly to a
 * PhoneVerificationView. sendCode asks for an SMS code for a mobile number, submitFullInfo posts
 * that code with the legal person's details, and submitPersonInfo posts a person's name and ID
 * number. Each request runs on the io scheduler, delivers on the main thread and shows loading
 * once subscribed. Only the SMS request passes its failures through EPassportErrorHandler before
 * the view sees them. destroy unsubscribes every request in the shared composite.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PhoneVerificationModelImpl implements PhoneVerificationModel {

    /**
     * Used for loading, results, errors and the host activity for every request.
     */
    private PhoneVerificationView view;

    private final CompositeSubscription subscriptions = new CompositeSubscription();


    public PhoneVerificationModelImpl(PhoneVerificationView view) {
        this.view = view;
    }

    @Override
    public void sendCode(String accountId, String findCategory, int interCode, String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        // The int code is sent as decimal text, for example 86 becomes "86".
        params.put("interCode", String.valueOf(interCode));
        params.put("mobile", mobile);
        sendCodeRequest(params);
    }


    /**
     * Takes the finished map so that the error handler gets exactly the same parameters back for a
     * resend.
     */
    private void sendCodeRequest(Map<String, String> params) {
        subscriptions.add(AccountApi.getInstance().sendCustomerSmsCode(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .onErrorResumeNext(error -> handleSendError(params, error))
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> result) {
                        view.hideLoading();
                        // Only this request reports success to the view. The two submit calls just
                        // clear loading.
                        view.onSmsSent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSendError(e);
                    }
                }))
        );
    }

    // Lets the shared error handler resolve the failure and resend the request with the given params
    private Observable handleSendError(Map map, Throwable error) {
        // Clears the spinner shown at subscribe before handing over. A resend through
        // sendCodeRequest shows it again through its own doOnSubscribe and adds a new subscription
        // to the same composite.
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), error, map, this::sendCodeRequest);
    }

    @Override
    public void submitFullInfo(String accountId, String findCategory, String smsCode, int legalPersonInterCode, String legalPersonMobile, String legalPersonName, String legalPersonIdNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("smsCode", smsCode);
        // Converted to text in the same way as interCode in sendCode.
        params.put("legalPersonInterCode", String.valueOf(legalPersonInterCode));
        params.put("legalPersonMobile", legalPersonMobile);
        params.put("legalPersonName", legalPersonName);
        params.put("legalPersonIDNumber", legalPersonIdNumber);

        subscriptions.add(AccountApi.getInstance().submitVerifiyInfo(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> result) {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSubmitError(e);
                    }
                }))
        );
    }


    @Override
    public void submitPersonInfo(String accountId, String findCategory, String personName, String personIdNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("findCategory", findCategory);
        params.put("personName", personName);
        params.put("personIDNumber", personIdNumber);

        subscriptions.add(AccountApi.getInstance().submitVerifiyInfo(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> result) {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSubmitError(e);
                    }
                }))
        );
    }

    @Override
    public void destroy() {
        // Also cancels any resend the error handler started, since it joins this composite. Any
        // request added after this call is unsubscribed at once.
        subscriptions.unsubscribe();
    }
}
