/*
 * Submits a new password in one of two ways. resetPassword proves ownership with the login account
 * and an SMS code, while resetPasswordByTicket sends only a ticket and the password. Both run on
 * the io scheduler, observe on the Android main thread, show loading on subscribe, and end in the
 * same two view callbacks, onPasswordResetSuccess or onError. Neither path resumes errors through
 * a retry handler, and both subscriptions go into one CompositeSubscription that dispose cancels.
 */
package com.meituan.epassport.manage.forgot.presenter;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.forgot.contract.PasswordResetContract;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 密码修改Presenter
 */

public class PasswordResetPresenter {

    /**
     * Shared by both reset requests, so dispose cancels whichever of them are still running.
     */
    private CompositeSubscription subscriptions;
    private PasswordResetContract.View view;

    public PasswordResetPresenter(PasswordResetContract.View view) {
        this.subscriptions = new CompositeSubscription();
        this.view = view;
    }

    public void resetPassword(String account, String smsCode, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("login", account);
        // The part type is turned into text by concatenation, and partKey is the fixed string "0".
        params.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType()+"");
        params.put("partKey", "0");
        params.put("smsCode", smsCode);
        params.put("password", password);

        // The anonymous Action0 does the same as the lambda form used below. It runs on the thread
        // that subscribes, because doOnSubscribe follows subscribeOn.
        subscriptions.add(
                AccountApi.getInstance()
                        .findPasswordResetPassword(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                showResetLoading();
                            }
                        })
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        view.hideLoading();
                                        view.onPasswordResetSuccess();
                                    }
                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        // Errors arrive straight from the chain, since nothing in
                                        // it catches or retries them.
                                        view.onError(e);
                                    }
                                }))
        );
    }
    private void showResetLoading() {
        view.showLoading();
    }

    public void resetPasswordByTicket(String ticket, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        // Only the ticket and the password are sent; this path adds no login, partType or partKey.
        params.put("password", password);

        // Uses a different endpoint from resetPassword but reports through the same success and
        // error callbacks, so the view cannot tell which path finished.
        subscriptions.add(
                AccountApi.getInstance()
                        .findAccAndPasswordResetPassword(params)
                        .compose(RxTransformer.responseTransformer())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(() -> showTicketLoading())
                        .subscribe(new ApiSubscriber(
                                new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                                    @Override
                                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                                        view.hideLoading();
                                        view.onPasswordResetSuccess();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.onError(e);
                                    }
                                }))
        );
    }

    private void showTicketLoading() {
        view.showLoading();
    }

    public void dispose() {
        // Cancels any reset request still in flight; after that the view receives neither callback
        // for it.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
