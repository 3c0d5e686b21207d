/*
 * Shows a store's table areas and tables as one list and routes taps to the pages that edit them.
 * The view model is reloaded when the fragment is added and from the reload button. Its LiveData
 * then drives the title count, the list contents and the right title button. The MultiTypeAdapter
 * picks a binder by item class, so area headers and table rows share one list, and both binders
 * report clicks back here as adapter positions. Most actions are gated by PermissionManager
 * checks, report a click statistic with this page's cid, and open the target page with startPage.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.databinding.TableManagerFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.knb.WebNavigator;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.tablearea.view.TableAreaManagerFragment;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.UpdateTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.view.TableSortFragment;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.EditTableViewModel;
import com.sankuai.ngboss.mainfeature.table.viewmodel.LBTableManagerViewModel;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TableManagerFragment extends BaseBusinessFragment {
    /**
     * This is set in onInitBusinessView, and every view access below assumes the view has already
     * been created.
     */
    private TableManagerFragmentBinding binding;

    /**
     * This stays null until initViews runs, which is why updateTableList checks it.
     */
    private MultiTypeAdapter adapter;

    private TablePopWindow popWindow;


    @Override
    protected BaseViewModel obtainViewModel() {
        return getTableManagerViewModel();
    }

    protected LBTableManagerViewModel getTableManagerViewModel() {
        return ViewModelProviders.of(this).get(LBTableManagerViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = TableManagerFragmentBinding.inflate(inflater, container, false);
        // Lets the bound layout observe the view model's LiveData with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel((LBTableManagerViewModel) getViewModel());
        initViews();
        // Observers are attached after initViews, so list updates find the adapter already
        // created.
        observeViewModel();
        return binding.getRoot();
    }

    private void initViews() {
        // The notice button doubles as the reload button in the network-error state of showStatus.
        binding.noticeButton.setOnClickListener(this::onRefreshClick);
        popWindow = new TablePopWindow(getActivity());
        popWindow.setListener(this::onPopItemSelected);

        // The right button starts hidden; updateRightButton later sets its text and click handler.
        setRightVisibility(false);

        binding.tabAreaManager.setOnClickListener(this::onAreaManageClick);
        binding.tabAddTable.setOnClickListener(this::onAddAreaClick);
        binding.tabBatch.setOnClickListener(this::onPopToggleClick);

        adapter = new MultiTypeAdapter();

        TableCategoryBinder areaItemBinder = new TableCategoryBinder();
        areaItemBinder.setSortListener(this::onAreaItemClick);
        TableItemBinder tableItemBinder = new TableItemBinder();
        tableItemBinder.setListener(this::onTableItemClick);

        // Items are dispatched by their exact class, so tableListLiveData can mix area headers and
        // table rows in one sequence.
        adapter.register(CombineAreaTableTO.AreaTablesTO.class, areaItemBinder);
        adapter.register(CombineAreaTableTO.AreaTablesTO.TableTO.class, tableItemBinder);

        binding.tables.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, the full refresh in updateTableList redraws rows without change
        // animations.
        binding.tables.setItemAnimator(null);
        binding.tables.setAdapter(adapter);
    }

    private void onRefreshClick(View v) {
        ((LBTableManagerViewModel) getViewModel()).loadTables();
    }

    // 0: batch delete, 1: batch add, 2: batch change of mnemonic codes
    private void onPopItemSelected(int postion) {
        // Cases 0 and 1 need their permission; without it the popup stays open and nothing
        // happens. Case 2 has no permission check.
        if (postion == 0 && PermissionManager.getInstance().hasPermission(10103)) {
            popWindow.dismiss();
            Statistics2.reportClick("b_eco_ng010460_mc", getPageCid());
            startPage(BatchDeleteTableFragment.class, null);
        } else if (postion == 1 && PermissionManager.getInstance().hasPermission(10100)) {
            popWindow.dismiss();
            Statistics2.reportClick("b_eco_ng010459_mc", getPageCid());
            // startPage returns the new fragment instance. Setting this fragment as its target
            // with request code 0 gives that page a way back to this one.
            BatchAddTableFragment fragment = (BatchAddTableFragment) startPage(BatchAddTableFragment.class, null);
            fragment.setTargetFragment(this, 0);
        } else if (postion == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("key_title", "批量设置助记码({0})");
            bundle.putString("key_confirm_text", "下一步，设置桌台助记码");
            bundle.putInt("key_max_count", 500);
            startPage(TableSelectFragment.class, bundle);
            popWindow.dismiss();
        }
    }

    private void onAreaManageClick(View v) {
        Statistics2.reportClick("b_eco_ng010456_mc", getPageCid());
        Bundle bundle = new Bundle();
        // Falls back to mode 0 while businessesLiveData has no value yet.
        bundle.putInt("businessesMode", ((LBTableManagerViewModel) getViewModel()).businessesLiveData.getValue() == null ? 0 : ((LBTableManagerViewModel) getViewModel()).businessesLiveData.getValue().getBusinessModes());
        startPage(TableAreaManagerFragment.class, bundle);
    }

    private void onAddAreaClick(View v) {
        if (PermissionManager.getInstance().hasPermission(10100)) {
            Statistics2.reportClick("b_eco_ng010457_mc", getPageCid());
            AddTableFragment fragment = (AddTableFragment) startPage(AddTableFragment.class, null);
            fragment.setTargetFragment(this, 0);
        }
    }

    private void onPopToggleClick(View v) {
        Statistics2.reportClick("b_eco_ng010458_mc", getPageCid());
        if (popWindow == null) {
            ELog.e("TableManagerFragment", "popWindow为空");
            return;
        }
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            // Batch delete is offered only when there is more than one table, e.g. a count of 1
            // hides it. The batch change entry is always hidden here, so its entry cannot be
            // tapped from this menu.
            int size = BooleanUtils.getInt(((LBTableManagerViewModel) getViewModel()).tableCountLiveData.getValue(), 0);
            popWindow.setBatchDeleteVisible(size > 1);
            popWindow.setBatchChangeVisible(false);
            // The popup is anchored above the batch tab that opened it, and a second tap on the
            // tab closes it.
            popWindow.showAbove(binding.tabBatch);
        }
    }

    private void onAreaItemClick(int pos) {
        // pos may be -1 or out of range when the holder is unbound or layout is pending.
        if (pos < 0 || pos >= adapter.getItems().size()) {
            return;
        }
        Object item =adapter.getItems().get(pos);
        // Any area header opens the sort page when the permission allows; none of the header's own
        // data is passed on.
        if (item instanceof CombineAreaTableTO.AreaTablesTO && PermissionManager.getInstance().hasPermission(10101)) {
            Bundle bundle = new Bundle();
            bundle.putInt("area_id", -1);
            startPage(TableSortFragment.class, bundle);
        }
    }

    private void onTableItemClick(int pos) {
        Object item = adapter.getItems().get(pos);
        if (!(item instanceof CombineAreaTableTO.AreaTablesTO.TableTO)) {
            return;
        }
        if (!PermissionManager.getInstance().hasPermission(10102)) {
            return;
        }
        CombineAreaTableTO.AreaTablesTO.TableTO tableTO = (CombineAreaTableTO.AreaTablesTO.TableTO) item;
        // The row's fields are copied into a separate request object, so the edit flow works on
        // that object rather than on the list item.
        UpdateTableTO tableTO1 = new UpdateTableTO();
        tableTO1.setId(tableTO.getTableId());
        tableTO1.setNo(tableTO.getNo());
        tableTO1.setSeats(tableTO.getSeats());
        tableTO1.setName(tableTO.getName());
        tableTO1.setAreaName(tableTO.getAreaName());
        tableTO1.setAreaId(tableTO.getAreaId());
        tableTO1.setTableType(tableTO.getTableType());
        // This view model is scoped to the activity, so it is shared with any fragment of the same
        // activity that asks for it. The value is set before the edit page is started.
        ViewModelProviders.of(getActivity()).get(EditTableViewModel.class).currentTable.setValue(tableTO1);
        startPage(EditTableFragment.class, null);
    }

    private void showTableCount(Integer count) {
        // The count fills the placeholder in ng_table_table_count, e.g. 12 tables gives a title
        // formatted with 12.
        setTitle(getResources().getString(R.string.ng_table_table_count, count));
    }

    @Override
    public void onFragmentAdd() {
        ((LBTableManagerViewModel) getViewModel()).loadTables();
    }

    @Override
    public void onFragmentRemove() {

    }

    /**
     * Observers are tied to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    public void observeViewModel() {
        ((LBTableManagerViewModel) getViewModel()).tableCountLiveData.observe(this, this::showTableCount);
        ((LBTableManagerViewModel) getViewModel()).tableListLiveData.observe(this, this::updateTableList);
        ((LBTableManagerViewModel) getViewModel()).functionSwitchLiveData.observe(this, this::updateRightButton);
    }

    private void updateTableList(List combineAreaTableTOS) {
        if (adapter != null) {
            // The whole list is replaced and redrawn, so positions passed to the click handlers
            // refer to this latest list.
            adapter.setItems(combineAreaTableTOS);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateRightButton(Boolean showItem) {
        // A null value leaves the right button as it was.
        if (showItem == null) return;
        // The text is empty when the switch is off, but the click listener is attached in both
        // cases.
        setRightText(showItem ? "点餐二维码" : "");
        setRightClickListener(this::onQrCodeClick);
    }

    private void onQrCodeClick(View v) {
        // Opens an in-app web page by its path.
        WebNavigator.openRmsPage(getActivity(), "/web/fe.rms-orderdish-mobile/index.html?#/light-order-qrcode");
        Statistics2.reportClick("b_eco_big2flpb_mc", getPageCid());
    }

    @Override
    public void showStatus(int status) {
        // Status 1 shows the list. Status 2 shows a network error with a reload button, and status
        // 3 shows the empty state with the button hidden. Any other value leaves the views
        // unchanged.
        switch (status) {
            case 1:
                binding.dishMenuStateView.setVisibility(View.GONE);
                binding.tableContent.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tableContent.setVisibility(View.GONE);
                binding.dishMenuStateView.setVisibility(View.VISIBLE);
                binding.stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ng_state_error));
                binding.noticeButton.setVisibility(View.VISIBLE);
                binding.noticeButton.setText(R.string.ng_state_reload);
                binding.stateText.setText(getString(R.string.ng_state_network_error));
                break;
            case 3:
                binding.tableContent.setVisibility(View.GONE);
                binding.dishMenuStateView.setVisibility(View.VISIBLE);
                binding.stateImage.setImageDrawable(getResources().getDrawable(R.drawable.ng_state_empty));
                binding.stateText.setText(getString(R.string.ng_table_list_empty));
                binding.noticeButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected Integer getSmartSupportPageType() {
        return ServiceFloatHelper.PageType.TABLE_MANAGE.getCode();
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010180";
    }
}
