/*
 * Wraps the settings network API for remarks, business settings, config lookup, second-screen
 * settings, account status and an on/off switch query. Each call unwraps the server envelope with
 * RxTransformer.handleResponse. The callback-based methods then switch to the Android main thread
 * and subscribe the given ResponseCallback, so results reach view models on the UI thread.
 * queryConfig alone returns the unsubscribed Observable, leaving threading and subscription to the
 * caller.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.rx.RxTransformer;
import com.sankuai.ngboss.baselibrary.network.NetBooleanResponse;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.model.bean.OdSwitchTo;
import com.sankuai.ngboss.mainfeature.setting.api.SettingApi;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class SettingRepository {
    /**
     * Service proxy obtained once per repository from NetworkManager; each view model creates its
     * own repository.
     */
    private final SettingApi api;

    public SettingRepository(){
        api = NetworkManager.getService(SettingApi.class);
    }

    public void getComments(ResponseCallback<List<Comment>> callback){
        api.getComments().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void saveComments(RequestBody body,
                             ResponseCallback<NetBooleanResponse> callback){
        // Sends the whole category in the body; the comment view model uses it for add, edit and
        // delete alike.
        api.updateComments(body).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getBusinesses(ResponseCallback<Businesses> callback){
        api.getAdminBusinesses().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * There is no observeOn here, so downstream code runs on whatever thread emits unless the
     * caller adds one.
     */
    public Observable<List<ConfigResponse>> queryConfig(ConfigRequestBody requestBody) {
        return api.getConfigInfoList(requestBody).compose(RxTransformer.handleResponse());
    }

    public void getSecondScreen(ResponseCallback<SecondScreenTO> callback){
        api.getSecondScreen().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);

    }

    public void saveSecondScreen(SecondScreenTO secondScreenTO, ResponseCallback<NetBooleanResponse> callback){
        api.updateSecondScreen(secondScreenTO).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public void getAccountStatus(ResponseCallback<AccountStatus> callback){
        api.getAccountStatus().compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public void queryOdSwitch(Object body, ResponseCallback<OdSwitchTo> callback){
        api.getOdSwitch(body).compose(RxTransformer.handleResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
}
