/*
 * Dialog fragment that asks the user to change a login name, merchant name and contact marked as
 * sensitive, submits the changes and stores the result. onCreate reads the TokenBaseModel from the
 * "user" argument and records hash codes of the original values. onViewCreated shows only the
 * sections the NeedChangeModel flags and fills them in; each edit reruns isFormValid, which
 * enables confirm once every flagged field differs from its original. On confirm, each flagged
 * field goes out as its own presenter request, and pendingRequests makes onModifySuccess save and
 * close only after the last success. Skip saves the model unchanged, and the back arrow logs out.
 */
package com.meituan.epassport.manage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseCallbackFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.extra.FragmentStateChecker;
import com.meituan.epassport.base.network.LogoutCallback;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.InputValidator;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;

public class AccountModifyFragment extends BaseCallbackFragment implements TextWatcher, AccountModifyContract.ModifyView {


    /**
     * Built in onCreate with this fragment as its view, so its results arrive in showLoading,
     * hideLoading, showError and onModifySuccess.
     */
    private AccountModifyPresenter presenter;

    /**
     * Read from the "user" argument; onModifySuccess edits it in place before saving it.
     */
    private TokenBaseModel tokenModel;
    private LinearLayout contactWrapper;
    private TextView contactHint;
    private EditText contactEdit;
    private TextView loginHint;
    private EditText accountEdit;
    private LinearLayout shopWrapper;
    private TextView shopNameHint;
    private EditText shopNameEdit;
    private SimpleActionBar actionBar;
    private Button confirmButton;
    private TextView skipButton;
    private LinearLayout accountWrapper;

    /**
     * Hash codes of the untrimmed original login, name and contact, or 0 when the original is
     * empty. isFormValid compares the trimmed input against these to decide whether a field has
     * changed.
     */
    private int loginHash = 0;
    private int nameHash = 0;
    private int contactHash = 0;
    /**
     * Update requests still awaiting success; it is set on each confirm click and decremented in
     * onModifySuccess.
     */
    private int pendingRequests = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            //键盘不会遮挡弹窗
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three are needed below; without them the dialog closes before any view is looked up.
        if (tokenModel == null || tokenModel.getNeedChange() == null || tokenModel.getBizAcct() == null) {
            dismissDialog();
            return;
        }
        actionBar = view.findViewById(ManageResources.ViewIds.weak_action_bar);
        actionBar.setTitle(I18nUtils.getString("ep_sdk_modifying_sensitive_information", ResourceUtils.getString(ManageResources.StringIds.epassport_title_sensetive_modify)));
        //wrapper
        accountWrapper = view.findViewById(ManageResources.ViewIds.lv_account_wrapper);
        loginHint = view.findViewById(ManageResources.ViewIds.tv_hint_login);
        loginHint.setText(I18nUtils.getString("ep_sdk_login_name_contains_sensitive_information", ResourceUtils.getString(ManageResources.StringIds.epassport_sensetive_account)));
        shopWrapper = view.findViewById(ManageResources.ViewIds.lv_shop_wrapper);
        shopNameHint = view.findViewById(ManageResources.ViewIds.tv_hint_shopname);
        shopNameHint.setText(I18nUtils.getString("ep_sdk_the_merchant_name_contains_sensitive_information_please_modify_it", ResourceUtils.getString(ManageResources.StringIds.epassport_sensetive_shopname)));
        contactWrapper = view.findViewById(ManageResources.ViewIds.lv_contact_wrapper);
        contactHint = view.findViewById(ManageResources.ViewIds.tv_hint_contact);
        contactHint.setText(I18nUtils.getString("ep_sdk_the_contact_person_has_sensitive_information_please_modify_it", ResourceUtils.getString(ManageResources.StringIds.epassport_sensetive_contact)));
        //key
        TextView tv_account = view.findViewById(ManageResources.ViewIds.tv_account);
        tv_account.setText(I18nUtils.getString("ep_sdk_login_name", ResourceUtils.getString(ManageResources.StringIds.epassport_str_loginname)));
        TextView tv_shopname = view.findViewById(ManageResources.ViewIds.tv_shopname);
        tv_shopname.setText(I18nUtils.getString("ep_sdk_merchant_namej23", ResourceUtils.getString(ManageResources.StringIds.epassport_str_shopname)));
        TextView tv_contact = view.findViewById(ManageResources.ViewIds.tv_contact);
        tv_contact.setText(I18nUtils.getString("ep_sdk_contact_person", ResourceUtils.getString(ManageResources.StringIds.epassport_str_contcat)));

