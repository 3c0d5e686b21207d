/*
 * Drives the SMS login tab. A phone field and a code field feed text watchers that enable the
 * login button once both hold text, and enable the send-code button once the phone number reaches
 * six characters. Sending a code and logging in are both gated on the shared protocol preference
 * flag. On the send path an unset flag opens a confirm dialog, whose agree button ticks the
 * checkbox and sends anyway. After a code is sent, onSmsSent starts the send button's countdown,
 * and the completion listener re-enables the button; the country code list writes the inherited
 * countryCode that both presenter calls send.
 */
package com.sankuai.ngboss.login.ui.login;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.epassport.base.constants.AppConstants;
import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.widgets.PopupListWidget;
import com.meituan.epassport.base.widgets.popup.PopupItem;
import com.sankuai.ngboss.baselibrary.monitor.LoginMonitor;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.utils.ActivityUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.databinding.FragmentMobileLoginBinding;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.model.ProtocolTO;
import com.sankuai.ngboss.login.ui.base.BaseLoginFragment;

import java.util.List;
import java.util.Locale;

public class SmsLoginFragment extends BaseLoginFragment {

    private FragmentMobileLoginBinding binding;

    /**
     * Created lazily in setupCountryCodePopup; stays null if the activity was already destroyed.
     */
    private PopupListWidget countryCodePopup;

    public static SmsLoginFragment newInstance(LoginPresenter presenter, LoginViewModel model) {
        SmsLoginFragment fragment = new SmsLoginFragment();
        fragment.setLoginPresenter(presenter);
        fragment.setViewModel(model);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().loadTemplates(false);
    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMobileLoginBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Only the presenter variable is bound here; this layout gets no view model.
        binding.setPresenter(this);
        setupViews();
        getViewModel().getProtocolTemplates().observe(this, this::showProtocols);
        return binding.getRoot();
    }

    private void showProtocols(List<ProtocolTO> protocols) {
        if (!CollectionUtils.isEmpty(protocols)) {
            appendProtocolLinks(protocols, binding.hintText);
        }
    }


