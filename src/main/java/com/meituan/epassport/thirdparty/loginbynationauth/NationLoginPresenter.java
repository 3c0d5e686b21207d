/*
 * Runs a national-certificate login in two network rounds. requestYodaAuthorize asks the server
 * for a verification request code and passes it to NationCertificateVerifier, which returns a
 * request code and a response code to the view. submitNationLogin then sends that pair, with the
 * configured app and org ids, to the login endpoint. A failed login goes first through the generic
 * error handler and then through the SSO fallback, and either of them may start doNationLogin
 * again. Every request is held in one CompositeSubscription, and results reach the view on the
 * main thread.
 */
package com.meituan.epassport.thirdparty.loginbynationauth;

import com.meituan.epassport.base.EPassportConfig;
import com.meituan.epassport.base.EPassportErrorHandler;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.NormalResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.ResponseMapper;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.sso.SsoFallbackHandler;
import com.meituan.epassport.base.thirdparty.nationcertificate.NationLoginPresenterView;
import com.meituan.epassport.base.thirdparty.nationcertificate.NationLoginView;
import com.meituan.epassport.base.utils.LogUtils3;
import com.meituan.epassport.thirdparty.NationCertificateVerifier;
import com.meituan.epassport.thirdparty.network.ThirdPartyApiProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class NationLoginPresenter implements NationLoginPresenterView {

    private static final String TAG = "EPassportNationLoginPresenter";

    private final NationLoginView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set only when a login fails with server code 1201. It is read back through getTicket2 and
     * stays null until then.
     */
    private String ticket;

    public NationLoginPresenter(NationLoginView view) {
        Objects.requireNonNull(view, "IEPassportLoginView is null");
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public String getTicket2() {
        return ticket;
    }

    @Override
    public void requestYodaAuthorize() {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("appid", EPassportConfig.INSTANCE.getConfig().getAppId());
        params.put("orgId", EPassportConfig.INSTANCE.getConfig().getOrgId());
        params.put("thirdCategory", "CT_DID_APP");
        subscriptions.add(ThirdPartyApiProvider.getInstance().getYodaAuthorize(params)
                .compose(RxTransformer.responseTransformer())
                //在io线程开始执行，发送数据
                .subscribeOn(Schedulers.io())
                //最终在主线程消费数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response ->onAuthorizeResponse(response),
                        e -> onAuthorizeError(e)));
    }
    private void onAuthorizeResponse(EPassportApiResponse response) {
        view.hideLoading();
        // The data is cast to NormalResponse. A null body or a missing needVerity block ends the
        // flow with onAuthorizeFailed, and the verifier is never called.
        if(response.getData() != null && ((NormalResponse) response.getData()).getNeedVerity() != null) {
            String openToken = ((NormalResponse) response.getData()).getNeedVerity().getVerifyRequestCode();
            // The server's verify request code becomes the verifier's open token. On success the
            // verifier's request and response codes go to the view; submitNationLogin expects this
            // same pair.
            NationCertificateVerifier.getInstance().verify(view, openToken, new NationCertificateVerifier.NationVerifyCallback() {
                @Override
                public void onSuccess(String requestCode, String responseCode) {
                    view.onVerifySuccess(requestCode, responseCode);
                }

                @Override
                public void onFailure(String requestCode, String responseCode) {
                    view.onAuthorizeFailed();
                }

            });
        }else{
            view.onAuthorizeFailed();
        }
    }
    private void onAuthorizeError(Throwable e) {
        view.hideLoading();
        if(view != null) {
            view.onAuthorizeFailed();
        }
    }

    @Override
    public void submitNationLogin(String thirdCategory, String requestCode, String responseCode) {
        Map<String, String> params = new HashMap<>();
        params.put("requestCode", requestCode);
        params.put("responseCode", responseCode);
        params.put("appid", EPassportConfig.INSTANCE.getConfig().getAppId());
        params.put("orgId", EPassportConfig.INSTANCE.getConfig().getOrgId());
        params.put("thirdCategory", thirdCategory);
        doNationLogin(params);
    }

    /**
     * Both fallbacks also use this method to retry, so it can run again with the same params map.
     * Each run shows loading again and adds a new subscription.
     */
    private void doNationLogin(Map<String, String> params) {
        LogUtils3.info(TAG, "nationLogin");
        view.showLoading();

        // ResponseMapper runs before observeOn, so it runs on the io thread, while both fallbacks
        // run after it on the main thread. The second onErrorResumeNext only sees errors from the
        // observable that the first fallback returns, so SSO handling gets whatever the generic
        // handler passes on.
        subscriptions.add(ThirdPartyApiProvider.getInstance().loginByTC(params)
                .compose(RxTransformer.responseTransformer())
                //在io线程开始执行，发送数据
                .subscribeOn(Schedulers.io())
                //转换响应数据
                .map(ResponseMapper.create())
                //最终在主线程消费数据
                .observeOn(AndroidSchedulers.mainThread())
                //出错时交给通用错误处理
                .onErrorResumeNext(throwable -> fallbackLoginByTc(params, throwable))
                //出错时交给SSO处理
                .onErrorResumeNext(throwable -> fallbackLoginBySso(params, throwable))
                //最终在主线程消费数据
                .subscribe(ts -> onLoginSuccess(ts), e -> onLoginError(e)));
    }

    private Observable fallbackLoginByTc(Map aura, Throwable throwable) {
        view.hideLoading();
        return EPassportErrorHandler.handleError(view.getHostActivity(), throwable, aura, this::doNationLogin);
    }
    private Observable fallbackLoginBySso(Map aura, Throwable throwable) {
        view.hideLoading();
        return SsoFallbackHandler.fallback(view.getHostActivity(), throwable, aura, this::doNationLogin);
    }
    /**
     * 登录成功，保存帐户数据，返回结果
     */
    private void onLoginSuccess(EPassportApiResponse response) {
        LogUtils3.info(TAG, "nationLogin success");
        view.hideLoading();
        // The response data is saved first. The view then gets the model read back from
        // AccountDataStore, not the response object.
        AccountDataStore.saveTokenModel((TokenBaseModel) response.getData());
        view.showLoginSuccess(AccountDataStore.getTokenModel());
    }

    /**
     * 登录失败，展示错误
     */
    private void onLoginError(Throwable e) {
        view.hideLoading();
        // For server code 1201, the ticket from the error's data model is kept for getTicket2 and
        // passed to showSecondVerify. showError below still runs in this case too.
        if(e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            if(serverException.code == 1201) {
                ticket = serverException.getDataModel().getTicket();
                view.showSecondVerify(ticket, true);
            }
        }
        if(view != null) {
            view.showError(e);
        }
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the current requests but leaves the composite usable, so later calls
        // can still add new ones.
        subscriptions.clear();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }
}
