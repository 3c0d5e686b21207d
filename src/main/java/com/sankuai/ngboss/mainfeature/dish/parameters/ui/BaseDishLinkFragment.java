/*
 * Base screen for one dish parameter item and the dishes linked to it, shown in one shared list as
 * a header row followed by link rows. initAdapters registers a header adapter and a link adapter
 * by view-object class. initViews reads the item from the arguments and fills the header, and in
 * edit mode it asks the view model for the item's detail. updateLinks then rebuilds the list as
 * the header followed by every link. Subclasses supply the item click and extra header views,
 * while delete and the notice button go straight to the view model.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.DishLinkItemAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.adapter.ParamsLinkDishAdapter;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodVo;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishMethodOrSideContentVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;

import java.util.List;

public abstract class BaseDishLinkFragment<T extends BaseDishParameterViewModel> extends BaseDishListFragment<T> {

    public DishMethodOrSideContentVO headerVo;
    public DishCategoryNode dishRelated;

    protected DishLinkItemAdapter itemAdapter;
    protected ParamsLinkDishAdapter linkAdapter;

    protected long parentId;
    protected String parentName;

    public int selectedCount = 0;

    @Override
    protected void initAdapters() {
        linkAdapter = new ParamsLinkDishAdapter(getContext());
        itemAdapter = new DishLinkItemAdapter();

        // Header actions are forwarded to this fragment: add-link goes to the inherited
        // onButtonClick, and add and item taps go to the overridable handlers.
        itemAdapter.setActionListener(new DishLinkItemAdapter.ItemActionListener() {
            @Override
            public void onLinkAddClick(View v) {
                onButtonClick(v);
            }

            @Override
            public void onAddClick(View v) {
                BaseDishLinkFragment.this.onAddClick(v);
            }

            @Override
            public void onItemClick(View v) {
                BaseDishLinkFragment.this.onItemClick(v);
            }
        });
        linkAdapter.setListener(this);
        // Rows are dispatched by class, so updateLinks can mix the one header object with any
        // number of link objects in a single list.
        getAdapter().register(DishMethodOrSideContentVO.class, itemAdapter);
        getAdapter().register(ParamsLinkDishVO.class, linkAdapter);
    }

    /**
     * Does nothing by default; subclasses override it to react to the header's add action.
     */
    public void onAddClick(View view) {
    }

    public abstract void onItemClick(View view);

    /**
     * The notice button re-fetches the current item's detail by its child id.
     */
    private void onUnlinkClick(View view) {
        getViewModel().loadChildDetail(dishRelated.getChildId());
    }

    @Override
    protected void initViews() {
        setNoticeButtonListener(this::onUnlinkClick);
        setRightClickListener(this::showDeleteConfirm);
        setRightText(getString(R.string.ng_dish_delete_prompt_text));

        // headerVo is created before the null-bundle check, so updateLinks always has a header to
        // insert, even when there are no arguments.
        headerVo = new DishMethodOrSideContentVO();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        setTitle(bundle.getString("title"));
        // Everything below uses dishRelated without a null check, so any bundle passed in must
        // carry an "iDishRelated" node.
        dishRelated = (DishCategoryNode) bundle.get("iDishRelated");
        String addDish = bundle.getString("add_dish", null);

        // operations is a bit mask: bit 1 allows editing, bit 2 allows deleting
        boolean editable = (dishRelated.getOperations() & 1) == 1;
        // In add mode the header is editable regardless of the bit.
        applyEditMode(editable);
        // Delete shows only in edit mode, and only when the item belongs to BelongType.POI or bit
        // 2 is set. For example, operations 3 on a headquarters item gives 3 & 2 = 2 and shows it,
        // while operations 1 gives 0 and hides it.
        setRightVisibility(TextUtils.equals(getAction(), "edit") &&
                (dishRelated.getBelong() == BelongType.POI.getCode() || (dishRelated.getOperations() & 2) == 2));

        // Only DishMethodVo items carry field control; any other node gives the header null.
        headerVo.setFieldControl(dishRelated instanceof DishMethodVo ? ((DishMethodVo) dishRelated).getFieldControl() : null);
        headerVo.setBelongStr(getString(dishRelated.getBelong() == BelongType.HEAD_QUARTERS.getCode() ?
                R.string.ng_boss_hq_type : R.string.ng_boss_poi_type));

        // add_dish drives both the header title and the switch: when it is absent or empty, link
        // rows are shown and their delete control is visible.
        headerVo.setCategoryTitle(StringUtils.valueOf(addDish));
        setSwitchChecked(StringUtils.isEmpty(addDish));

        // The category is set twice. The second value comes from getCategoryName, which subclasses
        // may override; by default both give the parent name.
        headerVo.setCategory(dishRelated.getParentName());
        headerVo.setName(dishRelated.getChildName());
        parentName = dishRelated.getParentName();
        parentId = dishRelated.getParentId();
        headerVo.setCategory(getCategoryName());

        // Called after parentId and parentName are set, so subclass bindings can read them.
        bindCustomViews();

        // Only edit mode fetches existing links; in add mode the list stays empty until
        // updateLinks is called.
        if (getAction().equals("edit")) {
            getViewModel().loadChildDetail(dishRelated.getChildId());
        }
    }

    protected abstract void bindCustomViews();

    /**
     * The group shown in the header: the parent group read from the arguments.
     */
    protected String getCategoryName() {
        return parentName;
    }

    protected final LinkDishHelper linkDishHelper = new LinkDishHelper();

    /**
     * The linked-dish rows of one parameter kind ("dish_method", "dish_side"): init gates their
     * delete by that kind's permission and field control, load fetches the item whose linked
     * dishes fill the list.
     */
    protected class LinkDishHelper {

        /**
         * The same kind string serves as both the source type and the filter type of the link
         * adapter.
         */
        public void init(String kind) {
            linkAdapter.setSourceType(kind);
            linkAdapter.setFilterType(kind);
        }

        public void load(String kind) {
            getViewModel().loadChildDetail(dishRelated.getChildId());
        }
    }

    private void showDeleteConfirm(View view) {
        ConfirmDialog.builder().setCancelText(getString(R.string.ng_cancel_text)).setConfirmText(
                getString(R.string.ng_confirm_text)
        ).setMessage(
                getString(R.string.ng_dish_delete_method_text)
        ).setConfirmListener(this::onDeleteConfirmed).build(
                getActivity()
        ).show();
    }

    /**
     * The dialog is dismissed before the delete request is sent to the view model.
     */
    private void onDeleteConfirmed(Dialog dialog) {
        dialog.dismiss();
        getViewModel().deleteChild(dishRelated);
    }

    private void applyEditMode(boolean enabled) {
        if (TextUtils.equals(getAction(), "add")) {
            headerVo.setCanModify(true);
        } else {
            headerVo.setCanModify(enabled);
        }
    }

    @Override
    public void updateLinks(List<ParamsLinkDishVO> links, boolean showLast) {
        setLinks(links);
        // 更新关联Item数量
        if (!CollectionUtils.isEmpty(getLinks())) {
            headerVo.setLinkCountStr(getString(R.string.ng_dish_link_count_prompt_text, getLinks().size()));
        } else {
            // An empty link list clears the count text instead of showing zero.
            headerVo.setLinkCountStr("");
        }
        getItems().clear();
        getItems().add(headerVo);
        getItems().addAll(getLinks());
        getAdapter().setItems(getItems());
        getAdapter().notifyDataSetChanged();
        if (showLast) {
            listBinding.recyclerView.scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    /**
     * A single switch state controls both the header's link-dish section and the delete control on
     * every link row.
     */
    protected void setSwitchChecked(boolean checked) {
        headerVo.setLinkDishVisible(checked);
        linkAdapter.setDeleteVisible(checked);
    }
}
