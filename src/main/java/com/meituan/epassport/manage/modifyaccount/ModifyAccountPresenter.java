/*
 * Runs the two network calls behind the change-account screen and reports back through
 * ModifyAccountView. loadCurrentAccount fetches the account with the SDK token and passes its
 * business account to showAccount. changeLoginName sends the new login. On success it moves the
 * locally stored login, the saved history entry and the user record from the old login to the new
 * one, and only then tells the view. Both calls subscribe on the io scheduler, deliver on the main
 * thread and are held in one CompositeSubscription that onDestroy unsubscribes.
 */
package com.meituan.epassport.manage.modifyaccount;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.forgot.model.BizAccountInfo;
import com.meituan.epassport.manage.network.AccountApi;
import com.meituan.epassport.manage.network.IManagerApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyAccountPresenter implements ModifyAccountPresenterBase {

    /**
     * Holds every request's subscription. Once unsubscribe runs in onDestroy, any subscription
     * added later is unsubscribed at once.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final ModifyAccountView view;

    /**
     * Login read when the presenter is built. It is the key for looking up the old history entry
     * and user record, so it has to be read before any rename.
     */
    private final String currentLogin;
    private final IManagerApi api;

    public ModifyAccountPresenter(ModifyAccountView view) {
        this(view, AccountApi.getInstance());
    }

    /**
     * The api is a parameter so another IManagerApi can be passed in; the one-argument constructor
     * uses AccountApi.getInstance().
     */
    public ModifyAccountPresenter(ModifyAccountView view, IManagerApi api) {
        this.view = view;
        currentLogin = AccountDataStore.getLogin2();
        this.api = api;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    public void changeLoginName(String loginName) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("newLogin", loginName);
        view.showLoading();
        // The filter runs updateLocalCredentials before observeOn moves to the main thread, so
        // local data already holds the new login when onAccountModified runs. Errors bypass the
        // filter, so local data changes only on success.
        subscriptions.add(api.resetLoginName(paramsMap)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .filter((response) -> updateLocalCredentials(loginName, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> normalResponseEPassportApiResponse) {
                        onResponse(normalResponseEPassportApiResponse);
                    }

                    public void onResponse(EPassportApiResponse<NormalResponse> resultEPassportApiResponse) {
                        view.hideLoading();
                        view.onAccountModified();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.onModifyError(throwable);
                    }
                })));
    }

    // 将本地保存的登录名、历史账号和用户信息迁移到新登录名
    private Boolean updateLocalCredentials(String loginName, EPassportApiResponse response) {
        // Sets the new current login first, then re-keys the history entry and user record that
        // were saved under currentLogin.
        AccountDataStore.setLogin(loginName);
        HistoryAccountInfo info = AccountDataStore.getHistoryAccountInfo(currentLogin);
        if (info != null) {
            // Removing before saving still leaves one entry when the new login equals the old one:
            // with both "abc", the entry is removed and saved again under "abc" with the same
            // password.
            AccountDataStore.removeHistoryAccount(currentLogin);
            AccountDataStore.saveHistoryAccount(loginName, info.getPassword());
        }

        User currentUser = AccountDataStore.getUserByLogin(currentLogin);
        if (currentUser != null) {
            // The user record is removed under the old login, given the new login and stored
            // again. If no record exists for the old login, nothing is created.
            AccountDataStore.removeUser(currentLogin);
            currentUser.setLogin(loginName);
            AccountDataStore.storeUserByLogin(currentUser);
        }

        // Always true, so this step never drops a successful response.
        return true;
    }

    public void loadCurrentAccount() {
        view.showLoading();
        Subscription subscription = api.getCurrentAccountInfo(EPassportSdkManager.getToken())
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<EPassportApiResponse<BizAccountInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<BizAccountInfo> bizAccountInfoEPassportApiResponse) {
                        onResponse(bizAccountInfoEPassportApiResponse);
                    }

                    public void onResponse(EPassportApiResponse<BizAccountInfo> bizAccountInfoEPassportApiResponse) {
                        view.hideLoading();
                        // The view receives only the business account inside the response data.
                        view.showAccount(bizAccountInfoEPassportApiResponse.getData().getBizAccount());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.showError(throwable);
                    }
                }));
        subscriptions.add(subscription);
    }
}
