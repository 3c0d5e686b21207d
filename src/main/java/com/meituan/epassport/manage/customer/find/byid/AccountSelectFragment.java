/*
 * Lets the user describe a customer either as a person (name plus ID card) or as an enterprise
 * (number plus certificate type), looks up the matching accounts, and lets them pick one before a
 * risk-token and captcha step. A field losing focus sends the form to the presenter made in
 * onCreate, and results come back through the AccountSelectView callbacks below. State shared
 * between these callbacks lives in fields: accountType (1 personal, 2 enterprise) decides which
 * inputs are read, the list selection sets acctId and customerId, and riskToken and captchaCode
 * build up step by step. The Next button asks for a risk token, a received token is passed to
 * verifyRisk, and a received captcha stores everything in CustomerViewModel2 and calls
 * checkAccount.
 */
package com.meituan.epassport.manage.customer.find.byid;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.EpassportTheme;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.CustomerCallback;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.CustomerBottomDialog;
import com.meituan.epassport.manage.customer.find.AccountListAdapter;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.customer.model.CustomerBottomInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view half of the presenter pair and keeps all form and selection state in its own
 * fields.
 */
public class AccountSelectFragment extends BaseFragment2 implements AccountSelectView {

    private ConstraintLayout enterpriseCardTypeLayout;

    private RadioGroup accountTypeGroup;
    private LinearLayout personalLayout;
    private CustomerFormEditText personNameEdit;
    private CustomerFormEditText personIdCardEdit;

    private CustomerFormEditText enterpriseNumEdit;
    private TextView enterpriseCardTypeText;

    private LinearLayout accountListLayout;
    private RecyclerView accountList;

    private AccountListAdapter accountAdapter;
    /**
     * Same list instance for the whole fragment; it is cleared and refilled in place and handed to
     * the adapter once, with refresh() called after each change.
     */
    private final List<CustomerAccountInfo.AccountInfo> accounts =  new ArrayList<>();

    private TextView nextButton;

    private AccountSelectPresenter presenter;

    /**
     * 1 means personal, 2 means enterprise; initViews sets it to 1 and onAccountTypeChanged
     * switches it.
     */
    private int accountType;
    /**
     * Holds the name (personal) or enterprise number; the secondary value holds the ID card
     * number, or "" for enterprise.
     */
    private String inputValue;
    private String inputValueSecondary;
    private String extraInfo;
    private String certificateType;

