/*
 * Shows the store's time-interval menus and routes to the create page and to the publish records.
 * onInitBusinessView binds the adapter, observes menuList from TimeIntervalMenuViewModel and sets
 * the title and tips. It also adds a right-side records button when the current merchant is not
 * single-POI. Loading starts in onFragmentAdd. showMenuList switches between the list and the
 * empty notice, and the notice button either opens creation or reloads.
 */
package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.abtest.ABTestManager;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.NgDishTimeIntervalListFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.model.bean.StoreMenuListTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.PublishListActivity;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

public class TimeIntervalMenuListFragment extends BaseStateFragment {
    private TimeIntervalMenuAdapter listAdapter;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(final LayoutInflater inflater, final ViewGroup container) {
        final NgDishTimeIntervalListFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.ng_dish_time_interval_list_fragment, container, false);
        listAdapter = new TimeIntervalMenuAdapter(getContext(), this);
        binding.menuRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.addButton.setOnClickListener(this::onAddClick);
        setNoticeButtonListener(this::onEmptyButtonClick);
        binding.menuRecycler.setAdapter(listAdapter);
        ((TimeIntervalMenuViewModel) getViewModel()).menuList.observe(this, this::showMenuList);
        // The records button appears only when a current merchant exists and is not single-POI.
        if (RuntimeEnv.ins().getCurrentMerchant() != null && !RuntimeEnv.ins().getCurrentMerchant().isSinglePoi()) {
            setRightText("下发记录");
            setRightButtonColor(getResources().getColor(R.color.NGLinkColor));
            setRightClickListener(this::onRightButtonClick);
        }
        setTitle(getString(R.string.ng_dish_time_interval_menu));
        setTopTipsVisibility(true);
        // Versions without DISH_TIME_MULTI_PRICE support get the multi-price prompt; the others
        // get the menu list tip at level 2.
        if (!VersionManager.getInstance().isSupported(VersionFeature.DISH_TIME_MULTI_PRICE)) {
            setTopTips(getString(R.string.ng_time_multi_price_prompt));
        } else {
            setTopTips(2, getString(R.string.ng_dish_time_interval_menu_list_tip));
        }
        return binding.getRoot();
    }

    private void onAddClick(final View view) {
        // Without permission 10044 the tap does nothing.
        if (!PermissionManager.getInstance().hasPermission(10044)) {
            return;
        }
        startPage(TimeIntervalMenuCreateFragment.class, null, TimeIntervalMenuCreateFragment.class.getName());
    }

    private void onEmptyButtonClick(final View view) {
        // Status 4, the empty state set by showMenuList, opens the create page when permission
        // 10044 is held. Status 2 reloads the menus.
        if (getStatus() == 4 && PermissionManager.getInstance().hasPermission(10044)) {
            startPage(TimeIntervalMenuCreateFragment.class, null, TimeIntervalMenuCreateFragment.class.getName());
        } else if (getStatus() == 2) {
            ((TimeIntervalMenuViewModel) getViewModel()).loadMenus();
        }
    }

    private void showMenuList(final StoreMenuListTO storeMenuListTO) {
        // A null response or an empty menu list shows status 4, the empty notice built from
        // getNoticeText and getNoticeButtonText. Otherwise status 1 is shown and the whole
        // response goes to the adapter.
        if (storeMenuListTO == null || CollectionUtils.isEmpty(storeMenuListTO.getMenus())) {
            showStatus(4);
            return;
        }
        showStatus(1);
        listAdapter.setData(storeMenuListTO);
    }

    protected void onRightButtonClick(final View v) {
        // When the A/B key is "s1", holding permission 10235 logs the click and opens the router
        // URL. For any other key, permission 10043 opens PublishListActivity instead. Without the
        // matching permission, nothing happens.
        if ("s1".equals(ABTestManager.Companion.getInstance().getAbTestKey())) {
            if (PermissionManager.getInstance().hasPermission(10235)) {
                Statistics2.logClick("b_eco_pmtxnneu_mc", getPageCid());
                RouterNavigator.navigate(this,
                        "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-wholepackage-issue&mrn_component=boss-wholepackage-issue&mrn_backup_url=erpbosspro-lightboat://erp.vendor.example/default");
            }
        } else if (PermissionManager.getInstance().hasPermission(10043)) {
            startPage(PublishListActivity.class, null);
        }
    }

    protected TimeIntervalMenuViewModel createViewModel() {
        // The view model is scoped to this fragment, so the observer and loadMenus share one
        // instance.
        return ViewModelProviders.of(this).get(TimeIntervalMenuViewModel.class);
    }

    @Override
    public void onFragmentRemove() {

    }

    @Override
    public void onFragmentAdd() {
        ((TimeIntervalMenuViewModel) (getViewModel())).loadMenus();
    }

    @Override
    protected String getNoticeText() {
        return getString(R.string.ng_dish_time_interval_menu_empty);
    }

    @Override
    protected String getNoticeButtonText() {
        return getString(R.string.ng_dish_time_interval_add);
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010134";
    }
}
