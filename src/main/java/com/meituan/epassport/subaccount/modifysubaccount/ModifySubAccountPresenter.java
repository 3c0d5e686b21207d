/*
 * Runs the sub-account query and modify requests for a ModifySubAccountView and reports results
 * back to it. Each request shows loading, passes through the shared response transformer, runs on
 * the io scheduler, delivers on the main thread, and hides loading before calling the view's
 * success or error method. Every subscription goes into one CompositeSubscription that onDestroy
 * unsubscribes, after which no further callbacks reach the view.
 */
package com.meituan.epassport.subaccount.modifysubaccount;

import android.text.TextUtils;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.subaccount.modifysubaccount.model.SubAccountInfo;
import com.meituan.epassport.subaccount.network.SubAccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ModifySubAccountPresenter implements PresenterLifecycle {

    private ModifySubAccountView view;
    /**
     * Holds every in-flight request; once unsubscribed, a CompositeSubscription unsubscribes any
     * later addition at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ModifySubAccountPresenter(ModifySubAccountView view) {
        this.view = view;
    }

    private void requestSubAccountInfo(Map<String, String> params) {
        view.showLoading();
        subscriptions.add(SubAccountApi.getInstance().getSubAccountInfo(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onQuerySuccess(response), e -> onQueryError(e)));
    }

    private void onQuerySuccess(EPassportApiResponse response) {
        view.hideLoading();
        // The cast relies on this endpoint's data being a SubAccountInfo.
        SubAccountInfo subAccountInfo = (SubAccountInfo) response.getData();
        view.showSubAccountInfo(subAccountInfo);
    }

    private void onQueryError(Throwable e) {
        view.hideLoading();
        view.onLoadError(e);
    }

    public void querySubAccount(String bizAcctID) {
        // An empty pthd means that key is left out of the request.
        querySubAccount(bizAcctID, "");
    }

    public void querySubAccount(String bizAcctID, String pthd) {
        Map<String, String> params = new HashMap<>();
        params.put("bizAcctId", bizAcctID);
        // The token is read from the SDK manager at call time.
        params.put("token", EPassportSdkManager.getToken());
        if (!TextUtils.isEmpty(pthd)) {
            params.put("pthd", pthd);
        }
        requestSubAccountInfo(params);
    }

    public void modifySubAccount(String bizAcctID, String remarks, String password, int loginInterCode, String loginPhone) {
        // Empty pthd and roleId are treated as absent, so this form sends neither key.
        modifySubAccount(bizAcctID, remarks, password, loginInterCode, loginPhone, "", "");
    }

    public void modifySubAccount(String bizAcctID, String remarks, String password, int loginInterCode, String loginPhone, String pthd, String roleId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", EPassportSdkManager.getToken());
        params.put("bizAcctId", bizAcctID);
        // partType is always sent; partKey only when the config has one.
        params.put("partType", String.valueOf(EPassportSdkManager.INSTANCE.getConfig().getPartType()));
        if (!TextUtils.isEmpty(EPassportSdkManager.INSTANCE.getConfig().getPartKey())) {
            params.put("partKey", EPassportSdkManager.INSTANCE.getConfig().getPartKey());
        }

        // Each optional field is paired with an isSet flag, so only fields present are marked for
        // change; an empty nickname sends neither key.
        if (!TextUtils.isEmpty(remarks)) {
            params.put("remarks", remarks);
            params.put("isSetRemarks", "true");
        }

        // An empty password sends no password keys, leaving the current password.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
            params.put("isSetPassword", "true");

        }

        // The phone is changed only with both a non-zero code and a non-empty number; code 0 skips
        // the whole phone change.
        if (0 != loginInterCode && !TextUtils.isEmpty(loginPhone)) {
            params.put("loginInterCode", String.valueOf(loginInterCode));
            params.put("loginPhone", loginPhone);
            params.put("isSetLoginPhone", "true");
        }

        if (!TextUtils.isEmpty(pthd)) {
            params.put("pthd", pthd);
        }

        if (!TextUtils.isEmpty(roleId)) {
            params.put("roleId", roleId);
        }

        requestModifySubAccount(params);
    }

    private void requestModifySubAccount(Map<String, String> params) {
        view.showLoading();
        subscriptions.add(SubAccountApi.getInstance().merchantModifySubAccount(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(e -> resumeAfterModifyError(params, e))
                .subscribe(response -> onModifyResponse(response), e -> onModifyFailure(e)));
    }

    private <T> Observable<T> resumeAfterModifyError(Map params, Throwable e) {
        view.hideLoading();
        // The callback re-runs the whole request with the params the handler passes back, which
        // adds a new subscription and shows loading again.
        return EPassportErrorHandler.handleError(view.getHostActivity(), e, params, queryParams -> requestModifySubAccount(queryParams));
    }

    private void onModifyResponse(EPassportApiResponse response) {
        view.hideLoading();
        view.onModifySuccess();
    }

    private void onModifyFailure(Throwable e) {
        view.hideLoading();
        view.onModifyError(e);
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // Cancels both query and modify requests still in flight.
        subscriptions.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
