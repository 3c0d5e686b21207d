/*
 * Runs a two-step phone rebinding screen: step 0 checks the current phone by SMS code, and step 1
 * binds a new phone number with its own SMS code. The current phone and its country code come from
 * the host activity's intent extras, while the new number's country code comes from a drop-down.
 * UI events go as RxBinding streams to a RebindPhonePresenter, whose CompositeSubscription holds
 * both those bindings and its network calls, and the presenter reports back through the
 * BindPhoneView callbacks. The field stepIndex, advanced only by goToNextStep, decides which
 * request the next button sends and which pair of inputs enables it. Account-lookup callbacks are
 * passed on to a ByAccountView helper that shares the same presenter.
 */
package com.meituan.epassport.manage.bindphone;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.constants.AppConstants;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.DropDownFactory;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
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
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountScreen;
import com.meituan.epassport.manage.customer.find.byaccount.ByAccountView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.plugins.PluginManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RebindPhoneFragment extends BaseFragment2 implements BindPhoneView {

    /**
     * Created in onCreate, before onCreateView needs it, because every setup method adds its
     * subscriptions to the presenter's CompositeSubscription.
     */
    private RebindPhonePresenter presenter;

    private EPassportFormEditText oldPhoneField;
    private EPassportFormEditText oldSmsCodeField;

    private EPassportFormEditText phoneField;
    private EPassportFormEditText smsCodeField;

    private Button bindButton;

    private CountdownButton oldCountdownButton;
    private CountdownButton newCountdownButton;

    private EPassportDropDown phoneCodeDropDown;
    /**
     * Country code for the new phone only: 86 from setupPhoneCodeDropDown until a drop-down choice
     * replaces it. The old phone's code is read from the intent by getInterCode().
     */
    private int interCode;

    private StepView stepView;
    private ViewFlipper viewFlipper;

    /**
     * 0 means the old phone is being verified and 1 means the new phone is being bound. Only
     * goToNextStep increments it, and onNextClick and isInputValid branch on it.
     */
    private int stepIndex = 0;

    private int accountId;
    private ByAccountScreen byAccountHelper;

    private SimpleActionBar actionBar;

    public RebindPhoneFragment() {
    }

    public static RebindPhoneFragment newInstance() {
        return new RebindPhoneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RebindPhonePresenter(this);
        // The helper takes this fragment as its view and shares the presenter, so the delegating
        // callbacks at the end of the class reach the same flow.
        byAccountHelper = new ByAccountView(this, presenter, CustomerScene.REBIND, getChildFragmentManager());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epassport_fragment_rebind_phone, container, false);
        initViews(view);
        // Read after the views exist and before onStart, so every tracking event carries the
        // logged-in business account id.
        accountId = EPassportSdkManager.getAccount().getBizAcctId();
        return view;
    }

    private void initViews(View view) {
        oldPhoneField = view.findViewById(R.id.oldPhoneEt);
        oldPhoneField.getEditText().setFocusable(false);//原始手机号码不能修改，必须禁止输入
        oldPhoneField.setLabelViewText(I18nUtils.getText("ep_sdk_phone_number", "手机号"));
        oldSmsCodeField = view.findViewById(R.id.oldSmsCodeEt);
        oldSmsCodeField.setLabelViewText(I18nUtils.getText("ep_sdk_verification_code", "验证码"));
        oldSmsCodeField.setContentViewHint(I18nUtils.getText("ep_sdk_input_sms_verification_code", "输入短信验证码"));

        actionBar = view.findViewById(R.id.action_bar);
        actionBar.setTitle(I18nUtils.getText("ep_sdk_bind_phone_number", ResourceUtils.getString(R.string.epassport_bind_phone)));

        phoneField = view.findViewById(R.id.phoneEt);
        phoneField.setLabelViewText(I18nUtils.getText("ep_sdk_phone_number", "手机号"));
        phoneField.setContentViewHint(I18nUtils.getText("ep_sdk_input_phone_number", "输入手机号"));
        smsCodeField = view.findViewById(R.id.smsCodeEt);
        smsCodeField.setLabelViewText(I18nUtils.getText("ep_sdk_verification_code", "验证码"));
        smsCodeField.setContentViewHint(I18nUtils.getText("ep_sdk_input_sms_verification_code", "输入短信验证码"));
        bindButton = view.findViewById(R.id.bindBut);
        bindButton.setText(I18nUtils.getText("ep_sdk_next_step", ResourceUtils.getString(R.string.epassport_next_step)));
        bindButton.setBackgroundResource(ThemeColors.INSTANCE.getButtonBackgroundRes());

        stepView = view.findViewById(R.id.step_header);
        stepView.setAdapter(new StepView.StepAdapter() {
            String[] steps = {
                    I18nUtils.getText("ep_sdk_verify_original_phone_number", ResourceUtils.getString(R.string.epassport_check_previous_phone)),
                    I18nUtils.getText("ep_sdk_bind_new_phone_number", ResourceUtils.getString(R.string.epassport_bind_new_phone))
            };

            @Override
            public String getStepTitle(int position) {
                // Any position past the two titles gets a null title.
                return position < steps.length ? steps[position] : null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        stepView.setStepPosition(stepIndex);
        viewFlipper = view.findViewById(R.id.mFlipper);

        // This local hides the interCode field. For example, inter_code 86 and phone_num "5551234"
        // display as "+86 5551234".
        int interCode = getInterCode();
        String phone = getPhone();
        oldPhoneField.setText("+" + interCode + " " + phone);
        // The countdown buttons must exist before bindListeners, because its phone-text
        // subscription calls newCountdownButton.setEnabled as soon as it receives the field's
        // current text.
        setupOldCodeButton();
        setupNewCodeButton();
        setupPhoneCodeDropDown();
        bindListeners();

        //手机停机入口
        TextView inactiveView = view.findViewById(R.id.btn_phone_inactive);
        // A theme flag decides whether the "phone out of service" entry is shown.
        inactiveView.setVisibility(ThemeColors.INSTANCE.isPhoneInactiveVisible() ? View.VISIBLE : View.GONE);
        inactiveView.setText(I18nUtils.getText("ep_sdk_phone_number_disabled_v2", ResourceUtils.getString(R.string.whether_phone_out_of_service)));
        inactiveView.setOnClickListener(this::onInactiveClick);
    }

    private void onInactiveClick(View view) {
        // Starts old-phone verification with null parameters in place of an SMS code. Success
        // still goes through onVerifySuccess and moves to step 1.
        presenter.doVerifyOldMobile(null);

        Map<String, Object> datas = new HashMap<>();
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("accountId", accountId);
        datas.put("custom", customParams);
        EventTracker.track("42229329", "c_merchant_hdslfe9k", "b_merchant_ldjrloo2_mc", datas);
    }

    private void setupOldCodeButton() {
        // Without the field there is nothing to attach a countdown to, so oldCountdownButton stays
        // null. resetOldCountdown checks for that case.
        if (oldSmsCodeField == null) return;
        oldCountdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(EditTextUtils.dp2px(getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        oldCountdownButton.setLayoutParams(layoutParams);
        oldCountdownButton.setTextColor(ThemeColors.INSTANCE.getTextColor());
        oldCountdownButton.setTextSize(14);
        oldCountdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        oldCountdownButton.setText(I18nUtils.getText("ep_sdk_get_verification_code", ResourceUtils.getString(R.string.epassport_retrieve_code)));
        oldCountdownButton.setNeedThemeColor(true);
        // throttleFirst drops further taps within one second of the first, so a double tap sends
        // only one code request.
        presenter.getSubscriptions().add(com.jakewharton.rxbinding.view.RxView.clicks(oldCountdownButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onOldCodeClick));
        // After the countdown finishes, the button becomes tappable again for a resend.
        oldCountdownButton.setCompletionListener(this::enableOldCodeButton);
        oldSmsCodeField.bindCountdown((oldCountdownButton));
    }

    private void onOldCodeClick(Void aVoid) {
        // The presenter does not forward these arguments. The old-phone code request goes out with
        // an empty parameter map.
        presenter.requestOldMobileCode(getInterCode(), getPhone());
    }

    private void enableOldCodeButton() {
        oldCountdownButton.setButtonEnabled();
    }

    private void setupNewCodeButton() {
        if (smsCodeField == null) return;
        newCountdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(EditTextUtils.dp2px(getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        newCountdownButton.setLayoutParams(layoutParams);
        newCountdownButton.setTextColor(ThemeColors.INSTANCE.getTextColor());
        newCountdownButton.setTextSize(14);
        newCountdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        newCountdownButton.setText(I18nUtils.getText("ep_sdk_get_verification_code", ResourceUtils.getString(R.string.epassport_retrieve_code)));
        newCountdownButton.setNeedThemeColor(true);
        presenter.getSubscriptions().add(com.jakewharton.rxbinding.view.RxView.clicks(newCountdownButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNewCodeClick));
        newCountdownButton.setCompletionListener(this::enableNewCodeButton);
        smsCodeField.bindCountdown((newCountdownButton));
    }

    private void onNewCodeClick(Void aVoid) {
        // The new phone uses the drop-down's interCode field, not the intent's country code.
        presenter.requestNewMobileCode(interCode, getNewPhone());
    }

    private void enableNewCodeButton() {
        newCountdownButton.setButtonEnabled();
    }

    private void setupPhoneCodeDropDown() {
        if (phoneField == null) return;
        // This default matches the drop-down's default label. If createDropDown returns null, the
        // field has no drop-down and 86 stays in use.
        interCode = 86;
        phoneCodeDropDown = DropDownFactory.createDropDown(getActivity(), CountryCodes.COUNTRY_CODES,
                getString(R.string.epassport_phone_inter_code_default), this::onDropDownSelected);
        if (phoneCodeDropDown != null) {
            phoneField.setDropDown(phoneCodeDropDown);
        }
    }

    private void onDropDownSelected(Object item) {
        // Selections that are not DropDownItem instances leave both the label and interCode
        // unchanged.
        if (item instanceof DropDownItem) {
            DropDownItem dropDownItem = (DropDownItem) item;
            phoneCodeDropDown.setText(dropDownItem.getLabel());
            interCode = dropDownItem.getCode();
        }
    }

    private void bindListeners() {
        actionBar.initBackButton();
        // This keeps the new phone's "get code" button disabled until the text matches
        // RegexUtils.isValidPhone, starting with the empty field's first emission.
        presenter.getSubscriptions().add(RxTextView.textChanges(phoneField.getEditText()).subscribe(this::onPhoneChanged));
        presenter.getSubscriptions().add(com.jakewharton.rxbinding.view.RxView.clicks(bindButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNextClick));
        // combineLatest emits again only when one of the four fields changes. A change of
        // stepIndex alone does not trigger it, which is why goToNextStep disables the button
        // itself.
        presenter.getSubscriptions().add(Observable.combineLatest(
                RxTextView.textChanges(oldPhoneField.getEditText()),
                RxTextView.textChanges(oldSmsCodeField.getEditText()),
                RxTextView.textChanges(phoneField.getEditText()),
                RxTextView.textChanges(smsCodeField.getEditText()),
                this::isInputValid).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setNextEnabled));
    }

    private void onPhoneChanged(CharSequence text) {
        newCountdownButton.setEnabled(RegexUtils.isValidPhone(text.toString()));
    }

    private void onNextClick(Void aVoid) {
        // Step 0 sends only the old SMS code in practice, because the presenter ignores the
        // country code and phone it receives.
        if (stepIndex == 0) {
            presenter.verifyOldMobile(getInterCode(), getPhone(), getOldSmsCode());

            Map<String, Object> datas = new HashMap<>();
            Map<String, Object> customParams = new HashMap<>();
            customParams.put("accountId", accountId);
            datas.put("custom", customParams);
            EventTracker.track("42229329", "c_merchant_hdslfe9k", "b_merchant_b8uf4ep3_mc", datas);

        } else if (stepIndex == 1) {
            // The first bind attempt sends forcebind 0. A server reply of 1018 leads to
            // showForceBindDialog, which retries with 1.
            presenter.bindNewMobile(interCode, getNewPhone(), getNewSmsCode(), 0);

            Map<String, Object> datas = new HashMap<>();
            Map<String, Object> customParams = new HashMap<>();
            customParams.put("accountId", accountId);
            datas.put("custom", customParams);
            EventTracker.track("42229329", "c_merchant_hdslfe9k", "b_merchant_wzgjb6dk_mc", datas);
        }
    }

    /**
     * Arguments arrive in combineLatest order: old phone, old code, new phone, new code. Step 0
     * therefore checks the old phone with its code, and step 1 checks the new phone with its code.
     */
    private Boolean isInputValid(CharSequence phone, CharSequence oldPhone, CharSequence smsCode, CharSequence oldSmsCode) {
        if (stepIndex == 0) {
            return ResourceUtils.isValidPair(phone, oldPhone);
        } else {
            return ResourceUtils.isValidPair(smsCode, oldSmsCode);
        }
    }

    private void setNextEnabled(Boolean valid) {
        bindButton.setEnabled(valid);
    }

    @Override
    public void resetOldCountdown() {
        // This is null when setupOldCodeButton returned early because the field was missing.
        if (oldCountdownButton != null) {
            oldCountdownButton.reset();
        }
    }

    @Override
    public void onOldCodeError(Throwable error) {
        // Responses that arrive while the activity is finishing are dropped, so no toast is shown
        // for a closing screen.
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        // A registered plugin can take over the error. A true return stops all default handling.
        if (PluginManager.getInstance().handleOldCodeError(getHostActivity(), error)) {
            return;
        }
        // A ServerException that also has a message produces two toasts: one from getMessage and
        // one from getErrorMessage.
        if (error.getMessage() != null) {
            showErrorToast(error.getMessage());
        }
        if (error instanceof ServerException) {
            final ServerException serverException = (ServerException) error;
            showErrorToast(serverException.getErrorMessage());
        }
    }

    @Override
    public void resetNewCountdown() {
        if (newCountdownButton != null) {
            newCountdownButton.reset();
        }
    }

    @Override
    public void onNewCodeError(Throwable error) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().handleNewCodeError(getHostActivity(), error)) {
            return;
        }
        // Only ServerException produces a toast here. Other errors pass silently unless a plugin
        // handled them.
        if (error instanceof ServerException) {
            final ServerException serverException = (ServerException) error;
            showErrorToast(serverException.getErrorMessage());
        }
    }

    private void goToNextStep() {

        // This runs only from onVerifySuccess, so stepIndex goes from 0 to 1. The step header, the
        // flipper page and the button label follow it.
        stepIndex++;
        stepView.setStepPosition(stepIndex);
        viewFlipper.showNext();
        bindButton.setText(I18nUtils.getText("ep_sdk_complete", ResourceUtils.getString(R.string.epassport_complete)));
        // combineLatest will not re-evaluate until a field changes, so the button stays off until
        // the new phone or code is typed.
        bindButton.setEnabled(false);
    }

    @Override
    public void onVerifySuccess() {
        ToastUtils.show(getHostActivity(), I18nUtils.getText("ep_sdk_phone_number_verification_successful", ResourceUtils.getString(R.string.epassport_mobile_verify_success)));
        goToNextStep();
    }

    @Override
    public void onVerifyError(Throwable error) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().handleVerifyError(getHostActivity(), error)) {
            return;
        }
        if (error instanceof ServerException) {
            final ServerException serverException = (ServerException) error;
            showErrorToast(serverException.getErrorMessage());
        }

    }

    /**
     * Reached when the bind request fails with server code 1018. The message shown is the server's
     * text.
     */
    @Override
    public void showForceBindDialog(final Map<String, String> params, String message) {
        BindPhoneDialog dialog = new BindPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", message);
        dialog.setArguments(bundle);
        dialog.setConfirmListener(new BindPhoneDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // This changes the same parameter map that the failed bind used, so the retry
                // keeps the phone, code, country code and partType and flips only forcebind to
                // "1".
                params.put("forcebind", String.valueOf(1));
                presenter.doBindNewMobile(params);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onBindSuccess(String interCode, String phone) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        // A plugin that handles the success keeps this screen open. Otherwise the user sees a
        // toast and the activity closes.
        if (PluginManager.getInstance().handleBindSuccess(getHostActivity(), interCode, phone)) {
            return;
        }
        ToastUtils.show(getHostActivity(), I18nUtils.getText("ep_sdk_bind_success", ResourceUtils.getString(R.string.epassport_bind_success)));
        getHostActivity().finish();
    }

    @Override
    public void onBindError(Throwable error) {
        if (ActivityUtils.isFinishing(getActivity())) {
            return;
        }
        if (PluginManager.getInstance().handleBindError(getHostActivity(), error)) {
            return;
        }
        if (error instanceof ServerException) {
            final ServerException serverException = (ServerException) error;
            showErrorToast(serverException.getErrorMessage());
        }
    }

    @Override
    public void onBindFailed(Throwable error) {
        // Reached for server code 1056. It tells the user that the change is waiting for
        // confirmation elsewhere, and dismissing it closes the activity.
        EPassportDialog.create(getHostActivity())
                .setTitle(I18nUtils.getText("ep_sdk_bind_failed", ResourceUtils.getString(R.string.epassport_phone_bind_fail)))
                .setMessage(I18nUtils.getText("ep_sdk_change_request_submitted", "您的变更申请已提交，我们已将相关信息发送至商家法人、签约人预留手机进行认证，待其完成确认后即可完成变更流程，请耐心等候！"))
                .setPositiveButton(I18nUtils.getText("ep_sdk_i_know", ResourceUtils.getString(R.string.epassport_i_know)), this::onDialogConfirmed)
                .show();
    }

    private void onDialogConfirmed(EPassportDialog dialog) {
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

    private int getInterCode() {
        // The extra is absent when the caller did not pass "inter_code".
        // AppConstants.getDefaultInterCode() is then used.
        return getHostActivity().getIntent().getIntExtra("inter_code", AppConstants.getDefaultInterCode());
    }

    @Override
    public void onStart() {
        super.onStart();

        Map<String, Object> datas = new HashMap<>();
        Map<String, Object> customParams = new HashMap<>();
        customParams.put("accountId", accountId);
        datas.put("custom", customParams);
        // Page-view event, sent without a button id, on each start. accountId was already set in
        // onCreateView.
        EventTracker.track("42229329", "c_merchant_hdslfe9k", datas);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unsubscribes the UI bindings and any pending network calls together, since all of
        // them live in the presenter's composite.
        presenter.clearSubscriptions();
    }

    private String getPhone() {
        // May return null if the starting intent lacks "phone_num". The old-phone label would then
        // show "null".
        return getHostActivity().getIntent().getStringExtra("phone_num");
    }

    private String getNewPhone() {
        // Trimmed so that spaces around the typed number or code are not sent to the server.
        return phoneField.getText().trim();
    }

    private String getOldSmsCode() {
        return oldSmsCodeField.getText().trim();
    }

    private String getNewSmsCode() {
        return smsCodeField.getText().trim();
    }

    @Override
    public void onAccountsFound(CustomerAccountInfo customerInfo) {
        byAccountHelper.onAccountsFound(customerInfo);
    }

    @Override
    public void onNetworkError(Throwable error) {
        byAccountHelper.onNetworkError(error);
    }

    @Override
    public void onBindSuccess(String newPhone) {
        byAccountHelper.onBindSuccess(newPhone);
    }

    @Override
    public void onRiskError(Throwable error) {
        byAccountHelper.onRiskError(error);
    }

    @Override
    public void onNavigateCustomer(String phone) {
        byAccountHelper.onNavigateCustomer(phone);
    }

    @Override
    public void onRiskFailed() {
        byAccountHelper.onRiskFailed();
    }

}
