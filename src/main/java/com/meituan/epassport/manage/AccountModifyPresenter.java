/*
 * Presenter that sends account-field updates for the modify dialog and reports each result to its
 * view. Each update method wraps one field in a single-entry map and passes it to
 * modifyAccountInfo. That shows loading, subscribes on the io scheduler, delivers on the main
 * thread and keeps the subscription in a shared CompositeSubscription until clearSubscriptions.
 * Responses and errors that arrive after the view has detached are only logged.
 */
package com.meituan.epassport.manage;

import android.text.TextUtils;

import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.LogUtils2;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountModifyPresenter {
    private final AccountModifyContract.ModifyView view;
    private CompositeSubscription subscriptions;

    public AccountModifyPresenter(AccountModifyContract.ModifyView view) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }


    /**
     * 更新登录信息
     */
    public void updateLogin(String login) {
        Map<String, String> params = new HashMap<>();
        params.put("login", login);
        modifyAccountInfo(params);
    }

    /**
     * 更新名字
     */
    public void updateName(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("name", data);
        modifyAccountInfo(params);
    }

    /**
     * 更新联系人信息
     */
    public void updateContact(String contact) {
        Map<String, String> params = new HashMap<>();
        params.put("contact", contact);
        modifyAccountInfo(params);
    }

    public void modifyAccountInfo(Map<String, String> params) {
        // Runs once per request, so with two fields changed loading is shown twice and hidden once
        // per reply.
        view.showLoading();
        subscriptions.add(
                AccountApi.getInstance().modifyAccountInfo(params)
                        .subscribeOn(Schedulers.io())
                        .compose(RxTransformer.transformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onModifyResponse, this::onModifyError)
        );
    }

    private void onModifyResponse(EPassportApiResponse response) {
        if (!view.isViewAttached()) {
            LogUtils2.log("SenseModify", "view has detached");
            return;
        }
        view.hideLoading();
        // Status code 0 means success; any other code shows a generic failure message instead of
        // the server's text.
        if (response.getStatus().getCode() == 0) {
            view.onModifySuccess();
        } else {
            view.showError(ResourceUtils.getString(ManageResources.StringIds.epassport_modify_failed));
        }
    }

    private void onModifyError(Throwable throwable) {
        try {
            if (!view.isViewAttached()) {
                LogUtils2.log("SenseModify", "view has detached");
                return;
            }
            view.hideLoading();
            String message;
            // A ServerException carries its own error message; other errors use getMessage, with
            // "has err" when that is null or empty.
            if (throwable instanceof ServerException) {
                message = ((ServerException) throwable).getErrorMessage();
            } else {
                message = throwable.getMessage();
            }
            if (TextUtils.isEmpty(message)) {
                message = "has err";
            }
            view.showError(message);
            LogUtils2.log("SenseModify", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearSubscriptions() {
        // clear unsubscribes every pending request but leaves the composite usable for later
        // requests.
        subscriptions.clear();
    }
}