        //value
        accountEdit = view.findViewById(ManageResources.ViewIds.et_account);
        contactEdit = view.findViewById(ManageResources.ViewIds.et_contact);
        shopNameEdit = view.findViewById(ManageResources.ViewIds.et_shopname);


        NeedChangeModel needChange = tokenModel.getNeedChange();
        // Login and repetition flags share the login section. The same flag tests decide which
        // fields are validated, compared and sent.
        accountWrapper.setVisibility(needChange.isNeedChangeLogin()
                || needChange.isNeedChangeRepetition() ? View.VISIBLE : View.GONE);
        shopWrapper.setVisibility(needChange.isNeedChangeName() ? View.VISIBLE : View.GONE);
        contactWrapper.setVisibility(needChange.isNeedChangeContact() ? View.VISIBLE : View.GONE);

        AccountInfo user = tokenModel.getBizAcct();

        shopNameEdit.setText(user.getName() == null ? "" : user.getName());
        accountEdit.setText(user.getLogin() == null ? "" : user.getLogin());
        contactEdit.setText(user.getContact() == null ? "" : user.getContact());

        // 将其用作光标定位
        shopNameEdit.setSelection(user.getName() == null ? 0 : user.getName().length());
        accountEdit.setSelection(user.getLogin() == null ? 0 : user.getLogin().length());
        contactEdit.setSelection(user.getContact() == null ? 0 : user.getContact().length());

        confirmButton = view.findViewById(ManageResources.ViewIds.btn_modify);
        confirmButton.setText(I18nUtils.getString("ep_sdk_confirm_modifications", ResourceUtils.getString(ManageResources.StringIds.epassport_sensetive_btn_modify)));
        confirmButton.setOnClickListener(this::onConfirmClick);

        skipButton = view.findViewById(ManageResources.ViewIds.skipBtn);
        skipButton.setText(I18nUtils.getString("ep_sdk_not_modify_temporarily", "暂不修改"));
        skipButton.setOnClickListener(this::onSkipClick);
        // Skip is shown only when repetition is flagged and login is not. Login flagged hides it,
        // neither flag hides it, and login unflagged with repetition flagged shows it.
        skipButton.setVisibility(needChange.isNeedChangeLogin() || !needChange.isNeedChangeRepetition() ? View.GONE : View.VISIBLE);

        actionBar.initBackButton();
        // The back arrow logs the account out rather than just closing the dialog.
        actionBar.setLeftClickListener(this::onLogoutClick);

