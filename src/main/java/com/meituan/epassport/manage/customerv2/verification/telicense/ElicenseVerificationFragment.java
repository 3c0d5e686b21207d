/*
 * Shows the e-licence identity check of account recovery and guides the user through it with
 * ElicensePresenter and MiniProgramPresenter. A tap on next asks the server to verify. An error
 * with code 2029 that carries a QR code stores its sequence, sets hasQrCode and launches the mini
 * program. When the fragment resumes with both set, it checks the licence, and on success it
 * submits the verification with the stored sequence. Server errors at each step become a toast, a
 * dialog, or a hand-off to the host activity.
 */
package com.meituan.epassport.manage.customerv2.verification.telicense;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.ElicenseQrCode;
import com.meituan.epassport.base.thirdparty.miniprogram.MiniProgramContract;
import com.meituan.epassport.base.thirdparty.miniprogram.MiniProgramPresenter;
import com.meituan.epassport.base.thirdparty.miniprogram.MiniProgramView;
import com.meituan.epassport.base.ui.basedialog.BaseDialog;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;

import java.util.concurrent.TimeUnit;

/**
 * 找回账号 身份验证 电子营业执照 界面
 */

public class ElicenseVerificationFragment extends BaseFragment2 implements MiniProgramView, ElicenseView {

    private ElicenseContract presenter;
    private MiniProgramContract miniProgramPresenter;
    private CustomerHostListener hostListener;
    private TextView preBtn;
    private TextView nextBtn;
    /**
     * Sequence from the last QR code payload; it is never cleared, so later calls reuse it until a
     * new payload replaces it.
     */
    private String sequence;
    /**
     * Only one error dialog is kept; showing a new one dismisses the previous one first.
     */
    private BaseDialog errorDialog;
    /**
     * True from launching the mini program until the licence check succeeds or a verify error
     * arrives without a QR code. While it stays true, every resume repeats the check, so a failed
     * check is retried.
     */
    private boolean hasQrCode = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ElicensePresenter(this);
        miniProgramPresenter = new MiniProgramPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_account_verification_license_layout, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host activity does not implement CustomerHostListener.
        hostListener = (CustomerHostListener) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindClicks();
    }

    private void bindViews(View view) {
        preBtn = view.findViewById(ManageResources.ViewIds.pre_btn);
        nextBtn = view.findViewById(ManageResources.ViewIds.next_btn);
    }

    private void bindClicks() {
        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap sends only one request.
        RxView.clicks(preBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPreClicked);

        RxView.clicks(nextBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNextClicked);
    }

    private void onPreClicked(Void aVoid) {
        if (hostListener != null) {
            hostListener.onPreviousStep();
        }
    }

    private void onNextClicked(Void aVoid) {
        // Account id and category are read from the host activity's ChangePhoneViewModel on each
        // tap, not cached here.
        presenter.loadFindVerify(ChangePhoneViewModel.getAccountId(getHostActivity()), ChangePhoneViewModel.getFindCategory(getHostActivity()));
        CustomerTracker.trackClick(getHostActivity(), "42252051",
                "c_merchant_040rjogi", "b_merchant_3vm40atx_mc");
    }


    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void showError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;

            // Code 2002 hands control back to the host and pops this fragment, but only when a
            // host listener is set. Throwables that are not ServerException produce no feedback
            // here.
            if (exception.getCode() == 2002) {
                if (hostListener != null) {
                    hostListener.onVerifyError();
                    getFragmentManager().popBackStack();
                }
            } else {
                ToastUtils.showToast(getContext(), exception.getErrorMessage());
            }
        }
    }

    @Override
    public void showQrCodeError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;
            // Only code 2029 with a QR code payload starts the mini program; code 2029 without a
            // payload, and every other code, shows the server message instead.
            if (exception.getCode() == 2029) {
                ElicenseQrCode qrCode = exception.getDataModel().getElicenseQrCode();
                if (qrCode != null) {
                    sequence = qrCode.getSequence();
                    hasQrCode = true;
                    // The licence check that follows runs in onResume, which needs both sequence
                    // and hasQrCode set here.
                    miniProgramPresenter.launchMiniProgram(qrCode.getMiniProgramId(), qrCode.getQrCodeStr(), 0);
                } else {
                    ToastUtils.showToast(getContext(), exception.getErrorMessage());
                    hasQrCode = false;
                }

            } else {
                ToastUtils.showToast(getContext(), exception.getErrorMessage());
                hasQrCode = false;
            }
        }
    }

    @Override
    public void onLicenseAuthorized() {
        // Cleared before submitting so that a later resume does not run the licence check again.
        hasQrCode = false;
        presenter.submitVerification(ChangePhoneViewModel.getAccountId(getHostActivity()), ChangePhoneViewModel.getFindCategory(getHostActivity()), sequence);
    }

    @Override
    public void showLicenseDialog(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException exception = (ServerException) throwable;

            if (exception.getCode() == 2051) {
                // Dismissing with state loss allowed lets this run even after the fragment's state
                // has been saved.
                if (errorDialog != null) {
                    errorDialog.dismissAllowingStateLoss();
                    errorDialog = null;
                }

                errorDialog = new BaseDialog.Builder().setTitle("未获取电子营业执照信息")
                        .setMessage("请确认电子营业执照是否已授权，如未授权，请先进行授权操作")
                        .setMessageGravity(Gravity.CENTER_HORIZONTAL)
                        .addButton("取消", 0, new BaseDialog.OnButtonClickListener() {
                            // This button adds no action of its own.
                            @Override
                            public void onClick(BaseDialog dialog) {

                            }
                        }).addButton("我已授权", 0, new BaseDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog) {
                                // Retries the licence check with the stored sequence.
                                presenter.loadELicense(sequence);
                            }
                        }).addButton("去授权", 1, new BaseDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog) {
                                // Restarts from the verify call, as the next button does, which
                                // can deliver a new QR code and a new sequence.
                                presenter.loadFindVerify(ChangePhoneViewModel.getAccountId(getHostActivity()), ChangePhoneViewModel.getFindCategory(getHostActivity()));
                                CustomerTracker.trackClick(getHostActivity(), "42252051",
                                        "c_merchant_040rjogi", "b_merchant_3vm40atx_mc");
                            }
                        }).create();

                errorDialog.show(getHostActivity());
            } else {
                ToastUtils.showToast(getContext(), exception.getErrorMessage());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomerTracker.trackView(getHostActivity(), "c_merchant_040rjogi",
                "c_merchant_040rjogi", "b_merchant_d9iijej7_mv");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed, because sequence stays set after a successful submit while
        // hasQrCode has been cleared.
        if (!TextUtils.isEmpty(sequence) && hasQrCode) {
            presenter.loadELicense(sequence);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        miniProgramPresenter.destroy();
        // Cancels ElicensePresenter's pending requests so that no callback reaches the destroyed
        // view.
        presenter.destroy();
    }
}
