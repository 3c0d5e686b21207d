/*
 * Builds the dish-management home screen: a list of entry rows whose clicks open native pages,
 * router targets or web pages, most of them behind a numeric permission check and reported as
 * click events under this page's id. initData fills the shared items list and registers view-model
 * observers. initRecyclerView then binds that list to a multi-type adapter and asks the view model
 * to load. Rows are dispatched by their title text, so the titles built in initData and the cases
 * in onItemClick must match. Category-detail results drive the mobile-order navigation, and
 * dish-helper results insert an extra row after the group-buy row.
 */
package com.sankuai.ngboss.mainfeature.dish.view.main;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.abtest.ABTestManager;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.FragmentDishMainBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.BanquetMenuManageFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryManageFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryManageActivity;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DisplayCategoryEntranceFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment;
import com.sankuai.ngboss.mainfeature.dish.record.RecordMenuFragment;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishHelperTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishSpecsFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishTagFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishUnitListActivity;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.PublishListActivity;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainItemData;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishMainManagerItemVO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMainViewModel;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DishMainFragment extends BaseBusinessFragment {
    private FragmentDishMainBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Rows in display order: one manager row, then DishMainItemData rows. The same list object is
     * handed to the adapter, so addHelperItem inserts into it and then notifies the adapter.
     */
    private List<Object> items;
    /**
     * Position of the group-buy row, fixed once in initData. It is the anchor for inserting the
     * helper row.
     */
    private int groupBuyIndex;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDishMainBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // initData must run first, because initRecyclerView hands the adapter the items list that
        // initData creates.
        initData();
        initRecyclerView();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        DishMainItemBinder binder = new DishMainItemBinder();
        // Plain rows report their title, which onItemClick switches on.
        binder.setClickListener(text -> onItemClick(text));
        adapter.register(DishMainItemData.class, binder);

        DishMainManagerItemBinder managerBinder = new DishMainManagerItemBinder();
        managerBinder.setRecordClickListener(text -> openDishRecord(text));
        managerBinder.setManagerClickListener(text -> openDishList(text));

        adapter.register(DishMainManagerItemVO.class, managerBinder);

        adapter.setItems(items);

        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the notifyDataSetChanged in addHelperItem redraws the list
        // without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last row gets extra bottom space (the ng_px120 dimension), so the final
                // entry isn't flush with the screen edge.
                if (parent.getChildViewHolder(view).getAdapterPosition() == adapter.getItemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelOffset(AppResources.DimenRes.ng_px120);
                }
            }
        });

        ((DishMainViewModel) getViewModel()).loadData();
    }

    private void openDishRecord(String itemTag) {
        Statistics2.reportClick("b_eco_ng010307_mc", getPageCid());
        startPage(RecordMenuFragment.class, null);
    }

    private void openDishList(String itemTag) {
        // Without permission 10001 the click does nothing and nothing is reported.
        if (!PermissionManager.getInstance().hasPermission(10001)) {
            return;
        }

        // The click is reported first. The value returned by startPage is then cast to
        // DishListFragment so the new list can be given a DefaultDishModel.
        Statistics2.reportClick("b_eco_ng010308_mc", getPageCid());
        ((DishListFragment) startPage(DishListFragment.class, null))
                .setDishModel(new DefaultDishModel());
    }

    public void onItemClick(String itemTag) {
        // Each case string must equal a title created in initData. An unmatched title falls to the
        // empty default and does nothing.
        switch (itemTag) {
            case "菜品分类":
                //菜品分类
                openDishCategory();
                break;

            case "时段菜单":
                //时段菜单
                openTimeIntervalMenu();
                break;

            case "宴会套餐":
                //宴会套餐
                openBanquetMenu();
                break;

            case "单位":
                //单位
                openDishUnit();
                break;

            case "规格":
                //规格
                openDishSpecs();
                break;

            case "做法":
                //做法
                openDishMethods();
                break;

            case "加料":
                //加料
                openSideDish();
                break;

            case "标签":
                //标签
                openDishTag();
                break;

            case "餐盒":
                //餐盒
                openLunchBox();
                break;

            case "关联团购劵":
                openGroupBuy();
                break;

            case "手机点餐菜品管理":
                openMobileOrderDishManage();
                break;

            case "菜品助手":
                openDishHelper();
                break;

            case "菜品下发记录":
                // The A/B key picks the target. Key "s1" opens a router page under permission
                // 10235. Any other key opens PublishListActivity under permission 10043. A missing
                // permission ends the click with no navigation.
                if ("s1".equals(ABTestManager.getInstance().getAbTestKey())) {
                    if (PermissionManager.getInstance().hasPermission(10235)) {
                        Statistics2.reportClick("b_eco_pmtxnneu_mc", getPageCid());
                        RouterNavigator.navigate(this,
                                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-wholepackage-issue&mrn_component=boss-wholepackage-issue&mrn_backup_url=erpbosspro-lightboat://erp.vendor.example/default");
                    }
                } else {
                    if (PermissionManager.getInstance().hasPermission(10043)) {
                        startPage(PublishListActivity.class, null);
                    }
                }
                break;

            default:
        }
    }

    private void openDishCategory() {
        if (!PermissionManager.getInstance().hasPermission(10002)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010309_mc", getPageCid());
        // The same entry opens DisplayCategoryEntranceFragment when OtherPriceUtil.isEnabled() is
        // true, else DishCategoryManageActivity.
        if (OtherPriceUtil.isEnabled()) {
            startPage(DisplayCategoryEntranceFragment.class, null);
        } else {
            startPage(DishCategoryManageActivity.class, null);
        }
    }

    private void openTimeIntervalMenu() {
        if (!PermissionManager.getInstance().hasPermission(10003)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010310_mc", getPageCid());
        // When openVersionUrl returns false, the method ends before the router navigation.
        boolean hasVersion = VersionManager.Companion.getFirstPosVersion().openVersionUrl(this, VersionFeature.TIME_INTERVAL_DISH);
        if (!hasVersion) {
            return;
        }
        RouterNavigator.navigate(this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-period-menu&mrn_component=boss-period-menu");
    }

    private void openBanquetMenu() {
        if (!PermissionManager.getInstance().hasPermission(10144)) {
            return;
        }
        Statistics2.reportClick("b_eco_uxzm4d0d_mc", getPageCid());
        startPage(BanquetMenuManageFragment.class, null);
    }

    private void openDishUnit() {
        if (!PermissionManager.getInstance().hasPermission(10004)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010311_mc", getPageCid());
        startPage(DishUnitListActivity.class, null);
    }

    private void openDishSpecs() {
        if (!PermissionManager.getInstance().hasPermission(10005)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010312_mc", getPageCid());
        startPage(DishSpecsFragment.class, null);
    }

    private void openDishMethods() {
        if (!PermissionManager.getInstance().hasPermission(10006)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010313_mc", getPageCid());
        RouterNavigator.navigate(this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-methods&mrn_component=boss-dish-methods");
    }

    private void openSideDish() {
        if (!PermissionManager.getInstance().hasPermission(10007)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010314_mc", getPageCid());
        RouterNavigator.navigate(this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-side-dish&mrn_component=boss-side-dish");
    }

    private void openDishTag() {
        if (!PermissionManager.getInstance().hasPermission(10008)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010315_mc", getPageCid());
        startPage(DishTagFragment.class, null);
    }

    private void openLunchBox() {
        if (!PermissionManager.getInstance().hasPermission(10117)) {
            return;
        }
        Statistics2.reportClick("b_eco_ng010316_mc", getPageCid());
        RouterNavigator.navigate(this,
                "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-lunch-box&mrn_component=boss-lunch-box");
    }

    private void openGroupBuy() {
        if (!PermissionManager.getInstance().hasPermission(10237)) {
            return;
        }
        Statistics2.reportClick("b_eco_15i56x0a_mc", getPageCid());
        // Unlike the router targets, this opens a web page through WebNavigator with the host
        // activity.
        WebNavigator.openRmsPage(getActivity(), "/web/fe.rms-online/h5.html#/groupBuy");
    }

    private void openMobileOrderDishManage() {
        if (!PermissionManager.getInstance().hasPermission(10236)) {
            return;
        }
        // Nothing is opened here. The result of requestCategoryDetail comes back through the
        // categoryDetail observer registered in initData, which calls handleDisplaySwitch.
        Statistics2.reportClick("b_eco_ahyrmjd3_mc", getPageCid());
        ((DishMainViewModel) getViewModel()).requestCategoryDetail();
    }

    private void handleCategoryGroup(CategoryDetailTO categoryDetailTO) {
        // The null check comes before the switch so the Integer is never unboxed when null. Codes
        // 201 and 202 open DishCategoryManageFragment with that code, 100 opens the web page, and
        // any other code does nothing.
        if (categoryDetailTO.getDianCanCategoryGroupCode() != null) {
            switch (categoryDetailTO.getDianCanCategoryGroupCode()) {
                case 201:
                    openDisplayCategoryDetail(201);
                    break;
                case 202:
                    openDisplayCategoryDetail(202);
                    break;
                case 100:
                    WebNavigator.openRmsPage(getActivity(),
                            "/web/fe.rms-orderdish-mobile/index.html#/inactivedish");
                    break;
            }
        }
    }

    private void openDisplayCategoryDetail(int categoryGroupCode) {
        Bundle bundle = new Bundle();
        // The chosen group code travels to DishCategoryManageFragment under this bundle key.
        bundle.putInt("key_display_category_code", categoryGroupCode);
        startPage(DishCategoryManageFragment.class, bundle);
    }

    private void initData() {
        items = new ArrayList<>();
        DishMainManagerItemVO managerItem = new DishMainManagerItemVO(ResourceUtils.getString(AppResources.StringRes.ng_dish_manager),
                ResourceUtils.getDrawable(AppResources.DrawableRes.ng_dish_manager),
                ResourceUtils.getString(AppResources.StringRes.ng_dish_record),
                ResourceUtils.getDrawable(AppResources.DrawableRes.ng_dish_record));
        items.add(managerItem);
        DishMainItemData categoryItemData = new DishMainItemData("菜品分类",
                getString(AppResources.StringRes.ng_dish_category_tips));
        items.add(categoryItemData);
        DishMainItemData timeMenuItemData = new DishMainItemData("时段菜单",
                getString(AppResources.StringRes.ng_dish_time_menu_tips));
        items.add(timeMenuItemData);
        // The banquet row is added only when the version has a URL for BANQUET_MENU. Because it
        // sits before group-buy, its presence shifts groupBuyIndex by one.
        if (VersionManager.Companion.getFirstPosVersion().hasVersionUrl(VersionFeature.BANQUET_MENU)) {
            DishMainItemData banquetMenuItemData = new DishMainItemData("宴会套餐",
                    getString(AppResources.StringRes.ng_dish_banquet_menu_tips));
            items.add(banquetMenuItemData);
        }
        DishMainItemData specItemData = new DishMainItemData("规格",
                getString(AppResources.StringRes.ng_dish_spec_tips));
        items.add(specItemData);
        DishMainItemData methodItemData = new DishMainItemData("做法",
                getString(AppResources.StringRes.ng_dish_methods_tips));
        items.add(methodItemData);
        DishMainItemData sideItemData = new DishMainItemData("加料",
                getString(AppResources.StringRes.ng_dish_side_tips));
        items.add(sideItemData);
        DishMainItemData orderItemData = new DishMainItemData("手机点餐菜品管理",
                getString(AppResources.StringRes.ng_dish_order_tips));
        items.add(orderItemData);
        DishMainItemData dishBoxItemData = new DishMainItemData("餐盒",
                getString(AppResources.StringRes.ng_dish_box_tips));
        items.add(dishBoxItemData);
        DishMainItemData unitItemData = new DishMainItemData("单位",
                getString(AppResources.StringRes.ng_dish_unit_tips));
        items.add(unitItemData);
        DishMainItemData tagItemData = new DishMainItemData("标签",
                getString(AppResources.StringRes.ng_dish_tag_tips));
        items.add(tagItemData);

        // The empty tips make DishMainItemBinder hide this row's description.
        DishMainItemData groupBuyItemData = new DishMainItemData("关联团购劵", "");
        items.add(groupBuyItemData);

        DishMainItemData dshipForWholeAccountItem = new DishMainItemData("菜品下发记录", "");
        items.add(dshipForWholeAccountItem);
        // Index is taken after every row is added. Without the banquet row the list is manager(0)
        // through tags(9), group-buy(10), dispatch record(11), so groupBuyIndex is 10; with it,
        // 11.
        groupBuyIndex = items.indexOf(groupBuyItemData);

        ((DishMainViewModel) getViewModel()).getCategoryDetail().observe(this, categoryDetailTO -> {
            // Both observers use this fragment as lifecycle owner, so they stop delivering once it
            // is destroyed.
            handleDisplaySwitch(categoryDetailTO);
        });
        ((DishMainViewModel) getViewModel()).getDishHelper().observe(this, helperTO -> {
            handleHelperUpdate(helperTO);
        });
    }

    private void handleDisplaySwitch(CategoryDetailTO categoryDetailTO) {
        if (categoryDetailTO == null || categoryDetailTO.getDisplayCategorySwitch() == null) {
            return;
        }
        // A switch value of 2 opens the web page directly. Any other non-null value requires
        // permission 10020 before the category group code is examined.
        if (categoryDetailTO.getDisplayCategorySwitch() == 2) {
            WebNavigator.openRmsPage(getActivity(),
                    "/web/fe.rms-orderdish-mobile/index.html#/inactivedish");
        } else {
            boolean hasPermission = PermissionManager.getInstance().hasPermission(10020);
            if (!hasPermission) {
                return;
            }
            handleCategoryGroup(categoryDetailTO);
        }
    }

    private void handleHelperUpdate(DishHelperTO dishHelperTO) {
        if (dishHelperTO == null) {
            return;
        }
        // Example: count 3 gives the badge text "3个急需优化". Count 0 or less gives an empty string,
        // so the row still appears but with no badge text.
        int count = dishHelperTO.getUnQualifiedSpuNum();
        boolean switchOn = dishHelperTO.getHasSwitchOn();
        // When the helper switch is off, no row is added at all.
        if (switchOn) {
            String text = count > 0 ? count + "个急需优化" : "";
            addHelperItem(text);
        }
    }

    /**
     * Inserts a new helper row at groupBuyIndex + 1 each time it is called. For example, with
     * groupBuyIndex 10 the row lands at 11 and the dispatch-record row moves to 12. It uses
     * adapter, so it relies on initRecyclerView having run.
     */
    public void addHelperItem(String text) {
        DishMainItemData dishHelperItemData = new DishMainItemData("菜品助手",
                getString(AppResources.StringRes.ng_dish_helper_tips), text);
        // the helper entry goes right after the group-buy entry
        items.add(groupBuyIndex + 1, dishHelperItemData);
        adapter.notifyDataSetChanged();
    }

    private void openDishHelper() {
        // Reads the latest helper value from the view model at click time. If there is no value
        // yet or the URL is empty, the click does nothing.
        DishHelperTO helperTO = ((DishMainViewModel) getViewModel()).getDishHelper().getValue();
        if (helperTO != null) {
            String url = helperTO.getUrl();
            if (!TextUtils.isEmpty(url)) {
                WebNavigator.launchWebActivity(getActivity(), url);
            }
        }
    }

    protected DishMainViewModel createViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        return ViewModelProviders.of(this).get(DishMainViewModel.class);
    }

    @Override
    public Integer getSmartSupportScene() {
        return ServiceFloatHelper.PageType.DISH_HOME.getCode();
    }

    @Override
    public String getPageCid() {
        // This id accompanies every Statistics2.reportClick call on this screen.
        return "c_eco_ng010107";
    }
}
