/*
 * Lists table areas and opens the add, edit, sort and dish-sell pages. onFragmentAdd asks
 * TableAreaViewModel to load the area list and the sell flag. Two LiveData observers then copy the
 * list into tableAreas for the adapter and decide whether the rank and sell buttons show. The sell
 * button needs more than one area and a true flag, so it is recomputed whenever either value
 * changes. The add page is started with this fragment as its target, and its result can request a
 * scroll to the last row on the next list update.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.commonutils.ListUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.TableAreaBindingBase;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.common.select.SelectCallback;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.tables.view.RecyclerScrollHelper;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel.TableAreaViewModel;
import com.sankuai.ngboss.ui.select.SelectState;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 区域管理
 */

public class TableAreaManagerFragment extends BaseBusinessFragment implements View.OnClickListener {
    /**
     * Read from the "businessesMode" argument key. It is 0 when the key is absent.
     */
    public int businessMode;
    private TableAreaBindingBase binding;
    private TableAreaAdapter adapter;
    /**
     * The same instance is given to the adapter and to RankEditFragment's arguments. The list
     * observer refills it in place.
     */
    private ArrayList<TableArea> tableAreas = new ArrayList<>();
    /**
     * Set in onActivityResult and used up by the next non-empty list update.
     */
    private boolean scrollToEnd = false;

    @Override
    protected BaseViewModel obtainViewModel() {
        return getTableAreaViewModel();
    }

