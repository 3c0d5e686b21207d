/*
 * Builds the add-or-edit form for one dish. It wires the input fields and pickers to a
 * DishUpdateViewModel, observes that view model's LiveData to redraw the form, and hands the
 * collected DishSpuTO back for saving. A non-zero spuId argument selects edit mode, which loads
 * the stored dish; otherwise a default dish is loaded for adding. Each sub-page opened with
 * startPage returns its pick through a callback, which writes into the view model and then
 * refreshes the matching line. Every save first passes checkPermissionThen, and edit-mode saves
 * then run the submitDish chain, whose sale-time, rename and hide checks can each stop the save at
 * a dialog.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.pinyin.PinyinUtils;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DishUpdateBinding;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentInheritFormatter;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateInheritFormatter;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateMethodTO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.DepartmentSelectPage;
import com.sankuai.ngboss.mainfeature.dish.batch.view.OptionListAdapter;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.FakeHeaderVO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPermission;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSpuWrapper;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PoiSideSpuTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishUnitTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper;
import com.sankuai.ngboss.mainfeature.dish.update.lib.CategoryPickerPage;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.dish.update.lib.DishTagSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.DishUnitSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.LunchBoxSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.MethodSettingFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.PrintSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.SideSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.SpicyDegreeItem;
import com.sankuai.ngboss.mainfeature.dish.update.lib.StatisticTagSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.spec.DishSpecHandler;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleDateDialog;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleStatusDialog;
import com.sankuai.ngboss.mainfeature.dish.view.DishDetailDialog;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.BarCodeScanFragment;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper;
import com.sankuai.ngboss.mainfeature.dish.view.widget.CautionDialog;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateSelectFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;
import com.sankuai.ngboss.ui.select.SelectDialog;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Extends BarCodeScanFragment: scan results arrive in onBarCodeScanned, and the onBarCodeReset
 * hook opens the other-price editor. The public open*, show*, toggle and save methods are not
 * called inside this class; the fragment itself is handed to the binding with setFragment(this).
 */
public class DishUpdateFragment extends BarCodeScanFragment<DishUpdateViewModel> {

    // 新增商品模式
    private static final int ADD = 0;
    // 编辑商品模式
    private static final int UPDATE = 1;
    // 当前模式
    private int dishMode = ADD;
    /**
     * Read from the KEY_WEIGHT argument and passed to the binding; apart from that it only matters
     * when a default dish is loaded in add mode.
     */
    private boolean isWeighted;
    /**
     * Taken from the spuId string argument, with 0 as the default; 0 selects add mode and any
     * other value selects edit mode and is the id used to load the dish.
     */
    private long spuId;
    private long categoryId;

    private DishUpdateBinding binding;
    /**
     * A multi-type adapter with DishSkuTO as its one registered row type; bindDish gives it the
     * spu's sku list.
     */
    private MultiTypeAdapter adapter;

    /**
     * Its showBox flag controls the box column, and two places set it: bindDish and
     * updateBoxVisibility.
     */
    private SkuListAdapter skuAdapter;
    /**
     * Created on first use and then reused, so its sale-date listener is attached only once.
     */
    private SaleDateDialog popup;

    /**
     * Starts true in add mode. In edit mode it starts false and turns true on the first non-empty
     * name change, and that first change does not regenerate the mnemonic code.
     */
    private boolean isAddMode;

    @Override
    protected DishUpdateViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = DishUpdateBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setViewModel(getViewModel());

        showStatus(3);
        // 字段数据过滤和预处理
        setupInputViews();
        // 部门税率点击
        setupDepartmentTaxClicks();
        observeViewModel();
        // readArguments must run before loadDishData because it sets dishMode and spuId, which
        // choose between loading a default dish and loading the stored one. Without arguments
        // dishMode stays ADD and a default dish is loaded.
        readArguments();
        // 数据加载
        loadDishData();

