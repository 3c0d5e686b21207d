/*
 * Binds a WeChat authorization to a mobile number using an SMS code. The submit button is enabled
 * when both the mobile and the code are filled. The send button is enabled once the mobile has six
 * or more characters. After a send succeeds, the container calls onSmsSendSuccess, which starts
 * the button's countdown and stamps lastSendTime. For the next minute, edits leave the send button
 * alone, and the countdown's completion re-enables it. Submitting passes the mobile, the code and
 * the WeChat code to the shared presenter with country code 86.
 */
package com.sankuai.ngboss.login.ui.bind;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.login.LoginPresenter;
import com.meituan.epassport.base.thirdparty.loginbywx.WechatLoginHelper;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.sankuai.ng.commonutils.CharSequenceUtils;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.utils.ActivityUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.databinding.BindSmsBinding;
import com.sankuai.ngboss.login.forget.viewmodel.LoginViewModel;
import com.sankuai.ngboss.login.ui.BindBaseFragment;

public class BindSmsFragment extends BindBaseFragment   {
    private BindSmsBinding binding;
    private BindNavigator callback;
    /**
     * -1 means no code has been sent yet, so the send button follows the mobile field freely.
     */
    private long lastSendTime = -1;
    public static BindSmsFragment newInstance(LoginPresenter loginPresenter, WechatLoginHelper wxLoginHandler, LoginViewModel loginViewModel) {
        BindSmsFragment fragment = new BindSmsFragment();
        fragment.setLoginPresenter(loginPresenter);
        fragment.setWxLoginHandler(wxLoginHandler);
        fragment.setLoginViewModel(loginViewModel);
        return fragment;
    }
    protected void setLoginButtonEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }


    public void onSmsSendSuccess() {
        // Called from the container; the loading dismissal and countdown happen only while the
        // activity is valid.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        dismissLoading();
        showToast(getString(AppResources.string.ng_send_sms_success));
        startCountdown();
    }
    private String wxCode = "";

    public void setWxCode(String code) {
        this.wxCode = code;
    }
    public void setCallback(BindNavigator navigator) {
        this.callback = navigator;
    }
    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container) {
        binding = BindSmsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandler(this);

        initViews();
        return binding.getRoot();
    }
    private void initViews() {
        binding.sendSmsButton.setEnabled(false);
        // The button starts disabled in the grey color; updateSendButtonState brightens it once a
        // usable mobile is typed.
        binding.sendSmsButton.setTextEnableColor(AppResources.color.NGBrandColor);
        binding.sendSmsButton.setTextColor(getResources().getColor(AppResources.color.NGDisableTextColor));
        binding.sendSmsButton.setCompletionListener(() -> resetSendButton());
        setupTextWatchers();

        String lastMobile = SpHelper.getInstance("login_info").getString("sp_mobile_no");
        if (!CharSequenceUtils.isEmpty(lastMobile)) {
            // The last mobile saved at login prefills the field, and setting it fires the watcher,
            // so both buttons update at once.
            binding.mobileInput.setText(lastMobile);
        }
    }

    private void resetSendButton() {
        // Runs when the countdown ends and re-enables sending.
        binding.sendSmsButton.setButtonEnabled();
    }

    private void setupTextWatchers() {
        binding.mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginButtonEnabled(isFormValid());
                updateSendButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginButtonEnabled(isFormValid());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private boolean isFormValid() {
        return StringUtils.isNotEmpty(getMobile()) && StringUtils.isNotEmpty(getSmsCode());
    }
    // 发送验证码后 60 秒内不改变发送按钮状态
    private void updateSendButtonState() {
        long now = System.currentTimeMillis();
        // Example: for a code sent at time t, an edit 30 seconds later returns here, while an edit
        // at 61 seconds applies the length rule again.
        if (lastSendTime != -1 && now - lastSendTime < 60 * 1000L) {
            return;
        }
        // Six characters is the threshold: "12345" keeps the button disabled, "123456" enables it.
        if (StringUtils.isNotEmpty(binding.mobileInput.getEditableText().toString()) && binding.mobileInput.getEditableText().toString().length() >= 6) {
            binding.sendSmsButton.setEnabled(true);
            binding.sendSmsButton.setTextColor(getResources().getColor(AppResources.color.NGLinkColor));
        } else {
            binding.sendSmsButton.setEnabled(false);
            binding.sendSmsButton.setTextColor(getResources().getColor(AppResources.color.NGDisableTextColor));
        }
    }

    public void onSubmitClick(View view) {
        // Loading is shown before the code check, so the empty-code branch must dismiss it.
        super.showLoading();
        Statistics2.sendClick("b_eco_cgcgw0ci_mc", getPageCid());
        if (TextUtils.isEmpty(wxCode)) {
            dismissLoading();
            showToast("微信授权失败");
            return;
        }

        // The country code is fixed at 86 here; the mobile and the SMS code are read at click
        // time.
        getLoginPresenter().loginByWxMobile(86, getMobile(), getSmsCode(), wxCode);
    }

    public void onBackClick(View view) {
        if (callback != null) {
            callback.showAccountBind();
        }
    }

    public void onVerifyClick(View view) {
        LoginPresenter presenter = getLoginPresenter();
        // No loading is shown for the send; a success comes back through the container, which
        // calls onSmsSendSuccess.
        presenter.requestSmsCode(86, getMobile());
    }

    public String getMobile() {
        return EditTextUtils.getText(binding.mobileInput);
    }

    public String getSmsCode() {
        return EditTextUtils.getText(binding.smsCodeInput);
    }

    public void startCountdown() {
        if (binding.sendSmsButton != null) {
            // The timestamp is taken when the countdown starts, which opens the 60-second hold in
            // updateSendButtonState.
            binding.sendSmsButton.startCountdown();
            lastSendTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the submit button for whatever the fields hold when the fragment starts again.
        setLoginButtonEnabled(isFormValid());
    }

    @Override
    protected String getPageCid() {
        return "c_eco_1u6peilo";
    }

}
