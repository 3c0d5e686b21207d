/*
 * Drives the form for the operator identity step. On view creation it asks the presenter for the
 * legal person's name and masks that name, so the user must type its hidden middle; it also
 * collects an ID number and a phone. When the name, ID or phone field loses focus, it stores the
 * three values in fields and, if all are filled, asks the presenter to verify them. The presenter
 * answers through the OperatorView callbacks, which set infoValid and store the response code in
 * CustomerViewModel2. The next button submits only after the privacy box is ticked and a
 * verification has succeeded, and the host activity, cast to CustomerCallback, receives back
 * navigation, the next screen and errors.
 */
package com.meituan.epassport.manage.customer.operator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.utils.DisplayUtils;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.CustomerCallback;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel2;

import java.util.HashMap;

public class OperatorAuthFragment extends BaseFragment2 implements OperatorView {
    private CustomerFormEditText idCardEt;
    private CustomerFormEditText phoneEt;
    private CheckBox privacyCheck;
    private TextView privacyText;

    private EditText nameEt;
    private TextView surnameTv;   // 名字的第一个字
    private TextView lastNameTv;   // 名字的最后一个字

    private TextView preBtn, nextBtn;

    private CustomerCallback callback;
    private OperatorPresenter presenter;

    /**
     * These hold the last values a focus-loss handler read from the form, and submitInfo sends
     * them, so they must be set before it runs. fullName still holds the shown first and last
     * characters even when nothing is typed.
     */
    private String fullName;
    private String identityId;
    private String phone;
    /**
     * Holds the code from the last successful verification. It is also written to
     * CustomerViewModel2, and verifyAndSubmit reads it from there, not from this field.
     */
    private String responseCode;
    /**
     * 法人信息是否已校验通过
     */
    private boolean infoValid = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, not in onViewCreated, because onCreate runs first and
        // initPrivacyAgreement, called from onViewCreated, already needs it to fetch the legal
        // person info. It keeps this fragment as its view until onDestroy disposes its requests.
        presenter = new OperatorPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(ManageResources.LayoutIds.customer_operator_authentication_layout,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getActivity().setTitle("运营商认证");
        initViews(view);
        initPrivacyAgreement();
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CustomerCallback; any other host makes this cast throw
        // ClassCastException.
        this.callback = (CustomerCallback) context;
    }

    private void initViews(View parentView) {
        preBtn = parentView.findViewById(ManageResources.ViewIds.pre_btn);
        nextBtn = parentView.findViewById(ManageResources.ViewIds.next_btn);
        preBtn.setTextColor(ThemeColors.INSTANCE.getThemeColor());
        // SRC_IN tints only the background's drawn pixels with the theme color, so the button
        // keeps its shape.
        nextBtn.getBackground().setColorFilter(ThemeColors.INSTANCE.getThemeColor(), PorterDuff.Mode.SRC_IN);

        surnameTv = parentView.findViewById(ManageResources.ViewIds.person_surname_tv);
        lastNameTv = parentView.findViewById(ManageResources.ViewIds.person_last_name_tv);
        nameEt = parentView.findViewById(ManageResources.ViewIds.person_name_et);
        idCardEt = parentView.findViewById(ManageResources.ViewIds.person_id_card_edit);
        phoneEt = parentView.findViewById(ManageResources.ViewIds.person_phone_edit);

        privacyCheck = parentView.findViewById(ManageResources.ViewIds.cb_privacy_check);
        privacyText = parentView.findViewById(ManageResources.ViewIds.tv_privacy_check_text);
    }

