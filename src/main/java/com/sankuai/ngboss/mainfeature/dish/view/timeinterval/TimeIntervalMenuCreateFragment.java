/*
 * Drives the page that creates a time-interval menu in either goods (dish) mode or category mode,
 * reusing fields and validation from the parent modify fragment. onInitBusinessView inflates the
 * layout, sets default values, wires click handlers and view-model observers, then builds the dish
 * list adapter. Chosen dishes go from DishSelectFragment into DishTimeIntervalFragment and come
 * back through onDishPicked into dishList. The adapter renders dishList through
 * OtherPriceCalculator.buildDetailList using the current priceSyncStrategy. Saving builds a
 * TimeIntervalMenuBO and calls createMenu until a save result has arrived; after that it calls
 * updateMenu with the returned poiMenuId.
 */
package com.sankuai.ngboss.mainfeature.dish.view.timeinterval;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.ListUtils;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.mainfeature.common.decoration.ItemDecorationFactory;
import com.sankuai.ngboss.mainfeature.dish.dishselect.DishSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.model.DefaultDishModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishFilterQuery;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuBO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.TimeIntervalMenuRespTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MenuCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.MultiSaleTime;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDetail;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuDetailTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeMenuItemTO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimePeriodsItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.CategoryItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.MenuType;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.PriceCategory;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.CategoryGroupAdapter;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.DishTimeIntervalFragment;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.NoScrollLineLayoutManager;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeDetailDishItemViewBinder;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.TimeMultiPeriodSettingsFragment;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelItem2;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.TimeIntervalMenuModifyViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.utils.ClickUtils;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.MultiTypeAdapter;

public class TimeIntervalMenuCreateFragment extends TimeIntervalMenuModifyFragment {

    //是否保存了菜单，用来判断是添加还是修改菜单
    private boolean menuSaved = false;
    // 保存之后poiMenuId
    private long poiMenuId;
    /**
     * Shows goods-mode detail rows or category rows, depending on the mode. It is created in
     * initDishRecycler, and every method that refills it assumes it already exists.
     */
    private MultiTypeAdapter dishAdapter;
    /**
     * Goods-mode dishes. refreshDishAdapter replaces the whole list, resetState clears it, and
     * buildRequestBean sends it as the dish list when saving.
     */
    private List<TimeIntervalDishItem> dishList = new ArrayList<>();

    @Override
    protected View onInitBusinessView(final LayoutInflater inflater, final ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ng_dish_time_interval_menu_create, container, false);
        binding.setFragment(this);
        EventBus.getDefault().register(this);

        initViews();
        bindListeners();
        observeViewModel();

