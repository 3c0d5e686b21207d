/*
 * Drives the two verification steps of account finding. sendRequestCode asks the account API for a
 * request code, and confirmByYoda hands a code to the Yoda confirmation SDK and reports the
 * outcome to the screen. Requests run on the io scheduler and deliver on the Android main thread.
 * They go into one CompositeSubscription that subclasses also add to, so clearSubscriptions
 * cancels every pending request. The screen gets showLoading on subscribe and hideLoading before
 * each success or error callback.
 */
package com.meituan.epassport.manage.customer.find;

import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaUiConfigBuilder;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomerFindPresenter implements CustomerFindView {

    /**
     * Protected so subclasses register their requests here too; clear() unsubscribes them all but
     * leaves the container usable for later requests.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CustomerFindScreen view;

    public CustomerFindPresenter(CustomerFindScreen view) {
        this.view = view;
    }

    @Override
    public void sendRequestCode(String accountId) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        // showLoading runs when subscribe is called, on the calling thread, because doOnSubscribe
        // sits downstream of subscribeOn.
        Subscription subscription = AccountApi.getInstance().getRequestCode(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(response -> onRequestCodeSuccess(response), e -> onRequestCodeError(e));
        subscriptions.add(subscription);
    }

    private void onRequestCodeSuccess(EPassportApiResponse response) {
        view.hideLoading();
        // A null response or null data only hides loading and gives the screen no further
        // callback; otherwise the data is cast to CustomerAccountInfo and only its request code is
        // passed on.
        if (response != null && response.getData() != null) {
            CustomerAccountInfo information = (CustomerAccountInfo) response.getData();
            view.onBindSuccess(information.getRequestCode());
        }
    }

    private void onRequestCodeError(Throwable e) {
        view.hideLoading();
        view.onRiskError(e);
    }

    @Override
    public void confirmByYoda(String responseCode) {
        try {
            // Any exception thrown while building or starting the confirmation goes to
            // onRiskError, the same path as a failed request-code call.
            YodaConfirm.getInstance(view.getActivity(),
                    new YodaResponseListener() {
                        @Override
                        public void onYodaResponse(String requestCode, String responseCode) {
                            view.onNavigateCustomer(responseCode);
                        }

                        @Override
                        public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                            view.onRiskFailed();
                        }

                        // Cancelling the confirmation does nothing, so the screen stays as it was.
                        @Override
                        public void onCancel(String requestCode) {
                        }
                    })
                    .registerBusinessUIConfig(YodaUiConfigBuilder.create()
                                    .setTitle("更换绑定手机号")
                    )
                    .startConfirm(responseCode);
        } catch (Exception e) {
            view.onRiskError(e);
        }
    }

    @Override
    public void clearSubscriptions() {
        subscriptions.clear();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }
}
