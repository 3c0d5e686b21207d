/*
 * Screen for editing an existing sub-account: it loads the account by the id in the host
 * activity's intent, fills the form, and sends changes through ModifySubAccountPresenter, which
 * calls back into the ModifySubAccountView methods here. The presenter is created in onCreate.
 * onViewCreated must bind every view before it starts the query, because the query result and
 * errors write straight into those views. The submit button is enabled live from the four editable
 * fields, and a second check on tap shows a toast for the first rule broken. The dialing code
 * lives in countryCode, set from the default, the popup, or the loaded account.
 */
package com.meituan.epassport.subaccount.modifysubaccount;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.constants.AppConstants;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.utils.LogUtils2;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.widgets.PopupListAdapter;
import com.meituan.epassport.base.widgets.PopupListWidget;
import com.meituan.epassport.subaccount.R;
import com.meituan.epassport.subaccount.modifysubaccount.model.SubAccountInfo;
import com.meituan.epassport.subaccount.plugins.SubAccountPlugins;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ModifySubAccountFragment extends BaseFragment2 implements ModifySubAccountView {

    /**
     * Dialing code sent with the mobile number. It starts at the default and is overwritten by the
     * popup's initial selection, a user pick, or a matching code from the loaded account.
     */
    private int countryCode = AppConstants.getDefaultInterCode();
    private SimpleActionBar actionBar;

    private EditText loginEditText;
    private EditText passwordEditText;
    private EditText confirmPasswordEditText;
    private EditText mobileEditText;
    private EditText nicknameEditText;
    private Button modifyButton;

    private TextView countryCodeText;
    private ImageView countryCodeArrow;
    private PopupListWidget countryPopup;
    private ModifySubAccountPresenter presenter;

    /**
     * Read from the intent extra "subAcc_Id" and used both for the initial query and for the
     * modify request; a missing extra gives null.
     */
    private String subAccountId;

    public static ModifySubAccountFragment newInstance() {
        return new ModifySubAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ModifySubAccountPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epassport_fragment_modify_sub_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loginEditText = (EditText) view.findViewById(R.id.login_et);
        passwordEditText = (EditText) view.findViewById(R.id.password_et);
        confirmPasswordEditText = (EditText) view.findViewById(R.id.confirm_password_et);
        mobileEditText = (EditText) view.findViewById(R.id.mobile_et);
        nicknameEditText = (EditText) view.findViewById(R.id.nickname_et);
        modifyButton = (Button) view.findViewById(R.id.modify_btn);
        countryCodeArrow = (ImageView) view.findViewById(R.id.international_code_arrow);
        countryCodeText = (TextView) view.findViewById(R.id.international_code_tv);

        // The popup is attached to the mobile row before the click stream below can expand it.
        showCountryPopup(view.findViewById(R.id.mobile_container));

        // throttleFirst lets at most one tap per second through, so a fast double tap does not
        // toggle the list twice.
        RxView.clicks(view.findViewById(R.id.international_code_container))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(next -> this.onCountryCodeClick(next));

        // The same one-second throttle keeps a double tap from sending two modify requests.
        RxView.clicks(modifyButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(next -> this.onModifyClick(next));

        actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        actionBar.initBackButton();

        subAccountId = getActivity().getIntent().getStringExtra("subAcc_Id");
        // The query starts only after all views are bound, since its callbacks fill them.
        presenter.querySubAccount(subAccountId);
        observeInputs();
    }

    private void onCountryCodeClick(Void next) {
        dismissCountryPopup();
    }

    private void onModifyClick(Void next) {
        submitModify();
    }

    private void observeInputs() {
        // The login name is shown but cannot be edited; only password, mobile and nickname can
        // change.
        loginEditText.setEnabled(false);
        passwordEditText.requestFocus();
        // RxTextView emits each field's current text on subscribe, so combineLatest produces a
        // value at once and again on every edit, and the button state follows each keystroke.
        Observable.combineLatest(
                RxTextView.textChanges(passwordEditText),
                RxTextView.textChanges(confirmPasswordEditText),
                RxTextView.textChanges(mobileEditText),
                RxTextView.textChanges(nicknameEditText),
                (pwd, cpwd, mobile, nick) -> checkInputValid(pwd, cpwd, mobile, nick)).subscribe(aBoolean -> updateModifyButton(aBoolean));
    }

    /**
     * Mobile and nickname must both be non-empty, and the two password fields must be both empty
     * (password kept) or both filled. Example: pwd "a1" and cpwd "" give false; both empty with
     * mobile and nickname set give true.
     */
    private static Boolean checkInputValid(CharSequence pwd, CharSequence cpwd, CharSequence mobile, CharSequence nick) {
        return ResourceUtils.isAllNotEmpty(mobile, nick) && (ResourceUtils.isAllEmpty(pwd, cpwd) || ResourceUtils.isAllNotEmpty(pwd, cpwd));
    }

    private void updateModifyButton(Boolean isEnable) {
        LogUtils2.log("enable", "is enable:" + isEnable);
        modifyButton.setEnabled(isEnable);
    }

    private void submitModify() {
        if (validateInput()) {
            // The confirm field is passed as the password; after validateInput it equals the
            // password field, and when empty the presenter leaves the password unchanged.
            presenter.modifySubAccount(subAccountId, getNickname(), getConfirmPassword(), getCountryCode(), getMobile());
        }
    }

    private boolean validateInput() {
        // Password rules apply only when either field has text; both empty means no password
        // change.
        if (!TextUtils.isEmpty(getPassword()) || !TextUtils.isEmpty(getConfirmPassword())) {
            // Format is checked before equality, so a badly formed password shows the rule toast
            // even if the confirm field also differs.
            if (!RegexUtils.isValidPassword(getPassword())) {
                showToast(R.string.epassport_password_rule);
                return false;
            }

            if (!TextUtils.equals(getPassword(), getConfirmPassword())) {
                showToast(R.string.epassport_confirm_password_not_same);
                return false;
            }
        }

        // The mobile number is checked on every submit, with or without a password change.
        if (!RegexUtils.isValidMobile(getMobile())) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        }

        return true;
    }

    private void dismissCountryPopup() {
        // Null when showCountryPopup returned early for an invalid activity; calls
        // setExpanded(true) on the list.
        if (countryPopup != null) {
            countryPopup.setExpanded(true);
        }
    }

    private void showCountryPopup(View anchor) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }

        // An existing popup is reused, so a repeat call only re-registers the listener and
        // re-attaches the items.
        if (countryPopup == null) {
            countryPopup = new PopupListWidget<>(getActivity());
        }

        countryPopup.setListener(new PopupListWidget.OnPopupListener<Integer>() {
            @Override
            public void onShow() {
                countryCodeArrow.setImageResource(R.drawable.epassport_ic_arrow_up);
            }

            @Override
            public void onItemSelected(PopupListAdapter.Item<Integer> selection) {
                // A null selection or value leaves both the label and countryCode unchanged.
                if (selection != null && selection.getValue() != null) {
                    // Example: a value of 86 shows "+86".
                    countryCodeText.setText(String.format(Locale.getDefault(), "+%d", selection.getValue()));
                    countryCode = selection.getValue();
                }
            }

            @Override
            public void onDismiss() {
                countryCodeArrow.setImageResource(R.drawable.epassport_ic_arrow_down);
            }
        });

        countryPopup.attach(anchor, AppConstants.INTER_CODE_ITEMS, R.layout.epassport_poplist_item);
        // Label and code come from the popup's current selection, so the form starts in step with
        // the list.
        countryCodeText.setText(AppConstants.getInterCodeLabel(countryPopup.getSelectedItem()));
        countryCode = AppConstants.getInterCode(countryPopup.getSelectedItem());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending requests so no result reaches the views after destroy.
        presenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.start();
    }

    private String getPassword() {
        return EditTextUtils.getText(passwordEditText);
    }

    private String getConfirmPassword() {
        return EditTextUtils.getText(confirmPasswordEditText);
    }

    private String getMobile() {
        return EditTextUtils.getText(mobileEditText);
    }

    private String getNickname() {
        return EditTextUtils.getText(nicknameEditText);
    }

    private int getCountryCode() {
        return countryCode;
    }


    @Override
    public void showSubAccountInfo(SubAccountInfo subAccountInfo) {
        SubAccountInfo.BizAcctInfoTO bizAcctInfo = subAccountInfo.getBizAcctInfoTO();
        loginEditText.setText(bizAcctInfo.getLoginName());
        // The server's code is a string; it is parsed and matched against the known list to show
        // that item's label.
        try {
            int interCode = Integer.parseInt(bizAcctInfo.getInterCode());
            for (PopupListAdapter.Item<Integer> integer : AppConstants.INTER_CODE_ITEMS) {
                // Unboxed int comparison; if no item matches, the label and countryCode keep their
                // previous values.
                if (integer.getValue() == interCode) {
                    countryCodeText.setText(integer.getLabel());
                    countryCode = interCode;
                    break;
                }
            }
        } catch (Exception e) {
            // On a parse failure the raw string is shown as the label while countryCode stays as
            // it was.
            countryCodeText.setText(bizAcctInfo.getInterCode());
        }

        mobileEditText.setText(bizAcctInfo.getPhone());
        nicknameEditText.setText(bizAcctInfo.getRemarks());
    }

    @Override
    public void onLoadError(Throwable e) {
        // Guards against results arriving after the activity is finishing or gone.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }

        ApiError apiError = ErrorHandler.getInstance().parse(e);
        // A plugin returning true takes over the error; otherwise a showable error is displayed
        // and the screen closes because the form could not be loaded.
        if (SubAccountPlugins.getInstance().handleLoadError(getActivity(), apiError)) {
            return;
        }

        if (apiError != null && apiError.isShowable()) {
            showMessage(apiError.getErrorMessage());
            getActivity().finish();
        }
    }

    @Override
    public void onModifySuccess() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }

        // A plugin may take over success handling; otherwise a default message is shown and the
        // activity finishes.
        if (SubAccountPlugins.getInstance().handleModifySuccess(getHostActivity())) {
            return;
        }

        showMessage(ResourceUtils.getString(R.string.epassport_modify_success));
        getActivity().finish();
    }


    @Override
    public void onModifyError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }

        ApiError apiError = ErrorHandler.getInstance().parse(e);
        // Unlike load errors, modify errors leave the screen open so the user can correct the form
        // and retry.
        if (SubAccountPlugins.getInstance().handleModifyError(getActivity(), apiError)) {
            return;
        }

        if (apiError != null && apiError.isShowable()) {
            showMessage(apiError.getErrorMessage());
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
}
