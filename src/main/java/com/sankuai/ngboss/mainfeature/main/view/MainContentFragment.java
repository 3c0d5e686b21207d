/*
 * Hosts the main screen: a bottom tab bar swaps one of four child pages into a shared content
 * container, a header shows the current store name and a store-switch arrow, and a smart-support
 * assistant entry with a question bubble appears only on the home tab. Whether the assistant shows
 * depends on three things: the activity-scoped MainViewModel flags, the SmartSupportManager
 * welcome flag, and which page is current. The bubble also needs the flag in SmartSupportPrefs.
 * Merchant changes and tab requests arrive as EventBus events while the fragment is registered,
 * and the store-switch LiveData keeps the arrow in step.
 */
package com.sankuai.ngboss.mainfeature.main.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.runtime.model.event.MerchantChangedEvent;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.MainFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseServiceFloatActivity;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportManager;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportPrefs;
import com.sankuai.ngboss.mainfeature.home.view.HomeFragment;
import com.sankuai.ngboss.mainfeature.im.manager.ImManager;
import com.sankuai.ngboss.mainfeature.main.StoreSwitchManager;
import com.sankuai.ngboss.mainfeature.main.TabPosition;
import com.sankuai.ngboss.mainfeature.main.TabSelection;
import com.sankuai.ngboss.mainfeature.main.choosestore.view.ChooseStoreActivity;
import com.sankuai.ngboss.mainfeature.main.viewmodel.MainViewModel;
import com.sankuai.ngboss.mainfeature.order.OrderFragment;
import com.sankuai.ngboss.mainfeature.ordering.OrderingFragment;
import com.sankuai.ngboss.mainfeature.usercenter.UserCenterFragment;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainContentFragment extends BaseFragment {
    private MainFragmentBinding binding;
    /**
     * Page currently added to the content container, null until the first switchFragment; compared
     * by identity with homeFragment to decide whether the assistant entry may show.
     */
    private BaseFragment currentFragment;
    /**
     * Child pages are created once in onCreate and reused on every tab change, so each tab keeps
     * the same instance.
     */
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private OrderingFragment orderingFragment;
    private UserCenterFragment userCenterFragment;

    @Override
    protected BaseViewModel obtainViewModel() {
        // The view model comes from the activity's provider, so this fragment shares MainViewModel
        // state with anything else scoped to the same activity.
        return getMainViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onInitView, so the pages exist before any tab selection reaches
        // onTabSelected.
        homeFragment = HomeFragment.newInstance();
        userCenterFragment = UserCenterFragment.newInstance();
        orderFragment = OrderFragment.newInstance();
        orderingFragment = OrderingFragment.newInstance();
    }

    @Override
    protected View onInitView(LayoutInflater inflater, ViewGroup container) {
        binding = MainFragmentBinding.inflate(inflater, container, false);

        // The listener is attached before selectTab(0) below, so any callback from the initial
        // selection reaches onTabSelected.
        binding.bottomTabs.setTabSelectListener(this::onTabSelected);
        binding.storeTitle.setOnClickListener(this::onSwitchStoreClick);
        // 扫一扫: MainActivity takes the result under request code 1.
        binding.getRoot().findViewById(R.id.ng_layout_scan).setOnClickListener(
                v -> CaptureActivity.startForResult(requireActivity(), 1, null));

        // Loads the animated assistant drawable through Glide and falls back to the static
        // drawable if loading fails.
        Glide.with(getContext()).load(Integer.valueOf(AppResources.DrawableRes.ng_smart_support_home_gif)).error(AppResources.DrawableRes.ng_smart_support_home).into(binding.assistantImage);
        binding.assistantLayout.setOnClickListener(this::onIconClick);
        binding.assistantQuestion.setOnClickListener(this::onQuestionClick);
        binding.assistantCloseView.setOnClickListener(this::onTipCloseClick);

        // The header is filled before the first tab switch so the title and arrow match the
        // current merchant.
        refreshHeader();
        selectTab(0);

        observeViewModel();
        // Posted to the view's queue so the bubble check runs after this method returns, once the
        // initial tab has set the entry's visibility that canShowSmartSupport reads.
        binding.bottomTabs.post(new Runnable() {
            @Override
            public void run() {
                refreshSmartSupportTip();
            }
        });
        return binding.getRoot();
    }


    private void onSwitchStoreClick(View view) {
        // Clicks on the title do nothing when the user can't switch stores; the arrow visibility
        // is driven by the same check.
        if (RuntimeEnv.ins().canSwitchStore()) {
            //点击门店打点
            Statistics2.reportClick("b_eco_ng010053_mc", "c_eco_ng010006");
            ChooseStoreActivity.Companion.start(requireActivity());
        }
    }

    private void onIconClick(View view) {
        // Rapid repeated taps are dropped so the assistant is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        openSmartSupport("icon");
    }

    private void onQuestionClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        openSmartSupport("question");
    }

    private void onTipCloseClick(View view) {
        // Dismissing hides the bubble and clears the saved home question, the same two steps
        // openSmartSupport takes before opening the assistant.
        binding.assistantContainer.setVisibility(View.GONE);
        SmartSupportPrefs.INSTANCE.clearHomeQuestion();
    }

    /**
     * type is "icon" or "question" and is reported as clickedLocation; the bubble is hidden and
     * the question cleared even without a host activity, but the click report and the assistant
     * open need one.
     */
    private void openSmartSupport(String type) {
        binding.assistantContainer.setVisibility(View.GONE);
        SmartSupportPrefs.INSTANCE.clearHomeQuestion();
        if (getHostActivity() != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("clickedLocation", type);
            Statistics2.reportClick("b_eco_25vlwa46_mc", "c_eco_ng010001", params);
            SmartSupportManager.openSmartSupport(getHostActivity(), ServiceFloatHelper.PageType.HOME.getCode(), null);
        }
    }

    private void observeViewModel() {

        // Without an activity the activity-scoped view model can't be fetched, so nothing is
        // observed.
        if (getActivity() == null) return;

        ((MainViewModel) getViewModel()).smartSupportFlag.observe(this, this::onShowTipChanged);
        // Each observer is tied to this fragment's lifecycle; the switch value itself is ignored
        // by onSwitchRoleChanged.
        StoreSwitchManager.INSTANCE.getSwitchLiveData().observe(this, this::onSwitchRoleChanged);
        ((MainViewModel) getViewModel()).smartSupportEnabled.observe(this, this::onSmartSupportStateChanged);
    }

    private void onShowTipChanged(Boolean isShow) {
        // A null flag is ignored; while introductionPager is visible the bubble is not refreshed,
        // otherwise the refresh is posted so it runs after pending layout work.
        if (isShow == null) {
            return;
        }
        if (binding.introductionPager.getVisibility() == View.VISIBLE) {
            LogHelper.info("如果介绍显示出来，则不显示提示");
        } else {
            binding.bottomTabs.post(new Runnable() {
                @Override
                public void run() {
                    refreshSmartSupportTip();
                }
            });
        }
    }

    private void onSwitchRoleChanged(Object arg) {
        // Rereads canSwitchStore instead of using the emitted value, unlike
        // updateSwitchStoreVisibility this does not first require a current merchant.
        if (RuntimeEnv.ins().canSwitchStore()) {
            binding.storeArrow.setVisibility(View.VISIBLE);
        } else {
            binding.storeArrow.setVisibility(View.GONE);
        }
    }

    private void onSmartSupportStateChanged(Boolean enabled) {
        // A null state is treated as disabled: the welcome flag is cleared and both the entry and
        // the bubble are hidden.
        if (enabled == null) {
            SmartSupportManager.INSTANCE.setWelcomeShown(false);
            binding.assistantLayout.setVisibility(View.GONE);
            binding.assistantContainer.setVisibility(View.GONE);
            return;
        }
        // 总开关，但不代表当前就需要显示了。
        SmartSupportManager.INSTANCE.setWelcomeShown(enabled);

        // Example: enabled arrives as true while the order tab is current, so the entry stays
        // hidden here; the welcome flag is still set, so a later switch to home lets
        // setSmartSupportEntryVisible show it.
        boolean isCurrentHome = (currentFragment != null) && currentFragment == homeFragment;
        if (enabled && SmartSupportManager.isDoraShown() && isCurrentHome) {
            binding.assistantLayout.setVisibility(View.VISIBLE);
            refreshSmartSupportTip();
        } else {
            binding.assistantLayout.setVisibility(View.GONE);
            binding.assistantContainer.setVisibility(View.GONE);
        }
    }


    private void refreshSmartSupportTip() {
        // The float state is updated before the bubble check.
        BaseServiceFloatActivity.updateFloatState();
        showQuestionTip();
    }

    private void showQuestionTip() {
        // Returning early keeps the tip animation from replaying over a bubble that is already
        // shown.
        if (binding.assistantContainer.getVisibility() == View.VISIBLE) {
            // 已经显示出来了, 无需再显示.
            return;
        }
        if (canShowSmartSupport()) {
            binding.assistantContainer.setVisibility(View.VISIBLE);
            ServiceFloatHelper.Companion.playTipAnimation(
                    getContext().getString(AppResources.StringRes.ng_smart_support_home_question_tip),
                    binding.assistantQuestion,
                    binding.assistantContainer,
                    binding.assistantCloseView);
        } else {
            binding.assistantContainer.setVisibility(View.GONE);
        }
    }

    private boolean canShowSmartSupport() {
        // The bubble needs the entry itself visible, so it never appears on non-home tabs, where
        // the entry is hidden.
        return binding.assistantLayout.getVisibility() == View.VISIBLE && SmartSupportPrefs.INSTANCE.shouldShowHomeQuestion();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onTabSelected(int index) {
        // Index 1 has no case and falls to default, leaving the page, app bar and assistant
        // unchanged.
        switch (index) {
            case 0:
                // 工作台
                setPanelVisible(true);
                // Only the home tab shows the app bar header and allows the assistant entry.
                switchFragment(homeFragment);
                refreshSmartSupportEntry(true);
                break;
            case 2:
                // 订单
                setPanelVisible(false);
                switchFragment(orderFragment);
                refreshSmartSupportEntry(false);
                break;
            case 3:
                // 我的
                setPanelVisible(false);
                switchFragment(userCenterFragment);
                refreshSmartSupportEntry(false);
                break;
            case 4:
                // 点餐
                setPanelVisible(false);
                switchFragment(orderingFragment);
                refreshSmartSupportEntry(false);
                break;
            default:
        }
    }

    protected void setPanelVisible(boolean visible) {
        if (visible) {
            binding.appBar.setVisibility(View.VISIBLE);
        } else {
            binding.appBar.setVisibility(View.GONE);
        }
    }

    private void refreshSmartSupportEntry(boolean isHome) {
        setSmartSupportEntryVisible(isHome);
    }

    private void setSmartSupportEntryVisible(boolean visible) {
        if (visible) {
            // Showing needs both the welcome flag set by onSmartSupportStateChanged and
            // isDoraShown; if either is false the entry and the bubble are both hidden.
            if (SmartSupportManager.INSTANCE.isWelcomeShown() && SmartSupportManager.isDoraShown()) {
                binding.assistantLayout.setVisibility(View.VISIBLE);
                showQuestionTip();
            } else {
                binding.assistantLayout.setVisibility(View.GONE);
                binding.assistantContainer.setVisibility(View.GONE);
            }

        } else {
            binding.assistantLayout.setVisibility(View.GONE);
            binding.assistantContainer.setVisibility(View.GONE);
        }

    }

    public void selectTab(int index) {
        // Goes through the tab bar, so page switching happens through the tab bar's selection
        // listener rather than by calling switchFragment directly.
        binding.bottomTabs.selectTab(index);
    }

    /**
     * Reloads the content of a tab that is already shown; only the order tab (2) has content to
     * reload, once its page is added.
     */
    public void refreshTab(int index) {
        // The isAdded check keeps refresh from running on an order page that has not been attached
        // yet.
        if (index == 2 && orderFragment.isAdded()) {
            orderFragment.refresh();
        }
    }


    private void switchFragment(BaseFragment fragment) {
        // Reselecting the current page is a no-op; otherwise the old page is removed before the
        // new one is added to the same container, and currentFragment is updated last.
        if (fragment == currentFragment) return;
        if (currentFragment != null) {
            currentFragment.removeFragment(this);
        }
        fragment.addFragment(AppResources.ViewIds.content, this);
        currentFragment = fragment;
    }


    protected MainViewModel getMainViewModel() {
        return ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        // The entry is resynced with the current page before EventBus registration, which lasts
        // until onFragmentRemove unregisters.
        refreshSmartSupportEntry(currentFragment == homeFragment);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFragmentRemove() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MerchantChangedEvent event) {
        // After a merchant change, IM data is refreshed and the header's arrow and store name are
        // rebuilt for the new merchant.
        ImManager.getInstance().refresh();
        refreshHeader();
        onMessageRefresh();
    }

    private void refreshHeader() {
        updateSwitchStoreVisibility();
        updateMerchantName();
    }

    @Override
    public void onResume() {
        // Only the name and the assistant entry are refreshed here; the switch arrow is updated on
        // merchant changes and switch events.
        super.onResume();
        updateMerchantName();
        // The home tab's page decides whether the assistant shows once it has resumed.
        binding.bottomTabs.post(() -> refreshSmartSupportEntry(currentFragment == homeFragment));
    }

    private void updateMerchantName() {
        MerchantTO merchant = RuntimeEnv.ins().getCurrentMerchant();
        // With no current merchant the title keeps its previous text.
        if (merchant == null) {
            return;
        }
        setMerchantName(merchant.getName());
    }

    private void updateSwitchStoreVisibility() {
        MerchantTO merchant = RuntimeEnv.ins().getCurrentMerchant();
        // With no current merchant the arrow keeps its previous visibility.
        if (merchant == null) {
            return;
        }
        // 切换门店
        if (RuntimeEnv.ins().canSwitchStore()) {
            binding.storeArrow.setVisibility(View.VISIBLE);
        } else {
            binding.storeArrow.setVisibility(View.GONE);
        }
    }

    private void onMessageRefresh() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainSwitchRoleEvent(TabSelection event) {
        ((MainViewModel) getViewModel()).loadUserCenter();
        ((MainViewModel) getViewModel()).currentIndex.setValue(event.getSelectedIndex());
        refreshSmartSupportEntry(currentFragment == homeFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainSwitchTabEvent(TabPosition event) {
        // Selection goes through the tab bar, so onTabSelected swaps the page as for a user tap.
        binding.bottomTabs.selectTab(event.getTabPosition());
    }

    protected void setMerchantName(String merchantName) {
        // Called with the merchant name from updateMerchantName, which never calls it when there
        // is no current merchant.
        binding.storeTitle.setText(merchantName);
    }
}
