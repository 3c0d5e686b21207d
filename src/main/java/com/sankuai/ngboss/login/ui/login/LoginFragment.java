/*
 * Builds the login screen as two tabs in a ViewPager: password login at position 0 and SMS-code
 * login at position 1. Both tab fragments share the presenter and view model supplied by the base
 * class. The view model's notMainLandPhone flag sets the phone-type label and icon. That flag
 * starts as true and is flipped by onSwitchPhoneTypeClick. The login button requires a stored
 * agreement flag before it requests authorization. The base-class callbacks send results to the
 * SMS tab, the bind page or the account holder. onInitContentView must run first, because every
 * other method uses the fields it fills.
 */
package com.sankuai.ngboss.login.ui.login;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.sankuai.ng.common.info.AccountInfoHolder;
import com.sankuai.ngboss.baselibrary.brand.BrandManager;
import com.sankuai.ngboss.baselibrary.monitor.LoginMonitor;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.login.R;
import com.sankuai.ngboss.login.databinding.FragmentLoginBinding;
import com.sankuai.ngboss.login.forget.IdentityCheckFragment;
import com.sankuai.ngboss.login.ui.adapter.LoginTabAdapter;
import com.sankuai.ngboss.login.ui.base.BaseLoginFragment;
import com.sankuai.ngboss.login.ui.bind.BindContainerFragment;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
public class LoginFragment extends BaseLoginFragment {
    /**
     * Inflated in onInitContentView; the tab setup and every click or callback handler read it, so
     * none of them may run before the content view exists.
     */
    private FragmentLoginBinding binding;
    private PasswordLoginFragment passwordFragment;
    private SmsLoginFragment captchaFragment;
    private LoginTabAdapter tabAdapter;

    /**
     * Needs binding already inflated, since it wires the adapter, the tab indicator and the page
     * listener onto binding views.
     */
    private void getSimpleClassName() {
        passwordFragment = PasswordLoginFragment.newInstance(getLoginPresenter(), getViewModel());
        captchaFragment = SmsLoginFragment.newInstance(getLoginPresenter(), getViewModel());
        // The order of this list fixes the tab positions, index 0 for password and index 1 for
        // SMS, and both onPageSelected and getPageCid depend on that order.
        List<Pair<String, Fragment>> fragmentList = new ArrayList<>();
        fragmentList.add(new Pair<>(ResourceUtils.getString(R.string.epassport_login_use_password), passwordFragment));
        fragmentList.add(new Pair<>(ResourceUtils.getString(R.string.epassport_login_use_captcha), captchaFragment));
        tabAdapter = new LoginTabAdapter(getChildFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(tabAdapter);
        // The indicator is attached after the adapter is set, so it can read the tab titles from
        // the adapter.
        binding.tabIndicator.setViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The password tab is told about every page change, whichever page becomes
                // current.
                passwordFragment.onTabChanged();
                // passwordOnlyView is shown only while the password tab (position 0) is selected.
                if (position == 0) {
                    binding.passwordOnlyView.setVisibility(View.VISIBLE);
                    passwordFragment.onPageShown();
                } else {
                    binding.passwordOnlyView.setVisibility(View.GONE);
                    captchaFragment.onPageShown();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateBrandView();
    }

    private void updateBrandView() {
        // The view is hidden only for this brand; for any other brand it keeps whatever visibility
        // the layout gives it.
        if (BrandManager.INSTANCE.isLightBoat()) {
            binding.lightBoatHiddenView.setVisibility(View.GONE);
        }
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        // The lifecycle owner lets the layout's LiveData bindings refresh, and setFragment gives
        // the layout access to the click handlers below.
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        getSimpleClassName();

        getViewModel().notMainLandPhone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateLoginType(aBoolean);
            }

            // 根据是否为非大陆手机号切换文案和图标
            public void updateLoginType(Boolean isNotMainLand) {
                // True selects the non-mainland text and icon; any other value selects the
                // mainland ones.
                if (BooleanUtils.isEqual(isNotMainLand, true)) {
                    binding.phoneTypeText.setText("非中国大陆手机号登录");
                    binding.phoneTypeIcon.setImageResource(R.drawable.ng_not_mainland_phone);
                } else {
                    binding.phoneTypeText.setText("大陆手机号登录");
                    binding.phoneTypeIcon.setImageResource(R.drawable.ng_mainlang_phone);
                }
            }
        });
        // This is set after the observer is registered, so the screen starts in non-mainland mode
        // and the observer applies that label and icon.
        getViewModel().notMainLandPhone.setValue(true);
        return binding.getRoot();
    }

    /**
     * 点击忘记密码事件
     */
    public void onForgetClick(View view) {
        Statistics2.clickEvent("b_eco_zwm1ksc8_mc", getPageCid());
        // 跳转到找回密码界面
        startPage(IdentityCheckFragment.class, null);
    }

    /**
     * 点击注册事件
     */
    public void onRegisterClick(View view) {
        RouterNavigator.navigate(this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-org-register&mrn_component=boss-org-register");
    }

    /**
     * 点击切换国内、外手机号登录
     */
    public void onSwitchPhoneTypeClick(View view) {
        // A value that is not equal to true is treated as false, so the toggle sets it to true; a
        // true value becomes false.
        boolean isNotMainLand = BooleanUtils.isEqual(getViewModel().notMainLandPhone.getValue(), true);
        getViewModel().notMainLandPhone.setValue(!isNotMainLand);
    }

    @Override
    protected String getPageCid() {
        // Returns an empty id when the adapter holds no pages.
        if (tabAdapter.getCount() == 0) {
            return "";
        }
        if (binding.viewPager.getCurrentItem() == 0) {
            return passwordFragment.getPageCid();
        }
        return captchaFragment.getPageCid();
    }

    /**
     * 登录事件
     */
    public void onLoginClick(View view) {
        // If the stored agreement flag is not true, only the toast is shown: no statistics event
        // is sent, no session is started and no authorization is requested.
        if (!SpHelper.getInstance().getBoolean("sp_confirm_login_user_protocol")) {
            showToast("请阅读并同意《服务协议》和《隐私政策》");
            return;
        }
        Statistics2.clickEvent("b_eco_m2zuatgv_mc", getPageCid());
        // The monitoring session is opened before authorization is requested.
        LoginMonitor.INSTANCE.startSession(5);
        getWxLoginHandler().requestAuth();
    }

    @Override
    public void onSmsCodeSent() {
        captchaFragment.onSmsSent();
    }

    @Override
    public void onBindRequired(String smsCode, boolean isIncompleteMember) {
        // The SMS code goes to the bind page under the key "code".
        Bundle bundle = new Bundle();
        bundle.putString("code", smsCode);
        startPage(BindContainerFragment.class, bundle);
    }

    @Override
    public String getSavedMobile() {
        // Returns the typed mobile number only while the SMS tab is visible, and an empty string
        // otherwise.
        return captchaFragment.isVisible() ? captchaFragment.getMobile() : "";
    }

    @Override
    public void onWeChatAuthFailed() {
        showToast("微信授权失败，请重试");
    }

    @Override
    public void onLoginSuccess(TokenBaseModel extraData) {
        // The base-class success handling runs first, and then the login from the business account
        // is stored.
        super.onLoginSuccess(extraData);
        AccountInfoHolder.getInstance().setLoginAccount(extraData.getBizAcct().getLogin());
    }
}