    private void initPrivacyAgreement() {
        // 填充隐私协议部分的文字
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读《帐号绑定手机号变更协议》并同意全部条款");
        // The span covers indices 4 to 17 exclusive, which in this string is the agreement title
        // including both 《 and 》, so only that part is tappable and blue.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent privacyIntent = new Intent();
                privacyIntent.setAction(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("yoda://www.app.example/knbview"));
                privacyIntent.putExtra("url", "https://page.app.example/html/1636512785696_d052f8/index.html");
                // Limiting the intent to this app's package means only a handler inside this app
                // can open the link.
                privacyIntent.setPackage(getActivity().getPackageName());
                getActivity().startActivity(privacyIntent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#148AFF"));
            }
        }, 4, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The ClickableSpan receives taps only with LinkMovementMethod set; without it the text
        // shows but does not respond.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setText(spannableString);
        // 获取法人信息，由服务端返回
        presenter.fetchLegalPersonInfo(CustomerViewModel2.getRequestCode(getHostActivity()));
    }

    private void bindListeners() {
        // 名字失去焦点时调用接口判断信息是否匹配
        nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                // The full name joins the shown first character, the trimmed typed part and the
                // shown last character. For example, shown 'A', typed 'B' and shown 'C' give
                // "ABC". Spaces are removed from the ID and phone before they are stored.
                String fullName = surnameTv.getText() + nameEt.getText().toString().trim() + lastNameTv.getText();
                String identityId = idCardEt.getText().replaceAll(" ", "");
                String phone = phoneEt.getText().replace(" ", "");

                OperatorAuthFragment.this.fullName = fullName;
                OperatorAuthFragment.this.identityId = identityId;
                OperatorAuthFragment.this.phone = phone;

                // The check uses the typed name part, not fullName, because fullName is never
                // empty once characters are shown. Missing input only toasts and leaves infoValid
                // as it was.
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim()) && !TextUtils.isEmpty(OperatorAuthFragment.this.phone) && !TextUtils.isEmpty(identityId)) {
                    submitInfo();
                } else {
                    ToastUtils.showToast(getContext(), "请完善法人信息");
                }
            }
        });
        // The ID and phone fields run the same read, store and verify steps as the name field on
        // focus loss, so leaving any of the three fields triggers verification once all are
        // filled.
        idCardEt.setOnEditTextFocusChangeListener(hasFocus -> onIdCardFocusChanged(hasFocus));
        phoneEt.setOnEditTextFocusChangeListener(hasFocus -> onPhoneFocusChanged(hasFocus));
        preBtn.setOnClickListener(v -> onPreClick(v));
        nextBtn.setOnClickListener(v -> onNextClick(v));
    }


    /**
     * Works the same way as the name field's listener: it stores the current form values and
     * verifies them only when the typed name, ID and phone are all non-empty.
     */
    private void onIdCardFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        String fullName = surnameTv.getText() + nameEt.getText().toString().trim() + lastNameTv.getText();
        String identityId = idCardEt.getText().replaceAll(" ", "");
        String phone = phoneEt.getText().replace(" ", "");

        this.fullName = fullName;
        this.identityId = identityId;
        this.phone = phone;

        if (!TextUtils.isEmpty(nameEt.getText().toString().trim()) && !TextUtils.isEmpty(this.phone) && !TextUtils.isEmpty(identityId)) {
            submitInfo();
        } else {
            ToastUtils.showToast(getContext(), "请完善法人信息");
        }
    }

    private void onPhoneFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        String fullName = surnameTv.getText() + nameEt.getText().toString().trim() + lastNameTv.getText();
        String identityId = idCardEt.getText().replaceAll(" ", "");
        String phone = phoneEt.getText().replace(" ", "");

        this.fullName = fullName;
        this.identityId = identityId;
        this.phone = phone;

        if (!TextUtils.isEmpty(nameEt.getText().toString().trim()) && !TextUtils.isEmpty(this.phone) && !TextUtils.isEmpty(identityId)) {
            submitInfo();
        } else {
            ToastUtils.showToast(getContext(), "请完善法人信息");
        }
    }

    private void onPreClick(View v) {
        if (callback != null) {
            callback.goBack();
        }
    }

    private void onNextClick(View v) {
        verifyAndSubmit();
    }

    /**
     * Sends the values last stored by a focus handler, with the request code from
     * CustomerViewModel2; the result arrives in onVerifySuccess or onVerifyError.
     */
    private void submitInfo() {
        presenter.verifyLegalPerson(CustomerViewModel2.getRequestCode(getHostActivity()),
                fullName, identityId, phone);
    }

    /**
     * Checks run in order: first the privacy box, then a successful verification, and only then
     * the submit. The response code passed on is the one onVerifySuccess stored, and the last
     * argument is true only in the forgotten-password scene.
     */
    private void verifyAndSubmit() {
        if (!privacyCheck.isChecked()) {
            ToastUtils.showToast(getContext(), "请阅读《账号绑定手机号变更协议》");
            return;
        }
        // 先校验信息是否匹配
        if (!infoValid) {
            ToastUtils.showToast(getContext(), "法人信息有误");
            return;
        }
        presenter.submitCustomerInfo(CustomerViewModel2.getAccountId(getActivity()), CustomerViewModel2.getRequestCode(getActivity()), CustomerViewModel2.getResponseCode(getActivity()), CustomerViewModel2.getCustomerType(getActivity()), CustomerViewModel2.getScene(getActivity()) == CustomerScene.FORGET_PASSWORD);
    }


    /**
     * 展示法人信息
     */
    @Override
    public void showLegalPersonInfo(LegalPersonInfo info) {
        // Masks the server name: shows the first character when the name is longer than 1, shows
        // the last character when it is longer than 2, and the user types the rest. An empty name
        // leaves the name row unchanged.
        String name = info.getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() < 2){
                ToastUtils.showToast(getContext(), ""+name.length());
            }
            surnameTv.setText(name.length() > 1 ? String.valueOf(name.charAt(0)) : "");
            int length;
            // For a name of 1 or 2 characters there is no shown last character, so the user types
            // exactly 1 character: the second one, or the whole 1-character name.
            if (name.length() <= 2) {
                length = 1;
                lastNameTv.setVisibility(View.GONE);
            } else {
                length = name.length() - 2;
                lastNameTv.setText(String.valueOf(name.charAt(name.length() - 1)));
                lastNameTv.setVisibility(View.VISIBLE);
            }
            // The input is 30dp wide per character to type. For example, a 4-character name leaves
            // 2, giving 60dp and a 2-character limit. From 5 characters to type, which means names
            // of 7 or more, the width is fixed at 150dp and no length filter is set here.
            if (length < 5) {
                nameEt.setWidth(DisplayUtils.dp2px(getContext(), length * 30));
                InputFilter[] inputFilters = {new InputFilter.LengthFilter(length)};
                nameEt.setFilters(inputFilters);
            } else {
                nameEt.setWidth(DisplayUtils.dp2px(getContext(), 150.0F));
            }
            surnameTv.setVisibility(View.VISIBLE);
            nameEt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInfoLoadError(Throwable e) {
        // 如果获取信息失败隐藏姓名部分
        surnameTv.setVisibility(View.GONE);
        nameEt.setVisibility(View.GONE);
        lastNameTv.setVisibility(View.GONE);
        // Only a ServerException has a message to show; for other errors the user is sent back
        // without a toast.
        if (e instanceof ServerException) {
            ToastUtils.showToast(getContext(), ((ServerException) e).getErrorMessage());
        }
        // The step cannot go on without the name, so the host is asked to go back.
        if (callback != null) {
            callback.goBack();
        }
    }

    @Override
    public void onVerifySuccess(LegalPersonResultInfo info) {
        // Storing the code in CustomerViewModel2 is what lets verifyAndSubmit send it; infoValid
        // then lets the next button submit.
        responseCode = info.getResponseCode();
        CustomerViewModel2.setResponseCode(getActivity(), responseCode);
        infoValid = true;
    }

    @Override
    public void onVerifyError(Throwable e) {
        // Clears any earlier success, so the next button refuses to submit until a new
        // verification passes.
        infoValid = false;
        if (e instanceof ServerException) {
            ToastUtils.showToast(getContext(), ((ServerException) e).getErrorMessage());
        }
    }

    @Override
    public void showChecking() {
        if (callback != null) {
            // Reached after a successful submission; the host is asked to show the fragment it
            // knows as "CheckingFragment".
            callback.showFragment("CheckingFragment");
        }
    }

    @Override
    public void forwardError(Throwable e) {
        // Only a ServerException reaches the host; other submit errors end here, after loading is
        // already hidden.
        if (e instanceof ServerException) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        // The presenter and the CustomerViewModel2 lookups use this; getActivity returns null
        // while the fragment is not attached.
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 重新显示时恢复标题
        if (!hidden) {
            getActivity().setTitle("运营商认证");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The page view event carries the customer type at top level and the customer ID nested
        // under "custom".
        HashMap<String, Object> options = new HashMap<>();

        HashMap<String, Object> customOptions = new HashMap<>();
        customOptions.put("customer_ID", CustomerViewModel2.getCustomerId(getActivity()));
        options.put("type", CustomerViewModel2.getCustomerType(getActivity()));
        options.put("custom", customOptions);
        EventTracker.trackPageView("42163124","c_merchant_ubb2yxsy",options);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests, so no response reaches this fragment's views
        // after it is destroyed.
        presenter.dispose();
    }
}
