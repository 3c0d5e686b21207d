/*
 * Binds a WeChat authorization to an existing account by username and password. The WeChat code
 * arrives through setWxCode, while newInstance injects the presenter, WeChat helper and view
 * model. A shared text watcher enables the login button only when both fields are filled. A
 * dropdown popup lists the stored account history and mirrors its open state into the view model.
 * The cancel action asks the navigator to switch to the SMS form.
 */
package com.sankuai.ngboss.login.ui.bind;

import android.text.InputType;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.databinding.BindAccountBinding;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.ui.BindBaseFragment;
import com.sankuai.ngboss.login.widget.NgListPopupwindow;

import java.util.ArrayList;
import java.util.List;

public class BindAccountFragment extends BindBaseFragment implements CompoundButton.OnCheckedChangeListener, NgListPopupwindow.OnItemSelectListener {
    private NgListPopupwindow accountPopup;
    private BindNavigator callback;

    private BindAccountBinding binding;
    /**
     * Empty until setWxCode runs; while it is empty, the WeChat login click sends no request.
     */
    private String wxCode = "";
    public static BindAccountFragment newInstance(LoginPresenter loginPresenter, WechatLoginHelper wxLoginHandler, LoginViewModel loginViewModel) {
        BindAccountFragment fragment = new BindAccountFragment();
        fragment.setLoginPresenter(loginPresenter);
        fragment.setWxLoginHandler(wxLoginHandler);
        fragment.setLoginViewModel(loginViewModel);
        return fragment;
    }

    protected void setLoginButtonEnabled(boolean enabled) {
        binding.loginButton.setEnabled(enabled);
    }

    public void setWxCode(String code) {
        this.wxCode = code;
    }

    public void setCallback(BindNavigator navigator) {
        this.callback = navigator;
    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container) {
        binding = BindAccountBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(getBindViewModel());
        binding.setHandler(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        setupHints();
        setupTextWatchers();

        // The password starts hidden; the checkbox listener switches it to visible text and back.
        binding.passwordInput.getContentView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.showPasswordCheckBox.setOnCheckedChangeListener(this);

        accountPopup = new NgListPopupwindow(getActivity());
        accountPopup.setOnItemSelectListener(this);
        // A dismissal by outside touch also clears the view model's popupShowing flag.
        accountPopup.setOnDismissListener(() -> onPopupDismissed());

        // Evaluated once, when the views are built, from the history at that moment.
        this.getBindViewModel().hasHistory.setValue(getAccountHistory().size() > 0);


        binding.showPasswordCheckBox.setOnCheckedChangeListener(this);
    }

    private void onPopupDismissed() {
        this.getBindViewModel().popupShowing.setValue(false);
    }

    private void setupTextWatchers() {
        InputWatcher watcher = new InputWatcher();
        binding.passwordInput.getContentView().addTextChangedListener(watcher);
        binding.usernameInput.getContentView().addTextChangedListener(watcher);
    }

    private void setupHints() {
        binding.usernameInput.setHint(getString(AppResources.string.ng_login_username_hint));
        binding.passwordInput.setHint(getString(AppResources.string.ng_login_password_hint));
    }

    @Override
    public void onFragmentAdd() {
        super.onFragmentAdd();
        KeyboardUtils.showSoftInput(getActivity());
        binding.usernameInput.requestFocus();
        binding.usernameInput.setText("");
    }

    @Override
    public void onItemSelected(String account) {
        binding.usernameInput.setText(account);
        // Moves the cursor to the end of the chosen account.
        binding.usernameInput.getContentView().setSelection(account.length());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.passwordInput.getContentView().setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public void onAccountDropdownClick(View view) {
        if (accountPopup != null) {
            if (!accountPopup.isShowing()) {
                // The list is reloaded on each opening, so accounts stored since the last opening
                // appear.
                accountPopup.setItems(getAccountHistory());
                accountPopup.showAsDropDown(binding.accountDropdown);
            } else {
                accountPopup.dismiss();
            }
            // Read after the show or dismiss, so the flag matches the popup's real state.
            getBindViewModel().popupShowing.setValue(accountPopup.isShowing());
        }
    }

    public void dismissPopup() {
        if (accountPopup != null && accountPopup.isShowing()) {
            accountPopup.dismiss();
        }
    }

    public void onWxLoginClick(View view) {
        Statistics2.sendClick("b_eco_wlvdhy7j_mc", getPageCid());
        if (TextUtils.isEmpty(wxCode)) {
            showToast("微信授权失败");
            return;
        }

        ELog.info("boss-wxCode", getWxLoginHandler().getAppId() + "===" + wxCode);

        // The stored WeChat code goes to the shared presenter with the username and password as
        // read at click time.
        getLoginPresenter().loginByWxAccount(getUsername(), getPassword(), false, wxCode);
    }

    public void onCancelClick(View view) {
        // The popup is closed first so it does not stay over the SMS form.
        dismissPopup();
        if (callback != null) {
            callback.showSmsBind();
        }
    }

    private List<String> getAccountHistory() {
        // Without a context the store is not read, and a null history becomes an empty list so
        // callers can take its size.
        List<String> accountHistory = getContext() != null ? AccountDataStore.getAllHistoryAccounts() : null;
        if (accountHistory == null) {
            accountHistory = new ArrayList<>();
        }
        return accountHistory;
    }

    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs for edits in either field, so the button follows both.
            setLoginButtonEnabled(isInputValid());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    public String getUsername() {
        return binding.usernameInput.getText();
    }

    public String getPassword() {
        return binding.passwordInput.getText();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            List<String> accountHistory = AccountDataStore.getAllHistoryAccounts();
            if (!CollectionUtils.isEmpty(accountHistory)) {
                // The first stored account is prefilled on every start, replacing what the field
                // held.
                String lastAccount = accountHistory.get(0);
                binding.usernameInput.setText(lastAccount);
            }
        }
        // Runs after the prefill so the button matches the current fields.
        setLoginButtonEnabled(isInputValid());
    }

    public boolean isInputValid() {
        return StringUtils.isNotEmpty(getPassword()) && StringUtils.isNotEmpty(getUsername());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is closed with the view so it cannot outlive its anchor.
        dismissPopup();
    }

    @Override
    protected String getPageCid() {
        return "c_eco_kc3r5xsv";
    }
}
