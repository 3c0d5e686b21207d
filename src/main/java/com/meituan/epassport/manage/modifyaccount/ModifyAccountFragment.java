/*
 * Shows the user's current login in masked form and takes a new one, which is checked locally
 * before it goes to ModifyAccountPresenter. The presenter is created in onCreate. In onViewCreated
 * it is asked to load the current account, and it reports back through the ModifyAccountView
 * methods here: showLoading, showAccount, onAccountModified and onModifyError. Each callback first
 * checks that the host activity is still valid. On success or failure an account plugin may take
 * over before the default toast runs. Lifecycle events are passed on to the presenter, and
 * onDestroy lets it cancel its requests.
 */
package com.meituan.epassport.manage.modifyaccount;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.manage.ManageResources.LayoutIds;
import com.meituan.epassport.manage.ManageResources.Strings;
import com.meituan.epassport.manage.ManageResources.ViewIds;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.meituan.epassport.manage.plugins.PluginManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ModifyAccountFragment extends BaseFragment2 implements ModifyAccountView {

    /**
     * Holds the new login the user types; validateAccount and submit read it.
     */
    private EditText accountInput;

    /**
     * Filled by showAccount with the masked current login once loadCurrentAccount succeeds.
     */
    private TextView originAccountView;

    /**
     * Created in onCreate, so it already exists when onViewCreated calls loadCurrentAccount.
     */
    private ModifyAccountPresenter presenter;


    public static ModifyAccountFragment newInstance() {
        return new ModifyAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ModifyAccountPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.epassport_fragment_change_account, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SimpleActionBar actionBar = view.findViewById(ViewIds.action_bar);
        actionBar.setTitle(I18nUtils.getText("ep_sdk_modify_account", ResourceUtils.getString(Strings.epassport_change_account)));
        actionBar.applyDefaultStyle();
        originAccountView = (TextView) view.findViewById(ViewIds.origin_account);
        accountInput = (EditText) view.findViewById(ViewIds.user_account);
        accountInput.setHint(I18nUtils.getText("ep_sdk_number_digits_letters_or_underscores", ResourceUtils.getString(Strings.epassport_change_account_hint)));
        TextView tips = (TextView) view.findViewById(ViewIds.tips);
        tips.setText(I18nUtils.getText("ep_sdk_do_not_modify_username_to_phone_number", "请勿将用户名修改为手机号"));

        Button completeButton = (Button) view.findViewById(ViewIds.complete_button);
        completeButton.setText(I18nUtils.getText("ep_sdk_complete", ResourceUtils.getString(Strings.epassport_complete)));
        TextView notifyUserInfo = view.findViewById(ViewIds.tv_bottom_text);
        notifyUserInfo.setText(I18nUtils.getText("ep_sdk_inform_all_users_of_the_modified_account", ResourceUtils.getString(Strings.epassport_please_notify_all_users_after_account_changed)));

        // Starts the current-account request; showAccount writes into originAccountView when it
        // returns, so the views must be looked up before this call.
        presenter.loadCurrentAccount();

        completeButton.setOnClickListener(this::onCompleteClicked);

        // Only the first tap in each one-second window submits: taps at 0 s and 0.4 s give one
        // submit, and a further tap at 1.2 s gives a second.
        RxView.clicks(completeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onThrottledClick);

        // The button is enabled only while the input has text. textChanges emits the current text
        // as soon as it is subscribed, so an empty field starts with the button disabled.
        RxTextView.textChanges(accountInput)
                .map(ModifyAccountFragment::hasText)
                .subscribe(completeButton::setEnabled);

    }

    private void onCompleteClicked(View view) {
        submit();
    }

    private void onThrottledClick(Void aVoid) {
        submit();
    }

    private static Boolean hasText(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence);
    }

    /**
     * Only a login that passes validateAccount reaches the presenter.
     */
    private void submit() {
        if (validateAccount()) {
            presenter.changeLoginName(EditTextUtils.getText(accountInput));
        }
    }

    /**
     * Empty input is rejected before the format check, so each case shows its own toast.
     * RegexUtils.isValidLogin decides which non-empty logins are accepted.
     */
    private boolean validateAccount() {
        String name = EditTextUtils.getText(accountInput);
        if (TextUtils.isEmpty(name)) {
            showToast(I18nUtils.getText("ep_sdk_login_name_cannot_be_empty", ResourceUtils.getString(Strings.epassport_login_can_not_be_null)));
            return false;
        } else if (!RegexUtils.isValidLogin(EditTextUtils.getText(accountInput))) {
            showToast(I18nUtils.getText("ep_sdk_the_account_should_consist_of_520_letters_numbers_or_underscores_form",
                    ResourceUtils.getString(Strings.epassport_username_rule)));
            return false;
        }
        return true;
    }

    @Override
    public FragmentActivity hostActivity() {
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
    public void showAccount(BizInfoResult account) {
        // Network callbacks can arrive after the activity is gone; returning early keeps the views
        // of a dead screen from being touched.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // The masked login fills the "account" placeholder of the translated text. The fallback
        // puts the same value into the resource string through String.format.
        Map<String, Object> params = new HashMap<>();
        params.put("account", account.getMaskLogin());
        originAccountView.setText(I18nUtils.format("ep_sdk_original_account_input", params,
                String.format(ResourceUtils.getString(Strings.epassport_sub_edit_account_account), account.getMaskLogin())));
    }

    @Override
    public void showError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        ApiError apiError = ErrorHandler.getInstance().parse(e);
        // An error that parses to null, or is marked not to be shown, ends here with no toast.
        if (apiError == null || !apiError.shouldShow()) {
            return;
        }
        showToast(apiError.getMessage());
    }

    @Override
    public void onAccountModified() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // When the plugin returns true it handles the success itself, and this screen neither
        // shows a toast nor finishes.
        if (PluginManager.getAccountPlugin().handleSuccess(getActivity())) {
            return;
        }
        showToast(I18nUtils.getText("ep_sdk_account_has_been_modified", ResourceUtils.getString(Strings.epassport_account_changed)));
        getActivity().finish();
    }

    @Override
    public void onModifyError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // The plugin gets the parsed error before the null check, so it may receive null. Only
        // when the plugin declines are null and hidden errors dropped.
        ApiError error = ErrorHandler.getInstance().parse(e);
        if (PluginManager.getAccountPlugin().handleError(getActivity(), error)) {
            return;
        }
        if (error == null || !error.shouldShow()) {
            return;
        }
        showToast(error.getMessage());

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel outstanding requests so no callback reaches this fragment
        // after it is destroyed.
        presenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }
}
