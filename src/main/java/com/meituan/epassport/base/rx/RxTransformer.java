/*
 * Turns raw EPassportApiResponse streams into streams that carry only successful responses, and
 * decides whether a token-bearing response should be stopped by a change-password or account-fix
 * dialog. responseTransformer and its two aliases flat-map each response through resolveResponse.
 * That method logs the response, then either re-emits a success once and completes, or turns a
 * failure into a ServerException filled in from the payload. The check and handle methods share
 * one contract: they return false when the host is gone or a dialog has taken over, and true when
 * the caller should carry on. Before a dialog is shown, loading is hidden and the token model is
 * saved through AccountDataStore.
 */
package com.meituan.epassport.base.rx;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.epassport.base.ChangeDialogs;
import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.manage.ChangeDialogProvider;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.DataBaseModel;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.ActivityLoadingView;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.LogUtils3;
import com.meituan.epassport.base.utils.ResourceUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class RxTransformer {

    /**
     * Used with compose(): a response whose isSuccess() is false never reaches onNext; it arrives
     * in onError as a ServerException, so onNext only ever sees successes.
     */
    public static <T> Observable.Transformer<EPassportApiResponse<T>, EPassportApiResponse<T>> responseTransformer() {
        return observable -> flatMapResponse(observable);
    }

    /**
     * Passes every answer on as it is; the subscriber reads its status.
     */
    public static <T> Observable.Transformer<T, T> transformer() {
        return observable -> observable;
    }

    /**
     * Returns the same transformer as responseTransformer(); handleResponse() below is another
     * plain alias.
     */
    public static <T> Observable.Transformer<EPassportApiResponse<T>, EPassportApiResponse<T>> create() {
        return responseTransformer();
    }

    public static <T> Observable.Transformer<EPassportApiResponse<T>, EPassportApiResponse<T>> handleResponse() {
        return responseTransformer();
    }

    /**
     * Raw types let one flatMap serve every payload type T; the cast to
     * EPassportApiResponse<Object> is unchecked and has no effect at runtime.
     */
    private static Observable flatMapResponse(Observable call) {
        return call.flatMap((Func1<EPassportApiResponse<Object>, Observable<Object>>) epassportApiResponse -> resolveResponse(epassportApiResponse));
    }

    private static Observable resolveResponse(EPassportApiResponse response) {
        // Every response is logged, success or not, before it is resolved.
        LogUtils3.log("RxTransformer",
                "response code:" + response.getStatusCode() + " ,response message:" + response.getStatusMessage("null"));
        if (response.isSuccess()) {
            return emit(response);

        } else {
            // The exception carries the server code and message, with the
            // epassport_error_data_load string passed to getStatusMessage for the message.
            ServerException exception = new ServerException(
                    response.getStatusCode(),
                    response.getStatusMessage(
                            ResourceUtils.getString(EpassportResIds.string.epassport_error_data_load)));
            if (response.getData() != null) {
                // A TokenBaseModel payload adds its account's masked mobile, copied only when it
                // is non-empty.
                if (response.getData() instanceof TokenBaseModel) {
                    TokenBaseModel model = (TokenBaseModel) response.getData();
                    if (model != null && model.getBizAcct() != null && !TextUtils.isEmpty(model.getBizAcct().getMaskMobile())) {
                        exception.setMaskMobile(model.getBizAcct().getMaskMobile());
                    }
                }
                // The two instanceof checks are independent, so a payload that is both kinds fills
                // both sets of fields.
                if (response.getData() instanceof DataBaseModel) {
                    DataBaseModel base = (DataBaseModel) response.getData();
                    if (base != null) {
                        exception.setDataModel(base);
                        // When the payload asks for further verification, its verification fields,
                        // second-verify flag and ticket are copied onto the exception; otherwise
                        // the request code is set to an empty string.
                        if (base.getNeedVerity() != null) {
                            if (!TextUtils.isEmpty(base.getNeedVerity().getVerifyRequestCode())) {
                                exception.setRequestCode(base.getNeedVerity().getVerifyRequestCode());
                                exception.setCaptchaToken(base.getNeedVerity().getVerifyRequestCode());
                            }
                            exception.setVerifyToken(base.getNeedVerity().getVerifyType());
                            exception.setSecondVerify(base.getNeedVerity().isSecondVerify());
                            exception.setTicket(base.getTicket());
                        } else {
                            exception.setRequestCode("");
                        }
                    }
                }
            } else {
                // With no payload at all, the exception holds only code, message and this empty
                // request code.
                exception.setRequestCode("");
            }
            // An error ends the stream, so the subscriber's onError receives the filled-in
            // exception instead of onNext.
            return Observable.error(exception);
        }

    }

    /**
     * Emits the single value on each subscription and then completes.
     */
    private static <T> Observable<T> emit(T data) {
        return Observable.create(subscriber -> emitToSubscriber(data, subscriber));
    }

    /**
     * If onNext throws, the exception goes to onError instead of escaping, and onCompleted is
     * skipped.
     */
    private static <T> void emitToSubscriber(T data, Subscriber<? super T> subscriber) {
        try {
            subscriber.onNext(data);
            subscriber.onCompleted();
        } catch (Exception exception) {
            subscriber.onError(exception);
        }
    }

    /**
     * 校验 MobileSwitchResponse 接口的结果，需要修改密码时弹出修改密码弹框
     *
     * @return true: 不拦截
     */
    public static boolean checkMobileSwitchResponse(ActivityLoadingView loadingView,
                                                    EPassportApiResponse<MobileSwitchResponse> response,
                                                    Action1<TokenBaseModel> action) {
        // A missing loadingView or a finishing host activity returns false, so the caller stops
        // and no dialog is attempted.
        if (loadingView == null || ActivityUtils.isActivityFinishing(loadingView.getHostActivity())) {
            return false;
        }
        // The MobileSwitchResponse payload is passed as a TokenBaseModel. A null response or null
        // data leaves nothing to check, so the result is true.
        if (response != null && response.getData() != null) {
            return handleNeedChangePassword(loadingView, response.getData(), action);
        }
        return true;
    }

    /**
     * 校验 TokenBaseModel 接口的结果，需要修改密码时弹出修改密码弹框
     *
     * @return true: 不拦截
     */
    public static boolean checkTokenResponse(ActivityLoadingView loadingView,
                                             EPassportApiResponse<TokenBaseModel> response,
                                             Action1<TokenBaseModel> action) {
        // Same guards as checkMobileSwitchResponse, applied to a plain token response.
        if (loadingView == null || ActivityUtils.isActivityFinishing(loadingView.getHostActivity())) {
            return false;
        }
        if (response != null && response.getData() != null) {
            return handleNeedChangePassword(loadingView, response.getData(), action);
        }
        return true;
    }

    /**
     * 处理修改密码弹窗
     *
     * @return true: 不拦截
     */
    public static boolean handleNeedChangePassword(ActivityLoadingView loadingView,
                                                   TokenBaseModel data,
                                                   Action1<TokenBaseModel> action) {
        if (loadingView == null || ActivityUtils.isActivityFinishing(loadingView.getHostActivity())) {
            return false;
        }
        // True only when the needChange block exists and isNeedChangePassword() is set; null data
        // or a null block means no dialog.
        boolean needChangePassword = (data != null && data.getNeedChange() != null
                && data.getNeedChange() != null && data.getNeedChange().isNeedChangePassword())
                ? true : false;

        if (needChangePassword) {
            // Loading is hidden and the token saved before the dialog opens.
            loadingView.hideLoading();
            //添加缓存
            AccountDataStore.saveTokenModel(data);
            try {
                // The action runs through action::call when the dialog reports back, and no Bundle
                // is passed. If showDialog throws ApiError, true is returned and the caller
                // proceeds as though no dialog were needed.
                ChangeDialogs.showDialog(loadingView.getHostActivity().getSupportFragmentManager(),
                        ChangeDialogProvider.getInstance().getChangePasswordDialog(), action::call, null);
            } catch (ApiError error) {
                return true;
            }
            // False tells the caller the dialog now owns the flow.
            return false;
        }
        return true;
    }

    /**
     * 校验 TokenBaseModel 接口的结果，需要时显示账号修复弹框
     *
     * @return true: 不拦截
     */
    public static boolean handleTokenResponse(ActivityLoadingView loadingView,
                                              EPassportApiResponse<TokenBaseModel> response,
                                              Action1<TokenBaseModel> action) {
        // Account-fix counterpart of checkTokenResponse: same guards, but routed to
        // showNeedChangeDialog.
        if (loadingView == null || ActivityUtils.isActivityFinishing(loadingView.getHostActivity())) {
            return false;
        }
        if (response != null && response.getData() != null) {
            return showNeedChangeDialog(loadingView, response.getData(), action);
        }
        return true;
    }

    /**
     * 校验 MobileSwitchResponse 接口的结果，需要时显示账号修复弹框
     *
     * @return true: 不拦截
     */
    public static boolean handleMobileSwitchResponse(ActivityLoadingView loadingView,
                                                     EPassportApiResponse<MobileSwitchResponse> response,
                                                     Action1<TokenBaseModel> action) {
        // Same as handleTokenResponse, for a MobileSwitchResponse payload.
        if (loadingView == null || ActivityUtils.isActivityFinishing(loadingView.getHostActivity())) {
            return false;
        }
        if (response != null && response.getData() != null) {
            return showNeedChangeDialog(loadingView, response.getData(), action);
        }
        return true;
    }

    /**
     * 统一显示账号修复弹框
     *
     * @return false：拦截，true：不拦截
     */
    private static boolean showNeedChangeDialog(ActivityLoadingView loadingView,
                                                TokenBaseModel data,
                                                Action1<TokenBaseModel> action) {
        // This method does not re-check loadingView or the activity itself; both public callers
        // check them first.
        boolean needChange = false;
        if (data != null && data.getNeedChange() != null) {
            /**
             * 拦截条件：绑定手机号，修改姓名，修改登录名，账号重复
             */
            needChange = data.getNeedChange().isNeedChangeContact()
                    || data.getNeedChange().isNeedChangeName()
                    || data.getNeedChange().isNeedChangeLogin()
                    || data.getNeedChange().isNeedChangeRepetition();
        }
        // Any one flag is enough: for example, isNeedChangeName() true with the other three false
        // still shows the dialog.
        if (needChange) {
            loadingView.hideLoading();
            //添加缓存
            AccountDataStore.saveTokenModel(data);
            // The model reaches the dialog under the key "user" as a Serializable.
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", data);
            try {
                ChangeDialogs.showDialog(loadingView.getHostActivity().getSupportFragmentManager(),
                        ChangeDialogProvider.getInstance().getAccountChangeDialog(), action::call, bundle);
            } catch (ApiError exception) {
                // The dialog failure is printed, and the caller continues.
                exception.printStackTrace();
                return true;
            }
            // False: the dialog is showing, so the caller should stop.
            return false;
        }
        return true;
    }
}
