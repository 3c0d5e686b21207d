/*
 * Lets the user select dishes and delete them in one batch request. onCreate decodes a JSON
 * "params" argument into a SelectDishRequest, which shapes both the selection limits and the data
 * source. The delete button checks the selection and a permission, then asks for confirmation
 * before handing the list to BatchDeleteViewModel. When the view model reports success, the page
 * closes in one of two ways. With the dish-library flag on, it finishes the activity and
 * broadcasts a refresh event; otherwise it pops back to the dish list or finishes with a result.
 * The view model's detail messages appear in a separate dialog.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.JsonUtils;
import com.sankuai.ngboss.baselibrary.utils.MrnControlStore;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.BatchDeleteViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishDataSource;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.model.bean.SelectDishRequest;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.view.DishDetailDialog;
import com.sankuai.ngboss.mainfeature.dish.view.SelectDishDataSource;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.base.DishMenuAdapter;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectAdapter;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.DishSelectItemBinder;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishselect.GroupSelectItemBinder;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMenuSelectViewModel;
import com.sankuai.ngboss.mainfeature.dish.dishselect.BaseDishSelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.mrn.MrnNativeAction;
import com.sankuai.ngboss.mainfeature.mrn.MrnNativeEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchDeleteFragment extends BaseDishSelectFragment {
    /**
     * Stays null when the arguments carry no "params" string or the JSON does not parse;
     * getDataSource passes it on as is.
     */
    private SelectDishRequest selectRequest = null;

    @Override
    protected String getPageCid() {
        return "c_eco_ng010127";
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return initPermissionKey();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The request's batch codes, filter key and optional limit are copied into the fragment
        // arguments before super.onCreate, so the base class reads them under these keys. If the
        // limit is null, "MAX_SELECT_COUNT" is left as it was.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String data = arguments.getString("params");
            ELog.debug("BatchDeleteFragment", "onCreate called data :" + data);
            if (data != null) {
                selectRequest = JsonUtils.fromJson(data, SelectDishRequest.class);
                if (selectRequest != null) {
                    arguments.putIntegerArrayList("DISH_BATCH_CODES", selectRequest.getBatchCodes());
                    arguments.putString("DISH_FIELD_PERMISSION_KEY", selectRequest.getFilterKey());
                    if (selectRequest.getLimitCount() != null) {
                        arguments.putInt("MAX_SELECT_COUNT", selectRequest.getLimitCount());
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        super.onInitBusinessView(inflater, container);
        mCommonBinding.ngTvNext.setText(R.string.ng_dish_batch_delete);
        // The false flag is passed through to the base class unchanged.
        this.setNextClickListener(this::onDeleteClick, false);
        ((BatchDeleteViewModel) getViewModel()).deleteSuccess.observe(this, this::onBatchSuccess);
        //详情展示
        ((BatchDeleteViewModel) getViewModel()).detailMsg.observe(this, this::showDetailMsg);
        return mCommonBinding.getRoot();
    }

    /**
     * With nothing selected the user only gets a toast; otherwise the flow continues to the
     * permission check and the confirmation dialog.
     */
    private void onDeleteClick(View v) {
        List<DishItemVO> data = getSelectedDishes();
        if (CollectionUtils.isEmpty(data)) {
            showToast(getString(R.string.ng_please_select_dish));
            return;
        }

        updateCheckAllEnabled(data);
    }

    private void onBatchSuccess(Boolean response) {
        // A null response is treated as failure, so only an explicit true shows the toast and
        // closes the page.
        if (BooleanUtils.orDefault(response, false)) {
            showToast(getResources().getString(R.string.ng_dish_batch_success));
            // Posted at the front of the main queue so the page closes right after the current
            // callback, ahead of other pending messages.
            new Handler().postAtFrontOfQueue(this::startMultiBatch);
        }
    }

    /**
     * hasSelectedItems has side effects. When it returns true it has already finished the page and
     * posted the refresh event, so this method only falls back to back-stack navigation when the
     * dish-library flag is off.
     */
    private void startMultiBatch() {
        if (hasSelectedItems()) {
            return;
        }
        navigateBackToDishLibrary((PageHost) getActivity());
    }

    private void showDetailMsg(DishDetailMsg msg) {
        showDishDetail(msg);
    }

    private void navigateBackToDishLibrary(PageHost host) {
        if (host != null) {
            String name = DishListFragment.class.getName();

            // Flag 0 pops down to the DishListFragment entry and keeps it on top. If no such entry
            // exists, the activity gets RESULT_OK with "result" = 1 and this page is finished.
            if (!host.getHostFragmentManager().popBackStackImmediate(name, 0)) {
                host.getHostActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(
                        "result",
                        1));
                finishPage();
            }
        }
    }


    private boolean hasSelectedItems() {
        // With the dish-library flag off this does nothing and returns false.
        if (!MrnControlStore.Companion.isDishLibraryEnabled()) {
            return false;
        }

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(
                    "result",
                    1));
            getActivity().finish();
        } else {
            finishPage();
        }
        HashMap<String, Object> argv = new HashMap<>();
        // The refresh event asks its receiver to show loading while dish data reloads.
        argv.put("showLoading", true);
        EventBus.getDefault().post(new MrnNativeEvent(MrnNativeAction.REFRESH_DISH_DATA.getValue(), argv));

        return true;
    }

    @Override
    protected DishMenuAdapter createMenuAdapter() {
        // Stored in the shared mDishMenuSelectAdapter field as well as returned, so the base class
        // and the binders use the same instance.
        mDishMenuSelectAdapter = new DishSelectAdapter((DishMenuSelectViewModel) getViewModel(),
                getMaxSelectCount(),
                getMaxSelectCountText(),
                getAllSelectCountText());
        DishSelectItemBinder dishItemBinder = new DishSelectItemBinder(mDishMenuSelectAdapter, getDataSource());
        // The dish binder's action type is the permission key that onCreate took from the
        // request's filter key.
        dishItemBinder.setActionType(getPermissionKey());
        mDishMenuSelectAdapter.registerBinders(dishItemBinder, new GroupSelectItemBinder(mDishMenuSelectAdapter));
        // Default selections from the data source are applied only when the list is unfiltered.
        if (getDataSource().getFilterType() == DishFilterType.NO_FILTER) {
            mDishMenuSelectAdapter.addDefaultSelectItems(getDataSource().getDefaultSelectIds());
        }
        return mDishMenuSelectAdapter;
    }

    /**
     * Despite its name, this only fetches the BatchDeleteViewModel from ViewModelProviders, scoped
     * to this fragment.
     */
    protected BatchDeleteViewModel initPermissionKey() {
        return ViewModelProviders.of(this).get(BatchDeleteViewModel.class);
    }

    private void updateCheckAllEnabled(List<DishItemVO> data) {
        // Without permission 10030 the click is ignored silently: no dialog and no message.
        if (!PermissionManager.getInstance().hasPermission(10030)) {
            return;
        }
        ConfirmDialog.builder()
                .setMessage(ResourceUtils.getString(R.string.ng_dish_batch_delete_tip))
                .setCancelText(ResourceUtils.getString(R.string.ng_cancel_text))
                .setConfirmText(ResourceUtils.getString(R.string.ng_confirm_text))
                .setCancelListener((DialogClickListener) dialog -> BatchDeleteFragment.this.dismissConfirmDialog(dialog))
                .setConfirmListener(dialog -> BatchDeleteFragment.this.deleteSelected(data, dialog))
                .build(getActivity())
                .show();
    }

    private static void dismissConfirmDialog(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed first, so it closes even when the list is empty and no request is
     * sent.
     */
    private void deleteSelected(List data, Dialog dialog) {
        dialog.dismiss();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        ((BatchDeleteViewModel) getViewModel()).batchDelete(data);
    }

    /**
     * Builds a new SelectDishDataSource on every call, so each caller, including the repeated
     * calls in createMenuAdapter, gets its own instance over the same request.
     */
    @Override
    public DishDataSource getDataSource() {
        return new SelectDishDataSource(selectRequest);
    }

    private void showDishDetail(DishDetailMsg dataFiles) {
        if (dataFiles != null) {
            // Each of the three message lines is an empty string when its part of the message is
            // empty. Otherwise it is that part with a fixed label in front.
            new DishDetailDialog.Builder()
                    .setTitle(dataFiles.getBriefMsg())
                    .setMessageOne(dataFiles.getCombo().isEmpty() ?
                            "" : "涉及套餐：" + dataFiles.getCombo())
                    .setMessageTwo(dataFiles.getBanquet().isEmpty() ?
                            "" : "涉及宴会套餐：" + dataFiles.getBanquet())
                    .setMessageThree(dataFiles.getGoods().isEmpty() ?
                            "" : "当前菜品：" + dataFiles.getGoods())
                    .setConfirmText(ResourceUtils.getString(R.string.ng_i_know))
                    .withConfirmListener(dialog -> dismissDetailDialog(dialog))
                    .build(getContext())
                    .show();
        }
    }

    private static void dismissDetailDialog(Dialog dialog) {
        dialog.dismiss();
    }
}