        // Listeners are added after the fields are filled, so setting the initial text does not
        // run isFormValid; the first check comes on the first edit.
        shopNameEdit.addTextChangedListener(this);
        contactEdit.addTextChangedListener(this);
        accountEdit.addTextChangedListener(this);
    }

    private void onConfirmClick(View confirmView) {
        if (validateInputs()) {
            NeedChangeModel flags = tokenModel.getNeedChange();
            // One request per flagged section, counted before any is sent: with login and contact
            // flagged this gives 1 + 0 + 1 = 2.
            pendingRequests = flags == null ? 0 : (flags.isNeedChangeLogin() || flags.isNeedChangeRepetition() ? 1 : 0)
                    + (flags.isNeedChangeName() ? 1 : 0) + (flags.isNeedChangeContact() ? 1 : 0);
            if (tokenModel.getNeedChange() != null && (tokenModel.getNeedChange().isNeedChangeLogin() || tokenModel.getNeedChange().isNeedChangeRepetition())) {
                // Values are trimmed before sending, matching what validateInputs checked.
                presenter.updateLogin(accountEdit.getText().toString().trim());
            }
            if (tokenModel.getNeedChange() != null && tokenModel.getNeedChange().isNeedChangeName()) {
                presenter.updateName(shopNameEdit.getText().toString().trim());
            }
            if (tokenModel.getNeedChange() != null && tokenModel.getNeedChange().isNeedChangeContact()) {
                presenter.updateContact(contactEdit.getText().toString().trim());
            }
        }
    }

    private void onSkipClick(View view) {
        // Skipping still saves the model and notifies the callback, with flags and values left as
        // received.
        AccountDataStore.saveTokenModel(tokenModel);
        if (callback != null) {
            callback.onChanged(tokenModel);
        }
        // finish is skipped if the fragment is no longer active.
        if (isViewAttached()) {
            finish();
        }
    }

    private void onLogoutClick(View view) {
        if (!isViewAttached()) {
            return;
        }
        // Both outcomes close the dialog; only success shows the forced-logout toast.
        EPassportSdkManager.logout(getActivity(), new LogoutCallback() {

            @Override
            public void onLogoutSuccess() {
                ToastUtils.showToast(AccountModifyFragment.this.getContext(), I18nUtils.getString("ep_sdk_this_account_has_been_forced_to_log_out",ResourceUtils.getString(ManageResources.StringIds.epassport_error_force_logout)));
                AccountModifyFragment.this.finish();
            }

            @Override
            public void onLogoutError(String error) {
                AccountModifyFragment.this.finish();
            }
        });
    }

    @Override
    public void onDataChanged(Object event) {
        // NOT NEED
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit to any of the three fields, since each has this fragment as its
        // watcher.
        if (isFormValid()) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    private boolean isFormValid() {
        // Trimmed text is hashed, so added leading or trailing spaces alone do not count as a
        // change. An empty field hashes to 0, the same value stored for an empty original. These
        // locals shadow the nameHash and contactHash fields, which are reached through this.
        int accountHash = accountEdit.getText() == null ? 0 : accountEdit.getText().toString().trim().hashCode();
        int nameHash = shopNameEdit.getText() == null ? 0 : shopNameEdit.getText().toString().trim().hashCode();
        int contactHash = contactEdit.getText() == null ? 0 : contactEdit.getText().toString().trim().hashCode();

        // Starts true and is ANDed once per flagged section, so with no flags set the button is
        // enabled.
        boolean result = true;

        Drawable normalBg = ContextCompat.getDrawable(getContext(), ManageResources.DrawableIds.epassport_sensetive_modify_item_bg);
        Drawable successBg = ContextCompat.getDrawable(getContext(), ManageResources.DrawableIds.epassport_sensetive_modify_item_bg_success);

        if (tokenModel.getNeedChange() != null && (tokenModel.getNeedChange().isNeedChangeLogin() || tokenModel.getNeedChange().isNeedChangeRepetition())) {
            // A flagged field passes only if its hash differs from the original. Retyping the
            // original login gives equal hashes, so the result is false, the hint shows again and
            // the normal background returns.
            result &= accountHash != loginHash;
            loginHint.setVisibility(accountHash != loginHash ? View.GONE : View.VISIBLE);
            EditTextUtils.setBackground((View) accountEdit.getParent(), accountHash != loginHash ? successBg : normalBg);
        }
        if (tokenModel.getNeedChange() != null && tokenModel.getNeedChange().isNeedChangeName()) {
            result &= nameHash != this.nameHash;
            shopNameHint.setVisibility(nameHash != this.nameHash ? View.GONE : View.VISIBLE);
            EditTextUtils.setBackground((View) shopNameEdit.getParent(), nameHash != this.nameHash ? successBg : normalBg);
        }
        if (tokenModel.getNeedChange() != null && tokenModel.getNeedChange().isNeedChangeContact()) {
            result &= contactHash != this.contactHash;
            contactHint.setVisibility(contactHash != this.contactHash ? View.GONE : View.VISIBLE);
            EditTextUtils.setBackground((View) contactEdit.getParent(), contactHash != this.contactHash ? successBg : normalBg);
        }

        return result;
    }

    private boolean validateInputs() {
        // Checks run in the order login, name, contact and stop at the first failure, so one error
        // shows at a time; unflagged fields are not checked.
        if (tokenModel.getNeedChange() != null && (tokenModel.getNeedChange().isNeedChangeLogin() || tokenModel.getNeedChange().isNeedChangeRepetition())) {
            String login = accountEdit.getText() == null ? ""
                    : accountEdit.getText().toString().trim();
            if (TextUtils.isEmpty(login)) {
                showError(I18nUtils.getString("ep_sdk_please_enter_login_name_v2", ResourceUtils.getString(ManageResources.StringIds.epassport_sub_account_login_hint2)));
                return false;
            }
            if (!InputValidator.isValid(login)) {
                showError(I18nUtils.getString("ep_sdk_login_name_contains_illegal_characters", ResourceUtils.getString(ManageResources.StringIds.epassport_login_failed_account_error)));
                return false;
            }
        }
        if (tokenModel.getNeedChange() != null && tokenModel.getNeedChange().isNeedChangeName()) {
            String name = shopNameEdit.getText() == null ? ""
                    : shopNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showError(I18nUtils.getString("ep_sdk_please_enter_merchant_name_v2", ResourceUtils.getString(ManageResources.StringIds.epassport_input_merchant_name)));
                return false;
            }
            if (!InputValidator.isValid(name)) {
                showError(I18nUtils.getString("ep_sdk_merchant_name_contains_illegal_characters", ResourceUtils.getString(ManageResources.StringIds.epassport_error_merchant_name)));
                return false;
            }
        }
        if (tokenModel.getNeedChange() != null && tokenModel.getNeedChange().isNeedChangeContact()) {
            String contact = contactEdit.getText() == null ? ""
                    : contactEdit.getText().toString().trim();
            if (TextUtils.isEmpty(contact)) {
                showError(I18nUtils.getString("ep_sdk_please_enter_contact_information_v2", ResourceUtils.getString(ManageResources.StringIds.epassport_input_contact)));
                return false;
            }
            if (!InputValidator.isValid(contact)) {
                showError(I18nUtils.getString("ep_sdk_contact_person_contains_illegal_characters", ResourceUtils.getString(ManageResources.StringIds.epassport_error_contact)));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountModifyPresenter(this);
        // getArguments must be non-null here. A missing "user" entry leaves tokenModel null, and
        // onViewCreated then dismisses the dialog.
        tokenModel = (TokenBaseModel) getArguments().get("user");
        if (tokenModel != null && tokenModel.getBizAcct() != null) {
            AccountInfo accountInfo = tokenModel.getBizAcct();
            // Null and empty originals both become 0, which is also the hash of an empty trimmed
            // input.
            loginHash = TextUtils.isEmpty(accountInfo.getLogin()) ? 0 : accountInfo.getLogin().hashCode();
            nameHash = TextUtils.isEmpty(accountInfo.getName()) ? 0 : accountInfo.getName().hashCode();
            contactHash = TextUtils.isEmpty(accountInfo.getContact()) ? 0 : accountInfo.getContact().hashCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window gets a transparent background so only the inflated layout draws; getDialog
        // must be non-null at this point.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(ManageResources.LayoutIds.epassport_fragment_sensetive_modify, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clearing the presenter's subscriptions drops outstanding requests, so no response
            // reaches the fragment after it is destroyed.
            presenter.clearSubscriptions();
        }
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void onModifySuccess() {
        // Only the last of the pending requests goes on to save and close.
        if (--pendingRequests > 0) {
            return;
        }
        // All four flags are cleared, even for sections that were not flagged, so the saved model
        // no longer asks for any change.
        tokenModel.getNeedChange().setNeedChangeLogin(false);
        tokenModel.getNeedChange().setNeedChangeContact(false);
        tokenModel.getNeedChange().setNeedChangeName(false);
        tokenModel.getNeedChange().setNeedChangeRepetition(false);
        String account = accountEdit.getText().toString().trim();
        String shop = shopNameEdit.getText().toString().trim();
        String contact = contactEdit.getText().toString().trim();
        // The model takes the trimmed text of all three fields, hidden ones included. A hidden
        // field still holds the value filled in onViewCreated.
        tokenModel.getBizAcct().setContact(contact);
        tokenModel.getBizAcct().setLogin(account);
        tokenModel.getBizAcct().setName(shop);
        // The save happens before the callback is notified, and finish runs only if the fragment
        // is still active.
        AccountDataStore.saveTokenModel(tokenModel);
        if (callback != null) {
            callback.onChanged(tokenModel);
        }
        if (isViewAttached()) {
            finish();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Errors appear as a toast anchored to the action bar.
        ToastUtils.showAnchoredToast(getContext(), errorMsg, actionBar);
    }

    @Override
    public boolean isViewAttached() {
        // The presenter checks this before handling any response or error, so a detached fragment
        // gets no UI updates.
        return FragmentStateChecker.isActive(this);
    }

}
