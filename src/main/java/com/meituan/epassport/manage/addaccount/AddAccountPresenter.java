/*
 * Runs the add-account login request and reports its outcome to an AddAccountView. login packs the
 * credentials into a parameter map, and doLogin builds one Rx chain per attempt that stores the
 * returned token before the view sees success. Every subscription goes into one
 * CompositeSubscription, which the view empties through clearSubscriptions when it is destroyed.
 */
package com.meituan.epassport.manage.addaccount;

import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.ApiClient;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.rx.RxTransformer;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddAccountPresenter implements AddAccountContract {

    private CompositeSubscription subscriptions = new CompositeSubscription();
    private AddAccountView view;

    public AddAccountPresenter(AddAccountView view) {
        this.view = view;
    }

    @Override
    public void login(String login, String password) {
        final Map<String, String> params = new HashMap<>();
        params.put("login", login);
        params.put("password", password);

        doLogin(params);
    }

    private void doLogin(Map<String, String> params) {
        // The network call starts on the io scheduler. Errors are handed to handleLoginError on
        // the main thread, mapping and token storage switch back to io, and the subscriber's
        // callbacks run on the main thread.
        Subscription subscription = ApiClient.getApi().accountLogin(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> handleLoginError(params, throwable))
                .observeOn(Schedulers.io())
                .map(ResponseMapper.create())
                .filter(AddAccountPresenter::saveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<>(new ApiCallback<EPassportApiResponse<TokenBaseModel>>() {
                    @Override
                    public void onNext(EPassportApiResponse<TokenBaseModel> response) {
                        handleSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onAddAccountError(e);
                    }

                    public void handleSuccess(EPassportApiResponse<TokenBaseModel> response) {
                        view.hideLoading();
                        view.onAddAccountSuccess(response.getData());
                    }
                }));
        subscriptions.add(subscription);
    }

    /**
     * Hides loading and delegates to EPassportErrorHandler with the same params and with doLogin
     * as the retry action. A retry therefore builds a new chain and adds another subscription to
     * the composite.
     */
    private <T> Observable<T> handleLoginError(Map params, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, params, AddAccountPresenter.this::doLogin);
    }

    /**
     * Writes the token from the mapped response to AccountDataStore and always returns true, so
     * the filter never drops a response. Its only role is this storage step before the success
     * callback.
     */
    private static Boolean saveToken(EPassportApiResponse response) {
        AccountDataStore.storeTokenModelByLogin((TokenBaseModel) response.getData());
        return true;
    }

    @Override
    public void clearSubscriptions() {
        subscriptions.clear();
    }

    @Override
    public void start() {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }
}
