/*
 * Runs the account page, which has a collapsing header with the current merchant's name and
 * address, a menu built from merchant type, permissions and view-model values, and a wallet panel
 * hosted as a child fragment when enabled. initViewModels supplies the user center and merchant
 * info view models that the view setup and observers use. onResume reloads user, wallet and
 * merchant data and rebuilds the header text and menu, and the wallet result then drives wallet
 * visibility and another rebuild. Menu taps come back through onItemClicked, which maps each key
 * to a route, web page, page, dialog or click report.
 */
package com.sankuai.ngboss.mainfeature.usercenter;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.networklog.Logan;
import com.sankuai.meituan.android.knb.listener.OnLoginListener;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsReporter;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.UserCenterFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportCache;
import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportManager;
import com.sankuai.ngboss.mainfeature.common.model.SurveysRes;
import com.sankuai.ngboss.mainfeature.im.view.ImHomeActivity;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionKey;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.usercenter.account.AccountManagementFragment;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.FixAppBarLayoutBehavior;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.UserCenterAdapter;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.UserCenterBaseAdapter;
import com.sankuai.ngboss.mainfeature.main.usercenter.viewmodel.UserCenterViewModel;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.mainfeature.usercenter.account.model.AccountItemType;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel;
import com.sankuai.ngboss.mainfeature.usercenter.wallet.WalletExt;
import com.sankuai.ngboss.ui.utils.ClickUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observer;

/**
 * 我的页面
 */
public class UserCenterFragment extends BaseBusinessFragment implements UserCenterBaseAdapter.AccountItemListener {

    private UserCenterFragmentBinding binding;

    private MerchantInfoViewModel merchantInfoViewModel;

    private UserCenterAdapter userCenterAdapter;

    private ObjectAnimator alphaAnimator;
    /**
     * Reused on every rebuild: refreshMenuItems clears it, refills it in display order and hands
     * it to the adapter.
     */
    private java.util.List<AccountItemType> menuItems = new ArrayList<>();

    /**
     * Null until the wallet is first reported enabled; setupWalletEntrance creates it once and
     * later updates reuse it.
     */
    private com.meituan.android.mwallet.hybridentrance.fragment.a walletFragment;

    @Override
    protected BaseViewModel obtainViewModel() {
        return initViewModels();
    }

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitleBarVisibility(false);

        binding = UserCenterFragmentBinding.inflate(inflater, container, false);
        setupViews();
        observeViewModel();

