/*
 * Creates or edits one dish spec and the dishes linked to it, including each linked dish's price
 * and member price. initArguments copies the page arguments into paramsVO, and observeViewModel
 * wires the view model's live data: a loaded detail goes through bindSpecInfo into the list, combo
 * names and max-limit names open dialogs, and a saved spec reaches confirmListener before the page
 * closes. Dishes picked in the selector arrive in onDishSelected and are appended to
 * getLinkedDishes. onSaveClick copies the typed prices back into each row, validates them, builds
 * spuItems and sends a create or an edit request depending on getCode. spuItems is shared state,
 * because submitUnbind resends whatever the last save collected.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.WeightType;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishSpecsHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.SpuItem;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishSpecDetailVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishSpecManagerViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class DishSpecManagerFragment extends DishParamsBaseFragment<DishSpecManagerViewModel, DishSpecDetailVO> {

    /**
     * Binder for ParamsLinkDishVO rows; it is given this fragment so its rows can call back into
     * it.
     */
    protected LinkDishPriceBinder linkDishAdapter;
    /**
     * Receives the saved spec in confirmAndFinish; it stays null unless setConfirmListener is
     * called, and then the page just finishes.
     */
    private ConfirmCallback confirmListener;
    /**
     * Value of the "can_edit" argument, consulted only in edit mode (see bindSpecInfo).
     */
    private boolean canEdit;
    /**
     * Request items rebuilt by collectSpuItems on every save; submitUnbind reuses them, so they
     * reflect the last onSaveClick.
     */
    private List<SpuItem> spuItems = new ArrayList<>();

    @Override
    protected DishSpecManagerViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected void initAdapters() {
        // The content binder draws DishParamsBaseVO rows; its link-dish click goes through
        // checkPermission before the selector opens, and its click listener opens the multi-price
        // page.
        adapter = new DishParamsContentBinder(getContext(), this);
        adapter.setLinkDishListener(view -> onAddDishClick(view));
        adapter.setClickListener(this::jumpToMultiPrice);
        getMultiTypeAdapter().register(DishParamsBaseVO.class, adapter);

        linkDishAdapter = new LinkDishPriceBinder();
        linkDishAdapter.setFragment(this);
        getMultiTypeAdapter().register(ParamsLinkDishVO.class, linkDishAdapter);
    }

    private void onAddDishClick(View view) {
        checkPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.meituan.android.privacy.aop.a.e();
        // Results are handed to the content binder, which is where those requests are handled.
        adapter.onActivityResult(requestCode, resultCode, data);
        com.meituan.android.privacy.aop.a.f();
    }

    @Override
    protected void initArguments() {
        // Starts with an empty spec so later code can read paramsVO even when no arguments were
        // passed.
        paramsVO = new DishSpecDetailVO();
        setNoticeButtonListener(view -> onNoticeButtonClick(view));

        Bundle arguments = getArguments();
        if (arguments != null) {
            setTitle(arguments.getString("title"));
            setRightText(getString(AppResources.StringRes.ng_dish_delete_prompt_text));
            setRightClickListener(view -> showDeleteConfirm(view));
            // Delete is offered only when the caller passed can_delete as true; the default hides
            // it.
            setRightVisibility(arguments.getBoolean("can_delete", false));
            canEdit = arguments.getBoolean("can_edit", false);
            paramsVO.setSpecId(arguments.getLong("id", 0));
            paramsVO.setOrgType(arguments.getInt("orgType"));
            paramsVO.setSystemTag(arguments.getInt("systemDefault"));
            paramsVO.setName(arguments.getString("name"));
            // Controls whether the linked-dish section is shown; it defaults to shown when the
            // caller omits "link_dish".
            enabled = arguments.getBoolean("link_dish", true);
        }

        // Called last so the add path can publish the already filled-in paramsVO straight into the
        // observers.
        observeViewModel();
    }

    private void onNoticeButtonClick(View view) {
        // Reloads the spec detail by its id; used as the notice button's action.
        getViewModel()
                .loadSpecDetail(paramsVO.getSpecId());
    }

    private void showDeleteConfirm(View view) {
        // Without this permission the tap does nothing and no message is shown.
        if (!PermissionManager.getInstance()
                .hasPermission(10058)) {
            return;
        }

        ConfirmDialog.builder()
                .setCancelText(getString(AppResources.StringRes.ng_cancel_text))
                .setConfirmText(getString(AppResources.StringRes.ng_confirm_text))
                .setMessage(getString(AppResources.StringRes.ng_dish_delete_spec_text))
                .setCancelListener(Dialog::dismiss)
                .setConfirmListener(dialog -> onDeleteConfirmed(dialog))
                .setActivity(getActivity())
                .show();
    }

    private void onDeleteConfirmed(Dialog dialog) {
        dialog.dismiss();
        // Deletion goes through the view model; the page is not closed here.
        getViewModel()
                .deleteSpec(paramsVO.getSpecId());
    }

    private void observeViewModel() {
        // Observers are registered before any load so the first result is not missed.
        getViewModel()
                .specInfoLiveData.observe(this, info -> bindSpecInfo(info));
        getViewModel()
                .combNamesLiveData.observe(this, name -> showUnbindComboDialog(name));
        getViewModel()
                .spuNamesLiveData.observe(this, name -> showUnbindMaxLimitDialog(name));
        getViewModel()
                .savedSpecLiveData.observe(this, savedSpec -> confirmAndFinish(savedSpec));
        // Edit mode fetches the detail through the view model; any other mode feeds the local
        // paramsVO into the same bindSpecInfo path, so both modes build the list the same way.
        if (getCode().equals("edit")) {
            getViewModel()
                    .loadSpecDetail(paramsVO.getSpecId());
        } else {
            getViewModel().specInfoLiveData.setValue(paramsVO);
        }
    }

    private void bindSpecInfo(DishSpecDetailVO detailVO) {
        if (detailVO == null) {
            ELog.error("DishSpecManagerFragment", "数据错误");
            return;
        }

        // paramsVO is replaced only when the detail has linked goods; otherwise the paramsVO built
        // from arguments is kept and only receives the display fields below.
        if (CollectionUtils.isNotEmpty(detailVO.getGoods())) {
            setLinks(detailVO.getGoods());
            // 沿用页面参数中的规格信息
            detailVO.setSpecId(paramsVO.getSpecId());
            detailVO.setOrgType(paramsVO.getOrgType());
            detailVO.setSystemTag(paramsVO.getSystemTag());
            detailVO.setName(paramsVO.getName());
            paramsVO = detailVO;
        }
        // Example: in "add" mode canEdit is true whatever was passed; in "edit" mode it is true
        // only if can_edit was true.
        paramsVO.canEdit = !getCode().equals("edit") || canEdit;
        paramsVO.mTitle = getString(AppResources.StringRes.ng_dish_spec_name_prompt_text);
        paramsVO.mTextLength = 100;
        paramsVO.mBelongVisible = belongVisible();
        paramsVO.mLinkDishVisible = enabled;
        // Redraws the list with the current links; the flag is false here and true after a new
        // selection in onDishSelected.
        updateLinks(getLinkedDishes(), false);
    }

    /**
     * Shown when the view model reports combo names; confirming resends the edit through
     * submitUnbind.
     */
    private void showUnbindComboDialog(String combNames) {
        String confirmMsg =
                getString(AppResources.StringRes.ng_dish_spec_unbind_combo_prompt_text, combNames);

        ConfirmDialog.builder()
                .setCancelText(getString(AppResources.StringRes.ng_cancel_text))
                .setConfirmText(getString(AppResources.StringRes.ng_confirm_text))
                .setMessage(confirmMsg)
                .setCancelListener(Dialog::dismiss)
                .setConfirmListener(dialog -> submitUnbind(dialog))
                .setActivity(getActivity())
                .show();
    }

    private void submitUnbind(Dialog dialog) {
        dialog.dismiss();
        DishSpecsHandleTO data = new DishSpecsHandleTO();
        data.setName(getDishName());
        // Resends with remind flag 2, the flag create uses, instead of the 1 a normal edit sends,
        // together with the spuItems from the last save.
        data.setRemindFlag(2);
        data.setSpecId(paramsVO.getSpecId());
        data.setSpuList(spuItems);
        getViewModel().editSpec(data);
    }

    /**
     * Information-only dialog: its single button closes both the dialog and this page without
     * saving anything.
     */
    private void showUnbindMaxLimitDialog(String spuNames) {
        String confirmMsg =
            getString(AppResources.StringRes.ng_dish_spec_unbind_dish_max_limit_prompt_text, spuNames);

        MessageDialog.builder()
                .setMessage(confirmMsg)
                .setConfirmText(getString(AppResources.StringRes.ng_confirm_text))
                .setConfirmListener(dialog -> dismissDialog(dialog))
                .setActivity(getActivity())
                .show();
    }

    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        finishPage();
    }

    private void confirmAndFinish(DishSpecsHandleTO savedSpec) {
        // If either value is null the callback is skipped, but the page finishes in every case.
        if (confirmListener != null && savedSpec != null) {
            confirmListener.onConfirm(savedSpec);
        }
        finishPage();
    }

    protected DishSpecManagerViewModel createViewModel() {
        // Scoped to this fragment, so every call for this fragment returns the same view model and
        // its live data.
        DishSpecManagerViewModel viewModel =
                ViewModelProviders.of(this).get(DishSpecManagerViewModel.class);
        return viewModel;
    }

    @Override
    protected void checkPermission() {
        // A fresh bundle is created on each call, so selector settings from earlier calls do not
        // carry over.
        initBundle(new Bundle());
        // Caps the selector at 99 dishes and passes it the batch permission code for spec links.
        getExtraBundle().putInt("MAX_SELECT_COUNT", 99);
        getExtraBundle().putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_RELATEDSPECIDS_PERMISSION.getCode());
        // Add and edit each need their own permission before the selector opens; any other code
        // opens it without a check.
        switch (getCode()) {
            case "add":
                if (PermissionManager.getInstance()
                        .hasPermission(10056)) {
                    super.checkPermission();
                }
                break;
            case "edit":
                if (PermissionManager.getInstance()
                        .hasPermission(10057)) {
                    super.checkPermission();
                }
                break;
            default:
                super.checkPermission();
                break;
        }
    }

    @Override
    public void onDishSelected(List spuIds) {
        // The selector page is closed first, even when nothing was picked.
        if (getSelectFragment() != null) {
            getSelectFragment().finishPage();
        }
        if (CollectionUtils.isEmpty(spuIds)) {
            ELog.info("DishSpecManagerFragment", "取到的关联菜品数据为空");
            return;
        }
        // The base class handles the raw selection before the new rows are added here.
        handleDishSelected(spuIds);
        // The untyped list is cast to DishItemVO, and dishes already linked (containsSpu) are
        // skipped, so picking an existing dish again adds no duplicate row.
        for (DishItemVO spuInfoVO : (List<DishItemVO>) spuIds) {
            if (!containsSpu(spuInfoVO.spuId)) {
                ParamsLinkDishVO tagItem = new ParamsLinkDishVO();
                tagItem.setName(spuInfoVO.getName());
                tagItem.setId(spuInfoVO.getSpuId());
    			tagItem.setOperations(spuInfoVO.getOperations());
                DishPriceData dishPriceData = buildPriceVO(spuInfoVO);
                // New rows start with their price data disabled.
                dishPriceData.setEnabled(false);
                tagItem.setMultiPriceVO(dishPriceData);
                getLinkedDishes().add(tagItem);
            }
        }

        updateLinks(getLinkedDishes(), true);
    }

    @Override
    public DishFilter createFilter(List spuIds) {
        return new SelectedDishFilter(spuIds);
    }

    @Override
    public void onSaveClick(View view) {
        if (StringUtils.isEmpty(getDishName())) {
            showToast(getString(AppResources.StringRes.ng_dish_spec_input_prompt_text));
            return;
        }
        // Typed prices live in each row's multi-price data, so they are copied into the row first
        // and the checks below see what the user entered. Rows with spec type 1 are skipped here
        // and in every check, and they never reach spuItems.
        for (ParamsLinkDishVO dishVO : getLinkedDishes()) {
            if (dishVO.getSpecType() != 1) {
                dishVO.setPrice(dishVO.getMultiPriceVO().getInputPrice());
                dishVO.setMemberPrice(dishVO.getMultiPriceVO().getInputMemberPrice());
            }
        }
        // Order matters: isPriceSet rejects null prices before isPricePositive unboxes them, and
        // unboxing a null would throw.
        if (!isPriceSet()) {
            showToast(getString(AppResources.StringRes.ng_dish_spec_null_price_prompt_text));
            return;
        }
        if (!isPricePositive()) {
            showToast(getString(AppResources.StringRes.ng_dish_spec_error_price_prompt_text));
            return;
        }
        if (!isOtherPriceValid()) {
            showToast(getString(AppResources.StringRes.ng_dish_other_price_prompt_text));
            return;
        }
        // collectSpuItems both checks each member price against its price and fills spuItems; it
        // runs last, so the request is built only after every other check has passed.
        if (!collectSpuItems()) {
            showToast(getString(AppResources.StringRes.ng_dish_spec_price_prompt_text));
            return;
        }
        DishSpecsHandleTO data = new DishSpecsHandleTO();
        data.setName(getDishName());
        // Example: code "add" creates the spec with remind flag 2 and no spec id; "edit" sends the
        // spec id with remind flag 1; any other code only logs an error.
        switch (getCode()) {
            case "add":
                Statistics2.trackEvent("b_eco_ng010413_mc", getPageCid());
                data.setRemindFlag(2);
                data.setSpuList(spuItems);
                getViewModel().createSpec(data);
                break;
            case "edit":
                Statistics2.trackEvent("b_eco_ng010414_mc", getPageCid());
                data.setRemindFlag(1);
                data.setSpecId(paramsVO.getSpecId());
                data.setSpuList(spuItems);
                data.setSpecId(paramsVO.getSpecId());
                getViewModel().editSpec(data);
                break;
            default:
                ELog.error("DishSpecManagerFragment", "错误的action");
                break;
        }
    }

    /**
     * Fails when any counted row has a member price above its lowest other price; a null member
     * price passes.
     */
    private boolean isOtherPriceValid() {
        if (CollectionUtils.isNotEmpty(getLinkedDishes())) {
            for (ParamsLinkDishVO dishVO : getLinkedDishes()) {
                if (dishVO.getSpecType() != 1) {
                    if (dishVO.getMemberPrice() != null && dishVO.getMemberPrice() > dishVO.getMinOtherPrice()) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Clears spuItems and refills it row by row, returning false at the first row whose member
     * price is above its price. Example: price 10 with member price 12 gives false, while member
     * price 8 or null adds the row.
     */
    private boolean collectSpuItems() {
        spuItems.clear();
        if (CollectionUtils.isNotEmpty(getLinkedDishes())) {
            for (ParamsLinkDishVO dishVO : getLinkedDishes()) {
                if (dishVO.getSpecType() != 1) {
                    if (dishVO.getMemberPrice() != null && dishVO.getMemberPrice() > dishVO.getPrice()) {
                        return false;
                    }
                    SpuItem spuItem = new SpuItem();
                    spuItem.setSpuId(dishVO.getId());
                    spuItem.setSpuName(dishVO.getName());
                    spuItem.setMemberPrice(dishVO.getMemberPrice());
                    spuItem.setPrice(dishVO.getPrice());
                    spuItem.setGoodsPriceList(dishVO.getOtherPrice2TO());
                    spuItems.add(spuItem);
                }
            }
        }

        return true;
    }

    /**
     * True when the list is empty or when every row outside spec type 1 has a price.
     */
    private boolean isPriceSet() {
        if (CollectionUtils.isNotEmpty(getLinkedDishes())) {
            for (ParamsLinkDishVO dishVO : getLinkedDishes()) {
                if (dishVO.getSpecType() != 1) {
                    if (dishVO.getPrice() == null) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Relies on isPriceSet having passed, since a null price would throw when unboxed; a price of
     * zero or below fails.
     */
    private boolean isPricePositive() {
        if (CollectionUtils.isNotEmpty(getLinkedDishes())) {
            for (ParamsLinkDishVO dishVO : getLinkedDishes()) {
                if (dishVO.getSpecType() != 1) {
                    if (dishVO.getPrice() <= 0) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public void onRemoveLinkedDish(ParamsLinkDishVO dish, int position) {
		// In edit mode, removing a link needs the same permission that checkPermission requires
		// for edit; in any other mode removal is always allowed.
		if ("edit".equals(getCode())
				&& !PermissionManager.getInstance().hasPermission(10057)) {
			return;
		}
        super.onRemoveLinkedDish(dish, position);
    }

    @Override
    protected String getPageCid() {
        // Statistics page id for each mode; any other code gives an empty string.
        switch (getCode()) {
            case "add":
                return "c_eco_ng010143";
            case "edit":
                return "c_eco_ng010144";
            default:
                return "";
        }
    }

    @Override
    public void onFragmentAdd() {}

    @Override
    public void onFragmentRemove() {}

    /**
     * Set by the caller; receives the DishSpecsHandleTO that the view model reports as saved.
     */
    public void setConfirmListener(ConfirmCallback<DishSpecsHandleTO> confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Filter handed to the dish selector through createFilter: it carries the given dish ids, uses
     * NO_FILTER as its type, and its request asks only for single, non-weighed dishes.
     */
    class SelectedDishFilter extends DishFilter {
        List<Long> dishIds;

        SelectedDishFilter(List<Long> dishIds) {
            this.dishIds = dishIds;
        }

        @Override
        public List<Long> getDishIds() {
            return dishIds;
        }

        @Override
        public DishFilterType getFilterType() {
            return DishFilterType.NO_FILTER;
        }

        @Override
        public DishCombineRequestBean buildRequest() {
            return DishCombineRequestBean.builder()
                    .weightType(WeightType.NOT_WEIGHT.getCode())
                    .dishType(DishType.SINGLE.getCode())
                    .build();
        }
    }
}
