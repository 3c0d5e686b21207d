/*
 * Shows the dish library as a native categorized list and routes every action on it to another
 * page. The view model loads categories and per-category dishes using the current filter request.
 * Observers here stop the pull-to-refresh spinner, keep a copy of the dish map for the sort page,
 * and switch to the error state. Filter, search, batch setting, record, category management and
 * item taps open fragments or routed pages, and results for the request codes registered here
 * trigger a full reload. A dish icon edit keeps its target in selectedDish and raises iconUpdating
 * from picking or preview until onIconUpdateFinished clears both.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.privacy.aop.ActivityResultAop;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.metrics.PerformanceTracker;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.record.RecordDishChangeEvent;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.FragmentDishListBinding;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CombineDishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPriceRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.PublishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper;
import com.sankuai.ngboss.mainfeature.dish.screen.DishScreenFragment;
import com.sankuai.ngboss.mainfeature.dish.search.DishSearchFragment;
import com.sankuai.ngboss.mainfeature.dish.sort.DishSortFragment;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.view.TextImageDialog;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.BaseDishMenuFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuAdapter;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishCategoryHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMenuViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.router.RouterNavigator;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 菜品库 native 样式列表
 */
public class DishListFragment extends BaseDishMenuFragment {

    /** 菜品详情 */
    private static String dishDetailUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-detail&mrn_component=boss-dish-detail";
    /** 打包盒 */
    private static String lunchBoxUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-lunch-box&mrn_component=boss-lunch-box-edit";
    /** 套餐详情 */
    private static String dishComboUrl = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-combo&mrn_component=boss-dish-combo";
    /** 商品管理 */
    private static String categoryManagementUrl = "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-category-management&mrn_component=boss-category-management";
    /**
     * Category page used when the other-price feature is off; it adds list page type parameters to
     * the same entry as categoryManagementUrl.
     */
    private static String categoryManagementListUrl = "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-category-management&mrn_component=boss-category-management&pageType=DishCategoryList&fromType=1&isCategoryManagement=1";

    /**
     * Set in onInitBusinessView; every view callback below dereferences it, so they must run only
     * after the view is created.
     */
    private FragmentDishListBinding dishListBinding;

    /** 筛选条件描述 与 筛选请求 */
    private String screenFilter = "";
    /**
     * Null means no filter is applied; loadDishes then sends a default request holding an empty
     * DishFilterQuery.
     */
    private DishCombineRequestBean combineRequest;

    /** 分类对应的菜品 与 分类排序入口 */
    private HashMap<Long, ArrayList<DishItemVO>> categoryDishMap = new HashMap<>();
    /**
     * Kept so initCategoryList can turn the per-category sort entry on or off after the adapter
     * has been built in createMenuAdapter.
     */
    private DishRankBinder dishSectionAdapter;

    /** 正在修改图片的菜品 */
    private DishItemVO selectedDish;

    /**
     * Holds the text that showStatus(2) puts into the state layout, so it must be set before that
     * call.
     */
    private String statusMessage;
    /**
     * Reset for each new view so the render-end metric is reported once, on the first category
     * result only.
     */
    private boolean dataLoaded = false;
    /**
     * True while an icon preview is open; onFragmentAdd then skips the base refresh, because
     * onIconUpdateFinished reloads by itself.
     */
    private boolean iconUpdating;

    /**
     * The cast in observeViewModel2 and loadDishes depends on this returning a DishMenuViewModel.
     */
    @Override
    protected BaseViewModel obtainViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so repeated calls return
        // the same instance and its LiveData.
        return refreshOnAdd();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        // Starts the tracker under the same key that reportRenderEnd later records and finishes.
        PerformanceTracker.begin("Native\u83dc\u54c1\u5e93");
        dataLoaded = false;
        // Records in the runtime environment whether the list is hosted directly by MainActivity.
        RuntimeEnv.ins().setDishMenuIsMainActIn(getHostActivity() instanceof MainActivity);
        dishListBinding = FragmentDishListBinding.inflate(inflater, container, false);

        // 绑定菜品列表布局
        bind(dishListBinding.dishMenu);

