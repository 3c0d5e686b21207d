/*
 * Selects tables from a list and deletes them in one request. SelectTableAdapter holds the
 * selected ids and reports each change as a count. The view model stores that count in
 * operationStateLiveData, and this page observes it to update the title and the toggle label. The
 * table list comes from loadAreaTables through tableListLiveData into a MultiTypeAdapter. Deletion
 * asks for confirmation first, and a true delete result closes the page.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.BatchDeleteTableFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.view.adapter.SelectTableAdapter;
import com.sankuai.ngboss.mainfeature.table.viewmodel.LBBatchDeleteTableViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.MultiTypeAdapter;

public class BatchDeleteTableFragment extends BaseBusinessFragment {

    private BatchDeleteTableFragmentBinding batchDeleteBinding;
    /**
     * Owns the set of selected table ids. Select-all, deselect-all, the confirm check and the
     * delete request all read or replace it.
     */
    private SelectTableAdapter tableAdapter;
    /**
     * Only TableTO items are registered with it, and SelectTableAdapter draws each of them.
     */
    private MultiTypeAdapter multiTypeAdapter;

    @Override
    protected @Nullable
    BaseViewModel obtainViewModel() {
        return obtainBatchDeleteViewModel();
    }

    protected LBBatchDeleteTableViewModel obtainBatchDeleteViewModel() {
        return ViewModelProviders.of(this).get(LBBatchDeleteTableViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        setRightVisibility(false);
        // Shows a count of 0 until operationStateLiveData first emits.
        setTitle(getString(R.string.ng_table_batch_delete_tables, 0));
    }

    @Override
    protected View onInitBusinessView(@NonNull LayoutInflater inflater, ViewGroup container) {
        batchDeleteBinding = BatchDeleteTableFragmentBinding.inflate(inflater, container, false);

        setupViews();
        // Loading runs after setupViews, so tableListLiveData already has its observer when the
        // list arrives.
        loadData();

        return batchDeleteBinding.getRoot();
    }

    private void loadData() {
        ((LBBatchDeleteTableViewModel) getViewModel()).loadAreaTables();
    }

    private void setupViews() {
        batchDeleteBinding.confirmDeleteButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no selection, a toast is shown and no dialog opens.
                    if (CollectionUtils.isEmpty(tableAdapter.getSelectedTableIds())) {
                        showToast(getString(R.string.ng_table_err_select_table));
                        return;
                    }

                    // The confirmation message is formatted with the number of selected tables.
                    ConfirmDialog.builder()
                        .setMessage(
                            getResources()
                                .getString(
                                    R.string.ng_table_batch_delete_table_tip,
                                    tableAdapter.getSelectedTableIds().size()))
                        .setCancelText(getResources().getString(R.string.ng_table_cancel))
                        .setConfirmText(getResources().getString(R.string.ng_table_confirm))
                        .setOnConfirmListener(dialog -> confirmBatchDelete(dialog))
                        .create(getActivity()).show();
                }

                // Dismisses the dialog, then copies the selected ids into a new ArrayList for the
                // delete request.
                private void confirmBatchDelete(Dialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ((LBBatchDeleteTableViewModel) getViewModel())
                            .deleteTables(new ArrayList<Integer>(tableAdapter.getSelectedTableIds()));
                }
            });

        batchDeleteBinding.selectAllText.setOnClickListener(
            view -> { onSelectAllClick(view); });

        multiTypeAdapter = new MultiTypeAdapter();
        tableAdapter = new SelectTableAdapter();

        //注册桌台条目
        multiTypeAdapter.register(
            CombineAreaTableTO.AreaTablesTO.TableTO.class,
            tableAdapter);

        batchDeleteBinding.tablesRecyclerView.setLayoutManager(
            new LinearLayoutManager(getContext()));
        // Removing the item animator means the full refreshes after list or selection changes
        // redraw rows without item animations.
        batchDeleteBinding.tablesRecyclerView.setItemAnimator(null);
        batchDeleteBinding.tablesRecyclerView.setAdapter(multiTypeAdapter);

        //选中数量更新
        tableAdapter.setSelectionListener(
            new SelectTableAdapter.SelectionListener() {
                @Override
                public void onSelectionChanged(int selectedCount) {
                    ((LBBatchDeleteTableViewModel) getViewModel()).setOperationState(selectedCount);
                }
            });

        //更新选中数量
        ((LBBatchDeleteTableViewModel) getViewModel()).operationStateLiveData
                .observe(this, tableCount -> {
                    // A null count is treated as 0 for both the title and the hasTableCount check.
                    setTitle(
                        getString(
                            R.string.ng_table_batch_delete_tables,
                            tableCount == null ? 0 : tableCount));
                    if (((LBBatchDeleteTableViewModel) getViewModel())
                            .hasTableCount(tableCount == null ? 0 : tableCount)) {
                        // When hasTableCount accepts the count, the toggle offers to clear the
                        // selection; otherwise it offers to select everything.
                        batchDeleteBinding.selectAllText.setText("取消全选");
                    } else {
                        batchDeleteBinding.selectAllText.setText("全选");
                    }
                });

        //绑定桌台列表
        ((LBBatchDeleteTableViewModel) getViewModel()).tableListLiveData
                .observe(this, tableAreaList -> {
                    // Replaces the items and refreshes the whole list; the current selection lives
                    // in tableAdapter and is not reset here.
                    multiTypeAdapter.setItems(tableAreaList);
                    multiTypeAdapter.notifyDataSetChanged();
                });

        //绑定删除成功事件
        ((LBBatchDeleteTableViewModel) getViewModel()).deleteResultLiveData
                .observe(this, result -> {
                    // Only a true result closes the page; null or false leaves it open.
                    if (result != null && result) {
                        postFinishPage();
                    }
                });
    }

    /**
     * The toggle direction depends on hasTableCount applied to the current number of selected ids.
     */
    private void onSelectAllClick(View view) {
        //是否已经全选 ？取消所有选择 ： 选中所有
        if (((LBBatchDeleteTableViewModel) getViewModel())
            .hasTableCount(tableAdapter.getSelectedTableIds().size())) {
            deselectAllTables();
        } else {
            selectAllTables();
        }
    }

    @Override
    protected Integer getSmartSupportMode() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }

    /**
     * Builds a fresh set from the list, keeping only TableTO entries; a list with three TableTO
     * items among other objects yields three ids and a title count of 3.
     */
    private void selectAllTables() {
        //清空原来的选择
        Set<Integer> newSelectedIds = new HashSet<>();

        //选中所有
        if (((LBBatchDeleteTableViewModel) getViewModel()).tableListLiveData.getValue() != null) {
            for (Object item : ((LBBatchDeleteTableViewModel) getViewModel()).tableListLiveData.getValue()) {
                if (item instanceof CombineAreaTableTO.AreaTablesTO.TableTO) {
                    newSelectedIds.add(((CombineAreaTableTO.AreaTablesTO.TableTO) item).getTableId());
                }
            }
        }

        // Replaces the selection, publishes its size, then refreshes so every row redraws its
        // selected state.
        tableAdapter.setSelectedTableIds(newSelectedIds);
        ((LBBatchDeleteTableViewModel) getViewModel()).setOperationState(newSelectedIds.size());
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the adapter selection, publishes a count of 0 and redraws every row.
     */
    private void deselectAllTables() {
        //取消所有选中
        tableAdapter.clearSelection();
        ((LBBatchDeleteTableViewModel) getViewModel()).setOperationState(0);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFragmentRemove() {
    }
}
