/*
 * Drives the face verification step between the view and a FaceVerificationModelImpl, which it
 * creates with itself as the callback. verify asks the server to check the account. If that fails
 * with a server error of code 2031, the presenter opens a YodaConfirm face check and, on its
 * response, submits the stored name and ID number with the returned codes. On a submit error, code
 * 2002 closes the step through view.goBack, and any other server error shows its message as a
 * toast.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;

public class FaceVerificationPresenter implements FaceVerificationCallback {

    private FaceVerificationView view;
    private FaceVerificationModel model;
    /**
     * Set only by the two-argument verify and read later by the Yoda listener. The no-argument
     * verify leaves them unchanged.
     */
    private String legalPersonName;
    private String legalPersonIdNumber;

    public FaceVerificationPresenter(FaceVerificationView view) {
        this.view = view;
        initModel();
    }

    private void initModel() {
        model = new FaceVerificationModelImpl(this);
    }

    public void verify() {
        String accountId = ChangePhoneViewModel.getAccountId(getHostActivity());
        String findCategory = ChangePhoneViewModel.getFindCategory(getHostActivity());
        // Sends only the account and category, so a later face check would submit whatever name
        // and ID number the fields still hold.
        model.findVerify(accountId, findCategory);
    }

    public void verify(String legalPersonName, String legalPersonIdNumber) {
        this.legalPersonName = legalPersonName;
        this.legalPersonIdNumber = legalPersonIdNumber;
        String accountId = ChangePhoneViewModel.getAccountId(getHostActivity());
        String findCategory = ChangePhoneViewModel.getFindCategory(getHostActivity());
        model.findVerify(accountId, findCategory, this.legalPersonName, this.legalPersonIdNumber);
    }

    @Override
    public void onVerifyError(Throwable e) {
        // Errors that are not a ServerException get no toast and no tracking.
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            // 2031: the server asks for a Yoda face check before the info can be submitted
            if (ex.getCode() == 2031) {
                YodaConfirm instance = null;
                try {
                    instance = YodaConfirm.getInstance(getHostActivity(), new YodaResponseListener() {
                        @Override
                        public void onYodaResponse(String requestCode, String result) {
                            // Account and category are read again when the response arrives, not
                            // reused from the verify call.
                            String accountId = ChangePhoneViewModel.getAccountId(getHostActivity());
                            String findCategory = ChangePhoneViewModel.getFindCategory(getHostActivity());
                            model.submitVerify(accountId, findCategory, legalPersonName, legalPersonIdNumber, requestCode, result);
                        }

                        @Override
                        public void onCancel(String requestCode) {
                            ToastUtils.showToast(getHostActivity(), "取消人脸验证");
                        }

                        @Override
                        public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                            ToastUtils.showToast(getHostActivity(), "人脸验证异常");
                        }
                    });
                    // The check starts with the request code carried by the server error.
                    instance.startConfirm(((ServerException) e).getRequestCode());
                } catch (Exception e1) {
                    ToastUtils.showToast(getHostActivity(), "人脸验证异常");
                }


            } else {
                ToastUtils.showToast(getHostActivity(), ex.getErrorMessage());
            }
            // Runs for every ServerException after either branch and logs its code.
            CustomerTracker.trackEvent(getHostActivity(), "42252051", "c_merchant_040rjogi", "b_merchant_o25s5p8l_mc", ex.code);
        }

    }

    @Override
    public FragmentActivity getHostActivity() {
        return view.getHostActivity();
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void onRequestFailed(Throwable e) {
        if (e instanceof ServerException) {
            ServerException ex = (ServerException) e;
            if (ex.getCode() == 2002) {
                view.goBack();
            } else {
                ToastUtils.showToast(getHostActivity(), ex.getErrorMessage());
            }
        }
    }

    public void destroy() {
        model.destroy();
    }
}
