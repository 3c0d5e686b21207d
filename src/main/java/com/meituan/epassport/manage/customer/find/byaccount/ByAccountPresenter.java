/*
 * Searches accounts by login name and reports the matches to a ByAccountScreen, while the
 * request-code and Yoda steps come from CustomerFindPresenter. The same screen object is given to
 * the base class and also kept here with its narrower type, so the search callbacks can reach its
 * extra methods.
 */
package com.meituan.epassport.manage.customer.find.byaccount;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.find.CustomerFindPresenter;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ByAccountPresenter extends CustomerFindPresenter implements ByAccountContract {
    private ByAccountScreen view;

    public ByAccountPresenter(ByAccountScreen view) {
        super(view);
        this.view = view;
    }

    public void searchByLogin(String account) {
        HashMap<String, String> parmas = new HashMap<>(2);
        parmas.put("login", account);
        Subscription subscription = AccountApi.getInstance().getCustomerAcctInfosByAcc(parmas)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(response -> onRequestCodeSuccess(response), e -> onRequestCodeError(e));
        subscriptions.add(subscription);
    }

    /**
     * These private handlers do not override the base class's handlers with the same names, so the
     * inherited sendRequestCode still uses the base versions. Here the whole CustomerAccountInfo
     * goes to onAccountsFound, and errors go to onNetworkError rather than onRiskError.
     */
    private void onRequestCodeSuccess(EPassportApiResponse response) {
        view.hideLoading();
        if (response != null && response.getData() != null) {
            CustomerAccountInfo information = (CustomerAccountInfo) response.getData();
            view.onAccountsFound(information);
        }
    }

    private void onRequestCodeError(Throwable e) {
        view.hideLoading();
        view.onNetworkError(e);
    }
}
