/*
 * Runs the form for adding or editing a combo. The arguments choose the mode. The view model then
 * either loads an existing combo or the fragment builds a blank DishComboForm, and observers bind
 * that form to the layout. Sub-pages for groups, category, tags, lunch box, other prices, spicy
 * degree and images write their results back into the shared dishCombo object and the matching
 * views. Save, save-and-exit and submit all pass validateForm and barcode validation first. They
 * then copy the box settings into the form and call the view model. If the server answers with
 * code 28546, the user is asked to confirm and the request is resent with the hide-by-sub-SKU flag
 * set.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.sankuai.common.utils.ListUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.pinyin.PinyinUtils;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.databinding.DishComboBindingBase;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.DishComboViewModel;
import com.sankuai.ngboss.mainfeature.dish.combo.model.ComboBoxConfigType;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboAddResponse;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboBoxTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboForm;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboGroupTO;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboPermission;
import com.sankuai.ngboss.mainfeature.dish.combo.model.DishComboUpdateTO;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewCompleteBean;
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SkuPriceMode;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceUtil;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureUploadHelper;
import com.sankuai.ngboss.mainfeature.dish.update.lib.CategoryPickerPage;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.dish.update.lib.DishTagSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.LunchBoxSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.SpicyDegreeItem;
import com.sankuai.ngboss.mainfeature.dish.update.lib.StatisticTagSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleDateDialog;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleStateWheelData;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.BarCodeScanFragment;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishCategoryCache;
import com.sankuai.ngboss.mainfeature.dish.view.utils.DishIconHelper;
import com.sankuai.ngboss.mainfeature.dish.view.widget.CautionDialog;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.select.SelectDialog;
import com.sankuai.ngboss.ui.utils.ClickUtils;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Extends the barcode-scan base so a scanned code arrives in onBarCodeScanned, and binds
 * getViewModel() to DishComboViewModel.
 */
public class DishComboUpdateFragment extends BarCodeScanFragment<DishComboViewModel> {

    private static final String TOAST_MEMBER_PRICE_INVALID = "会员价不可大于价格";
    private static final String TOAST_PERCENT_PREFIX = "当前分摊比率总计";
    private static final String TOAST_NO_EFFECTIVE_TIME = "请设置定时起售的时间";
    private static final String TOAST_NO_QUANTITY = "请输入起售份数";
    private static final String TOAST_ZERO_QUANTITY = "套餐起售份数不能小于1";
    private static final String SUPPORT_WEIGHT_VERSION_TOP_TIP = "您的收银机版本低于5.2.10，可选分组设置数量、套餐内添加称重菜功能暂时无法生效，请及时更新收银版本。";
    /**
     * Inflated first in onInitBusinessView; every other method assumes it is non-null.
     */
    private DishComboBindingBase binding;
    /**
     * Stays null until prepareAddData runs (add mode) or the comboDetail observer fires (edit
     * mode). Most click handlers dereference it without a check, so they rely on the form having
     * been built first.
     */
    private DishComboForm dishCombo = null;
    /**
     * Parsed from the "spuId" argument; 0 means no existing combo and selects add mode.
     */
    private long comboId = 0L;
    private ComboGroupAdapter adapter;
    /**
     * Keeps its default of 1 when the fragment has no arguments bundle, because parseArguments
     * returns early.
     */
    private int mode = 1;       // 1: 添加，2: 修改.
    /**
     * Set and cleared together with unsaleableGroup by markUnsaleableGroup and
     * clearUnsaleableGroup. onSaleStatusSelected needs both to block the start-sale choices.
     */
    private boolean hasUnsaleableGroup = false;
    private DishComboGroupTO unsaleableGroup;
    /**
     * Built on the first showSealTimePicker call and reused afterwards.
     */
    private SaleDateDialog sealTimeDialog;
    /**
     * Read before it is flipped, so the first toggleMoreSection call, with false, takes the hide
     * branch.
     */
    private boolean isMoreExpanded = false;
    /**
     * When false, the first non-empty name change is absorbed without regenerating the letter
     * mnemonic. In edit mode this stops the loaded name from overwriting the stored mnemonic.
     */
    private boolean nameAutoFillEnabled = false;
    /**
     * This and the next two wheel dialogs are created lazily on first use and kept for reuse, so
     * their listeners are attached only once.
     */
    private WheelDialog<ComboBoxTypeItem> boxTypeDialog;
    private WheelDialog<SaleStatus> saleStatusDialog;
    private WheelDialog<SkuPriceMode> priceTypeDialog;
    /**
     * Read from the "DISH_SOURCE" argument and only forwarded to the combo group page.
     */
    private boolean isDishSource = false;

