/*
 * Runs the account lookup and the category query for the find-account screen and reports each
 * outcome to FindAccountView. Person and enterprise lookups share requestAccounts, which differs
 * between them only in the parameters. Each request shows loading when subscribed and hides it in
 * both onNext and onError before calling the view. All requests are tracked together so that a
 * single destroy call cancels any that are still running.
 */
package com.meituan.epassport.manage.customerv2.findaccount;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Issues the account and category queries for FindAccountFragment. Network work runs on the io
 * scheduler and every view callback runs on the main thread. Each subscription is kept in
 * subscriptions until destroy.
 */
public class FindAccountPresenter implements FindAccountActions {

    /**
     * Once destroy has unsubscribed this composite, it stays unsubscribed, and any subscription
     * added later is unsubscribed immediately.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private FindAccountView view;

    public FindAccountPresenter(FindAccountView view) {
        this.view = view;
    }

    /**
     * All three values are sent as strings. For example, an enterprise lookup for number ABC sends
     * customerType "2", customerCode "" and customerName "ABC".
     */
    private void requestAccounts(int customerType, String customerCode, String customerName) {
        Map<String, String> params = new HashMap<>();
        params.put("customerType", String.valueOf(customerType));
        params.put("customerCode", customerCode);
        params.put("customerName", customerName);
        Subscription subscription = AccountApi.getInstance()
                .getCustomerAcctInfos(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<CustomerAccountInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<CustomerAccountInfo> data) {
                        view.hideLoading();
                        // A null response, null data, null list or empty list all end in a toast
                        // instead of the dialog, so showAccountChoices only ever receives a
                        // non-empty list.
                        if(data == null || data.getData() == null || data.getData().getCustomerAcctInfos() == null
                                || data.getData().getCustomerAcctInfos().size() == 0){
                            ToastUtils.show(view.getHostActivity(), "未找到账号，请确认签约身份信息是否正确");
                        }else{
                            view.showAccountChoices(data.getData().getCustomerAcctInfos());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onAccountError(e);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void queryAccounts(int customerType, String customerCode, String customerName) {
        requestAccounts(customerType, customerCode, customerName);
    }

    @Override
    public void queryAccountsByName(int customerType, String customerName) {
        // Enterprise lookups send an empty string, not null, as customerCode.
        requestAccounts(customerType, "", customerName);
    }

    @Override
    public void queryCategories(String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        Subscription subscription = AccountApi.getInstance().getFindCategory(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<CategoryInfo>>() {
                    @Override
                    public void onNext(EPassportApiResponse<CategoryInfo> data) {
                        view.hideLoading();
                        // Unlike the account lookup, there is no empty-result check here; the
                        // payload goes straight to the view.
                        view.onCategoryLoaded(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onCategoryError(e);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        // Cancels any request still running, so no callback reaches a destroyed view. The
        // presenter cannot start new requests afterwards.
        subscriptions.unsubscribe();
    }
}
