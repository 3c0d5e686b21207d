/*
 * Lets the user replace the stored contact name. The current name is read from AccountDataStore, a
 * new one is typed into a form input, and it is sent through ModifyNamePresenter. The presenter is
 * created in onCreate and reports back through onModifySuccess or onModifyError. Each of these
 * checks the host activity first and lets the name plugin take over before a toast is shown. The
 * completion button submits at most once per second, an empty name is refused with a toast, and
 * lifecycle events are passed on to the presenter.
 */
package com.meituan.epassport.manage.modifyname;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.error.ApiError;
import com.meituan.epassport.base.error.ErrorHandler;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.ActivityUtils;
import com.meituan.epassport.base.utils.I18nUtils;
import com.meituan.epassport.base.utils.ResourceUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.ManageResources.Dimens;
import com.meituan.epassport.manage.ManageResources.LayoutIds;
import com.meituan.epassport.manage.ManageResources.Strings;
import com.meituan.epassport.manage.ManageResources.ViewIds;
import com.meituan.epassport.manage.plugins.PluginManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ModifyNameFragment extends BaseFragment2 implements ModifyNameView {

    private EPassportFormEditText nameInput;

    private ModifyNamePresenter presenter;

    public static ModifyNameFragment newInstance() {
        return new ModifyNameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ModifyNamePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.epassport_fragment_change_name, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SimpleActionBar actionBar = view.findViewById(ViewIds.action_bar);
        actionBar.setTitle(I18nUtils.getText("ep_sdk_modify_merchant_name", ResourceUtils.getString(Strings.epassport_manager_modify_name)));
        actionBar.applyDefaultStyle();
        TextView originNameView = (TextView) view.findViewById(ViewIds.origin_account_name);
        nameInput = (EPassportFormEditText) view.findViewById(ViewIds.ep_name_edit);
        // getDimension returns pixels, so the size is set in pixel units; giving the sp unit here
        // would scale the value twice.
        nameInput.getLabelTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(Dimens.sp_14));
        nameInput.getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(Dimens.sp_14));
        nameInput.setContentViewHint(I18nUtils.getText("ep_sdk_040_chinese_and_english_characters", "0-40位中文、英文字符"));
        // An empty view 30 pixels wide and 1 high is appended after the input's content, giving it
        // a fixed end gap.
        View draw = new View(getContext());
        draw.setLayoutParams(new ViewGroup.LayoutParams(30, 1));
        nameInput.addEndView(draw);
        // The original name comes from local storage, not the server. It fills the "name"
        // placeholder, and the fallback joins a fixed label with the same name.
        String oldName = AccountDataStore.getName();
        Map<String, Object> param = new HashMap<>();
        param.put("name", AccountDataStore.getName());
        originNameView.setText(I18nUtils.format("ep_sdk_original_contact_person_name", param, "原联系人姓名：" + oldName));

        Button completeButton = (Button) view.findViewById(ViewIds.new_name_complete_button);
        completeButton.setText(I18nUtils.getText("ep_sdk_complete", ResourceUtils.getString(Strings.epassport_complete)));
        completeButton.setBackgroundResource(ThemeColors.getButtonBackground());

        completeButton.setOnClickListener(this::onCompleteClicked);

        // Only the first tap in each one-second window submits; a second tap 0.5 s after the first
        // is dropped.
        RxView.clicks(completeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onThrottledClick);

        ButtonStateBinder.create()
                .observe(nameInput.getEditText())
                .bind(completeButton);
    }

    private void onCompleteClicked(View view) {
        submit();
    }

    private void onThrottledClick(Void aVoid) {
        submit();
    }

    /**
     * An empty name gets a toast and no request. Any other text is passed to the presenter
     * unchanged.
     */
    private void submit() {
        if (TextUtils.isEmpty(nameInput.getText())) {
            showToast(I18nUtils.getText("ep_sdk_new_contact_name_cannot_be_empty", "新联系人姓名不可为空"));
        } else {
            presenter.changeName(nameInput.getText());
        }
    }

    @Override
    public void onModifySuccess() {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        // When the plugin returns true it owns the success path, so no toast is shown and the
        // activity stays open.
        if (PluginManager.getNamePlugin().handleSuccess(getActivity())) {
            return;
        }
        showToast(I18nUtils.getText("ep_sdk_modify_username_successfully", ResourceUtils.getString(Strings.epassport_name_changed)));
        getActivity().finish();
    }

    @Override
    public void onModifyError(Throwable e) {
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        ApiError error = ErrorHandler.getInstance().parse(e);
        // The plugin sees the parsed error first, even when it is null. Only if the plugin
        // declines are null and hidden errors dropped before a toast.
        if (PluginManager.getNamePlugin().handleError(getActivity(), error)) {
            return;
        }
        if (error == null || !error.shouldShow()) {
            return;
        }
        showToast(error.getMessage());
    }

    @Override
    public FragmentActivity hostActivity() {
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
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's pending requests so no callback reaches this fragment after it is
        // destroyed.
        presenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.onHiddenChanged(hidden);
    }
}
