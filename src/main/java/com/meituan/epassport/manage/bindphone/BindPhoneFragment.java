/*
 * Drives the bind-phone screen: a country-code drop-down and phone field, an SMS code field with a
 * countdown send button, and a bind button, with all network work done in a RebindPhonePresenter
 * created in onCreate. Views are built and wired in onCreateView, and user actions pass the
 * selected country code plus trimmed phone and code texts to the presenter. The presenter calls
 * back through BindPhoneView: resetCountdown starts the send-button countdown, and
 * showForceBindDialog offers a retry with forced binding. Success or failure goes first to the
 * bind-phone plugin, and the default toast or finish runs only when the plugin returns false.
 */
package com.meituan.epassport.manage.bindphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.DropDownFactory;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.manage.EPassportDialog;
import com.meituan.epassport.manage.R;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.plugins.PluginManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneFragment extends BaseFragment2 implements BindPhoneView {
    private SimpleActionBar actionBar;
    private EPassportFormEditText phoneInput;
    private EPassportFormEditText smsCodeInput;
    private CountdownButton sendCodeButton;
    private Button bindButton;

    private RebindPhonePresenter presenter;

    /**
     * Country calling code sent with every SMS and bind request. It is set to 86 in
     * initCountryCodeDropDown and replaced by the code of each selected drop-down item.
     */
    private int countryCode;
    private EPassportDropDown countryCodeDropDown;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new RebindPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epassport_fragment_bind_phone, container, false);

        initViews(view);

        return view;
    }

    private void initViews(View view) {
        actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        actionBar.setTitle(I18nUtils.getString("ep_sdk_bind_phone_number", ResourceUtils.getString(R.string.epassport_bind_phone)));

        phoneInput = (EPassportFormEditText) view.findViewById(R.id.phoneEt);
        phoneInput.setLabelViewText(I18nUtils.getString("ep_sdk_phone_number", "手机号"));
        phoneInput.setContentViewHint(I18nUtils.getString("ep_sdk_input_phone_number", "输入手机号"));

        smsCodeInput = (EPassportFormEditText) view.findViewById(R.id.smsCodeEt);
        smsCodeInput.setLabelViewText(I18nUtils.getString("ep_sdk_verification_code", "验证码"));
        smsCodeInput.setContentViewHint(I18nUtils.getString("ep_sdk_input_sms_verification_code", "输入短信验证码"));

        bindButton = (Button) view.findViewById(R.id.bindBut);
        bindButton.setText(I18nUtils.getString("ep_sdk_complete", ResourceUtils.getString(R.string.epassport_complete)));
        bindButton.setBackgroundResource(ThemeColors.getButtonBackgroundResource());

        // The order matters. bindEvents subscribes to phone text changes, and
        // RxTextView.textChanges emits the current text at once. That emission calls
        // updateSendButton, which needs sendCodeButton to exist already.
        initCountryCodeDropDown();
        initSendCodeButton();
        bindEvents();
    }

    private void initSendCodeButton() {
        if (smsCodeInput == null) {
            return;
        }
        // The send button is created in code, 110dp wide and vertically centred, and attached as
        // the right-hand view of the SMS code field.
        sendCodeButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(EditTextUtils.dp2px(getContext(), 110.0F),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        sendCodeButton.setLayoutParams(params);
        sendCodeButton.setTextColor(ThemeColors.getThemeColor());
        sendCodeButton.setTextSize(14);
        sendCodeButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        sendCodeButton.setText(I18nUtils.getString("ep_sdk_get_verification_code", ResourceUtils.getString(R.string.epassport_retrieve_code)));
        // throttleFirst keeps the first click and drops any others within the next second. For
        // example, taps at 0 ms, 400 ms and 1200 ms send requests only at 0 and 1200 ms.
        RxView.clicks(sendCodeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onSendCodeClick(v));
        // When the countdown ends, the button is enabled again so another code can be requested.
        sendCodeButton.setCompletionListener(() -> onCountdownFinished());
        smsCodeInput.addRightView(sendCodeButton);
    }

    private void onSendCodeClick(Void v) {
        presenter.sendSmsCode(countryCode,getPhoneNumber());
    }

    private void onCountdownFinished() {
        sendCodeButton.setButtonEnabled();
    }

    private void initCountryCodeDropDown() {
        if (phoneInput == null) {
            return;
        }
        countryCode = 86;
        // The drop-down shows the default code label until a selection replaces it, and
        // CountryCodes.ITEMS supplies the choices.
        countryCodeDropDown = DropDownFactory.createDropDown(
            getActivity(), CountryCodes.ITEMS,
            getString(R.string.epassport_phone_inter_code_default),
            item -> onCountryCodeSelected(item));
        phoneInput.addLeftView(countryCodeDropDown);

    }

    /**
     * Entities that are not a DropDownItem are ignored, which leaves both the label and
     * countryCode unchanged.
     */
    private void onCountryCodeSelected(Object entity) {
        if (entity instanceof DropDownItem) {
            DropDownItem item = (DropDownItem) entity;
            countryCodeDropDown.setText(item.getLabel());
            countryCode = item.getCode();
        }
    }

    private void bindEvents() {

        actionBar.bindBackAction();

        RxTextView.textChanges(phoneInput.getEditText())
                .subscribe(charSequence -> updateSendButton(charSequence));

        RxView.clicks(bindButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onBindClick(v));

        ButtonStateBinder.create()
                .addInput(phoneInput.getEditText())
                .addInput(smsCodeInput.getEditText())
                .bindButton(bindButton);
    }

    private void updateSendButton(CharSequence phone) {
        // Enables sending only while the text passes RegexUtils.isPhoneNumber; the selected
        // country code plays no part in this check.
        sendCodeButton.setEnabled(RegexUtils.isPhoneNumber(phone.toString()));
    }

    private void onBindClick(Void v) {
        // From this screen the final argument is always 0; a forced bind goes through retryBind
        // instead.
        presenter.bindPhone(countryCode, getPhoneNumber(), getSmsCode(), 0);
    }

    private String getPhoneNumber() {
        // Trimmed so that leading and trailing spaces never reach the presenter.
        return phoneInput.getText().trim();
    }

    private String getSmsCode() {
        return smsCodeInput.getText().trim();
    }


    @Override
    public void resetState() {

    }

    @Override
    public void onSendCodeStarted() {

    }

    @Override
    public void resetCountdown() {
        // Starts the send button's countdown; the call is skipped if the button was never created.
        if (sendCodeButton != null) {
            sendCodeButton.startCountdown();
        }
    }

    @Override
    public void onSendCodeError(Throwable e) {
        // The plugin is asked first about every send error. Only when it returns false is a
        // ServerException's message toasted, and other errors show nothing.
        if (!PluginManager.getBindPhonePlugin().onSendSmsFailure(getHostActivity(), e)) {
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMessage());
            }
        }
    }


    @Override
    public void onBindSuccess(String phone, String smsCode) {
        if (!PluginManager.getBindPhonePlugin().onBindPhoneSuccess(getHostActivity(), phone, smsCode)) {
            ToastUtils.show(getHostActivity(), I18nUtils.getString("ep_sdk_bind_success", ResourceUtils.getString(R.string.epassport_bind_success)));
            getHostActivity().finish();
        }
    }

    @Override
    public void onBindError(Throwable e) {
        // A true result from the plugin ends handling here; otherwise only a ServerException
        // produces a toast.
        if (PluginManager.getBindPhonePlugin().onBindPhoneFailure(getHostActivity(), e)) {
            return;
        }
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMessage());
        }
    }

    @Override
    public void showForceBindDialog(final Map<String, String> params, String content) {
        BindPhoneDialog dialog = new BindPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);

        dialog.setConfirmListener(new BindPhoneDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                params.put("forcebind", String.valueOf(1));
                presenter.retryBind(params);
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.showDialog(getFragmentManager(), "dialog");
    }

    @Override
    public void showChangeRequestDialog(Throwable error) {
        // The message says the change request awaits confirmation by others. The only button
        // dismisses the dialog and finishes the host activity.
        EPassportDialog.create(getHostActivity())
                .setTitleText(I18nUtils.getString("ep_sdk_bind_failed",ResourceUtils.getString(R.string.epassport_phone_bind_fail)))
                .setMessageText(I18nUtils.getString("ep_sdk_change_request_submitted","您的变更申请已提交，我们已将相关信息发送至商家法人、签约人预留手机进行认证，待其完成确认后即可完成变更流程，请耐心等候！"))
                .setConfirmButton(I18nUtils.getString("ep_sdk_i_know", ResourceUtils.getString(R.string.epassport_i_know)), dialog -> onChangeRequestAcknowledged(dialog))
                .show();
    }

    private void onChangeRequestAcknowledged(EPassportDialog dialog) {
        dialog.dismiss();
        getActivity().finish();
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
        // Clearing the presenter's subscriptions stops its callbacks from reaching this fragment
        // once it is destroyed.
        presenter.clearSubscriptions();
    }

    @Override
    public void onCustomerInfoLoaded(CustomerAccountInfo customerAccount) {

    }

    @Override
    public void onCheckError(Throwable e) {

    }

    @Override
    public void onPhoneChecked(String phoneNumber) {

    }

    @Override
    public void onSmsCodeSent(String phoneNumber) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSmsCodeFailed(Throwable throwable) {

    }

    @Override
    public void onVerifyError(Throwable e) {

    }

    @Override
    public void onUnbindError(Throwable e) {

    }
}
