/*
 * Account settings screen. setupViews fills the merchant, account and phone rows from RuntimeEnv
 * and wires LiveData from AccountManagementViewModel. onClick sends each row to password change,
 * phone change, WeChat bind or unbind, renaming, freezing or plain-text toggling. Three EPassport
 * presenters, created in onActivityCreated, report bind, unbind and bind-info outcomes through
 * anonymous views into onWxBindResult, onWxUnbindResult and onThirdBindInfoResult. Those handlers
 * keep isWxBound and wxNickname, which refreshWxBindStatus draws into the WeChat row. The
 * presenters must exist before onResume, onPause and onDestroy touch them.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.account;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.thirdparty.bindthirdinfo.BindThirdInfoPresenter;
import com.meituan.epassport.thirdparty.bindthirdinfo.ThirdBindInfo;
import com.meituan.epassport.thirdparty.bindthirdinfo.ThirdBindView;
import com.meituan.epassport.thirdparty.bindwx.BindWxPresenter;
import com.meituan.epassport.thirdparty.bindwx.ThirdBindWxContract;
import com.meituan.epassport.thirdparty.bindwx.ThirdBindWxView;
import com.meituan.epassport.thirdparty.unbindwx.UnbindWxContract;
import com.meituan.epassport.thirdparty.unbindwx.UnbindWxPresenter;
import com.meituan.epassport.thirdparty.unbindwx.UnbindWxView;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.ActivityUtils;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.AccountSettingBaseBinding;
import com.sankuai.ngboss.mainfeature.common.SecondResaleHintDialog;
import com.sankuai.ngboss.mainfeature.main.home.model.SecondResaleControlInfoTO;
import com.sankuai.ngboss.mainfeature.main.usercenter.account.viewmodel.AccountManagementViewModel;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.NgAccountResaleDialog;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.mainfeature.usercenter.account.view.ChangeAccountNameFragment;
import com.sankuai.ngboss.mainfeature.usercenter.account.view.FreezeAccountActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountManagementFragment extends BaseStateFragment implements View.OnClickListener {

    public UnbindWxContract wxUnbindPresenter;//微信解绑逻辑

    private AccountSettingBaseBinding binding;

    /**
     * Together with wxNickname, this is the only WeChat state. It decides whether tapping the
     * WeChat row unbinds or binds, and how refreshWxBindStatus draws the row.
     */
    private boolean isWxBound = false;
    private String wxNickname = "";
    public ThirdBindWxContract wxBindPresenter;//微信绑定逻辑
    public BindThirdInfoPresenter thirdBindPresenter;//微信绑定信息逻辑

    /**
     * Supplies the base class's view model, which the rest of the fragment reads back through
     * getViewModel and casts to AccountManagementViewModel.
     */
    @Override
    protected BaseViewModel obtainViewModel() {
        return getAccountViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = AccountSettingBaseBinding.inflate(inflater, container, false);
        setTitle(ResourceUtils.getString(AppResources.StringRes.ng_account_management));
        setRightVisibility(false);
        // setupViews reads binding, so it must run after the inflate above.
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        MerchantTO currentMerchant = RuntimeEnv.ins().getCurrentMerchant();

        // With no current merchant nothing below runs: no click listeners, observers or WeChat
        // status are set, and onActivityCreated then shows status 3.
        if (currentMerchant == null) {
            return;
        }

        // This brand hides the WeChat row, the rename row and two dividers; the freeze row itself
        // stays visible.
        if (BrandManager.INSTANCE.isLightBoat()) {
            binding.wechatBindLayout.setVisibility(View.GONE);
            binding.wechatBindDivider.setVisibility(View.GONE);
            binding.changeAccountNameLayout.setVisibility(View.GONE);
            binding.freezeAccountDivider.setVisibility(View.GONE);
        }

        // Store accounts get the POI number label. A single store hides both the store row and the
        // parent-organization row, while other stores show both and fill in the parent org.
        // Non-store accounts get the HQ label and hide both rows.
        if (currentMerchant.isPoi()) {
            binding.accountNumberLabel.setText(ResourceUtils.getString(AppResources.StringRes.ng_boss_poi_number));
            binding.poiRow.setVisibility(View.VISIBLE);
            if (currentMerchant.isSinglePoi()) {
                binding.poiRow.setVisibility(View.GONE);
                binding.parentOrgRow.setVisibility(View.GONE);
            } else {
                binding.poiRow.setVisibility(View.VISIBLE);
                binding.parentOrgText.setText(currentMerchant.getParentOrg());
                binding.parentOrgRow.setVisibility(View.VISIBLE);
            }
        } else {
            binding.accountNumberLabel.setText(ResourceUtils.getString(AppResources.StringRes.ng_boss_hq_number));
            binding.poiRow.setVisibility(View.GONE);
            binding.parentOrgRow.setVisibility(View.GONE);
        }

        // All rows share this fragment as listener, and onClick tells them apart by view id.
        binding.changePasswordLayout.setOnClickListener(this);
        binding.changePhoneLayout.setOnClickListener(this);
        binding.wechatBindLayout.setOnClickListener(this);
        binding.changeAccountNameLayout.setOnClickListener(this);
        binding.freezeAccountLayout.setOnClickListener(this);
        binding.showPlainButton.setOnClickListener(this);

        // Below, toggleValue is seeded with false before it is observed, so the observer's first
        // delivery loads account info with the plain flag off. The secondResaleControl observer
        // picks between the resale hint and checkAndLogout.
        binding.merchantNoText.setText(RuntimeEnv.ins().getMerchantNo());
        ((AccountManagementViewModel) getViewModel()).telephone.observe(this, this::setPhoneText);
        ((AccountManagementViewModel) getViewModel()).loginName.observe(this, this::setLoginNameText);
        ((AccountManagementViewModel) getViewModel()).toggleValue.setValue(false);
        ((AccountManagementViewModel) getViewModel()).toggleValue.observe(this, this::onShowPlainChanged);
        ((AccountManagementViewModel) getViewModel()).secondResaleControl.observe(this, this::handleSecondResaleInfo);
        ((AccountManagementViewModel) getViewModel()).singlePoi.observe(this, this::handleVerifyResult);
        // Draws the WeChat row from the defaults (not bound, empty nickname) until bind info
        // arrives from thirdBindPresenter.
        refreshWxBindStatus();
    }

    private void setPhoneText(String phoneStr) {
        binding.phoneText.setText(phoneStr);
    }

    private void setLoginNameText(String loginName) {
        binding.loginNameText.setText(loginName);
    }

    /**
     * The view model gets a null flag as false, while the binding receives showPlain unchanged.
     */
    private void onShowPlainChanged(Boolean showPlain) {
        ((AccountManagementViewModel) getViewModel()).refreshAccountInfo(BooleanUtils.valueOrDefault(showPlain, false));
        binding.setShowPlain(showPlain);
    }

    private void handleSecondResaleInfo(SecondResaleControlInfoTO secondResaleInfo) {
        // A null info object or a false resale result skips the hint and goes straight to
        // checkAndLogout.
        if (secondResaleInfo != null && secondResaleInfo.getResaleResult()) {
            showSecondResaleHint(secondResaleInfo);
        } else {
            ((AccountManagementViewModel) getViewModel()).checkAndLogout(getActivity());
        }
    }

    private void handleVerifyResult(Boolean verifyResult) {
        // Only an explicit true opens the resale dialog; false or null does nothing.
        if (verifyResult != null && verifyResult) {
            showUserCenterDialog();
        }
    }

    private void showSecondResaleHint(final SecondResaleControlInfoTO secondResaleInfo) {
        SecondResaleHintDialog dialog = new SecondResaleHintDialog.Builder(getContext())
                .setMainBody(secondResaleInfo.getMainBody())
                .setHandleInstructions(secondResaleInfo.getHandleInstructions())
                .setSecondResaleInterface(route -> navigateToRoute(route)).build();
        dialog.showLimited();
    }

    private void navigateToRoute(String route) {
        RouterNavigator.navigate(this, route);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Presenters are created here, before the first onResume calls wxBindPresenter.resume. The
        // bind-info request right after fills isWxBound and wxNickname.
        initPresenters();
        thirdBindPresenter.bindThirdInfo(EPassportSdkManager.getToken());

        // Status 3 when no merchant is set, status 1 otherwise; in the first case setupViews has
        // already returned early.
        if (RuntimeEnv.ins().getCurrentMerchant() == null) {
            showStatus(3);
        } else {
            showStatus(1);
        }
    }


    @Override
    public void onClick(View v) {
        // Ids come from AppResources.ViewIds, and an unmatched id is ignored. The show-plain
        // button only calls toggleFlag, so the screen changes only when the toggleValue observer,
        // onShowPlainChanged, receives a new value.
        int vid = v.getId();
        if (vid == AppResources.ViewIds.ll_change_password) {
            ((AccountManagementViewModel) getViewModel()).startChangePassword(getActivity());
            Statistics2.sendEvent("b_eco_ng010055_mc", getPageCid());
        } else if (vid == AppResources.ViewIds.ll_change_phone_number) {
            Statistics2.sendEvent("b_eco_ng010056_mc", getPageCid());
            // Only single-store merchants go through loadSecondResaleControl. All others, and the
            // case of no merchant, call checkAndLogout directly.
            if (RuntimeEnv.ins().getCurrentMerchant() != null && RuntimeEnv.ins().getCurrentMerchant().isSinglePoi()) {
                ((AccountManagementViewModel) getViewModel()).loadSecondResaleControl();
            } else {
                ((AccountManagementViewModel) getViewModel()).checkAndLogout(getActivity());
            }
        } else if (vid == AppResources.ViewIds.rl_wechat_bind) {
            // When already bound, tapping asks for confirmation and the confirm button unbinds.
            // Otherwise binding starts at once with the current EPassport token.
            if (isWxBound){
                showWxBindConfirm();
            } else {
                wxBindPresenter.bindWx(EPassportSdkManager.getToken());
            }
        } else if (vid == AppResources.ViewIds.ll_change_account_name) {
            startPage(ChangeAccountNameFragment.class, null);
        } else if (vid == AppResources.ViewIds.ll_freeze_account) {
            startActivity(new Intent(getContext(), FreezeAccountActivity.class));
        } else if (vid == AppResources.ViewIds.iv_show_plain) {
            ((AccountManagementViewModel) getViewModel()).toggleFlag();
        }
    }

    private void showWxBindConfirm() {
        // When ActivityUtils reports the activity invalid, no dialog is shown and the tap has no
        // effect.
        if (ActivityUtils.isInvalid(getActivity())) {
            return;
        }
        ConfirmDialog.builder()
                .setMessage(ResourceUtils.getString(AppResources.StringRes.ng_account_wx_bind_message))
                .setCancelText(ResourceUtils.getString(AppResources.StringRes.ng_cancel))
                .setConfirmText(ResourceUtils.getString(AppResources.StringRes.ng_account_wx_bind_confirm))
                .setConfirmListener(this::onWxBindConfirmed)
                .create(getContext()).show();
    }

    /**
     * Starts the unbind request with the current token and closes the dialog at once; the outcome
     * arrives later in onWxUnbindResult.
     */
    private void onWxBindConfirmed(Dialog dialog) {
        wxUnbindPresenter.unbindWx(EPassportSdkManager.getToken());
        dialog.dismiss();
    }

    private void showUserCenterDialog() {
        NgAccountResaleDialog dialog = new NgAccountResaleDialog(getContext());
        dialog.show();
    }

    protected AccountManagementViewModel getAccountViewModel()
    {
        // ViewModelProviders scopes the instance to this fragment, so repeated calls return the
        // same view model for its lifetime.
        return ViewModelProviders.of(this).get(AccountManagementViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the bind presenter is resumed, while all three are paused in onPause. Account info
        // is reloaded on every resume, so the rows pick up any change made while the screen was
        // hidden.
        wxBindPresenter.resume();
        ((AccountManagementViewModel) getViewModel()).loadAccountInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        wxBindPresenter.pause();
        wxUnbindPresenter.pause();
        thirdBindPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxBindPresenter.destroy();
        wxUnbindPresenter.destroy();
        thirdBindPresenter.destroy();
    }
    @Override
    public String getPageCid() {
        return "c_eco_ng010010";
    }


    private void refreshWxBindStatus() {
        // Nothing is drawn while the fragment is not added; the next call after that redraws from
        // the stored flags.
        if (!isAdded()) {
            return;
        }
        // Bound shows the nickname inside the unbind text in the title color; unbound shows the
        // bind prompt in the link color. Example: after a successful unbind the nickname is empty
        // and the link-colored prompt returns.
        if (isWxBound) {
            binding.wechatStatusText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGTitleColor));
            binding.wechatStatusText.setText(ResourceUtils.getFormattedString(AppResources.StringRes.ng_wechat_unbind_content, wxNickname));
        } else {
            binding.wechatStatusText.setTextColor(ResourceUtils.getColor(AppResources.ColorRes.NGLinkColor));
            binding.wechatStatusText.setText(ResourceUtils.getString(AppResources.StringRes.ng_wechat_bind_content));
        }
    }

    public void onWxBindResult(boolean success, String message) {
        // Success marks the account bound and redraws at once but leaves wxNickname untouched; the
        // bind-info request that onBindWxSuccess starts fills the name. Failure only shows a toast
        // and keeps the previous state.
        if (success) {
            if (!ActivityUtils.isInvalid(getActivity())) {
                // Toasts are skipped when the activity is invalid, while the state below is still
                // updated.
                showToast("绑定成功");
            }
            isWxBound = true;
            refreshWxBindStatus();
        } else {
            if (!ActivityUtils.isInvalid(getActivity())) {
                showToast("绑定失败：" + message);
            }
        }
    }

    public void onWxUnbindResult(boolean success, String message) {
        // Success clears the nickname and the bound flag before redrawing. The message is used
        // only on failure, which is why onUnbindSuccess can pass null.
        if (success) {
            wxNickname = "";
            if (!ActivityUtils.isInvalid(getActivity())) {
                showToast("解绑成功");
            }
            isWxBound = false;
            refreshWxBindStatus();
        } else {
            if (!ActivityUtils.isInvalid(getActivity())) {
                showToast("解绑失败：" + message);
            }
        }
    }

    public void onThirdBindInfoResult(boolean success, List<ThirdBindInfo.BindInfo> bindInfos, String message) {
        // Bound only when the request succeeded and returned at least one entry. The error path
        // passes an empty list, so any failure shows the account as unbound. Example: success with
        // two entries takes the first entry's nickname, and a null nickname becomes an empty
        // string.
        isWxBound = success && !CollectionUtils.isEmpty(bindInfos);
        if (isWxBound) {
            ThirdBindInfo.BindInfo bindInfo = bindInfos.get(0);
            wxNickname = bindInfo.getNickName() != null ? bindInfo.getNickName() : "";
        } else {
            wxNickname = "";
        }
        refreshWxBindStatus();
    }

    /**
     * Each anonymous view reads getActivity on every call instead of storing it. Each also guards
     * its loading calls, so no loading indicator changes once the activity is invalid.
     */
    private void initPresenters() {
        thirdBindPresenter = new BindThirdInfoPresenter(new ThirdBindView() {


            @Override
            public FragmentActivity getHostActivity() {
                return getActivity();
            }

            @Override
            public void showLoading() {
                if (ActivityUtils.isInvalid(getActivity())) {
                    return;
                }
                AccountManagementFragment.this.showLoading();
            }

            @Override
            public void onHideLoading() {
                if (ActivityUtils.isInvalid(getActivity())) {
                    return;
                }
                AccountManagementFragment.this.dismissLoading();
            }

            @Override
            public void onBindInfoSuccess(ThirdBindInfo thirdBindInfo) {
                onThirdBindInfoResult(true, thirdBindInfo.getThirdBindingInfo(), "");
            }

            @Override
            public void onBindInfoError(Throwable throwable) {
                // Server errors contribute their server message; any other throwable contributes
                // getMessage.
                String msg = throwable instanceof ServerException ?
                        ((ServerException) throwable).getErrorMessage() : throwable.getMessage();
                onThirdBindInfoResult(false, new ArrayList<>(), msg);
            }

        });
        wxBindPresenter = new BindWxPresenter(new ThirdBindWxView() {


            @Override
            public void showLoading() {
                if (ActivityUtils.isInvalid(getActivity())) {
                    return;
                }
                AccountManagementFragment.this.showLoading();
            }

            @Override
            public void onHideLoading() {
                if (ActivityUtils.isInvalid(getActivity())) {
                    return;
                }
                AccountManagementFragment.this.dismissLoading();
            }

            // Left empty, so visibility changes reported by the bind presenter have no effect on
            // this screen.
            @Override
            public void onVisibilityChanged(boolean b) {

            }



            @Override
            public void onBindWxError(Throwable throwable) {
                String msg = throwable instanceof ServerException ?
                        ((ServerException) throwable).getErrorMessage() : throwable.getMessage();
                onWxBindResult(false, msg);
            }

            @Override
            public void onBindWxSuccess() {
                // The bind-info request is issued before the account is marked bound. The row
                // first shows the bound text with the current nickname, normally empty, and
                // updates again when the info returns.
                if (thirdBindPresenter != null) {
                    thirdBindPresenter.bindThirdInfo(EPassportSdkManager.getToken());
                }
                onWxBindResult(true, "");
            }

            @Override
            public void onWxCodeFailed() {
                // A failed WeChat code is reported as a bind failure with a fixed retry message.
                onWxBindResult(false, "获取微信code失败，请重试");
            }

            @Override
            public FragmentActivity getHostActivity() {
                return getActivity();
            }

        });
        wxUnbindPresenter = new UnbindWxPresenter(new UnbindWxView() {


            @Override
            public void onUnbindFailure(Throwable throwable) {
                String msg = throwable instanceof ServerException ?
                        ((ServerException) throwable).getErrorMessage() : throwable.getMessage();
                onWxUnbindResult(false, msg);
            }

            @Override
            public void onUnbindSuccess() {
                onWxUnbindResult(true, null);
            }

            @Override
            public FragmentActivity getHostActivity() {
                return getActivity();
            }

            @Override
            public void showLoading() {
                if (ActivityUtils.isInvalid(getActivity())) {
                    return;
                }
                AccountManagementFragment.this.showLoading();
            }

            @Override
            public void onHideLoading() {
                if (ActivityUtils.isInvalid(getActivity())) {
                    return;
                }
                AccountManagementFragment.this.dismissLoading();
            }

        });
    }

}
