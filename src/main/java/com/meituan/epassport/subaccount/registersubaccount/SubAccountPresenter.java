package com.meituan.epassport.subaccount.registersubaccount;

import android.text.TextUtils;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.subaccount.network.SubAccountApi;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Registers a sub-account of the signed-in account with its login, password and, when given, a
 * phone, nickname and avatar; the page hears how it went.
 */
public class SubAccountPresenter {

    private final SubAccountRegisterView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SubAccountPresenter(SubAccountRegisterView view) {
        this.view = view;
    }

    public void register(String login, String password, int interCode, String mobile, String nickname, String avatar) {
        Map<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("password", password);
        params.put("partType", String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getPartType()));
        if (!TextUtils.isEmpty(mobile)) {
            params.put("interCode", String.valueOf(interCode));
            params.put("mobile", mobile);
        }
        if (!TextUtils.isEmpty(nickname)) {
            params.put("name", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        subscriptions.add(SubAccountApi.getInstance().registerSubAccount(params)
                .compose(RxTransformer.<SubAccountModel>responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(this::onRegistered, this::onError));
    }

    private void onRegistered(EPassportApiResponse<SubAccountModel> response) {
        view.hideLoading();
        view.onRegisterSuccess(response.getData());
    }

    private void onError(Throwable throwable) {
        view.hideLoading();
        view.onRegisterError(throwable);
    }

    public void onPause() {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void detach() {
        subscriptions.clear();
    }
}
