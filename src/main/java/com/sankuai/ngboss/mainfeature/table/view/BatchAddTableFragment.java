/*
 * Adds a numbered series of tables: a name prefix, a start and end number, and a set of excluded
 * numbers. The excluded numbers live in an activity-scoped SelectUnluckyNunbersViewModel. This
 * page shows them as text whenever they change and reads them again at save time. Save validates
 * both numbers and their order, then hands a BatchAddTableTO to the fragment-scoped view model.
 * Any batchAddResult emission closes the page and notifies the target fragment. onDestroy resets
 * the shared excluded numbers.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.statistic.Statistics2;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.BatchAddTableFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.BatchAddTableTO;
import com.sankuai.ngboss.mainfeature.table.tables.view.SelectUnluckyNumbersFragment;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.BatchAddTableViewModel;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.SelectUnluckyNunbersViewModel;
import com.sankuai.ngboss.ui.utils.InputFilterUtils;

import java.util.Set;

public class BatchAddTableFragment extends BaseBusinessFragment {

    private BatchAddTableFragmentBinding batchAddBinding;
    /**
     * Filled as a side effect of obtainBatchAddTableViewModel. setupViews, the save handler and
     * onDestroy dereference it, so it must be set before them.
     */
    private SelectUnluckyNunbersViewModel unluckyNumbersViewModel;

    @Override
    protected @Nullable
    BaseViewModel obtainViewModel() {
        return obtainBatchAddTableViewModel();
    }

    protected BatchAddTableViewModel obtainBatchAddTableViewModel() {
        // Activity-scoped, so any fragment in the same activity that gets
        // SelectUnluckyNunbersViewModel this way shares the same selectedNumbers.
        unluckyNumbersViewModel =
            ViewModelProviders.of(getActivity()).get(SelectUnluckyNunbersViewModel.class);
        return ViewModelProviders.of(this).get(BatchAddTableViewModel.class);
    }

    @Override
    protected View onInitBusinessView(@NonNull LayoutInflater inflater, ViewGroup container) {
        batchAddBinding = BatchAddTableFragmentBinding.inflate(inflater, container, false);

        setupViews();
        loadData();

        return batchAddBinding.getRoot();
    }

    public void loadData() {
        ((BatchAddTableViewModel) getViewModel()).loadData();
    }

    private void setupViews() {
        // Caps the name prefix at 10 characters.
        InputFilterUtils.setMaxLength(batchAddBinding.namePrefixInput, 10);
        //绑定排除数字更新通知
        unluckyNumbersViewModel.selectedNumbers
            .observe(
                this,
                new Observer<Set<Integer>>() {
                    @Override
                    public void onChanged(@Nullable Set<Integer> skipNumbers) {
                        handleUnluckyNumbers(skipNumbers);
                    }

                    public void handleUnluckyNumbers(@Nullable Set<Integer> skipNumbers) {
                        // Runs on each new selection, including the null posted from onDestroy,
                        // which clears the text.
                        showSkipNumbers(skipNumbers);
                    }
                });

        ((BatchAddTableViewModel) getViewModel()).batchAddResult
            .observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean result) {
                        handleBatchAddResult(result);
                    }

                    public void handleBatchAddResult(@Nullable Boolean result) {
                        // The value is not inspected: every emission finishes the page and sends
                        // SCROLL_TO_END true to the target fragment, if one is set.
                        postFinishPage();
                        Intent intent = new Intent();
                        intent.putExtra("SCROLL_TO_END", true);
                        if (getTargetFragment() != null) {
                            getTargetFragment().onActivityResult(0, 0, intent);
                        }
                    }
                });

        //初始化选择排除号码视图
        batchAddBinding.excludeNumSelect.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle params = new Bundle();
                    // Starts the selection page with an empty Bundle; the chosen numbers come back
                    // through the shared selectedNumbers observed above, not as a page result.
                    startPage(SelectUnluckyNumbersFragment.class, params);
                }
            });

        //初始化保存按钮
        batchAddBinding.saveButton.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //构造操作对象
                    BatchAddTableTO batchAddTableTO;

                    String rawBatchStart = batchAddBinding.seqStartInput.getText().toString();
                    // An empty start field shows a toast and sends nothing; the end field is
                    // checked the same way next.
                    if (StringUtils.isEmpty(rawBatchStart)) {
                        showToast(getString(R.string.ng_table_err_select_seq_start));
                        return;
                    }
                    int batchStart = Integer.parseInt(rawBatchStart);

                    String rawBatchEnd = batchAddBinding.seqEndInput.getText().toString();
                    if (StringUtils.isEmpty(rawBatchEnd)) {
                        showToast(getString(R.string.ng_table_err_select_seq_end));
                        return;
                    }
                    int batchEnd = Integer.parseInt(rawBatchEnd);

                    // Equal bounds pass, so start 5 and end 5 is a single number, while start 7
                    // and end 3 is rejected with the order toast.
                    if (batchStart > batchEnd) {
                        showToast(getString(R.string.ng_table_err_select_seq_order));
                        return;
                    }

                    // Null when no numbers were chosen, and passed to the request unchanged.
                    Set<Integer> skipNumbers = unluckyNumbersViewModel.selectedNumbers.getValue();

                    batchAddTableTO = new BatchAddTableTO();
                    //名称前缀
                    batchAddTableTO.setNamePrefix(batchAddBinding.namePrefixInput.getText().toString());
                    //序列起始号
                    batchAddTableTO.setFromIndex(batchStart);
                    //序列结束号
                    batchAddTableTO.setToIndex(batchEnd);
                    //排除号码列表
                    batchAddTableTO.setSkipNumberList(skipNumbers);
                    // Area and seats are fixed at -1, as in the single-add page.
                    batchAddTableTO.setAreaId(-1);
                    batchAddTableTO.setSeats(-1);
                    //就餐类型，默认堂食
                    batchAddTableTO.setTableType(TableTypeWheelDialog.EatInType.TYPE_EAT_IN.getType());

                    //上报点击统计
                    Statistics2.reportClick("b_eco_ng010465_mc", getPageCid());
                    //执行操作
                    ((BatchAddTableViewModel) getViewModel()).batchAddTables(batchAddTableTO);
                }
            });
    }

    /**
     * Joins the numbers with commas in the set's iteration order; a set iterating 4 then 13 shows
     * "4,13".
     */
    private void showSkipNumbers(Set<Integer> skipNumbers) {
        //回显排除数字
        if (skipNumbers != null) {
            StringBuilder unluckyBuilder = new StringBuilder();
            for (Integer num : skipNumbers) {
                unluckyBuilder.append(num);
                unluckyBuilder.append(",");
            }
            // The trailing comma is removed only when something was appended, so an empty set
            // shows an empty string.
            if (unluckyBuilder.length() > 0) {
                unluckyBuilder.deleteCharAt(unluckyBuilder.length() - 1);
            }
            batchAddBinding.excludeNumSelect.setText(unluckyBuilder.toString());
        } else {
            // A null selection clears the field.
            batchAddBinding.excludeNumSelect.setText(null);
        }
    }

    @Override
    public void onFragmentAdd() {
        // The title and hidden right button are set when the fragment is added, not during view
        // setup.
        setRightVisibility(false);
        setTitle(getString(R.string.ng_table_batch_add_table));
    }

    @Override
    public void onFragmentRemove() {
    }

    @Override
    public void onDestroy() {
        // Resetting the activity-scoped value means a later batch-add page in the same activity
        // does not inherit this selection.
        super.onDestroy();
        //清理不吉利号码缓存值
        unluckyNumbersViewModel.selectedNumbers.setValue(null);
    }

    @Override
    protected Integer getSmartSupportMode() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010183";
    }
}
