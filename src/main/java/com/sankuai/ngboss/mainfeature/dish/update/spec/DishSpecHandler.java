/*
 * A Fragment screen for editing a dish's list of SKUs ("specs"), one row per SKU, with price,
 * member price, lunch box, barcode and other-price fields. The host hands in the list through
 * setSkus. initArguments passes it to the view model and observes skuList, and each emission
 * rebuilds every row in renderSpecs from a small pool of reusable cell bindings. Row actions open
 * sub-pages or the scanner; their results are written straight into the row's DishSkuTO and the
 * row is rebound. confirm validates the list and passes it to confirmCallback, and
 * onFragmentRemove calls cancelListener when no confirm happened.
 */
package com.sankuai.ngboss.mainfeature.dish.update.spec;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.DishSpecBaseBinding;
import com.sankuai.ngboss.databinding.DishSpecCellBinding;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishPermission;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.OtherPriceConfig;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.util.OtherPriceCalculator;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecsVO;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateHelper;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.dish.update.lib.DishSpecCancelListener;
import com.sankuai.ngboss.mainfeature.dish.update.lib.DishSpecSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.LunchBoxSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.BarCodeScanFragment;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.ui.line.NGLineView;
import com.sankuai.ngboss.ui.line.NgSingleLineNumView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Extends the barcode-scan base fragment: requestBarCode starts a scan and the base delivers the
 * result to onBarCodeScanned.
 */
public class DishSpecHandler extends BarCodeScanFragment<DishSpecUpdateViewModel> {
    /**
     * Used only by addSpec, to delay the scroll to the bottom.
     */
    private Handler handler = new Handler();
    private DishSpecBaseBinding baseBinding;
    private LayoutInflater inflater;
    /**
     * Spare row bindings: createCellPool fills it with three, obtainCell takes from the front, and
     * recycleCell returns rows when renderSpecs clears the container.
     */
    private List<DishSpecCellBinding> cellPool;

    /**
     * Holds a list given to setSkus while getViewModel() returned null; initArguments hands it to
     * the view model later.
     */
    private List<DishSkuTO> pendingSkus;
    /**
     * Set by submitSpecs so that onFragmentRemove does not report a cancel after a successful
     * confirm.
     */
    private boolean confirmed = false;
    private DishSpecCancelListener cancelListener;
    private ConfirmCallback<List<DishSkuTO>> confirmCallback;
    /**
     * The SKU and its row that the next scan result is written to; set by requestBarCode and never
     * cleared, so a later scan overwrites the same row.
     */
    private DishSkuTO pendingSku;
    private DishSpecCellBinding pendingCell;
    /**
     * One filter instance shared by the price, member price and box price inputs of every row.
     */
    private NgPriceUtils.PriceInputFilter priceFilter;
    /**
     * Row index whose default checkbox is shown checked; setDefaultIndex falls back to 0 when a
     * row is unchecked.
     */
    private int defaultSpecIndex;