        return binding.getRoot();
    }


    /**
     * 配置输入框和元素的基本属性
     */
    private void setupInputViews() {
        // The delete action starts hidden; later the value of loadingMethods decides whether it
        // shows.
        setRightText(getString(R.string.ng_dish_delete));
        setRightVisibility(false);
        // 菜品价格
        NgPriceUtils.PriceInputFilter salePriceFilter = new NgPriceUtils.PriceInputFilter();
        salePriceFilter.setDecimalDigits(2);
        salePriceFilter.setMaxValue(999999.99);
        binding.priceInput.setFilters(salePriceFilter);
        binding.memberPriceInput.setFilters(salePriceFilter);
        binding.extraPriceInput.setFilters(salePriceFilter);
        // A numeric keyboard that allows a decimal point. One filter instance is shared by all three price inputs: at most
        // 2 decimals and at most 999999.99.
        binding.priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.memberPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.extraPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Quantity takes whole numbers only, since only the plain number class is set, with no
        // decimal flag.
        binding.quantityInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.quantityInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is compared, so a lone "0" is cleared the moment it appears. A
                // value cannot start with a typed 0, and deleting the 5 from "50" empties the
                // field. "10" stays because the whole text is not "0".
                if (StringUtils.contentEquals(s, "0")) {
                    binding.quantityInput.setText("");
                }
            }
        });
        PriceInputFilterHolder.class.getName();
        // Delta amount takes whole numbers from the filter: 0 decimals, at most 9999.
        NgPriceUtils.PriceInputFilter unitFilter = new NgPriceUtils.PriceInputFilter();
        unitFilter.setDecimalDigits(0);
        unitFilter.setMaxValue(9999.0);
        binding.deltaAmountInput.setFilters(unitFilter);
        binding.deltaAmountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 最小起点数
        NgPriceUtils.PriceInputFilter floatFilter = new NgPriceUtils.PriceInputFilter();
        // Min count allows 3 decimals up to 9999.999. onWeightTypeChanged later switches its
        // keyboard between decimal and integer, but this filter keeps allowing 3 decimals.
        floatFilter.setDecimalDigits(3);
        floatFilter.setMaxValue(9999.999);
        binding.minCountInput.setFilters(floatFilter);
        binding.minCountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Remark is limited to 100 characters and description to 400, and both get the trim
        // filter.
        InputFilterUtils.setMaxLength(binding.remarkInput, 100);
        InputFilterUtils.setTrimFilter(binding.remarkInput);
        InputFilterUtils.setMaxLength(binding.descriptionInput, 400);
        InputFilterUtils.setTrimFilter(binding.descriptionInput);
        // The number code accepts only the ten digits.
        binding.numberCodeInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        binding.numberCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Mnemonic and bar codes accept only ASCII letters and digits. The AllCaps filter then
        // upper-cases letters as they are entered, so typing "ab1" gives "AB1".
        binding.mnemonicCodeInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        binding.mnemonicCodeInput.setFilters(new InputFilter.AllCaps());
        binding.barCodeInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        binding.barCodeInput.setFilters(new InputFilter.AllCaps());
        setNoticeButtonListener(v -> onNoticeButtonClick(v));
        // 删除
        setRightClickListener(v -> onDeleteButtonClick(v));

        binding.limitSaleSwitch.setOnCheckChangedListener((buttonView, isChecked) -> {
            onLimitSwitchChanged(buttonView, isChecked);
        });

        // The sku list scrolls vertically inside the form; rows reach it through the multi-type
        // adapter, not through skuAdapter directly.
        binding.skuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MultiTypeAdapter();
        skuAdapter = new SkuListAdapter();
        adapter.register(DishSkuTO.class, skuAdapter);
        binding.skuRecyclerView.setAdapter(adapter);
        // Whether other prices are enabled is pushed into the view model once, during setup.
        // onOtherPriceChanged checks OtherPriceUtil again each time multiSpec changes.
        getViewModel().setOtherPriceEnabled(OtherPriceUtil.isEnabled());
        setupEditListeners();
    }

    /**
     * 公告按钮：重新加载数据
     */
    private void onNoticeButtonClick(View v) {
        // Runs the same loaders as the first load, in the current mode, so edit mode fetches the
        // dish by spuId again.
        loadDishData();
    }

    /**
     * 删除按钮
     */
    private void onDeleteButtonClick(View v) {
        confirmBatchDelete();
    }

    /**
     * Shows the limit-sale block while the switch is on. Turning it on when the stored limit is 0
     * writes 1 to both the bean and the count view, so an enabled limit never starts at 0; a
     * stored 3 stays 3. Turning it off only hides the block and keeps the stored count. Reading
     * the bean assumes a dish has been loaded.
     */
    private void onLimitSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        binding.limitSaleLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // 原数量为 0的话，打开开关自动填充1
        if (isChecked && getViewModel().dishBean.getValue().getLimitCount() == 0) {
            getViewModel().dishBean.getValue().setLimitCount(1);
            NgSingleLineNumView.setNumber(binding.limitCountView, 1);
        }

    }

    /**
     * 部门继承和税率继承
     */
    private void setupDepartmentTaxClicks() {
        // 部门继承
        binding.departmentLayout.inheritLine.setOnClickListener(v -> onDepartmentInheritClick(v));
        binding.departmentLayout.valueLine.setOnClickListener(v -> onDepartmentEditClick(v));
        // 税率继承
        binding.taxRateLayout.inheritLine.setOnClickListener(v -> onTaxRateInheritClick(v));
        binding.taxRateLayout.valueLine.setOnClickListener(v -> onTaxRateEditClick(v));
    }

    /**
     * 部门继承点击
     */
    private void onDepartmentInheritClick(View v) {
        // The wheel opens on the spu's current department-inherit value.
        showDepartmentDialog(getViewModel().getSpu().getDepartmentInherit());
    }

    /**
     * 部门编辑点击
     */
    private void onDepartmentEditClick(View v) {
        openDepartmentPage();
    }

    /**
     * 税率继承点击
     */
    private void onTaxRateInheritClick(View v) {
        showWheelDialogForTax(getViewModel().getSpu().getTaxRateInherit());
    }

    /**
     * 税率编辑点击
     */
    private void onTaxRateEditClick(View v) {
        openTaxRatePage();
    }

    /**
     * 观察ViewModel状态并更新UI
     */
    private void observeViewModel() {
        // multiSpec and weightable each have two observers. multiSpec drives both the other-price
        // summary refresh and the other-price line. weightable drives both the min-count keyboard
        // and forwardFlagB, which passes the value to the view model's setWeighable. All observers
        // are tied to this fragment's lifecycle.
        getViewModel().getTaxRateOpenLiveData().observe(this, this::updateSectionVisibility);
        getViewModel().orderCheckFailed.observe(this, this::onNameCheckChanged);
        getViewModel().multiSpec.observe(this, this::onDraftChanged);
        getViewModel().saveResult.observe(this, this::showSaveConfirm);
        getViewModel().loadingMethods.observe(this, visible -> setRightVisibility((boolean) visible));
        getViewModel().dishBean.observe(this, this::bindDish);
        getViewModel().weightable.observe(this, this::onWeightTypeChanged);
        // Whenever printEnabled changes, its value is passed on to the view model's
        // setPrintEnabled.
        getViewModel().printEnabled.observe(this, this::forwardFlagA);
        getViewModel().weightable.observe(this, this::forwardFlagB);
        getViewModel().multiSpec.observe(this, this::onOtherPriceChanged);
        getViewModel().associatedNames.observe(this, this::onSearchResultsChanged);
        getViewModel().dishDetailMsg.observe(this, this::showDishDetail);
        getViewModel().errorField.observe(this, this::focusFieldByTag);
        getViewModel().boxChargeEnabled.observe(this, this::updateBoxVisibility);
    }

    /**
     * A null value counts as off, so the tax section stays hidden until the view model posts true.
     */
    private void updateSectionVisibility(Boolean visible) {
        boolean isVisible = BooleanUtils.orDefault(visible,false);
        binding.taxRateLayout.contentLayout.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    /**
     * A null value is treated as true, which asks the user to confirm the rename before saving;
     * only an explicit false saves at once.
     */
    private void onNameCheckChanged(Boolean isRenaming) {
        DishSpuTO spu = getViewModel().getSpu();
        boolean isRename = BooleanUtils.orDefault(isRenaming,true);
        if(isRename) {
            confirmRename(spu);
        } else {
            getViewModel().saveDish(spu);
        }
    }

    /**
     * Null counts as false, so the summary is refreshed unless multiSpec is explicitly true.
     */
    private void onDraftChanged(Boolean isDraft) {
        if(!BooleanUtils.orDefault(isDraft,false)) {
            getViewModel().refreshOtherPriceSummary();
        }
    }

    /**
     * Ignores null. Otherwise it replaces the sku rows and decides the box column, which shows
     * only when some sku has a box and box charging is not enabled (null counts as not enabled).
     * It then sets the category name and reapplies department and tax-rate state before redrawing
     * the list.
     */
    private void bindDish(DishSpuWrapper bean) {
        if (bean == null) {
            return;
        }
        adapter.setItems(bean.getSpu().getSkus());

        boolean isBoxChargeEnable = BooleanUtils.orDefault(getViewModel().boxChargeEnabled.getValue(),false);
        skuAdapter.showBox = bean.hasAnyBox() && !isBoxChargeEnable;
        binding.skuHeader.boxColumn.setVisibility(skuAdapter.showBox ? View.VISIBLE : View.GONE);
        binding.categoryLine.setText(bean.getCategoryName());
        refreshInheritFields();
        adapter.notifyDataSetChanged();
    }
    /**
     * Weighted dishes get a decimal keyboard for min count and others an integer keyboard; null
     * counts as not weighted.
     */
    private void onWeightTypeChanged(Boolean weighted) {
        if (BooleanUtils.orDefault(weighted,false)) {
            binding.minCountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //小數
        } else {
            binding.minCountInput.setInputType(InputType.TYPE_CLASS_NUMBER); //整數
        }
    }
    private void forwardFlagA(Boolean printEnabled) {
        getViewModel().setPrintEnabled(printEnabled);
    }
    private void forwardFlagB(Boolean weighted) {
        getViewModel().setWeighable(weighted);
    }
    /**
     * The sku list is redrawn on every change. The other-price line shows only when multiSpec is
     * explicitly false and the feature is enabled, so null or true hides it.
     */
    private void onOtherPriceChanged(Boolean multiSpec) {
        adapter.notifyDataSetChanged();
        boolean show = multiSpec != null && !multiSpec && OtherPriceUtil.isEnabled();
        binding.otherPriceLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    /**
     * The suggestion list is replaced, but it becomes visible only if updateSearchVisibility's
     * conditions still hold.
     */
    private void onSearchResultsChanged(List<String> names) {
        binding.nameSuggestionView.setData(names);
        updateSearchVisibility();
    }

    private void showDishDetail(DishDetailMsg msg) {
        showDetailDialog(msg);
    }

    /**
     * Maps an error tag from the view model to the view to scroll to; an unknown tag does nothing.
     * Tags must match the strings posted to errorField exactly, including the mixed-case
     * "DeltaAmount".
     */
    private void focusFieldByTag(String tag) {
        switch (tag) {
            case "name":
                binding.scrollView.scrollToView(binding.nameInput);
                break;
            case "price":
                binding.scrollView.scrollToView(binding.priceInput);
                break;
            case "box":
                binding.scrollView.scrollToView(binding.boxLine);
                break;
            case "min_count":
                binding.scrollView.scrollToView(binding.minCountInput);
                break;
            case "tax_rate":
                binding.scrollView.scrollToView(binding.taxRateLayout.getRoot());
                break;
            case "sale_time":
                binding.scrollView.scrollToView(binding.saleTimeLine);
                break;
            case "multi_spec":
                binding.scrollView.scrollToView(binding.multiSpecLayout);
                break;
            case "member_price":
                binding.scrollView.scrollToView(binding.memberPriceInput);
                break;
            case "print":
                binding.scrollView.scrollToView(binding.printLine);
                break;
            case "department":
                binding.scrollView.scrollToView(binding.departmentLayout.getRoot());
                break;
            case "bar_code":
                binding.scrollView.scrollToView(binding.barCodeInput);
                break;
            case "category":
                binding.scrollView.scrollToView(binding.categoryLine);
                break;
            case "DeltaAmount":
                binding.scrollView.scrollToView(binding.deltaAmountInput);
                break;
            default:
                break;
        }
    }
    /**
     * Ignores null. Before a dish is loaded the bean counts as having boxes, so enabled=false
     * shows the column. Once a dish is loaded the column shows only if some sku has a box and box
     * charging is off. For example, enabled=false with a bean that has no boxes hides it.
     */
    private void updateBoxVisibility(Boolean enabled) {
        if (enabled == null){
            return;
        }
        boolean isBoxEnable = getViewModel().dishBean.getValue() == null || getViewModel().dishBean.getValue().hasAnyBox();
        skuAdapter.showBox = !enabled && isBoxEnable;
        binding.skuHeader.boxColumn.setVisibility(skuAdapter.showBox ? View.VISIBLE : View.GONE);
    }

    /**
     * The new name is shown as the caution text. Only the confirm listener saves, so dismissing
     * the dialog any other way leaves the dish unsaved.
     */
    private void confirmRename(DishSpuTO spu) {
        new CautionDialog.Builder()
            .setTitle("您即将变更菜品名称为：")
            .setCaution(spu.getName())
            .setMessage("变更菜品名称后，可能会影响对应的套餐、优惠活动、菜品券、报表统计等，请确认是否继续修改。")
            .setConfirmListener(dialog -> applyRename(spu, dialog))
            .build(getContext())
            .show();
    }

    private void applyRename(DishSpuTO spu, Dialog dialog) {
        dialog.dismiss();
        getViewModel().saveDish(spu);
    }

    /**
     * Ignores null. The pair's second value is the dialog message. Confirming passes the pair to
     * handleSaveChoice; the cancel button returns to the form without saving.
     */
    private void showSaveConfirm(Pair<Integer, String> result) {
        if (result == null) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.builder().
            setMessage(result.second).
            setCancelText(getString(R.string.ng_dish_return_to_edit)).
            setConfirmText(getString(R.string.ng_dish_continue_to_save)).
            setConfirmListener(confirmDialog -> handleSaveChoice(result, confirmDialog)).build(
            getContext());
        dialog.show();
    }

    /**
     * Sets the spu's check-num-mnemonic-code value to 0 before sending again. A first value of 1
     * submits an update; any other value submits an add, with filterMemberPrice true only when it
     * is 2. For example, (2, msg) leads to submitAdd(spu, true) and (0, msg) to submitAdd(spu,
     * false).
     */
    private void handleSaveChoice(Pair result, Dialog dialog) {
        DishSpuTO spu = getViewModel().getSpu();
        spu.setCheckNumMnemonicCode(0);
        if ((Integer) result.first == 1) {
            getViewModel().submitUpdate(spu);
        } else {
            boolean filterMemberPrice = (Integer) result.first == 2;
            getViewModel().submitAdd(spu, filterMemberPrice);
        }
        dialog.dismiss();
    }

    /**
     * Extra clicks on the weight and normal options only record tracking events, while the
     * multi-spec option's extra click may open the spec editor. The two check listeners keep
     * weighted and multi-spec from both being true in the view model.
     */
    private void setupEditListeners() {
        binding.multiSpecOption.setExtraClickListener(v -> onSaveClick(v));
        binding.weightOption.setExtraClickListener(v -> trackClickOne(v));
        binding.normalOption.setExtraClickListener(v -> trackClickTwo(v));
        binding.remarkInput.setOnFocusChangeListener((v, hasFocus) -> trackFocusIn(v, hasFocus));
        binding.descriptionInput.setOnFocusChangeListener((v, hasFocus) -> trackFocusOut(v, hasFocus));
        binding.weightOption.setOnCheckChangedListener((v, checked) -> onPriceCheckChanged(v, checked));
        binding.multiSpecOption.setOnCheckChangedListener((v, checked) -> onOtherCheckChanged(v, checked));
    }

    /**
     * The tracking call always runs. Pending bindings are flushed so the views carry the latest
     * bound values before isChecked is read, and the spec editor opens only when multi-spec is
     * checked.
     */
    private void onSaveClick(View v) {
        DishUpdateHelper.trackSaveClick();
        binding.executePendingBindings();
        if (binding.multiSpecOption.isChecked()) {
            openSpecEditor();
        }
    }

    private static void trackClickOne(View v) {
        DishUpdateHelper.trackClickOne();
    }

    private static void trackClickTwo(View v) {
        DishUpdateHelper.trackClickTwo();
    }

    /**
     * Tracks only when focus is gained, not when it is lost.
     */
    private static void trackFocusIn(View v, boolean hasFocus) {
        if (hasFocus) {
            DishUpdateHelper.trackFocusIn();
        }
    }

    /**
     * Like trackFocusIn, this fires only when the description field gains focus.
     */
    private static void trackFocusOut(View v, boolean hasFocus) {
        if (hasFocus) {
            DishUpdateHelper.trackFocusOut();
        }
    }

    /**
     * Checking weighted also sets multiSpec to false. Unchecking only sets weightable to false and
     * leaves multiSpec as it was.
     */
    private void onPriceCheckChanged(CompoundButton buttonView, boolean isChecked) {
        getViewModel().weightable.setValue(isChecked);
        if (isChecked) {
            // 选中称重时取消多规格
            getViewModel().multiSpec.setValue(!isChecked);
        }
    }

    /**
     * Checking multi-spec also sets weightable to false. Unchecking only clears multiSpec.
     */
    private void onOtherCheckChanged(CompoundButton buttonView, boolean isChecked) {
        getViewModel().multiSpec.setValue(isChecked);
        if (isChecked) {
            // 选中多规格时取消称重
            getViewModel().weightable.setValue(!isChecked);
        }
    }

    /**
     * Without the permission code it returns with no dialog or message. The delete request is sent
     * only from the confirm button; cancel just closes the dialog.
     */
    private void confirmBatchDelete() {
        if (!PermissionManager.getInstance().hasPermission(10030)) {
            return;
        }
        ConfirmDialog deleteConfirmDialog = ConfirmDialog.builder().
            setMessage(ResourceUtils.getString(R.string.ng_dish_batch_delete_tip)).
            setCancelText(ResourceUtils.getString(R.string.ng_cancel_text)).
            setConfirmText(ResourceUtils.getString(R.string.ng_confirm_text)).
            setCancelListener((DialogClickListener) Dialog::dismiss).
            setConfirmListener(dialog -> deleteDish(dialog)).
            build(getContext());
        deleteConfirmDialog.show();
    }

    /**
     * The dialog is closed before the delete request goes to the view model.
     */
    private void deleteDish(Dialog dialog) {
        dialog.dismiss();
        getViewModel().deleteDish();
    }

    /**
     * 读取并处理入参
     */
    private void readArguments() {
        // If there are no arguments, nothing below runs and the defaults stay: add mode, not
        // weighted, and no name watchers. Ids arrive as strings and are converted with 0 as the
        // default. The method then chooses which action bar shows, sets the title, attaches the
        // name-input listeners and records the mode for tracking.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        spuId = BooleanUtils.toLong(bundle.getString("spuId"), 0L);
        categoryId = BooleanUtils.toLong(bundle.getString("categoryId"), 0L);
        dishMode = spuId != 0 ? UPDATE : ADD;
        isWeighted = bundle.getBoolean("KEY_WEIGHT", false);
        binding.setIsWeight(isWeighted);
        binding.editActionLayout.setVisibility(dishMode == UPDATE ? View.VISIBLE : View.GONE);
        binding.addActionLayout.setVisibility(dishMode == ADD ? View.VISIBLE : View.GONE);
        if (dishMode == ADD) {
            // In add mode isAddMode starts true, so every name change regenerates the mnemonic
            // code.
            isAddMode = true;
            setTitle(getString(R.string.ng_dish_add_title));
        } else {
            setTitle(getString(R.string.ng_dish_edit_title));
        }
        setupInputListeners();
        DishUpdateHelper.trackAddMode(dishMode == ADD);
    }

    /**
     * 加载数据，区分是添加还是编辑
     */
    private void loadDishData() {
        // Categories, parameters, field control and business settings load every time; only the
        // last step depends on the mode. Add mode loads a default dish (weighted or not), and edit
        // mode loads the stored dish by spuId. The business-setting request asks for the single
        // key 1713.
        getViewModel().loadCategories();
        getViewModel().loadParameters();
        getViewModel().loadFieldControl();
        getViewModel().loadBusinessSetting(
                Arrays.asList(1713));
        if (dishMode == ADD) {
            getViewModel().loadDefaultDish(isWeighted);
        } else if (dishMode == UPDATE) {
            getViewModel().loadDishDetail(spuId);
        }
    }


    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls return
     * the same instance while the fragment lives.
     */
    protected DishUpdateViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishUpdateViewModel.class);
    }

    /**
     * Called when the soft keyboard changes. The index argument is not used; only suggestion
     * visibility is checked again.
     */
    private void onIndexChanged(int soIndex) {
        updateSearchVisibility();
    }

    @Override
    public void onFragmentAdd() {
        // Registers the keyboard listener that onFragmentRemove removes. Both use requireActivity,
        // so they need the fragment attached. The field-control prompt is shown or hidden with
        // each value the view model posts.
        KeyboardUtils.addSoftInputListener(requireActivity(), this::onIndexChanged);
        getViewModel().fieldControlPrompt.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                showControlPrompt(show);
            }

            // Sets the field-control prompt text with the given show flag. Its close action calls
            // setDishFieldVisibility(false) and returns null as the Kotlin Unit result.
            public void showControlPrompt(Boolean show) {
                setDishFieldPromptText(getContext().getString(R.string.ng_dish_field_control_des),show, () -> {
                    setDishFieldVisibility(false);
                    return null;
                });
            }
        });
    }

    @Override
    public void onFragmentRemove() {
        KeyboardUtils.removeSoftInputListener(requireActivity());
    }

    // 类目
    public void openCategoryPicker() {
        // The dish's current category is preselected. The chosen category is loaded through the
        // view model by id, and the picker page then closes itself.
        DishUpdateHelper.trackCategoryPicker();
        CategoryPickerPage page = startPage(CategoryPickerPage.class, null);

        page.setSelectedCategoryId(getViewModel().getDishBean().getCategoryId());
        page.setConfirmCallback((ConfirmCallback<DishCategoryTO>) categoryTO -> {
            onCategoryPicked(page, categoryTO);
        });
    }

    private void onCategoryPicked(CategoryPickerPage page, DishCategoryTO category) {
        // 选择完毕后返回更新界面
        getViewModel().loadCategory(category.getCategoryId());
        page.postFinishPage();
    }

    // 单位
    public void openUnitPicker() {
        DishUpdateHelper.trackUnitPicker();
        DishUnitSelectFragment page = startPage(DishUnitSelectFragment.class, null);
        // The picker takes a DishUnitTO, so one is built from the spu's current unit id and name
        // to mark the present choice.
        DishSpuTO spu = getViewModel().getSpu();
        DishUnitTO selectedUnit = new DishUnitTO();
        selectedUnit.setId(spu.getUnitId());
        selectedUnit.setName(spu.getUnitName());
        page.setSelectedUnit(selectedUnit);
        page.setCallback(this::onUnitPicked);
    }
    /**
     * After the view model stores the unit, its name is copied to both the unit line and the label
     * beside the price. Both are skipped when no dish is loaded.
     */
    private void onUnitPicked(DishUnitTO unitTO) {
        getViewModel().setUnit(unitTO);
        if(getViewModel().dishBean.getValue() != null) {
            binding.unitLine.setText(getViewModel().dishBean.getValue().getUnitName());
            binding.priceUnitLabel.setText(getViewModel().dishBean.getValue().getUnitName());
        }
    }
    // 餐盒
    public void openBoxPicker() {
        DishUpdateHelper.trackBoxPicker();
        // The picker is preselected by the dish's default box name. After a pick, the box line
        // shows the name the bean now holds.
        LunchBoxSelectFragment page = startPage(LunchBoxSelectFragment.class, null);
        page.setInitialName(getViewModel().getDishBean().getDefaultBoxName());

        page.setSelectionListener(this::onBoxPicked);
    }
    private void onBoxPicked(LunchBoxItem item) {
        getViewModel().setLunchBox(item);
        binding.boxLine.setText(getViewModel().getDishBean().getDefaultBoxName());
    }

    // 菜品做法
    public void openMethodSettings() {
        // Passes the current method flags, the method list and the weighted flag, plus three edit
        // permissions read from the spu.
        DishUpdateHelper.trackMethodSettings();
        Bundle args = new Bundle();
        DishSpuWrapper wrapper = getViewModel().getDishBean();
        args.putBoolean("method_multi", wrapper.isMethodMultiple());
        args.putBoolean("method_required", wrapper.isMethodRequired());
        args.putParcelableArrayList("method_list", wrapper.getMethods());
        args.putBoolean("is_weight", wrapper.isWeighable());
        DishSpuTO spu = getViewModel().getSpu();
        args.putBoolean("is_method_multi_editable", spu.hasPermission(DishPermission.DISH_METHOD_PERMISSION.getPermissionCode()));
        args.putBoolean("is_method_required_editable", spu.hasPermission(DishPermission.DISH_METHODREQUIRED_PERMISSION.getPermissionCode()));
        args.putBoolean("can_add_and_delete", spu.hasPermission(DishPermission.DISH_METHODS_PERMISSION.getPermissionCode()));
        // show_prompt is true only when a field control exists and its control type equals 2; with
        // no field control it is false.
        if (spu.getFieldControl() != null) {
            boolean controlType = BooleanUtils.isEqual(spu.getFieldControl().getControlType(), 2);
            args.putBoolean("show_prompt", controlType);
        } else {
            args.putBoolean("show_prompt", false);
        }
        MethodSettingFragment page = startPage(MethodSettingFragment.class, args);
        page.setConfirmCallback(this::onMethodSettingsChanged);
    }
    /**
     * The view model stores the returned methods first, so getMethodText reads the new list.
     */
    private void onMethodSettingsChanged(UpdateMethodTO dto) {
        getViewModel().setMethods(dto);
        binding.methodLine.setText(getViewModel().getDishBean().getMethodText());
    }
    // 配料
    public void openSideSettings() {
        // Passes the side-count settings and three edit permissions from the spu, plus the current
        // sides converted by collectSelectedSides. show_prompt follows the same control-type rule
        // as in openMethodSettings.
        DishUpdateHelper.trackSideSettings();
        Bundle args = new Bundle();
        DishSpuWrapper wrapper = getViewModel().getDishBean();
        args.putInt("side_count_config", wrapper.getSideSpuCount());
        args.putInt("side_max_count", wrapper.getMaxSideSpuCount());
        DishSpuTO spu = getViewModel().getSpu();
        args.putBoolean("is_side_count_config_editable", spu.hasPermission(DishPermission.DISH_SIDESPUCOUNTCONFIG_PERMISSION.getPermissionCode()));
        args.putBoolean("is_side_max_count_editable", spu.hasPermission(DishPermission.DISH_MAXSIDESPUCOUNT_PERMISSION.getPermissionCode()));
        args.putBoolean("can_add_and_delete", spu.hasPermission(DishPermission.DISH_SIDESPUS_PERMISSION.getPermissionCode()));
        if (spu.getFieldControl() != null) {
            boolean controlType = BooleanUtils.isEqual(spu.getFieldControl().getControlType(), 2);
            args.putBoolean("show_prompt", controlType);
        } else {
            args.putBoolean("show_prompt", false);
        }
        args.putSerializable("selected_sides", collectSelectedSides());
        SideSelectFragment page = startPage(SideSelectFragment.class, args);
        page.setCallback(this::onSideSettingsChanged);
    }
    private void onSideSettingsChanged(FakeHeaderVO header) {
        getViewModel().setSideDishes(header);
        binding.sideLine.setText(getViewModel().getDishBean().getSideSpuNames());
    }
    /**
     * Converts each PoiSideSpuTO into a DishSideTO. Null ids, group ids, prices, publish types and
     * associated counts become 0, and names are copied as they are. When the utility reports the
     * list empty, an empty list is returned.
     */
    private ArrayList<DishSideTO> collectSelectedSides() {
        ArrayList<DishSideTO> result = new ArrayList<>();
        List<PoiSideSpuTO> list = getViewModel().getSpu().getSideSpus();
        if (!com.sankuai.ngboss.baselibrary.utils.CollectionUtils.isEmpty(list)) {
            for (PoiSideSpuTO item : list) {
                DishSideTO side = new DishSideTO();
                side.setId(BooleanUtils.orDefault(item.getId(), 0L));
                side.setName(item.getName());
                side.setGroupId(BooleanUtils.orDefault(item.getGroupId(), 0L));
                side.setGroupName(item.getGroupName());
                side.setPrice(BooleanUtils.orDefault(item.getPrice(), 0L));
                side.setOrgType(BooleanUtils.orDefault(item.getPublishType(), 0));
                side.setRefGoodsCount(BooleanUtils.orDefault(item.getAssociatedSpuCount(), 0));
                result.add(side);
            }
        }
        return result;
    }

    // 售卖状态
    public void showEnumPicker() {
        // Cancel does nothing and leaves the status unchanged.
        SaleStatusDialog dialog = new SaleStatusDialog(requireContext());
        dialog.setListener(new WheelDialogListener<SaleStatus>() {
            @Override
            public void onConfirm(ArrayList<SaleStatus> selectedItems, Dialog winDialog) {
                // Only the first selected status is used. Its text goes to the line directly, then
                // its code is set on the bean and the bean is posted again, so dishBean observers
                // such as bindDish run again.
                SaleStatus status = selectedItems.get(0);
                String tv = status.getContent();
                winDialog.dismiss();
                binding.saleStatusLine.setText(tv);
                DishSpuWrapper bean = getViewModel().getDishBean();
                bean.setSaleStatus(status.getCode());
                getViewModel().dishBean.setValue(bean);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    // 售卖时间
    public void showDescriptionPopup() {
        // The dialog and its listener are built once and kept in popup for later opens.
        if (popup == null) {
            popup = new SaleDateDialog(getActivity());
            popup.setOnSaleDateListener(saleTime -> updateLongField(saleTime));
        }
        // Opens with the dish's current effective-time text, so a dish must be loaded.
        popup.show(getViewModel().dishBean.getValue().getEffectiveTimeText());
    }

    /**
     * Stores the chosen time on the current bean and posts the same bean again, so observers
     * redraw.
     */
    private void updateLongField(long startTime) {
        DishSpuWrapper wrapper = getViewModel().dishBean.getValue();
        wrapper.setEffectiveTime(startTime);
        getViewModel().dishBean.setValue(wrapper);
    }
    // 辣度
    public void openSpicyPicker() {
        // Returns early when no dish is loaded. The list is read back only on confirm.
        DishUpdateHelper.trackSpicyPicker();
        DishSpuWrapper dish = getViewModel().dishBean.getValue();
        if (dish == null) return;
        SelectFragment page = startPage(SelectFragment.class, null);
        SelectDialog spicyDialog = new SelectDialog<>();
        List<SpicyDegreeItem> items = new ArrayList<>();
        // Six choices, degrees 0 to 5 inclusive; the dish's current degree is passed as the
        // preselection.
        for (int i = 0; i <= 5; i++) {
            items.add(new SpicyDegreeItem(i));
        }
        spicyDialog.setItems(items);
        spicyDialog.setSelected(new SpicyDegreeItem(dish.getSpicyDegree()));
        page.setSelectData(spicyDialog, getString(R.string.ng_dish_select_spicy_degree));
        page.setConfirmListener(() -> onSpicyPicked(spicyDialog));
    }
    /**
     * Only acts when a dish is loaded. The view model stores the degree, and the line then shows
     * the bean's text for it.
     */
    private void onSpicyPicked(SelectDialog dialog) {
        if(getViewModel().dishBean.getValue() != null) {
            getViewModel().setSpicyDegree(((SpicyDegreeItem) dialog.getSelected()).getDegree());
            binding.spicyLine.setText(getViewModel().dishBean.getValue().getSpicyDegreeText());
        }
    }
    // 标签
    public void openTagPicker() {
        // The picker works with a single tag, so only the spu's first tag is preselected; a null
        // or empty tag list leaves nothing selected.
        DishUpdateHelper.trackTagPicker();
        DishTagSelectFragment page = startPage(DishTagSelectFragment.class, null);

        List<DishTagTO> tags = getViewModel().getSpu().getTags();
        if (!com.sankuai.ngboss.baselibrary.utils.CollectionUtils.isEmpty(tags)) {
            page.setSelectedTag(tags.get(0));
        }

        page.setCallback(this::onTagPicked);
    }
    private void onTagPicked(DishTagTO tag) {
        getViewModel().setTag(tag);
        if(getViewModel().dishBean.getValue() != null) {
            binding.tagLine.setText(getViewModel().dishBean.getValue().getFirstTagName());
        }
    }
    // 统计标签
    public void openStatisticTagPicker() {
        // Unlike the single-tag picker, the whole list is preselected here; a null list leaves the
        // page's default selection.
        StatisticTagSelectFragment page = startPage(StatisticTagSelectFragment.class, null);

        List<DishTagTO> tags = getViewModel().getSpu().getStatisticTags();

        if (tags != null) {
            page.setSelectedTags(tags);
        }

        page.setConfirmListener(this::onStatisticTagsPicked);
    }
    /**
     * Ignored when no dish is loaded, so a pick made before loading is dropped.
     */
    private void onStatisticTagsPicked(List<DishTagTO> tags) {
        if(getViewModel().dishBean.getValue() != null) {
            getViewModel().setStatisticTags(tags);
            binding.statisticTagLine.setText(getViewModel().dishBean.getValue().getStatisticTagNames());
        }
    }

    /**
     * There are three cases. With an image, it opens the preview. With no image but edit rights,
     * it opens image selection, using a page id that depends on add or edit mode. With neither, it
     * shows a no-permission toast.
     */
    public void onIconClick() {
        DishUpdateHelper.trackIconClick();
        boolean isCanEdit = getViewModel().getDishBean().isImageEditable();
        String url = binding.dishIconView.getCurrentImageUrl();
        // 有图
        if (StringUtils.isNotEmpty(url)) {
            // Multimedia is passed to the preview only when the icon view reports a successful
            // upload. Replacing the picture needs both edit rights and a view that is not
            // read-only.
            boolean needOpenMultimedia = binding.dishIconView.isUploadSuccess();
            ArrayList<MultimediaTO> multimedias = null;
            if (needOpenMultimedia) {
                multimedias = getViewModel().getDishBean().getMultimedias();
            }
            boolean canReplacePic = isCanEdit && !binding.dishIconView.isReadOnly();
            DishIconHelper.Companion.getInstance().toPreviewDishIcon(this, canReplacePic, url, multimedias, binding.nameInput.getText(), (option, dishIconPreviewCompleteBean) -> {
                onIconPreviewComplete(needOpenMultimedia, option, dishIconPreviewCompleteBean);
            });
            // 没图有权限
        } else if (isCanEdit) {
            String pageCid = null;
            if (dishMode == ADD) {
                pageCid = "b_eco_uqogfoav_mc";
            } else if (dishMode == UPDATE) {
                pageCid = "b_eco_ec1itv84_mc";
            }
            DishIconHelper.Companion.getInstance().selectDishIcon(this, binding.nameInput.getText(), getPageCid(), pageCid, imageBean -> {
                onImageUploaded(imageBean);
            });
            // 没图没权限
        } else {
                ToastUtils.INSTANCE.showLongToast(getString(R.string.ng_no_permission));
        }
    }

    /**
     * Handles the preview result: option 2 uploads the returned image, option 3 stores the
     * returned multimedia list, and option 4 calls updateImage with an empty string. Any other
     * option is ignored.
     */
    private void onIconPreviewComplete(boolean needOpenMultimedia, int option, DishIconPreviewCompleteBean dishIconPreviewCompleteBean) {
        switch (option) {
            case 2:
                onImageUploaded(dishIconPreviewCompleteBean.getImageBean());
                break;
            case 3:
                onMultimediaUploaded(dishIconPreviewCompleteBean.getMultimedias());
                break;
            case 4:
                getViewModel().updateImage("", needOpenMultimedia);
                break;
            default:
        }
    }

    /**
     * Handles only request code 1 returning RESULT_OK with data. The image URI is read from the
     * img_uri extra and uploaded, and the result goes through onImageUploaded. Missing extras, a
     * missing URI or a null context end the method without a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            Uri imageUri = (Uri) bundle.getParcelable("img_uri");
            if (imageUri == null) {
                return;
            }
            if (getContext() != null) {
                PictureUploadHelper.INSTANCE.uploadImage(imageUri, imageBean -> {
                    onImageUploaded(imageBean);
                }, getContext());
            }
        }
    }

    /**
     * A null result is ignored. An empty URL shows an upload-failure toast instead of updating the
     * dish.
     */
    private void onImageUploaded(ImageBean imageBean) {
        if (imageBean == null) {
            return;
        }
        if (StringUtils.isNotEmpty(imageBean.url)) {
            getViewModel().onImageUploaded(imageBean.url);
        } else {
            showToast(getString(R.string.ng_upload_fail));
        }
    }

    /**
     * An empty list is ignored. Success is judged by the first item's file URL alone; when that
     * URL is non-empty the whole list is stored.
     */
    private void onMultimediaUploaded(ArrayList<MultimediaTO> urls) {
        if (CollectionUtils.isEmpty(urls)) {
            return;
        }
        if (StringUtils.isNotEmpty(urls.get((0)).getFileUrl())) {
            getViewModel().setMultimedias(urls);
        } else {
            showToast(getString(R.string.ng_upload_fail));
        }
    }

    /**
     * 更多信息
     */
    public void toggleMoreInfo() {
        // The current visibility acts as the state, so GONE means expand. The label switches
        // between the hide and show texts, and the new state is tracked.
        boolean isExpand = binding.moreInfoLayout.getVisibility() == View.GONE;
        binding.moreInfoLayout.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        binding.moreInfoToggle.setText(isExpand ? R.string.ng_dish_hide_more_info : R.string.ng_dish_show_more_info);
        DishUpdateHelper.trackMoreInfo(isExpand);
    }

    /**
     * 保存草稿
     */
    public void saveDraft() {
        // Saves the new dish as a draft once the checks pass. checkPermissionThen gives
        // validateBarCode a callback that performs this same draft save.
        if (!checkPermissionThen(0)) {
            return;
        }
        setDraftState();
    }

    /**
     * 发布商品
     */
    public void publishDish() {
        getViewModel().getSpu();
        // State 2 makes the bar-code callback in checkPermissionThen publish on sale, the same as
        // the direct path below.
        if (!checkPermissionThen(2)) {
            return;
        }
        setOnSaleState();
    }
    /**
     * 设置草稿状态
     */
    private void setDraftState() {
        getViewModel().saveNewDish(false);
    }

    /**
     * 设置在售状态
     */
    private void setOnSaleState() {
        getViewModel().saveNewDish(true);
    }

    /**
     * Edit-mode save. The spu is read before the checks, and afterwards the submitDish chain runs.
     * Any state other than 0 or 2 makes the bar-code callback run submitDish as well, which is why
     * 1 is passed.
     */
    public void onSubmit() {
        DishSpuTO spu = getViewModel().getSpu();
        if (!checkPermissionThen(1)) {
            return;
        }
        submitDish(spu);
    }
    /**
     * Chains three gates with flatMap. Each gate either emits true to go on or completes without
     * emitting to stop, so saveDish runs only when all three emit. For example, a dish with status
     * START_SEAL_ONTIME and no effective time shows a dialog; cancelling it completes the first
     * stream and nothing after it runs.
     */
    private void submitDish(DishSpuTO spu) {
        Observable.create(emitter -> checkSaleTime(spu, emitter))
            .flatMap(ignored -> checkRename(spu, (Boolean) ignored)) // flatMap 会将新的流进行合流
            .flatMap(ignored -> checkVisibleFlag((Boolean) ignored))
            .subscribe(ignored -> saveDish(spu, ignored));
    }

    /**
     * Asks for confirmation only when onSaleTime is 0 and the sale status is START_SEAL_ONTIME. In every
     * other case it emits at once so the chain goes on without a dialog.
     */
    private void checkSaleTime(DishSpuTO spu, ObservableEmitter emitter) throws Exception {
        // A null effective time and 0 are both treated as unset.
        if ((spu.getEffectiveTime() == null || spu.getEffectiveTime() == 0) && spu.getSaleStatus() == SaleStatus.START_SEAL_ONTIME.getCode()) {
            final ConfirmDialog showTimeCheckDialog = ConfirmDialog.builder().setMessage(
                ResourceUtils.getString(R.string.ng_dish_add_change_sale_on_time_tip)).setCancelText(
                ResourceUtils.getString(R.string.ng_cancel)).setConfirmText(
                ResourceUtils.getString(R.string.ng_confirm)).setConfirmListener(dialog -> onTimeDialogConfirmed(emitter, dialog)).build(getActivity());
            // Dismissing always completes the stream. After confirm the order is onNext, then
            // dismiss, then onComplete, so the chain moves on exactly once.
            showTimeCheckDialog.setOnDismissListener(di -> onTimeDialogDismissed(emitter, di));
            showTimeCheckDialog.show();
        } else {
            emitter.onNext(true);
            emitter.onComplete();
        }
    }

    /**
     * Emits before dismissing, so the next step is started before the dismiss listener completes
     * this stream.
     */
    private static void onTimeDialogConfirmed(ObservableEmitter emitter, Dialog dialog) {
        emitter.onNext(true);
        dialog.dismiss();
    }

    private static void onTimeDialogDismissed(ObservableEmitter emitter, DialogInterface di) {
        emitter.onComplete();
    }

    /**
     * The incoming value is not used; this only wraps the rename check in a new stream.
     */
    private ObservableSource checkRename(DishSpuTO spu, Boolean ignored) throws Exception {
        return Observable.create(renameEmitter -> emitRenameCheck(spu, renameEmitter));
    }

    /**
     * When the form's name equals the view model's dishName, the chain goes on.
     */
    private void emitRenameCheck(DishSpuTO spu, ObservableEmitter emitter) throws Exception {
        if (StringUtils.contentEquals(getViewModel().dishName, spu.getName())) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }
        // Otherwise it asks the view model to check order data and completes without emitting,
        // which ends this chain before the hide check and the save. The shown path that saves
        // after a rename is onNameCheckChanged, run when orderCheckFailed changes.
        getViewModel().checkOrderData();
        emitter.onComplete();
    }

    /**
     * The incoming value is not used; this only wraps the hide check in a new stream.
     */
    private ObservableSource checkVisibleFlag(Boolean ignored) throws Exception {
        return Observable.create(visibleEmitter -> checkHideDish(visibleEmitter));
    }

    /**
     * Goes on at once only when a bean is loaded and it is displayed for ordering. A null bean or
     * a hidden dish shows the confirm dialog first.
     */
    private void checkHideDish(ObservableEmitter emitter) throws Exception {
        if (getViewModel().dishBean.getValue() != null && getViewModel().dishBean.getValue().isDiancanDisplayed()) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }

        // As in checkSaleTime, confirm emits before dismissing, and the dismiss listener completes
        // the stream on every close.
        final ConfirmDialog hideCheckDialog = ConfirmDialog.builder().setMessage("隐藏菜品可能会导致相关套餐被隐藏，确定要隐藏吗？"
        ).setCancelText(getString(R.string.ng_dish_cancel)).setConfirmText(getString(R.string.ng_dish_confirm)).setConfirmListener(
            dialog -> onHideConfirmed(emitter, dialog)).build(getActivity());
        hideCheckDialog.setOnDismissListener(di -> onHideDismissed(emitter, di));
        hideCheckDialog.show();
    }

    private static void onHideConfirmed(ObservableEmitter emitter, Dialog dialog) {
        emitter.onNext(true);
        dialog.dismiss();
    }

    private static void onHideDismissed(ObservableEmitter emitter, DialogInterface di) {
        emitter.onComplete();
    }

    /**
     * Final step of the chain; the emitted value is ignored.
     */
    private void saveDish(DishSpuTO spu, Object ignored) throws Exception {
        getViewModel().saveDish(spu);
    }
    /**
     * 保存前校验，条码校验通过后按 state 继续
     */
    private boolean checkPermissionThen(int state) {
        // The spu is read here, at entry, and is the one the callback later gives to submitDish.
        DishSpuTO spu = getViewModel().getSpu();
        if (getViewModel().hasInvalidInput()) {
            return false;
        }
        // Returns false when the view model reports invalid input, and also when validateBarCode
        // does; either way the caller's own action is skipped. The callback maps state 0 to a
        // draft save, 2 to an on-sale save and any other value to submitDish. It returns null as
        // the Kotlin Unit result.
        if (!validateBarCode(getViewModel().getDishBean().getDefaultBarcode(), () -> {
            if (state == 0) {
                setDraftState();
            } else if(state == 2){
                setOnSaleState();
            }else {
                submitDish(spu);
            }
            return null;
        })) {
            return false;
        }
        return true;
    }

    // 规格编辑
    public void openSpecEditor() {
        // The current name from the input is passed to the spec page, and the page is given the
        // view model's current skus.
        DishUpdateHelper.trackSpecEditor();
        String currentName = binding.nameInput.getText();
        Bundle extras = new Bundle();
        extras.putString("CURRENT_DISH_NAME", currentName);
        // The box column shows in the spec page only when box charging is not enabled; null counts
        // as not enabled.
        extras.putBoolean("is_box_show",!BooleanUtils.orDefault(getViewModel().boxChargeEnabled.getValue(), false));
        DishSpecHandler page = startPage(DishSpecHandler.class, extras);
        page.setSkus(getViewModel().getSkus());
        page.setConfirmCallback(this::onSpecsChanged);
        page.setCancelListener(this::resetSpecFlags);
    }
    /**
     * An empty result leaves the skus as they were.
     */
    private void onSpecsChanged(List skus) {
        if (com.sankuai.ngboss.baselibrary.utils.CollectionUtils.isEmpty(skus)) {
            return;
        }
        getViewModel().setSkus(skus);
    }
    /**
     * Cancelling the spec editor sets weighted off and multi-spec on.
     */
    private void resetSpecFlags(){
        getViewModel().weightable.setValue(false);
        getViewModel().multiSpec.setValue(true);
    }
    // 打印分类
    public void openPrintConfig() {
        // Edit rights come from the dish's print-config permission, and the current print configs
        // are preselected.
        DishUpdateHelper.trackPrintConfig();
        DishSpuWrapper wrapper = getViewModel().getDishBean();
        Bundle args = new Bundle();
        boolean controlEditable = wrapper.hasPermission(DishPermission.DISH_PRINTCONFIGIDS_PERMISSION.getPermissionCode());
        args.putBoolean("control_editable",controlEditable);
        PrintSelectFragment page = startPage(PrintSelectFragment.class, args);
        page.setSelectedPrints(wrapper.getPrintConfigs());
        page.setConfirmCallback(selectedPrints -> onPrintConfigChanged((List) selectedPrints));
    }
    /**
     * The view model stores the selection even when no dish is loaded; only the text line needs a
     * loaded bean.
     */
    private void onPrintConfigChanged(List selectedPrints) {
        getViewModel().setPrintConfigs(selectedPrints);
        if(getViewModel().dishBean.getValue() != null) {
            binding.printLine.setText(getViewModel().dishBean.getValue().getPrintConfigNames());
        }
    }

    /**
     * 名称输入与联想
     */
    private void setupInputListeners() {
        // Keeps the soft keyboard hidden when the window takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.nameInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty name clears the suggestions; any other text calls queryAssociatedNames
                // with the full text on every change.
                if (StringUtils.isEmpty(s.toString())) {
                    getViewModel().associatedNames.setValue((List<String>) null);
                } else {
                    getViewModel().queryAssociatedNames(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In edit mode the first non-empty change only sets isAddMode and keeps the stored
                // mnemonic code. For example, loading "Rice" sets the flag, and typing after that
                // regenerates the code from the initials. Every other change writes the pinyin
                // initials, including initials of empty text.
                if (!isAddMode && StringUtils.isNotEmpty(s)) {
                    isAddMode = true;
                } else {
                    // 拼音简写
                    binding.mnemonicCodeInput.setText(PinyinUtils.Companion.getInitials(s.toString()));
                }
            }
        });
        // 联想结果点击后事件
        binding.nameSuggestionView.setOnItemClickCallback(new DishItemClickListener() {
            @Override
            public void onItemClicked(Object item) {
                selectItem((String) item);
            }

            // Fills the name, moves the cursor to the end and hides the keyboard. Setting the text
            // runs the name watcher again, which queries suggestions for the picked name and, when
            // isAddMode is true, regenerates the mnemonic code.
            public void selectItem(String name) {
                binding.nameInput.setText(name);
                binding.nameInput.getEditText().setSelection(name.length());
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });

        // Gaining or losing focus reruns the suggestion visibility check.
        binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateSearchVisibility();
            }
        });
    }

    /**
     * Returns one fixed page id for add mode and another for edit mode.
     */
    @Override
    protected String getPageCid() {
        return dishMode == ADD ? "c_eco_ng010109" : "c_eco_ng010122";
    }

    /**
     * Suggestions show only when every condition holds: the name field has focus, an activity is
     * attached and shows the keyboard, and the view model has at least one suggestion. Otherwise
     * they are hidden.
     */
    private void updateSearchVisibility() {
        if (binding.nameInput.isInputFocused() && getActivity() != null && KeyboardUtils.isKeyboardShowing(getActivity())
            && com.sankuai.ngboss.baselibrary.utils.CollectionUtils.isNotEmpty(getViewModel().associatedNames.getValue())) {
            binding.nameSuggestionView.setVisibility(View.VISIBLE);
        } else {
            binding.nameSuggestionView.setVisibility(View.GONE);
        }
    }

    /**
     * The scanned code is stored on the bean, shown in the bar-code field, and the field then
     * takes focus.
     */
    @Override
    public void onBarCodeScanned(String barcode) {
        getViewModel().getDishBean().setDefaultBarcode(barcode);
        binding.barCodeInput.setText(barcode);
        binding.barCodeInput.getEditText().requestFocus();
    }

    // 其它价格
    @Override
    public void onBarCodeReset() {
        // Opens the other-price editor. Existing prices are passed only when the list is not
        // empty. Edit rights come from the first sku's price-list permission, so the dish needs at
        // least one sku; SOURCE is sent as 3.
        DishSpuWrapper dishWrapper = getViewModel().dishBean.getValue();
        Bundle args = new Bundle();
        ArrayList<OtherPriceItemVO> priceData = dishWrapper.getOtherPrices();
        if (!com.sankuai.ngboss.baselibrary.utils.CollectionUtils.isEmpty(priceData)) {
            args.putSerializable("PRICE_KEY",priceData);
        }
        // Only the first sku's permission is checked, even when the dish has several skus.
        boolean controlEditable = dishWrapper.getSkuList().get(0).hasPermission(DishPermission.DISH_GOODSPRICELIST_PERMISSION.getPermissionCode());
        args.putBoolean("control_editable",controlEditable);
        args.putInt("SOURCE",3);
        OtherPriceEditorPage page = startPage(OtherPriceEditorPage.class, args);
        page.setSaveListener(value -> onOtherPriceSaved(dishWrapper, value));
    }

    /**
     * Writes the prices onto the same wrapper and posts it again. Both the summary LiveData and
     * the text line get the same summary string.
     */
    private void onOtherPriceSaved(DishSpuWrapper dishWrapper, ArrayList value) {
        dishWrapper.setOtherPrices(value);
        getViewModel().dishBean.setValue(dishWrapper);
        getViewModel().otherPriceSummary.setValue(dishWrapper.getOtherPricesSummary());
        binding.otherPriceText.setText(dishWrapper.getOtherPricesSummary());
    }

    public boolean hasIcon() {
        return binding.dishIconView.hasImage();
    }

    /**
     * True when the version manager has no URL for the feature.
     */
    public boolean isVersionHidden(VersionFeature type) {
        return !VersionManager.getInstance()
            .hasVersionUrl(type);
    }

    public void showVersionDialog(VersionFeature type) {
        VersionManager.getInstance().openVersionUrl(this, type);
    }

    /**
     * Opens on the index that InheritType maps from the current value. Cancel only writes a log
     * line.
     */
    private void showWheelDialogForTax(int initValue) {
        WheelDialog dialog = new WheelDialog<>(requireContext());
        OptionListAdapter cityListAdapter = new OptionListAdapter(TaxRateInheritFormatter.Companion.getOptions());
        dialog.setTitle(ResourceUtils.getString(R.string.ng_tax_rate_dialog_title));
        dialog.setAdapter(cityListAdapter, false, 0);
        dialog.setSelectedIndexes(new int[]{InheritType.Companion.toIndex(initValue)});
        dialog.setListener(new WheelDialogListener() {

            @Override
            public void onConfirm(ArrayList selectedItems, Dialog dialog) {
                // Only a single selection is stored as the tax-rate inherit value and redrawn; an
                // empty or multiple selection just closes the dialog.
                if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(selectedItems) && selectedItems.size() == 1) {
                    getViewModel().getSpu().setTaxRateInherit(((InheritType) selectedItems.get(0)).getValue());
                    refreshInheritFields();
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                ELog.info("DishUpdateFragment", "method = 【showTaxRateTypeDialog】，onCancel clicked");
            }
        });
        dialog.show();
    }



    /**
     * The current tax-rate uuid goes to the picker so it can mark the present choice.
     */
    private void openTaxRatePage() {
        Bundle args = new Bundle();
        args.putString("tax_rate_uuid", getViewModel().getSpu().getTaxRateUuid());
        TaxRateSelectFragment page = startPage(TaxRateSelectFragment.class, args);
        page.setOnTaxRateSelectedListener(this::onTaxRatePicked);
    }

    /**
     * Copies the latest rate, uuid, category name and tax-free flag from the pick onto the spu,
     * then redraws; the null return is the Kotlin Unit result.
     */
    private Unit onTaxRatePicked(TaxRateTO taxRateTO) {
        getViewModel().getSpu().setTaxRateValue(taxRateTO.getLatestTaxRate());
        getViewModel().getSpu().setTaxRateUuid(taxRateTO.getTaxRateUuid());
        getViewModel().getSpu().setTaxCategoryName(taxRateTO.getTaxCategoryName());
        getViewModel().getSpu().setTaxFree(taxRateTO.getTaxFree());
        refreshInheritFields();
        return null;
    }

    /**
     * Works like the tax wheel. It opens on the mapped inherit index, stores a single selected
     * value as the department inherit and redraws; cancel only logs.
     */
    protected void showDepartmentDialog(int inherit) {
        WheelDialog dialog = new WheelDialog<>(requireContext());
        dialog.setTitle(ResourceUtils.getString(R.string.ng_department_dialog_title));
        OptionListAdapter departmentListAdapter = new OptionListAdapter(DepartmentInheritFormatter.Companion.getOptions());
        dialog.setAdapter(departmentListAdapter, false, 0);
        dialog.setSelectedIndexes(new int[]{InheritType.Companion.toIndex(inherit)});
        dialog.setListener(new WheelDialogListener() {
            @Override
            public void onConfirm(ArrayList selectedItems, Dialog dialog) {
                if (!CollectionUtils.isEmpty(selectedItems) && selectedItems.size() == 1) {
                    getViewModel().getSpu().setDepartmentInherit(((InheritType) selectedItems.get(0)).getValue());
                    refreshInheritFields();
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                ELog.info("DishUpdateFragment", "method = 【showDepartmentTypeDialog】，onCancel clicked");
            }
        });
        dialog.show();
    }

    /**
     * A null department org id is sent as -1. Reading it assumes a dish has been loaded.
     */
    protected void openDepartmentPage() {
        Bundle args = new Bundle();
        args.putLong("department_id",BooleanUtils.orDefault(getViewModel().dishBean.getValue().getSpu().getDepartmentOrgId(), -1L));
        DepartmentSelectPage page = startPage(DepartmentSelectPage.class, args);
        page.setOnDepartmentPicked(this::onDepartmentPicked);
    }

    /**
     * Stores the picked department's org id and name on the spu, then redraws the inherit rows.
     */
    private Unit onDepartmentPicked(DepartmentTO departmentTO) {
        getViewModel().getSpu().setDepartmentOrgId(departmentTO.getOrgId());
        getViewModel().getSpu().setDepartmentName(departmentTO.getDepartName());
        refreshInheritFields();
        return null;
    }

    /**
     * Reads the spu and the loaded category each time it runs. It is called after every change to
     * the dish bean, the inherit choices, the department or the tax rate.
     */
    protected void refreshInheritFields() {
        DishSpuTO spu = getViewModel().getSpu();
        DishCategoryTO categoryTO = getViewModel().categoryLiveData.getValue();
        // 部门继承
        boolean inheritDepartment = InheritType.Companion.isInherit(spu.getDepartmentInherit());
        // When the department is inherited, the value line is read-only with no arrow or hint. It
        // shows the category's department name, or empty text when the category or its name is
        // missing. When not inherited, it shows the spu's own department name with a select hint.
        binding.departmentLayout.setShowInherit(true);
        NGSingleLineView.setEditable(binding.departmentLayout.valueLine, !inheritDepartment);
        // A null department-inherit value is formatted as 0.
        binding.departmentLayout.inheritLine.setText(DepartmentInheritFormatter.Companion.format(BooleanUtils.orDefault(spu.getDepartmentInherit(),0)));
        NGSingleLineView.setArrowVisible(binding.departmentLayout.valueLine, !inheritDepartment);
        NGSingleLineView.setHint(binding.departmentLayout.valueLine, inheritDepartment?null:"请选择");
        if(!inheritDepartment){
            binding.departmentLayout.valueLine.setText(spu.getDepartmentName());
        }else{
            String categoryDepartmentName = "";
            if(categoryTO != null){
                categoryDepartmentName = StringUtils.isEmpty(categoryTO.departmentName)? "":categoryTO.departmentName;
                binding.departmentLayout.valueLine.setText(categoryDepartmentName);
            }else {
                binding.departmentLayout.valueLine.setText(categoryDepartmentName);
            }
        }
        // The inherit row's editability follows its own permission. With the department-name
        // permission, setInherit applies the inherit state; without it, the value line is made not
        // editable.
        binding.departmentLayout.inheritLine.setEditAble(spu.hasPermission(DishPermission.DISH_DEPARTMENTINHERIT_PERMISSION.getPermissionCode()));
        if (spu.hasPermission(DishPermission.DISH_DEPARTMENTNAME_PERMISSION.getPermissionCode())) {
            binding.departmentLayout.setInherit(inheritDepartment);
        } else {
            binding.departmentLayout.valueLine.setEditAble(spu.hasPermission(DishPermission.DISH_DEPARTMENTNAME_PERMISSION.getPermissionCode()));
        }
        // 税率继承
        boolean inheritTaxRate = InheritType.Companion.isInherit(spu.getTaxRateInherit());
        // An inherited tax rate hides its value row and divider, and the tip view is always
        // hidden.
        binding.taxRateLayout.valueDivider.setVisibility(inheritTaxRate?View.GONE:View.VISIBLE);
        binding.taxRateLayout.valueLine.setVisibility(inheritTaxRate?View.GONE:View.VISIBLE);
        binding.taxRateLayout.tipView.setVisibility(View.GONE);
        binding.taxRateLayout.inheritLine.setText(TaxRateInheritFormatter.Companion.format(BooleanUtils.orDefault(spu.getTaxRateInherit(),0)));
        // The value text is still set from the spu's tax-free flag, rate and category name, so it
        // is current when the row shows again.
        binding.taxRateLayout.valueLine.setText(TaxRateTO.Companion.formatTitle(spu.getTaxFree(),spu.getTaxRateValue(),spu.getTaxCategoryName()));
        binding.taxRateLayout.inheritLine.setEditAble(spu.hasPermission(DishPermission.DISH_TAXRATEINHERIT_PERMISSION.getPermissionCode()));
        binding.taxRateLayout.valueLine.setEditAble(spu.hasPermission(DishPermission.DISH_TAXRATEVALUE_PERMISSION.getPermissionCode()));
    }


    /**
     * Ignores null. Each of the three messages is left empty when its part is empty; otherwise it
     * is the part prefixed with its label. Confirming only closes the dialog.
     */
    private void showDetailDialog(DishDetailMsg detail) {
        if (detail != null) {
            new DishDetailDialog.Builder()
                    .setTitle(detail.getBriefMsg())
                    .setMessageOne(detail.getCombo().isEmpty() ? "" : "涉及套餐：" + detail.getCombo())
                    .setMessageTwo(detail.getBanquet().isEmpty() ? "" : "涉及宴会套餐：" + detail.getBanquet())
                    .setMessageThree(detail.getGoods().isEmpty() ? "" : "当前菜品：" + detail.getGoods())
                    .setConfirmText(ResourceUtils.getString(R.string.ng_i_know))
                    .withConfirmListener(dialog -> dismissDialog(dialog)).build(getContext())
                    .show();
        }
    }

    private static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }
}