    @Override
    protected View onInitBusinessView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        setTitle(ResourceUtils.getString(AppResources.StringRes.ng_table_area_manager));
        setRightVisibility(false);
        binding = TableAreaBindingBase.inflate(inflater, container, false);
        // Setting the lifecycle owner lets LiveData expressions in the layout update with this
        // fragment.
        binding.setLifecycleOwner(TableAreaManagerFragment.this);
        binding.setViewModel(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            businessMode = bundle.getInt("businessesMode");
        }
        setupViews();
        observeViewModel();
        return binding.getRoot();
    }


    private void setupViews() {
        setNoticeButtonListener(view -> onNoticeButtonClick(view));
        adapter = new TableAreaAdapter(getContext());
        adapter.setOnAreaClickListener(areaName -> openEditAreaPage(areaName));
        adapter.setData(tableAreas);
        binding.tableAreaList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tableAreaList.setItemAnimator(null);
        binding.tableAreaList.setAdapter(adapter);
        binding.tableAreaList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last item gets the extra space. A null adapter or any other position
                // keeps the default offsets. For example, an 1800 px list gives the last row 900
                // px below it.
                if (parent.getAdapter() == null || parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                    return;
                }
                // 最后一项底部留出半屏空白
                outRect.bottom = parent.getMeasuredHeight() / 2;
            }
        });
        binding.addButton.setOnClickListener(this);
        binding.rankText.setOnClickListener(this);
        binding.sellText.setOnClickListener(this);
    }


    private void onNoticeButtonClick(View view) {

        // Status 4 is the empty state set by the list observer, so the notice button then acts as
        // the add button. Status 2 reloads both the list and the sell flag.
        if (getStatus() == 4) {
            onClick(binding.addButton);
        } else if (getStatus() == 2) {
            ((TableAreaViewModel) getViewModel()).loadAreaList();
            ((TableAreaViewModel) getViewModel()).loadSellEnabled();
        }
    }

    /**
     * 点击查看区域桌台管理区域
     */
    private void openEditAreaPage(String areaName) {
        // Without permission 10098 the tap does nothing.
        if (!PermissionManager.getInstance().hasPermission(10098)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", 2);
        bundle.putString("KEY_AREA_NAME", areaName);

        // The lookup is by name, so with duplicate names the first match wins. With no match, the
        // miss is logged and no page opens.
        TableArea clickedArea = findAreaByName(areaName);
        if (clickedArea != null) {
            bundle.putInt("KEY_AREA_ID", clickedArea.getId());
            bundle.putInt("EDIT_AREA_TABLE_COUNT", clickedArea.getTableCount());
            startPage(TableAreaEditFragment.class, bundle);
        } else {
            ELog.info("TableAreaManagerFragment", "没有找到名称为" + areaName + "的桌台区域");
        }
    }


    /**
     * 订阅数据变化
     */
    private void observeViewModel() {
        ((TableAreaViewModel) getViewModel()).getAreaList().observe(TableAreaManagerFragment.this, list -> updateAreaList(list));
        ((TableAreaViewModel) getViewModel()).getSellEnabled().observe(TableAreaManagerFragment.this, canShow -> refreshButtonState(canShow));
    }

    /**
     * 更新列表
     */
    private void updateAreaList(List areas) {
        // 更新列表，显示空页面
        if (CollectionUtils.isEmpty(areas)) {
            // tableAreas is cleared here, so after an empty result no previous entries remain.
            tableAreas.clear();
            // showStatus(4) runs even when the adapter is still null.
            if (adapter != null) {
                adapter.setData(tableAreas);
            }
            showStatus(4);
        } else {
            if (adapter != null) {
                // Refilled in place so the adapter, findAreaByName and the rank page all see the
                // current entries.
                tableAreas.clear();
                tableAreas.addAll(areas);
                adapter.setData(tableAreas);
                //是否滑动到最后
                if (scrollToEnd) {
                    // The last row is centered once, for example position 3 after a fourth area
                    // appears. Clearing the flag stops later updates from scrolling.
                    RecyclerScrollHelper.centerOnPosition(binding.tableAreaList, adapter.getItemCount() - 1);
                    scrollToEnd = false;
                }
            }
        }
        if (CollectionUtils.isEmpty(areas)) {
            // Sorting is offered only when at least one area exists.
            binding.rankText.setVisibility(View.GONE);
        } else {
            binding.rankText.setVisibility(View.VISIBLE);
        }
        // 更新"设置菜品销售"按钮的显示与隐藏
        updateButtonVisibility(ListUtils.isEmpty(areas) ? 0 : areas.size(), ((TableAreaViewModel) getViewModel()).getSellEnabled().getValue() != null && BooleanUtils.toBoolean(((TableAreaViewModel) getViewModel()).getSellEnabled().getValue(), false));
    }

    /**
     * 更新下一步按钮状态
     */
    private void refreshButtonState(Boolean canGoNext) {
        // A null flag counts as false.
        boolean nextAble = BooleanUtils.toBoolean(canGoNext, false);
        // This uses tableAreas, the last list received, not the view model's current value.
        updateButtonVisibility(ListUtils.isEmpty(tableAreas) ? 0 : tableAreas.size(), nextAble);
    }

    /**
     * 更新"设置菜品销售"按钮的显示
     */
    private void updateButtonVisibility(int areaSize, boolean canGoNext) {
        // With 1 area and a true flag the button is hidden; with 2 areas and a true flag it shows;
        // with a false flag it is hidden at any count.
        if (areaSize > 1 && canGoNext) {
            binding.sellText.setVisibility(View.VISIBLE);
        } else {
            binding.sellText.setVisibility(View.GONE);
        }
    }

    protected TableAreaViewModel getTableAreaViewModel() {
        return ViewModelProviders.of(this).get(TableAreaViewModel.class);
    }

    /**
     * Both loads run each time the fragment is added. Their results reach the screen only through
     * the observers.
     */
    @Override
    public void onFragmentAdd() {
        ((TableAreaViewModel) getViewModel()).loadAreaList();
        ((TableAreaViewModel) getViewModel()).loadSellEnabled();

    }

    @Override
    public void onFragmentRemove() {

    }


    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (clickId == AppResources.ViewIds.ng_table_area_add) {

            // Adding needs permission 10096; without it the tap does nothing.
            if (!PermissionManager.getInstance().hasPermission(10096)) {
                return;
            }
            Statistics2.logClick("b_eco_ng010467_mc", getPageCid());
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TYPE", 1);
            // The target fragment lets the edit page return a result to onActivityResult here.
            // KEY_TYPE 1 is used for a new area.
            TableAreaEditFragment fragment = (TableAreaEditFragment) startPage(TableAreaEditFragment.class, bundle);
            fragment.setTargetFragment(this, 0);
        } else if (clickId == AppResources.ViewIds.ng_table_area_rank) {
            // Sorting needs permission 10097.
            if (!PermissionManager.getInstance().hasPermission(10097)) {
                return;
            }
            /**
             * 查看区域排序页面
             */
            Bundle bundle = new Bundle();
            // The sort page gets tableAreas, the list last received by the observer.
            bundle.putParcelableArrayList("edit_rank", tableAreas);
            startPage(RankEditFragment.class, bundle);

        } else if (clickId == AppResources.ViewIds.ng_update_dish_sell) {
            // This branch checks no permission code.
            Statistics2.logClick("b_eco_58zzqh4i_mc", getPageCid());
            SelectFragment selectFragment = (SelectFragment) startPage(SelectFragment.class, null);
            SelectState state = new SelectState<>();
            // The choices come from the view model's current list value, and none are preselected.
            state.setItems((List) ((TableAreaViewModel) getViewModel()).getAreaList().getValue());
            state.setSelectedItems(null);
            // The title format holds a %d placeholder and is used together with
            // setShowCountInTitle(true).
            selectFragment.setSelectData(state, "选择区域(%d)");
            selectFragment.setMultiSelect(true);
            selectFragment.setConfirmText("下一步,设置菜品销售");
            selectFragment.setShowCountInTitle(true);
            selectFragment.setConfirmListener(new SelectCallback() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    // KEY_TYPE 3 goes with a list of selected ids, where KEY_TYPE 2 goes with a
                    // single area's id and name.
                    bundle.putInt("KEY_TYPE", 3);
                    bundle.putIntegerArrayList("KEY_AREA_ID_LIST", collectAreaIds(state.getSelectedItems()));
                    startPage(TableAreaEditFragment.class, bundle);
                }

                @Override
                public boolean canConfirm() {
                    // Confirm is blocked, with a toast, until at least one area is selected.
                    if (state.getSelectedItems().size() > 0) {
                        return true;
                    } else {
                        showToast(ResourceUtils.getString(AppResources.StringRes.ng_table_area_needed));

                        return false;
                    }
                }

            });
        }

    }

    /**
     * Null or empty input gives an empty list, and null entries are skipped. For example, [A(id
     * 5), null, B(id 8)] gives [5, 8].
     */
    private ArrayList<Integer> collectAreaIds(List<TableArea> list) {
        ArrayList<Integer> returnData = new ArrayList<>();
        if (ListUtils.isEmpty(list)) {
            return returnData;
        }
        for (TableArea area : list) {
            if (area != null) {
                returnData.add(area.getId());
            }
        }
        return returnData;
    }

    private TableArea findAreaByName(String areaName) {
        // Searches tableAreas, the last list received, not the view model's value.
        if (ListUtils.isEmpty(tableAreas)) {
            return null;
        }
        for (TableArea item : tableAreas) {
            if (TextUtils.equals(item.getName(), areaName)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads SCROLL_TO_END, with false as the default. The scroll itself waits for the next
        // list update from the observer.
        scrollToEnd = data.getBooleanExtra("SCROLL_TO_END", false);
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010184";
    }


    @Override
    protected String getNoticeText() {
        // Notice text shown with the add button on the empty page.
        return "点击新增区域按钮，快速创建区域吧";
    }

    @Override
    protected String getNoticeButtonText() {
        return getString(AppResources.StringRes.ng_table_area_add);
    }

    @Override
    protected Integer getPageType() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }
}
