/*
 * Runs the screen where a user enters a new phone number, picks an international dialling code,
 * requests an SMS code and submits the change. Views are built and wired in onViewCreated, and
 * user actions are passed to a ChangePhonePresenter created in onCreate. Results come back through
 * the ChangePhoneView callbacks, which show toasts and dialogs or notify the host. Account id,
 * find category, scene, role type and account name are read from the host activity through
 * ChangePhoneViewModel each time they are needed. The host activity must implement
 * CustomerHostListener, because onAttach casts it.
 */
package com.meituan.epassport.manage.customerv2.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.DropDownFactory;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.manage.EPassportDialog;
import com.meituan.epassport.manage.R;
import com.meituan.epassport.manage.bindphone.BindPhoneDialog;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ChangePhoneFragment extends BaseFragment2 implements ChangePhoneView {
    private CustomerFormEditText phoneEdit;
    private CustomerFormEditText authCodeEdit;
    private TextView preButton;
    private TextView nextButton;
    private EPassportDropDown interCodeDropDown;
    /**
     * Dialling code sent with both requests: 86 after initInterCodeDropDown, then the code of
     * whichever dropdown item the user picks.
     */
    private int interCode;

    private CountdownButton countdownButton;
    private ChangePhonePresenter presenter;
    /**
     * Space-stripped number from the latest send-code or next click; the success dialog reads it,
     * so it shows the number that was submitted.
     */
    private String phone;

    private TextView tipsText;

    private CustomerHostListener hostListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; onDestroy calls presenter.destroy.
        presenter = new ChangePhonePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.customer_find_account_change_phone_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindClicks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement CustomerHostListener, this cast throws ClassCastException
        // and attaching fails.
        hostListener = (CustomerHostListener) context;
    }

    private void bindViews(View view) {
        phoneEdit = (CustomerFormEditText) view.findViewById(R.id.person_phone_edit);
        authCodeEdit = (CustomerFormEditText) view.findViewById(R.id.auth_code_edit);
        tipsText = (TextView) view.findViewById(R.id.find_account_tips_content);

        preButton = (TextView) view.findViewById(R.id.pre_btn);
        nextButton = (TextView) view.findViewById(R.id.next_btn);
        // Needs phoneEdit and tipsText, so it must come after their findViewById calls.
        updatePhoneHint();

        initInterCodeDropDown();
        // Creates the button that bindClicks later hands to ButtonStateBinder, so bindViews has to
        // run before bindClicks.
        initCountdownButton();
    }

    private void updatePhoneHint() {
        int roleGroup = ChangePhoneViewModel.getRoleType(getHostActivity());
        // Role group 1 gets the hint asking for the responsible person's new number and sees the
        // tips text; every other value gets the plain hint and hides the tips.
        if (roleGroup == 1) {
            phoneEdit.setContentViewHint("请输入负责人新手机号码");
            tipsText.setVisibility(View.VISIBLE);
        } else {
            phoneEdit.setContentViewHint("请输入新手机号码");
            tipsText.setVisibility(View.GONE);
        }
    }

    private void initCountdownButton() {
        // Without the auth-code field there is nowhere to attach the button, and countdownButton
        // stays null.
        if (authCodeEdit == null) {
            return;
        }

        countdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        countdownButton.setLayoutParams(lp);
        countdownButton.setTextSize(14);
        countdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        countdownButton.setText(getString(R.string.epassport_retrieve_code));
        countdownButton.setNeedThemeColor(true);
        countdownButton.setTextEnableColor(
                ContextCompat.getColor(getContext(), R.color.epassport_sign_up_color_get_captcha));
        // The click only validates the number and asks for a code; the countdown is restarted in
        // sendSmsCodeSuccess after the server confirms the send.
        countdownButton.setOnClickListener(v -> onSendCodeClick(v));
        // Re-enables the button when the countdown ends, so the user can request another code.
        countdownButton.setCompletionListener(() -> enableCountdownButton());
        authCodeEdit.addRightView(countdownButton);
    }

    private void onSendCodeClick(View v) {
        // Spaces are removed before sending, e.g. "138 0000 0000" becomes "13800000000".
        phone = phoneEdit.getText().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.epassport_mobile_can_not_be_null);
            return;
        }

        presenter.sendSmsCode(ChangePhoneViewModel.getAccountId(getHostActivity()),
                ChangePhoneViewModel.getFindCategory(getHostActivity()), interCode, phone);
    }

    private void enableCountdownButton() {
        countdownButton.setButtonEnabled();
    }

    private void initInterCodeDropDown() {
        if (phoneEdit == null) {
            return;
        }

        // default international dialling code
        interCode = 86;
        // The dropdown shows the default label string while interCode is already 86; the label and
        // the number are set separately here. Later picks go through onInterCodeSelected.
        interCodeDropDown = DropDownFactory.createDropDown(getActivity(), CountryCodes.INTER_CODE_LIST,
                getString(R.string.epassport_phone_inter_code_default),
                selected -> onInterCodeSelected(selected));

        // If no dropdown is created, the field has no picker and interCode stays 86.
        if (interCodeDropDown != null) {
            phoneEdit.addLeftView(interCodeDropDown);
        }
    }

    private void onInterCodeSelected(Object selected) {
        // Other selection types are ignored; for a DropDownItem the label and the code are updated
        // together.
        if (selected instanceof DropDownItem) {
            DropDownItem item = (DropDownItem) selected;
            interCodeDropDown.setText(item.getText());
            interCode = item.getCode();
        }
    }

    private void bindClicks() {
        // Only the first click in each one-second window gets through, so a double tap does not
        // step back or submit twice.
        RxView.clicks(preButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onPreClick(v));
        RxView.clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> onNextClick(v));

        // The send-code button's state follows the phone field only.
        ButtonStateBinder.create().watch(phoneEdit.getEditText())
                .bind(countdownButton);

        // The next button watches both fields, so its state depends on the phone and the code
        // together.
        ButtonStateBinder.create().watch(phoneEdit.getEditText())
                .watch(authCodeEdit.getEditText())
                .bind(nextButton);
    }

    private void onPreClick(Void aVoid) {
        if (hostListener != null) {
            hostListener.onPreStep();
        }
    }

    private void onNextClick(Void aVoid) {
        String code = authCodeEdit.getText();
        // As in the send-code path, spaces are stripped here. This value is what the success dialog
        // shows.
        phone = phoneEdit.getText().replace(" ", "");
        // Either value empty shows a toast and sends no request.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), getString(R.string.find_account_legal_person_error));
            return;
        }
         // resetPassword is true only in the FORGET_PASSWORD scene. forceBind starts at 0;
         // showForceBindDialog resubmits the same map with it set to 1.
         presenter.submitPhoneChange(ChangePhoneViewModel.getAccountId(getHostActivity()),
                 ChangePhoneViewModel.getFindCategory(getHostActivity()), interCode, phone, code,
                 ChangePhoneViewModel.getScene(getHostActivity()) == CustomerScene.FORGET_PASSWORD, 0);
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
    public void sendSmsCodeSuccess() {
        // getContext returns null once the fragment is detached, which can happen before the
        // response arrives.
        if (getContext() != null) {
            ToastUtils.showToast(getContext(), getString(R.string.epassport_sms_send_success));
        }
        if (countdownButton != null) {
            // Reached only after a successful send, so the countdown starts only when a code was
            // actually sent.
            countdownButton.reset();
        }
    }

    @Override
    public void onSendSmsCodeError(Throwable error) {
        // Errors other than ServerException show no message here.
        if (error instanceof ServerException) {
            ToastUtils.showToast(getContext(), ((ServerException) error).getErrorMessage());
        }
    }

    @Override
    public void onSubmitPhoneSuccess() {
        // The host is told first in both branches, before either dialog is shown.
        if (hostListener != null) {
            hostListener.onBindPhoneSuccess();
        }
        // For the COMPANY_AGENT_MOBILE category the rebind-failed dialog is shown instead of the
        // success dialog. Both dialogs are non-cancelable, and their only button closes the
        // activity.
        if (ChangePhoneViewModel.getFindCategory(getHostActivity()).equals("COMPANY_AGENT_MOBILE")) {
            EPassportDialog.create(getHostActivity())
                    .icon(R.drawable.customer_find_account_failed)
                    .title(R.string.find_account_phone_rebind_fail)
                    .messageRes(R.string.find_account_phone_rebind_fail_tips)
                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                    .cancelable(false)
                    .positiveButton(R.string.epassport_i_know,
                            dialog -> onRebindFailConfirm(dialog))
                    .show();
        } else {
            StringBuilder sb = new StringBuilder();
            // Two-line message: the account name, then the phone saved by onNextClick.
            sb.append("账号名：").append(ChangePhoneViewModel.getAccountName(getHostActivity())).append("\n");
            sb.append("手机号码：").append(phone);

            EPassportDialog.create(getHostActivity())
                    .icon(R.drawable.customer_find_account_success)
                    .title(R.string.find_account_phone_rebind_success)
                    .message(sb)
                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                    .cancelable(false)
                    .positiveButton(R.string.epassport_i_know,
                            dialog -> onRebindSuccessConfirm(dialog))
                    .show();
        }
        // Records a success with code 0; onSubmitPhoneError records the same event ids with the
        // server's error code.
        CustomerTracker.trackEvent(getHostActivity(), "42252055", "c_merchant_o9w6arld",
                "b_merchant_qilkh5tr_mc", 0);
    }

    /**
     * Dismisses the dialog, then finishes the host activity.
     */
    private void onRebindFailConfirm(EPassportDialog dialog) {
        dialog.dismiss();
        getActivity().finish();
    }

    private void onRebindSuccessConfirm(EPassportDialog dialog) {
        dialog.dismiss();
        getActivity().finish();
    }


    @Override
    public void onSubmitPhoneError(Throwable error) {
        if (error instanceof ServerException) {
            ToastUtils.showToast(getContext(), ((ServerException) error).getErrorMessage());
            // Only ServerException errors are toasted and tracked, using the server's numeric
            // code.
            CustomerTracker.trackEvent(getHostActivity(), "42252055", "c_merchant_o9w6arld",
                    "b_merchant_qilkh5tr_mc", ((ServerException) error).code);
        }
    }

    /**
     * The presenter calls this for server error 1018, passing the map from the rejected submit.
     */
    @Override
    public void showForceBindDialog(Map<String, Object> params, String message) {
        BindPhoneDialog dialog = new BindPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", message);
        dialog.setArguments(bundle);

        dialog.setConfirmListener(new BindPhoneDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Changes forceBind from "0" to "1" in the same map and keeps every other entry,
                // so the retry carries the same phone and SMS code.
                params.put("forceBind", String.valueOf(1));
                presenter.submitPhoneRequest(params);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });

        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged on every onStart, so returning to the screen counts again.
        CustomerTracker.trackPageView(getHostActivity(), "42252055", "c_merchant_o9w6arld");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both cleanups run on destroy; presenter.destroy unsubscribes pending requests so their
        // callbacks no longer reach this fragment.
        if (interCodeDropDown != null) {
            interCodeDropDown.release();
        }
        presenter.destroy();
    }
}