    @Override
    protected DishSpecUpdateViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater layoutInflater, final ViewGroup container) {
        setTitle("多规格设置");

        // Stored before createCellPool, which inflates the pooled rows with it.
        this.inflater = layoutInflater;
        baseBinding = DishSpecBaseBinding.inflate(layoutInflater, container, false);
        baseBinding.setLifecycleOwner((LifecycleOwner) this);
        baseBinding.setFragment(this);

        // The pool is built before initArguments subscribes to skuList, so the rows rendered from
        // that list can be taken from the pool.
        createCellPool();
        initArguments();
        return baseBinding.getRoot();
    }

    protected DishSpecUpdateViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishSpecUpdateViewModel.class);
    }

    private void initArguments() {
        if (getArguments() != null) {
            String mCurrentDishName = getArguments().getString("CURRENT_DISH_NAME", "");
            // Falls back to the "unnamed" label when the name argument is missing or empty.
            baseBinding.dishNameText.setText(StringUtils.isEmpty ( mCurrentDishName) ? "当前菜品：未命名" : "当前菜品：" + mCurrentDishName);
            // A missing "is_box_show" argument reads as false.
            getViewModel().boxVisible.setValue(getArguments().getBoolean("is_box_show"));
        }
        // Allows two decimal places and a maximum of 999999.99.
        priceFilter = new NgPriceUtils.PriceInputFilter();
        priceFilter.setDecimalDigits(2);
        priceFilter.setMaxValue(999999.99);

        // Passes any list buffered by an earlier setSkus call; this is null when setSkus was never
        // called before the view existed.
        getViewModel().setSkus(pendingSkus);
        // Every new list value rebuilds all rows, so per-row state lives in the DishSkuTO objects,
        // not in the views.
        getViewModel().skuList.observe(this, specs -> renderSpecs(specs));
    }

    /**
     * Tears down the current rows and binds one pooled cell per SKU, in list order.
     */
    private void renderSpecs(List<DishSkuTO> list) {
        LinearLayout binding = baseBinding.specContainer;
        // Old rows go back to the pool before removeAllViews, so their bindings are reused on the
        // next pass instead of being inflated again.
        if (binding.getChildCount() != 0) {
            for (int index = 0; index < binding.getChildCount(); index++) {
                recycleCell(binding.getChildAt(index));
            }
            binding.removeAllViews();
        }
        // An empty or null list leaves the container empty and the price header unchanged.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // Price-header visibility is decided from the first SKU's permission alone.
        boolean hasPricePermission = list.get(0).hasPermission(DishPermission.DISH_PRICE_PERMISSION.getCode());
        baseBinding.priceHeader.setVisibility(hasPricePermission ? View.VISIBLE : View.GONE);

        updateDefaultIndex(list);

        for (int index = 0; index < list.size(); index++) {
            DishSpecCellBinding cellBinding = obtainCell();
            cellBinding.setOtherPriceConfig(OtherPriceConfig.instance);
            // With three rows, row 0 hides its top divider and only row 2 shows the bottom space;
            // with a single row, that row hides the divider and shows the space.
            if (index == 0) {
                cellBinding.topDivider.setVisibility(View.GONE);
            } else {
                cellBinding.topDivider.setVisibility(View.VISIBLE);
            }
            if (index == list.size() -1) {
                cellBinding.bottomSpace.setVisibility(View.VISIBLE);
            } else {
                cellBinding.bottomSpace.setVisibility(View.GONE);
            }
            binding.addView(cellBinding.getRoot());
            bindSpecCell(list, index, cellBinding);
        }

    }

    /**
     * Keeps the last SKU flagged as default, so flags on rows 0 and 2 give index 2; when none is
     * flagged, the previous value stays.
     */
    private void updateDefaultIndex(List<DishSkuTO> list) {
        for (int index = 0; index < list.size(); index++) {
            DishSkuTO item = list.get(index);
            if (item.isDefaultSpec()) {
                defaultSpecIndex = index;
            }
        }
    }

    /**
     * Fills one reused row: its title, click handlers, input filters and data binding for the SKU
     * at the given index.
     */
    private void bindSpecCell(List<DishSkuTO> list, int index, DishSpecCellBinding cellBinding) {
        final DishSkuTO item = list.get(index);
        // 数据绑定
        cellBinding.specTitle.setText("规格" + (index + 1));
        // The delete button is hidden when only one row remains, so the list cannot be emptied
        // from the UI.
        cellBinding.deleteView.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind, because a pooled cell may still carry lambdas
        // bound to a previous SKU.
        cellBinding.deleteView.setOnClickListener(view -> onDeleteClick(item, view));
        // 规格选择器
        cellBinding.specNameView.setOnClickListener(view -> onSpecClick(cellBinding, item, view));
// 默认规格
        cellBinding.defaultSpecCheck.setChecked(index == defaultSpecIndex);
        // The row index is captured at bind time, which stays valid because each list change
        // rebinds every row.
        cellBinding.defaultSpecCheck.setOnClickListener(view -> onDefaultChecked(cellBinding, index, view));
        // 餐盒开关
        cellBinding.boxSwitch.setOnCheckChangedListener((buttonView, isChecked) -> onBoxSwitchChanged(item, cellBinding, buttonView, isChecked));
        // 选择餐盒
        cellBinding.boxSelectView.setOnClickListener(view -> onLunchBoxClick(cellBinding, item, view));

        // 添加价格输入框的过滤器
        cellBinding.priceInput.setFilters(priceFilter);
        // The same filter instance guards all three price fields.
        cellBinding.memberPriceInput.setFilters(priceFilter);
        cellBinding.boxPriceInput.setFilters(priceFilter);

        // Shows a numeric keyboard with a decimal point for each price field.
        cellBinding.priceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cellBinding.memberPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        cellBinding.boxPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 条码
        NGLineView.setIconClick(cellBinding.barcodeInput, view -> onBarCodeClick(item, cellBinding, view));

        // 其他价格
        cellBinding.otherPriceView.setOnClickListener(view -> onOtherPriceClick(item, cellBinding, view));

        // Binding variables are set after the listeners, and executePendingBindings pushes them to
        // the views at once, so a reused cell never shows the previous SKU's values.
        cellBinding.setSku(item);
        cellBinding.setFragment(this);
        cellBinding.setViewModel(getViewModel());
        cellBinding.setLifecycleOwner((LifecycleOwner) this);

        cellBinding.executePendingBindings();
    }

    private void onDeleteClick(DishSkuTO item, View view) {
        getViewModel().removeSku(item);
    }

    private void onSpecClick(DishSpecCellBinding cellBinding, DishSkuTO item, View view) {
        openSpecSelect(cellBinding, item);
    }

    private void onDefaultChecked(DishSpecCellBinding cellBinding, int index, View view) {
        setDefaultIndex(cellBinding, index);
    }

    /**
     * Turning the box on with a count of 0 sets the count to 1 in both the SKU and the counter
     * view, so validation's "count > 0" rule passes by default. Turning it off only hides the box
     * section and keeps the stored count.
     */
    private static void onBoxSwitchChanged(DishSkuTO item, DishSpecCellBinding cellBinding, CompoundButton buttonView, boolean isChecked) {
        if (isChecked && item.getRelationBoxCount() == 0) {
            item.setRelationBoxCount(1);
            NgSingleLineNumView.setNumber(cellBinding.boxCountView, 1);
        }
        cellBinding.boxLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onLunchBoxClick(DishSpecCellBinding cellBinding, DishSkuTO item, View view) {
        openLunchBox(cellBinding, item);
    }

    private void onBarCodeClick(DishSkuTO item, DishSpecCellBinding cellBinding, View view) {
        requestBarCode(item, cellBinding);
    }

    private void onOtherPriceClick(final DishSkuTO item, final DishSpecCellBinding cellBinding, View view) {
        openOtherPrice(item, cellBinding);
    }

    /**
     * Opens the other-price editor; the current list is passed only when it is non-empty, and
     * editing is allowed only with the price-list permission.
     */
    private void openOtherPrice(final DishSkuTO item, final DishSpecCellBinding cellBinding) {
        Bundle bundle = new Bundle();
        ArrayList<OtherPriceItemVO> otherPriceList = item.getOtherPriceList();
        if (!CollectionUtils.isEmpty(otherPriceList)) {
            bundle.putSerializable("PRICE_KEY", otherPriceList);
        }
        bundle.putBoolean("control_editable", item.hasPermission(DishPermission.DISH_GOODSPRICELIST_PERMISSION.getCode()));
        bundle.putInt("SOURCE", 3);
        startPage(OtherPriceEditorPage.class, bundle).setSaveListener(otherPriceItemVOS-> applyOtherPrices(item, cellBinding, otherPriceItemVOS));
    }

    /**
     * Stores the edited list and refreshes only the summary text, without rebinding the whole row.
     */
    private static void applyOtherPrices(DishSkuTO item, DishSpecCellBinding cellBinding, ArrayList otherPriceItemVOS) {
        item.setOtherPriceList (otherPriceItemVOS);
        cellBinding.otherPriceText.setText(item.getOtherPriceStr());
    }

    /**
     * Opens the spec picker preselected on the current name; the chosen spec's id and name are
     * written into this row's SKU.
     */
    private void openSpecSelect(DishSpecCellBinding cellBinding, DishSkuTO item) {
        DishSpecSelectFragment fragment = startPage(DishSpecSelectFragment.class, null);
        fragment.setSelectedSpecName(item.getSpecName());
        fragment.setCallback(selected -> applySpec(item, cellBinding, selected));
    }

    /**
     * The row is rebound right away, so the new name shows without waiting for a skuList emission.
     */
    private static void applySpec(DishSkuTO item, DishSpecCellBinding cellBinding, DishSpecsVO dishSpecsVO) {
        item.setSpecId(dishSpecsVO.getChildId());
        item.setSpecName(dishSpecsVO.getSpecName());
        cellBinding.setSku(item);
        cellBinding.executePendingBindings();
    }

    /**
     * Flips the row's checkbox. If it ends up checked, this row becomes the default; otherwise the
     * default falls back to row 0, so unchecking row 2 makes row 0 default. The result is then
     * reported to the view model.
     */
    private void setDefaultIndex(DishSpecCellBinding cellBinding, int index) {
        cellBinding.defaultSpecCheck.toggle();
        if (cellBinding.defaultSpecCheck.isChecked()) {
            defaultSpecIndex = index;
        } else {
            defaultSpecIndex = 0;
        }
        getViewModel().setDefaultSpecIndex(defaultSpecIndex);
    }


    /* ************************** 缓存用的Cell，用于复用 ***********************/
    private void createCellPool() {
        // The pool starts with three rows.
        cellPool = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DishSpecCellBinding cellBinding = DishSpecCellBinding.inflate(inflater, baseBinding.specContainer, false);
            // Barcode input accepts only digits and ASCII letters, with a plain-text input type.
            cellBinding.barcodeInput.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_TEXT;
                }
            });

            // Letters typed into the barcode are stored in upper case.
            cellBinding.barcodeInput.setFilters(new InputFilter.AllCaps());
            cellPool.add(cellBinding);
        }
    }

    /**
     * Takes the first pooled row, or inflates and logs a new one when the pool is empty.
     */
    private DishSpecCellBinding obtainCell() {
        if (CollectionUtils.isEmpty(cellPool)) {
            ELog.info("DishSpec", "创建新的 SpecCell ");
            return DishSpecCellBinding.inflate(inflater, baseBinding.specContainer, false);
        } else {
            return cellPool.remove(0);
        }
    }

    /**
     * Only views that carry a data binding are returned to the pool; other children are dropped.
     */
    private void recycleCell(View view) {
        DishSpecCellBinding binding = (DishSpecCellBinding) DataBindingUtil.getBinding(view);
        if (binding != null) {
            cellPool.add(binding);
        }
    }



    /* ************************** 外部控制，增加规格，扫码 ***********************/
    public void setSkus(List<DishSkuTO> skus) {
        // Before the view model exists, the list is buffered and applied later in initArguments.
        if (getViewModel() != null) {
            getViewModel().setSkus(skus);
        } else {
            pendingSkus = skus;
        }
    }

    /**
     * Remembers which SKU and row the scan result belongs to, then starts the scanner.
     */
    public void requestBarCode(DishSkuTO item, DishSpecCellBinding cellBinding) {
        this.pendingSku = item;
        this.pendingCell = cellBinding;
        startBarCodeScan();
    }

    /**
     * The 100 ms delay lets the new row from the skuList update be laid out before scrolling, so
     * the scroll reaches the new bottom.
     */
    public void addSpec() {
        getViewModel().addSku();
        handler.postDelayed(() -> scrollToBottom(), 100);
    }

    private void scrollToBottom() {
        baseBinding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Without a confirm callback, or with no list value, nothing happens and the page stays open.
     */
    public void confirm() {
        if (confirmCallback != null) {
            List<DishSkuTO> value = getViewModel().skuList.getValue();
            if (value == null) {
                return;
            }
            if (validateSpecs(value)) {
                submitSpecs(value);
            }
        }
    }

    private void submitSpecs(List<DishSkuTO> value) {
        // 添加默认规格的逻辑。
        if (value.size() == 1 && DishUpdateViewModel.dishDefault != null) {
            // A dish with exactly one SKU and a dish-level default is forced to be that default,
            // with its spec id and name overwriting the row's own choice.
            DishSkuTO sku = value.get(0);
            sku.setDefaultSpec(true);
            sku.setSpecId(DishUpdateViewModel.dishDefault.spec.getSpecId());
            sku.setSpecName(DishUpdateViewModel.dishDefault.spec.getName());
        }
        // Marked confirmed before the callback and finishPage, so that onFragmentRemove skips the
        // cancel listener.
        confirmed = true;
        confirmCallback.onConfirm(value);
        finishPage();
    }

    /**
     * 是否成功校验
     */
    private boolean validateSpecs(final List<DishSkuTO> value) {
        // Checks rows in list order and stops at the first failure, showing a toast for it; rule
        // order decides which message the user sees.
        if (CollectionUtils.isEmpty(value)) {
            return false;
        }
        for (DishSkuTO specDatum : value) {
            // The row number in messages is 1-based, so an unnamed first row is reported as spec
            // 1.
            int specIndex = value.indexOf(specDatum);
            int errorSpecName = specIndex + 1;
            if (TextUtils.isEmpty(specDatum.getSpecName())) {
                // 规格名称为空
                showToast("请设置规格「" + errorSpecName + "」的规格名称");
                return false;
            }
            if (TextUtils.isEmpty(specDatum.getPriceText())) {
                // 价格为空
                showToast("请输入【" + specDatum.getSpecName() + "】的价格");
                return false;
            }
            // The member price must not exceed the normal price or the lowest other price of the
            // same SKU.
            if (specDatum.getMemberPrice() > specDatum.getPrice()) {
                showToast("会员价不可大于价格，请修改");
                return false;
            }
            Double otherPriceMin = OtherPriceCalculator.getMinOtherPrice(specDatum);
            if (specDatum.getMemberPrice() > otherPriceMin) {
                showToast("会员价不可大于其他价格");
                return false;
            }
            if (specDatum.getUseBox() && specDatum.getBoxId() == null) {
                // 未设置餐盒
                showToast("请设置【" + specDatum.getSpecName() + "】的餐盒");
                return false;
            }
            // A row with the box enabled needs both a chosen box and a positive count.
            if (specDatum.getUseBox() && specDatum.getRelationBoxCount() <= 0) {
                showToast("餐盒数量必须大于0");
                return false;
            }
            // A barcode rejected by the length check ends validation here without a toast in this
            // method.
            if (!checkBarCodeLength(specDatum.getBarcode())) {
                return false;
            }
        }
        // Names are compared by exact string equality across all rows; the first repeat fails.
        List<String> specNames = new ArrayList<>();
        for (DishSkuTO specDatum : value) {
            if (specNames.contains(specDatum.getSpecName())) {
                showToast("规格名称不能重复，请修改");
                return false;
            }
            specNames.add(specDatum.getSpecName());
        }
        // Empty barcodes are skipped, so any number of rows may leave the barcode blank, but
        // non-empty codes must be unique.
        List<String> barCodeList = new ArrayList<>();
        for (DishSkuTO dishSkuTO : value) {
            String barcode = dishSkuTO.getBarcode();
            if (StringUtils.isEmpty(barcode)) {
                continue;
            }
            if (barCodeList.contains(barcode)) {
                showToast("条形码不可重复，请修改");
                return false;
            }
            barCodeList.add(barcode);
        }

        for (DishSkuTO dishSkuTO : value) {
            String barcode = dishSkuTO.getBarcode();
            // A false result from validateBarCode stops validation here. The callback it receives
            // submits the same list directly through submitSpecs, without the remaining checks of
            // this loop.
            if (!validateBarCode(barcode, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    submitSpecs(value);
                    return null;
                }
            })) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onFragmentAdd() {
        // While the page is shown, field-control changes update the prompt text; the prompt's
        // action hides the field.
        getViewModel().dishFieldControl.observe(this, aBoolean -> setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des), aBoolean, () -> {
            setDishFieldVisibility(false);
            return null;
        }));
    }

    @Override
    public void onFragmentRemove() {
        // Leaving the page without a successful confirm reports a cancel, when a listener is set.
        if (!confirmed && cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Without this callback, confirm does nothing.
     */
    public void setConfirmCallback(ConfirmCallback<List<DishSkuTO>> submitCallback) {
        this.confirmCallback = submitCallback;
    }


    public void setCancelListener(DishSpecCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * 打开餐盒选择
     */
    public void openLunchBox(DishSpecCellBinding cellBinding, DishSkuTO item) {
        // Opens the lunch box picker preselected on the current box name; the chosen box's id,
        // name and price are copied into this row's SKU.
        DishUpdateHelper.onLunchBoxSelectClick ();
        LunchBoxSelectFragment fragment = startPage(LunchBoxSelectFragment.class, null);
        fragment.setInitialName(item.getBoxName());
        fragment.setSelectionListener(selected -> applyLunchBox(item, cellBinding, selected));
    }

    /**
     * The row is rebound right away, so the new box name and price show at once.
     */
    private static void applyLunchBox(DishSkuTO item,DishSpecCellBinding cellBinding, LunchBoxItem lunchBoxItem) {
        item.setBoxId(lunchBoxItem.getBoxId());
        item.setBoxName(lunchBoxItem.getName());
        item.setBoxPrice(lunchBoxItem.getPrice());
        cellBinding.setSku(item);
        cellBinding.executePendingBindings();
    }

    @Override
    public void onBarCodeScanned(String value) {
        // A scan result is ignored unless requestBarCode set a target row. The text is written to
        // both the SKU and the input, and focus moves to the input.
        if (pendingSku != null && pendingCell != null) {
            pendingSku.setBarcode(value);
            pendingCell.barcodeInput.setText(value);
            pendingCell.barcodeInput.requestFocus();
        }
    }

    /**
     * True when the version manager has no URL for the feature.
     */
    public boolean isVersionUrlMissing(VersionFeature feature) {
        return !VersionManager.getInstance().hasVersionUrl(feature);
    }

    public void openVersionUrl(VersionFeature feature) {
        VersionManager.getInstance().openVersionUrl(this, feature);
    }


}
