/*
 * Renames or deletes one table. Two EditTableViewModel instances are involved. The activity-scoped
 * one supplies currentTable, which fills the name field and is the object edited on save. The
 * fragment-scoped one sends the update and delete requests and emits their results. A true result
 * closes the page, and any other result shows a failure toast.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.EditTableFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.UpdateTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.EditTableViewModel;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

public class EditTableFragment extends BaseBusinessFragment {

    private EditTableFragmentBinding editTableBinding;
    /**
     * Activity-scoped instance used only for currentTable; it is a different object from the one
     * getViewModel returns.
     */
    private EditTableViewModel editTableViewModel;

    /**
     * Kept so onDeleteResult can cancel the dialog if it is still showing.
     */
    private ConfirmDialog deleteDialog = null;

    @Override
    protected @Nullable
    BaseViewModel obtainViewModel() {
        return obtainEditTableViewModel();
    }

    protected EditTableViewModel obtainEditTableViewModel() {
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        editTableViewModel = ViewModelProviders.of(requireActivity()).get(EditTableViewModel.class);
        return ViewModelProviders.of(this).get(EditTableViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        setRightVisibility(true);
        setRightText(getString(R.string.ng_table_delete));
        setRightClickListener(
            view -> {
                onDeleteClick(view);
            });
        setTitle(getString(R.string.ng_table_edit_table));
    }

    private void onDeleteClick(View view) {
        // 检查权限
        if (!PermissionManager.getInstance().hasPermission(10103)) {
            return;
        }

        // The table read here is captured by the confirm lambda, so a later change to currentTable
        // does not affect which id is deleted.
        UpdateTableTO tableTO = editTableViewModel.currentTable.getValue();
        if (tableTO == null) {
            showToast("当前未选择桌台");
            return;
        }

        // The dialog is built and shown only while an activity is attached.
        if (getActivity() != null) {
            deleteDialog =
                ConfirmDialog.builder()
                    .setMessage(getResources().getString(R.string.ng_table_delete_table_tip))
                    .setCancelText(getResources().getString(R.string.ng_table_cancel))
                    .setConfirmText(getResources().getString(R.string.ng_table_confirm))
                    .setOnConfirmListener(dialog -> confirmDelete(tableTO, dialog))
                    .create(getContext());
            deleteDialog.show();
        }
    }

    /**
     * Dismisses the dialog and deletes by the captured table's id through the fragment-scoped view
     * model.
     */
    private void confirmDelete(UpdateTableTO tableTO, Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }

        ((EditTableViewModel) getViewModel()).deleteTable(tableTO.getId());
    }

    @Override
    protected View onInitBusinessView(@NonNull LayoutInflater inflater, ViewGroup container) {
        editTableBinding = EditTableFragmentBinding.inflate(inflater, container, false);

        setupViews();

        return editTableBinding.getRoot();
    }

    private void setupViews() {
        //初始化桌台名称输入控件
        InputFilterUtils.setMaxLength(editTableBinding.nameInput, 20);

        //绑定修改成功事件
        ((EditTableViewModel) getViewModel()).success
                .observe(this, result -> {
                    onUpdateResult(result);
                });

        //绑定删除成功事件
        ((EditTableViewModel) getViewModel()).deleteResult
                .observe(this, result -> {
                    onDeleteResult(result);
                });

        //绑定桌台信息更新事件
        editTableViewModel.currentTable
                .observe(this, tableTO -> {
                    showTableName(tableTO);
                });
        //初始化桌台信息
        UpdateTableTO updateTableTO = editTableViewModel.currentTable.getValue();
        showTableName(updateTableTO);

        //初始化保存按钮
        editTableBinding.saveButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaveClick(view);
                }
            });
    }

    private void onUpdateResult(Boolean result) {
        // A null or false result leaves the page open and shows the update failure toast.
        if (result != null && result) {
            postFinishPage();
        } else {
            showToast(getString(R.string.ng_table_update_table_fail));
        }
    }

    private void onDeleteResult(Boolean result) {
        // Cancels the stored confirmation dialog before the result is handled.
        if (deleteDialog != null) {
            deleteDialog.cancel();
        }

        if (result != null && result) {
            postFinishPage();
        } else {
            showToast(getString(R.string.ng_table_delete_table_fail));
        }
    }

    private void onSaveClick(View view) {
        // Edits the object currentTable holds in place, so the new area and name are visible to
        // every reader of that LiveData.
        UpdateTableTO updateTableTO = editTableViewModel.currentTable.getValue();
        if (updateTableTO == null) {
            showToast("当前未选择桌牌号");
            return;
        }

        String newName = editTableBinding.nameInput.getText().toString();
        // Area is set to -1 before the name check, so it is changed even when the save is then
        // rejected.
        updateTableTO.setAreaId(-1);
        // Trimming means " T1 " is saved as "T1" and a blank name is rejected with a toast.
        newName = StringUtils.trimSafe(newName);
        if (StringUtils.isEmpty(newName)) {
            showToast("桌牌号名字为空");
            return;
        }
        updateTableTO.setName(newName);
        ((EditTableViewModel) getViewModel()).updateTable(updateTableTO);
    }

    private void showTableName(UpdateTableTO tableTO) {
        // A null table leaves the field untouched.
        if (tableTO == null) {
            return;
        }

        editTableBinding.nameInput.setText(tableTO.getName());
    }

    @Override
    protected Integer getSmartSupportMode() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFragmentRemove() {
    }
}