        // 初始化界面
        initTitle();
        // Observers are attached after the binding and the title views exist, because their
        // callbacks write to the binding.
        observeViewModel2();
        return dishListBinding.getRoot();
    }

    //region 標題導航
    private void initTitle() {
        // Wires the title bar icons, then each button in the layout; none of these steps loads
        // data.
        observeViewModel();
        initDishList();
        initSwipeRefresh();
        initResetButton();
        initDishRecordButton();
        initCategoryManageButton();
        // The reload button is visible only in the error state (status 2).
        dishListBinding.reloadButton.setOnClickListener(this ::onReloadClick);
    }

    /**
     * Runs a full reload with the page reset, the same path as loadData.
     */
    private void onReloadClick(View v) {
        loadData();
    }

    private void observeViewModel() {
        setTitle(getString(R.string.ng_dish_library));

        // 隐藏右侧按钮
        setRightVisibility(false);

        // 筛选
        RelativeLayout titleBar = getTitleBar();
        // The filter icon gets a fixed id so the search icon can be placed LEFT_OF it, so it must
        // be added to the bar first.
        ImageView ivScreen = new ImageView(getContext());
        ivScreen.setId(R.id.ng_dish_screen);
        ivScreen.setImageResource(R.drawable.ng_dish_screen);
        titleBar.addView(ivScreen);
        // The cast holds because RelativeLayout.addView gives the child
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams screenParams = (RelativeLayout.LayoutParams) ivScreen.getLayoutParams();
        screenParams.width = getResources().getDimensionPixelSize(R.dimen.ng_px48);
        screenParams.height = getResources().getDimensionPixelSize(R.dimen.ng_px48);
        screenParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        screenParams.addRule(RelativeLayout.CENTER_VERTICAL);
        screenParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.ng_px30);
        ivScreen.setClickable(true);
        ivScreen.setOnClickListener(this ::onScreenClick);

        // 搜索
        ImageView ivSearch = new ImageView(getContext());
        ivSearch.setImageResource(R.drawable.ng_dish_search);
        titleBar.addView(ivSearch);
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) ivSearch.getLayoutParams();
        searchParams.width = getResources().getDimensionPixelSize(R.dimen.ng_px48);
        searchParams.height = getResources().getDimensionPixelSize(R.dimen.ng_px48);
        searchParams.addRule(RelativeLayout.LEFT_OF, R.id.ng_dish_screen);
        searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.ng_px40);
        ivSearch.setOnClickListener(this ::onSearchClick);
    }

    private void onScreenClick(View v) {
        // Without the permission the tap does nothing and shows no message.
        if (!PermissionManager.getInstance().hasPermission(10017)) {
            return;
        }
        Statistics2.logClick("b_eco_ng010354_mc", getPageCid());
        Bundle bundle = new Bundle();
        // Passes the current filter title and any price bounds, formatted as yuan, so the filter
        // page opens showing the active filter.
        bundle.putString("dish_screen", screenFilter);
        if (combineRequest != null && combineRequest.getPrice() != null) {
            DishPriceRequest priceRequest = combineRequest.getPrice();
            if (priceRequest.getMin() != null) {
                bundle.putString("dish_min_price", NgPriceUtils.formatYuan(priceRequest.getMin()));
            }
            if (priceRequest.getMax() != null) {
                bundle.putString("dish_max_price", NgPriceUtils.formatYuan(priceRequest.getMax()));
            }
        }
        // The listener is attached to the returned fragment; when the filter page reports back,
        // the title and request are saved and the sort entries are toggled.
        DishScreenFragment screenFragment = (DishScreenFragment) startPage(DishScreenFragment.class, bundle);
        screenFragment.setScreenListener(new DishScreenFragment.ScreenListener() {
            @Override
            public void onScreen(DishCombineRequestBean request, String screenTitle) {
                screenFilter = screenTitle;
                applyScreenFilter(request, screenTitle);
                initCategoryList();
            }
        });
    }

    private void onSearchClick(View v) {
        if (!PermissionManager.getInstance().hasPermission(10018)) {
            return;
        }
        Statistics2.logClick("b_eco_ng010353_mc", getPageCid());
        startPage(DishSearchFragment.class, null);
    }

    private void applyScreenFilter(DishCombineRequestBean request, String screenTitle) {
        // An empty title hides the filter bar, while the request is stored either way.
        if (!TextUtils.isEmpty(screenTitle)) {
            dishListBinding.filterBar.setVisibility(View.VISIBLE);
            dishListBinding.filterText.setText(screenTitle);
        } else {
            dishListBinding.filterBar.setVisibility(View.GONE);
        }
        combineRequest = request;
    }

    private void initCategoryList() {
        // Sorting by category is offered only while no filter text is set; any active filter
        // disables the sort titles.
        if (!TextUtils.isEmpty(screenFilter)) {
            dishSectionAdapter.setRankTitleEnabled(false);
        } else {
            dishSectionAdapter.setRankTitleEnabled(true);
        }
    }
    //endregion

    //region 菜品列表
    private void initDishList() {
        dishListBinding.batchSetting.setOnClickListener(this ::onBatchSettingClick);
    }

    private void onBatchSettingClick(View v) {
        Statistics2.logClick("b_eco_ng010360_mc", getPageCid());
        // Opened with request code 1026, which onActivityResult treats as a reason to reload the
        // list.
        String url = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-multi-batch&mrn_component=boss-dish-multi-batch&pageType=DishBatchSetting";
        Intent intent = new Intent();
        RouterNavigator.startMrnForResult(this, url, intent, 1026);
    }

    ///region dish record
    private void initDishRecordButton() {
        dishListBinding.dishRecord.setOnClickListener(this::onDishRecordClick);
    }

    private void onDishRecordClick(View view) {
        Statistics2.logClick("b_eco_ng010359_mc", getPageCid());
        String mrnUrl = "erpbosspro-lightboat://erp.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-dish-aggregation&mrn_component=boss-dish-aggregation&pageType=dishRecord";
        RouterNavigator.navigate(this, mrnUrl);
    }
    ///endregion

    ///region category manager
    private void initCategoryManageButton() {
        dishListBinding.categoryManage.setOnClickListener(this::onCategoryManageClick);
    }

    private void onCategoryManageClick(View v) {
        if (!PermissionManager.getInstance().hasPermission(10020)) {
            return;
        }
        Statistics2.logClick("b_eco_ng010358_mc", getPageCid());
        // Defaults to the list-type page and switches to the plain category page only when other
        // prices are enabled.
        String url = categoryManagementListUrl;
        if (OtherPriceUtil.isOtherPriceEnabled()) {
            url = categoryManagementUrl;
        }
        RouterNavigator.navigate(this, url);
    }
    ///endregion

    private void initSwipeRefresh() {
        dishListBinding.swipeRefresh.setColorSchemeResources(R.color.NGBrandColor);
        dishListBinding.swipeRefresh.setOnRefreshListener(this::reloadDishes);
        // Lets pull-to-refresh start only when the category list shows its first item at the top;
        // otherwise the gesture scrolls the list.
        dishListBinding.swipeRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if (child != null) {
                    // The child is searched for the category list view, and a missing view counts
                    // as not scrollable.
                    ExpandableListView listView = child.findViewById(R.id.ng_category);
                    if (listView != null && listView.getFirstVisiblePosition() != 0) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh passes false, unlike loadData, so the view model is asked not to reset
     * paging.
     */
    private void reloadDishes() {
        loadDishes(false);
    }

    private void initResetButton() {
        dishListBinding.resetFilter.setOnClickListener(this::onResetFilterClick);
    }

    /**
     * Clears both the visible filter and the stored request before reloading, so loadDishes falls
     * back to the default request.
     */
    private void onResetFilterClick(View v) {
        dishListBinding.filterBar.setVisibility(View.GONE);
        dishListBinding.filterText.setText("");
        combineRequest = null;
        screenFilter = "";
        initCategoryList();
        loadData();
    }
    //endregion

    //region 数据刷新响应
    private void observeViewModel2() {
        ((DishMenuViewModel) getViewModel()).categoryInfo.observe(this, this::onCategoryLoaded);
        ((DishMenuViewModel) getViewModel()).categoryDishes.observe(this, this::updateCategoryDishMap);
        ((DishMenuViewModel) getViewModel()).errorMessage.observe(this, this::showErrorMessage);
    }

    /**
     * Receives each category result from the view model and is the point where a refresh counts as
     * finished.
     */
    private void onCategoryLoaded(CombineDishCategoryTO categoryTO) {
        // Stops the pull-to-refresh spinner once new data arrives, whichever path started the
        // load.
        if (dishListBinding.swipeRefresh.isRefreshing()) {
            dishListBinding.swipeRefresh.setRefreshing(false);
        }
        // Only the first result after view creation posts the metric; posting to the menu view
        // runs it on a later main-thread turn instead of inside this observer.
        if (!dataLoaded) {
            dataLoaded = true;
            // 菜品库：UI 绘制结束后上报
            dishListBinding.dishMenu.menuView.post(DishListFragment::reportRenderEnd);
        }
    }

    /** 菜品库：上报 UI 绘制结束指标 */
    private static void reportRenderEnd() {
        // Uses the same tracker key as begin in onInitBusinessView, then closes that tracking
        // session.
        PerformanceTracker.recordStep("Native\u83dc\u54c1\u5e93", "UI\u7ed8\u5236\u7ed3\u675f");
        PerformanceTracker.finish("Native\u83dc\u54c1\u5e93");
    }

    /**
     * Replaces the whole local copy; a null map leaves it empty, so openCategorySort then sends an
     * empty list.
     */
    private void updateCategoryDishMap(HashMap<Long, ArrayList<DishItemVO>> dishMap) {
        categoryDishMap.clear();
        if (dishMap != null) {
            categoryDishMap.putAll(dishMap);
        }
    }

    /**
     * Stores the text first, because the error branch of showStatus reads statusMessage.
     */
    private void showErrorMessage(String errorMessage) {
        statusMessage = errorMessage;
        showStatus(2);
    }
    //endregion

    //region 菜品分类构造
    @Override
    protected DishMenuAdapter createMenuAdapter() {
        // The dish binder handles taps on rows and icons, and the rank binder handles the
        // per-category sort entry; plain String items get their own binder.
        menuAdapter = new DishMenuAdapter();
        DishItemViewBinder dishAdapter = new DishItemViewBinder(false);
        dishAdapter.setOnDishClickListener(this::onDishItemClick);
        dishAdapter.setOnIconClickListener(this::onDishIconClick);
        // Stored in a field because initCategoryList later toggles its sort titles.
        dishSectionAdapter = new DishRankBinder();
        dishSectionAdapter.setOnSortClickListener(this::openCategorySort);

        menuAdapter.setBinders(dishAdapter, dishSectionAdapter);
        menuAdapter.registerBinder(String.class, new DishStringAdapterItem());
        return menuAdapter;
    }

    /**
     * Chooses the target page by dish type: lunch box, side dish, single dish, or a combo for any
     * other type.
     */
    private void onDishItemClick(DishItemVO dishItemVO) {
        Bundle bundle = new Bundle();
        bundle.putString("spuId", dishItemVO.getSpuId() + "");
        bundle.putString("categoryId", dishItemVO.getCategoryId() + "");
        // Lunch box and side dish open their own routed pages with request codes 2050 and 2048,
        // and both codes trigger a reload.
        if (dishItemVO.getType() == DishType.DISH_BOX.getCode()) {
            openDishBox(dishItemVO);
        } else if (dishItemVO.getType() == DishType.DISH_SIDE.getCode()) {
            openSideDish(dishItemVO);
        } else if (dishItemVO.getType() == DishType.SINGLE.getCode()) {
            // 普通菜品
            bundle.putBoolean("KEY_WEIGHT", dishItemVO.canWeight == 1);

            int canWeight = dishItemVO.canWeight;
            // Non-editable dishes get pageType=Review; for example spuId 12 with canWeight 1 gives
            // "...&spuId=12&isWeight=1" or the same plus "&pageType=Review".
            String url = dishItemVO.canEdit() ?
                    dishDetailUrl + "&spuId=" + dishItemVO.getSpuId() + "&isWeight=" + dishItemVO.canWeight :
                    dishDetailUrl + "&spuId=" + dishItemVO.getSpuId() + "&isWeight=" + dishItemVO.canWeight + "&pageType=Review";

            // With the native switch off, the routed detail page opens with request code 1024;
            // with it on, the update or browse fragment opens with the bundle.
            if (!DishReconstructionControl.Companion.isDishNativeEnabled()) {
                if (dishItemVO.canEdit()) {
                    Statistics2.logClick("b_eco_y568gb02_mc", getPageCid());
                }
                Intent intent = new Intent();
                RouterNavigator.startMrnForResult(this, url, intent, 1024);
            } else {
                bundle.putBoolean("KEY_WEIGHT", dishItemVO.canWeight == 1);
                if (dishItemVO.canEdit()) {
                    startPage(DishUpdateFragment.class, bundle);
                } else {
                    startPage(DishBrowseFragment.class, bundle);
                }
            }
        } else {
            // 套餐详情
            Intent intent = new Intent();
            String url = dishComboUrl;

            // Editable combos record whether the dish was published by HQ, while read-only ones
            // open in Review mode; the spuId goes in the intent extras, and request code 3096
            // triggers a reload.
            if (dishItemVO.canEdit()) {
                bundle.putInt("operation_type", 2);
                boolean dishFromHq = dishItemVO.getPublishType() == PublishType.HQ_DISH.getCode();
                bundle.putBoolean("DISH_SOURCE", dishFromHq);
                Statistics2.logClick("b_eco_y568gb02_mc", getPageCid());
            } else {
                url += "&pageType=Review";
            }

            intent.putExtra("spuId", dishItemVO.getSpuId() + "");
            RouterNavigator.startMrnForResult(this, url, intent, 3096);
        }
    }

    private void onDishIconClick(DishItemVO dishItemVO, ImageView imageView) {
        showDishIconDialog(dishItemVO);
    }

    /**
     * Hands the sort page the cached dishes of that category, or an empty list when the category
     * has none.
     */
    private void openCategorySort(DishCategoryHeaderVO categoryVO) {
        Bundle bundle = new Bundle();
        ArrayList<DishItemVO> dishList = categoryDishMap.get(categoryVO.getCategoryId());
        if (dishList == null) {
            dishList = new ArrayList<>();
        }
        bundle.putSerializable("dish_list", dishList);
        bundle.putString("dish_category_name", categoryVO.getCategoryName());
        startPage(DishSortFragment.class, bundle);
    }

    //region pick image
    private void showDishIconDialog(DishItemVO dishItemVO) {
        // The image URL may be the audited one or one still under audit, as chosen by
        // getImgUrlOrAuditUrl.
        boolean canEdit = dishItemVO.canEditDishIcon();
        String dishImageUrl = dishItemVO.getImgUrlOrAuditUrl();
        boolean isEmptyImg = TextUtils.isEmpty(dishImageUrl);
        // A user who cannot edit gets no dialog when no image exists, because there is nothing to
        // preview.
        if (!canEdit && isEmptyImg) {
            // 无权限添加图片但未添加
            showToast(getString(R.string.ng_no_permission));
            return;
        }
        // Set before any dialog or picker so the later upload callbacks know which dish to update.
        selectedDish = dishItemVO;
        // An image under audit or rejected gets an explanatory dialog first; otherwise the picker
        // or preview opens at once with hint action 1.
        if (dishItemVO.isAuditing() || dishItemVO.isAuditFail()) {
            String message;
            // The message depends on two flags: whether the shown image is the original, and
            // whether the audit failed or is still running.
            if (dishItemVO.isOriginalUrl()) {
                message = dishItemVO.isAuditFail() ? ResourceUtils.getString(R.string.ng_image_display_dialog_fail_old) : ResourceUtils.getString(R.string.ng_image_display_dialog_auditing);
            } else {
                message = dishItemVO.isAuditFail() ? ResourceUtils.getString(R.string.ng_image_display_dialog_fail) : ResourceUtils.getString(R.string.ng_image_display_dialog_auditing_un);
            }
            TextImageDialog.Builder builder = TextImageDialog.obtainBuilder()
                    .setTitle(ResourceUtils.getString(R.string.ng_image_display_dialog_title))
                    .setMessage(message)
                    .setGravity(dishItemVO.isOriginalUrl() ? Gravity.CENTER_VERTICAL : Gravity.CENTER)
                    .setImageUrl(dishItemVO.getImgUrl())
                    .setCancelText(dishItemVO.isAuditFail() ? ResourceUtils.getString(R.string.ng_image_dialog_nothing) : ResourceUtils.getString(dishItemVO.isOriginalUrl() ? R.string.ng_image_dialog_uploading : R.string.ng_pic_preview_title))
                    .setConfirmText(ResourceUtils.getString(dishItemVO.isAuditFail() ? R.string.ng_image_dialog_reset : R.string.ng_i_know));
            // The cancel button continues to pick or preview only if the dish is still under
            // audit, and the confirm button continues only if the audit failed.
            builder.setCancelListener(dialog -> onAuditingDialogConfirm(dishItemVO, canEdit, dishImageUrl, isEmptyImg, dialog))
                    .setConfirmListener(dialog -> onAuditFailDialogConfirm(dishItemVO, canEdit, dishImageUrl, isEmptyImg, dialog))
                    .build(getContext()).show();
            return;
        }
        pickOrPreviewDishIcon(dishItemVO, canEdit, dishImageUrl, isEmptyImg, 1);
    }

    private void onAuditingDialogConfirm(DishItemVO dishItemVO, boolean canEdit, String dishImageUrl, boolean isEmptyImg, Dialog dialog) {
        dialog.dismiss();
        // Dismisses in every case but goes on only for a dish still under audit, passing hint
        // action 1.
        if (dishItemVO == null || !dishItemVO.isAuditing()) return;

        pickOrPreviewDishIcon(dishItemVO, canEdit, dishImageUrl, isEmptyImg, 1);
    }

    private void onAuditFailDialogConfirm(DishItemVO dishItemVO, boolean canEdit, String dishImageUrl, boolean isEmptyImg, Dialog dialog) {
        dialog.dismiss();
        // Goes on only for a failed audit and passes hint action 2, which the preview receives as
        // its hint.
        if (dishItemVO == null || !dishItemVO.isAuditFail()) return;

        pickOrPreviewDishIcon(dishItemVO, canEdit, dishImageUrl, isEmptyImg, 2);
    }

    private void pickOrPreviewDishIcon(DishItemVO dishItemVO, boolean canEdit, String dishImageUrl, boolean isEmptyImg, int hintAction) {
        // do pick or preview
        if (isEmptyImg) {
            Statistics2.logClick("b_eco_4rn9gz5u_mc", getPageCid());
            DishIconHelper.Companion.getInstance().selectDishIcon(this, dishItemVO.name, getPageCid(), "b_eco_4su6eoyo_mc", this::fetchIconFromImage);
        } else {
            Statistics2.logClick("b_eco_fw6v97xv_mc", getPageCid());
            // Raised before leaving so that onFragmentAdd skips the base refresh when the preview
            // page closes.
            iconUpdating = true;
            // The preview offers recording only when the dish can be edited and is not under
            // audit.
            boolean toRecord = canEdit && !dishItemVO.isAuditing();
            DishIconHelper.Companion.getInstance().toPreviewDishIcon(this, toRecord, Integer.valueOf(hintAction), dishImageUrl, dishItemVO.getMultimediaOrAudit(), dishItemVO.name, (type, bean) -> onIconPreviewResult(dishItemVO, type, bean));
        }
    }

    private void onIconPreviewResult(DishItemVO dishItemVO, int type, DishIconPreviewCompleteBean bean) {
        // Type 3 uploads a new multimedia set, type 4 resets the image URL, type 2 handles a newly
        // picked image, and any other type just ends the edit state.
        switch (type) {
            case 3:
                uploadMultimedias(bean.getMultimedias());
                break;
            case 4:
                // After a failed audit the stored imgUrl is written back; otherwise an empty URL
                // is sent.
                updateDishImageUrl(dishItemVO.isAuditFail() ? dishItemVO.imgUrl : "");
                break;
            case 2:
                fetchIconFromImage(bean.getImageBean());
                break;
            default:
                iconUpdating = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return path below calls exit, so enter and exit stay paired.
        ActivityResultAop.enter();
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a picked image URI under "img_uri", which is uploaded and then
        // goes through fetchIconFromImage.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                ActivityResultAop.exit();
                return;
            }
            Uri uri = bundle.getParcelable("img_uri");
            if (uri == null) {
                ActivityResultAop.exit();
                return;
            }
            if (getContext() != null) {
                PictureUploadHelper.INSTANCE.upload(uri, (ImageBean bean) -> fetchIconFromImage(bean), getContext());
            }
        }
        // Each code matches a page opened from this class (detail, side dish, lunch box, combo,
        // batch setting); these reload whatever the result code.
        boolean needRefresh = requestCode == 1024
                || requestCode == 2048
                || requestCode == 2050
                || requestCode == 3096
                || requestCode == 1026;
        if (needRefresh) {
            loadData();
        }
        ActivityResultAop.exit();
    }

    private void uploadMultimedias(ArrayList<MultimediaTO> multimedias) {
        // A null list ends quietly without clearing the edit state; an empty list or no selected
        // dish ends with an upload-failure toast.
        if (multimedias == null) return;

        if (multimedias.isEmpty() || selectedDish == null) {
            onIconUpdateFinished(getString(R.string.ng_upload_fail));
        } else {
            updateDishMultimedia(multimedias);
        }
    }

    private void fetchIconFromImage(@Nullable ImageBean bean) {
        // A null bean is ignored; a bean without a URL, or a missing target dish, ends the edit
        // with a failure toast.
        if (bean == null) return;

        if (bean.url == null || selectedDish == null) {
            onIconUpdateFinished(getString(R.string.ng_upload_fail));
        } else {
            // Turns the uploaded image URL into a multimedia set on the server, then saves that
            // set on the selected dish.
            DishIconHelper.Companion.getInstance().getThreeImage(bean.url, new ResponseCallback<DishIconPreviewTO>() {
                @Override
                public void onSuccess(DishIconPreviewTO result) {
                    updateDishMultimedia(result.multimedias);
                }

                @Override
                public void onError(int code, String msg) {
                    ELog.d("msg = " + msg + "code = " + code);
                    // Uses the server message when present, otherwise the generic icon-update
                    // failure text.
                    onIconUpdateFinished(TextUtils.isEmpty(msg) ? getString(R.string.ng_update_dish_icon_fail) : msg);
                }
            });
        }
    }

    private void updateDishMultimedia(ArrayList<MultimediaTO> multimedias) {
        // Saves the multimedia set on the selected dish; both outcomes end in
        // onIconUpdateFinished, which clears the edit state.
        DishIconHelper.Companion.getInstance().updateDishImage(selectedDish.spuId, multimedias, new ResponseCallback<Object>(getViewModel()) {
            @Override
            public void onSuccess(Object result) {
                onIconUpdateFinished(null);
            }

            @Override
            public void onError(int code, String msg) {
                ELog.d(code + "-->" + msg);
                onIconUpdateFinished(TextUtils.isEmpty(msg) ? getString(R.string.ng_update_dish_icon_fail) : msg);
            }
        });
    }

    /**
     * Used by preview result type 4 and by record change events; with no selected dish nothing is
     * sent.
     */
    private void updateDishImageUrl(String imgUrl) {
        if (selectedDish == null) return;

        DishIconHelper.Companion.getInstance().updateDishImage(selectedDish.spuId, imgUrl, new ResponseCallback<Object>(getViewModel()) {
            @Override
            public void onSuccess(Object result) {
                onIconUpdateFinished(null);
            }

            @Override
            public void onError(int code, String msg) {
                ELog.d(code + "-->" + msg);
                onIconUpdateFinished(TextUtils.isEmpty(msg) ? getString(R.string.ng_update_dish_icon_fail) : msg);
            }
        });
    }

    /**
     * An empty or null message means success; a non-empty one is shown as a failure toast.
     */
    private void onIconUpdateFinished(String message) {
        if (TextUtils.isEmpty(message)) {
            // 更新成功
            new Handler(Looper.myLooper()).postDelayed(() -> loadData(), 300L);
        } else {
            // 更新失败
            showToast(message);
        }
        // Both outcomes end the edit, so the next icon tap starts fresh and onFragmentAdd resumes
        // its normal refresh.
        selectedDish = null;
        iconUpdating = false;
    }
    //endregion

    //region 打包盒 & 配菜
    private void openDishBox(DishItemVO dishItemVO) {
        Intent intent = new Intent();
        intent.putExtra("boxId", String.valueOf(dishItemVO.getSpuId()));
        RouterNavigator.startMrnForResult(this, lunchBoxUrl, intent, 2050);
    }

    private void openSideDish(DishItemVO dishItemVO) {
        Intent intent = new Intent();
        String url = "erpbosspro-lightboat://www.vendor.example/mrn?mrn_biz=rms&mrn_entry=boss-side-dish&mrn_component=boss-side-dish";
        intent.putExtra("pageType", "editDish");
        intent.putExtra("fromType", 2);
        intent.putExtra("sideSpuId", dishItemVO.getSpuId());
        intent.putExtra("groupId", dishItemVO.categoryId);
        intent.putExtra("operations", String.valueOf(dishItemVO.operations));
        RouterNavigator.startMrnForResult(this, url, intent, 2048);
    }
    //endregion
    //endregion

    //region 数据加载 & 加载状态
    @Override
    protected void loadData() {
        // A full load resets paging; it is used by the reload button, reset filter, activity
        // results and icon updates.
        loadDishes(true);
    }

    private void loadDishes(boolean resetPage) {
        ((DishMenuViewModel) getViewModel()).loadDishMenu(
                new DefaultDishModel() {
                    @Override
                    public DishCombineRequestBean getRequestBean() {
                        // The field is read when getRequestBean is called, not when loadDishes is
                        // called.
                        if (combineRequest == null) {
                            DishCombineRequestBean request = new DishCombineRequestBean();
                            request.setOrQuery(new DishFilterQuery());
                            return request;
                        } else {
                            return combineRequest;
                        }
                    }
                },
                resetPage
        );
    }

    protected DishMenuViewModel refreshOnAdd() {
        return ViewModelProviders.of(this).get(DishMenuViewModel.class);
    }

    @Override
    public void showStatus(int status) {
        // Status 1 shows the list, 2 shows the error layout with a reload button and
        // statusMessage, and 3 shows the empty layout without the button; other values change
        // nothing.
        switch (status) {
            case 1:
                dishListBinding.stateLayout.setVisibility(View.GONE);
                dishListBinding.swipeRefresh.setVisibility(View.VISIBLE);
                break;
            case 2:
                dishListBinding.swipeRefresh.setVisibility(View.GONE);
                dishListBinding.stateLayout.setVisibility(View.VISIBLE);
                dishListBinding.reloadButton.setVisibility(View.VISIBLE);
                dishListBinding.reloadButton.setText(R.string.ng_state_reload);
                dishListBinding.stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ng_state_error));
                dishListBinding.stateText.setText(statusMessage);
                break;
            case 3:
                dishListBinding.swipeRefresh.setVisibility(View.GONE);
                dishListBinding.stateLayout.setVisibility(View.VISIBLE);
                dishListBinding.stateText.setText(getString(R.string.ng_dish_list_empty));
                dishListBinding.stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ng_state_empty));
                dishListBinding.reloadButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    //endregion

    //region dish global refresh
    @Override public void onFragmentAdd() {
        // Each add registers with EventBus, paired with unregister in onFragmentRemove, so adds
        // and removes must alternate.
        if (!iconUpdating) { // 修改主图回来时不需要刷新（后面会手动刷新）
            super.onFragmentAdd();
        }
        // 订阅 RecordDish
        EventBus.getDefault().register(this);
    }

    @Override public void onFragmentRemove() {
        super.onFragmentRemove();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordDishChangeEvent event) {
        // Writes the event's image URL to the dish in selectedDish, on the main thread.
        if (event == null) return;
        updateDishImageUrl(event.imageUrl);
    }
    //endregion

    //region statistics
    @Override
    public Integer getSupportType() {
        // Reports this page to the floating service helper as the dish home page.
        return ServiceFloatHelper.PageType.DISH_HOME.getCode();
    }

    @Override public String getPageCid() {
        // The page id passed with every click log in this class.
        return "c_eco_ng010115";
    }
    //endregion
}
