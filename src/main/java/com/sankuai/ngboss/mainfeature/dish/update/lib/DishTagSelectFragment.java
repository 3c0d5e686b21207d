/*
 * Lets the user pick one sales-type dish tag from a list and returns it through a ConfirmCallback
 * before finishing. onFragmentAdd asks UpdateTagViewModel to load tags of DishTagType.SALES_TAG.
 * The tags LiveData observed in initViews drives updateList, which either fills the SelectDialog
 * bound to tagSelectView or shows the empty-list status. The notice button on the empty status and
 * the add button both lead, after a permission check, to DishTagFragment2 in add mode.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.TagFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.UpdateTagViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishSystemDefault;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishTagType;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishTagTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request.DishTagHandleTO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishTagFragment2;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.ui.select.SelectDialog;

import java.util.List;

/**
 * 选择菜品角标
 */
public class DishTagSelectFragment extends BaseStateFragment {
    private TagFragmentBinding binding;

    private ConfirmCallback<DishTagTO> callback;
    /**
     * Shared with tagSelectView as its selection state; onItemSelected indexes into its items.
     */
    private SelectDialog<DishTagTO> selector;

    /**
     * Set through setSelectedTag and applied both in initViews and after each non-empty list
     * delivery.
     */
    private DishTagTO selectedTag;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createTagViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup rootView) {
        binding = TagFragmentBinding.inflate(inflater, rootView, false);
        binding.setLifecycleOwner(this);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onFragmentAdd() {
        ((UpdateTagViewModel) getViewModel()).loadTags(DishTagType.SALES_TAG.getValue());
    }

    @Override
    public void onFragmentRemove() {

    }

    private void initViews() {
        setTitle("选择菜品角标");
        setNoticeButtonListener(this::onNoticeClick);

        selector = new SelectDialog<>();
        if (selectedTag != null) {
            selector.setSelected(selectedTag);
        }

        binding.tagSelectView.setSelectState(selector);
        binding.tagSelectView.setOnItemClickListener(this::onItemSelected);

        binding.button.setOnClickListener(this::onAddClicked);

        ((UpdateTagViewModel) getViewModel()).tags.observe(this, this::updateList);
    }

    /**
     * On a non-empty status this retries with the same SALES_TAG type used in onFragmentAdd.
     */
    private void onNoticeClick(View v) {
        // status 4 is the empty-list state
        if (getStatus() == 4) {
            openAddTagPage();
        } else {
            ((UpdateTagViewModel) getViewModel()).loadTags(DishTagType.SALES_TAG.getValue());
        }
    }

    private void onItemSelected(int position) {
        if (callback != null) {
            // The callback receives the tapped tag when one is set; finishPage runs either way.
            callback.onConfirm(selector.getItems().get(position));
        }
        finishPage();
    }

    private void onAddClicked(View view) {
        openAddTagPage();
    }

    private void updateList(List<DishTagTO> list) {
        // An empty list switches to the empty status without clearing the items already in the
        // selector.
        if (CollectionUtils.isEmpty(list)) {
            showStatus(4);
        } else {
            // The preselected tag is reapplied after the items are replaced so the mark follows
            // each reload.
            selector.setItems(list);
            if (selectedTag != null) {
                selector.setSelected(selectedTag);
            }
            binding.tagSelectView.refresh();
        }
    }

    private void openAddTagPage() {
        // A failed permission check leaves this page as it is and opens nothing.
        if (!PermissionManager.getInstance().hasPermission(10087)) {
            return;
        }
        // Arguments open the tag page in add mode for BelongType.POI with
        // DishSystemDefault.USER_CREATE, no right button and link_dish false.
        Bundle bundle = new Bundle();
        bundle.putString("title", "添加菜品角标");
        bundle.putBoolean("right", false);
        bundle.putInt("orgType", BelongType.POI.getValue());
        bundle.putInt("systemDefault", DishSystemDefault.USER_CREATE.getValue());
        bundle.putBoolean("link_dish", false);
        bundle.putString("action", "add");

        // startPage's return value is cast to attach a result callback to the new tag page.
        DishTagFragment2 tagFragment = (DishTagFragment2) startPage(DishTagFragment2.class, bundle);
        tagFragment.setResultCallback(DishTagSelectFragment::handleTagAdded);
    }

    private static void handleTagAdded(DishTagHandleTO dishTagHandleTO) {

    }


    protected UpdateTagViewModel createTagViewModel() {
        return ViewModelProviders.of(this).get(UpdateTagViewModel.class);
    }

    public void setCallback(ConfirmCallback<DishTagTO> callback) {
        this.callback = callback;
    }

    /**
     * Stored as given; it must be set before the view is built or the list arrives to appear as
     * marked.
     */
    public void setSelectedTag(DishTagTO selectedTag) {
        this.selectedTag = selectedTag;
    }

    @Override
    protected String getNoticeButtonText() {
        return "添加菜品角标";
    }

    @Override
    protected String getNoticeText() {
        return "暂未设置菜品角标";
    }
}
