/*
 * Shows a screen for binding a phone number to a logged-in account, with an option to skip. Views
 * are found and wired in onCreateView, and each wire is an Rx subscription held in the presenter's
 * CompositeSubscription, which onDestroy clears. The presenter first reads the account from the
 * host intent to fill the tip text. It then runs the SMS and bind requests and calls back
 * onSmsSent, onBindSuccess, onBindError and the rest. A BindModel set through setModel can
 * intercept success and skip; otherwise both end by finishing the host activity.
 */
package com.meituan.epassport.manage.loginbind;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.ui.DropDownFactory;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.TimerTextView;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.manage.EPassportDialog;
import com.meituan.epassport.manage.ManageResources;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneFragment extends BaseFragment2 implements BindPhoneView {

    private FrameLayout interCodeLayout;
    private SimpleActionBar actionBar;
    private EditText phoneEdit;
    private EPassportDropDown interCodeDropDown;
    private TimerTextView smsCodeTimer;
    private EditText codeEdit;
    private Button bindButton;
    private TextView skipButton;
    private TextView accountTips;

    private BindPhonePresenter presenter;
    /**
     * Dialing code sent with the SMS and bind requests. initInterCodeDropDown sets it to 86 and
     * onInterCodeSelected replaces it; it stays 0 if the dropdown is never built.
     */
    private int interCode;
    /**
     * Starts as a fresh BindModel so the intercept checks have a model even when setModel is never
     * called. setModel must swap in the caller's model before a bind or skip result arrives.
     */
    private BindModel bindModel = new BindModel();

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    public void setModel(final BindModel model) {
        this.bindModel = model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, because bindListeners adds its subscriptions to
        // presenter.getSubscriptions(). onCreate always runs before onCreateView, so this order
        // holds.
        presenter = new BindPhonePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(ManageResources.LayoutIds.epassport_fragment_login_bind_phone, container, false);
        // Views and listeners are wired here inside onCreateView, so every field is set before
        // onViewCreated asks the presenter to read the intent.
        initViews(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter reads the account and token extras from the activity's intent and hands
        // them back through showAccountTips.
        presenter.handleIntent(getHostActivity().getIntent());
    }

    @Override
    public void showAccountTips(final AccountInfoNew accountInfo, String accountToken) {
        // A null account leaves the tip text unchanged.
        if (accountTips == null || accountInfo == null) {
            return;
        }
        // The "account" entry fills the placeholder in the translated text. The String.format text
        // is the fallback, with the same login put in its %s.
        final Map<String, Object> map = new HashMap<>();
        map.put("account", accountInfo.getLogin());
        accountTips.setText(I18nUtils.formatText("ep_sdk_account_not_bind_phone_number",
                map,
                String.format("您的账号 %s 未绑定手机号，存在风险，绑定后可使用手机号登录", accountInfo.getLogin())));
    }

    private void initViews(final View v) {
        accountTips = v.findViewById(ManageResources.ViewIds.account_name_tips);
        actionBar = v.findViewById(ManageResources.ViewIds.title_bar);
        TextView textView = v.findViewById(ManageResources.ViewIds.tv_title);
        textView.setText(I18nUtils.getText("ep_sdk_bind_phone_number", ResourceUtils.getString(ManageResources.StringIds.epassport_bind_phone)));

        textView = v.findViewById(ManageResources.ViewIds.tv_mobile);
        textView.setText(I18nUtils.getText("ep_sdk_phone_number", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_phone)));

        phoneEdit = v.findViewById(ManageResources.ViewIds.phoneEt);
        phoneEdit.setHint(I18nUtils.getText("ep_sdk_input_phone_number", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_input_phone_tips)));

        textView = v.findViewById(ManageResources.ViewIds.tv_code);
        textView.setText(I18nUtils.getText("ep_sdk_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_code)));

        smsCodeTimer = v.findViewById(ManageResources.ViewIds.smsCodeTtv);
        smsCodeTimer.setText(I18nUtils.getText("ep_sdk_get_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_retrieve_code)));

        codeEdit = v.findViewById(ManageResources.ViewIds.codeEt);
        codeEdit.setHint(I18nUtils.getText("ep_sdk_input_sms_verification_code", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_input_code_tips)));

        bindButton = v.findViewById(ManageResources.ViewIds.bindBut);
        bindButton.setText(I18nUtils.getText("ep_sdk_bind", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_btn_tips)));

        skipButton = v.findViewById(ManageResources.ViewIds.skipBtn);
        skipButton.setText(I18nUtils.getText("ep_sdk_not_bind_temporarily", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_skip)));
        // interCodeLayout has to be found before initInterCodeDropDown runs, because that method
        // adds the dropdown into it.
        interCodeLayout = v.findViewById(ManageResources.ViewIds.inter_code_layout);
        bindListeners();
        initInterCodeDropDown();
    }

    /**
     * Every subscription is added to the presenter's CompositeSubscription, so unsubscribe in
     * onDestroy stops them all. Clicks on bind, send-SMS and skip pass through throttleFirst(1,
     * SECONDS), so only the first tap in each one-second window acts. RxTextView.textChanges emits
     * the current text on subscribe, so the SMS and bind buttons get an initial enabled state at
     * once; combineLatest re-evaluates the bind button on every change to either field.
     */
    @SuppressWarnings("unchecked")
    private void bindListeners() {

        this.actionBar.showBackButton();

        // The action bar's back button counts as skipping, so it ends in the same onBindSkipped
        // path as the skip button.
        actionBar.setLeftClickListener(this::onBackClick);

        // 输入手机号启用验证码重发按钮
        presenter.getSubscriptions()
                .add(RxTextView.textChanges(phoneEdit)
                        .subscribe(this::setSmsEnabled));


        // 点击绑定按钮发起网络请求
        presenter.getSubscriptions()
                .add(RxView.clicks(bindButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onBindClick));

        // 点击获取短信验证码
        presenter.getSubscriptions()
                .add(RxView.clicks(smsCodeTimer)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onSendSmsClick));

        // 启用绑定按钮
        presenter.getSubscriptions()
                .add(Observable.combineLatest(RxTextView.textChanges(phoneEdit),
                        RxTextView.textChanges(codeEdit),
                        BindPhoneFragment::isInputValid)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setBindButtonEnabled));

        // 暂时不绑定
        presenter.getSubscriptions()
                .add(RxView.clicks(skipButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSkipClick));
    }


    private void onBackClick(final View v) {
        if (presenter != null) {
            presenter.skipBind();
        }
    }

    /**
     * Only a number that passes RegexUtils.isValidPhone enables the send-code timer, and this is
     * checked again on every keystroke.
     */
    private void setSmsEnabled(final CharSequence input) {
        smsCodeTimer.setEnabled(RegexUtils.isValidPhone(input.toString()));
    }

    /**
     * Sends the SDK token together with the current dialing code and the trimmed phone and code.
     */
    private void onBindClick(final Void v) {
        presenter.bindPhone(EPassportSdkManager.getToken(), getInterCode(), getPhone(), getSmsCode());
    }

    private void onSendSmsClick(final Void v) {
        presenter.sendSmsCode(getInterCode(), getPhone());
    }

    /**
     * Turns bind on once both fields are non-empty, e.g. phone "1" with code "2" already gives
     * true. The phone's format only controls the SMS button.
     */
    private static Boolean isInputValid(CharSequence mobile, CharSequence code) {
        return ResourceUtils.allNotEmpty(mobile, code);
    }

    private void setBindButtonEnabled(final Boolean enable) {
        bindButton.setEnabled(enable);
    }

    private void onSkipClick(Void v) {
        presenter.skipBind();
    }

    @SuppressWarnings("unchecked")
    private void initInterCodeDropDown() {
        // If phoneEdit was not found, no dropdown is built and interCode keeps its default of 0.
        if (phoneEdit == null) {
            return;
        }
        interCode = 86;
        // The dropdown is built in code from the country list, the default label and this
        // fragment's selection handler, then added into interCodeLayout.
        interCodeDropDown = DropDownFactory.create(getActivity(),
                CountryCodes.ITEMS, getString(ManageResources.StringIds.epassport_phone_inter_code_default), this::onInterCodeSelected);
        interCodeLayout.addView(interCodeDropDown);
    }

    private void onInterCodeSelected(Object item) {
        if (item instanceof DropDownItem) {
            final DropDownItem dropDownItem = (DropDownItem) item;
            interCodeDropDown.setText(dropDownItem.getLabel());
            interCode = dropDownItem.getCode();
        }
    }

    private void finishActivity() {
        getHostActivity().finish();
    }

    @Override
    public void onSmsSent() {
        // A toast confirms the send, then the timer view starts its resend countdown.
        ToastUtils.show(getHostActivity(), I18nUtils.getText("ep_sdk_verification_code_sent_successfully", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_send_sms_success)));
        smsCodeTimer.startTimer();
    }

    @Override
    public void onSendSmsError(Throwable e) {
        if (e instanceof ServerException) {
            final ServerException serverException = (ServerException) e;
            // Server error code 1044 gets a dialog with a bind-failed title and a single dismiss
            // button. Other server errors show the server's message as a toast, and errors that
            // are not a ServerException get a generic send-failed toast.
            if (serverException.code == 1044) {
                EPassportDialog.builder(getHostActivity())
                        .setTitle(I18nUtils.getText("ep_sdk_bind_failed", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_fail)))
                        .setMessage(I18nUtils.getText("ep_sdk_phone_number_already_bind_account", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_fail_tips)))
                        .setPositiveButton(I18nUtils.getText("ep_sdk_i_know", ResourceUtils.getString(ManageResources.StringIds.epassport_i_know)), Dialog::dismiss)
                        .show();
            } else {
                ToastUtils.show(getHostActivity(), serverException.message);
            }
        } else {
            ToastUtils.show(getHostActivity(), I18nUtils.getText("ep_sdk_verification_code_send_failed", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_send_sms_fail)));
        }
    }

    @Override
    public void onBindSuccess(String mobileAreaCode, String mobile) {
        // When the BindModel returns true it has taken over, so neither the toast nor finishing
        // the activity happens here.
        if (!bindModel.interceptBindSuccess()) {
            ToastUtils.show(getHostActivity(), I18nUtils.getText("ep_sdk_bind_success", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_success)));
            finishActivity();
        }
    }

    @Override
    public void onBindError(Throwable e) {
        if (e instanceof ServerException) {
            final ServerException serverException = (ServerException) e;
            ToastUtils.show(getHostActivity(), serverException.message);
        } else {
            ToastUtils.show(getHostActivity(), I18nUtils.getText("ep_sdk_bind_failed", ResourceUtils.getString(ManageResources.StringIds.epassport_phone_bind_fail)));
        }
    }

    @Override
    public void onBindSkipped() {
        // When the BindModel intercepts the skip, the activity stays open and the model decides
        // what happens next.
        if (!bindModel.interceptSkip()) {
            finishActivity();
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

    private int getInterCode() {
        return interCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every subscription from bindListeners together with any request the presenter
        // still has in flight.
        presenter.unsubscribe();
    }

    private String getPhone() {
        // Trimmed, so leading and trailing spaces never reach the request.
        return phoneEdit.getText().toString().trim();
    }

    private String getSmsCode() {
        return codeEdit.getText().toString().trim();
    }
}
