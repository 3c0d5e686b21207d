/*
 * Sends the change-password request and passes the outcome to the view. The constructor records
 * the current user name and whether that user has a saved password in history. A successful change
 * overwrites the saved password only when one existed before. The request runs on the IO scheduler
 * and results come back on the main thread. hideLoading is called before each result callback.
 * Every request goes into a composite subscription that release() ends.
 */
package com.meituan.epassport.manage.modifypassword;

import android.text.TextUtils;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;
import com.meituan.epassport.manage.network.IManagerApi;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyPasswordPresenterImpl implements ModifyPasswordPresenter {

    private final ModifyPasswordView view;
    private final IManagerApi api;

    /**
     * In RxJava 1, once unsubscribe() has been called, the composite unsubscribes any subscription
     * added to it afterwards at once. A changePassword call after release therefore has no effect
     * on the view.
     */
    private final CompositeSubscription subscriptions =
            new CompositeSubscription();

    private final String userName;
    /**
     * Worked out once, at construction, so later changes to the history store are not seen by this
     * presenter.
     */
    private final boolean rememberPassword;

    /**
     * Uses the shared manager API. The second constructor lets the caller supply another
     * IManagerApi.
     */
    public ModifyPasswordPresenterImpl(ModifyPasswordView view) {
        this(view, AccountApi.getManagerApi());
    }

    public ModifyPasswordPresenterImpl(ModifyPasswordView view, IManagerApi api) {
        this.view = view;
        this.userName = AccountDataStore.getName();
        HistoryAccountInfo accountInfo =  AccountDataStore.getHistoryAccountInfo(userName);
        // With no history entry the saved password counts as "", so rememberPassword is false,
        // just as for an entry with an empty password.
        String previousSavedPwd = accountInfo == null ?  "" : accountInfo.getPassword() ;
        this.rememberPassword = !TextUtils.isEmpty(previousSavedPwd);
        this.api = api;
    }

    @Override
    public void changePassword(final String originPwd, final String newPwd) {
        // Request parameter names sent to resetPassword.
        HashMap<String, String> map = new HashMap<>();
        map.put("oldPassword", originPwd);
        map.put("newPassword", newPwd);
        // doOnSubscribe sits after observeOn, so showLoading runs on the thread that calls
        // subscribe, before subscribeOn moves the network work to IO.
        subscriptions.add(api.resetPassword(map)
                .compose(RxTransformer.<NormalResponse>responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> response) {
                        onPasswordChanged(response);
                    }

                    public void onPasswordChanged(EPassportApiResponse<NormalResponse> response) {
                        view.hideLoading();
                        // Keeps the stored credentials in step with the server. A user who never
                        // saved a password gets nothing stored.
                        if (rememberPassword) {
                            AccountDataStore.saveHistoryAccount(userName, newPwd);
                        }
                        view.onModifySuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the error goes to the view, which may show a
                        // toast.
                        view.hideLoading();
                        view.onModifyError(e);
                    }


                })));
    }



    @Override
    public void release() {
        // unsubscribe, unlike clear, leaves the composite permanently closed.
        subscriptions.unsubscribe();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onHiddenChanged(boolean visible) {

    }

}
