/*
 * Builds the forgot-password reset request and forwards its result to the view. The parameters are
 * the SDK login, the configured part type, a fixed part key, the SMS code held by the host
 * activity, and the new password. The request runs on IO and results come back on the main thread,
 * with hideLoading called before either view callback. Pending requests are kept in a composite
 * subscription that onDestroy clears.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetPasswordPresenterImpl implements ResetPasswordPresenter {
    private final ResetPasswordView view;

    private final CompositeSubscription subscriptions =
            new CompositeSubscription();

    public ResetPasswordPresenterImpl(ResetPasswordView view) {
        this.view = view;
    }


    @Override
    public void resetPassword(int type, String mobile, String newPassword) {
        Map<String, String> unBindParams = new HashMap<>();
        unBindParams.put("login",EPassportSdkManager.getLogin());
        // Concatenating with "" turns the numeric part type into the string form the map needs.
        unBindParams.put("partType", EPassportSdkManager.INSTANCE.getConfig().getPartType() + "");
        unBindParams.put("partKey", "0") ;
        // The SMS code is read from the host activity through the view, so the view must be
        // attached when this runs.
        unBindParams.put("smsCode", EPassportModifyForgotPasswordActivity.getSmsCode(view.getHostActivity())) ;
        unBindParams.put("password", newPassword);

        // doOnSubscribe sits after observeOn, so showLoading runs on the calling thread before the
        // work moves to IO.
        Subscription subscription = AccountApi.getManagerApi().findPasswordResetPassword(unBindParams)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe((response) -> this.onResetSuccess(response),
                        e -> this.onResetFailure(e));

        // Kept so onDestroy can drop the request before it completes.
        subscriptions.add(subscription);
    }

    private void onResetSuccess(EPassportApiResponse response){
        view.hideLoading();
        view.onResetFinished();
    }

    private void onResetFailure(Throwable e) {
        view.hideLoading();
        view.onResetError(e);
    }



    @Override
    public void onHiddenChanged(boolean visible) {

    }

    @Override
    public void onDestroy() {
        // clear, unlike unsubscribe, leaves the composite usable, so requests added later are not
        // cancelled at once.
        subscriptions.clear();
    }

    @Override
    public void onResume() {

    }
}
