/*
 * Adds a single table from a name the user types. Inflating the view wires the name limit, three
 * view model observers and two save buttons, then asks the view model to load data. Both buttons
 * build the same request from the trimmed name and report the same click event. A confirmed save
 * finishes the page, while a confirmed save-and-continue clears the name and keeps the page open.
 * Both results send the target fragment an Intent carrying SCROLL_TO_END.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.AddTableFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.AddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.AddTableViewModel;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import java.util.List;

public class AddTableFragment extends BaseBusinessFragment {

    /**
     * Set in onInitBusinessView. setupViews, the observers and buildAddTableTO all dereference it,
     * so they must run only after inflation.
     */
    private AddTableFragmentBinding addTableBinding;

    @Override
    protected @Nullable
    BaseViewModel obtainViewModel() {
        return obtainAddTableViewModel();
    }

    /**
     * Fragment-scoped instance returned through obtainViewModel, which the casts of getViewModel()
     * to AddTableViewModel depend on.
     */
    protected AddTableViewModel obtainAddTableViewModel() {
        return ViewModelProviders.of(this).get(AddTableViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
    }

    @Override
    public void onFragmentRemove() {
    }

    @Override
    protected View onInitBusinessView(@NonNull LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the root is returned to the caller instead of being added to
        // container here.
        addTableBinding = AddTableFragmentBinding.inflate(inflater, container, false);

        // Observers and click listeners are bound before loadData runs, so the binding and view
        // model observers are in place before any loaded data arrives.
        setupViews();
        loadData();

        return addTableBinding.getRoot();
    }

    private void loadData() {
        ((AddTableViewModel) getViewModel()).loadData();
    }

    private void setupViews() {
        //设置页面标题
        setRightVisibility(false);
        setTitle(getString(R.string.ng_table_add_table));

        //初始化桌台名称输入控件
        InputFilterUtils.setMaxLength(addTableBinding.tableNameLengthLimitInput, 20);

        //绑定桌台区域列表
        ((AddTableViewModel) getViewModel()).tableAreas
            .observe(
                this,
                new Observer<List<TableArea>>() {
                    @Override
                    public void onChanged(@Nullable List<TableArea> tableAreas) {
                        handleTableAreas(tableAreas);
                    }

                    public void handleTableAreas(@Nullable List<TableArea> tableAreas) {
                        if (tableAreas != null) {
                            tableAreas.size();
                        }
                    }
                });

        //绑定保存成功事件
        ((AddTableViewModel) getViewModel()).success
            .observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean result) {
                        handleSaveResult(result);
                    }

                    public void handleSaveResult(@Nullable Boolean result) {
                        // A null or false value is ignored, so only a true emission closes the
                        // page.
                        if (result != null && result) {
                            // Finishes, then passes the target fragment an Intent with
                            // SCROLL_TO_END true, using request and result codes 0; with no target
                            // fragment, only the finish happens.
                            postFinishPage();
                            Intent intent = new Intent();
                            intent.putExtra("SCROLL_TO_END", true);
                            if (getTargetFragment() != null) {
                                getTargetFragment().onActivityResult(0, 0, intent);
                            }
                        }
                    }
                });

        ((AddTableViewModel) getViewModel()).saveAndContinueSuccess
            .observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean result) {
                        handleAddContinueResult(result);
                    }

                    public void handleAddContinueResult(@Nullable Boolean result) {
                        if (result != null && result) {
                            // Clears the name so another table can be entered, while the page
                            // stays open.
                            addTableBinding.tableNameLengthLimitInput.setText(null);
                            Intent intent = new Intent();
                            intent.putExtra("SCROLL_TO_END", true);
                            if (getTargetFragment() != null) {
                                getTargetFragment().onActivityResult(0, 0, intent);
                            }
                        }
                    }
                });

        //初始化保存按钮
        addTableBinding.saveButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reported before validation, so a click counts even when the name turns out
                    // empty.
                    Statistics2.reportClick("b_eco_ng010461_mc", getPageCid());

                    AddTableTO addTableTO = buildAddTableTO();
                    // Null means validation failed and the toast is already shown, so no request
                    // is sent.
                    if (addTableTO != null) {
                        ((AddTableViewModel) getViewModel()).addTable(addTableTO);
                    }
                }
            });

        addTableBinding.saveAddContinueButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Statistics2.reportClick("b_eco_ng010461_mc", getPageCid());

                    AddTableTO addTableTO = buildAddTableTO();
                    if (addTableTO != null) {
                        ((AddTableViewModel) getViewModel()).addTableAndContinue(addTableTO);
                    }
                }
            });
    }

    /**
     * Returns null after a toast when the trimmed name is empty; for example, "   " is rejected
     * and " A1 " becomes "A1".
     */
    private AddTableTO buildAddTableTO() {
        AddTableTO addTableTO = null;

        //初始化名称
        String tableName =
            StringUtils.trimSafe(addTableBinding.tableNameLengthLimitInput.getText().toString());
        if (StringUtils.isEmpty(tableName)) {
            showToast(getString(R.string.ng_table_err_select_name));
            return null;
        }

        //构造操作对象
        addTableTO = new AddTableTO();
        // Seats and area are always sent as the fixed value -1, and the type is always eat-in; the
        // form has no input for them.
        addTableTO.setSeats(-1);
        addTableTO.setAreaId(-1);
        addTableTO.setName(tableName);
        addTableTO.setTableType(TableTypeWheelDialog.EatInType.TYPE_EAT_IN.getType());

        return addTableTO;
    }

    @Override
    protected Integer getSmartSupportMode() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }

    @Override
    protected String getPageCid() {
        // Page identifier passed with every click report on this screen.
        return "c_eco_ng010181";
    }
}