    @Override
    protected DishComboViewModel obtainViewModel() {
        // Delegates to the protected createViewModel so a subclass can supply a different
        // instance.
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(final LayoutInflater inflater, final ViewGroup container) {
        // The order matters: observers are registered before loadData so the edit-mode result is
        // not missed. parseArguments runs before initViews because updateTitle reads mode.
        // initViews runs before loadData because prepareAddData needs the adapter.
        binding = DishComboBindingBase.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        observeViewModel();
        binding.setViewModel(getViewModel());
        binding.setMobileShowFlag(true);
        parseArguments();
        initViews();
        loadData();
        return binding.getRoot();
    }

    private void loadData() {
        // initialize runs before any load request so the view model is ready when results arrive.
        getViewModel().initialize();
        // Requests the box charge setting for a single fixed id, wrapped in a list.
        getViewModel().loadBoxChargeSetting(Arrays.asList(new Integer[]{1713}));
        // Edit mode loads asynchronously and the form is filled later by the comboDetail observer;
        // add mode builds the form locally at once.
        if (mode == 2) {
            getViewModel().loadCombo(comboId);
        } else {
            prepareAddData();
        }
    }

    /**
     * Builds a blank combo with default flags and an empty group list. It also runs again after
     * each successful add, so the page resets for the next entry.
     */
    private void prepareAddData() {
        DishComboUpdateTO model = new DishComboUpdateTO();
        DishComboBoxTO boxTO = new DishComboBoxTO();
        // Both the box and the combo start with field-control type 1 and no details.
        boxTO.setFieldControl(new FieldControlDetails(1, null));
        boxTO.setBoxConfigType(1);

        model.setFieldControl(new FieldControlDetails(1, null));
        model.operations = 1;
        model.setBox(boxTO);
        model.setPublishType(0);
        // Observed in onFragmentAdd; false is handed to setDishFieldPromptText there, so a new
        // combo starts without the field-control prompt active.
        getViewModel().fieldControlEnabled.setValue(false);

        // A non-null form here means this is a reset after a successful add. The previous category
        // is carried over so the next combo defaults to the same category.
        if (dishCombo != null) {
            long categoryId = dishCombo.getCategoryIdValue();
            String categoryName = dishCombo.getCategoryName();
            dishCombo = new DishComboForm(model);
            dishCombo.setCategoryId(categoryId);
            dishCombo.setCategoryName(categoryName);
        } else {
            dishCombo = new DishComboForm(model);
            String categoryName = DishCategoryCache.getCategoryName();
            long categoryId = DishCategoryCache.getCategoryId();
            // Falls back to the cached category only when both parts are usable; an empty name or
            // an id of -1 leaves the category blank.
            if (!TextUtils.isEmpty(categoryName) && categoryId != -1) {
                dishCombo.setCategoryName(categoryName);
                dishCombo.setCategoryId(categoryId);
            }
        }
        dishCombo.setType(DishType.COMBO.getCode());
        dishCombo.setMethodPriceContain(true);
        dishCombo.setSideSpuPriceContain(true);
        dishCombo.setPriceChangeSupport(false);
        dishCombo.setManualDiscount(true);
        dishCombo.setSaleOn(true);
        // Minimum and step amounts both start at 1, which passes validateForm's empty and "0"
        // checks without user input.
        dishCombo.setMinAmount(1);
        dishCombo.setDeltaAmount(1);
        // The multi-price flag comes from a global setting rather than from the model.
        dishCombo.setMultiPriceEnabled(OtherPriceUtil.isMultiPriceEnabled());

        binding.setComboInfo(dishCombo);
        binding.mnemonicLine.setMnemonic(dishCombo);

        // An empty group list makes refreshGroupList show the tutorial view instead of the
        // recycler.
        final ArrayList<DishComboGroupTO> dishComboGroups = new ArrayList<>();
        model.setComboGroupTOS(dishComboGroups);
        adapter.setGroups(dishComboGroups);
        refreshGroupList();
    }

    private void observeViewModel() {
        getViewModel().comboDetail.observe(this, new Observer<DishComboForm>() {
            @Override
            public void onChanged(final DishComboForm data) {
                // Each missing level counts as a failed load and shows status 2. The group list
                // must be present because refreshGroupList reads its size.
                if (data == null || data.getComboUpdate() == null || data.getComboUpdate().getComboGroupTOS() == null) {
                    showStatus(2);
                } else {
                    // The delete button, hidden by setupDeleteAction, becomes visible only when
                    // the loaded data reports operation bit two.
                    setRightVisibility(data.hasOperationBitTwo());
                    showStatus(1);
                    // In edit mode extraLayout stays hidden until data arrives; in add mode
                    // updateTitle shows it immediately.
                    binding.extraLayout.setVisibility(View.VISIBLE);
                    dishCombo = data;
                    // Reapplied because the server-supplied form replaces the one built locally.
                    dishCombo.setMultiPriceEnabled(OtherPriceUtil.isMultiPriceEnabled());
                    binding.imageView.setOriginalUrl(dishCombo.getPreviewImageUrl());
                    binding.setComboInfo(data);
                    binding.mnemonicLine.setMnemonic(data);

                    refreshGroupList();
                    // 打开详情页检查不可售分组.
                    checkUnsaleableGroup(dishCombo.getComboGroups());
                    // Hides the mobile section when the combo is hidden by a sub-SKU.
                    binding.setMobileShowFlag(!dishCombo.isHideBySubSku());
                }
            }
        });
        getViewModel().addResult.observe(this, new Observer<DishComboAddResponse>() {
            @Override
            public void onChanged(DishComboAddResponse data) {
                // A successful add resets the form rather than closing the page.
                prepareAddData();
                refreshGroupList();
            }
        });
        getViewModel().associationNames.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> data) {
                // Suggestions come from the loadAssociationNames request made in the name watcher.
                showSearchResults(data);
            }
        });
        getViewModel().saveError.observe(this, new Observer<Pair<Integer, String>>() {
            @Override
            public void onChanged(Pair<Integer, String> data) {
                // A pair of a retry code and a message from a failed save; showUnsavedDialog
                // decides how to resend.
                showUnsavedDialog(data);
            }
        });
        getViewModel().duplicateCheck.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                // Result of checkOrderData, requested by submitCombo when the name has changed.
                confirmNameChange(data);
            }
        });
    }

    // ==================== 页面数据渲染 ====================

    private void showSearchResults(List data) {
        // Visibility is rechecked because the list is shown only when it has data.
        binding.nameSuggestList.setData(data);
        updateSearchVisibility();
    }

    /**
     * Lets the user go back to editing or resend. data.first chooses the path: 2 resends as an
     * update. Any other value resends as a save, passing data.first == 0 as the exitAfterSave
     * argument; for example, 0 saves and exits and 1 saves and stays.
     */
    private void showUnsavedDialog(Pair<Integer, String> data) {
        if (data == null) {
            return;
        }
        ConfirmDialog.builder().setMessage(data.second)
                .setCancelText(getString(AppResources.StringRes.ng_dish_return_to_edit))
                .setConfirmText(getString(AppResources.StringRes.ng_dish_continue_to_save))
                .setCancelListener(new DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(dialog -> {
                    if (data.first == 2) {
                        // Clears the number-mnemonic check flag that saveCombo and submitCombo set
                        // to true, so the resend goes out with that check turned off.
                        dishCombo.setCheckNumMnemonicCode(false);
                        submitUpdate(dishCombo.getComboUpdateData());
                    } else {
                        boolean checkDuplicate = data.first == 0;
                        dishCombo.setCheckNumMnemonicCode(false);
                        saveWithConfirm(dishCombo.getComboUpdateData(), checkDuplicate);
                    }
                    dialog.dismiss();
                })
                .build(getContext()).show();
    }

    /**
     * A null result is ignored. true shows a caution dialog with the combo name and submits only
     * on confirm; false submits straight away.
     */
    private void confirmNameChange(Boolean data) {
        if (data == null) {
            return;
        }
        if (data) {
            new CautionDialog.Builder()
                    .setTitle("")
                    .setCaution(dishCombo.getComboName())
                    .setMessage("变更套餐名称后，可能会影响对应的优惠活动、菜品券、报表统计等，请确认是否继续修改。")
                    .setConfirmListener(dialog -> confirmSave(dialog))
                    .build(getContext())
                    .show();
        } else {
            submitUpdate(dishCombo.getComboUpdateData());
        }
    }

    /**
     * Dismisses the dialog before sending the update.
     */
    private void confirmSave(final Dialog dialog) {
        dialog.dismiss();
        submitUpdate(dishCombo.getComboUpdateData());
    }

    /**
     * Non-empty groups show the recycler and hide the tutorial video entry; an empty list does the
     * reverse.
     */
    private void refreshGroupList() {
        adapter.setGroups(dishCombo.getComboUpdate().getComboGroupTOS());
        if (dishCombo.getComboUpdate() != null
                && dishCombo.getComboUpdate().getComboGroupTOS().size() > 0) {
            binding.groupRecyclerView.setVisibility(View.VISIBLE);
            binding.tutorialView.setVisibility(View.GONE);
            binding.tutorialView.setVisibility(View.GONE);
        } else {
            binding.groupRecyclerView.setVisibility(View.GONE);
            binding.tutorialView.setVisibility(View.VISIBLE);
            binding.tutorialView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode is derived only from the id. For example, "spuId" "12345" gives comboId 12345 and mode
     * 2, while a missing or unparsable value falls back to 0 and mode 1.
     */
    private void parseArguments() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        comboId = BooleanUtils.toLong(arguments.getString("spuId"), 0L);
        mode = comboId != 0L ? 2 : 1;
        isDishSource = arguments.getBoolean("DISH_SOURCE");
        if (mode == 1) {
            // 添加模式下直接启用助记码自动填充.
            nameAutoFillEnabled = true;
        }
    }

    // ==================== 视图初始化 ====================

    private void initViews() {
        // The top tip shows only when the version manager has no URL for the weighing-in-groups
        // feature.
        if (!VersionManager.getInstance().hasVersionUrl(VersionFeature.COMBO_GROUP_SUPPORT_WEIGHT)) {
            setTopTips(SUPPORT_WEIGHT_VERSION_TOP_TIP);
            setTopTipsVisibility(true);
        }
        // Exposes this fragment to the data-binding layout as its presenter.
        binding.setComboPresenter(this);
        binding.setViewModel(getViewModel());
        setupInputFilters();

        // Setup combo group list.
        adapter = new ComboGroupAdapter();
        // Groups are listed collapsed on this page; full editing happens in DishComboFragment2.
        adapter.setCollapsed(true);
        binding.groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, resetting the adapter's groups redraws at once without change
        // animations.
        binding.groupRecyclerView.setItemAnimator(null);
        binding.groupRecyclerView.setAdapter(adapter);
        // The notice button reloads the combo by comboId, which only makes sense in edit mode.
        setNoticeButtonListener(view -> onRetryClick(view));

        binding.tutorialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a help video page with the merchant number appended as a query parameter.
                String uri = "https://h5.merchant-help.example/app/cs-faas-page/saas-mvp/video-detail.html?id=1240&sourceId=1&openId=" + RuntimeEnv.ins().getMerchantNo();
                WebNavigator.launchWebActivity(getActivity(), uri);
            }
        });

        // Clicks go to onBoxToggle, which flips the switch itself.
        binding.boxSwitch.setOnClickListener(view -> onBoxToggle(view));

        updateTitle();
        setupSearch();

        binding.comboPriceEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price can change before a form exists, so the tip is skipped until dishCombo
                // is set.
                if (dishCombo == null) {
                    return;
                }
                updateComboPercentTip(dishCombo.getComboGroups());
            }
        });
    }

    private void onRetryClick(View view) {
        getViewModel().loadCombo(comboId);
    }

    private void onBoxToggle(View view) {
        // The switch is toggled here by hand, so isChecked below already reflects the new state.
        binding.boxSwitch.toggle();
        if (binding.boxSwitch.isChecked()) {
            binding.boxGroup.setVisibility(View.VISIBLE);
            // The custom box row is shown only when the current setting text equals the CUSTOM
            // description; any other text, including the default, hides it.
            if (TextUtils.equals(binding.boxSettingView.getText(), ComboBoxConfigType.CUSTOM.getDescription())) {
                binding.boxRow.setVisibility(View.VISIBLE);
            } else {
                binding.boxRow.setVisibility(View.GONE);
            }
        } else {
            binding.boxGroup.setVisibility(View.GONE);
            binding.boxRow.setVisibility(View.GONE);
        }
    }

    public void showBoxTip() {
        // A single-button information dialog with no click handler.
        showDialog(getString(AppResources.StringRes.ng_dish_combo_box_tip), getString(AppResources.StringRes.ng_message_common_button_text), null);
    }

    /**
     * Builds the box-type wheel once. On confirm, the first selected item's text goes into the
     * setting view and decides whether the custom box row shows. That same text is stored in the
     * form through setBoxConfigType.
     */
    public void showBoxTypeDialog() {
        if (boxTypeDialog == null) {
            ComboBoxTypeDialogContent content = new ComboBoxTypeDialogContent();
            boxTypeDialog = new WheelDialog<>(requireContext());
            boxTypeDialog.setDialogTitle(getString(AppResources.StringRes.ng_dish_combo_box_setting_title));
            boxTypeDialog.setData(content, false, 0);
            boxTypeDialog.setListener(new WheelDialogListener<ComboBoxTypeItem>() {
                @Override
                public void onConfirm(ArrayList<ComboBoxTypeItem> data, Dialog dialog) {
                    // An empty selection leaves everything unchanged, but the dialog still closes.
                    if (!CollectionUtils.isEmpty(data)) {
                        binding.boxSettingView.setText(data.get(0).getContent());
                        if (TextUtils.equals(data.get(0).getContent(), ComboBoxConfigType.CUSTOM.getDescription())) {
                            binding.boxRow.setVisibility(View.VISIBLE);
                        } else {
                            binding.boxRow.setVisibility(View.GONE);
                        }
                        dishCombo.setBoxConfigType(binding.boxSettingView.getText());
                    }
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // The preselected index is recomputed from the current text each time the dialog opens.
        if (!boxTypeDialog.isShowing()) {
            int[] index = new int[]{getBoxTypeIndex()};
            boxTypeDialog.setSelectedIndexes(index);
            boxTypeDialog.show();
        }
    }

    /**
     * Uses the enum's box source value as the wheel index: CUSTOM when the text matches its
     * description, otherwise DEFAULT.
     */
    public int getBoxTypeIndex() {
        if (TextUtils.equals(binding.boxSettingView.getText(), ComboBoxConfigType.CUSTOM.getDescription())) {
            return ComboBoxConfigType.CUSTOM.getBoxSource();
        }
        return ComboBoxConfigType.DEFAULT.getBoxSource();
    }

    /**
     * Sets what each field may accept: name length, price precision and range, digit-only or
     * alphanumeric keys, mnemonic and quantity lengths, and description lengths.
     */
    private void setupInputFilters() {
        int maxLength = 200;
        binding.comboNameEdit.setFilters(InputFilterUtils.lengthFilter(maxLength));
        binding.aliasNameEdit.setFilters(InputFilterUtils.lengthFilter(maxLength));
        // Price.
        NgPriceUtils.PriceInputFilter filter = new NgPriceUtils.PriceInputFilter();
        // One filter instance, limited to two decimals and a maximum of 999999.99, serves both the
        // price and the member-price fields.
        filter.setDecimalDigits(2);
        filter.setMaxValue(999999.99);
        binding.comboPriceEdit.setFilters(filter);
        binding.comboPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.memberPriceEdit.setFilters(filter);       // Member price.
        binding.memberPriceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The numeric mnemonic accepts digits only, with a length filter of 5 added to its
        // existing filters.
        binding.mnemonicLine.memoEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        InputFilterUtils.addFilters(binding.mnemonicLine.memoEditText, new InputFilter[]{InputFilterUtils.lengthFilter(5)});
        // 助记码.
        binding.letterMnemonicEdit.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        binding.letterMnemonicEdit.setFilters(new InputFilter.AllCaps());
        binding.barCodeEdit.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        binding.barCodeEdit.setFilters(new InputFilter.AllCaps());

        // 起售份数.
        binding.minAmountEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        binding.deltaAmountEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        binding.minAmountEdit.setFilters(InputFilterUtils.lengthFilter(4));
        clearZeroOnInput(binding.minAmountEdit);
        binding.deltaAmountEdit.setFilters(InputFilterUtils.lengthFilter(4));
        clearZeroOnInput(binding.deltaAmountEdit);

        // Description is limited to 100 characters and detailed description to 400.
        InputFilterUtils.limitLength(binding.descriptionEdit, 100);
        InputFilterUtils.limitLength(binding.detailDescriptionEdit, 400);
        binding.comboNameEdit.setFilters(InputFilterUtils.createFilters());
        binding.aliasNameEdit.setFilters(InputFilterUtils.createFilters());
    }

    /**
     * 输入内容为"0"时清空输入框.
     *
     * @param editText 输入框
     */
    private void clearZeroOnInput(NGSingleLineEditView editText) {
        // Compares the whole text, so only an exact "0" is cleared; "10" or "05" stay as typed.
        editText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.equals(s.toString(), "0")) {
                    // setText fires the watcher again with empty text, which does not match "0",
                    // so there is no loop.
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Add mode shows extraLayout and the add buttons. Edit mode shows the edit buttons and adds
     * the delete action, while extraLayout waits for the loaded data.
     */
    private void updateTitle() {
        switch (mode) {
            case 1:
                setTitle(getString(AppResources.StringRes.ng_dish_combo_add));
                binding.extraLayout.setVisibility(View.VISIBLE);
                binding.addActionLayout.setVisibility(View.VISIBLE);
                binding.editActionLayout.setVisibility(View.GONE);
                break;
            case 2:
                setTitle(getString(AppResources.StringRes.ng_dish_combo_edit));
                binding.editActionLayout.setVisibility(View.VISIBLE);
                binding.addActionLayout.setVisibility(View.GONE);
                // The delete action is created hidden; the comboDetail observer reveals it.
                setupDeleteAction();
                break;
            default:
                break;
        }
    }

    private void setupSearch() {
        // Keeps the soft keyboard hidden when the page opens, so suggestions do not appear until
        // the user focuses the name field.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        binding.comboNameEdit.setEditImeOperations(EditorInfo.IME_ACTION_DONE);
        binding.comboNameEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the name empties the suggestions locally instead of querying with empty
                // text.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.nameSuggestList.setData(new ArrayList());
                    updateSearchVisibility();
                    return;
                }
                // Every non-empty change sends a query; results come back through
                // associationNames.
                getViewModel().loadAssociationNames(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In edit mode the first non-empty change, usually the loaded name, only turns
                // auto-fill on. From then on every change overwrites the letter mnemonic with the
                // name's pinyin initials.
                if (!nameAutoFillEnabled && StringUtils.isNotEmpty(s)) {
                    nameAutoFillEnabled = true;
                    return;
                }
                String pinyin = PinyinUtils.instance.toInitials(s.toString());
                binding.letterMnemonicEdit.setText(pinyin);
            }
        });

        // 搜索选项点击事件.
        binding.nameSuggestList.setOnItemClickCallback(item -> onSearchItemSelected(item));

        binding.comboNameEdit.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChange(v, hasFocus));
    }

    private void onSearchItemSelected(String item) {
        // Setting the text runs the name watcher again, so the mnemonic is regenerated and a new
        // suggestion query is sent.
        binding.comboNameEdit.setText(item);
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private void onSearchFocusChange(View v, boolean hasFocus) {
        // Focus changes only re-evaluate visibility; they do not start a new query.
        updateSearchVisibility();
    }

    private void updateSearchVisibility() {
        // All three must hold: keyboard open, name field focused, and suggestions present. For
        // example, closing the keyboard hides the list even if results exist.
        if (KeyboardUtils.isKeyboardShowing(getActivity())
                && binding.comboNameEdit.isInputFocused()
                && !CollectionUtils.isEmpty(binding.nameSuggestList.getData())) {
            showSearchList();
        } else {
            hideSearchList();
        }
    }

    private void showSearchList() {
        binding.nameSuggestList.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the group area's space, so the layout does not jump while suggestions
        // overlay it.
        binding.groupRecycler.setVisibility(View.INVISIBLE);
    }

    private void hideSearchList() {
        binding.nameSuggestList.setVisibility(View.GONE);
        // Restores the group area hidden by showSearchList.
        binding.groupRecycler.setVisibility(View.VISIBLE);
    }

    private void setupDeleteAction() {
        // Only edit mode calls this; the button becomes visible through the comboDetail observer.
        setRightText(getString(AppResources.StringRes.ng_dish_delete));
        setRightVisibility(false);
        setRightClickListener(view -> confirmDelete(view));
    }

    public void confirmDelete(View view) {
        // Deletion happens only through the confirm button; cancel just closes the dialog.
        ConfirmDialog.builder().setMessage(getString(AppResources.StringRes.ng_dish_delete_hint))
                .setCancelText(getString(AppResources.StringRes.ng_dish_cancel))
                .setConfirmText(getString(AppResources.StringRes.ng_dish_delete))
                .setCancelListener(new DialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(dialog -> {
                    deleteCombo(dialog);
                })
                .build(getContext()).show();
    }

    private void deleteCombo(Dialog dialog) {
        // Sends the delete request for comboId; the result is handled by the view model, not here.
        getViewModel().deleteCombo(comboId);
        dialog.dismiss();
    }

    // ==================== 套餐组不可售检测 ====================

    private void checkUnsaleableGroup(List<DishComboGroupTO> groups) {
        // Runs on load. It marks only the first group whose sale status is false and does nothing
        // when the combo is on sale or has no groups. It never clears a previous mark.
        if (dishCombo.isSaleOn()) {
            return;
        }
        if (CollectionUtils.isEmpty(groups)) {
            return;
        }
        for (DishComboGroupTO data : groups) {
            if (!data.getSaleStatus()) {
                markUnsaleableGroup(data);
                break;
            }
        }
    }

    private void checkUnsaleableOnCreate(List<DishComboGroupTO> groups) {
        // Runs after the group page returns. In edit mode for a combo that is not on sale, it
        // marks the first unsaleable group or clears the mark when none remains. For example,
        // removing the only unsaleable group hides the tip.
        if (dishCombo.isSaleOn() || mode == 1) {
            return;
        }
        if (CollectionUtils.isEmpty(groups)) {
            clearUnsaleableGroup();
            return;
        }
        for (DishComboGroupTO data : groups) {
            if (!data.getSaleStatus()) {
                markUnsaleableGroup(data);
                return;
            }
        }
        clearUnsaleableGroup();
    }

    private void markUnsaleableGroup(DishComboGroupTO group) {
        // Shows the tip and stores the group whose name later goes into the start-sale refusal
        // toast.
        binding.unsaleableTipView.setVisibility(View.VISIBLE);
        hasUnsaleableGroup = true;
        unsaleableGroup = group;
    }

    private void clearUnsaleableGroup() {
        // Resets all three parts of the unsaleable state together.
        binding.unsaleableTipView.setVisibility(View.GONE);
        hasUnsaleableGroup = false;
        unsaleableGroup = null;
    }

    // ==================== 跳转方法 ====================

    public void openComboGroupPage() {
        // Sends the groups, the group-id permission, the price type and the sale price to the
        // group editor. show_prompt is true only when field-control type is 2 and false when field
        // control is null. action is "add" or "edit" by mode.
        final Bundle args = new Bundle();
        args.putParcelableArrayList("combo_group_to_list", dishCombo.getComboGroups());
        args.putBoolean("combo_group_permission", dishCombo.hasPermission(DishComboPermission.COMBO_COMBOGROUPID_PERMISSION.getCode()));
        if (dishCombo.getRawComboUpdate().getFieldControl() != null) {
            args.putBoolean("show_prompt", BooleanUtils.isEqual(dishCombo.getRawComboUpdate().getFieldControl().getControlType(), 2));
        } else {
            args.putBoolean("show_prompt", false);
        }
        args.putInt("price_type", dishCombo.getSettingSkuPriceValue());
        args.putLong("combo_price", dishCombo.getSalePriceValue());
        args.putString("action", mode == 1 ? "add" : "edit");
        args.putBoolean("DISH_SOURCE", isDishSource);
        DishComboFragment2 fragment = startPage(DishComboFragment2.class, args);
        // The result refreshes the list, reruns the unsaleable check and updates the percent tip.
        fragment.setResultListener(data -> onGroupsChanged(data));
    }

    private void onGroupsChanged(List data) {
        refreshGroupList();
        checkUnsaleableOnCreate(data);
        updateComboPercentTip(dishCombo.getComboGroups());
    }

    // ==================== 生命周期 ====================

    protected DishComboViewModel createViewModel() {
        // Scoped to this fragment, so the instance lives as long as this fragment's view-model
        // store.
        return ViewModelProviders.of(this).get(DishComboViewModel.class);
    }

    /**
     * Registers the keyboard listener that onFragmentRemove removes, and observes
     * fieldControlEnabled to update the field-control prompt.
     */
    @Override
    public void onFragmentAdd() {
        registerKeyboardListener();
        getViewModel().fieldControlEnabled.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFieldControl) {
                setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des),
                        isFieldControl, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The prompt's close action hides the field prompt area.
                                setDishFieldVisibility(false);
                                return null;
                            }
                        });
            }
        });
    }

    private void registerKeyboardListener() {
        if (getActivity() != null) {
            // Keyboard show and hide events re-evaluate whether the suggestion list should cover
            // the groups.
            KeyboardUtils.addKeyboardListener(getActivity(), height -> onKeyboardChanged(height));
        }
    }

    private void onKeyboardChanged(int height) {
        // The height is not used; only the keyboard's current state matters.
        updateSearchVisibility();
    }

    @Override
    public void onFragmentRemove() {
        // Removes the listener added by registerKeyboardListener.
        if (getActivity() != null) {
            KeyboardUtils.removeKeyboardListener(getActivity());
        }
    }

    public void openCategoryPage() {
        // Preselects the current category; the confirm callback writes the choice back and closes
        // the picker.
        CategoryPickerPage page = startPage(CategoryPickerPage.class, null);
        page.setSelectedCategoryId(dishCombo.getCategoryIdValue());
        page.setConfirmCallback((ConfirmCallback<DishCategoryTO>) category -> onCategorySelected(page, category));
    }

    private void onCategorySelected(CategoryPickerPage page, DishCategoryTO data) {
        // Updates the view text, then the form's id and name, before closing the picker.
        binding.categoryView.setText(data.getCategoryName());
        dishCombo.setCategoryId(data.getCategoryId());
        dishCombo.setCategoryName(data.getCategoryName());
        page.finishPage();
    }

    public void openTagPage() {
        // Only the first stored tag is preselected; the combo is edited as having one dish tag.
        DishTagSelectFragment page = startPage(DishTagSelectFragment.class, null);
        List<DishTagTO> tags = dishCombo.getTags();
        if (!CollectionUtils.isEmpty(tags)) {
            page.setSelectedTag(tags.get(0));
        }
        page.setCallback(data -> onTagSelected(data));
    }

    private void onTagSelected(DishTagTO data) {
        // The selection replaces the whole tag list with a one-item list.
        binding.dishTagView.setText(data.getName());
        List<DishTagTO> tags = new ArrayList<>();
        tags.add(data);
        dishCombo.setTags(tags);
    }

    public void openTagListPage() {
        // Statistic tags allow several choices; a null list opens the page with nothing
        // preselected.
        StatisticTagSelectFragment page = startPage(StatisticTagSelectFragment.class, null);
        List<DishTagTO> tags = dishCombo.getStatisticTags();
        if (tags != null) {
            page.setSelectedTags(tags);
        }
        page.setConfirmListener(data -> onTagsSelected(data));
    }

    private void onTagsSelected(List data) {
        // The view text is rebuilt from the form after the list is stored.
        dishCombo.setStatisticTags(data);
        binding.statisticTagView.setText(dishCombo.getStatisticTagNames());
    }

    public void onSelectIcon() {
        if (mode == 1) {
            // Both modes report with the same empty arguments.
            Statistics2.report("", getPageCid());
        } else if (mode == 2) {
            Statistics2.report("", getPageCid());
        }
        if (dishCombo == null) {
            ELog.e("DishComboUpdateFragment", "");
            return;
        }

        // An existing image opens the preview, which can replace or delete it. With no image, an
        // editable combo opens the picker; otherwise a no-permission toast is shown.
        boolean canEdit = dishCombo.canEditImage();
        String imageUrl = binding.imageView.getCurrentImageUrl();
        if (StringUtils.isNotEmpty(imageUrl)) {
            // Multimedia is passed only when the upload succeeded; otherwise the preview gets
            // null.
            ArrayList<MultimediaTO> multimedia = binding.imageView.isUploadSuccess()
                    ? dishCombo.getMultimedias() : null;
            boolean isMultimediaPlaceholder = canEdit && !binding.imageView.isReadOnly();
            DishIconHelper.Companion.getInstance()
                    .toPreviewDishIcon(this, isMultimediaPlaceholder, imageUrl, multimedia,
                            binding.comboNameEdit.getText(), (result, data) -> onIconPreviewResult(result, data));
        } else if (canEdit) {
            DishIconHelper.Companion.getInstance().selectDishIcon(this, binding.comboNameEdit.getText(), getPageCid(), "", data -> onImageUploaded(data));
        } else {
            ToastUtils.INSTANCE.showLongToast(getString(AppResources.StringRes.ng_no_permission));
        }
    }

    private void onIconPreviewResult(int result, DishIconPreviewCompleteBean completeBean) {
        // 2: 替换图片，3: 替换多媒体，4: 删除.
        switch (result) {
            case 2: {
                onImageUploaded(completeBean.getImageBean());
                break;
            }
            case 3: {
                onMultimediaSelected(completeBean.getMultimedias());
                break;
            }
            case 4: {
                // Deleting clears the image URLs when the image view reports a successful upload,
                // otherwise the audit multimedia. The view is then emptied either way.
                if (binding.imageView.isUploadSuccess()) {
                    dishCombo.setImgUrls(new ArrayList<>());
                } else {
                    dishCombo.setAuditMultimedia((ImageVerifyData) null);
                }
                binding.imageView.setImage(null);
                break;
            }
            default:
                break;
        }
    }

    private void onMultimediaSelected(ArrayList<MultimediaTO> multimedias) {
        // An empty result leaves the form untouched.
        if (ListUtils.isEmpty(multimedias)) {
            return;
        }
        // The list is stored before the first item's URL is checked, so an empty URL shows the
        // failure toast with the list already saved.
        dishCombo.setMultimedias(multimedias);
        String multimediaUrl = multimedias.get(0).getFileUrl();
        if (StringUtils.isNotEmpty(multimediaUrl)) {
            dishCombo.setAuditMultimedia((ImageVerifyData) null);
            binding.imageView.setImage(multimediaUrl);
        } else {
            showToast(getString(AppResources.StringRes.ng_upload_fail));
        }
    }

    private void onImageUploaded(ImageBean data) {
        // A null bean, for example a cancelled pick, is ignored.
        if (data == null) {
            return;
        }
        if (StringUtils.isNotEmpty(data.url)) {
            // Replaces any previous image with this single URL and drops the audit multimedia so
            // the new image takes its place.
            dishCombo.setImgUrls(null);
            dishCombo.addImgUrl(data.url);
            dishCombo.setAuditMultimedia((ImageVerifyData) null);
            binding.imageView.setImage(data.url);
        } else {
            showToast(getString(AppResources.StringRes.ng_upload_fail));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. Each null along the chain of intent,
        // extras, "img_uri" and context stops silently.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            final Uri imageUri = bundle.getParcelable("img_uri");
            if (imageUri == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            // The uploaded result goes through the same path as a directly picked image.
            PictureUploadHelper.INSTANCE.upload(imageUri, uploadedImage -> onImageUploaded(uploadedImage), getContext());
        }
    }

    public void openSpicyPage() {
        // Offers degrees 0 through 5, six items in all, and preselects the form's current degree.
        SelectFragment page = startPage(SelectFragment.class, null);
        SelectDialog dialog = new SelectDialog<>();
        List<SpicyDegreeItem> list = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            list.add(new SpicyDegreeItem(i));
        }
        dialog.setItems(list);
        dialog.setSelected(new SpicyDegreeItem(dishCombo.getSpicyDegreeValue()));
        page.setSelectData(dialog, getString(AppResources.StringRes.ng_dish_select_spicy_degree));
        page.setConfirmListener(() -> {
            onSpicyDegreeSelected(dialog);
        });
    }

    private void onSpicyDegreeSelected(SelectDialog dialog) {
        // The view text and the stored degree both come from the item selected in the dialog.
        binding.spicyDegreeView.setText(((SpicyDegreeItem) dialog.getSelected()).getItemName());
        dishCombo.setSpicyDegree(((SpicyDegreeItem) dialog.getSelected()).getDegree());
    }

    /** 保存. */
    public void onSaveClick() {
        // validateAndRun returns false both on a failed check and when barcode validation holds
        // the action back. In the second case the save runs only if validateBarCode later calls
        // the callback.
        if (!validateAndRun(1)) {
            return;
        }
        saveCombo(false);
    }

    /** 保存并退出. */
    public void onSaveAndExitClick() {
        if (!validateAndRun(0)) {
            return;
        }
        saveCombo(true);
    }

    /**
     * Syncs the box settings, turns the number-mnemonic check on and attaches remarks before
     * saving. The remarks must be attached after syncing so the data sent carries both.
     */
    private void saveCombo(boolean exitAfterSave) {
        syncInputToModel();
        dishCombo.setCheckNumMnemonicCode(true);
        attachRemarks(dishCombo);
        saveWithConfirm(dishCombo.getComboUpdateData(), exitAfterSave);
    }

    /** 提交. */
    public void onSubmitClick() {
        if (!validateAndRun(2)) {
            return;
        }
        submitCombo();
    }

    private void submitCombo() {
        syncInputToModel();
        dishCombo.setCheckNumMnemonicCode(true);
        attachRemarks(dishCombo);
        // An unchanged name is submitted directly. A changed name first goes through
        // checkOrderData, and the answer comes back through duplicateCheck to confirmNameChange.
        if (!getViewModel().isSameName(dishCombo.getComboName())) {
            getViewModel().checkOrderData(dishCombo.getSpuId(), dishCombo.getComboName());
        } else {
            submitUpdate(dishCombo.getComboUpdateData());
        }
    }

    /** 同步界面输入到模型. */
    private void syncInputToModel() {
        // With the box switch off, setCustomBoxConfig is applied and the box fields are left
        // alone.
        if (!binding.boxSwitch.isChecked()) {
            dishCombo.setCustomBoxConfig();
            return;
        }
        dishCombo.setBoxConfigType(binding.boxSettingView.getText());
        // The default box type clears box id, name, count and price so custom box values do not go
        // out with the request.
        if (TextUtils.equals(binding.boxSettingView.getText(), ComboBoxConfigType.DEFAULT.getDescription())) {
            dishCombo.setBoxId(null);
            dishCombo.setBoxName(null);
            dishCombo.setRelationBoxCount(0);
            dishCombo.setBoxPrice(null);
        }
    }

    /** 备注行：聚焦第一条备注的输入. */
    public void onRemarkClick() {
        // Moves focus into the first remark's inner edit text.
        binding.remarkOneEdit.getEditText().requestFocus();
    }

    /** 展开/收起更多. */
    public void toggleMoreSection() {
        // The shown state is taken before the flag flips. From false, trailingView hides and the
        // divider shows, then the flag becomes true; the next call reverses this.
        if (isMoreExpanded) {
            binding.trailingView.setVisibility(View.VISIBLE);
            binding.memberDivider.setVisibility(View.GONE);
        } else {
            binding.trailingView.setVisibility(View.GONE);
            binding.memberDivider.setVisibility(View.VISIBLE);
        }
        isMoreExpanded = !isMoreExpanded;
    }

    /**
     * Checks run in a fixed order, and the first failure toasts, scrolls to the field and returns
     * false. The order is: name, category, price, member price not above price, group percentages,
     * a time for timed sale, a future effective time, a start amount that is present and not "0",
     * member price against other prices, and barcode length.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(binding.comboNameEdit.getText())) {
            showToast("");
            binding.scrollView.scrollToView(binding.comboNameEdit);
            return false;
        }
        if (TextUtils.isEmpty(binding.categoryView.getText())) {
            showToast("");
            binding.scrollView.scrollToView(binding.categoryView);
            return false;
        }
        if (TextUtils.isEmpty(binding.comboPriceEdit.getText())) {
            showToast("");
            binding.scrollView.scrollToView(binding.comboPriceEdit);
            return false;
        }
        if (NgPriceUtils.parsePrice(binding.comboPriceEdit.getText(), 1) < NgPriceUtils.parsePrice(binding.memberPriceEdit.getText(), 1)) {
            showToast(TOAST_MEMBER_PRICE_INVALID);
            binding.scrollView.scrollToView(binding.comboPriceEdit);
            return false;
        }
        // Percentages matter only when the price mode is not AUTO_PRICE. For example, groups at 60
        // and 30 sum to 90 and leave 10, which fails; 60 and 40 leave 0 and pass.
        if (dishCombo.getSettingSkuPriceValue() != SkuPriceMode.AUTO_PRICE.getCode() && !BooleanUtils.isEqual(getRemainingPercent(), 0.0)) {
            showToast(TOAST_PERCENT_PREFIX
                    + BooleanUtils.format(sumComboPercent(dishCombo.getComboGroups())) + ""
                    + BooleanUtils.format(getRemainingPercent()) + "%");
            binding.scrollView.scrollToView(binding.groupTitleView);
            return false;
        }
        if (StringUtils.contentEquals(binding.saleStatusView.getText(), SaleStatus.START_SEAL_ONTIME.getLabel())
                && StringUtils.isEmpty(binding.saleTimeView.getText())) {
            showToast(TOAST_NO_EFFECTIVE_TIME);
            binding.scrollView.scrollToView(binding.saleStatusView);
            return false;
        }
        // The effective time is checked whenever one is stored, whatever status is selected. A
        // time equal to now already fails.
        if (dishCombo.getEffectiveTime() != null && DateUtils.currentMillis() >= dishCombo.getEffectiveTime()) {
            showToast(getString(AppResources.StringRes.ng_dish_before_current_time_note));
            binding.scrollView.scrollToView(binding.saleStatusView);
            return false;
        }
        if (TextUtils.isEmpty(binding.minAmountEdit.getText())) {
            showToast(TOAST_NO_QUANTITY);
            binding.scrollView.scrollToView(binding.minAmountEdit);
            return false;
        }
        if (StringUtils.contentEquals("0", binding.minAmountEdit.getText())) {
            showToast(TOAST_ZERO_QUANTITY);
            binding.scrollView.scrollToView(binding.minAmountEdit);
            return false;
        }
        if (isMemberPriceTooHigh(dishCombo)) {
            showToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_other_price_prompt_text));
            binding.scrollView.scrollToView(binding.memberPriceEdit);
            return false;
        }
        // checkBarCodeLength shows no toast here; this branch only scrolls to the barcode field.
        if (!checkBarCodeLength(dishCombo.getBarcode())) {
            binding.scrollView.scrollToView(binding.barCodeEdit);
            return false;
        }

        return true;
    }

    /**
     * 会员价高于从其他价格中选出的价格时返回true.
     */
    private boolean isMemberPriceTooHigh(DishComboForm dishComboForm) {
        // Without other prices, originPrice equals memberPrice and the result is false. Otherwise
        // the lowest other price is compared. For example, member 1500 against a minimum of 1200
        // gives true, and an unparsable price counts as 0.
        DishComboUpdateTO to = dishComboForm.getComboUpdateData();
        if (to.getMemberPrice() == null) {
            return false;
        }
        long memberPrice = to.getMemberPrice();
        long originPrice = memberPrice;
        ArrayList<OtherPriceItemVO> items = dishComboForm.getOtherPriceItems();
        if (!CollectionUtils.isEmpty(items)) {
            OtherPriceItemVO item = OtherPriceCalculator.findMinPriceItem(items);
            if (item != null) {
                originPrice = BooleanUtils.toLong(item.getPrice(), 0L);
            }
        }
        return memberPrice > originPrice;
    }

    @Override
    public String getPageCid() {
        if (mode == 1) {
            return "";
        }
        return "";
    }

    // ==================== 餐盒更多页面 ====================

    public void openLunchBoxPage() {
        // Preselects by the current box name; the selection sets the view and the box id, name and
        // price.
        LunchBoxSelectFragment page = startPage(LunchBoxSelectFragment.class, null);
        page.setInitialName(dishCombo.getBoxName());
        page.setSelectionListener(data -> onLunchBoxSelected(data));
    }

    private void onLunchBoxSelected(LunchBoxItem data) {
        binding.boxSelectView.setText(data.getName());
        // Box id and price are converted with Long.valueOf from the item's values.
        dishCombo.setBoxId(Long.valueOf(data.getBoxId()));
        dishCombo.setBoxName(data.getName());
        dishCombo.setBoxPrice(Long.valueOf(data.getPrice()));
    }

    public void showSaleStatusDialog() {
        // Builds the wheel once and needs an attached activity; without one the call does nothing.
        if (saleStatusDialog == null) {
            if (getActivity() == null) {
                return;
            }
            SaleStateWheelData wheelData = new SaleStateWheelData(1);
            saleStatusDialog = new WheelDialog<>(getActivity());
            saleStatusDialog.setDialogTitle(getString(AppResources.StringRes.ng_dish_sale_status_prompt_text));
            saleStatusDialog.setData(wheelData, false, 0);
            saleStatusDialog.setListener(new WheelDialogListener<SaleStatus>() {
                @Override
                public void onConfirm(final ArrayList<SaleStatus> data, final Dialog dialog) {
                    String code = data.get(0).getContent();
                    dialog.dismiss();
                    // The dialog closes before the status is applied, so a refusal toast shows
                    // over the page.
                    onSaleStatusSelected(code);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!saleStatusDialog.isShowing()) {
            // An empty index array is passed, so no entry is preselected from the current label.
            saleStatusDialog.setSelectedIndexes(new int[]{});
            saleStatusDialog.show();
        }
    }

    private void onSaleStatusSelected(String status) {
        // Both start-sale choices are refused while an unsaleable group is marked, leaving the
        // label and the form unchanged. Timed sale shows the time row; the other choices hide it.
        if (SaleStatus.fromLabel(status) == SaleStatus.START_SEAL) {
            if (hasUnsaleableGroup && unsaleableGroup != null) {
                showToast(getString(AppResources.StringRes.ng_dish_combo_can_not_start_sale, unsaleableGroup.getName()));
                return;
            }
            binding.saleTimeView.setVisibility(View.GONE);
        } else if (SaleStatus.fromLabel(status) == SaleStatus.START_SEAL_ONTIME) {
            if (hasUnsaleableGroup && unsaleableGroup != null) {
                showToast(getString(AppResources.StringRes.ng_dish_combo_can_not_start_sale, unsaleableGroup.getName()));
                return;
            }
            binding.saleTimeView.setVisibility(View.VISIBLE);
        } else {
            binding.saleTimeView.setVisibility(View.GONE);
        }
        binding.saleStatusView.setText(status);

        // The form stores the status by its label, the same text shown in the view.
        dishCombo.setSaleStatusByLabel(status);
    }

    private int getSaleStatusIndex() {
        // Maps the current label to its status code and falls back to START_SEAL's code when no
        // label matches.
        CharSequence statusLabel = binding.saleStatusView.getText();
        for (SaleStatus status : SaleStatus.values()) {
            if (StringUtils.contentEquals(status.getLabel(), statusLabel)) {
                return status.getCode();
            }
        }
        return SaleStatus.START_SEAL.getCode();
    }

    public void showSealTimePicker() {
        // Opened with the form's currently formatted effective time; the picked time goes through
        // onSealTimeSelected.
        if (sealTimeDialog == null) {
            sealTimeDialog = new SaleDateDialog(getContext());
            sealTimeDialog.setOnSaleDateListener(l -> onSealTimeSelected(l));
        }
        sealTimeDialog.show(dishCombo.formatEffectiveTime());
    }

    private void onSealTimeSelected(long time) {
        // The view shows the form's formatting of the stored time rather than the raw number.
        dishCombo.setEffectiveTime(time);
        binding.saleTimeView.setText(dishCombo.formatEffectiveTime());
    }

    @Override
    public void onBarCodeScanned(String barcode) {
        // Updates the form and the field, then focuses the field so the scanned code can be
        // edited.
        dishCombo.setBarcode(barcode);
        binding.barCodeEdit.setText(barcode);
        binding.barCodeEdit.getEditText().requestFocus();
    }

    public void openOtherPricePage() {
        // Existing prices are passed only when non-empty. Editing is allowed by the price-list
        // permission, and SOURCE 4 identifies this caller to the editor.
        Bundle bundle = new Bundle();
        ArrayList<OtherPriceItemVO> items = dishCombo.getOtherPriceItems();
        if (!CollectionUtils.isEmpty(items)) {
            bundle.putSerializable("PRICE_KEY", items);
        }
        bundle.putBoolean("control_editable", dishCombo.hasPermission(DishComboPermission.COMBO_GOODSPRICELIST_PERMISSION.getCode()));
        bundle.putInt("SOURCE", 4);
        OtherPriceEditorPage page = startPage(OtherPriceEditorPage.class, bundle);
        page.setSaveListener(data -> onOtherPricesChanged(data));
    }

    private void onOtherPricesChanged(ArrayList data) {
        // The summary text is rebuilt from the stored items.
        dishCombo.setOtherPriceItems(data);
        binding.otherPriceView.setText(dishCombo.getOtherPriceSummary());
    }

    // ==================== 版本锁 ====================
    public boolean isVersionLocked(VersionFeature feature) {
        // A feature counts as locked when the version manager has no URL for it.
        return !VersionManager.getInstance().hasVersionUrl(feature);
    }
    public void showVersionUpgrade(final VersionFeature feature) {
        // Opens the upgrade page for the given feature.
        VersionManager.getInstance().openVersionUrl(this, feature);
    }

    // ==================== 计价方式弹窗 ====================

    public void showPriceTypeDialog() {
        // Ignores rapid repeat taps so the dialog is not built or shown twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (priceTypeDialog == null) {
            if (getActivity() == null) {
                return;
            }
            SkuPriceModeDialogContent content = new SkuPriceModeDialogContent();
            priceTypeDialog = new WheelDialog<>(getActivity());
            priceTypeDialog.setData(content, false, 0);
            priceTypeDialog.setDialogTitle("");
            priceTypeDialog.setListener(new WheelDialogListener<SkuPriceMode>() {
                @Override
                public void onConfirm(final ArrayList<SkuPriceMode> data, final Dialog dialog) {
                    SkuPriceMode content = data.get(0);
                    // Stores the chosen mode's code, refreshes the view text and description, and
                    // recomputes the percent tip because AUTO_PRICE hides it.
                    dishCombo.setSettingSkuPrice(content.getCode());
                    binding.priceShareView.setText(dishCombo.getSkuPriceModeCode());
                    binding.priceShareView.setDescription(dishCombo.getSkuPriceModeName());
                    dialog.dismiss();
                    updateComboPercentTip(dishCombo.getComboGroups());
                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!priceTypeDialog.isShowing()) {
            int[] index = new int[]{getPriceTypeIndex()};
            priceTypeDialog.setSelectedIndexes(index);
            priceTypeDialog.show();
        }
    }

    private int getPriceTypeIndex() {
        // Matches the current view text against each mode's label and falls back to AUTO_PRICE's
        // index.
        String priceType = binding.priceShareView.getText().toString();
        for (SkuPriceMode value : SkuPriceMode.values()) {
            if (TextUtils.equals(priceType, value.getLabel())) {
                return value.getIndex();
            }
        }
        return SkuPriceMode.AUTO_PRICE.getIndex();
    }

    // ==================== 套餐组百分比 ====================

    public void updateComboPercentTip(List<DishComboGroupTO> groups) {
        // The tip hides in AUTO_PRICE mode or when the form has no groups. Otherwise the given
        // groups are summed, and the tip shows the sum and 100 minus the sum unless the sum is
        // exactly 100. For example, 40 and 35 show 75% and 25%.
        if (dishCombo.getSettingSkuPriceValue() == SkuPriceMode.AUTO_PRICE.getCode()
                || CollectionUtils.isEmpty(dishCombo.getComboGroups())) {
            binding.percentTipLayout.setVisibility(View.GONE);
            return;
        }

        if (CollectionUtils.isEmpty(groups)) {
            groups = new ArrayList<>();
        }
        double percentSum = 0;
        for (DishComboGroupTO group : groups) {
            percentSum = BooleanUtils.add(percentSum, group.getComboPercent());
        }
        if (BooleanUtils.isEqual(percentSum, 100.0)) {
            binding.percentTipLayout.setVisibility(View.GONE);
        } else {
            binding.percentTipLayout.setVisibility(View.VISIBLE);
            binding.percentTipView.setText(ResourceUtils.getFormattedString(AppResources.StringRes.ng_dish_combo_price_percent_tip,
                    BooleanUtils.format(percentSum) + "%",
                    BooleanUtils.subtract(100.0, percentSum) + "%"));
        }
    }

    private double getRemainingPercent() {
        // With no groups the sum is 0, so the remainder is 100.
        return 100.0 - sumComboPercent(dishCombo.getComboGroups());
    }

    private double sumComboPercent(List<DishComboGroupTO> groups) {
        // Null or empty counts as no groups and sums to 0; each group's percent is added with
        // BooleanUtils.add.
        if (CollectionUtils.isEmpty(groups)) {
            groups = new ArrayList<>();
        }
        double sum = 0;
        for (DishComboGroupTO group : groups) {
            sum = BooleanUtils.add(sum, group.getComboPercent());
        }
        return sum;
    }

    // ==================== 保存与提交 ====================

    private void saveWithConfirm(DishComboUpdateTO to, boolean exitAfterSave) {
        // Every save starts with the hide-by-sub-SKU flag off; only the confirm path below turns
        // it on.
        saveWithSubSkuOption(to, exitAfterSave, false);
    }

    private void saveWithSubSkuOption(DishComboUpdateTO to, boolean exitAfterSave, boolean hideBySubSku) {
        // Sets the flag to 1 or 0 on the request object, then saves through the view model with an
        // error interceptor.
        to.setAllowHideBySubSku(hideBySubSku ? 1 : 0);
        getViewModel().saveCombo(to, exitAfterSave, new DishComboViewModel.ErrorInterceptor() {
            @Override
            public boolean handleError(int code, String message) {
                // Only code 28546 is handled here. Returning false leaves every other code to the
                // view model, while returning true marks this one as handled by the dialog.
                if (code != 28546) {
                    return false;
                }
                // The server message is used when present, otherwise a built-in confirmation text.
                ConfirmDialog.builder().setMessage(StringUtils.isEmpty(message) ? "因选择了在手机点餐设置了隐藏的菜品，套餐将会在手机点餐中不可见，是否确认保存？" : message)
                        .setCancelText("")
                        .setConfirmText("")
                        .setCancelListener(new DialogClickListener() {
                            @Override
                            public void onDialogClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirmListener(dialog -> saveAfterConfirm(to, exitAfterSave, dialog))
                        .build(getContext()).show();
                return true;
            }

            // Resends the same request with the flag on. If the server returns 28546 again, the
            // dialog appears again.
            private void saveAfterConfirm(DishComboUpdateTO to, boolean exitAfterSave, Dialog dialog) {
                saveWithSubSkuOption(to, exitAfterSave, true);
                dialog.dismiss();
            }
        });
    }

    private void submitUpdate(DishComboUpdateTO updateDishComboTO) {
        // Like saves, updates start with the hide flag off.
        submitWithHideOption(updateDishComboTO, false);
    }

    private void submitWithHideOption(DishComboUpdateTO to, boolean hideBySubSku) {
        // Mirrors saveWithSubSkuOption but calls updateCombo, with no exit option.
        to.setAllowHideBySubSku(hideBySubSku ? 1 : 0);
        getViewModel().updateCombo(to, new DishComboViewModel.ErrorInterceptor() {
            @Override
            public boolean handleError(int code, String message) {
                if (code != 28546) {
                    return false;
                }
                ConfirmDialog.builder().setMessage(StringUtils.isEmpty(message) ? "因选择了在手机点餐设置了隐藏的菜品，套餐将会在手机点餐中不可见，是否确认保存？" : message)
                        .setCancelText("")
                        .setConfirmText("")
                        .setCancelListener(new DialogClickListener() {
                            @Override
                            public void onDialogClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setConfirmListener(dialog -> saveAfterConfirm(to, dialog))
                        .build(getContext()).show();
                return true;
            }

            private void saveAfterConfirm(DishComboUpdateTO to, Dialog dialog) {
                submitWithHideOption(to, true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the request's remark list from the form's remark map values each time, so repeated
     * saves do not add duplicates. A null map sends an empty list.
     */
    private void attachRemarks(DishComboForm dishCombo) {
        final DishComboUpdateTO model = dishCombo.getComboUpdateData();
        model.remarks = new ArrayList<>();
        if (dishCombo.remarks != null) {
            model.remarks.addAll(dishCombo.remarks.values());
        }
    }

    /**
     * 先校验，再做指定操作.
     */
    private boolean validateAndRun(int action) {
        // action 1 saves, 0 saves and exits, and any other value submits. The callback handed to
        // validateBarCode repeats the full save or submit, including syncing, so it works even
        // when it runs after this method has returned.
        if (!validateForm()) {
            return false;
        }
        if (!validateBarCode(dishCombo.getBarcode(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (action == 1) {
                    saveCombo(false);
                } else if (action == 0) {
                    saveCombo(true);
                } else {
                    submitCombo();
                }
                return null;
            }
        })) {
            return false;
        }
        return true;
    }
}
