/*
 * Runs one step of an account-recovery flow in which the user proves identity either by name and
 * ID-card number alone or by name, ID card, phone number and SMS code. The type read from
 * ChangePhoneViewModel picks the mode once, in setupViewsForType, and decides which fields are
 * shown, which extra widgets are built and which submit call runs. Input goes to a
 * PhoneVerificationPresenter built in onCreate, and results return through the
 * PhoneVerificationView callbacks. Moving to other steps goes through the host activity's
 * CustomerHostListener.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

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
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.ManageResources.ColorIds;
import com.meituan.epassport.manage.ManageResources.StringIds;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;
import com.meituan.epassport.manage.customerv2.weight.LegalPersonNameView;
import com.meituan.epassport.base.utils.DisplayUtils;

import java.util.concurrent.TimeUnit;

public class PhoneVerificationFragment extends BaseFragment2 implements PhoneVerificationView {

    //身份信息认证
    private static final int TYPE_PERSON_VERIFICATION = 1;

    private TextView titleView;
    private TextView subheadView;
    private CustomerFormEditText phoneEdit;
    private LegalPersonNameView nameView;
    private CustomerFormEditText authCodeEdit;
    private CustomerFormEditText idCardEdit;
    private TextView nameTipView;
    private TextView tipsView;
    private TextView preButton;
    private TextView nextButton;

    private CountdownButton countdownButton;
    private EPassportDropDown interCodeDropDown;

    /**
     * Set from the view model in setupViewsForType; any value other than TYPE_PERSON_VERIFICATION
     * gives the phone-and-SMS mode.
     */
    private int verificationType;
    /**
     * Stays at the int default of 0 in person mode. In phone mode it is set to 86 by
     * setupInterCodeDropDown and then replaced by each dropdown selection; it is sent with both
     * the SMS request and the legal-person submit.
     */
    private int interCode; // 区号

    private CustomerHostListener callback;
    private PhoneVerificationPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists and released in onDestroy, so every view callback can
        // assume a non-null presenter.
        presenter = new PhoneVerificationModelImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_account_verification_phone_layout, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CustomerHostListener, or this cast throws
        // ClassCastException during attach.
        callback = (CustomerHostListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindViews sets verificationType through setupViewsForType, and
        // bindInputAndClicks reads it to choose which inputs gate the next button.
        bindViews(view);
        bindInputAndClicks();
    }

    private void bindViews(View view) {
        titleView = (TextView) view.findViewById(ManageResources.ViewIds.verification_account_title);
        subheadView = (TextView) view.findViewById(ManageResources.ViewIds.verification_account_subhead);
        phoneEdit = (CustomerFormEditText) view.findViewById(ManageResources.ViewIds.person_phone_edit);
        nameView = (LegalPersonNameView) view.findViewById(ManageResources.ViewIds.person_name);
        authCodeEdit = (CustomerFormEditText) view.findViewById(ManageResources.ViewIds.auth_code_edit);
        idCardEdit = (CustomerFormEditText) view.findViewById(ManageResources.ViewIds.person_id_card_edit);
        nameTipView =  (TextView) view.findViewById(ManageResources.ViewIds.person_name_tip);
        tipsView =  (TextView) view.findViewById(ManageResources.ViewIds.find_account_tips_content);
        preButton = (TextView) view.findViewById(ManageResources.ViewIds.pre_btn);
        nextButton = (TextView) view.findViewById(ManageResources.ViewIds.next_btn);

        // Pre-fills the name field from the host activity's view model so the user only confirms
        // or edits it.
        String name = ChangePhoneViewModel.getLegalPersonName(getHostActivity());
        nameView.setName(name);

        setupViewsForType();
    }

    /**
     * 根据身份调整样式
     */
    private void setupViewsForType() {
        verificationType = ChangePhoneViewModel.getVerificationType(getHostActivity());

        // Person mode hides the phone, code and tips views and never builds the dropdown or
        // countdown button, so interCodeDropDown and countdownButton stay null in this mode.
        if (verificationType == TYPE_PERSON_VERIFICATION) {
            authCodeEdit.setVisibility(View.GONE);
            phoneEdit.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            titleView.setText("身份信息验证");
            subheadView.setText("若您店铺的负责人已变更，请联系销售或客服处理");
            nameTipView.setText("负责人姓名");
            idCardEdit.setContentViewHint("请输入负责人的身份证号");
            // The name view gets a left padding of 20 dp here and 60 dp in phone mode; dp2px turns
            // these into pixels for the current screen density.
            nameView.setPadding(DisplayUtils.dp2px(getContext(), 20), 0, 0,0);
        } else {
            authCodeEdit.setVisibility(View.VISIBLE);
            phoneEdit.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.VISIBLE);
            titleView.setText("手机号码验证");
            subheadView.setText("若您公司的营业执照信息已更换，请联系销售或客服处理");
            nameTipView.setText("姓名");
            idCardEdit.setContentViewHint("请输入法定代表人的身份证号");
            nameView.setPadding(DisplayUtils.dp2px(getContext(), 60), 0, 0,0);
            setupInterCodeDropDown();
            setupCountdownButton();
        }
    }

    /**
     * 初始化区号dropDown
     */
    private void setupInterCodeDropDown() {
        if (phoneEdit == null) {
            return;
        }

        // Resets the code to 86 before the dropdown is built, so a send or submit made before any
        // selection uses 86.
        interCode = 86;

        interCodeDropDown = DropDownFactory.createDropDown(
                getActivity(),
                CountryCodes.INTER_CODE_LIST,
                getString(StringIds.epassport_phone_inter_code_default),
                this::onInterCodeSelected);

        // The dropdown is attached as a left view of the phone field only when the factory
        // returned one; if it is null, interCode stays 86 and cannot be changed.
        if (interCodeDropDown != null) {
            phoneEdit.addLeftView(interCodeDropDown);
        }
    }

    /**
     * Any selection object that is not a DropDownItem is ignored, leaving both the label and
     * interCode unchanged.
     */
    private void onInterCodeSelected(Object data) {
        if (data instanceof DropDownItem) {
            DropDownItem item = (DropDownItem) data;
            interCodeDropDown.setText(item.getLabel());
            interCode = item.getCode();
        }
    }

    /**
     * 初始化发送验证码UI
     */
    private void setupCountdownButton() {
        if (authCodeEdit == null) {
            return;
        }

        // Built in code and placed to the right of the code field, vertically centred at its
        // natural size.
        countdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        countdownButton.setLayoutParams(layoutParams);
        countdownButton.setTextSize(14);
        countdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), ColorIds.color_FFFFFF));
        countdownButton.setText(getString(StringIds.epassport_retrieve_code));
        countdownButton.setNeedThemeColor(true);
        countdownButton.setTextEnableColor(ContextCompat.getColor(getContext(), ColorIds.epassport_sign_up_color_get_captcha));
        // A click requests a code; when the button's countdown completes, enableCountdownButton
        // makes it clickable again.
        countdownButton.setOnClickListener(this::onSendCodeClicked);
        countdownButton.setCompletionListener(this::enableCountdownButton);

        authCodeEdit.addRightView(countdownButton);
    }

    private void onSendCodeClicked(View view) {
        // Spaces are stripped before checking and sending, so "12 34 56" is sent as "123456".
        String phone = phoneEdit.getText().replace(" ", "");

        // An empty number only shows a toast; no request is made and the button state is left
        // alone.
        if (TextUtils.isEmpty(phone)) {
            showToast(StringIds.epassport_mobile_can_not_be_null);
            return;
        }

        presenter.sendSmsCode(ChangePhoneViewModel.getAccountId(getHostActivity()),
                ChangePhoneViewModel.getFindCategory(getHostActivity()), interCode, phone);
    }

    private void enableCountdownButton() {
        countdownButton.setButtonEnabled();
    }

    private void bindInputAndClicks() {
        // throttleFirst lets through the first click in each one-second window and drops the rest.
        // For example, taps at 0 ms, 300 ms and 1200 ms produce two handler calls, at 0 and 1200
        // ms, which guards against double submits.
        RxView.clicks(preButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPreClicked);
        RxView.clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNextClicked);

        // the target view is enabled only when all watched inputs are filled
        if (verificationType == TYPE_PERSON_VERIFICATION) {
            ButtonStateBinder.create()
                .addInput(nameView.getEditText())
                .addInput(idCardEdit.getEditText())
                .bindTarget(nextButton);
        } else {
            // The send-code button is enabled only while the phone field has text.
            ButtonStateBinder.create().addInput(phoneEdit.getEditText()).bindTarget(countdownButton);
            // In phone mode the next button needs all four fields filled, matching the empty
            // checks in submitVerification.
            ButtonStateBinder.create()
                .addInput(nameView.getEditText())
                .addInput(idCardEdit.getEditText())
                .addInput(phoneEdit.getEditText())
                .addInput(authCodeEdit.getEditText())
                .bindTarget(nextButton);
        }
    }


    private void onPreClicked(Void v) {
        if (callback != null) {
            callback.onPreviousStep();
        }
    }

    private void onNextClicked(Void v) {
        submitVerification();
    }

    /**
     * 身份验证
     */
    private void submitVerification() {

        if (verificationType == TYPE_PERSON_VERIFICATION) {

            String idCardNo = idCardEdit.getText();
            String name = nameView.getName();

            // Re-checks the fields even though the button state binder gates the button, and shows
            // a mode-specific error toast instead of calling the presenter.
            if (TextUtils.isEmpty(idCardNo) || TextUtils.isEmpty(name)) {
                ToastUtils.show(getContext(), getString(StringIds.find_account_person_error));
                return;
            }

            presenter.submitIdentityVerification(ChangePhoneViewModel.getAccountId(getHostActivity()),
                    ChangePhoneViewModel.getFindCategory(getHostActivity()), name, idCardNo);
        } else {

            String smsCode = authCodeEdit.getText();
            // Spaces are stripped from the number here too, so the submitted mobile matches the
            // one the SMS code was sent to.
            String mobile = phoneEdit.getText().replace(" ", "");
            String legalPersonIDNumber = idCardEdit.getText();
            String name = nameView.getName();

            if (TextUtils.isEmpty(smsCode) || TextUtils.isEmpty(mobile)
                    || TextUtils.isEmpty(legalPersonIDNumber) || TextUtils.isEmpty(name)) {
                ToastUtils.show(getContext(), getString(StringIds.find_account_legal_person_error));
                return;
            }
            // Sends the current interCode, which is 86 unless the user picked another entry in the
            // dropdown.
            presenter.submitLegalPersonVerification(ChangePhoneViewModel.getAccountId(getHostActivity()),
                    ChangePhoneViewModel.getFindCategory(getHostActivity()), smsCode, interCode, mobile, name, legalPersonIDNumber);
        }
    }

    @Override
    public void onSmsCodeSent() {
        // Results can arrive after the fragment is detached, so the toast is skipped when there is
        // no context.
        if (getContext() != null) {
            ToastUtils.show(getContext(), getString(StringIds.epassport_sms_send_success));
        }
        if (countdownButton != null) {
            // In person mode no countdown button exists, so this is skipped.
            countdownButton.reset();
        }
    }

    @Override
    public void showError(Throwable throwable) {

        // Only ServerException errors show a message; any other throwable is dropped without user
        // feedback.
        if (throwable instanceof ServerException) {
            ToastUtils.show(getContext(), ((ServerException) throwable).getErrorMessage());
        }
    }

    @Override
    public void onSubmitError(Throwable throwable) {

        if (throwable instanceof ServerException) {
            ServerException exception = ((ServerException) throwable);

            // Code 2002 tells the host the verification was rejected and removes this fragment
            // from the back stack; if no callback is attached, nothing happens here and only the
            // tracking below runs.
            if (exception.getCode() == 2002) {
                if (callback != null) {
                    callback.onVerificationRejected();
                    getFragmentManager().popBackStack();
                }
            } else {
                ToastUtils.show(getContext(), exception.getErrorMessage());
            }

            // Tracking runs for every ServerException, after either branch, and passes the server
            // code.
            CustomerTracker.trackClick(getHostActivity(), "42252051", "c_merchant_040rjogi",
                    "b_merchant_cvg2u7xx_mc", exception.code);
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

    @Override
    public void onStart() {
        super.onStart();
        // A page-view event is reported on every onStart, so returning to the screen reports
        // again.
        CustomerTracker.trackView(getHostActivity(), "c_merchant_040rjogi",
                "c_merchant_040rjogi", "b_merchant_khx4xyjn_mv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dropdown exists only in phone mode, so it is dismissed only when it was built.
        if (interCodeDropDown != null) {
            interCodeDropDown.dismiss();
        }
        // Lets the presenter release its pending work; the presenter must not be used after this.
        presenter.destroy();
    }
}
