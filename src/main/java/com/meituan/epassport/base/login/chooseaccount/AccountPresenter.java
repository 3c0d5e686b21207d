/*
 * Drives the choose-account screen. loadAccounts shows the list or the empty state. Each login
 * variant builds the mobile form with the ticket and optional binding fields, posts it to
 * mobileSwitchLogin on the io scheduler and reports back on the main thread. On success the token
 * is saved through AccountDataStore before the view hears of it. All requests sit in one
 * CompositeSubscription, which onDestroy clears.
 */
package com.meituan.epassport.base.login.chooseaccount;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.network.ApiClient;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NeedAcctSwitch;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.RxTransformer;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The accounts of a mobile to choose from, and the login of the one chosen with its ticket (with
 * the WeChat or national-identity binding key when the login came that way); the token is kept.
 */
public class AccountPresenter {

    private final ChooseAccountView view;
    /**
     * Clearing this in onDestroy unsubscribes pending logins, so their results are not delivered
     * to a view that is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public AccountPresenter(ChooseAccountView view) {
        this.view = view;
    }

    public void loadAccounts(List<NeedAcctSwitch> accounts) {
        // A null list and an empty list both go to onDataEmpty, and onDataLoaded follows
        // showAccounts only for a non-empty list.
        if (accounts == null || accounts.isEmpty()) {
            view.onDataEmpty();
            return;
        }
        view.showAccounts(accounts);
        view.onDataLoaded();
    }

    public void loginWithAccount(MobileInfoNew mobileInfo, String ticket) {
        login(mobileInfo, ticket, null, null);
    }

    public void loginWithWx(MobileInfoNew mobileInfo, String ticket, String bindKey) {
        login(mobileInfo, ticket, "wx", bindKey);
    }

    public void loginWithNation(MobileInfoNew mobileInfo, String ticket, String bindKey) {
        login(mobileInfo, ticket, "nation", bindKey);
    }

    private void login(MobileInfoNew mobileInfo, String ticket, String bindType, String bindKey) {
        // Without mobile info the form holds only ticket and any binding fields. For example,
        // loginWithWx(info, "t", "k") sends intercode, mobile and smsCode, plus password if info
        // has one, and ticket=t, bindType=wx, bindKey=k.
        Map<String, String> params = mobileInfo == null ? new java.util.HashMap<>() : mobileInfo.createPostMap();
        params.put("ticket", ticket);
        if (bindType != null) {
            params.put("bindType", bindType);
            params.put("bindKey", bindKey);
        }
        // showLoading runs on subscribe, and both onLoggedIn and onError call hideLoading first,
        // so the spinner closes on either outcome.
        subscriptions.add(ApiClient.getApi().mobileSwitchLogin(params)
                .compose(RxTransformer.<TokenBaseModel>responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(this::onLoggedIn, this::onError));
    }

    private void onLoggedIn(EPassportApiResponse<TokenBaseModel> response) {
        view.hideLoading();
        // The token is stored before the view is told, so whatever the view starts on success
        // already finds it saved.
        AccountDataStore.saveTokenModel(response.getData());
        view.onLoginSuccess(response.getData());
    }

    private void onError(Throwable throwable) {
        view.hideLoading();
        view.onLoginError(throwable);
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onDestroy() {
        subscriptions.clear();
    }
}
