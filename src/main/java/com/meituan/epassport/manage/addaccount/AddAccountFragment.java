/*
 * Shows a form for adding another account by account name and password, hands the entered values
 * to an AddAccountPresenter created in onCreate, and reacts to the presenter's success and error
 * callbacks. Views are looked up in onViewCreated after the layout is inflated. The password field
 * starts masked, and a checkbox added to its right side switches the masking on and off. Results
 * go first to the add-account plugin from PluginManager, and the fragment's own toast and finish
 * run only when that plugin returns false. Pending presenter subscriptions are cleared in
 * onDestroy.
 */
package com.meituan.epassport.manage.addaccount;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.DisplayUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.R;
import com.meituan.epassport.manage.plugins.PluginManager;

public class AddAccountFragment extends BaseFragment2 implements AddAccountView {

    private SimpleActionBar actionBar;
    private EPassportFormEditText accountInput;
    private EPassportFormEditText passwordInput;
    /**
     * Created in onCreate, before any view exists, so it is non-null by the time the login button
     * can be clicked or onDestroy runs.
     */
    private AddAccountContract presenter;

    public static AddAccountFragment newInstance() {
        return new AddAccountFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new AddAccountPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.epassport_fragment_add_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {
        actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);

        accountInput = (EPassportFormEditText) view.findViewById(R.id.pfet_input_account);

        passwordInput = (EPassportFormEditText) view.findViewById(R.id.pfet_input_password);
        passwordInput.addRightView(createPasswordToggle());
        // The field is masked explicitly here because the toggle's setChecked(false) on an already
        // unchecked box does not fire its listener, so the listener never sets the initial state.
        passwordInput.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());

        actionBar.bindBackAction();

        final Button loginButton = (Button) view.findViewById(R.id.account_login_btn);
        loginButton.setOnClickListener(v -> onLoginClick(v));

        // Ties the login button's state to both edit texts, so the button reflects the account and
        // password fields together.
        ButtonStateBinder.create()
                .addInput(accountInput.getEditText())
                .addInput(passwordInput.getEditText())
                .bindButton(loginButton);
    }

    private void onLoginClick(View view) {
        // The presenter puts these two texts into the request parameters under "login" and
        // "password".
        presenter.login(accountInput.getText(), passwordInput.getText());
    }

    @NonNull
    private View createPasswordToggle() {
        final CheckBox checkBox = new CheckBox(getContext());
        int size = DisplayUtils.dp2px(getContext(), 24.0F);
        checkBox.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // A transparent button drawable hides the standard check mark, so only the background
        // resource is visible, at 24dp square from the layout params above.
        checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkBox.setBackgroundResource(R.drawable.epassport_login_password_img_bg);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                onPasswordVisibilityChanged(buttonView, isChecked));
        checkBox.setChecked(false);
        return checkBox;
    }

    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        if (passwordInput == null) {
            return;
        }
        final EditText editText = passwordInput.getEditText();
        if (editText == null) return;

        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Place cursor at the end of text
        editText.setSelection(editText.length());
    }

    @Override
    public void onAddAccountSuccess(TokenBaseModel token) {
        // A true result from the plugin means it handled success itself; only on false is the
        // default toast shown and the host activity finished.
        if (!PluginManager.getAddAccountPlugin().onAddAccountSuccess(getActivity(), token)) {
            showToast("账号添加成功");
            getActivity().finish();
        }
    }

    @Override
    public void onAddAccountError(Throwable e) {
        // Only a ServerException reaches the plugin or produces a toast; any other throwable shows
        // no message here.
        if (e instanceof ServerException) {
            if (!PluginManager.getAddAccountPlugin().onAddAccountFailure(getActivity(), e)) {
                showToast(((ServerException) e).getErrorMessage());
            }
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
    public void onDestroy() {
        super.onDestroy();

        // Clearing unsubscribes any request still in flight, so its callbacks no longer reach this
        // fragment after it is destroyed.
        presenter.clearSubscriptions();
    }
}
