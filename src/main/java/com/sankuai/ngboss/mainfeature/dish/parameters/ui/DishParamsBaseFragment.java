/*
 * Base screen for editing one dish parameter (production department, tax rate, bar code, other
 * prices) together with the dishes linked to it. The list shows the parameter object `paramsVO` as
 * its first row and the linked dishes after it. Taps on that row reach the listeners set in
 * `bindEvents`, which open wheel dialogs or picker pages. Each result is written back onto
 * `paramsVO`, and the whole list is redrawn with `notifyDataSetChanged`. `paramsVO` and `adapter`
 * are shared state that most methods dereference, so they must be set before `bindEvents` or
 * `updateLinks` run. Subclasses fill in `setupAdapters`, `readArguments`, `getParentCategory` and
 * `createFilterModel`.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.common.utils.CommonCollectionUtils;
import com.sankuai.ng.commonutils.ListUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BanquetDepartmentOptions;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BanquetTaxRateOptions;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DepartmentOptions;
import com.sankuai.ngboss.mainfeature.dish.batch.model.InheritType;
import com.sankuai.ngboss.mainfeature.dish.batch.model.TaxRateOptions;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DepartmentTO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.DepartmentSelectPage;
import com.sankuai.ngboss.mainfeature.dish.batch.view.OptionListAdapter;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DepartmentTaxRateViewModel;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.view.OtherPriceEditorPage;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.view.DishDetailDialog;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateSelectFragment;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public abstract class DishParamsBaseFragment<T extends DepartmentTaxRateViewModel, K extends DishParamsBaseVO> extends BaseDishListFragment<T> {

    protected boolean enabled = true;
    /**
     * When true, both inherit dialogs offer the banquet option lists instead of the regular ones.
     */
    protected boolean isBanquetMode = false;

    /**
     * Row binder that reports taps on the parameter row; it is separate from the
     * `MultiTypeAdapter` returned by `getAdapter()`, which holds the rows themselves.
     */
    protected DishParamsContentBinder adapter;
    protected K paramsVO;

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        return super.onInitBusinessView(inflater, container);
    }

    /**
     * 隐藏列表总体标题
     */
    protected void hideTitle() {
        paramsVO.mListTitleVisible = false;
    }

    @Override
    public void updateLinks(List<ParamsLinkDishVO> data, boolean shouldScrollBottom) {
        // The link count is taken from `getLinkedDishes()` after `setItems`, and the rows are then
        // rebuilt as the parameter row followed by every linked dish; with 3 linked dishes the
        // list has 4 rows.
        setItems(data);
        hideTitle();

        if (CollectionUtils.isNotEmpty(getLinkedDishes())) {
            this.paramsVO.mLinkCount = getLinkedDishes().size();
        } else {
            this.paramsVO.mLinkCount = 0;
        }

        this.getItems().clear();
        this.getItems().add(paramsVO);
        this.getItems().addAll(getLinkedDishes());
        this.getAdapter().setItems(getItems());
        this.getAdapter().notifyDataSetChanged();
        if (shouldScrollBottom) {
            // Scrolls to the last row: with 4 rows this is position 3, the newest linked dish.
            this.listBinding.recyclerView.scrollToPosition(this.getAdapter().getItemCount() - 1);
        }
    }

    /**
     * 获取分组/标签名称
     *
     * @return name
     */

    protected String getDishName() {
        // A null name becomes an empty string and any other name is trimmed, so " Spicy " yields
        // "Spicy".
        return paramsVO.getName() == null ? "" : paramsVO.getName().trim();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        adapter.setActionListener(new DishParamsContentBinder.ActionListener() {

            @Override
            public void onPrimaryAction() {
                // A null `departmentInherit` is treated as 1 when choosing the entry preselected
                // in the wheel.
                showDepartmentTypeDialog(BooleanUtils.getOrDefault(paramsVO.departmentInherit, 1));
            }

            @Override
            public void onSecondaryAction() {
                openDepartmentPage();
            }
        });

        adapter.setTagListener(new DishParamsContentBinder.TagListener() {
            @Override
            public void onPrimary() {
                // A null `taxRateInherit` is likewise treated as 1.
                showTaxRateTypeDialog(BooleanUtils.getOrDefault(paramsVO.taxRateInherit, 1));
            }

            @Override
            public void onSecondary() {
                openTaxRatePage();
            }
        });

        // The observer is bound to this fragment's lifecycle, so the tax-rate switch only updates
        // rows while the fragment is alive.
        getViewModel().getTaxRateOpenLiveData().observe(this, this::onTaxRateOpenChanged);
    }

    private void onTaxRateOpenChanged(Boolean open) {
        // A null value is taken as closed.
        paramsVO.taxRateOpen = BooleanUtils.getOrDefault(open, false);
        getAdapter().notifyDataSetChanged();
    }

    private void showTaxRateTypeDialog(int taxRateInherit) {
        List<InheritType> taxRateTypes = isBanquetMode ? BanquetTaxRateOptions.INSTANCE.getInheritTypes() : TaxRateOptions.INSTANCE.getInheritTypes();
        WheelDialog<InheritType> dialog = new WheelDialog<>(requireContext());
        OptionListAdapter adapter = new OptionListAdapter(taxRateTypes);
        dialog.setTitle(ResourceUtils.getString(AppResources.StringRes.ng_tax_rate_dialog_title));
        dialog.setAdapter(adapter, false, 0);
        // `toFlag` turns the stored inherit value into the position preselected in the wheel.
        dialog.setSelected(new int[]{InheritType.InheritFlagHelper.toFlag(taxRateInherit)});

        dialog.setListener(new WheelDialogListener() {
            @Override
            public void onCancel() {
                ELog.info("DishParamsManagerFragment", "method = \u3010showTaxRateTypeDialog\u3011\uff0conCancel clicked");
            }

            @Override
            public void onConfirm(ArrayList selected, Dialog dia) {
                // Anything other than exactly one selection closes the dialog and leaves
                // `paramsVO` unchanged.
                if (ListUtils.isEmpty(selected) || selected.size() != 1) {
                    dia.dismiss();
                    return;
                }

                // The chosen option's value is stored as the new inherit flag, and the row is
                // redrawn to show it.
                int inheritFlag = ((InheritType) selected.get(0)).getValue();
                paramsVO.taxRateInherit = inheritFlag;
                getAdapter().notifyDataSetChanged();
                dia.dismiss();
            }
        });
        dialog.show();
    }

    protected void openTaxRatePage() {
        Bundle bundle = new Bundle();
        // The current uuid is passed under "tax_rate_uuid"; a null uuid is put as null.
        bundle.putString("tax_rate_uuid", paramsVO.taxRateUuid);
        startPage(TaxRateSelectFragment.class, bundle).setOnTaxRateSelectedListener(this::onTaxRateSelected);
    }

    /**
     * Copies the rate, uuid, category name and tax-free flag from the chosen rate onto the
     * parameter row; it returns null to satisfy the Kotlin `Unit` callback type.
     */
    private Unit onTaxRateSelected(TaxRateTO taxRateTO) {
        paramsVO.taxRateValue = taxRateTO.getLatestTaxRate();
        paramsVO.taxRateUuid = taxRateTO.getTaxRateUuid();
        paramsVO.taxCategoryName = taxRateTO.getTaxCategoryName();
        paramsVO.taxFree = taxRateTO.getTaxFree();
        getAdapter().notifyDataSetChanged();
        return null;
    }

    /**
     * 展示出品部门选择弹窗
     */
    protected void showDepartmentTypeDialog(int defaultInherit) {
        List<InheritType> types = isBanquetMode ? BanquetDepartmentOptions.INSTANCE.getInheritTypes() : DepartmentOptions.INSTANCE.getInheritTypes();
        WheelDialog<InheritType> dialog = new WheelDialog<>(requireContext());
        OptionListAdapter adapter = new OptionListAdapter(types);
        dialog.setTitle(ResourceUtils.getString(AppResources.StringRes.ng_department_dialog_title));
        dialog.setAdapter(adapter, false, 0);
        dialog.setSelected(new int[]{InheritType.InheritFlagHelper.toFlag(defaultInherit)});

        dialog.setListener(new WheelDialogListener() {
            @Override
            public void onCancel() {
                ELog.info("DishParamsManagerFragment", "method = \u3010showDepartmentTypeDialog\u3011\uff0conCancel clicked");
            }

            @Override
            public void onConfirm(ArrayList selected, Dialog dia) {
                if (CommonCollectionUtils.isEmpty(selected) || selected.size() != 1) {
                    dia.dismiss();
                    return;
                }

                int inheritFlag = ((InheritType) selected.get(0)).getValue();
                // Choosing the inherit-base option also copies the department name and org id from
                // the parent category, but only when `getParentCategory` yields one; the flag
                // itself is stored either way.
                if (inheritFlag == InheritType.INHERIT_BASE.getValue()) {
                    DishCategoryTO category = getParentCategory();
                    if (category != null) {
                        paramsVO.departmentName = category.departmentName;
                        paramsVO.departmentOrgId = category.departmentOrgId;
                    }
                }

                paramsVO.departmentInherit = inheritFlag;
                getAdapter().notifyDataSetChanged();
                dia.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Hook for subclasses; returning null here means inheriting never copies a department.
     */
    protected DishCategoryTO getParentCategory() {
        return null;
    }

    protected void openDepartmentPage() {
        Bundle bundle = new Bundle();
        // A null org id is sent as -1.
        bundle.putLong("department_id", BooleanUtils.getOrDefault(paramsVO.departmentOrgId, -1L));
        startPage(DepartmentSelectPage.class, bundle).setResultCallback(this::onDepartmentSelected);
    }

    /**
     * Replaces the org id and name with the chosen department and redraws the row.
     */
    private Unit onDepartmentSelected(DepartmentTO departmentTO) {
        paramsVO.departmentOrgId = departmentTO.getOrgId();
        paramsVO.departmentName = departmentTO.getDepartName();
        getAdapter().notifyDataSetChanged();
        return null;
    }

    protected void showDishDetailDialog(DishDetailMsg message) {
        // Nothing is shown for a null message; each of the three lines stays empty when its part
        // is empty and otherwise gets its label prefix.
        if (message != null) {
            new DishDetailDialog.Builder()
                    .setTitle(message.getBriefMsg())
                    .setMessageOne(message.getCombo().isEmpty() ? "" : "涉及套餐：" + message.getCombo())
                    .setMessageTwo(message.getBanquet().isEmpty() ? "" : "涉及宴会套餐：" + message.getBanquet())
                    .setMessageThree(message.getGoods().isEmpty() ? "" : "当前菜品：" + message.getGoods())
                    .setConfirmText(ResourceUtils.getString(AppResources.StringRes.ng_i_know))
                    .withConfirmListener(DishParamsBaseFragment::dismissDialog)
                    .build(getContext())
                    .show();
        }
    }

    /**
     * Static so that it can be passed as a method reference to the confirm listener.
     */
    private static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    // ---- Hooks and helpers of the editors that build on this base ----

    /**
     * The parameter shown in the first row; the same object as paramsVO.
     */
    public K getMParamsContentVO() {
        return paramsVO;
    }

    /**
     * Replaces the object shown in the first row; rows already built keep the old one until
     * `updateLinks` runs again.
     */
    public void setMParamsContentVO(K vo) {
        paramsVO = vo;
    }

    @Override
    protected void initBinders() {
        // Both framework callbacks below delegate to the overridable hooks `setupAdapters` and
        // `readArguments`.
        setupAdapters();
    }

    /**
     * Registers the row binders on getMultiTypeAdapter().
     */
    protected void setupAdapters() {
    }

    @Override
    protected void initArguments() {
        readArguments();
    }

    /**
     * Reads the arguments and starts loading.
     */
    protected void readArguments() {
    }

    public MultiTypeAdapter getMultiTypeAdapter() {
        return getAdapter();
    }

    /**
     * Whether dishes may be linked and unlinked on this page.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The linked dishes, refilled by the editor and then shown with applyOtherPricesToAdapter.
     */
    public List<ParamsLinkDishVO> getOtherPricesList() {
        return getLinkedDishes();
    }

    public void applyOtherPricesToAdapter(List<ParamsLinkDishVO> links, boolean showLast) {
        // `showLast` is passed on as `shouldScrollBottom`.
        updateLinks(links, showLast);
    }

    /**
     * The owner (headquarters or store) is shown only for an existing parameter.
     */
    protected boolean belongVisible() {
        // Compares against the action string, so a null or "add" action hides the owner.
        return "edit".equals(getAction());
    }

    public List<Long> getSpuIds() {
        return getGoodsIds();
    }

    /**
     * The rows of the list: the parameter row first, then the linked dishes.
     */
    public List<Object> getSpuList() {
        return getItems();
    }

    @Override
    protected DishFilter createFilter(List<Long> ids) {
        // Routes through `createFilterModel` so that subclasses can override it; that method calls
        // `super.createFilter` directly, which keeps the two from calling each other in a loop.
        return createFilterModel(ids);
    }

    /**
     * The filter of the dish picker, given the ids linked already.
     */
    protected DishFilter createFilterModel(List<Long> ids) {
        return super.createFilter(ids);
    }

    /**
     * Codes of 1 to 4 characters are refused with a toast; an empty code passes.
     */
    protected boolean validateBarcode(String barCode) {
        // Traced: null or "" gives 0 and passes, "1234" gives 4 and is refused, "12345" gives 5
        // and passes.
        int length = barCode == null ? 0 : barCode.length();
        if (length >= 1 && length <= 4) {
            ToastUtils.INSTANCE.showShortToast(ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_length_toast));
            return false;
        }
        return true;
    }

    /**
     * Returns false and shows a tip when the first POS version can't take the code's length
     * (outside 6 to 20); onConfirm runs when the tip is confirmed. An empty code passes.
     */
    protected boolean checkBarcodeRepeat(String barCode, kotlin.jvm.functions.Function0<Unit> onConfirm) {
        // The check passes at once when the code is empty or when the first POS version reports
        // the bar-code feature through `hasVersionUrl`.
        if (barCode == null || barCode.isEmpty()
                || com.sankuai.ngboss.mainfeature.main.version.VersionManager.Companion.getFirstPosVersion()
                .hasVersionUrl(com.sankuai.ngboss.mainfeature.main.version.VersionFeature.DISH_BAR_CODE)) {
            return true;
        }
        String tip;
        // For example, a 5-character code gets the too-short tip and a 21-character code the
        // too-long tip, while lengths 6 to 20 pass.
        if (barCode.length() < 6) {
            tip = ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_little_length_version_tip);
        } else if (barCode.length() > 20) {
            tip = ResourceUtils.getString(AppResources.StringRes.ng_dish_bar_code_more_length_version_tip);
        } else {
            return true;
        }
        // The tip is shown without blocking and the method returns false right away, so
        // `onConfirm` runs later, when the user confirms the tip.
        showDialog(tip, ResourceUtils.getString(AppResources.StringRes.ng_i_know), dialog -> {
            if (onConfirm != null) {
                onConfirm.invoke();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        return false;
    }

    /**
     * A scanned bar code goes into the parameter row.
     */
    public void onBarCodeScanned(String barCode) {
        // A scan that arrives before the parameter row exists is ignored.
        if (paramsVO != null) {
            paramsVO.setBarcodeStr(barCode);
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Opens the other-price editor with the parameter's prices; saving puts them back.
     */
    protected void openOtherPriceEditor() {
        Bundle bundle = new Bundle();
        // Only a non-empty price list is put in the bundle; otherwise the editor opens without
        // "PRICE_KEY".
        if (CollectionUtils.isNotEmpty(paramsVO.getOtherPrice())) {
            bundle.putSerializable("PRICE_KEY", paramsVO.getOtherPrice());
        }
        OtherPriceEditorPage page = startPage(OtherPriceEditorPage.class, bundle);
        // Saving replaces the whole price list of the parameter row rather than merging into it.
        page.setSaveListener(prices -> {
            paramsVO.setOtherPrice(prices);
            getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * The multi-price row: opens the version page of the binder's source.
     */
    protected void jumpToMultiPrice() {
        adapter.jumpToMultiPrice();
    }

    /**
     * Sets the arguments handed to the dish picker.
     */
    protected void showDialog(Bundle bundle) {
        initBundle(bundle);
    }

    protected Bundle getArgumentsBundle() {
        return getExtraBundle();
    }

    /**
     * The link button of the parameter row: opens the dish picker with getArgumentsBundle().
     */
    protected void openDishFieldEditor() {
        checkPermission();
    }

    /**
     * The picker starts from the linked dishes: those that its confirmed selection no longer holds
     * are unlinked.
     */
    protected void handleDishSelected(List<DishItemVO> selected) {
        // Removal goes through the iterator so the list can shrink while it is being walked; with
        // A, B and C linked and only B picked, A and C are removed.
        Iterator<ParamsLinkDishVO> iterator = getLinkedDishes().iterator();
        while (iterator.hasNext()) {
            if (!isSkuInList(iterator.next(), selected)) {
                iterator.remove();
            }
        }
    }

    /**
     * Whether the linked dish is among the picked ones (by spu id).
     */
    protected boolean isSkuInList(ParamsLinkDishVO dish, List<DishItemVO> selected) {
        for (DishItemVO item : selected) {
            // Matches a picked dish's spu id against the linked dish's id, scanning the whole
            // selection for each linked dish.
            if (item.getSpuId() == dish.getId()) {
                return true;
            }
        }
        return false;
    }
}
