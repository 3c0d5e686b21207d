/*
 * Edits an existing time-interval menu. When the page is added it asks the view model to load the
 * menu detail for the "poiMenuId" argument. The loaded detail decides between category mode and
 * goods mode, fills the editable fields and shows them. View-model LiveData, plus category lists
 * that arrive on the default EventBus, feed a MultiTypeAdapter. The manage button opens category,
 * goods, dish-edit or dish-select pages, and their callbacks replace dishItems or the categories.
 * Save validates the form for the current mode, builds a TimeIntervalMenuBO from the fields and
 * sends it to updateMenu. The data-binding getters turn menuDetail's multi-sale time into display
 * texts.
 */
package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.common.utils.ListUtils;
import com.sankuai.ng.common.utils.ResourceHelper;
import com.sankuai.ng.commonutils.CollectionHelper;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishTimeIntervalMenuCreateBinding;
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuBO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuRespTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.WeekDayOptions;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.SpecialTime;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeDetailDishItemTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimePeriodsItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDetail;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuCategoryGrouper;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuType;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.PriceCategory;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.CategoryGroupAdapter;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.DishTimeIntervalFragment;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.MultiCategorySelectFragment;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.MultiCategorySelectFragment2;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.NoScrollLineLayoutManager;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.PriceTypeWheelAdapter;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeDetailDishItemViewBinder;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeMultiPeriodSettingsFragment;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuModifyViewModel;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.ui.utils.ClickUtils;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import io.reactivex.Observable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most members are protected, and the instanceof checks against TimeIntervalMenuCreateFragment
 * give instances of that type a false TAG_FROM_EDIT_PAGE flag.
 */
public class TimeIntervalMenuModifyFragment extends BaseStateFragment<BaseViewModel> {

    protected DishTimeIntervalMenuCreateBinding binding;
    /**
     * Rebuilt by fillFromDetail from the comma-separated saleWeek and preselected on the week
     * page. It must be non-empty for a goods-mode save and is sent as is in the request.
     */
    protected List<WeekDayOptions.WeekDayItem> weekItems = new ArrayList<>();
    protected int poiSaleTimeType;// 售卖时间段类型
    /**
     * Zero means no date was chosen, which validateGoodsMode rejects. getSaleDateRangeText
     * overwrites this and saleEndDate from the multi-sale time whenever the binding reads it.
     */
    protected long saleBeginDate;// 售卖起始日期
    protected long saleEndDate;// 售卖终止日期
    /**
     * Set only when poiSaleTimeType is 1, and cut to its first two colon parts, so "09:30:00"
     * becomes "09:30".
     */
    protected String saleBeginTime;
    protected String saleEndTime;
    /**
     * True when the detail status is 0. After that only the enable switch changes it, and it takes
     * effect on save.
     */
    protected boolean enabled;

    /**
     * Raw dish rows from the last loaded detail, handed to loadDishItems by showDetail. It may be
     * null, in which case loadDishItems only logs.
     */
    protected List<TimeDetailDishItemTO> timeDetailDishItems = new ArrayList<>();

    /**
     * 是否已经成功加载了详情
     */
    protected boolean detailLoaded = false;

    /**
     * 是否已配置售卖时间
     */
    protected boolean configured;

    /**
     * 当前页面是否处于分类模式
     */
    protected boolean categoryMode;

    /**
     * Taken from the loaded detail's poiMenuId, with 0 when absent. Delete and save use this
     * value, while loading uses argPoiMenuId.
     */
    protected long menuId;

    protected final int pageSize = 20;

    // 商品模式下的价格类型
    protected int priceSyncStrategy;
    private MultiTypeAdapter adapter;

    /**
     * Stays 0 when the fragment has no arguments, because getLong returns 0 for a missing key.
     */
    private long argPoiMenuId = 0;
    /**
     * Null means no multi-sale configuration. The sale-time detail rows are hidden and
     * getSaleTimeText reports it as not set.
     */
    protected MultiSaleTime multiSaleTime;
    /**
     * The goods-mode list that is shown and saved. It is always replaced as a whole, by view-model
     * updates or by the dish edit page's confirm callback.
     */
    private List<TimeIntervalDishItem> dishItems = new ArrayList<>();

    /**
     * Mirrors the view model's dishItems as VOs. Its spu ids are the preselected dishes in the
     * dish selector.
     */
    private ArrayList<DishItemVO> selectedDishes = new ArrayList<>();