        // The adapter is created last, after the handlers that use it are wired. resetState,
        // refreshDishPrices and setCategoryMode all dereference dishAdapter, so those handlers
        // must not run before this line.
        initDishRecycler();
        return binding.getRoot();
    }

    /**
     * 页面初始化
     */
    private void initViews() {
        // Limits the menu name to 20 characters.
        InputFilter filter = InputFilterUtils.createLengthFilter(20);
        binding.nameInput.setFilters(filter);
        //TITLE
        setTitle(getString(R.string.ng_dish_time_interval_create_menu));
        //TYPE SELECT
        List<LabelItem2> labels = new ArrayList<>(2);
        // Label position 0 is goods mode and position 1 is category mode. onLabelSelectChanged and
        // onAddDishClick both depend on this order.
        LabelItem2 typeFood = new LabelItem2(MenuType.GOODS.getLabel(), 0, null);
        labels.add(typeFood);
        LabelItem2 typeCategory = new LabelItem2(MenuType.CATEGORY.getLabel(), 0, null);
        labels.add(typeCategory);
        binding.typeLabels.setLabels(labels, (label, position, data) -> data.getText());
        // Preselects the goods label, so the page opens in goods mode.
        binding.typeLabels.setSelects(new int[]{0});
        binding.typeLabels.getSelectType();
        binding.typeLabels.setOnLabelSelectChangeListener((label, data, isSelected, position) ->
                onLabelSelectChanged(label, data, isSelected, position));

        //DATA
        List<TimePeriodsItem> defaultPeriodItems = new ArrayList<>();
        // Default sale time with a single period. resetState rebuilds the same default whenever
        // the menu type changes.
        defaultPeriodItems.add(new TimePeriodsItem("23:59:00", "00:00:00"));
        multiSaleTime = new MultiSaleTime(null, null, defaultPeriodItems, "", null, null);
        // New menus start with the POI_DISH_PRICE price strategy until the user picks another one
        // in the price type dialog.
        priceSyncStrategy = PriceCategory.POI_DISH_PRICE.getValue();
    }

    /**
     * Any selection change clears the entered data first. The mode switches only when a label
     * becomes selected, and position 1 turns on category mode.
     */
    private void onLabelSelectChanged(final TextView label, final Object data, final boolean isSelected, final int position) {
        resetState();
        if (isSelected) {
            setCategoryMode(position == 1);
        }
    }

    /**
     * Clears the configured flag, the menu detail, the sale time, the weekdays and the dishes.
     * This keeps data entered under one menu type from carrying over into the other.
     */
    private void resetState() {
        configured = false;
        ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.setValue((TimeMenuDetailTO) null);
        NGSingleLineView.setHint(binding.saleTimeLine, getSaleTimeText());
        List<TimePeriodsItem> defaultPeriodItems = new ArrayList<>();
        defaultPeriodItems.add(new TimePeriodsItem("23:59:00", "00:00:00"));
        multiSaleTime = new MultiSaleTime(null, null, defaultPeriodItems, "", null, null);
        weekItems.clear();
        dishList.clear();
        // Refills the adapter from the now-empty list so the goods rows disappear.
        dishAdapter.setItems(OtherPriceCalculator.buildDetailList(dishList, priceSyncStrategy));
        dishAdapter.notifyDataSetChanged();
    }

    /**
     * Description:初始化菜品时间区间组合的菜品recycler
     */
    private void initDishRecycler() {
        binding.dishRecycler.setItemAnimator(null);
        if (getContext() != null) {
            binding.dishRecycler.setLayoutManager(new NoScrollLineLayoutManager(getContext(), false));
        }
        binding.dishRecycler.addItemDecoration(ItemDecorationFactory.createSpaceDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.ng_px20)));
        dishAdapter = new MultiTypeAdapter();
        // Two row types are registered: TimeIntervalDetail rows, built by buildDetailList in goods
        // mode, and CategoryItem rows from the view model's categoryList in category mode.
        dishAdapter.register(TimeIntervalDetail.class, new TimeDetailDishItemViewBinder());
        dishAdapter.register(CategoryItem.class, new CategoryGroupAdapter());
        binding.dishRecycler.setAdapter(dishAdapter);
    }

    /**
     * Description:页面各个控件的监听器绑定
     */
    private void bindListeners() {
        binding.nameInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        binding.addDishButton.setOnClickListener(this::onAddDishClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.saleTimeLine.setOnClickListener(this::onWeekClick);
        binding.priceTypeLine.setOnClickListener(this::onPriceTypeClick);

    }

    /**
     * In goods mode, if dishes are already chosen, the selection step is skipped. The edit page
     * receives the view model's copyTimeIntervals result and the price strategy, and dishList
     * changes only when that page confirms through onDishPicked. With no dishes yet, the selection
     * page opens first.
     */
    private void onAddDishClick(final View v) {
        if (binding.typeLabels.getSelectLabels().contains(0)) {
            if (CollectionUtils.isNotEmpty(dishList)) {
                List<TimeIntervalDishItem> dishItems = ((TimeIntervalMenuModifyViewModel) getViewModel()).copyTimeIntervals(dishList);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_DISH_LIST", (Serializable) dishItems);
                bundle.putInt("KEY_DISH_PRICE_TYPE", priceSyncStrategy);
                startDishEditPage(bundle, null);
            } else {
                openDishSelectPage();
            }
        } else {
            // When label 0 is not selected, categoryMode chooses between the parent's category
            // edit page and goods edit page.
            if (categoryMode) {
                openCategoryEditPage();
            } else {
                openGoodsEditPage();
            }
        }
    }

    private void onSaveClick(final View v) {
        // Ignores rapid repeat taps, so one tap cannot send two create requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        //校验输入
        if (validateForSave()) {
            Statistics2.logClick("b_eco_ng010402_mc", getPageCid());
            TimeIntervalMenuBO menuBO = buildRequestBean();
            // Before the first save result, menuSaved is false and a new menu is created. Later
            // saves update the menu, and buildRequestBean then adds poiMenuId.
            if (menuSaved) {
                ((TimeIntervalMenuModifyViewModel) getViewModel()).updateMenu(menuBO);
            } else {
                ((TimeIntervalMenuModifyViewModel) getViewModel()).createMenu(menuBO);
            }
        }
    }

    private void onWeekClick(final View v) {
        openWeekSelectPage();
    }

    private void onPriceTypeClick(final View v) {
        showPriceTypeDialog();
    }

    /**
     * Save results go to showUpdateFailedDialog. Any change to menuCategories re-renders the rows
     * through refreshDishPrices.
     */
    private void observeViewModel() {
        ((TimeIntervalMenuModifyViewModel) this.getViewModel()).saveResult.observe(this, resp ->
                showUpdateFailedDialog(resp)
        );
        ((TimeIntervalMenuModifyViewModel) this.getViewModel()).menuCategories.observe(this, categoryItems ->
                onCategoryListChanged(categoryItems));
    }

    /**
     * A null result is ignored. Otherwise the server message is shown in a dialog: cancel only
     * dismisses it so the user can correct the input, and confirm dismisses it and closes the
     * page. The result also marks the menu as saved and records poiMenuId when it is nonzero. For
     * example, a response with id 0 keeps the previous id, but the next save still goes through
     * updateMenu.
     */
    private void showUpdateFailedDialog(final TimeIntervalMenuRespTO data) {
        if (data == null) {
            return;
        }
        ConfirmDialog.builder()
                .setMessage(data.getMessage())
                .setCancelText(ResourceUtils.getString2(R.string.ng_dish_time_interval_return_correct))
                .setConfirmText(ResourceUtils.getString2(R.string.ng_confirm))
                .setCancelListener((DialogClickListener) Dialog::dismiss)
                .setConfirmListener(this::dismissAndFinish)
                .build(getContext())
                .show();

        if (data.getPoiMenuId() != 0) {
            poiMenuId = data.getPoiMenuId();
        }
        menuSaved = true;
    }

    private void dismissAndFinish(final Dialog dialog) {
        dialog.dismiss();
        finishPage();
    }

    /**
     * refreshDishPrices reads the categories from the view model's menuCategories, not from this
     * argument.
     */
    private void onCategoryListChanged(final List<MenuCategoryTO> categoryItems) {
        refreshDishPrices();
    }

    /**
     * Description:打开添加菜品的界面
     */
    private void startDishEditPage(final Bundle bundle, final String actionFrom) {
        // onAddDishClick passes null here and onDishesSelected passes "ACTION", so
        // DishTimeIntervalFragment receives a different value from each caller.
        bundle.putString("ACTION", actionFrom);
        DishTimeIntervalFragment fragment = startPage(DishTimeIntervalFragment.class, bundle);
        fragment.setConfirmCallback(this::onDishPicked);
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback. refreshDishAdapter ignores a null list, so
     * a null result leaves dishList unchanged.
     */
    private Unit onDishPicked(final List<TimeIntervalDishItem> items) {
        refreshDishAdapter(items);
        return null;
    }

    /**
     * Description:打开菜品选择页面
     */
    private void openDishSelectPage() {
        DishSelectFragment dishSelectFragment = startPage(DishSelectFragment.class, null, "DishMenuSelectFragment");
        // The model asks for filter type FILTER, reports the dishes already chosen, and supplies a
        // request whose or-query is an empty DishFilterQuery.
        dishSelectFragment.setDishModel(new DefaultDishModel() {
            @Override
            public DishFilterType getFilterType() {
                return DishFilterType.FILTER;
            }


            @Override
            public List<Long> getSelectedIds() {
                // IDs of the dishes currently in dishList, in list order, so the selection page
                // knows what is already chosen.
                List<Long> dishIds = new ArrayList<>();
                for (TimeIntervalDishItem item : dishList) {
                    dishIds.add(item.getDishId());
                }
                return dishIds;
            }


            @Override
            public DishCombineRequestBean getRequestBean() {
                DishCombineRequestBean combineRequestBean = new DishCombineRequestBean();
                DishFilterQuery filterQuery = new DishFilterQuery();
                combineRequestBean.setOrQuery(filterQuery);
                return combineRequestBean;
            }
        });
        dishSelectFragment.setOnDishSelectedListener(this::onDishesSelected);
    }

    /**
     * A null result calls finishPage instead of continuing. Otherwise each selected dish is
     * converted with OtherPriceCalculator.fromDishItem and the edit page opens; an empty result
     * still opens it with an empty list.
     */
    private void onDishesSelected(List<DishItemVO> result) {
        if (result == null) {
            finishPage();
            return;
        }
        List<TimeIntervalDishItem> dishItems = new ArrayList<>();
        for (DishItemVO vo : result) {
            TimeIntervalDishItem item = OtherPriceCalculator.fromDishItem(vo);
            dishItems.add(item);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_DISH_LIST", (Serializable) dishItems);
        bundle.putInt("KEY_DISH_PRICE_TYPE", priceSyncStrategy);

        startDishEditPage(bundle, "ACTION");
    }

    /**
     * Description:底部保存按钮进行的菜单数据校验
     */
    private boolean validateForSave() {
        // Category mode validates only the categories. Goods mode runs the goods checks, including
        // the price check below.
        if (categoryMode) {
            return validateCategories();
        } else {
            return validateGoodsMode();
        }
    }

    /**
     * Description:底部保存按钮进行的菜单数据校验
     */
    @Override
    protected boolean validateGoodsMode() {
        // Adds a price check on dishList to the parent's goods checks. Because of the
        // short-circuit, hasInvalidPrice runs only when the parent checks pass.
        return super.validateGoodsMode() && !((TimeIntervalMenuModifyViewModel) getViewModel()).hasInvalidPrice(dishList);
    }

    @Override
    protected boolean validateDishes() {
        // Shows a toast and blocks the save when ListUtils reports dishList as empty.
        if (ListUtils.isEmpty(dishList)) {
            showToast("请先选择菜品");
            return false;
        }
        return true;
    }

    /**
     * Description:菜品选择页面确认传递回来的菜品数据进行的数据刷新
     */
    private void refreshDishAdapter(final List<TimeIntervalDishItem> updatedDishItem) {
        // A null list keeps the current dishes. Otherwise the list returned by the edit page
        // becomes dishList itself, and the rows are rebuilt with the current price strategy.
        if (updatedDishItem == null) {
            return;
        }
        dishList = updatedDishItem;
        dishAdapter.setItems(OtherPriceCalculator.buildDetailList(dishList, priceSyncStrategy));
        dishAdapter.notifyDataSetChanged();
    }

    /**
     * Description:打开时间多段的周选择界面
     */
    @Override
    public void openWeekSelectPage() {
        Bundle bundle = new Bundle();
        // Before any sale time is configured, menuDetail is null, so the settings page gets a null
        // menu argument. Afterwards it gets the current menu as JSON, so it can show the earlier
        // settings.
        if (((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue() == null) {
            bundle.putString(TimeMultiPeriodSettingsFragment.argKeys.getMenuKey(), null);
        } else {
            TimeMenuItemTO menuItemTO = ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue().getMenu();
            bundle.putString(TimeMultiPeriodSettingsFragment.argKeys.getMenuKey(), JsonUtils.toJson(menuItemTO));
        }
        TimeMultiPeriodSettingsFragment fragment = startPage(TimeMultiPeriodSettingsFragment.class, bundle);
        fragment.setSelectedWeekdays(weekItems);
        // The settings page gets the current weekdays to preselect, and its result is handled by
        // onWeekSelected.
        fragment.setResultCallback((timeMenuItemTO, weekItems) -> onWeekSelected(timeMenuItemTO, weekItems));
    }

    /**
     * Marks the sale time as configured and takes its multiSaleTime. The first time, it creates
     * menuDetail with an empty list; later it only replaces the menu inside the existing detail.
     * Rebinding the fragment at the end makes the layout's bound values reflect the new sale time
     * and weekdays.
     */
    private Unit onWeekSelected(final TimeMenuItemTO timeMenuItemTO, final List weekItems) {
        configured = true;
        multiSaleTime = timeMenuItemTO.getMultiSaleTime();
        if (((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue() == null) {
            ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.setValue(new TimeMenuDetailTO(timeMenuItemTO, new ArrayList<>()));
        } else {
            ((TimeIntervalMenuModifyViewModel) getViewModel()).menuDetail.getValue().setMenu(timeMenuItemTO);
        }
        this.weekItems = weekItems;
        binding.setFragment(this);
        return null;
    }

    private void refreshDishPrices() {
        // In category mode, categoryList is rebuilt from the latest menuCategories before it is
        // shown. In goods mode, the detail rows are rebuilt so the prices follow the current
        // strategy.
        if (categoryMode) {
            ((TimeIntervalMenuModifyViewModel) getViewModel()).categoryList =
                    ((TimeIntervalMenuModifyViewModel) getViewModel()).toCategoryItems(((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue());
            dishAdapter.setItems(((TimeIntervalMenuModifyViewModel) getViewModel()).categoryList);
        } else {
            dishAdapter.setItems(OtherPriceCalculator.buildDetailList(dishList, priceSyncStrategy));
        }
        dishAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setPriceSyncStrategy(final int priceSyncStrategy) {
        this.priceSyncStrategy = priceSyncStrategy;
        // Looks up the PriceCategory for the value and shows its content text, then re-renders the
        // rows so they reflect the new strategy.
        binding.priceTypeLine.setText(PriceCategory.Companion.fromValue(priceSyncStrategy).getContent());
        refreshDishPrices();
    }

    @Override
    protected void setCategoryMode(final boolean categoryMode) {
        // After the parent records the mode, the adapter source is swapped. categoryList is not
        // rebuilt here, so category mode shows whatever list was last built.
        super.setCategoryMode(categoryMode);
        if (categoryMode) {
            dishAdapter.setItems(((TimeIntervalMenuModifyViewModel) getViewModel()).categoryList);
        } else {
            dishAdapter.setItems(OtherPriceCalculator.buildDetailList(dishList, priceSyncStrategy));
        }
        showTopTip(categoryMode);
        dishAdapter.notifyDataSetChanged();
    }

    /**
     * Both the dish list and the categories are always set, whatever the mode. The type field,
     * CATEGORY or GOODS, tells which one applies.
     */
    private TimeIntervalMenuBO buildRequestBean() {
        TimeIntervalMenuBO menuBO = new TimeIntervalMenuBO();
        menuBO.setName(binding.nameInput.getText());
        menuBO.setSaleBeginDate(saleBeginDate);
        menuBO.setSaleBeginTime(saleBeginTime);
        menuBO.setSaleEndDate(saleEndDate);
        menuBO.setSaleEndTime(saleEndTime);
        menuBO.setWeekItems(weekItems);
        menuBO.setEnable(binding.enableSwitch.isChecked());
        menuBO.setMultiSaleTime(multiSaleTime);
        menuBO.setPoiSaleTimeType(poiSaleTimeType);
        menuBO.setDishItemVOList(dishList);
        menuBO.setCategoryList(((TimeIntervalMenuModifyViewModel) getViewModel()).menuCategories.getValue());
        menuBO.setType((categoryMode ? MenuType.CATEGORY : MenuType.GOODS).getValue());
        menuBO.setPriceSyncStrategy(priceSyncStrategy);
        // The menu id is set only after a save result has arrived, which lets updateMenu target
        // the saved menu.
        if (menuSaved) {
            menuBO.setMenuId(poiMenuId);
        }
        return menuBO;
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010135";
    }
}
