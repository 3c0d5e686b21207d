/*
 * Registers a sub-account through a form. The Register button is enabled only while the login,
 * password, confirmation, mobile and nickname fields are all non-empty. A click checks the fields
 * and passes them, with the chosen country code, to a SubAccountPresenter. The presenter answers
 * through onRegisterSuccess, onRegisterError, showLoading and hideLoading. The country code comes
 * from a popup list whose selection writes the countryCode field. The presenter is created in
 * onCreate and the views are bound in onViewCreated, so the click handlers and the lifecycle
 * forwarding rely on that order.
 */
package com.meituan.epassport.subaccount.registersubaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.meituan.epassport.subaccount.plugins.SubAccountPlugins;
import com.meituan.epassport.subaccount.registersubaccount.model.SubAccountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class SubAccountRegisterFragment extends BaseFragment2 implements SubAccountRegisterView {

    private EditText loginEditText;
    private EditText passwordEditText;
    private EditText confirmPasswordEditText;
    private EditText mobileEditText;
    private EditText nicknameEditText;
    private Button registerButton;
    private SimpleActionBar actionBar;

    /**
     * Created in onCreate, which runs before onViewCreated and every later lifecycle callback, so
     * those callbacks and the click handlers use it without a null check.
     */
    @Nullable
    private SubAccountPresenter presenter;

    private ImageView internationalCodeArrow;
    @Nullable
    private PopupListWidget countryCodePopup;
    private TextView internationalCodeTv;

    /**
     * Starting value only: showCountryCodePopup replaces it with the popup's initial selection,
     * and each item picked in the popup replaces it again.
     */
    private int countryCode = AppConstants.getDefaultCountryCode();

    public static SubAccountRegisterFragment newInstance() {
        return new SubAccountRegisterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SubAccountPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epassport_fragment_register_sub_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginEditText = view.findViewById(R.id.login_et);
        passwordEditText = view.findViewById(R.id.password_et);
        confirmPasswordEditText = view.findViewById(R.id.confirm_password_et);
        mobileEditText = view.findViewById(R.id.mobile_et);
        nicknameEditText = view.findViewById(R.id.nickname_et);
        registerButton = view.findViewById(R.id.register_btn);
        internationalCodeArrow = view.findViewById(R.id.international_code_arrow);
        internationalCodeTv = view.findViewById(R.id.international_code_tv);

        // Runs before the click subscriptions, so the shown prefix and countryCode already match
        // the popup's selection when the first click can arrive; the popup is anchored to the
        // mobile row.
        showCountryCodePopup(view.findViewById(R.id.mobile_container));

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap toggles the popup once.
        RxView.clicks(view.findViewById(R.id.international_code_container))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCountryCodeClicked);

        // Throttled the same way, so a double tap sends one register request instead of two.
        RxView.clicks(registerButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRegisterClicked);

        actionBar = view.findViewById(R.id.action_bar);
        actionBar.initBackButton();

        observeFormValidity();
    }

    /**
     * Forwards the click to the popup's toggle; nothing happens if the popup was never created.
     */
    private void onCountryCodeClicked(Void aVoid) {
        dismissCountryCodePopup();
    }
    private void onRegisterClicked(Void aVoid) {
        doRegister();
    }

    /**
     * combineLatest emits only after each of the five sources has emitted once.
     * RxTextView.textChanges emits the current text on subscribe, so the button state is set at
     * once and then on every keystroke. Example: login "a" with the rest empty gives false, so the
     * button is disabled.
     */
    private void observeFormValidity() {
        List<Observable<CharSequence>> list = new ArrayList<>();
        list.add(RxTextView.textChanges(loginEditText));
        list.add(RxTextView.textChanges(passwordEditText));
        list.add(RxTextView.textChanges(confirmPasswordEditText));
        list.add(RxTextView.textChanges(mobileEditText));
        list.add(RxTextView.textChanges(nicknameEditText));
        Observable.combineLatest(list, SubAccountRegisterFragment::isFormValid).subscribe(this::setRegisterEnabled);
    }

    /**
     * The array holds the latest text of each field in list order. Any entry that is not a
     * CharSequence, or is null or empty, makes the result false. The nickname is required here,
     * although validateInputs does not check it.
     */
    private static Boolean isFormValid(Object[] objects) {
        for (Object obj : objects) {
            if (!(obj instanceof CharSequence)) {
                return false;
            }
            CharSequence charSequence = (CharSequence) obj;
            if (TextUtils.isEmpty(charSequence)) {
                return false;
            }
        }
        return true;
    }

    private void setRegisterEnabled(Boolean enabled) {
        LogUtils2.log("enable", "is enable:" + enabled);
        registerButton.setEnabled(enabled);
    }

    /**
     * Sends nothing when a check fails. The avatar is always passed as null.
     */
    private void doRegister() {
        if (validateInputs()) {
            final String login = getLogin();
            final String password = getPassword();
            final int countryCode = getCountryCode();
            final String mobile = getMobile();
            final String nickname = getNickname();
            final String avatar = null;

            presenter.register(login, password, countryCode, mobile, nickname, avatar);
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and stops, so one click
     * shows at most one message. Example: a valid login with mismatched passwords shows only the
     * mismatch toast. The mobile pattern is checked without the country code.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(getLogin())) {
            showToast(R.string.epassport_login_can_not_be_null);
            return false;
        }

        if (!RegexUtils.isValidUsername(getLogin())) {
            showToast(R.string.epassport_username_rule);
            return false;
        }

        if (!RegexUtils.isValidPassword(getPassword())) {
            showToast(R.string.epassport_password_rule);
            return false;
        }

        if (!TextUtils.equals(getPassword(), getConfirmPassword())) {
            showToast(R.string.epassport_confirm_password_not_same);
            return false;
        }

        if (!RegexUtils.isValidMobile(getMobile())) {
            showToast(R.string.epassport_mobile_illegle);
            return false;
        }

        return true;
    }

    private void dismissCountryCodePopup() {
        if (countryCodePopup != null) {
            countryCodePopup.toggle(true);
        }
    }

    /**
     * refView is the anchor for the popup. If the activity is invalid the method returns early, so
     * the popup stays null and countryCode keeps its default. An existing popup is reused, but its
     * callback is replaced on each call.
     */
    private void showCountryCodePopup(View refView) {
        if (ActivityUtils.isActivityInvalid(getActivity())) {
            return;
        }
        if (countryCodePopup == null) {
            countryCodePopup = new PopupListWidget<>(getActivity());
        }
        countryCodePopup.setCallback(new PopupListWidget.Callback<Integer>() {
            @Override
            public void onShow() {
                // The arrow points up while the list is open and down again in onDismiss.
                internationalCodeArrow.setImageResource(R.drawable.epassport_ic_arrow_up);
            }

            @Override
            public void onDismiss() {
                internationalCodeArrow.setImageResource(R.drawable.epassport_ic_arrow_down);
            }

            @Override
            public void onItemSelected(PopupListAdapter.Item<Integer> item) {
                // A null item or value is ignored, so the previous prefix and code stay.
                if (item == null || item.getValue() == null) {
                    return;
                }
                // Formats the value with a plus sign, e.g. value 1 shows "+1", and stores the same
                // value for the next register call.
                internationalCodeTv.setText(String.format(Locale.getDefault(), "+%d", item.getValue()));
                countryCode = item.getValue();
            }
        });
        countryCodePopup.setup(refView, AppConstants.COUNTRY_CODES, R.layout.epassport_poplist_item);
        // Sets the label and value from the popup's initial selection, so both agree before the
        // user picks anything.
        internationalCodeTv.setText(AppConstants.getCountryCodeText(countryCodePopup.getSelected()));
        countryCode = AppConstants.getCountryCodeValue(countryCodePopup.getSelected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the fragment is destroyed.
        presenter.detach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden flag unchanged, so true here means the fragment was just hidden.
        presenter.onVisibilityChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * These getters read the current field text on each call, so validation and the register call
     * see the latest input.
     */
    private String getLogin() {
        return EditTextUtils.getText(loginEditText);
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

    /**
     * Returns early if the activity is invalid. Otherwise a plugin may claim the result; if it
     * returns true it has handled it. If not, a success message is shown and the hosting activity
     * is finished.
     */
    @Override
    public void onRegisterSuccess(SubAccountModel subAccountModel) {
        if (ActivityUtils.isActivityInvalid(getActivity())) {
            return;
        }
        boolean isIntercepted = SubAccountPlugins.getInstance().onRegisterSubAccountSuccess(getHostActivity(), subAccountModel);
        if (!isIntercepted) {
            showMessage(ResourceUtils.getString(R.string.epassport_sub_account_register_success));
            getActivity().finish();
        }
    }

    /**
     * parseError's result is null-checked before use. A message is shown only when no plugin
     * intercepted the error and the parsed error has a message. The plugin receives the parsed
     * error as it is, even if null.
     */
    @Override
    public void onRegisterError(Throwable throwable) {
        if (ActivityUtils.isActivityInvalid(getActivity())) {
            return;
        }
        ApiError apiError = ErrorHandler.getInstance().parseError(throwable);

        boolean isIntercepted = SubAccountPlugins.getInstance().onRegisterSubAccountFailure(getActivity(), apiError);
        if (!isIntercepted && apiError != null && apiError.hasMessage()) {
            showMessage(apiError.getErrorMessage());
        }
    }

    /**
     * Returns getActivity(), which can be null once the fragment is detached.
     */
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