        return binding.getRoot();
    }

    /**
     * The anonymous object passed to b.a supplies a default entrance drawable, the runtime
     * environment code and a fixed string. The fragment is then built from the host activity, the
     * login token, the value 26 and a WalletExt JSON of merchant id, tenant id and POI id.
     */
    private void setupWalletEntrance() {
        com.meituan.android.mwallet.hybridentrance.b.a(new com.meituan.android.mwallet.hybridentrance.a() {
            @Override
            public int b() {
                return AppResources.DrawableRes.ng_mwallet_hybrid_entrance_default;
            }

            @Override
            public int c() {
                return RuntimeEnv.ins().getEnvCode();
            }

            @Override
            public String a() {
                return "smartcash";
            }
        });

        walletFragment = com.meituan.android.mwallet.hybridentrance.utils.b.a(
                getHostActivity(),
                RuntimeEnv.ins().getLoginToken(),
                26,
                JsonUtils.toJson(new WalletExt(String.valueOf(((UserCenterViewModel) getViewModel()).merchantId), ((UserCenterViewModel) getViewModel()).getTenantId(), ((UserCenterViewModel) getViewModel()).getPoiId())));

        // postAtFrontOfQueue runs showWalletFragment on this thread's looper, ahead of messages
        // already queued. It still waits for the current call to return, so the transaction is not
        // committed from inside the LiveData callback that led here.
        new Handler().postAtFrontOfQueue(() -> showWalletFragment());
    }

    /**
     * commitAllowingStateLoss lets the replace go through after fragment state has been saved
     * instead of throwing IllegalStateException. The change can then be lost if state is restored.
     */
    private void showWalletFragment() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(AppResources.ViewIds.ng_wallet_layout, walletFragment)
                .commitAllowingStateLoss();
    }

    /**
     * merchantInfoViewModel is assigned only in initViewModels, so that must have run first or the
     * last call throws NullPointerException. The surveys observer is attached before loadSurveys
     * starts the request, and every observer uses this fragment as lifecycle owner.
     */
    private void observeViewModel() {
        ((UserCenterViewModel) getViewModel()).walletInfoLoaded.observe(this, this::updateWalletVisibility);
        ((UserCenterViewModel) getViewModel()).getSurveys().observe(this, this::handleSurveys);
        ((UserCenterViewModel) getViewModel()).loadSurveys(ServiceFloatHelper.PageType.MINE.getCode(), false);

        ((UserCenterViewModel) getViewModel()).getSelectedItemKey().observe(this, this::updateSelectedItem);

        merchantInfoViewModel.getRefreshFlag().observe(this, this::onRefreshFlagChanged);
    }

    /**
     * The Boolean argument is ignored; visibility comes from walletEnabled, with null read as
     * false. Every case except enabled-with-no-fragment passes the current walletFragment and a
     * fresh WalletExt JSON to the two-argument b.a. That includes the disabled case.
     */
    private void updateWalletVisibility(Boolean result) {
        boolean walletData = BooleanUtils.getOrDefault(((UserCenterViewModel) getViewModel()).walletEnabled.getValue(), false);

        binding.walletLayout.setVisibility(walletData ? View.VISIBLE : View.GONE);
        binding.walletLayoutDivider.setVisibility(walletData ? View.VISIBLE : View.GONE);

        if (walletData && walletFragment == null) {
            setupWalletEntrance();
        } else {
            com.meituan.android.mwallet.hybridentrance.utils.b.a(getHostActivity(), walletFragment, JsonUtils.toJson(new WalletExt(String.valueOf(((UserCenterViewModel) getViewModel()).merchantId), ((UserCenterViewModel) getViewModel()).getTenantId(), ((UserCenterViewModel) getViewModel()).getPoiId())));
        }

        // Header text and menu are rebuilt here too, because the menu reads autoRenewUrl from the
        // view model.
        refreshMerchantInfo();
        refreshMenuItems();
    }

    private void handleSurveys(java.util.List<SurveysRes> list) {
        // A non-empty list opens the first survey's content URL. A null or empty list navigates to
        // a fixed route instead.
        if ((list != null) && (list.size() > 0)) {
            WebNavigator.launchWebActivity(getActivity(), list.get(0).getContent().getUrl());
        } else {
            RouterNavigator.navigate(this, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=ng-mrn-boss&mrn_component=recommend&mrn_backup_url=erpbosspro-lightboat://erp.vendor.example/webview?url=https://i.vendor.example/awp/hfe/block/152b5d24c3b9/63566/index.html");
        }
    }

    private void updateSelectedItem(String menuKey) {
        ((UserCenterViewModel) getViewModel()).setSelectedItemKey(menuKey);
    }

    private void onRefreshFlagChanged(Boolean shouldRefresh) {
        // Boolean.TRUE.equals treats a null flag as false.
        if (Boolean.TRUE.equals(shouldRefresh)) {
            refreshMerchantInfo();
        }
    }

    private void setupViews() {
        // The collapsed-header title starts fully transparent, and setHeaderVisible fades it in
        // once the app bar is fully collapsed.
        binding.headerTitle.setAlpha(0);

        CoordinatorLayout.LayoutParams appBarLayoutParam = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        FixAppBarLayoutBehavior appBarLayoutBehavior = new FixAppBarLayoutBehavior();
        appBarLayoutParam.setBehavior(appBarLayoutBehavior);

        binding.collapsingToolbar.setTitleEnabled(false);
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffsetChanged(layout, offset));

        userCenterAdapter = new UserCenterAdapter(getContext());
        userCenterAdapter.setAccountItemListener(this);

        binding.userCenterList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.userCenterList.setAdapter(userCenterAdapter);
        binding.userCenterList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // extra bottom space below the last item
                if (parent.getChildViewHolder(view).getAdapterPosition() == userCenterAdapter.getItemCount() - 1) {
                    // Example: with 8 items only adapter position 7 gets the ng_px80 bottom
                    // offset. Every other item keeps the offsets set by super.
                    outRect.bottom = getResources().getDimensionPixelOffset(AppResources.DimenRes.ng_px80);
                }
            }
        });

        // The adapter exists by now, so refreshMenuItems passes its null guard and fills the menu
        // even before onResume.
        refreshMenuItems();
    }

    /**
     * offset is 0 when the bar is fully expanded and reaches -totalScrollRange when fully
     * collapsed, so the header shows only at full collapse. Example: with a range of 300, offset
     * -300 shows it and -299 hides it. A range of 0 makes it always visible.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (appBarLayout == null) {
            return;
        }

        int totalScrollRange = appBarLayout.getTotalScrollRange();
        boolean visible = Math.abs(offset) == totalScrollRange;

        setHeaderVisible(visible);
    }

    /**
     * This runs on every offset change. Cancelling a running fade first keeps two animators from
     * driving alpha at once. Visibility switches immediately, while alpha moves to 1 or 0 over 200
     * ms.
     */
    private void setHeaderVisible(boolean visible) {
        binding.headerTitle.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }

        alphaAnimator = ObjectAnimator.ofFloat(binding.headerTitle, "alpha", visible ? 1.0f : 0);
        alphaAnimator.setDuration(200);

        alphaAnimator.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a current merchant the page gets status 3, otherwise status 1.
        if (RuntimeEnv.ins().getCurrentMerchant() == null) {
            showStatus(3);
        } else {
            showStatus(1);
        }
    }

    @Override
    public void onResume() {
        // Runs on each return to the page and reloads header text, user info, wallet info, menu
        // and merchant info. The wallet result later triggers updateWalletVisibility.
        super.onResume();

        refreshMerchantInfo();
        ((UserCenterViewModel) getViewModel()).loadUserInfo();
        ((UserCenterViewModel) getViewModel()).loadWalletInfo();
        refreshMenuItems();
        merchantInfoViewModel.loadMerchantInfo();
    }

    private void refreshMerchantInfo() {
        MerchantTO currentMerchant = RuntimeEnv.ins().getCurrentMerchant();
        // With no current merchant, the previous header text and click stream stay as they are.
        if (currentMerchant == null) {
            return;
        }

        binding.headerTitle.setText(currentMerchant.getName());
        binding.nameText.setText(currentMerchant.getName());
        binding.addressText.setText(buildAddressText());

        // ten taps on the name upload the local logs
        com.jakewharton.rxbinding.view.RxView.clicks(binding.nameText)
                .buffer(10)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ELog.error("UserCenterFragment", e);
                    }

                    // buffer(10) emits one list per ten clicks, so 25 taps trigger two uploads and
                    // leave 5 pending. This method runs on every resume and refresh, so each run
                    // subscribes another stream with its own count.
                    @Override
                    public void onNext(Object o) {
                        uploadLogs((List<Void>) o);
                    }

                    public void uploadLogs(List<Void> voids) {
                        // Only today's log date is requested, formatted yyyy-MM-dd in the default
                        // locale. The device UUID and a fixed tag are sent with it.
                        String dateString = DateUtils.formatNow(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

                        Logan.s(new String[]{dateString}, RuntimeEnv.ins().getDeviceUuid(), "rms_admin");
                        showToast("日志信息已上报");
                    }
                });
    }

    private void refreshMenuItems() {
        // The list is cleared before the null checks. An early return therefore leaves menuItems
        // empty while the adapter keeps its last items.
        menuItems.clear();

        MerchantTO currentMerchant = RuntimeEnv.ins().getCurrentMerchant();

        if (currentMerchant == null || userCenterAdapter == null) {
            return;
        }

        // Order here is display order. Example: a POI merchant without settlement permission, with
        // no renew URL and isDoraShown false, gets POI_INFO, ACCOUNT_MANAGER, COMMON_QUESTION,
        // LIGHT_INTEGRITY_REPORT and SETTINGS. An HQ merchant without the group-info permission
        // gets neither info entry.
        if (currentMerchant.isPoi()) {
            menuItems.add(AccountItemType.POI_INFO);
        } else if (currentMerchant.isHQ()
                && PermissionManager.getInstance().hasPermission(PermissionKey.GROUP_INFO_BROWSER_SUPPORT.getKey(), false)) {
            menuItems.add(AccountItemType.HQ_INFO);
        }

        if (PermissionManager.getInstance().hasPermission(PermissionKey.VIEW_SETTLEMENT_ACCOUNT_SUPPORT.getKey(), false)) {
            menuItems.add(AccountItemType.ACCOUNT_SETTLEMENT);
        }

        menuItems.add(AccountItemType.ACCOUNT_MANAGER);

        if (StringUtils.isNotEmpty(((UserCenterViewModel) getViewModel()).autoRenewUrl.getValue())) {
            menuItems.add(AccountItemType.AUTO_RENEW);
        }

        // 小二服务入口
        if (SmartSupportManager.isDoraShown()) {
            menuItems.add(AccountItemType.SMART_SUPPORT);
        } else {
            menuItems.add(AccountItemType.COMMON_QUESTION);
        }

        menuItems.add(AccountItemType.LIGHT_INTEGRITY_REPORT);
        menuItems.add(AccountItemType.SETTINGS);

        userCenterAdapter.setItems(menuItems);
    }

    /**
     * When a district is present, district and address are joined with a middle dot, e.g. A and B
     * give A·B. Without a district only the address is returned, and without a merchant an empty
     * string.
     */
    private String buildAddressText() {
        MerchantTO currentMerchant = RuntimeEnv.ins().getCurrentMerchant();
        if (currentMerchant != null) {
            if (!StringUtils.isEmpty(currentMerchant.getDistrict())) {
                return currentMerchant.getDistrict() + "·" + currentMerchant.getAddress();
            } else {
                return currentMerchant.getAddress();
            }

        }
        return "";
    }

    @Override
    public void onItemClicked(String menuKey) {
        // fromKey must give a non-null type, because switching on a null enum throws
        // NullPointerException. Types without a case fall to default and do nothing.
        AccountItemType type = AccountItemType.Companion.fromKey(menuKey);
        switch (type) {
            // Both info types open the same merchant info route and report the same click id.
            case POI_INFO:
            case HQ_INFO:
                openMerchantInfo();
                StatisticsReporter.reportClick("b_eco_ng010046_mc", getPageCid());
                break;
            case ACCOUNT_SETTLEMENT:
                WebNavigator.openPage(getActivity(), "/mobileAcountInput.html");
                StatisticsReporter.reportClick("b_eco_ug447awl_mc", getPageCid());
                break;
            case ACCOUNT_MANAGER:
                openAccountManager();
                StatisticsReporter.reportClick("b_eco_ng010047_mc", getPageCid());
                break;
            case AUTO_RENEW:
                WebNavigator.openRmsPage(getActivity(), ((UserCenterViewModel) getViewModel()).autoRenewUrl.getValue());
                break;

            case COMMON_QUESTION:
                // COMMON_QUESTION and SMART_SUPPORT are the only cases gated by isFastClick. When
                // it returns true, the tap is dropped and nothing is reported.
                if(!ClickUtils.isFastClick()) {
                    WebNavigator.launchWebActivity(getActivity(), ((UserCenterViewModel) getViewModel()).getCommonQuestionUrl());
                    StatisticsReporter.reportClick("b_eco_ng010050_mc", getPageCid());
                }
                break;
            case SMART_SUPPORT:
                if(!ClickUtils.isFastClick()) {
                    openSmartSupport();
                }
                break;
            case SETTINGS:
                StatisticsReporter.reportClick("b_eco_vo0yz1oj_mc", getPageCid());
                RouterNavigator.navigate(this, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-setting&mrn_component=boss-setting&mrn_backup_url=erpbosspro-lightboat://erp.vendor.example/default");
                break;
            case IM:
                openImHome();
                break;
            case IM_DEBUG: {
                com.sankuai.xm.devtools.c.a().a(getContext());
            }
            break;
            case SMART_DEBUG: {
                // Shows the cached support data with its refresh time. Cancel only dismisses;
                // confirm reloads the data through onSmartSupportUpdated.
                String info = "更新时间:" + DateUtils.formatTime(SmartSupportCache.INSTANCE.getRefreshTime())
                        + " \n\npageMapConfigMap:" + SmartSupportCache.INSTANCE.getEntryConfigMap()
                        + " \n\nfaqMap:" + SmartSupportCache.INSTANCE.getFaqMap()
                        + " \n\nentryToastMap:" + SmartSupportCache.INSTANCE.getEntryToastMap()
                        + " \n\nWelcomeText:" + SmartSupportCache.INSTANCE.getWelcomeTextList()
                        + " \n\nGuideText:" + SmartSupportCache.INSTANCE.getGuideTextList();
                ConfirmDialog.builder()
                        .setMessage(info)
                        .setCancelText(getString(AppResources.StringRes.ng_dish_cancel))
                        .setConfirmText(getString(AppResources.StringRes.ng_dish_reset))
                        .setCancelListener((DialogClickListener) dialog -> dialog.dismiss())
                        .setConfirmListener(dialog -> onSmartSupportUpdated(dialog))
                        .create(getContext()).show();
            }
            break;
            case LIGHT_INTEGRITY_REPORT:
                StatisticsReporter.reportClick("b_eco_1vq9rwe4_mc", getPageCid());
                this.openReport();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog stays open until loadSmartSupportData invokes the callback. Then the success
     * toast appears and the dialog is dismissed.
     */
    private void onSmartSupportUpdated(Dialog dialog) {
        SmartSupportManager.loadSmartSupportData(new OnLoginListener.CallBack() {
            @Override
            public void onCall() {
                showToast("更新成功");
                dialog.dismiss();
            }
        });
    }

    private void openSmartSupport() {
        // Does nothing when the fragment has no host activity.
        if (getHostActivity() != null) {
            SmartSupportManager.openSmartSupport(getHostActivity(), ServiceFloatHelper.PageType.DEFAULT.getCode(), null);
        }
    }

    private void openImHome() {
        startActivity(new Intent(getActivity(), ImHomeActivity.class));
    }

    private void openReport() {
        if(getActivity() == null){ return; }
        WebNavigator.launchWebActivity(getActivity(), "https://jubao.vendor.example/app/mobile?source=119");
    }

    private void openMerchantInfo() {
        RouterNavigator.navigate(this, "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-merchantinfo&mrn_component=boss-merchantinfo");
    }

    private void openAccountManager() {
        startPage(AccountManagementFragment.class, null);
    }

    /**
     * Both view models are scoped to this fragment through ViewModelProviders.of(this), so they
     * outlive configuration changes. merchantInfoViewModel is set as a side effect, and the user
     * center model becomes the page's main view model.
     */
    protected UserCenterViewModel initViewModels() {
        merchantInfoViewModel = ViewModelProviders.of(this).get(MerchantInfoViewModel.class);
        return ViewModelProviders.of(this).get(UserCenterViewModel.class);
    }

    @Override
    protected Integer getSmartSupportScene() {
        // Uses the same MINE page code that observeViewModel passes to loadSurveys.
        return ServiceFloatHelper.PageType.MINE.getCode();
    }

    @Override
    public String getPageCid() {
        return "c_eco_ng010005";
    }
}
