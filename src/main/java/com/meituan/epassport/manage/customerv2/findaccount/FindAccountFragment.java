/*
 * Collects the signing identity: either an enterprise number, or a person's name plus ID card. It
 * looks up the matching accounts and lets the user pick one. customerType starts at 2 in
 * initViews. switchCustomerType changes it together with which fields are visible and which fields
 * control nextButton. submitForm checks the visible fields and calls the presenter, which answers
 * through showAccountChoices or onAccountError. Picking an account saves its details in
 * ChangePhoneViewModel and starts a category query, and a successful query hands control back to
 * the host through CustomerHostListener.onFinished.
 */
package com.meituan.epassport.manage.customerv2.findaccount;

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
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.AccountChoiceDialog;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.model.CategoryInfo;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 填写签约身份信息，选择账号信息
 */
public class FindAccountFragment extends BaseFragment2 implements FindAccountView {

    /**
     * Created in onCreate and released in onDestroy, so it exists before the click bindings made
     * in onViewCreated can fire.
     */
    private FindAccountActions presenter;

    // 1：个人，2：企业
    private int customerType;

    private TextView enterpriseButton;
    private TextView personButton;
    private TextView nextButton;
    private CustomerFormEditText personNameEdit;
    private CustomerFormEditText personIdCardEdit;
    private CustomerFormEditText enterpriseNumEdit;

