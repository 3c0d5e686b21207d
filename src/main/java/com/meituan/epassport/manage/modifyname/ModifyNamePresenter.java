/*
 * Sends a new contact name to the server and, once the call succeeds, saves it in AccountDataStore
 * and tells the view. The request subscribes on the io scheduler, reports on the main thread, and
 * is held in a CompositeSubscription that onDestroy clears.
 */
package com.meituan.epassport.manage.modifyname;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;
import com.meituan.epassport.manage.network.IManagerApi;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifyNamePresenter implements ModifyNamePresenterContract {

    /**
     * clear() in onDestroy cancels held requests but, unlike unsubscribe, leaves the composite
     * usable for later additions.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final ModifyNameView view;
    private final IManagerApi api;

    public ModifyNamePresenter(ModifyNameView view) {
        this(view, AccountApi.getInstance());
    }

    public ModifyNamePresenter(ModifyNameView view, IManagerApi api) {
        this.view = view;
        this.api = api;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    public void changeName(String newName) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", newName);
        view.showLoading();
        subscriptions.add(api.modifyName(paramsMap)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback<EPassportApiResponse<NormalResponse>>() {
                    @Override
                    public void onNext(EPassportApiResponse<NormalResponse> normalResponseEPassportApiResponse) {
                        onNameChanged(normalResponseEPassportApiResponse);
                    }

                    public void onNameChanged(EPassportApiResponse<NormalResponse> resultEPassportApiResponse) {
                        view.hideLoading();
                        // The name is stored locally only after the server accepts it and before
                        // onModifySuccess runs, so any later read of AccountDataStore.getName sees
                        // the new name. On error the stored name is left as it was.
                        AccountDataStore.setName(newName);
                        view.onModifySuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Loading is hidden on failure just as on success, before the view handles
                        // the error.
                        view.hideLoading();
                        view.onModifyError(throwable);
                    }
                })));
    }
}
