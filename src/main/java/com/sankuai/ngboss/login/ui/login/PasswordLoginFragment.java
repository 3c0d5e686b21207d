/*
 * Drives the password login tab. It inflates a data-bound layout, wires in the presenter and the
 * shared view model, and keeps the login button enabled only while both the account and password
 * fields hold text. The view model's agreed value switches the account field between mixed and
 * digit-only input and shows or hides the country code row. The same value decides which country
 * code the login call sends. The protocol checkbox mirrors a shared preference flag, which
 * onLoginClick checks before calling the presenter, and a dropdown of stored history accounts can
 * fill the account field.
 */
package com.sankuai.ngboss.login.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.epassport.base.constants.AppConstants;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.widgets.PopupListWidget;
import com.meituan.epassport.base.widgets.popup.PopupItem;
import com.sankuai.ngboss.baselibrary.monitor.LoginMonitor;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.utils.ActivityUtils;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.databinding.FragmentAccountLoginBinding;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.model.ProtocolTO;
import com.sankuai.ngboss.login.ui.base.BaseLoginFragment;
import com.sankuai.ngboss.login.widget.ClearEditText;
import com.sankuai.ngboss.login.widget.NgListPopupwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * desc :密码登录
 */
public class PasswordLoginFragment extends BaseLoginFragment implements
        CompoundButton.OnCheckedChangeListener, NgListPopupwindow.OnItemSelectListener {

    /**
     * Assigned in onInitView; every view accessor below dereferences it, so they all need the view
     * to exist first.
     */
    private FragmentAccountLoginBinding binding;

    /**
     * History account dropdown, created once in setupViews; toggleAccountPopup and
     * dismissAccountPopup both tolerate it being null.
     */
    private NgListPopupwindow accountPopup;

    private PopupListWidget countryCodePopup;

    public static PasswordLoginFragment newInstance(LoginPresenter presenter, LoginViewModel model) {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        fragment.setLoginPresenter(presenter);
        fragment.setViewModel(model);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests protocol templates on every resume; results arrive through the
        // getProtocolTemplates observer registered in onInitView.
        getViewModel().loadTemplates(false);
    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAccountLoginBinding.inflate(inflater, container, false);
        // The lifecycle owner lets the layout's LiveData bindings update; the layout also receives
        // the view model and this fragment as its presenter variable.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        binding.setPresenter(this);
        setupViews();
        // A null agreed counts as true. With true, phoneLogin is false, so the country code row is
        // hidden and the account field takes letters and digits; with false, the row is shown and
        // the field switches to digits only.
        getViewModel().agreed.observe(this, agreed -> {
            boolean phoneLogin = !BooleanUtils.getOrDefault(agreed, true);
            setCountryCodeVisible(phoneLogin);
            updateAccountInputMode(!phoneLogin);
        });
        getViewModel().getProtocolTemplates().observe(this, this::showProtocols);
        return binding.getRoot();
    }

    private void showProtocols(List<ProtocolTO> protocols) {
        if (!CollectionUtils.isEmpty(protocols)) {
            appendProtocolLinks(protocols, binding.forgotPasswordText);
        }
    }

    /**
     * Resets the text first, so repeated calls (setup, then each template emission) never stack
     * links. Separators depend on position: titles A, B, C give 《A》、《B》和《C》, and a single title
     * gets no separator.
     */
    private void appendProtocolLinks(List<ProtocolTO> protocols, TextView textView) {
        textView.setText(getString(AppResources.string.ng_login_notification1));
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            ProtocolTO protocol = protocols.get(i);
            SpannableString span = new SpannableString("《" + protocol.getTitle() + "》");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the separators, out of
            // the clickable range.
            span.setSpan(new ProtocolClickableSpan(protocol, getHostActivity()), 0, span.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(span);
            if (i < size - 2) {
                textView.append("、");
            } else if (i == size - 2) {
                textView.append("和");
            }
        }

        // Without LinkMovementMethod the ClickableSpans receive no taps; the transparent highlight
        // keeps a tapped link from being painted with a selection color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }


    private void setupViews() {
        // Starts in mixed account mode; the agreed observer switches it once its value arrives.
        updateAccountInputMode(true);
        binding.passwordInput.getContentView().setInputType(
                InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Watchers are attached here, so later setText calls such as the history prefill in
        // onStart also refresh the login button.
        addTextWatchers();
        setupCountryCodePopup(binding.bottomRelativeLayout);
        // 设置账号下拉列表
        accountPopup = new NgListPopupwindow(getActivity());
        accountPopup.setOnItemSelectListener(this);
        // Any dismissal, including a tap outside the popup, clears the submitting flag that
        // toggleAccountPopup sets.
        accountPopup.setOnDismissListener(this::onPopupDismissed);
        // if there is any history account, show button to toggle popup
        getViewModel().loading.setValue(getAccountHistory().size() > 0);
        binding.passwordToggle.setOnCheckedChangeListener(this);
        // The checkbox is set from the stored flag before its listener is attached, so this
        // initial setChecked does not write back.
        binding.agreeCheckBox.setChecked(
                SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol"));
        binding.agreeCheckBox.setOnCheckedChangeListener(PasswordLoginFragment::saveProtocolAgreed);
        // Fills the protocol text from the view model's current list; the template observer
        // rebuilds it later when a non-empty list arrives.
        appendProtocolLinks(getViewModel().getProtocols(), binding.forgotPasswordText);
    }

    private void onPopupDismissed() {
        getViewModel().submitting.setValue(false);
    }

    /**
     * Writes the same preference key that onLoginClick here and the SMS tab both read.
     */
    private static void saveProtocolAgreed(CompoundButton buttonView, boolean isChecked) {
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", isChecked);
    }

    /**
     * Any tab switch closes the account history popup.
     */
    public void onTabChanged() {
        dismissAccountPopup();
    }

    /**
     * Both tabs share the protocol flag, so a tab shown again takes the state the other one left.
     */
    public void onPageShown() {
        restoreProtocolState();
    }

    /**
     * setChecked fires the saving listener only when the state actually changes, and then it
     * writes back the value just read.
     */
    public void restoreProtocolState() {
        // 重新同步协议勾选状态
        binding.agreeCheckBox.setChecked(SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol"));
    }

    /**
     * 密码输入框、账号输入框添加输入监听器
     */
    private void addTextWatchers() {
        // One watcher serves both fields because it recomputes from both texts, whichever field
        // changed.
        InputWatcher watcher = new InputWatcher();
        binding.passwordInput.getContentView().addTextChangedListener(watcher);
        binding.accountInput.getContentView().addTextChangedListener(watcher);
    }

    /**
     * Both branches reset the password hint. In numeric mode every non-digit is stripped from the
     * current text and the result written back, so "ab12c3" becomes "123" and letters typed in
     * mixed mode don't survive the switch.
     */
    private void updateAccountInputMode(boolean accountMode) {
        binding.passwordInput.setHint(getString(AppResources.string.ng_login_password_hint));
        if (accountMode) {
            binding.accountInput.setHint(getString(AppResources.string.ng_login_username_hint));
            ClearEditText.setInputTypeNumberAndWord(binding.accountInput, true);
        } else {
            binding.accountInput.setHint("请输入手机号");
            ClearEditText.setInputTypeNumber(binding.accountInput, true);
            String s = binding.accountInput.getContentView().getText().toString();
            s = s.replaceAll("[^\\d]J*", "");
            binding.accountInput.setText(s);
        }
    }

    @Override
    public void onItemSelected(String account) {
        // Empty selections leave the field as it is.
        if (StringUtils.isEmpty(account)) {
            return;
        }
        if (!isPhoneLogin()) {
            // Runs only when agreed is false, the digit-only mode, so a history entry "a1b2" is
            // written as "12".
            account = account.replaceAll("[^\\d]*", ""); //去除非数字字符
        }
        binding.accountInput.setText(account);
        binding.accountInput.getContentView().setSelection(account.length());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the password in plain text and unchecked masks it; each variation only
        // applies when combined with TYPE_CLASS_TEXT.
        binding.passwordInput.getContentView().setInputType(
                isChecked
                        ? InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
        );
    }

    /**
     * 获取当前账号输入框的内容
     *
     * @return 账号
     */
    public String getAccount() {
        return binding.accountInput.getText();
    }

    /**
     * 获取当前密码输入框的内容
     *
     * @return 密码
     */
    public String getPassword() {
        return binding.passwordInput.getText();
    }

    /**
     * 检查用户输入是否合法
     *
     * @return true ---> 合法，否则false
     */
    public boolean isInputValid() {
        // Same test the InputWatcher applies on every edit; onStart uses it for the initial button
        // state.
        return StringUtils.isNotEmpty(getPassword()) && StringUtils.isNotEmpty(getAccount());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Skipped when detached. Otherwise the first history entry overwrites the account field on
        // every start, including text typed before the fragment was stopped.
        if (getContext() != null) {
            List<String> historyAccounts = AccountDataStore.getAllHistoryAccounts();
            if (!CollectionUtils.isEmpty(historyAccounts)) {
                String historyAccount = historyAccounts.get(0);
                binding.accountInput.setText(historyAccount);
            }
        }
        // Also covers the case where no prefill happened, so no watcher fired.
        setLoginButtonEnabled(isInputValid());
    }

    protected void setLoginButtonEnabled(boolean enabled) {
        binding.loginButton.setEnabled(enabled);
    }

    /**
     * 点击登录按钮回调
     *
     * @param view View
     */
    public void onLoginClick(View view) {
        // The stored flag gates login, not the checkbox itself; the checkbox listener keeps the
        // two equal.
        if (!SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol")) {
            showToast("请阅读并同意《服务协议》和《隐私政策》");
            return;
        }
        Statistics2.report("b_eco_6m7458ir_mc", getPageCid());
        // This tab starts session 1; the SMS tab starts session 2.
        LoginMonitor.INSTANCE.startSession(1);
        SpHelper.getInstance().putBoolean("SecondResale", true);
        // Country code comes from getCountryCode, which forces 86 whenever agreed is null or true.
        getLoginPresenter().loginByAccount(getAccount(), getPassword(), false, getCountryCode());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void toggleAccountPopup(View view) {
        if (accountPopup != null) {
            if (!accountPopup.isShowing()) {
                // Items are reloaded on each open, so accounts saved since setup appear; the list
                // drops below the same layout that anchors the country code list.
                accountPopup.setItems(getAccountHistory());
                accountPopup.showAsDropDown(binding.bottomRelativeLayout);
            } else {
                accountPopup.dismiss();
            }
            // submitting mirrors whether the popup is now open; onPopupDismissed clears it for
            // dismissals that bypass this method.
            getViewModel().submitting.setValue(accountPopup.isShowing());
        }
    }

    /**
     * Never returns null: a detached fragment or a null store result both give an empty list, so
     * setupViews can call size() directly.
     */
    private List<String> getAccountHistory() {
        List<String> historyAccounts = null;
        Context context = getContext();
        if (context != null) {
            historyAccounts = AccountDataStore.getAllHistoryAccounts();
        }
        if (historyAccounts == null) {
            historyAccounts = new ArrayList<>();
        }
        return historyAccounts;
    }

    public void dismissAccountPopup() {
        if (accountPopup != null && accountPopup.isShowing()) {
            accountPopup.dismiss();
        }
    }

    /**
     * 国家区号下拉列表
     *
     * @param anchor 下拉列表锚点
     */
    private void setupCountryCodePopup(View anchor) {
        // With a destroyed activity the widget stays null, which onCountryCodeClick and
        // setCountryCodeVisible allow for.
        if (ActivityUtils.isDestroyed(getActivity())) {
            return;
        }

        // Repeated calls reuse the widget and only replace its listener.
        if (countryCodePopup == null) {
            countryCodePopup = new PopupListWidget<>(getActivity());
        }

        countryCodePopup.setListener(new PopupListWidget.Listener<Integer>() {
            @Override
            public void onOpen() {
                binding.logoImage.setImageResource(AppResources.drawable.ng_link_arrow_up);
            }

            @Override
            public void onSelect(PopupItem<Integer> item) {
                // A missing item or value keeps the current countryCode and label.
                if (item == null || item.getValue() == null) {
                    return;
                }

                countryCode = item.getValue();
                // Example: selecting 852 sets countryCode to 852 and the label to "+852".
                binding.titleText.setText(String.format(Locale.getDefault(), "+%d", countryCode));
            }

            @Override
            public void onClose() {
                binding.logoImage.setImageResource(AppResources.drawable.ng_link_arrow_down);
            }
        });

        countryCodePopup.show(anchor, AppConstants.COUNTRY_CODES,
                AppResources.layout.ng_poplist_item);
        // Labels the inherited countryCode before any selection is made.
        binding.titleText.setText(String.format(Locale.getDefault(), "+%d", countryCode));
    }

    public void onCountryCodeClick(View view) {
        if (countryCodePopup != null) {
            countryCodePopup.dismiss();
        }
    }

    /**
     * An open country list is hidden first so it cannot stay on screen over a hidden row.
     */
    public void setCountryCodeVisible(boolean visible) {
        if (countryCodePopup != null) {
            countryCodePopup.hide();
        }
        binding.formLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isPhoneLogin() {
        // Null counts as true, matching the default used by the agreed observer in onInitView.
        return getViewModel().agreed.getValue() == null || getViewModel().agreed.getValue();
    }

    /**
     * 国家码
     */
    public int getCountryCode() {
        // Example: with agreed null or true this returns 86 whatever was picked in the list; with
        // agreed false it returns the picked countryCode.
        return isPhoneLogin() ? 86 : countryCode;
    }

    @Override
    protected String getPageCid() {
        return "c_eco_gbdiaeiw";
    }

    /**
     * 输入框内容监听器
     */
    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields on every change instead of s, since s holds only the field that
            // changed.
            setLoginButtonEnabled(StringUtils.isNotEmpty(binding.passwordInput.getText())
                    && StringUtils.isNotEmpty(binding.accountInput.getText()));
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

    }

}
