/*
 * Hosts the face verification step: it collects a legal person's name and ID card number, passes
 * them to a FaceVerificationPresenter, and implements FaceVerificationView so the presenter can
 * show or hide progress and close the step. The presenter is built in onCreate and the clicks are
 * bound in onViewCreated. The host activity receives back and finish actions through
 * CustomerHostListener. onDestroy passes destroy on to the presenter so that results of pending
 * requests are dropped.
 */
package com.meituan.epassport.manage.customerv2.verification.face;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;
import com.meituan.epassport.manage.customerv2.weight.LegalPersonNameView;

import java.util.concurrent.TimeUnit;

public class FaceVerificationFragment extends BaseFragment2 implements FaceVerificationView {


    private CustomerFormEditText idCardEdit;
    private FaceVerificationPresenter presenter;
    private LegalPersonNameView legalPersonNameView;
    private TextView preButton;
    private TextView nextButton;
    private String idCard;
    private String legalPersonName;
    private CustomerHostListener hostListener;

    public FaceVerificationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before onViewCreated binds the clicks, so onNextClicked never meets a null
        // presenter.
        presenter = new FaceVerificationPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_account_verification_face_layout, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindEvents();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // CustomerHostListener, so every host of this fragment must implement it.
        hostListener = (CustomerHostListener) context;
    }

    private void initViews(View view) {
        idCardEdit = (CustomerFormEditText) view.findViewById(ManageResources.ViewIds.person_id_card_edit);
        legalPersonNameView = (LegalPersonNameView) view.findViewById(ManageResources.ViewIds.legal_person_name);
        preButton = (TextView) view.findViewById(ManageResources.ViewIds.pre_btn);
        nextButton = (TextView) view.findViewById(ManageResources.ViewIds.next_btn);
        // Prefills the name from the value ChangePhoneViewModel holds for the host activity.
        // getActivity is already set here because the view exists.
        legalPersonNameView.setName(ChangePhoneViewModel.getLegalPersonName(getHostActivity()));
    }

    private void bindEvents() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap on next starts one verify request, not two.
        RxView.clicks(preButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPreClicked);
        RxView.clicks(nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onNextClicked);

        // ButtonStateBinder ties the next button to both inputs, but onNextClicked still checks
        // for empty values itself.
        ButtonStateBinder.create()
                .addInput(legalPersonNameView.getEditText())
                .addInput(idCardEdit.getEditText())
                .bindButton(nextButton);
    }

    private void onPreClicked(Void aVoid) {
        if (hostListener != null) {
            hostListener.onPreviousStep();
        }
    }

    private void onNextClicked(Void aVoid) {
        idCard = idCardEdit.getText();
        legalPersonName = legalPersonNameView.getName();
        // If either value is null or of length zero, the error toast is shown and no request is
        // sent.
        if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(legalPersonName)) {
            ToastUtils.showToast(getContext(), getString(ManageResources.StringIds.find_account_legal_person_error));
            return;
        }
        presenter.verify(legalPersonName, idCard);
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
    public void goBack() {
        // With no host attached, nothing happens, not even the pop.
        if (hostListener != null) {
            hostListener.onFinish();
            // popBackStack throws IllegalStateException once the FragmentManager has saved state,
            // so in that case only onFinish runs.
            if (!getFragmentManager().isStateSaved()) {
                getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CustomerTracker.trackPageView(getHostActivity(), "c_merchant_040rjogi", "c_merchant_040rjogi",
                "b_merchant_d0r738za_mv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the model's requests so their results no longer reach this destroyed
        // fragment.
        presenter.destroy();
    }
}
