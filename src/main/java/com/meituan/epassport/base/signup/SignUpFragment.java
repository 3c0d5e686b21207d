/*
 * Shows the phone-number sign-up screen. The user picks a country code, enters a mobile, requests
 * an SMS code and submits it, while SignUpPresenterImpl makes the calls and answers through the
 * SignUpView methods. interCode starts at 86, changes when a country is chosen, and goes with both
 * requests; the mobile has its spaces stripped each time it is read. The captcha button is enabled
 * only while the phone field has text and no SendCodeTimer countdown is held. Results and errors
 * go to PluginManager first, and the fragment's own toasts, dialogs or login navigation run only
 * when no plugin handled them.
 */
package com.meituan.epassport.base.signup;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.PluginManager;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.ui.PrivacyView;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.DisplayUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;

import java.lang.ref.WeakReference;
import java.util.List;

public class SignUpFragment extends BaseFragment2 implements SignUpView,
        EPassportFormEditText.TextChangeListener {

    /**
     * Default dialling code, replaced by onCountrySelected and sent as-is with both the SMS and
     * sign-up requests.
     */
    private int interCode = 86;
    private String title;
    private String subtitle;
    private EPassportFormEditText phoneInput;
    private EPassportFormEditText captchaInput;
    private TextView captchaButton;
    private TextView submitButton;
    private PrivacyView privacyView;

    /**
     * Set when a code is sent and nulled by SendCodeTimer.onFinish; while it is non-null,
     * updateCaptchaState keeps the captcha button disabled.
     */
    private SendCodeTimer countDownTimer;

    private SignUpPresenterImpl presenter;
    /**
     * Login link is shown unless newInstance says otherwise.
     */
    private boolean showLoginLink = true;

    /**
     * The values go into fields that initViews reads, so they must be set before the view is
     * created.
     */
    public static SignUpFragment newInstance(String title, String subtitle, boolean showLoginLink) {
        SignUpFragment instance = new SignUpFragment();
        instance.setShowLoginLink(showLoginLink);
        instance.setTitle(title);
        instance.setSubtitle(subtitle);
        return instance;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setShowLoginLink(boolean showLoginLink) {
        this.showLoginLink = showLoginLink;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; every click handler and lifecycle method below
        // assumes it is non-null.
        presenter = new SignUpPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(EpassportResIds.layout.epassport_sign_up_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @SuppressWarnings("ConstantConditions")
    protected void initViews(View view) {
        SimpleActionBar actionBar = view.findViewById(EpassportResIds.id.title_bar);
        TextView titleView = (TextView) view.findViewById(EpassportResIds.id.title_view);
        TextView titleViewSmall = (TextView) view.findViewById(EpassportResIds.id.title_view_small);

        // An empty title keeps the layout's own text, while an empty subtitle hides the small
        // title entirely.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(subtitle)) {
            titleViewSmall.setVisibility(View.GONE);
        } else {
            titleViewSmall.setVisibility(View.VISIBLE);
            titleViewSmall.setText(subtitle);
        }

        phoneInput = (EPassportFormEditText) view.findViewById(EpassportResIds.id.user_register_phone);
        captchaInput = view.findViewById(EpassportResIds.id.user_register_captcha);
        submitButton = (TextView) view.findViewById(EpassportResIds.id.user_register_button_submit);
        submitButton.setBackgroundResource(ThemeColors.getButtonBackgroundRes());
        TextView loginLink = view.findViewById(EpassportResIds.id.user_register_login);
        privacyView = view.findViewById(EpassportResIds.id.privacy_view);
        // The login prompt is an HTML string, so Html.fromHtml renders its markup.
        String loginHtml = getString(EpassportResIds.string.epassport_sign_up_submit_login);
        loginLink.setText(Html.fromHtml(loginHtml));
        if (showLoginLink) {
            loginLink.setVisibility(View.VISIBLE);
        } else {
            loginLink.setVisibility(View.GONE);
        }
        // The captcha button is built in code and placed on the right inside the captcha field. It
        // starts disabled until the phone field has text.
        captchaButton = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        captchaButton.setLayoutParams(lp);
        captchaButton.setTextColor(ContextCompat.getColor(getContext(), EpassportResIds.color.epassport_sign_up_color_get_captcha));
        captchaButton.setEnabled(false);
        // setTextSize without a unit uses scaled pixels.
        captchaButton.setTextSize(14);
        captchaButton.setText(EpassportResIds.string.epassport_retrieve_code);
        captchaInput.addRightView(captchaButton);
        captchaButton.setOnClickListener(this::onGetCaptchaClick);
        // The country drop-down is placed on the left inside the phone field.
        View dropDown = createCountryDropDown();
        phoneInput.addLeftView(dropDown);
        submitButton.setOnClickListener(this::onSubmitClick);
        loginLink.setOnClickListener(this::onLoginClick);

        // Both fields call onTextChanged, though only the phone field's content affects the
        // captcha button.
        phoneInput.setTextChangeListener(this);
        captchaInput.setTextChangeListener(this);
        // Pressing Enter in the captcha field submits through onKeyEvent.
        captchaInput.setOnKeyListener(this::onKeyEvent);

        actionBar.initBackButton();

        // 绑定提交按钮状态
        ButtonStateBinder.create().watch(privacyView).watch(phoneInput.getEditText())
                .watch(captchaInput.getEditText()).bind(submitButton);
    }


    private void onGetCaptchaClick(View v) {
        requestSmsCode();
    }

    private void onSubmitClick(View v) {
        submitRegister();
    }

    private void onLoginClick(View v) {
        if (ActivityUtils.isActivityFinishing(getActivity())) return;
        // A plugin gets the first say; the login activity starts only when the plugin returns
        // false.
        if (!PluginManager.getInstance().handleSignUpLoginClick(getActivity())) {
            //注册页面点击登录有可能需要重新打开登录页
            EPassportSdkManager.startLoginActivity(getContext());
        }
    }

    /**
     * Enter on key-down is always consumed, but it submits only when the submit button is enabled,
     * a state ButtonStateBinder keeps. Other keys and key-up events return false.
     */
    private boolean onKeyEvent(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (submitButton.isEnabled()) {
                submitRegister();
            }
            return true;
        }
        return false;
    }

    /**
     * Lists CountryCodes.INTER_CODES, shows the default code label, and draws a 12dp arrow on the
     * right with 5dp padding on every side.
     */
    private View createCountryDropDown() {
        List<DropDownItem> countryCodes = CountryCodes.INTER_CODES;
        final EPassportDropDown dropDown = new EPassportDropDown<>(getHostActivity());
        dropDown.setData(countryCodes);
        dropDown.setText(getString(EpassportResIds.string.epassport_phone_inter_code_default));
        dropDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int drawableSize = DisplayUtils.dp2px(getContext(), 12f);
        dropDown.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Drawable d = ContextCompat.getDrawable(getContext(), EpassportResIds.drawable.epassport_dropdown_arrow);
        // getDrawable can return null, in which case the arrow is left out. setBounds is needed
        // because setCompoundDrawables uses the drawable's own bounds.
        if (d != null) {
            d.setBounds(0, 0, drawableSize, drawableSize);
            dropDown.setCompoundDrawables(null, null, d, null);
        }
        int padding = DisplayUtils.dp2px(getContext(), 5f);
        dropDown.setPadding(padding, padding, padding, padding);
        dropDown.setOnClickListener(view -> onDropDownToggle(dropDown, view));
        dropDown.setOnItemClickListener(item -> onCountrySelected(dropDown, item));
        return dropDown;
    }

    /**
     * A click on a selected drop-down only clears the selection; otherwise the list opens.
     */
    private static void onDropDownToggle(EPassportDropDown dropDown, View view) {
        if (view.isSelected()) {
            view.setSelected(false);
        } else {
            dropDown.showDropDown();
        }
    }

    /**
     * Items that are not DropDownItem are ignored and interCode is unchanged. For example, picking
     * an item whose code is 852 updates the label, and the next request carries interCode 852.
     */
    private void onCountrySelected(EPassportDropDown dropDown, Object item) {
        if (item instanceof DropDownItem) {
            DropDownItem dropDownItem = (DropDownItem) item;
            dropDown.setText(dropDownItem.getLabel());
            this.interCode = dropDownItem.getCode();
        }
    }

    private void updateCaptchaState() {
        // For example, text in the phone field while a countdown is held gives true && false, so
        // the button stays disabled.
        captchaButton.setEnabled(!phoneInput.isEmpty() && countDownTimer == null);
    }

    private void submitRegister() {
        // The captcha is sent without checks. The mobile loses every space, so "12 345" becomes
        // "12345".
        String captcha = captchaInput.getText();
        String mobile = phoneInput.getText().replace(" ", "");
        presenter.signUpWithSmsCode(interCode, mobile, captcha);
    }

    /**
     * Returns false for a null view, or when ResourceUtils.isEmpty reports the stripped mobile
     * empty; the empty case also puts the view in its error state with the need-phone message.
     */
    boolean validatePhone(EPassportFormEditText phoneView) {
        boolean valid = true;
        if (phoneView != null) {
            String mobile = phoneView.getText().replace(" ", "");
            if (ResourceUtils.isEmpty(mobile)) {
                String msg = phoneView.getContext().getString(EpassportResIds.string.epassport_register_error_need_phone);
                phoneView.setErrorMsg(msg);
                phoneView.setErrorViewState();
                valid = false;
            }
        } else {
            valid = false;
        }
        return valid;
    }

    private void requestSmsCode() {
        // An invalid phone stops here: no request is sent and no loading is shown.
        if (!validatePhone(phoneInput)) {
            return;
        }
        String mobile = phoneInput.getText().replace(" ", "");
        presenter.requestSmsCode(interCode, mobile);
    }

    @Override
    public void onCodeSent() {
        // Presenter callbacks can arrive after the activity has started finishing, so nothing is
        // shown then.
        if (ActivityUtils.isActivityFinishing(getActivity())) return;
        PluginManager.getInstance().onSignUpSmsSent(getActivity());
        if (getContext() != null) {
            ToastUtils.show(getContext(), ResourceUtils.getString(EpassportResIds.string.epassport_sms_send_success));
        }
        // Cancelling any earlier timer before replacing it stops two countdowns from updating the
        // button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new SendCodeTimer(this);
        countDownTimer.start();
    }

    @Override
    public void onError(Throwable throwable) {
        if (ActivityUtils.isActivityFinishing(getActivity())) return;
        // When a plugin handles the error nothing is shown here, and a null throwable that no
        // plugin handles shows nothing either.
        if (!PluginManager.getInstance().handleSignUpSmsError(getActivity(), throwable)) {
            if (throwable instanceof ServerException) {
                showErrorMessage(((ServerException) throwable).getErrorMessage());
            } else if (throwable != null) {
                showErrorMessage(throwable.getMessage());
            }
        }
    }

    @Override
    public void onRegisterSuccess(TokenBaseModel data) {
        if (ActivityUtils.isActivityFinishing(getActivity())) return;
        String mobile = phoneInput.getText().replace(" ", "");
        // Two plugin hooks are tried in order; the success toast shows only when both return
        // false.
        if (!PluginManager.getInstance().handleSignUpResult(getActivity(), data, interCode, mobile)) {
            if (!PluginManager.getInstance().handleSignUpSuccess(getActivity(), data)) {
                ToastUtils.show(getContext(), getString(EpassportResIds.string.epassport_register_success));
            }
        }
    }

    @Override
    public void onRegisterError(Throwable throwable) {
        // Re-enabled before the finishing check, so it runs even when the rest of the method is
        // skipped.
        submitButton.setEnabled(true);
        if (ActivityUtils.isActivityFinishing(getActivity())) return;
        if (PluginManager.getInstance().handleSignUpError(getActivity(), throwable)) {
            return;//弹框已搞定
        }
        if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            // Codes other than 1047 show the raw server message. Throwables that are not
            // ServerException show their own message.
            int code = serverException.getCode();
            switch (code) {
                // Code 1047 gets a dialog offering the login screen instead of a toast.
                case 1047: // 手机号已被注册
                    alertAlreadyRegister(serverException);
                    return;
                default:
                    ToastUtils.show(getContext(), serverException.message);
                    return;
            }
        } else if (throwable != null) {
            showErrorMessage(throwable.getMessage());
        }
    }

    private void alertAlreadyRegister(ServerException serverException) {
        // The positive button starts the login activity; the negative button has no listener, so
        // it only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("\u6e29\u99a8\u63d0\u793a")
                .setMessage(serverException.message)
                .setPositiveButton("\u53bb\u767b\u5f55", this::onLoginDialogClick)
                .setNegativeButton("\u66f4\u6362\u624b\u673a\u53f7", null)
                .create()
                .show();
    }

    private void onLoginDialogClick(DialogInterface dialog, int which) {
        EPassportSdkManager.startLoginActivity(getContext());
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
    public void onPause() {
        super.onPause();
        // pause() is empty in SignUpPresenterImpl, so requests keep running while paused.
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so no further ticks update the button, and clearing the
        // presenter's subscriptions drops pending callbacks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onTextChanged(Editable editable) {
        updateCaptchaState();
    }

    /**
     * Static, with a weak reference, so a running countdown does not keep the fragment reachable.
     */
    private static class SendCodeTimer extends CountDownTimer {
        private final WeakReference<SignUpFragment> activityRef;

        public SendCodeTimer(SignUpFragment activity) {
            // 60000 ms in 1000 ms steps gives about sixty ticks, each showing whole seconds left.
            super(60000, 1000);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            if (activityRef == null) return;
            SignUpFragment fragment = activityRef.get();
            if (fragment == null) {
                return;
            }
            fragment.captchaButton.setText(fragment.getString(EpassportResIds.string.epassport_sign_up_reget_mv));
            fragment.captchaButton.setTextColor(ContextCompat.getColor(fragment.getContext(),
                    EpassportResIds.color.epassport_sign_up_color_get_captcha));
            fragment.captchaButton.setEnabled(true);
            // Nulling the field lets updateCaptchaState enable the button again on later text
            // changes.
            fragment.countDownTimer = null;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activityRef == null) return;
            SignUpFragment fragment = activityRef.get();
            if (fragment == null) {
                return;
            }
            fragment.captchaButton.setTextColor(ContextCompat.getColor(fragment.getContext(),
                    EpassportResIds.color.color_999999));
            fragment.captchaButton.setEnabled(false);
            // Integer division truncates, so 59999 ms left shows 59.
            fragment.captchaButton.setText(String.format(fragment.getString(EpassportResIds.string.epassport_sign_up_reget_mv_time),
                    millisUntilFinished / 1000));
        }
    }
}
