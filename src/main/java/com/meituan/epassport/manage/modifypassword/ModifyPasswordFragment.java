/*
 * Runs the change-password screen, where the user types the current password and a new one. The
 * fragment checks the input, then hands the pair to a ModifyPasswordPresenterImpl, which reports
 * back through the ModifyPasswordView methods: showLoading, hideLoading, onModifySuccess and
 * onModifyError. Optional tip texts arrive as the "first_tips" and "second_tips" intent extras in
 * onCreate. They are shown in onViewCreated and passed on if the user opens the forgot-password
 * activity. Clicks on complete and on forgot, and each onStart, send a tracking event carrying the
 * business account id. Lifecycle calls are forwarded to the presenter, which is created in
 * onCreate and released in onDestroy.
 */
package com.meituan.epassport.manage.modifypassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.track.EventTracker;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.utils.RegexUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.plugins.PluginManager;
import com.meituan.epassport.manage.modifypassword.forgot.EPassportModifyForgotPasswordActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 修改密码
 */
public class ModifyPasswordFragment extends BaseFragment2 implements ModifyPasswordView {

    /**
     * Password inputs, read through EditTextUtils when the user submits.
     */
    private TextView originPwdView;
    private TextView newPwdView;

    private SimpleActionBar actionBar;

    private Button completeButton;
    private ModifyPasswordPresenter presenter;

