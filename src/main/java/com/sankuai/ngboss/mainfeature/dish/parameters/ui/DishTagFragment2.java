/*
 * Screen for creating, editing or deleting a single dish tag, in one of two kinds: sales tags (the
 * default) or statistic tags. Arguments seed a DishTagVO. In edit mode the view model loads the
 * tag's detail, and in add mode the seeded VO is pushed straight into tagInfoLiveData. Either way
 * onTagLoaded fills in the display fields and redraws the linked-dish rows. Save, delete and
 * add-dish actions are each gated by a permission code. The view model's save or delete result
 * goes to the optional result callback, and then the page closes.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.model.BatchPermission;
import com.sankuai.ngboss.mainfeature.dish.model.DishFilter;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishCombineRequestBean;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishFilterType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishTagHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishParamsContentBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.ParamsLinkDishAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishTagVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.DishTagManagerViewModel;
import com.sankuai.ngboss.mainfeature.dish.update.lib.ConfirmCallback;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;

import java.util.List;

public class DishTagFragment2 extends DishParamsBaseFragment {
    /**
     * Tag kind code, overwritten by the "tag_type" argument. It chooses the name length limit, the
     * filter and source type on the linked-dish adapter, the batch permission key and the
     * attribute type sent on create.
     */
    private int tagType = DishTagType.SALES_TAG.getCode();

    protected ParamsLinkDishAdapter linkDishAdapter;

    private ConfirmCallback<DishTagHandleTO> resultCallback;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected void initAdapters() {
        // initArguments later calls linkDishAdapter.setDeleteVisible, so this adapter has to exist
        // before then or that call throws a NullPointerException.
        linkDishAdapter = new ParamsLinkDishAdapter(getContext());

        adapter = new DishParamsContentBinder(getContext(), this);
        adapter.setLinkDishListener(this::onAddItemClick);
        adapter.setOnContentChangeListener((DishParamsContentBinder.OnContentChangeListener) this::onContentChanged);
        // Rows are bound by VO class: DishParamsBaseVO rows go to the content binder, which holds
        // the editable name, and ParamsLinkDishVO rows go to the linked-dish list.
        getAdapter().register(DishParamsBaseVO.class, adapter);
        linkDishAdapter.setListener(this);
        getAdapter().register(ParamsLinkDishVO.class, linkDishAdapter);
    }

    /**
     * Each edit to the name field is written straight into the current VO, so the VO always holds
     * the latest typed text.
     */
    private void onContentChanged(String content) {
        ((DishTagVO) paramsVO).setName(content);
    }

    /**
     * Adding linked dishes goes through this class's checkPermission override, which prepares the
     * permission bundle before deferring to the base flow.
     */
    private void onAddItemClick(View view) {
        checkPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.meituan.android.privacy.aop.a.e();
        adapter.onActivityResult(requestCode, resultCode, data);
        com.meituan.android.privacy.aop.a.f();
    }

    @Override
    protected void initArguments() {
        setRightText(getString(R.string.ng_dish_delete_prompt_text));
        // Stays hidden until onTagLoaded sets it from canDelete() on the loaded tag.
        setRightVisibility(false);
        setNoticeButtonListener(this::onNoticeClick);
        paramsVO = new DishTagVO();
        Bundle arguments = getArguments();
        if (arguments != null) {
            setTitle(arguments.getString("title"));
            tagType = arguments.getInt("tag_type", DishTagType.SALES_TAG.getCode());
            setRightClickListener(this::onDeleteClick);
            ((DishTagVO) paramsVO).setId(arguments.getLong("id", 0L));
            ((DishTagVO) paramsVO).setOrgType(arguments.getInt("orgType"));
            ((DishTagVO) paramsVO).setSystemDefault(arguments.getInt("systemDefault"));
            ((DishTagVO) paramsVO).setName(arguments.getString("tag"));
            // Defaults to true when absent. The same flag controls row delete buttons here and
            // link-dish visibility in onTagLoaded.
            enabled = arguments.getBoolean("link_dish", true);
            linkDishAdapter.setDeleteVisible(enabled);
        }
        initData();
    }

    private void onNoticeClick(View view) {
        ((DishTagManagerViewModel) getViewModel()).loadTagDetail(((DishTagVO) paramsVO).getId());
    }

    private void onDeleteClick(View view) {
        // Without this permission code the tap is silently ignored and no dialog appears.
        if (!PermissionManager.getInstance().hasPermission(10091)) {
            return;
        }
        ConfirmDialog.builder()
                .setCancelText(getString(R.string.ng_cancel_text))
                .setConfirmText(getString(R.string.ng_confirm_text))
                .setContent(getString(R.string.ng_dish_delete_tag_text))
                .setCancelListener((DialogClickListener) Dialog::dismiss)
                .setConfirmListener(this::dismissDialog)
                .build(getActivity())
                .show();
    }

    /**
     * Confirm handler: it closes the dialog, then asks the view model to delete by the current id.
     * The outcome arrives through tagSaveLiveData.
     */
    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
        ((DishTagManagerViewModel) getViewModel()).deleteTag(((DishTagVO) paramsVO).getId());
    }

    /**
     * Name length limit: 8 for sales tags and 100 for every other tag type.
     */
    private void updateTextLength() {
        if (tagType == DishTagType.SALES_TAG.getCode()) {
            ((DishTagVO) paramsVO).mTextLength = 8;
        } else {
            ((DishTagVO) paramsVO).mTextLength = 100;
        }
    }

    private void initData() {
        if (BooleanUtils.isEqual(tagType, DishTagType.SALES_TAG.getCode())) {
            linkDishAdapter.setFilterType("dish_tag_sale");
        } else {
            linkDishAdapter.setFilterType("dish_tag_statistic");
        }
        ((DishTagManagerViewModel) getViewModel()).tagInfoLiveData.observe(this, this::onTagLoaded);
        ((DishTagManagerViewModel) getViewModel()).tagSaveLiveData.observe(this, this::onHandleResult);
        if (getAction().equals("edit")) {
            if (BooleanUtils.isEqual(tagType, DishTagType.SALES_TAG.getCode())) {
                linkDishAdapter.setSourceType("dish_tag_sale");
            } else {
                linkDishAdapter.setSourceType("dish_tag_statistic");
            }
            ((DishTagManagerViewModel) getViewModel()).loadTagDetail(((DishTagVO) paramsVO).getId());
        } else {
            ((DishTagManagerViewModel) getViewModel()).tagInfoLiveData.setValue((DishTagVO) paramsVO);
        }
    }

    private void onTagLoaded(DishTagVO tagVO) {
        // A null result only logs an error. The page keeps its previous state and the delete
        // button stays as it was.
        if (tagVO == null) {
            ELog.e("DishUnitManagerFragment", "数据错误");
            return;
        }
        setRightVisibility(tagVO.canDelete());
        // The loaded VO replaces paramsVO only when it has linked dishes. Otherwise the
        // argument-built VO stays and receives the display fields below.
        if (CollectionUtils.isNotEmpty(tagVO.getLinkDishes())) {
            setLinks(tagVO.getLinkDishes());
            // keep the values passed in through the arguments
            tagVO.setId(((DishTagVO) paramsVO).getId());
            tagVO.setOrgType(((DishTagVO) paramsVO).getOrgType());
            tagVO.setSystemDefault(((DishTagVO) paramsVO).getSystemDefault());
            tagVO.setName(((DishTagVO) paramsVO).getName());
            paramsVO = tagVO;
        }
        ((DishTagVO) paramsVO).canEdit = !getAction().equals("edit") || tagVO.isEditable();
        ((DishTagVO) paramsVO).mTitle = getString(R.string.ng_dish_tag_name_prompt_text);
        updateTextLength();
        ((DishTagVO) paramsVO).mBelongVisible = belongVisible();
        ((DishTagVO) paramsVO).mLinkDishVisible = enabled;
        updateLinks(getLinks(), false);
    }

    private void onHandleResult(DishTagHandleTO handleTO) {
        // A null result skips the callback, but the page still closes.
        if (resultCallback != null && handleTO != null) {
            resultCallback.onConfirm(handleTO);
        }
        postFinishPage();
    }

    protected DishTagManagerViewModel createViewModel() {
        // Scoped to this fragment, so repeated calls return the same instance for the fragment's
        // lifetime.
        return ViewModelProviders.of(this).get(DishTagManagerViewModel.class);
    }

    @Override
    protected void checkPermission() {
        // A fresh bundle on every call, so the permission key reflects the current tag type only.
        initBundle(new Bundle());
        if (tagType == DishTagType.SALES_TAG.getCode()) {
            getExtraBundle().putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_TAGS_PERMISSION.getKey());
        } else {
            getExtraBundle().putString("DISH_FIELD_PERMISSION_KEY", BatchPermission.BATCH_STATISTICTAGS_PERMISSION.getKey());
        }
        // Actions other than "add" and "edit" skip the permission check and go straight to the
        // base flow.
        switch (getAction()) {
            case "add":
                if (!PermissionManager.getInstance().hasPermission(10088)) {
                    return;
                }
                break;
            case "edit":
                if (!PermissionManager.getInstance().hasPermission(10090)) {
                    return;
                }
                break;
        }
        super.checkPermission();
    }

    @Override
    public DishFilter createFilter(List goodsIds) {
        return new GoodsIdFilter(goodsIds);
    }

    /**
     * Filter over a fixed list of goods ids. It reports NO_FILTER and builds an empty combine
     * request, so the selection is carried only by getIds().
     */
    class GoodsIdFilter extends DishFilter {

        List<Long> goodsIds;

        GoodsIdFilter(List<Long> goodsIds) {
            this.goodsIds = goodsIds;
        }

        @Override
        public DishFilterType getFilterType() {
            return DishFilterType.NO_FILTER;
        }

        @Override
        public List<Long> getIds() {
            // Returns the caller's list as passed in, and may be null if the caller passed null.
            return goodsIds;
        }

        @Override
        public DishCombineRequestBean buildRequest() {
            return DishCombineRequestBean.builder().build();
        }
    }

    @Override
    public void onSaveClick(View view) {
        DishTagHandleTO tagHandleTO = new DishTagHandleTO();
        String dishTagName = getDishName();
        tagHandleTO.setGoodsIds(getGoodsIds());
        switch (getAction()) {
            case "add":
                // The click is recorded before validation, so blank-name attempts are counted too.
                Statistics2.moduleClick("b_eco_ng010418_mc", getPageCid());
                if (StringUtils.isBlank(getDishName())) {
                    showToast(getString(R.string.ng_dish_tag_input_prompt_text));
                    return;
                }
                tagHandleTO.setName(dishTagName);
                // Only creation sends the attribute type. An edit sends the id and name plus the
                // goods ids set above.
                tagHandleTO.setAttrType(tagType);
                ((DishTagManagerViewModel) getViewModel()).createTag(tagHandleTO);
                break;
            case "edit":
                // In edit mode the permission is checked first, so a refused save records no click
                // statistic.
                if (!PermissionManager.getInstance().hasPermission(10089)) {
                    return;
                }
                Statistics2.moduleClick("b_eco_ng010419_mc", getPageCid());
                if (StringUtils.isBlank(getDishName())) {
                    showToast(getString(R.string.ng_dish_tag_input_prompt_text));
                    return;
                }
                tagHandleTO.setName(dishTagName);
                tagHandleTO.setId(((DishTagVO) paramsVO).getId());
                ((DishTagManagerViewModel) getViewModel()).editTag(tagHandleTO);
                break;
            default:
                // An unknown action only logs. No request is sent and the page stays open.
                ELog.e("DishUnitManagerFragment", "错误的action");
        }
    }

    @Override
    protected String getPageCid() {
        switch (getAction()) {
            case "add":
                return "c_eco_ng010148";
            case "edit":
                return "c_eco_ng010149";
        }
        // Any action other than "add" or "edit" yields an empty page id.
        return "";
    }

    /**
     * Must be set before a save or delete result arrives. Otherwise onHandleResult only closes the
     * page.
     */
    public void setResultCallback(ConfirmCallback<DishTagHandleTO> resultCallback) {
        this.resultCallback = resultCallback;
    }
}
