/*
 * Lets a user set a new password after identity checks, sending it with a reset ticket read from
 * the fragment's arguments. While the user types, a text watcher enables the confirm button only
 * for entries longer than five characters. It also strips the last character whenever such an
 * entry fails the word-character check. On confirm, a stricter letters-and-digits rule must pass
 * before the presenter is asked to reset, and the presenter answers through onPasswordResetSuccess
 * or onError. On success a dialog appears, and its confirm button logs the user out so they sign
 * in again with the new password.
 */
package com.sankuai.ngboss.login.forget;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.manage.forgot.contract.PasswordResetContract;
import com.meituan.epassport.manage.forgot.presenter.PasswordResetPresenter;
import com.sankuai.ngboss.baselibrary.runtime.AuthManager;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.login.databinding.ModifyPasswordBinding;
import com.sankuai.ngboss.login.forget.viewmodel.IdentityCheckViewModel;

import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ModifyPasswordFragment extends BaseStateFragment implements CompoundButton.OnCheckedChangeListener, PasswordResetContract.View {

    private ModifyPasswordBinding binding;
    /**
     * Stays empty when no arguments are passed; otherwise it holds the "ticket" argument, which is
     * sent unchanged with the new password.
     */
    private String ticket = "";
    private PasswordResetPresenter presenter;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createIdentityViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = ModifyPasswordBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandler(this);
        // The presenter reports its results to this fragment, and it is disposed when the fragment
        // is removed.
        presenter = new PasswordResetPresenter(this);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        setTitle(getString(AppResources.string.ng_forget_pwd_prompt_text));
        Bundle arg = getArguments();
        if (arg != null) {
            ticket = arg.getString("ticket");
        }
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.showPasswordCheckBox.setOnCheckedChangeListener(this);
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the trimmed text below fires this watcher again, so one character is
                // removed per pass until the check passes or the text drops to five characters.
                // Example: typing "abcde!" (six characters, "!" is not a word character) shows the
                // prompt and leaves "abcde", whose length of five disables the button.
                String password = binding.passwordInput.getEditableText().toString();
                binding.confirmButton.setEnabled(StringUtils.isNotEmpty(password) && password.length() > 5);
                if (!matchesPasswordChars(password) && password.length() > 5) {
                    showToast(getString(AppResources.string.ng_modify_pwd_error_prompt_text));
                    binding.passwordInput.setText(password.substring(0, password.length() - 1));
                    binding.passwordInput.setSelection(binding.passwordInput.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 检验是否满足强密码规定
     */
    private boolean isStrongPassword(String password) {
        // Accepts 6 to 16 ASCII letters or digits that are neither all digits nor all letters:
        // "123456" and "abcdef" fail, "abc123" passes. An underscore gets past the typing filter
        // but fails here, so "abc_12" is rejected on confirm.
        return Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$").matcher(password).matches();
    }

    /**
     * 检验输入的新密码是否是6-16位字符和数字
     */
    private boolean matchesPasswordChars(String password) {
        // Without Unicode flags, \w means ASCII letters, digits and the underscore. Entries of 17
        // or more characters fail, so the watcher trims them back to 16.
        return Pattern.compile("^[\\w]{6,16}$").matcher(password).matches();
    }

    protected IdentityCheckViewModel createIdentityViewModel() {
        return ViewModelProviders.of(this).get(IdentityCheckViewModel.class);
    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {
        if (presenter != null) {
            // Releases the presenter's pending work; the null check covers a removal that happens
            // before the view was built.
            presenter.dispose();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.passwordInput.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * 确认修改密码
     */
    public void onConfirmClick(View view) {
        String password = binding.passwordInput.getText().toString();
        // Only a password that passes the strong rule reaches the presenter, and the click is
        // recorded only for requests actually sent.
        if (!isStrongPassword(password)) {
            showToast(getString(AppResources.string.ng_modify_pwd_error_prompt_text));
        } else {
            Statistics2.sendClick("b_eco_1kbkb80k_mc", getPageCid());
            presenter.resetPasswordByTicket(ticket, password);
        }
    }

    @Override
    public void onPasswordResetSuccess() {
        // The reset result can arrive after the fragment has left its activity, and then no dialog
        // can be shown.
        if (getActivity() == null) {
            return;
        }
        MessageDialog.builder()
                .setTitle(getString(AppResources.string.ng_modify_pwd_success_prompt_text))
                .setMessage(getString(AppResources.string.ng_relogin_prompt_text))
                .setConfirmListener(messageDialog -> onReloginDialogConfirm(messageDialog))
                .create(getContext()).show();
    }

    private void onReloginDialogConfirm(Dialog dialog) {
        dialog.dismiss();
        // Logging out sends the user back to sign in with the new password.
        AuthManager.logout(getActivity());
    }

    @Override
    public void onError(Throwable t) {
        showError(t);
    }

    public void showError(Throwable throwable) {
        // The handler decides whether and how an error is shown; a null result, or one not meant
        // for display, shows nothing.
        ApiError error = ErrorHandler.getInstance().handle(throwable);
        if (error == null) return;
        if (error.shouldShow()) {
            showToast(error.getMessage());
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected String getPageCid() {
        return "c_eco_c4352h6c";
    }
}