    /**
     * Stays "" until a list item is selected and is cleared again by every new query, so Next can
     * tell whether a current account is chosen.
     */
    private String acctId;
    private CustomerAccountInfo.AccountInfo selectedAccount;
    private String customerId;
    private String riskToken;
    private String captchaCode;
    private CustomerCallback hostListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists so the listeners bound later can call it; released in
        // onDestroy.
        presenter = new ByIdPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_manager_account_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("选择主账号");
        initViews(view);
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement CustomerCallback.
        hostListener = (CustomerCallback) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.trackPageView("42229656", "c_merchant_j97e6vks");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts back the text saved in onPause; onResume runs after onViewCreated, so the edit
        // fields are already bound.
        restoreInputs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().setTitle("选择主账号");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saves the raw text, spaces included, so restoreInputs shows exactly what the user typed.
        if (accountType == 1) {
            if (null != personNameEdit) {
                inputValue = personNameEdit.getText();
            }
            if (null != personIdCardEdit) {
                inputValueSecondary = personIdCardEdit.getText();
            }
        } else {
            if (null != enterpriseNumEdit) {
                inputValue = enterpriseNumEdit.getText();
            }
            inputValueSecondary = "";
        }
    }

    private void restoreInputs() {
        if (accountType == 1) {
            personNameEdit.setText(inputValue);
            personIdCardEdit.setText(inputValueSecondary);
        } else {
            enterpriseNumEdit.setText(inputValue);
        }
    }

    private void initViews(View view) {
        accountTypeGroup = view.findViewById(ManageResources.ViewIds.type_radio_group);
        RadioButton personalTypeBtn = view.findViewById(ManageResources.ViewIds.personal_type);
        // Checked before bindListeners runs, so onAccountTypeChanged does not fire here and
        // accountType has to be set by hand below.
        accountTypeGroup.check(personalTypeBtn.getId());
        tintRadioButton(personalTypeBtn);
        accountType = 1;

        RadioButton enterpriseTypeBtn = view.findViewById(ManageResources.ViewIds.enterprise_type);
        tintRadioButton(enterpriseTypeBtn);

        personalLayout = view.findViewById(ManageResources.ViewIds.personal_layout);
        personNameEdit = view.findViewById(ManageResources.ViewIds.person_name_edit);
        personIdCardEdit = view.findViewById(ManageResources.ViewIds.person_id_card_edit);

        enterpriseNumEdit = view.findViewById(ManageResources.ViewIds.enterprise_num_edit);
        // Enterprise inputs start hidden to match the default personal selection.
        enterpriseNumEdit.setVisibility(View.GONE);
        enterpriseCardTypeLayout = view.findViewById(ManageResources.ViewIds.enterprise_crad_type_cl);
        enterpriseCardTypeLayout.setVisibility(View.GONE);
        enterpriseCardTypeText = view.findViewById(ManageResources.ViewIds.enterprise_crad_type_tv);

        accountListLayout = view.findViewById(ManageResources.ViewIds.account_list_layout);
        // Stays hidden until onAccountsLoaded shows results.
        accountListLayout.setVisibility(View.GONE);
        accountList = view.findViewById(ManageResources.ViewIds.account_list);

        nextButton = view.findViewById(ManageResources.ViewIds.next_btn);
        // SRC_IN paints the theme color only where the background drawable is opaque, so its shape
        // is kept.
        nextButton.getBackground().setColorFilter(EpassportTheme.INSTANCE.getThemeColor(), PorterDuff.Mode.SRC_IN);
    }

    private void bindListeners() {
        accountTypeGroup.setOnCheckedChangeListener(
                (group, checkedId) -> onAccountTypeChanged(group, checkedId));
        personNameEdit.setOnEditTextFocusChangeListener(this::onNameFocusChanged);
        personIdCardEdit.setOnEditTextFocusChangeListener(this::onIdCardFocusChanged);
        enterpriseNumEdit.setOnEditTextFocusChangeListener(this::onEnterpriseNumFocusChanged);

        enterpriseCardTypeLayout.setOnClickListener(this::onCardTypeClick);
        nextButton.setOnClickListener(this::onNextClick);
    }

    private void onAccountTypeChanged(RadioGroup group, int checkId) {
        // Drops results and selection from the previous type so an account found for the other
        // type cannot be carried into Next.
        resetSelection();

        if (checkId == ManageResources.ViewIds.personal_type) {
            personalLayout.setVisibility(View.VISIBLE);
            enterpriseNumEdit.setVisibility(View.GONE);
            enterpriseCardTypeLayout.setVisibility(View.GONE);
            accountType = 1;
        } else {
            personalLayout.setVisibility(View.GONE);
            enterpriseNumEdit.setVisibility(View.VISIBLE);
            enterpriseCardTypeLayout.setVisibility(View.VISIBLE);
            accountType = 2;
        }
    }

    private void onNameFocusChanged(boolean focus){
        if (focus) {
            return;
        }
        // The name and ID handlers do the same work: a query fires when either field loses focus,
        // but only once both are filled. Every space is stripped, so "A B" becomes "AB".
        inputValue = personNameEdit.getText().replaceAll(" ", "");
        inputValueSecondary = personIdCardEdit.getText().replace(" ","");
        if (TextUtils.isEmpty(inputValue) || TextUtils.isEmpty(inputValueSecondary)) {
            ToastUtils.showToast(getContext(),"请完善个人信息");
            return;
        }
        submitForm();
    }

    private void onIdCardFocusChanged(boolean focus){
        if (focus) {
            return;
        }
        inputValue = personNameEdit.getText().replaceAll(" ", "");
        inputValueSecondary = personIdCardEdit.getText().replace(" ","");
        if (TextUtils.isEmpty(inputValue) || TextUtils.isEmpty(inputValueSecondary)) {
            ToastUtils.showToast(getContext(),"请完善个人信息");
            return;
        }
        submitForm();
    }

    private void onEnterpriseNumFocusChanged(boolean focus) {
        if (focus) {
            return;
        }
        // An empty enterprise number returns silently, unlike the personal branch, which shows a
        // toast.
        inputValue = enterpriseNumEdit.getText().replaceAll(" ", "");
        inputValueSecondary = "";
        if (TextUtils.isEmpty(inputValue)) {
            return;
        }
        submitForm();
    }

    private void onCardTypeClick(View view) {
        presenter.loadCertificateTypes();
    }

    private void onNextClick(View view) {
        // The click is tracked with the type and current customerId even when requestAccounts
        // stops early because nothing is selected.
        requestAccounts(acctId);
        Map<String, Object> pvCIMap = new HashMap<>();
        Map<String, Object> custom = new HashMap<>();
        custom.put("customer_ID", customerId);
        pvCIMap.put("type", accountType);
        pvCIMap.put("custom", custom);
        EventTracker.trackClick("42229656", "c_merchant_j97e6vks", "b_merchant_ak1tkx7y_mc", pvCIMap);
    }

    private void tintRadioButton(RadioButton radioButton) {
        // CompoundButton.getButtonDrawable exists only from API 23, so on older devices the radio
        // buttons keep their default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && radioButton.getButtonDrawable() != null) {
            radioButton.getButtonDrawable()
                    .setColorFilter(EpassportTheme.INSTANCE.getThemeColor(), PorterDuff.Mode.SRC_IN);
        }
    }

    private void submitForm() {
        // Clears the old list first, so a query that fails leaves nothing selectable.
        resetSelection();
        // Enterprise queries need a certificate type. For example, type 2 with a number typed but
        // no type chosen shows a toast and sends nothing.
        if (accountType == 2 && TextUtils.isEmpty(certificateType)) {
            ToastUtils.showToast(getContext(), "请先选择证件类型");
            return;
        }

        // Argument order is type, secondary value, primary value, certificate type.
        presenter.queryAccounts(accountType, inputValueSecondary, inputValue, certificateType);
    }

    private void resetSelection() {
        accounts.clear();
        if (accountAdapter != null) {
            accountAdapter.refresh();
        }
        acctId = "";
        customerId = "";
    }

    private void showAccountList() {
        // The adapter is built lazily once; later loads only refresh it because it already holds
        // the shared list.
        if (accountAdapter != null) {
            accountAdapter.refresh();
            return;
        }
        accountAdapter = new AccountListAdapter((Activity) getContext(), accounts);
        accountAdapter.setOnAccountSelectedListener(this::selectAccount);
        accountList.setLayoutManager(new LinearLayoutManager(getContext()));
        accountList.setAdapter(accountAdapter);
    }

    /**
     * Selecting stores the ids Next needs; a null item is ignored and keeps the previous choice.
     */
    private void selectAccount(CustomerAccountInfo.AccountInfo accountInfo) {
        if (accountInfo == null) {
            return;
        }
        selectedAccount = accountInfo;
        acctId = accountInfo.getAcctId();
        customerId = accountInfo.getCustomerId();
    }

    private void requestAccounts(String acctId) {
        if (TextUtils.isEmpty(acctId)) {
            ToastUtils.showToast(getContext(), "请先选择主账号");
            return;
        }
        presenter.fetchRiskToken(acctId);
    }

    @Override
    public void onAccountsLoaded(List<CustomerAccountInfo.AccountInfo> accountInfos) {
        // Replaces the list contents with the new results and clears any error marking on the
        // fields of the current type.
        accountListLayout.setVisibility(View.VISIBLE);
        accounts.clear();
        accounts.addAll(accountInfos);
        showAccountList();
        ToastUtils.showToast(getContext(), "获取账号信息成功");
        switch (accountType) {
            case 1:
                personNameEdit.setErrorViewState(false);
                personIdCardEdit.setErrorViewState(false);
                break;
            case 2:
                enterpriseNumEdit.setErrorViewState(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccountError(Throwable throwable) {
        // Marks the current type's fields as wrong, then shows the server's message or a generic
        // failure text for other throwables.
        switch (accountType) {
            case 1:
                personNameEdit.setErrorViewState(true);
                personIdCardEdit.setErrorViewState(true);
                break;
            case 2:
                enterpriseNumEdit.setErrorViewState(true);
                break;
            default:
                break;
        }
        ServerException exception = null;
        if (throwable instanceof ServerException) {
            exception = (ServerException)throwable;
        }
        ToastUtils.showToast(getContext(),
                exception == null ? "获取账号信息失败" : exception.getErrorMessage());
    }

    @Override
    public void showBottomDialog(Map<String, String> params) {
        CustomerBottomDialog dialog = new CustomerBottomDialog(getContext(), ManageResources.Styles.BottomDialogs);
        dialog.setOnItemSelectedListener(new CustomerBottomDialog.BottomDialogListener() {
            @Override
            public void onItemSelected(CustomerBottomInfo certificatesInfo) {
                // Choosing a type queries again at once with the enterprise number currently
                // entered, if any.
                certificateType = certificatesInfo.getId();
                enterpriseCardTypeText.setText(certificatesInfo.getTitle());
                dialog.dismissDialog();
                inputValue = enterpriseNumEdit.getText().replaceAll(" ", "");
                inputValueSecondary = "";
                if (TextUtils.isEmpty(inputValue)) {
                    return;
                }
                submitForm();
            }
        });
        // The listener is set before the data, so the dialog can report a choice from the first
        // time it is shown.
        dialog.setData(params);
        dialog.showDialog();
    }

    @Override
    public void onAccountLoadError(Throwable throwable) {
        // Only ServerException produces a toast; any other failure loading certificate types stays
        // silent.
        if (throwable instanceof ServerException) {
            ToastUtils.showToast(getContext(), ((ServerException) throwable).getErrorMessage());
        }
    }

    @Override
    public void onRiskTokenReceived(String riskToken) {
        // Stored even when empty, so a later onCaptchaReceived sees the empty token and refuses to
        // check.
        this.riskToken = riskToken;
        if (TextUtils.isEmpty(riskToken)) {
            return;
        }
        presenter.verifyRisk(riskToken);
    }

    @Override
    public void onRiskTokenError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            // Reads the message field rather than getErrorMessage and falls back to a fixed text
            // when it is empty.
            String errorMsg = ((ServerException) throwable).message;
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "获取风控校验码失败";
            }
            ToastUtils.showToast(getContext(), errorMsg);
        }
    }

    @Override
    public void onCaptchaReceived(String message) {
        captchaCode = message;
        // All three values must be present; a new query in the meantime resets acctId to "" and
        // blocks the check.
        if (TextUtils.isEmpty(acctId)
                || TextUtils.isEmpty(riskToken)
                || TextUtils.isEmpty(captchaCode)) {
            ToastUtils.showToast(getContext(), "请先选择账号");
            return;
        }
        // Saved before checkAccount so the page opened after a successful check can read the
        // values from the activity's view model.
        saveViewModel();
        // The last argument is true only when the activity's scene is FORGET_PASSWORD.
        presenter.checkAccount(acctId, riskToken, captchaCode, accountType,
                CustomerViewModel2.getScene(getActivity()) == CustomerScene.FORGET_PASSWORD);
    }

    @Override
    public void onCaptchaFailed() {
        // Clears the captcha so a stale code cannot be reused on a later attempt.
        captchaCode = null;
        ToastUtils.showToast(getContext(), "风控校验失败");
    }

    @Override
    public void showCheckingPage() {
        if (hostListener != null) {
            hostListener.switchFragment("CheckingFragment");
        }
    }

    @Override
    public void onCheckError(Throwable throwable) {
        // Only server errors go to the host; other throwables are dropped without feedback.
        if (throwable instanceof ServerException) {
            if (hostListener != null) {
                hostListener.handleError(throwable);
            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in onCreate.
        presenter.destroy();
    }

    private void saveViewModel() {
        CustomerViewModel2.setAcctId(getActivity(), acctId);
        CustomerViewModel2.setRiskToken(getActivity(), riskToken);
        CustomerViewModel2.setCaptchaCode(getActivity(), captchaCode);
        CustomerViewModel2.setAccountType(getActivity(), accountType);
        // selectedAccount is non-null here because acctId is non-empty only after selectAccount
        // has stored a non-null item.
        CustomerViewModel2.setLogin(getActivity(), selectedAccount.getLogin());
        CustomerViewModel2.setCustomerId(getActivity(), customerId);
        CustomerViewModel2.setInputValue(getActivity(), inputValue);
        CustomerViewModel2.setExtraInfo(getActivity(), extraInfo);
    }
}