    /**
     * Goes through createViewModel so that the view model is scoped to this fragment.
     */
    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    /**
     * The order matters: the binding must exist before the init methods touch its views, and the
     * adapter must exist before the observers registered in observeViewModel can refresh it.
     */
    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.ng_dish_time_interval_menu_create, container, false);

        if (getArguments() != null) {
            argPoiMenuId = getArguments().getLong("poiMenuId");
        }
        // Paired with the unregister in onDestroy. It lets onMessageEvent receive category lists.
        EventBus.getDefault().register(this);

        initViews();
        initDishRecycler();
        observeViewModel();
        initListeners();

        binding.setLifecycleOwner(this);
        // Binding the fragment lets the layout call the public getters below. They are
        // re-evaluated whenever setFragment is called again.
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Shows the rows that only an existing menu has and hides the menu type selector, because the
     * type comes from the loaded detail.
     */
    private void initViews() {
        binding.publishTypeLayout.setVisibility(View.VISIBLE);
        binding.menuIdLayout.setVisibility(View.VISIBLE);
        binding.menuTypeText.setVisibility(View.VISIBLE);
        binding.menuTypeSelector.setVisibility(View.GONE);

        priceSyncStrategy = PriceCategory.POI_DISH_PRICE.getValue();
    }

    /**
     * Each of the four streams is wired to one handler, and each handler refreshes part of the
     * page.
     */
    private void observeViewModel() {
        ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.observe(this, this::onMenuDetailLoaded);
        ((TimeIntervalMenuModifyViewModel) getViewModel()).saveResult.observe(this, this::showUpdateFailedDialog);
        ((TimeIntervalMenuModifyViewModel) getViewModel()).dishItems.observe(this, this::onSelectedDishesUpdated);
        ((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.observe(this, this::onCategoryListChanged);
    }

    /**
     * A null detail is ignored and detailLoaded stays false. categoryMode must be set before
     * fillFromDetail and showDetail, because both branch on it. If the type is null, the previous
     * mode is kept, which is false on first load.
     */
    private void onMenuDetailLoaded(TimeMenuDetailTO respTO) {
        if (respTO == null) {
            return;
        }
        detailLoaded = true;
        configured = true;

        if (respTO.getMenu() != null && respTO.getMenu().getType() != null) {
            categoryMode = BooleanUtils.isEqual(respTO.getMenu().getType(), MenuType.CATEGORY.getValue());
        }
        fillFromDetail(respTO);
        showDetail(respTO);
        // Rebinding makes the layout read the getters again, now that the fields and menuDetail
        // hold the loaded values.
        binding.setFragment(this);
    }

    /**
     * Opens a dialog for every value posted to saveResult, falling back to a fixed text when it is
     * null. Confirm closes the whole page, while cancel only closes the dialog so the user can
     * correct the form.
     */
    private void showUpdateFailedDialog(TimeIntervalMenuRespTO respTO) {
        ConfirmDialog.builder()
                .setUrl(respTO == null ? "更新失败" : respTO.getMessage())
                .setCancelText(ResourceHelper.getString(AppResources.StringRes.ng_dish_time_interval_return_correct))
                .setConfirmText(ResourceHelper.getString(AppResources.StringRes.ng_confirm))
                .setCancelListener((dialog) -> dialog.dismiss())
                .setConfirmListener((dialog) -> {
                    dialog.dismiss();
                    finishPage();
                })
                .build(getContext())
                .show();
    }

    /**
     * Ignored in category mode. Each VO is converted with OtherPriceCalculator.convert, and a new
     * list replaces dishItems, so lists handed out earlier are not changed.
     */
    private void onSelectedDishesUpdated(List<DishItemVO> list) {
        if (categoryMode) {
            return;
        }
        selectedDishes.clear();
        selectedDishes.addAll(list);
        List<TimeIntervalDishItem> items = new ArrayList<>();
        // Without a scheduler, fromIterable emits synchronously inside forEach, so items is
        // complete before refreshDishAdapter runs.
        Observable.fromIterable(selectedDishes).forEach(dishItemVO -> items.add(OtherPriceCalculator.convert(dishItemVO)));
        this.dishItems = items;
        refreshDishAdapter(items);
    }

    /**
     * The argument is not used; refreshDishList reads the current value from the view model
     * itself.
     */
    private void onCategoryListChanged(List<MenuCategoryTO> menuCategoryTOS) {
        refreshDishList();
    }

    /**
     * Sets up the list with no item animator, so replacing the whole list animates nothing. The
     * layout manager is set only when a context is attached.
     */
    private void initDishRecycler() {
        binding.dishRecyclerView.setItemAnimator(null);
        if (getContext() != null) {
            binding.dishRecyclerView.setLayoutManager(new NoScrollLineLayoutManager(getContext(), false));
        }
        binding.dishRecyclerView.addItemDecoration(ItemDecorationFactory.create(ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px20)));
        adapter = new MultiTypeAdapter();
        // TimeIntervalDetail rows come from toDisplayList in goods mode, and CategoryItem rows
        // come from toCategoryItems in category mode.
        adapter.register(TimeIntervalDetail.class, new TimeDetailDishItemViewBinder());
        adapter.register(CategoryItem.class, new CategoryGroupAdapter());
        binding.dishRecyclerView.setAdapter(adapter);
    }

    private void refreshDishList() {
        // In category mode the view model's categoryList is rebuilt from menuCategories and then
        // shown, so the adapter and the view model hold the same list.
        if (categoryMode) {
            ((TimeIntervalMenuModifyViewModel) getViewModel()).categoryList = ((TimeIntervalMenuModifyViewModel) getViewModel()).toCategoryItems(((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue());
            adapter.setItems(((TimeIntervalMenuModifyViewModel) getViewModel()).categoryList);
        } else {
            adapter.setItems(OtherPriceCalculator.toDisplayList(dishItems, priceSyncStrategy));
        }
        adapter.notifyDataSetChanged();
    }

    protected TimeIntervalMenuModifyViewModel createViewModel() {
        return ViewModelProviders.of(this).get(TimeIntervalMenuModifyViewModel.class);
    }


    /**
     * Loads the detail only once; after a successful load detailLoaded blocks further loads on
     * re-adding. Without arguments nothing is loaded.
     */
    @Override
    public void onFragmentAdd() {
        //加载菜单详情数据
        if (!detailLoaded && getArguments() != null) {
            ((TimeIntervalMenuModifyViewModel) getViewModel()).loadMenuDetail(argPoiMenuId);
        }
    }

    @Override
    public void onFragmentRemove() {
    }

    public void initListeners() {
        // Changes only the local flag. The status is sent with the next save.
        binding.enableSwitch.setOnCheckChangedListener((compoundButton, checked) -> {
            enabled = checked;
            Statistics2.reportClick("b_eco_ng010404_mc", getPageCid());
        });
        setRightVisibility(true);
        setRightText(String.valueOf(getText(AppResources.StringRes.ng_delete)));
        setTitle(String.valueOf(getText(AppResources.StringRes.ng_dish_time_interval_edit_menu)));
        // Deleting is offered only when permission 10046 is granted; otherwise the click does
        // nothing. The menu is deleted by the menuId from the loaded detail.
        setRightClickListener((view) ->
        {
            if (PermissionManager.getInstance().hasPermission(10046)) {
                ConfirmDialog.builder()
                        .setUrl("是否确认删除")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setCancelListener(dialog -> dialog.dismiss())
                        .setConfirmListener(dialog -> {
                            ((TimeIntervalMenuModifyViewModel) getViewModel()).deleteMenu(menuId);
                            dialog.dismiss();
                        })
                        .build(getContext())
                        .show();
            }
        });
        // Category mode opens the category editor when categories exist, and the goods editor when
        // there are none. Goods mode opens the dish edit page when dishes exist, and the dish
        // selector when there are none.
        binding.manageButton.setOnClickListener((view) -> {
            if (categoryMode) {
                if (hasCategories()) {
                    openCategoryEditPage();
                } else {
                    openGoodsEditPage();
                }
            } else if (CollectionUtils.isNotEmpty(dishItems)) {
                // The edit page receives the list returned by copyTimeIntervals, and dishItems
                // changes only when that page's confirm callback replaces it.
                List<TimeIntervalDishItem> copyDishItems = ((TimeIntervalMenuModifyViewModel) getViewModel()).copyTimeIntervals(dishItems);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_DISH_LIST", (Serializable) copyDishItems);
                bundle.putInt("KEY_DISH_PRICE_TYPE", priceSyncStrategy);
                startDishEditPage(bundle, null);
            } else {
                openDishSelectPage();
            }
        });

        binding.saveButton.setOnClickListener((view) ->
        {
            // A fast repeated click or a failed validation stops the save. Each validation step
            // shows its own toast.
            if (ClickUtils.isFastClick() || !validateForSave()) {
                return;
            }
            Statistics2.reportClick("b_eco_ng010403_mc", getPageCid());
            TimeIntervalMenuBO saveRequest = buildSaveRequest();
            ((TimeIntervalMenuModifyViewModel) getViewModel()).updateMenu(saveRequest);
        });
        binding.saleTimeLayout.setOnClickListener(view -> openWeekSelectPage());
        binding.priceTypeText.setOnClickListener(view -> showPriceTypeDialog());
    }

    /**
     * ACTION is null when existing dishes are edited and "ACTION" after a fresh selection. The
     * confirm callback replaces dishItems and redraws the list with the current price strategy.
     */
    private void startDishEditPage(Bundle bundle, String itemName) {
        bundle.putString("ACTION", itemName);
        DishTimeIntervalFragment timeEditFragment = startPage(DishTimeIntervalFragment.class, bundle);
        timeEditFragment.setConfirmCallback(list -> {
            this.dishItems = list;
            refreshDishAdapter(list);
            return null;
        });
    }

    /**
     * Opens the selector in filter mode with an empty OR query, preselecting the spu ids in
     * selectedDishes. The chosen dishes are converted and passed straight on to the dish edit
     * page.
     */
    private void openDishSelectPage() {
        DishSelectFragment recommendFragment = startPage(DishSelectFragment.class, null, "DishMenuSelectFragment");
        recommendFragment.setDishModel(new DefaultDishModel() {
            @Override
            public DishFilterType getFilterType() {
                return DishFilterType.FILTER;
            }

            @Override
            public List<Long> getSelectedSpuIds() {
                List<Long> list = new ArrayList<>();
                for (DishItemVO dishItemVO : selectedDishes) {
                    list.add(dishItemVO.getSpuId());
                }
                return list;
            }

            @Override
            public DishCombineRequestBean getCombineRequest() {
                DishCombineRequestBean dishCombineRequestBean = new DishCombineRequestBean();
                dishCombineRequestBean.setOrQuery(new DishFilterQuery());
                return dishCombineRequestBean;
            }

        });
        recommendFragment.setOnDishSelectedListener(list -> {
            List<TimeIntervalDishItem> dishItems = new ArrayList<>();
            for (DishItemVO dishItemVO : list) {
                dishItems.add(OtherPriceCalculator.convert(dishItemVO));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_DISH_LIST", (Serializable) dishItems);
            bundle.putInt("KEY_DISH_PRICE_TYPE", priceSyncStrategy);
            startDishEditPage(bundle, "ACTION");
        });
    }

    /**
     * Offers POI_DISH_PRICE and CUSTOMER_DISH_PRICE, with the current strategy preselected through
     * its index.
     */
    protected void showPriceTypeDialog() {
        WheelDialog priceTypeDialog = new WheelDialog(requireContext());
        priceTypeDialog.setDialogTitle(ResourceUtils.getString(AppResources.StringRes.ng_timeinterval_dish_price_dialog_title));
        ArrayList<PriceCategory> priceTypes = new ArrayList<>();
        priceTypes.add(PriceCategory.POI_DISH_PRICE);
        priceTypes.add(PriceCategory.CUSTOMER_DISH_PRICE);
        PriceTypeWheelAdapter priceTypeWheelAdapter = new PriceTypeWheelAdapter(priceTypes);
        priceTypeDialog.setAdapter(priceTypeWheelAdapter, false, 0);
        priceTypeDialog.setSelectedPositions(new int[]{PriceCategory.Companion.indexOf(priceSyncStrategy)});
        priceTypeDialog.setListener(new WheelDialogListener() {
            @Override
            public void onCancel() {
                ELog.info("TimeIntervalMenuModifyFragment", "method = 【showDishPriceSettingTypeDialog】，onCancel clicked");
            }

            @Override
            public void onConfirm(ArrayList selected, Dialog dialog) {
                // Anything other than exactly one selection closes the dialog and keeps the
                // current strategy.
                if (ListUtils.isEmpty(selected) || selected.size() != 1) {
                    dialog.dismiss();
                    return;
                }
                setPriceSyncStrategy(((PriceCategory) selected.get(0)).getValue());
                dialog.dismiss();
            }

        });

        priceTypeDialog.show();
    }

    /**
     * Updates the label, then passes the view model's dishDetails back through loadDishItems,
     * which only logs when that list is null.
     */
    protected void setPriceSyncStrategy(int price) {
        this.priceSyncStrategy = price;
        binding.priceTypeText.setText(PriceCategory.Companion.fromValue(priceSyncStrategy).getContent());
        loadDishItems(((TimeIntervalMenuModifyViewModel) getViewModel()).dishDetails);
    }

    private boolean validateForSave() {
        if (categoryMode) {
            return validateCategories();
        } else {
            return validateGoodsMode();
        }
    }

    /**
     * Fills the editable fields from a loaded detail. In goods mode, missing dates, type and price
     * type fall back to 0 or the default. weekItems is cleared and rebuilt from the detail.
     */
    protected void fillFromDetail(TimeMenuDetailTO data) {
        if (!categoryMode) {
            //商品模式的读取
            poiSaleTimeType = 0;
            saleBeginDate = 0;
            saleEndDate = 0;
            // Dates are taken only when poiSaleTime exists; otherwise they stay 0 and a goods-mode
            // save asks for a date range.
            if (data.getMenu() != null && data.getMenu().getPoiSaleTime() != null) {
                saleBeginDate = BooleanUtils.toLong(data.getMenu().getPoiSaleTime().getSaleBeginDate(), 0L);
                saleEndDate = BooleanUtils.toLong(data.getMenu().getPoiSaleTime().getSaleEndDate(), 0L);
            }
            if (data.getMenu() != null && data.getMenu().getPoiSaleTimeType() != null) {
                poiSaleTimeType = BooleanUtils.toInt(data.getMenu().getPoiSaleTimeType(), 0);
            }

            // Without a value in the detail, the strategy set earlier is kept.
            if (data.getMenu() != null && data.getMenu().getPriceSyncStrategy() != null) {
                priceSyncStrategy = BooleanUtils.toInt(data.getMenu().getPriceSyncStrategy(), PriceCategory.POI_DISH_PRICE.getValue());
            }

            // This reads getPoiSaleTime and both time strings directly, so type 1 expects them to
            // be present.
            if (poiSaleTimeType == 1) {
                saleBeginTime = data.getMenu().getPoiSaleTime().getSaleBeginTime().split(":")[0] + ":" + data.getMenu().getPoiSaleTime().getSaleBeginTime().split(":")[1];
                saleEndTime = data.getMenu().getPoiSaleTime().getSaleEndTime().split(":")[0] + ":" + data.getMenu().getPoiSaleTime().getSaleEndTime().split(":")[1];
            }

            // The outer loop runs over the week options, so the result follows option order, not
            // saleWeek order. For example, a saleWeek of "3,1" still adds the option with value
            // "1" before the one with value "3", if those values exist. A token that appears twice
            // adds its option twice.
            weekItems.clear();
            for (WeekDayOptions.WeekDayItem item : WeekDayOptions.buildWeekDayOptions().getItems()) {
                if (data.getMenu() != null && data.getMenu().getPoiSaleTime() != null && data.getMenu().getPoiSaleTime().getSaleWeek() != null) {
                    for (String text : data.getMenu().getPoiSaleTime().getSaleWeek().split(",")) {
                        if (StringUtils.contentEquals(item.value, text)) {
                            weekItems.add(item);
                        }
                    }
                }
            }
            if (data.getMenu() != null) {
                this.multiSaleTime = data.getMenu().getMultiSaleTime();
            }
            timeDetailDishItems = data.getItems();
        } else {
            //分类模式的读取
            if (data.getMenu() != null) {
                ((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.setValue(data.getMenu().getCategories());
            }
        }

        // Runs in both modes, so enabled and menuId always follow the latest detail that has a
        // menu.
        if (data.getMenu() != null) {
            enabled = BooleanUtils.isEqual(data.getMenu().getStatus(), 0);
            menuId = BooleanUtils.toLong(data.getMenu().getPoiMenuId(), 0L);
        }
    }

    /**
     * Does nothing without a menu. A publish type of 1 is shown as group, and anything else as
     * store.
     */
    protected void showDetail(TimeMenuDetailTO data) {
        if (data != null && data.getMenu() != null) {
            binding.nameInput.setText(data.getMenu().getName());
            binding.publishTypeText.setText(data.getMenu().getPublishType() == 1 ? "集团" : "门店");
            binding.menuIdText.setText(String.valueOf(data.getMenu().getPoiMenuId()));

            if (categoryMode) {
                //分类模式，展示菜单内的分类
                ((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.setValue(data.getMenu().getCategories());
            } else {

                //商品模式，展示菜单内的菜品
                loadDishItems(timeDetailDishItems);

                //缺少多时段售卖配置时展示提示页，可重新加载
                if (data.getMenu().getMultiSaleTime() == null) {
                    showStatus(2);
                    // The retry reloads by argPoiMenuId, and the new result comes back through
                    // onMenuDetailLoaded.
                    setNoticeButtonListener(view -> ((TimeIntervalMenuModifyViewModel) getViewModel()).loadMenuDetail(this.argPoiMenuId));
                }
            }

            // Caps the menu name at 20 characters.
            InputFilter nameLengthFilter = InputFilterUtils.lengthFilter(20);
            binding.nameInput.setFilters(nameLengthFilter);

            binding.enableSwitch.setChecked(enabled);
            // Re-applies the visibility and labels of the mode decided in onMenuDetailLoaded.
            setCategoryMode(categoryMode);
            showTopTip(categoryMode);
        }
    }

    /**
     * Runs on the main thread. EventBus matches by the runtime class, so the element type is not
     * checked on delivery. The list becomes menuCategories and triggers onCategoryListChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<MenuCategoryTO> menuCategories) {
        ((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.setValue(menuCategories);
    }

    /**
     * A null list is only logged. Otherwise the view model takes the rows and, through its
     * dishItems stream, reaches onSelectedDishesUpdated.
     */
    protected void loadDishItems(List<TimeDetailDishItemTO> dishItemTOs) {
        if (dishItemTOs == null) {
            ELog.info("TimeIntervalMenuModifyFragment", "timeDetailDishItemTOS is null");
            return;
        }
        ((TimeIntervalMenuModifyViewModel) getViewModel()).setDishItems(dishItemTOs);
    }

    /**
     * Rows are rebuilt with the current priceSyncStrategy, so a strategy change needs a refresh to
     * show.
     */
    private void refreshDishAdapter(List<TimeIntervalDishItem> list) {
        adapter.setItems(OtherPriceCalculator.toDisplayList(list, priceSyncStrategy));
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the not-set text until a configuration exists. Once one exists it returns an empty
     * string, and the detail rows show the times instead.
     */
    public String getSaleTimeText() {
        if (!configured || multiSaleTime == null) {
            return "未设置";
        } else {
            return "";
        }
    }

    public String getPriceTypeText() {
        return PriceCategory.Companion.fromValue(priceSyncStrategy).getContent();
    }

    /**
     * Hidden in category mode and whenever no multi-sale configuration has been loaded or chosen.
     */
    public boolean isSaleTimeHidden() {
        return categoryMode || !configured || multiSaleTime == null;
    }

    /**
     * Sends the current menu as JSON, or a null value before the detail has loaded, and preselects
     * weekItems.
     */
    public void openWeekSelectPage() {
        Bundle bundle = new Bundle();
        if (((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue() == null) {
            bundle.putString(TimeMultiPeriodSettingsFragment.Companion.getMenuKey(), null);
        } else {
            TimeMenuItemTO timeMenuItemTO = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue().getMenu();
            bundle.putString(TimeMultiPeriodSettingsFragment.Companion.getMenuKey(), JsonUtils.toJson(timeMenuItemTO));
        }

        TimeMultiPeriodSettingsFragment timeMultiPeriodSettingsFragment = startPage(TimeMultiPeriodSettingsFragment.class, bundle);
        timeMultiPeriodSettingsFragment.setSelectedWeekdays(weekItems);
        // configured becomes true even when no detail exists, but the result is kept only when
        // menuDetail has a value. In that case the returned menu replaces the detail's menu and
        // supplies multiSaleTime. Rebinding refreshes the texts.
        timeMultiPeriodSettingsFragment.setResultCallback((multisaletime, list) -> {
            configured = true;
            if (((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue() == null) {
                return null;
            }
            multiSaleTime = multisaletime.getMultiSaleTime();
            ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue().setMenu(multisaletime);
            binding.setFragment(this);
            return null;
        });

    }

    /**
     * Besides formatting, this writes saleBeginDate and saleEndDate, so once the binding has
     * called it, save and validation use the multi-sale dates. An end date of -1 shows the
     * no-exact-time text instead of a date. The dates are formatted as yyyy/MM/dd in the device
     * time zone.
     */
    public String getSaleDateRangeText() {
        TimeMenuDetailTO data = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue();
        if (data == null || data.getMenu() == null || data.getMenu().getMultiSaleTime() == null
                || data.getMenu().getMultiSaleTime().getSaleBeginDate() == null
                || data.getMenu().getMultiSaleTime().getSaleEndDate() == null) {
            return "";
        } else {
            saleBeginDate = data.getMenu().getMultiSaleTime().getSaleBeginDate();
            saleEndDate = data.getMenu().getMultiSaleTime().getSaleEndDate();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String beginText = simpleDateFormat.format(new Date(saleBeginDate));
            String endText = saleEndDate == -1 ? ResourceHelper.getString(AppResources.StringRes.ng_dish_time_interval_no_exact_time) : simpleDateFormat.format(new Date(saleEndDate));
            return beginText + " 至 " + endText;
        }
    }

    /**
     * Joining the week names is left to MenuCategoryGrouper, in weekItems order.
     */
    public String getWeekText() {
        String weekText = MenuCategoryGrouper.INSTANCE.joinWeekNames(weekItems);
        return weekText;

    }

    /**
     * Each period is merged with "-" and followed by "；". formatPeriodsText then post-processes
     * the whole string, so two periods give "A-B；C-D；" before formatting. An empty list passes an
     * empty string.
     */
    public String getSaleTimePeriodsText() {
        TimeMenuDetailTO data = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue();
        if (data == null || data.getMenu() == null || data.getMenu().getMultiSaleTime() == null
                || data.getMenu().getMultiSaleTime().getTimePeriods() == null) {
            return "";
        } else {
            List<TimePeriodsItem> timePeriods = data.getMenu().getMultiSaleTime().getTimePeriods();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < timePeriods.size(); i++) {
                builder.append(MenuCategoryGrouper.INSTANCE.mergeTimes(timePeriods.get(i).getStartText(), timePeriods.get(i).getEndText(), "-")).append("；");
            }
            return MenuCategoryGrouper.INSTANCE.formatPeriodsText(builder.toString());
        }
    }

    /**
     * Entries with a missing begin or end date are skipped. A single-day entry prints one date
     * followed by "；". A range prints "A 至 B", followed by "； " unless it is the last entry, which
     * gets a trailing space. For example, two ranges give "A 至 B； C 至 D ". An end date of -1
     * prints the unlimited-date text.
     */
    public String getExcludePeriodsText() {
        TimeMenuDetailTO data = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue();
        if (data == null || data.getMenu() == null || data.getMenu().getMultiSaleTime() == null
                || CollectionUtils.isEmpty(data.getMenu().getMultiSaleTime().getExcludePeriods())) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.getMenu().getMultiSaleTime().getExcludePeriods().size(); i++) {
                SpecialTime specialTime = data.getMenu().getMultiSaleTime().getExcludePeriods().get(i);
                if (specialTime.getBeginDate() != null && specialTime.getEndDate() != null) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String beginText = simpleDateFormat.format(new Date(specialTime.getBeginDate()));
                    String endText = specialTime.getEndDate() == -1 ? "不限日期" : simpleDateFormat.format(new Date(specialTime.getEndDate()));
                    // "Last" is decided by index, so if the final entry is skipped for null dates,
                    // the entry before it still ends with "； ".
                    if (i < data.getMenu().getMultiSaleTime().getExcludePeriods().size() - 1) {
                        if (StringUtils.contentEquals(beginText, endText)) {
                            builder.append(beginText).append("；");
                        } else {
                            builder.append(beginText).append(" 至 ").append(endText).append("； ");
                        }
                    } else {
                        if (StringUtils.contentEquals(beginText, endText)) {
                            builder.append(beginText).append("；");
                        } else {
                            builder.append(beginText).append(" 至 ").append(endText).append(" ");
                        }
                    }
                }
            }
            String excludePeriodsText = builder.toString();
            return excludePeriodsText;

        }
    }

    /**
     * Uses the same emptiness test as getExcludePeriodsText, so the row is visible only when that
     * text can be non-empty.
     */
    public int getExcludePeriodsVisibility() {
        TimeMenuDetailTO data = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue();
        if (data == null || data.getMenu() == null || data.getMenu().getMultiSaleTime() == null
                || CollectionUtils.isEmpty(data.getMenu().getMultiSaleTime().getExcludePeriods())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }

    }

    /**
     * Mirrors getExcludePeriodsVisibility, but for the force-effect periods.
     */
    public int getForceEffectVisibility() {
        TimeMenuDetailTO data = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue();
        if (data == null || data.getMenu() == null || data.getMenu().getMultiSaleTime() == null
                || CollectionUtils.isEmpty(data.getMenu().getMultiSaleTime().getForceEffectPeriods())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /** The force-effective dates as the detail row shows them (the same text). */
    public String getForceEffectDetailText() {
        return getForceEffectText();
    }

    /**
     * Formats force-effect periods with the same separators and null skipping as
     * getExcludePeriodsText.
     */
    public String getForceEffectText() {
        TimeMenuDetailTO data = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue();
        if (data == null || data.getMenu() == null || data.getMenu().getMultiSaleTime() == null
                || CollectionUtils.isEmpty(data.getMenu().getMultiSaleTime().getForceEffectPeriods())) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.getMenu().getMultiSaleTime().getForceEffectPeriods().size(); i++) {
                SpecialTime specialTime = data.getMenu().getMultiSaleTime().getForceEffectPeriods().get(i);
                if (specialTime.getBeginDate() != null && specialTime.getEndDate() != null) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String beginText = simpleDateFormat.format(new Date(specialTime.getBeginDate()));
                    String endText = specialTime.getEndDate() == -1 ? "不限日期" : simpleDateFormat.format(new Date(specialTime.getEndDate()));
                    if (i < data.getMenu().getMultiSaleTime().getForceEffectPeriods().size() - 1) {
                        if (StringUtils.contentEquals(beginText, endText)) {
                            builder.append(beginText + "；");
                        } else {
                            builder.append(beginText + " 至 " + endText + "； ");
                        }
                    } else {
                        if (StringUtils.contentEquals(beginText, endText)) {
                            builder.append(beginText + "；");
                        } else {
                            builder.append(beginText + " 至 " + endText + " ");
                        }
                    }
                }
            }
            String forceEffectText = builder.toString();
            return forceEffectText;
        }
    }

    /**
     * False for both a null and an empty category list.
     */
    protected boolean hasCategories() {
        return !CollectionHelper.isEmpty(((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue());
    }

    /**
     * Both modes' data are always sent, and type tells which of them applies. The name is read
     * from the input; everything else comes from the fields, which fillFromDetail, the edit
     * callbacks and getSaleDateRangeText keep up to date.
     */
    private TimeIntervalMenuBO buildSaveRequest() {
        TimeIntervalMenuBO timeIntervalMenuBO = new TimeIntervalMenuBO();
        timeIntervalMenuBO.setMenuId(menuId);
        timeIntervalMenuBO.setName(binding.nameInput.getText());
        timeIntervalMenuBO.setPoiSaleTimeType(poiSaleTimeType);
        timeIntervalMenuBO.setSaleBeginDate(saleBeginDate);
        timeIntervalMenuBO.setSaleBeginTime(saleBeginTime);
        timeIntervalMenuBO.setSaleEndDate(saleEndDate);
        timeIntervalMenuBO.setSaleEndTime(saleEndTime);
        timeIntervalMenuBO.setEnable(enabled);
        timeIntervalMenuBO.setWeekItems(weekItems);
        timeIntervalMenuBO.setDishItemVOList(dishItems);
        timeIntervalMenuBO.setMultiSaleTime(multiSaleTime);
        timeIntervalMenuBO.setCategoryList(((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue());
        timeIntervalMenuBO.setType(categoryMode ? MenuType.CATEGORY.getValue() : MenuType.GOODS.getValue());
        timeIntervalMenuBO.setPriceSyncStrategy(priceSyncStrategy);
        return timeIntervalMenuBO;
    }

    /**
     * Passes the current categories. Confirming in the category page closes this page too, instead
     * of returning a list here.
     */
    protected void openCategoryEditPage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("TAG_FROM_EDIT_PAGE", !(this instanceof TimeIntervalMenuCreateFragment));
        bundle.putSerializable("TAG_CATEGORY_LIST", (ArrayList<MenuCategoryTO>) ((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue());
        MultiCategorySelectFragment fragment = startPage(MultiCategorySelectFragment.class, bundle);
        fragment.setOnConfirmListener(list -> {
            finishPage();
        });
    }

    /**
     * Sets TAG_RETAIN_PAGE, and no result callback is attached here.
     */
    protected void openGoodsEditPage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("TAG_FROM_EDIT_PAGE", !(this instanceof TimeIntervalMenuCreateFragment));
        bundle.putBoolean("TAG_RETAIN_PAGE", true);
        startPage(MultiCategorySelectFragment2.class, bundle);
    }

    /**
     * The field is assigned first, because isSaleTimeHidden reads it when it computes the detail
     * row's visibility.
     */
    protected void setCategoryMode(boolean categoryMode) {
        this.categoryMode = categoryMode;
        binding.saleTimeLayout.setVisibility(categoryMode ? View.GONE : View.VISIBLE);
        binding.priceTypeText.setVisibility(categoryMode ? View.GONE : View.VISIBLE);
        binding.categoryTipLayout.setVisibility(categoryMode ? View.VISIBLE : View.GONE);
        binding.saleTimeDetailLayout.setVisibility(isSaleTimeHidden() ? View.GONE : View.VISIBLE);
        binding.manageButton.setText(categoryMode ? "管理分类" : "管理菜品");
        binding.dishSectionTitle.setText(categoryMode ? "菜单内菜品分类" : "菜单内菜品");
        binding.menuTypeText.setText((categoryMode ? MenuType.CATEGORY : MenuType.GOODS).getText());
    }

    protected boolean validateName() {
        if (StringUtils.isEmpty(binding.nameInput.getText())) {
            showToast("请填写菜单名称");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. A date of 0 counts as
     * unset.
     */
    protected boolean validateGoodsMode() {
        if (!validateName()) {
            return false;
        }
        if (saleBeginDate == 0 || saleEndDate == 0) {
            showToast("请选择日期范围");
            return false;
        }
        if (CollectionUtils.isEmpty(weekItems)) {
            showToast("请选择星期");
            return false;
        }
        if (!validateDishes()) {
            return false;
        }
        return true;
    }

    protected boolean validateDishes() {
        if (CollectionHelper.isEmpty(dishItems)) {
            showToast("请先选择菜品");
            return false;
        }
        return true;
    }

    /**
     * The category list is read from the view model, not from the adapter.
     */
    protected boolean validateCategories() {
        if (!validateName()) {
            return false;
        }
        if (CollectionUtils.isEmpty(((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue())) {
            showToast("请先选择菜品分类");
            return false;
        }
        return true;
    }


    /**
     * Ends the EventBus subscription started in onInitBusinessView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The tip is visible only in category mode when VersionManager has no version URL for
     * TIME_MENU_CATEGORY. Its text is set in every case.
     */
    protected void showTopTip(boolean categoryMode) {
        setTopTipsVisibility(categoryMode && !VersionManager.getInstance().hasVersionUrl(VersionFeature.TIME_MENU_CATEGORY));
        setTopTips(2, getString(AppResources.StringRes.ng_dish_time_interval_menu_tip));
    }


    /**
     * Page id passed with each Statistics2.reportClick on this page.
     */
    @Override
    protected String getPageCid() {
        return "c_eco_ng010136";
    }
}
