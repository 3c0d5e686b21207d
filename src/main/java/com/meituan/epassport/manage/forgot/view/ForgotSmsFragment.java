/*
 * Runs the first step of a password-recovery flow: the user picks a dialing code, enters a phone
 * number, requests an SMS code and submits it. Input is checked in the fragment, then
 * AccountSmsPresenter does the network work and reports back through the AccountSmsContract.IView
 * callbacks here. Before each request the phone number and SMS code are written onto the host
 * EPassportFindPasswordActivity. A found account is stored there too, and only then is the host
 * told through OnDeleteListener that this step is done. launchType, read from the arguments in
 * onCreate, picks the tracking ids used for the page create, view and disappear events.
 */
package com.meituan.epassport.manage.forgot.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.OnDeleteListener;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.manage.ManageNavigator;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.forgot.ForgotTrackIds;
import com.meituan.epassport.manage.forgot.contract.AccountSmsContract;
import com.meituan.epassport.manage.forgot.model.AccInfo;
import com.meituan.epassport.manage.forgot.presenter.AccountSmsPresenter;

public class ForgotSmsFragment extends BaseFragment2 implements AccountSmsContract.IView {

    /**
     * Defaults to 1 when no arguments were set; newInstance stores the real value under
     * "launch_type" and onCreate reads it back with the same default.
     */
    private int launchType = 1;
    private InputClearText phoneInput;
    private InputClearText smsCodeInput;
    private CountdownButton sendCodeButton;
    private TextView inactivePhoneText;
    private Button commitButton;
    private EPassportDropDown interCodeDropDown;

    private AccountSmsPresenter presenter;
    private OnDeleteListener listener;

    /**
     * Dialing code sent with every SMS request. bindListeners sets it to 86, and only a picked
     * DropDownItem changes it, so the shown label and this value move together.
     */
    private int interCode;

