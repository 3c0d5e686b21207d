/*
 * Backs a password-recovery flow keyed by login account, adding three requests to what
 * ByAccountPresenter provides. keepLoginMobile fetches the account's masked phone number for
 * display, sendSmsCode asks the server to text a code, and verifySms checks the code the user
 * enters. Every request sends login, partType and partKey, runs on the io scheduler, delivers on
 * the Android main thread, and is held in one CompositeSubscription that dispose cancels. The
 * lookup and send paths pass failures through EPassportErrorHandler, which may call back to retry
 * without a loading view. Verification reports its errors directly to the view.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountPresenter;
import com.meituan.epassport.manage.forgot.contract.MaskMobileContract;
import com.meituan.epassport.manage.forgot.model.PhoneInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 根据登录账号查询手机号presenter
 */

public class MaskMobilePresenter extends ByAccountPresenter{

    /**
     * Collects the subscriptions of the three requests below so that dispose can unsubscribe them
     * together.
     */
    private final CompositeSubscription subscriptions;
    private final MaskMobileContract.View view;

    /**
     * The same view goes to the superclass and is kept here typed as MaskMobileContract.View, so
     * the mask and SMS callbacks can be reached.
     */
    public MaskMobilePresenter(MaskMobileContract.View view){
        super(view);
        subscriptions = new CompositeSubscription();
        this.view = view;
    }

    public void keepLoginMobile(String account){
        Map<String, String> params = new HashMap<>();
        params.put("login", account);
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");
        // Each request in this class sends partKey as the fixed string "0".
        params.put("partKey", "0");

        fetchMaskedMobile(params, true);
    }

    private void fetchMaskedMobile(final Map<String, String> params, final boolean showLoading) {
        // Error recovery comes after observeOn, so handleMaskError runs on the main thread, and
        // the Observable it returns takes the place of the failed lookup. setMaskLoading runs on
        // the subscribing thread, because doOnSubscribe follows subscribeOn.
        subscriptions.add(
                AccountApi.getInstance()
                        .findPasswordGetMaskMobile(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> handleMaskError(params, e))
                        .doOnSubscribe(() -> setMaskLoading(showLoading))
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<PhoneInfo>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<PhoneInfo> response) {
                                        view.hideLoading();
                                        // If the response, its data or the masked number is null,
                                        // the view only has its loading hidden and nothing is
                                        // shown.
                                        if (response != null && response.getData() != null) {
                                            if (response.getData().getMaskMobile() != null) {
                                                view.showMaskMobile(response.getData().getMaskMobile());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onMaskError(e);
                                    }
                                }
                        ))
        );
    }

    private Observable handleMaskError(Map<String, String> params, Throwable e) {
        view.hideLoading();
        // The lambda is the retry hook; if the handler calls it, the lookup is repeated.
        return EPassportErrorHandler.handleError(view.getContext(), e, params, loginParams -> retryMaskRequest(params, loginParams));
    }

    private void retryMaskRequest(Map<String, String> originalParams, Map<String, String> updatedParams) {
        // Repeats with the map from the first attempt and showLoading false, so the retry hides
        // the loading view instead of showing it again.
        fetchMaskedMobile(originalParams, false);
    }

    private void setMaskLoading(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    public void sendSmsCode(String account) {
        Map<String, String> params = new HashMap<>();
        params.put("login", account);
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");
        params.put("partKey", "0");

        // Builds the same three keys as keepLoginMobile and posts them to the SMS-send endpoint.
        sendSmsRequest(params, true);
    }

    private void sendSmsRequest(final Map<String, String> params, final boolean showLoading) {
        // As in the lookup, a failure first goes to the handler on the main thread, which may
        // retry through retrySmsRequest.
        subscriptions.add(
                AccountApi.getInstance()
                        .findPasswordSendSms(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(e -> handleSmsError(params, e))
                        .doOnSubscribe(() -> setSmsLoading(showLoading))
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        view.hideLoading();
                                        view.onSmsSent();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onSmsError(e);
                                    }
                                }))
        );
    }

    private Observable handleSmsError(Map<String, String> params, Throwable e) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getContext(), e, params, loginParams -> retrySmsRequest(params, loginParams));
    }

    private void retrySmsRequest(Map<String, String> originalParams, Map<String, String> updatedParams) {
        // The retry keeps the original map and hides the loading view rather than showing it.
        sendSmsRequest(originalParams, false);
    }

    private void setSmsLoading(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }

    public void verifySms(String account, String code){
        Map<String,String> params = new HashMap<>();
        params.put("login",account);
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");
        params.put("partKey", "0");
        params.put("smsCode", code);
        // There is no onErrorResumeNext here, so every failure goes straight to onError and then
        // onVerifyError, with no retry. The view::showLoading reference runs on the thread that
        // subscribes.
        subscriptions.add(
                AccountApi.getInstance()
                        .findPasswordVerifySms(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(view::showLoading)
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        view.hideLoading();
                                        view.onVerifySuccess();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onVerifyError(e);
                                    }
                                }))
        );
    }

    @Override
    public void dispose() {
        // Unsubscribes every request added above. Any later call adds to an already unsubscribed
        // composite, which RxJava cancels at once.
        subscriptions.unsubscribe();
    }

}
