/*
 * Verifies a phone number by SMS code as the first step of password recovery, acting as the View
 * for an AccountSmsPresenter. Text watchers on the account and code inputs enable the next and
 * submit buttons. A popup bound to the country-code layout changes the dialing code sent with each
 * request. Sending a code validates the number locally and calls sendSms. Verifying calls
 * verifySms, whose account list is filtered by the configured business source; exactly one match
 * forwards its ticket to ModifyPasswordFragment. Failures go through ErrorHandler and show a toast
 * only when the parsed error asks for one.
 */
package com.sankuai.ngboss.login.forget;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.constants.AppConstants;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.widgets.PopupListWidget;
import com.meituan.epassport.manage.forgot.contract.AccountSmsContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.forgot.presenter.AccountSmsPresenter;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.ActivityUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.LoginConfig;
import com.sankuai.ngboss.login.databinding.FragmentIdentityCheckBinding;
import com.sankuai.ngboss.login.forget.viewmodel.IdentityCheckViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IdentityCheckFragment extends BaseStateFragment implements AccountSmsContract.View {
    private FragmentIdentityCheckBinding mBinding;
    /**
     * Default dialing code; the popup replaces it, and requests send it as decimal text such as
     * "86".
     */
    private int mCountryCode = 86;
    private AccountSmsPresenter mPresenter;
    /**
     * Created once and reused; showCountryCodePopup only replaces its listener and data.
     */
    private PopupListWidget mPopupWindow;


    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentIdentityCheckBinding.inflate(inflater, container, false);
        mBinding.setLifecycleOwner(this);
        mBinding.setPresenter(this);
        initView();
        return mBinding.getRoot();
    }


    private void initView() {
        setRightVisibility(false);
        setTitle(getString(AppResources.string.ng_forget_pwd_prompt_text));

        mBinding.submitButton.setTextEnableColor(AppResources.color.NGBrandColor);
        // The submit button starts disabled and grey until the account text reaches six
        // characters.
        mBinding.submitButton.setEnabled(false);
        mBinding.submitButton.setTextColor(ResourceUtils.getColor(AppResources.color.NGDisableTextColor));
        mPresenter = new AccountSmsPresenter(this);

        // When the submit button reports completion, its enabled state is restored through
        // setButtonEnabled.
        mBinding.submitButton.setCompletionListener(() -> enableSubmit());
        showCountryCodePopup(mBinding.countryCodeLayout);

        addTextWatchers();
    }

    private void enableSubmit() {
        mBinding.submitButton.setButtonEnabled();
    }

    private void showCountryCodePopup(View activateView) {

        // Skips all popup setup when the host activity is unusable, leaving the country-code label
        // unset.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        if (mPopupWindow == null) {
            mPopupWindow = new PopupListWidget<>(getActivity());

        }

        mPopupWindow.setListener(new PopupListWidget.Listener<Integer>() {
            @Override
            public void onShow() {
                mBinding.arrowIcon.setImageResource(AppResources.drawable.ng_link_arrow_up);
            }

            @Override
            public void onItemSelected(com.meituan.epassport.base.widgets.PopupListModel.Item<Integer> item) {
                // Ignores null items and items with empty text; a valid item with value 852 sets
                // mCountryCode to 852 and the label to "+852".
                if (item != null && !TextUtils.isEmpty(item.getText())) {
                    mCountryCode = item.getValue();
                    mBinding.countryCodeText.setText(String.format(Locale.getDefault(), "+%d", mCountryCode));
                }

            }

            @Override
            public void onDismiss() {
                mBinding.arrowIcon.setImageResource(AppResources.drawable.ng_link_arrow_down);
            }

        });

        mPopupWindow.bindData(activateView, AppConstants.COUNTRY_CODE_ITEMS, AppResources.layout.ng_poplist_item);
        mBinding.countryCodeText.setText(String.format(Locale.getDefault(), "+%d", mCountryCode));
    }

    private void addTextWatchers() {
        mBinding.accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Account edits refresh both buttons, while edits to the verify code field below
                // refresh only the next button.
                setNextEnabled(isInputValid());
                updateButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setNextEnabled(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setNextEnabled(boolean flag) {
        mBinding.nextButton.setEnabled(flag);
    }

    private void updateButtonState() {
        // Enables the submit button from account length alone: "12345" keeps it disabled, "123456"
        // enables it with the link color.
        if (StringUtils.isNotEmpty(getAccount()) && getAccount().length() >= 6) {
            mBinding.submitButton.setEnabled(true);
            mBinding.submitButton.setTextColor(ResourceUtils.getColor(AppResources.color.NGLinkColor));
        } else {
            mBinding.submitButton.setEnabled(false);
            mBinding.submitButton.setTextColor(ResourceUtils.getColor(AppResources.color.NGDisableTextColor));
        }
    }

    public boolean isInputValid() {
        // Both account and verify code must be non-empty; getPassword reads the verify code field,
        // not a password.
        return StringUtils.isNotEmpty(getAccount()) && StringUtils.isNotEmpty(getPassword());
    }

    public void resetButton() {
        // Starts the submit button's countdown when the presenter reports onCountdownStart.
        mBinding.submitButton.startCountdown();
    }

    // 获取国家代码
    public int getCountryCode() {
        return mCountryCode;
    }

    // 登录名手机号
    public String getAccount() {
        return com.meituan.epassport.base.utils.EditTextUtils.getText(mBinding.accountInput);
    }

    public String getPassword() {
        return com.meituan.epassport.base.utils.EditTextUtils.getText(mBinding.verifyCodeInput);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recomputes the next button state on each start, since the inputs may have changed while
        // the fragment was stopped.
        setNextEnabled(isInputValid());
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Disposes the presenter before the view goes, so that its callbacks stop touching
            // binding views after teardown.
            mPresenter.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected String getPageCid() {
        return "c_eco_3dbzsr3m";
    }

    protected IdentityCheckViewModel createViewModel() {
        return ViewModelProviders.of(this).get(IdentityCheckViewModel.class);
    }


    public void dismissPopup(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

    }

    public void onSendCodeClick(View view) {
        String accountName = getAccount();
        // Checks run in order: an empty account shows the username hint, a non-mobile number shows
        // the phone-format toast, and only a valid number is reported and sent with the country
        // code as a string.
        if (TextUtils.isEmpty(accountName)) {
            showToast(getString(AppResources.string.ng_login_username_hint));
            return;
        }
        if (!RegexUtils.isMobileNumber(accountName)) {
            showToast(ResourceUtils.getString(AppResources.string.ng_validate_phone_input_effective));
            return;
        }
        Statistics2.reportClick(getSmsEventName(), getPageCid());
        mPresenter.sendSms(getCountryCode() + "", accountName);
    }

    public void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        // Sends whatever is typed, with no local check beyond the earlier button state.
        mPresenter.verifySms(getCountryCode() + "", getAccount(), getPassword());
    }

    @Override
    public void onSmsCodeFail(Throwable throwable) {
        // Logged before the activity check, so failures are recorded even after the screen has
        // gone.
        ELog.error("IdentityCheckFragment", "sendSmsCodeFail: ", throwable);
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        showError(throwable);
    }

    @Override
    public void onAccountsLoaded(AccInfo accInfo) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        KeyboardUtils.hideSoftInput(getActivity());
        StringBuilder accountsBuilder = new StringBuilder();
        List<AccInfo.Account> accounts = new ArrayList<>();
        // Keeps only accounts whose bgSources contains the configured business source as decimal
        // text; accounts with null bgSources are dropped.
        for (AccInfo.Account account : accInfo.getList()) {
            if (account.bgSources != null && account.bgSources.contains("" + LoginConfig.getInstance().getBusinessSource())) {
                accounts.add(account);
                // Each login is followed by "、", and the substring below drops the last one; for
                // example logins a and b become "a、b".
                accountsBuilder.append(account.login + "、");
            }
        }
        // No match and several matches each show a blocking dialog; only a single match passes its
        // ticket under "ticket" to ModifyPasswordFragment.
        if (accounts.isEmpty()) {
            showDialog("当前手机号未绑定账号，请使用账号绑定的手机号找回密码。", getString(AppResources.string.ng_i_know), null);
        } else if (accounts.size() > 1) {
            showDialog("当前手机号同时绑定账号" + accountsBuilder.substring(0, accountsBuilder.length() - 1) +
                    "，请联系门店管理员删除不用的账号后再使用手机号找回密码。", getString(AppResources.string.ng_i_know), null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ticket", accounts.get(0).ticket);
            startPage(ModifyPasswordFragment.class, bundle);
        }
    }

    @Override
    public void onCountdownStart() {
        resetButton();
    }

    @Override
    public void onVerifyFail(Throwable throwable) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        showError(throwable);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public void showError(Throwable throwable) {
        ApiError error = ErrorHandler.getInstance().parse(throwable);
        // A throwable that ErrorHandler cannot parse, or whose error is not flagged for a toast,
        // produces no visible message.
        if (error != null && error.isShowToast()) {
            showToast(error.getErrorMessage());
        }
    }

    private String getSmsEventName() {
        return "b_eco_b8pd9ool_mc";
    }

}