    /**
     * Passing launchType through the arguments Bundle rather than a field means the value is still
     * there if the system recreates the fragment, because onCreate reads it again from
     * getArguments.
     */
    public static ForgotSmsFragment newInstance(int launchType) {
        final ForgotSmsFragment fragment = new ForgotSmsFragment();
        final Bundle args = new Bundle();
        args.putInt("launch_type", launchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host gets the completion notice only if it implements OnDeleteListener. Otherwise
        // listener stays null and onAccountFound just stores the result.
        if (context instanceof OnDeleteListener) {
            listener = (OnDeleteListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            launchType = args.getInt("launch_type", 1);
        }
        // Created before any view exists, so the presenter is ready when the click handlers wired
        // in onViewCreated can fire; onDestroy disposes it.
        presenter = new AccountSmsPresenter(this);
        // Every tracking call in this fragment passes launchType with step index 0, so create,
        // view and disappear events share one cid.
        EventTracker.pageCreate(ForgotTrackIds.getCid(launchType, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_verfiy_sms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because bindListeners uses the view fields it assigns.
        initViews(view);
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.pageView(ForgotTrackIds.getCid(launchType, 0), ForgotTrackIds.getPageInfo(launchType, 0));
    }

    @Override
    public void onStop() {
        super.onStop();
        EventTracker.pageDisappear(ForgotTrackIds.getCid(launchType, 0), ForgotTrackIds.getPageInfo(launchType, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @SuppressWarnings("unchecked")
    private void bindListeners() {
        interCodeDropDown.setData(CountryCodes.ITEMS);
        // The default label and interCode 86 are set together, so a change to one must be matched
        // in the other.
        interCodeDropDown.setText(getString(ManageResources.StringIds.epassport_phone_inter_code_default));
        interCode = 86;
        interCodeDropDown.setOnClickListener(this::onInterCodeClick);
        interCodeDropDown.setOnItemClickListener(this::onInterCodeSelected);
        sendCodeButton.setOnClickListener(this::onSendCodeClick);
        inactivePhoneText.setOnClickListener(this::onInactivePhoneClick);
        commitButton.setOnClickListener(this::onCommitClick);
    }

    /**
     * When the dropdown view is already selected, a click only clears that state; otherwise the
     * click opens the list.
     */
    private void onInterCodeClick(View v) {
        if (v.isSelected()) {
            v.setSelected(false);
        } else {
            interCodeDropDown.showDropDown();
        }
    }

    /**
     * Items that are not a DropDownItem are ignored, which leaves the previous label and code in
     * place.
     */
    private void onInterCodeSelected(Object item) {
        if (item instanceof DropDownItem) {
            final DropDownItem dropDownItem = (DropDownItem) item;
            interCodeDropDown.setText(dropDownItem.getLabel());
            interCode = dropDownItem.getCode();
        }
    }

    /**
     * The empty check runs before the format check, so an empty field shows the "input phone"
     * message and not the "invalid phone" one.
     */
    private void onSendCodeClick(View v) {
        final String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getContext(), I18nUtils.getText("ep_sdk_input_phone_number_v2", getString(ManageResources.StringIds.epassport_login_phone_hint)));
            return;
        }
        if (!RegexUtils.isValidPhone(phone)) {
            ToastUtils.show(getContext(), I18nUtils.getText("ep_sdk_input_correct_phone_number", ResourceUtils.getString(ManageResources.StringIds.epassport_validate_phone_input_effective)));
            return;
        }

        // Stored on the host activity before the request goes out, so it is already set whatever
        // the request's result.
        EPassportFindPasswordActivity.setMobile(getActivity(), phone);
        // interCode goes out as a decimal string, e.g. 86 becomes "86".
        presenter.sendSms(String.valueOf(interCode), phone);
    }

    private void onInactivePhoneClick(View v) {
        ManageNavigator.startPhoneInactive(getHostActivity());
        EventTracker.click("40629587", "c_zcfttpbk", "b_eco_9tffu3pf_mc");

    }

    /**
     * Checks run in this order: phone empty, then phone format, then code empty. A bad phone is
     * therefore reported before a missing code, and the code is stored and sent only once all
     * three pass.
     */
    private void onCommitClick(View v) {
        final String smsCode = smsCodeInput.getText().toString();
        final String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(getContext(), I18nUtils.getText("ep_sdk_input_phone_number_v2", getString(ManageResources.StringIds.epassport_login_phone_hint)));
            return;
        }
        if (!RegexUtils.isValidPhone(phone)) {
            ToastUtils.show(getContext(), I18nUtils.getText("ep_sdk_input_correct_phone_number", ResourceUtils.getString(ManageResources.StringIds.epassport_validate_phone_input_effective)));
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(getContext(), I18nUtils.getText("ep_sdk_please_enter_verification_code", getString(ManageResources.StringIds.epassport_dialog_captcha_is_null)));
            return;
        }

        EPassportFindPasswordActivity.setSmsCode(getActivity(), smsCode);
        presenter.verifySms(String.valueOf(interCode), phone, smsCode);
    }

    private void initViews(final View view) {
        // Each label, hint and button text below uses I18nUtils.getText with a key and a resource
        // string as the fallback text.
        TextView t = view.findViewById(ManageResources.ViewIds.mobile_area_code);
        t.setText(I18nUtils.getText("ep_sdk_area_code", ResourceUtils.getString(ManageResources.StringIds.epassport_pw_mark_text)));

        t = view.findViewById(ManageResources.ViewIds.tv_mobile);
        t.setText(I18nUtils.getText("ep_sdk_phone_number", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_phone)));

        t = view.findViewById(ManageResources.ViewIds.tv_mobile_verfiy_code);
        t.setText(I18nUtils.getText("ep_sdk_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_captcha_number)));

        phoneInput = view.findViewById(ManageResources.ViewIds.phone_number_ict);
        phoneInput.setHint(I18nUtils.getText("ep_sdk_input_phone_number_v2", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_number)));

        sendCodeButton = view.findViewById(ManageResources.ViewIds.send_verify_code_btn);
        sendCodeButton.setText(I18nUtils.getText("ep_sdk_get_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_retrieve_code)));

        smsCodeInput = view.findViewById(ManageResources.ViewIds.sms_code_ict);
        smsCodeInput.setHint(I18nUtils.getText("ep_sdk_please_enter_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_sms_captcha)));

        inactivePhoneText = view.findViewById(ManageResources.ViewIds.btn_phone_inactive_first);
        inactivePhoneText.setText(I18nUtils.getText("ep_sdk_phone_number_disabled_v2", ResourceUtils.getString(ManageResources.StringIds.whether_phone_out_of_service)));

        commitButton = view.findViewById(ManageResources.ViewIds.commit_btn);
        commitButton.setText(I18nUtils.getText("ep_sdk_next_step", ResourceUtils.getString(ManageResources.StringIds.epassport_next_step)));
        // 国际码选择
        interCodeDropDown = view.findViewById(ManageResources.ViewIds.inter_code_tv);
        // When the countdown ends the send button is enabled again; onSmsSent is what starts that
        // countdown.
        sendCodeButton.setCompletionListener(this::enableSendButton);

        // ThemeColors decides whether the phone-inactive link is shown at all and which background
        // the commit button gets.
        inactivePhoneText.setVisibility(ThemeColors.INSTANCE.isPhoneInactiveEnabled() ? View.VISIBLE : View.GONE);
        commitButton.setBackgroundResource(ThemeColors.INSTANCE.getButtonBackgroundRes());


        // ButtonStateBinder ties the commit button's state to both inputs. The send-code button is
        // not bound here; only the countdown controls its state.
        ButtonStateBinder.create().addInput(phoneInput).addInput(smsCodeInput).setTarget(commitButton);
    }

    private void enableSendButton() {
        sendCodeButton.setButtonEnabled();
    }

    @Override
    public void onRequestError(Throwable e) {
        // An error that arrives after ActivityUtils.isInvalid reports the host activity unusable
        // is dropped before any UI work.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        handleError(e);
    }

    @Override
    public void onSmsSent() {
        // The field is null until initViews runs, so a callback before view creation is ignored
        // instead of throwing.
        if (sendCodeButton != null) {
            sendCodeButton.startCountdown();
        }
    }

    @Override
    public void onAccountFound(AccInfo accInfo) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // A null result, a null list or an empty list is ignored silently. Nothing is stored, the
        // host is not notified and the user stays on this step.
        if (accInfo == null || accInfo.getList() == null || accInfo.getList().size() == 0) {
            return;
        }
        // The account info is stored on the activity before the host is notified, so it is already
        // in place when onDelete runs.
        EPassportFindPasswordActivity.setAccInfo(getActivity(), accInfo);
        if (listener != null) {
            listener.onDelete();
        }

    }

    @Override
    public void onSendError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        handleError(e);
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
}