    private void setupViews() {
        // The send button starts disabled and in the disabled text color until the phone watcher
        // enables it; resetSendButton runs when the button reports completion.
        binding.sendCodeButton.setEnabled(false);
        binding.sendCodeButton.setTextEnableColor(AppResources.color.NGBrandColor);
        binding.sendCodeButton.setTextColor(getResources().getColor(AppResources.color.NGDisableTextColor));
        binding.sendCodeButton.setCompletionListener(this::resetSendButton);
        setupCountryCodePopup(binding.codeLayout);
        // Watchers go in before the saved number is written, so the prefill immediately runs
        // updateSubmitState and can enable the send button.
        addInputWatchers();
        // The prefill comes from the separate "login_info" store, not the default store that holds
        // the protocol flag; an empty value leaves the field untouched.
        String savedMobile = SpHelper.getInstance("login_info")
                .getString("sp_mobile_no");
        if (!StringUtils.isEmpty(savedMobile)) {
            binding.phoneInput.setText(savedMobile);
        }

        // Set before the listener is attached, so this initial check does not write back.
        binding.agreeCheckBox
                .setChecked(SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol"));
        binding.agreeCheckBox.setOnCheckedChangeListener(SmsLoginFragment::saveProtocolAgreed);
        // Uses the view model's current list; showProtocols rebuilds the text once a non-empty
        // template list arrives.
        appendProtocolLinks(getViewModel().getProtocols(), binding.hintText);
    }

    private void resetSendButton() {
        binding.sendCodeButton.setButtonEnabled();
    }


    private static void saveProtocolAgreed(CompoundButton buttonView, boolean isChecked) {
        SpHelper.getInstance().putBoolean("sp_confirm_login_user_protocol", isChecked);
    }

    /**
     * The text is reset first, then titles are joined with 、 and a final 和; two titles A and B
     * give 《A》和《B》.
     */
    private void appendProtocolLinks(List<ProtocolTO> protocols, TextView textView) {
        textView.setText(getString(AppResources.string.ng_login_notification1));
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            ProtocolTO protocol = protocols.get(i);
            SpannableString span = new SpannableString("《" + protocol.getTitle() + "》");
            span.setSpan(new ProtocolClickableSpan(protocol, getHostActivity()),
                    0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(span);
            if (i < size - 2) {
                textView.append("、");
            } else if (i == size - 2) {
                textView.append("和");
            }
        }

        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // hides the tap color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Both tabs share the protocol flag, so a tab shown again takes the state the other one left.
     */
    public void onPageShown() {
        restoreProtocolState();
    }

    /**
     * setChecked fires the saving listener only on a real change, and then writes back the value
     * just read.
     */
    public void restoreProtocolState() {
        // 重新同步协议勾选状态
        binding.agreeCheckBox.setChecked(SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol"));
    }


    private void addInputWatchers() {
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login needs both fields; only the phone watcher also refreshes the send button,
                // since the code field has no bearing on it.
                setLoginButtonEnabled(StringUtils.isNotEmpty(getMobile())
                        && StringUtils.isNotEmpty(getSmsCode()));
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginButtonEnabled(StringUtils.isNotEmpty(getMobile())
                        && StringUtils.isNotEmpty(getSmsCode()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void updateSubmitState() {
        // The threshold is six characters whatever the country code: "12345" keeps the button
        // disabled, while "123456" enables it and switches to the link color.
        if (StringUtils.isNotEmpty(getMobile()) && getMobile().length() >= 6) {
            binding.sendCodeButton.setEnabled(true);
            binding.sendCodeButton.setTextColor(getResources().getColor(AppResources.color.NGLinkColor));
        } else {
            binding.sendCodeButton.setEnabled(false);
            binding.sendCodeButton.setTextColor(getResources().getColor(AppResources.color.NGDisableTextColor));
        }
    }

    public void onSmsSent() {
        // Returns early when the activity is destroyed, so no loading, toast or countdown work
        // happens then.
        if (ActivityUtils.isDestroyed(getActivity())) {
            return;
        }
        dismissLoading();
        showToast(getString(AppResources.string.ng_send_sms_success));
        restartCountdown();
    }

    /**
     * 检查用户输入是否合法
     *
     * @return true ---> 合法，否则false
     */
    public boolean isInputValid() {
        // Same check the watchers make; onStart uses it for the initial login button state.
        return StringUtils.isNotEmpty(getMobile()) && StringUtils.isNotEmpty(getSmsCode());
    }

    /**
     * 国家区号下拉列表
     *
     * @param anchor 下拉列表锚点
     */
    private void setupCountryCodePopup(View anchor) {
        // With a destroyed activity the widget stays null, which hideCountryCodePopup allows for.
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

                // Writes the inherited countryCode that requestSmsCode and loginByMobile read
                // directly; 852 labels as "+852".
                countryCode = item.getValue();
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

    public void hideCountryCodePopup(View view) {
        if (countryCodePopup != null) {
            countryCodePopup.dismiss();
        }
    }

    public String getMobile() {
        return EditTextUtils.getText(binding.phoneInput);
    }

    public String getSmsCode() {
        return EditTextUtils.getText(binding.codeInput);
    }


    public void restartCountdown() {
        if (binding.sendCodeButton != null) {
            // Starts the countdown; the completion listener set in setupViews re-enables the
            // button when it ends.
            binding.sendCodeButton.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setLoginButtonEnabled(isInputValid());
    }

    protected void setLoginButtonEnabled(boolean enabled) {
        binding.loginButton.setEnabled(enabled);
    }

    /**
     * 构建协议文案
     */
    private SpannableStringBuilder buildProtocolText(List<ProtocolTO> protocols) {
        // A null list returns null, which is passed as is to the dialog message; an empty list
        // gives only the lead-in text.
        if (protocols == null) {
            return null;
        }
        SpannableStringBuilder span = new SpannableStringBuilder("请先阅读并同意勾选");
        int size = protocols.size();
        for (int i = 0; i < size; i++) {
            ProtocolTO protocol = protocols.get(i);
            SpannableString protocolTitle =
                    new SpannableString("《" + protocol.getTitle() + "》");
            protocolTitle.setSpan(new ProtocolClickableSpan(protocol, getHostActivity()),
                    0, protocolTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.append(protocolTitle);
            // Same separator rule as appendProtocolLinks: three titles give 《A》、《B》和《C》.
            if (i < size - 2) {
                span.append("、");
            } else if (i == size - 2) {
                span.append("和");
            }
        }
        return span;
    }

    /**
     * 获取验证码
     */
    public void onSendSmsClick(View view) {
        // LiveData getValue is null before any emission, which buildProtocolText handles.
        List<ProtocolTO> protocols = getViewModel().getProtocolTemplates().getValue();
        SpannableStringBuilder protocol = buildProtocolText(protocols);
        // When the flag is unset, the dialog asks for agreement and the request only happens
        // through onProtocolConfirmed.
        if (!SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol")) {
            ConfirmDialog.builder()
                    .setMessage(protocol)
                    .setGravity(Gravity.CENTER)
                    .setCancelText(getString(AppResources.string.ng_dialog_cancel))
                    .setConfirmText(getString(AppResources.string.ng_dialog_agree))
                    .setCancelListener((DialogClickListener) Dialog::dismiss)
                    .setConfirmListener(this::onProtocolConfirmed)
                    .build(getContext())
                    .show();
            return;
        }
        // Sends the countryCode field directly, unlike the password tab's getCountryCode, which
        // can force 86.
        getLoginPresenter().requestSmsCode(countryCode, getMobile());
    }

    /**
     * 协议弹窗确认按钮点击回调
     */
    private void onProtocolConfirmed(Dialog dialog) {
        // Ticking the box runs the saving listener, so the stored flag is true before the code is
        // requested and later login attempts pass their gate.
        binding.agreeCheckBox.setChecked(true);
        getLoginPresenter().requestSmsCode(countryCode, getMobile());
        dialog.dismiss();
    }

    /**
     * 点击登录按钮回调
     *
     * @param view
     */
    public void onLoginClick(View view) {
        if (!SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol")) {
            showToast("请阅读并同意《服务协议》和《隐私政策》");
            return;
        }
        // In any non-release runtime the fixed code "110120" is refused with a toast before any
        // request.
        if (!RuntimeEnv.ins().isRelease() && "110120".equals(getSmsCode())) {
            showToast("110120验证码失效，请移步QAHome");
            return;
        }
        // Loading is shown before the presenter call; this tab starts session 2, against 1 on the
        // password tab.
        super.showLoading();
        Statistics2.report("b_eco_kwbap6eq_mc", getPageCid());
        LoginMonitor.INSTANCE.startSession(2);
        SpHelper.getInstance().putBoolean("SecondResale", true);
        getLoginPresenter().loginByMobile(countryCode, getMobile(), getSmsCode());
    }

    @Override
    protected String getPageCid() {
        return "c_eco_izo3o3qz";
    }
}