    /**
     * Null-checked before use, since it is only set once onAttach has run.
     */
    private CustomerHostListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FindAccountPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_account_manager_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindActions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host activity does not implement
        // CustomerHostListener.
        listener = (CustomerHostListener) context;
    }

    private void initViews(View view) {
        // Enterprise is the default type. This must stay consistent with the selected
        // enterpriseButton and the hidden person fields set below, which is the same state
        // switchCustomerType(2) produces.
        customerType = 2;
        enterpriseButton = view.findViewById(ManageResources.ViewIds.customer_type_enterprise);
        enterpriseButton.setSelected(true);
        personButton = view.findViewById(ManageResources.ViewIds.customer_type_personage);
        personButton.setSelected(false);
        personNameEdit = view.findViewById(ManageResources.ViewIds.find_account_person_name);
        personIdCardEdit = view.findViewById(ManageResources.ViewIds.find_account_person_id_card);
        enterpriseNumEdit = view.findViewById(ManageResources.ViewIds.find_account_enterprise_num);
        nextButton = view.findViewById(ManageResources.ViewIds.next_btn);
        setPersonFieldsVisibility(View.GONE);
    }

    /**
     * Each click stream passes only the first click in any one-second window, so a fast double tap
     * on next cannot send two account queries.
     */
    private void bindActions() {
        RxView.clicks(enterpriseButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onEnterpriseClicked);
        RxView.clicks(personButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPersonClicked);
        RxView.clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNextClicked);

        // At first the next button state follows only the enterprise number field, matching the
        // default type.
        ButtonStateBinder.get().watch(enterpriseNumEdit.getEditText()).setButton(nextButton);
    }

    private void onEnterpriseClicked(Void v) {
        switchCustomerType(2);
    }

    private void onPersonClicked(Void v) {
        switchCustomerType(1);
    }

    private void onNextClicked(Void v) {
        submitForm();
    }

    /**
     * Updates the stored type, the button selection, the visible field group and the fields that
     * drive nextButton. Every call builds a new ButtonStateBinder watcher. For type 1, both the
     * name and ID card fields are watched. Any value other than 1 takes the enterprise branch.
     */
    private void switchCustomerType(final int customerType) {
        this.customerType = customerType;
        if (customerType == 1) {
            enterpriseButton.setSelected(false);
            personButton.setSelected(true);
            setPersonFieldsVisibility(View.VISIBLE);
            setEnterpriseFieldVisibility(View.GONE);
            ButtonStateBinder.get().watch(personNameEdit.getEditText()).watch(personIdCardEdit.getEditText()).setButton(nextButton);
        } else {
            enterpriseButton.setSelected(true);
            personButton.setSelected(false);
            setPersonFieldsVisibility(View.GONE);
            setEnterpriseFieldVisibility(View.VISIBLE);
            ButtonStateBinder.get().watch(enterpriseNumEdit.getEditText()).setButton(nextButton);
        }
    }


    private void setPersonFieldsVisibility(final int state) {
        personNameEdit.setVisibility(state);
        personIdCardEdit.setVisibility(state);
    }

    private void setEnterpriseFieldVisibility(final int state) {
        enterpriseNumEdit.setVisibility(state);
    }

    /**
     * Reads only the fields of the current type. An empty value shows a toast and returns before
     * any request. Person queries send the ID card as customerCode and the name as customerName.
     * Enterprise queries send the entered number as customerName through queryAccountsByName, with
     * no code.
     */
    private void submitForm() {
        if (customerType == 1) {
            final String customerName = personNameEdit.getText();
            final String customerCode = personIdCardEdit.getText();
            if (TextUtils.isEmpty(customerName) || TextUtils.isEmpty(customerCode)) {
                ToastUtils.show(getContext(), "请完善个人信息");
                return;
            }
            presenter.queryAccounts(customerType, customerCode, customerName);
        } else if (customerType == 2) {
            final String customerName = enterpriseNumEdit.getText();
            if (TextUtils.isEmpty(customerName)) {
                ToastUtils.show(getContext(), "请完善身份信息");
                return;
            }
            presenter.queryAccountsByName(customerType, customerName);
        }
    }

    /**
     * The presenter only calls this with a non-empty list. With exactly one account the dialog
     * also receives index 0; with more, no index is passed. Selecting an account closes the
     * dialog, saves the account and then queries its categories. Opening the dialog is tracked
     * with result 0.
     */
    @Override
    public void showAccountChoices(List<CustomerAccountInfo.AccountInfo> accounts) {
        final AccountChoiceDialog dialog = new AccountChoiceDialog(getHostActivity(), ManageResources.StyleIds.BottomDialogs);
        if (accounts.size() == 1) {
            dialog.setAccounts(accounts, 0);
        } else {
            dialog.setAccounts(accounts);
        }

        dialog.setOnAccountSelectListener((accountInfo) -> {
            dialog.dismiss();
            saveAccountInfo(accountInfo);
            presenter.queryCategories(accountInfo.getAcctId());
            CustomerTracker.track(getHostActivity(), "42252049", "c_merchant_uxisyvvf", "b_merchant_q69zd2v1_mc", 0);
        });
        dialog.show();

        trackEvent("b_merchant_duzyuibv_mc", 0);
    }

    /**
     * Only a ServerException produces a toast and a tracked error code; any other throwable is
     * ignored here.
     */
    @Override
    public void onAccountError(Throwable e) {
        if (e instanceof ServerException) {
            ToastUtils.show(getContext(), ((ServerException) e).getErrorMessage());
            trackEvent("b_merchant_duzyuibv_mc", ((ServerException) e).code);
        }
    }

    /**
     * The category payload is not used on this screen; a successful load only tells the host this
     * step is done.
     */
    @Override
    public void onCategoryLoaded(CategoryInfo data) {
        if(listener != null){
            listener.onFinished();
        }
    }

    @Override
    public void onCategoryError(Throwable e) {
        if (e instanceof ServerException) {
            ToastUtils.show(getContext(), ((ServerException) e).getErrorMessage());
            trackEvent("b_merchant_duzyuibv_mc", ((ServerException) e).code);
        }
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

    /**
     * Stores the chosen account together with the current customerType through
     * ChangePhoneViewModel, passing the host activity to each setter. VerificationFragment later
     * reads the account id and customer type back from there.
     */
    private void saveAccountInfo(CustomerAccountInfo.AccountInfo info) {
        ChangePhoneViewModel.setAccountId(getActivity(), info.getAcctId());
        ChangePhoneViewModel.setCustomerType(getActivity(), customerType);
        ChangePhoneViewModel.setLogin(getActivity(), info.getLogin());
        ChangePhoneViewModel.setCustomerId(getActivity(), info.getCustomerId());
        ChangePhoneViewModel.setCustomerName(getActivity(), info.getCustomerName());
        ChangePhoneViewModel.setPhone(getActivity(), info.getPhone());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.track("42252049", "c_merchant_uxisyvvf");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Sends eventCode under this page's tracking ids, with a nested custom map holding result.
     * Callers pass 0 when the account dialog opens and the server error code when a query fails.
     */
    private void trackEvent(String eventCode, int result) {
        Map<String, Object> settings = new HashMap<>();
        Map<String, Object> custom = new HashMap<>();
        custom.put("result", result);
        settings.put("custom", custom);
        EventTracker.track("42252049", "c_merchant_uxisyvvf", eventCode, settings);
    }
}
