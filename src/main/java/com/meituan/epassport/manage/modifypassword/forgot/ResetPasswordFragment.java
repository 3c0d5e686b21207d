/*
 * Final step of the forgot-password flow: the user types a new password twice. The fragment checks
 * it against the password rule and checks that both entries match. It then passes the new
 * password, with the type and mobile taken from the host EPassportModifyForgotPasswordActivity, to
 * ResetPasswordPresenterImpl. Tip texts are read from the intent in onAttach and set on the views
 * in onViewCreated. After a reset that no plugin handles, the SDK logs the account out, shows a
 * toast and tells the host through ActivityCallback.onFinish. A step view marks this screen as the
 * second of two steps.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.epassport.base.ActivityCallback;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.LogoutCallback;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.PrettyPasswordInputText;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.plugins.PluginManager;

import java.util.HashMap;

public class ResetPasswordFragment extends BaseFragment2 implements ResetPasswordView {

    private PrettyPasswordInputText newPasswordInput;
    private PrettyPasswordInputText confirmPasswordInput;
    private Button commitButton;
    private ResetPasswordPresenter presenter;
    /**
     * Set only when the host context implements ActivityCallback. While it is null, a successful
     * reset that no plugin handles leads to no logout, toast or finish.
     */
    private ActivityCallback listener;

    private String firstTips;
    private String secondTips;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityCallback){
            listener = (ActivityCallback) context;
        }
        // Called after super.onAttach, so getActivity already returns the host activity. The
        // extras may be null, and then the tip views keep their layout text.
        readIntentExtras();
    }

    private void readIntentExtras(){
        Intent intent = getActivity().getIntent();
        firstTips = intent.getStringExtra("first_tips");
        secondTips = intent.getStringExtra("second_tips");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made once per fragment instance and cleared in onDestroy.
        this.presenter = new ResetPasswordPresenterImpl(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(ManageResources.LayoutIds.epassport_forgot_reset_password_fragment, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupStepView((StepView) view.findViewById(ManageResources.ViewIds.step_view));

        newPasswordInput = view.findViewById(ManageResources.ViewIds.new_password_ict);
        confirmPasswordInput = view.findViewById(ManageResources.ViewIds.confirm_password_ict);

        commitButton = view.findViewById(ManageResources.ViewIds.commit_btn);
        // Button background comes from the theme.
        commitButton.setBackgroundResource(ThemeColors.INSTANCE.getButtonBackground());
        commitButton.setOnClickListener(v -> this.onCommitClicked(v));
        // Starts disabled; the binder below then drives its state from the two inputs.
        commitButton.setEnabled(false);

        SimpleActionBar actionBar = view.findViewById(ManageResources.ViewIds.action_bar);
        actionBar.initBackButton();
        if (!TextUtils.isEmpty(firstTips)){
            ((TextView)view.findViewById(ManageResources.ViewIds.first_tips)).setText(firstTips);
        }
        if (!TextUtils.isEmpty(secondTips)){
            ((TextView)view.findViewById(ManageResources.ViewIds.second_tips)).setText(secondTips);
        }


        ButtonStateBinder.create().addInput(newPasswordInput)
                .addInput(confirmPasswordInput)
                .bindButton(commitButton) ;

    }

    /**
     * The rule is checked on the new password first, then both entries are compared. The confirm
     * field needs no rule check of its own because it must equal the new password. Neither failure
     * sends a request.
     */
    private void onCommitClicked(View view) {
        if (!RegexUtils.isValidPassword(newPasswordInput.getText().toString())){
            this.showToastRes(ManageResources.StringIds.epassport_password_rule);
            return;
        }

        if(!TextUtils.equals(newPasswordInput.getText().toString(), confirmPasswordInput.getText().toString())){
            showToast("确认密码与密码不一致");
            return ;
        }

        resetPassword();


        // Tracking is sent after the request starts, whatever its result.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountId", EPassportSdkManager.getAccount().getBizAcctId());
        map.put("custom", hashMap);
        EventTracker.trackClick("42229325", "c_merchant_6opqtz8l", "b_merchant_yhgozvjx_mc", map);
    }

    /**
     * Two steps. getTitle returns null for any position of 2 or more. Position 1 is the second
     * title, so this screen is marked as the second step.
     */
    private void setupStepView(StepView stepView){
        stepView.setAdapter(new StepView.StepAdapter() {
            String[] titles = {"验证手机号", "修改密码"};
            @Override
            public String getTitle(int position) {
                return position<titles.length ? titles[position] : null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        })  ;
        stepView.setStepPosition(1);
    }


    /**
     * Type and mobile come from the host activity's statics. The presenter reads the SMS code from
     * the same activity itself.
     */
    private void resetPassword(){
        presenter.resetPassword(EPassportModifyForgotPasswordActivity.getType(getActivity()),
                EPassportModifyForgotPasswordActivity.getMobile(getActivity()),
                newPasswordInput.getText().toString());
    }


    @Override
    public void onResetFinished() {
        if (ActivityUtils.isInvalid(getActivity())){
            return;
        }
        // A true result from the plugin skips the forced logout and the toast.
        if (!PluginManager.getForgotPasswordPlugin().onSuccess(getActivity())){
            /**
             *  修改后强制退出
             */
            if (listener != null) {
                // The toast and onFinish happen only in the logout success callback. The failure
                // callback is empty, so on a failed logout the screen stays as it is.
                EPassportSdkManager.logout(getContext(), new LogoutCallback() {
                    @Override
                    public void onSuccess() {
                        showToast("修改成功，该账号已强制登出");
                        listener.onFinish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    }
                });
            }
        }
    }

    @Override
    public void onResetError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())){
            return;
        }
        // Only ServerException messages are shown. Other errors produce no toast unless the plugin
        // handles them.
        if (!PluginManager.getForgotPasswordPlugin().onFailure(getActivity(), e)
                && e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMessage());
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
        // Clears the presenter's pending request so its callbacks no longer reach this fragment.
        presenter.onDestroy();
    }
}
