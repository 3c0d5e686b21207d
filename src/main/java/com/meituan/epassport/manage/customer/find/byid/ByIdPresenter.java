/*
 * Searches accounts by customer type, code, name and qualification type, loads the list of
 * qualification types, and submits verified account details. Each of these is one request added to
 * the shared subscription container. The search and type requests use ApiSubscriber callbacks,
 * while the submit uses plain lambdas. All results go to the ByIdScreen given to the constructor,
 * which is also passed to CustomerFindPresenter so the inherited request-code and Yoda steps work
 * here too.
 */
package com.meituan.epassport.manage.customer.find.byid;

import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.rx.ApiCallback;
import com.meituan.epassport.base.rx.ApiSubscriber;
import com.meituan.epassport.base.rx.RxTransformer;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.customer.find.CustomerFindPresenter;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.QualificationTypesInfo;
import com.meituan.epassport.manage.network.AccountApi;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ByIdPresenter extends CustomerFindPresenter implements ByIdContract {

    private ByIdScreen view;

    public ByIdPresenter(ByIdScreen view) {
        super(view);
        this.view = view;
    }

    @Override
    public void searchAccount(int customerType, String customerCode, String customerName, String qualificationType) {
        Map<String, String> map = new HashMap<>();
        // customerType is sent as a decimal string, so 2 becomes "2"; the other values go into the
        // map as given.
        map.put("customerType", String.valueOf(customerType));
        map.put("customerCode", customerCode);
        map.put("customerName", customerName);
        map.put("qualificationType", qualificationType);
        Subscription subscription = AccountApi.getInstance().getCustomerAcctInfos(map)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object model) {
                        // ApiCallback delivers an untyped Object; the cast lets handleResponse
                        // read getData() as CustomerAccountInfo.
                        handleResponse((EPassportApiResponse) model);
                    }

                    public void handleResponse(EPassportApiResponse<CustomerAccountInfo> model) {
                        view.hideLoading();
                        if (model == null
                                || model.getData() == null
                                || model.getData().getCustomerAcctInfos() == null
                                || model.getData().getCustomerAcctInfos().size() == 0) {
                            // An empty result is reported by a toast rather than through the
                            // screen. Type 2 gets the qualification-number message and any other
                            // type gets the name and ID-number message, so customerType 1 with no
                            // matches shows the second text.
                            ToastUtils.showToast(view.getActivity(), customerType == 2 ? "资质编号错误" : "姓名-身份证号关联账号不存在");
                            return;
                        }
                        view.showAccounts(model.getData().getCustomerAcctInfos());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.onSearchError(e);
                    }
                }));
        subscriptions.add(subscription);
    }


    @Override
    public void loadQualificationTypes() {
        // The request is sent with an empty parameter map. No loading indicator is shown for it,
        // and its handlers never call hideLoading.
        Map<String, String> map = new HashMap<>();
        Subscription subscription = AccountApi.getInstance().getQualificationTypes(map)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(new ApiCallback() {
                    @Override
                    public void onNext(Object model) {
                        handleResponse((EPassportApiResponse) model);
                    }

                    public void handleResponse(EPassportApiResponse<QualificationTypesInfo> model) {
                        if (model == null
                                || model.getData() == null
                                || model.getData().getQualificationTypes() == null
                                || model.getData().getQualificationTypes().size() == 0) {
                            // A missing or empty type list is ignored, so the screen keeps
                            // whatever it showed before.
                            return;
                        }
                        view.showQualificationTypes(model.getData().getQualificationTypes());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onQualificationTypesError(e);
                    }
                }));
        subscriptions.add(subscription);
    }

    @Override
    public void submitInfo(String accountId, String code, String selfResetUrl, int customerType, boolean isReset) {
        // The map holds Object values because resetPassword is a Boolean while the other values
        // are strings; the selfResetUrl argument is sent under the responseCode key.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("requestCode", code);
        params.put("responseCode", selfResetUrl);
        params.put("customerType", String.valueOf(customerType));
        params.put("resetPassword", isReset);
        Subscription subscription = AccountApi.getInstance().infoSubmit(params)
                .compose(RxTransformer.responseTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(view::showLoading)
                .subscribe(response -> onRequestCodeSuccess(response), e -> onRequestCodeError(e));
        subscriptions.add(subscription);
    }

    /**
     * These private handlers are separate from the base class's handlers with the same names; the
     * response body is not read, and only success or failure reaches the screen.
     */
    private void onRequestCodeSuccess(EPassportApiResponse response) {
        view.hideLoading();
        view.onSubmitSuccess();
    }

    private void onRequestCodeError(Throwable e) {
        view.hideLoading();
        view.onSubmitError(e);
    }
}