    /**
     * Tip views and their texts; a text field stays null unless the intent carried a non-empty
     * extra.
     */
    private TextView firstTipsView;
    private TextView secondTipsView;
    private String firstTips;
    private String secondTips;
    /**
     * Filled in onViewCreated and put into every tracking map. onStart runs after onViewCreated in
     * the fragment lifecycle, so the page-view event already carries the real id.
     */
    private int accountId;
    /**
     * Takes no arguments because the tips are read from the host activity's intent, not from
     * fragment arguments.
     */
    public static ModifyPasswordFragment newInstance() {
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the intent check so it exists even when there is no
        // intent. onResume, onDestroy and onHiddenChanged call it without a null check.
        presenter = new ModifyPasswordPresenterImpl(this);
        // Returning here leaves both tip fields null. The first tip view then keeps its layout
        // text and the second tip view is hidden.
        if (getActivity().getIntent() == null){
            return;
        }
        String firstTips = getActivity().getIntent().getStringExtra("first_tips");
        String secondTips = getActivity().getIntent().getStringExtra("second_tips");
        // Empty extras are skipped, so a field stays null rather than holding "".
        if (!TextUtils.isEmpty(firstTips)){
            this.firstTips = firstTips;
        }
        if (!TextUtils.isEmpty(secondTips)){
            this.secondTips = secondTips;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ManageResources.LayoutIds.epassport_fragment_change_pwd, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountId = EPassportSdkManager.getAccount().getBizAcctId();
        originPwdView = (TextView) view.findViewById(ManageResources.ViewIds.origin_pwd);
        newPwdView = (TextView) view.findViewById(ManageResources.ViewIds.new_pwd);

        completeButton = (Button) view.findViewById(ManageResources.ViewIds.complete_button);
        // throttleFirst passes the first tap and drops any further taps within one second. A quick
        // double tap therefore starts only one change request.
        com.jakewharton.rxbinding.view.RxView.clicks(completeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCompleteClicked);

        actionBar = (SimpleActionBar) view.findViewById(ManageResources.ViewIds.action_bar);
        actionBar.initBackButton();

        firstTipsView  = (TextView) view.findViewById(ManageResources.ViewIds.first_tips);
        secondTipsView = (TextView) view.findViewById(ManageResources.ViewIds.second_tips);
        // With no first tip, the view keeps whatever the layout gives it. The second tip view is
        // hidden entirely when it has no text.
        if (!TextUtils.isEmpty(firstTips)){
            firstTipsView.setText(firstTips);
        }
        if (TextUtils.isEmpty(secondTips)){
            secondTipsView.setVisibility(View.GONE);
        } else {
            secondTipsView.setText(secondTips);
            secondTipsView.setVisibility(View.VISIBLE);
        }

        View forgotView = view.findViewById(ManageResources.ViewIds.forgot_old_password);
        // The theme setting decides whether the forgot link is shown. The click stream is still
        // subscribed, but a GONE view cannot be tapped.
        forgotView.setVisibility(ThemeColors.INSTANCE.isForgotPasswordVisible() ? View.VISIBLE : View.GONE);
        com.jakewharton.rxbinding.view.RxView.clicks(view.findViewById(ManageResources.ViewIds.forgot_old_password))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onForgotClicked(aVoid);
                    }

                    private void onForgotClicked(Void click) {
                        // The forgot activity opens only when the token model exists and says no
                        // mobile binding is needed. A null model or the bind-mobile flag shows the
                        // toast instead.
                        NeedChangeModel need = AccountDataStore.getTokenModel().getNeedChange();
                        if (need == null || (need != null && need.isNeedBindMobile())) {
                            showToast("请先绑定手机号后再操作哦");
                        } else {
                            startActivity(EPassportModifyForgotPasswordActivity.createIntent(getContext(), firstTips, secondTips));
                        }


                        // This tracking event is sent in both branches, so it counts taps, not
                        // successful openings.
                        HashMap<String, Object> mapBid = new HashMap<>();
                        HashMap<String,Object> value = new HashMap<>();
                        value.put("accountId", accountId );
                        mapBid.put("custom",value);
                        EventTracker.trackClick("42226642","c_merchant_307vt7a7", "b_merchant_pgcoiv4d_mc", mapBid);

                    }
                });

        // Ties the complete button's state to the content of both inputs. validateInput still
        // re-checks that they are filled when the user submits.
        ButtonStateBinder.create().addInput(originPwdView)
                .addInput(newPwdView)
                .bindButton(completeButton) ;

    }

    /**
     * Adapter for the click stream; the Void item carries nothing.
     */
    private void onCompleteClicked(Void click) {
        submit();
    }


    /**
     * The request starts only after validation passes. The tracking event is sent right after the
     * request starts, not when it succeeds, so it counts attempts.
     */
    private void submit() {
        if (!validateInput()) {
            return;
        }

        presenter.changePassword(EditTextUtils.getText(originPwdView), EditTextUtils.getText(newPwdView));
        HashMap<String, Object> mapBid = new HashMap<>();
        HashMap<String,Object> value = new HashMap<>();
        value.put("accountId", accountId );
        mapBid.put("custom",value);
        EventTracker.trackClick("42226642","c_merchant_307vt7a7", "b_merchant_lrakhn64_mc", mapBid);
    }

    /**
     * Checks run in order: current password empty, new password empty, new password against the
     * password rule. The first failure shows its toast and stops, so with both fields empty only
     * the current-password message appears. The current password is never checked against the
     * rule.
     */
    private boolean validateInput() {

        if (TextUtils.isEmpty(EditTextUtils.getText(originPwdView))) {
            showToast(ResourceUtils.getString(ManageResources.StringIds.epassport_please_enter_origin_pwd));
            return false;
        }

        if (TextUtils.isEmpty(EditTextUtils.getText(newPwdView))) {
            showToast(ResourceUtils.getString(ManageResources.StringIds.epassport_please_enter_new_pwd));
            return false;
        }

        if(!RegexUtils.isValidPassword(EditTextUtils.getText(newPwdView))){
            showToastRes(ManageResources.StringIds.epassport_password_rule);
            return false ;
        }

        return true;
    }

    @Override
    public void onModifySuccess() {
        // Presenter callbacks can arrive after the activity has finished or been destroyed;
        // returning here keeps the code from touching it.
        if (ActivityUtils.isInvalid(getActivity())){
            return;
        }
        // A true result means the plugin handled the success itself, so there is no toast and
        // nothing is closed.
        if (!PluginManager.getModifyPasswordPlugin().onSuccess(getActivity())) {
            showToast(ResourceUtils.getString(ManageResources.StringIds.epassport_change_pwd_success));
            // Shown over the login as its forced change, only the dialog closes.
            if (getShowsDialog()) {
                dismiss();
            } else {
                getActivity().finish();
            }
        }
    }


    @Override
    public void onModifyError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())){
            return;
        }

        // parse may yield null. A toast appears only when the plugin did not handle the error, the
        // error is non-null, and it is marked showable.
        ApiError error = ErrorHandler.getInstance().parse(e);
        //是否插件处理.没处理就显示
        if (!PluginManager.getModifyPasswordPlugin().onFailure(getActivity(), error)
                && error != null && error.isShowable()) {
            showToast(error.getErrorMessage());
        }


    }

    /**
     * Part of the view contract, giving presenters access to the host activity.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Both loading methods map onto BaseFragment2's showProgress.
     */
    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * Runs on every start, so coming back from the forgot activity logs another page view.
     */
    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, Object> mapBid = new HashMap<>();
        HashMap<String,Object> value = new HashMap<>();
        value.put("accountId", accountId );
        mapBid.put("custom",value);
        EventTracker.trackPageView("42226642","c_merchant_307vt7a7", mapBid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ModifyPasswordPresenterImpl's onResume and onHiddenChanged have empty bodies, so these
        // forwards have no effect with that presenter.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release unsubscribes a pending request so its callbacks no longer reach this fragment.
        presenter.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }
}
