/*
 * Runs the three network calls behind the operator form and reports each outcome to an
 * OperatorView: fetching the legal person info, verifying the typed name, ID and phone, and
 * submitting the customer info. Each call gets its observable from AccountApi, runs on the io
 * scheduler and delivers on the Android main thread. Loading is shown when the subscription starts
 * and hidden on both success and error before the view is told the result. Every subscription goes
 * into one CompositeSubscription, so dispose cancels all pending calls at once.
 */
package com.meituan.epassport.manage.customer.operator;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OperatorPresenterImpl implements OperatorPresenter {
    /**
     * Holds every in-flight request; clear unsubscribes them but leaves the composite usable for
     * later calls.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private OperatorView view;

    public OperatorPresenterImpl(OperatorView view) {
        this.view = view;
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void dispose() {
        subscriptions.clear();
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void fetchLegalPersonInfo(String requestCode) {
        // doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that subscribes,
        // not on the io thread.
        Subscription subscription = AccountApi.getInstance()
                .getLegalPersonInfo(requestCode)
                .compose(RxTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<LegalPersonInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<LegalPersonInfo> response) {
                        handleResponse(response);
                    }

                    // A response without data only toasts, and the name row keeps its layout
                    // state; a failure goes to onInfoLoadError instead, which sends the user back.
                    void handleResponse(EPassportApiResponse<LegalPersonInfo> response) {
                        view.hideLoading();
                        if (response == null || response.getData() == null) {
                            ToastUtils.showToast(view.getHostActivity(), "");
                        } else {
                            view.showLegalPersonInfo(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onInfoLoadError(e);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void verifyLegalPerson(String requestCode, String name, String identityId, String phone) {
        // The keys carry the request code and the three form values. A response without data
        // leaves the view's infoValid unchanged, and only onError clears it.
        Map<String, String> map = new HashMap<>();
        map.put("requestCode", requestCode);
        map.put("name", name);
        map.put("identityId", identityId);
        map.put("phone", phone);
        Subscription subscription = AccountApi.getInstance()
                .verifyLegalPersonInfo(map)
                .compose(RxTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<LegalPersonResultInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<LegalPersonResultInfo> response) {
                        handleResponse(response);
                    }

                    void handleResponse(EPassportApiResponse<LegalPersonResultInfo> response) {
                        view.hideLoading();
                        if (response == null || response.getData() == null) {
                            ToastUtils.showToast(view.getHostActivity(), "");
                        } else {
                            view.onVerifySuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onVerifyError(e);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void submitCustomerInfo(String accountId, String requestCode, String responseCode, int customerType, boolean isResetPwd) {
        // customerType goes in as a String and resetPassword as a Boolean, which is why the map is
        // Object-valued.
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        map.put("requestCode", requestCode);
        map.put("responseCode", responseCode);
        map.put("customerType", String.valueOf(customerType));
        map.put("resetPassword", isResetPwd);
        // Method references replace ApiSubscriber here, so any emitted response counts as success
        // and its content is not checked.
        Subscription subscription = AccountApi.getInstance()
                .infoSubmit(map)
                .compose(RxTransformer.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> view.showLoading())
                .subscribe(this::onSubmitSuccess, this::onSubmitError);
        subscriptions.add(subscription);
    }

    /**
     * Called for each emitted response; it hides loading and moves the view on to the checking
     * screen.
     */
    private void onSubmitSuccess(EPassportApiResponse response) {
        view.hideLoading();
        view.showChecking();
    }

    /**
     * Every failure hides loading first; the view then decides which errors reach the host.
     */
    private void onSubmitError(Throwable e) {
        view.hideLoading();
        view.forwardError(e);
    }
}
