/*
 * Shows a table in full screen, built from a JSON string. newInstance stores the string in the
 * arguments. onCreate reads it back and has SmartTableViewModel parse it into tableData.
 * onInitContentView then sets up the title bar, gives tableData a shared column width and
 * per-column alignment, and passes it to the table view. The right-hand title text finishes the
 * page and the back view is hidden. The column width splits the screen width among the columns,
 * with a 69dp lower bound.
 */
package com.sankuai.ngboss.mainfeature.smart.view;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseTitleFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.SmartTableFragmentBinding;
import com.sankuai.ngboss.mainfeature.smart.model.TableCellFormat;
import com.sankuai.ngboss.mainfeature.smart.model.TableTitleFormat;
import com.sankuai.ngboss.mainfeature.smart.viewModel.SmartTableViewModel;

import java.util.List;

/**
 * 描述 表格放大
 */
public class SmartTableFragment extends BaseTitleFragment {
    private SmartTableFragmentBinding binding;
    /**
     * Stays null when there are no arguments or parsing gives null. setupTableFormat then logs and
     * skips, and setTableData receives null.
     */
    private com.sankuai.ng.widget.form.data.table.b tableData;
    /**
     * The raw argument string is kept alongside its parsed form.
     */
    private String tableJson;

    @Override
    protected BaseViewModel obtainViewModel() {
        // The casts to SmartTableViewModel elsewhere in this class depend on this returning that
        // type, scoped to this fragment.
        return getTableViewModel();
    }

    public static SmartTableFragment newInstance(String tableData) {
        Bundle bundle = new Bundle();
        // The key "tableData" must match the one onCreate reads.
        bundle.putString("tableData", tableData);
        SmartTableFragment smartTableFragment = new SmartTableFragment();
        smartTableFragment.setArguments(bundle);
        return smartTableFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            tableJson = getArguments().getString("tableData");
            // Parsing runs in onCreate, so tableData is ready before onInitContentView formats it
            // and passes it to the table.
            tableData = ((SmartTableViewModel) getViewModel()).parseTableData(tableJson);
        }
    }

    protected SmartTableViewModel getTableViewModel() {
        return ViewModelProviders.of(this).get(SmartTableViewModel.class);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected View onInitContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = SmartTableFragmentBinding.inflate(inflater, container, false);
        setupTitleBar();
        // The title comes from the view model, not from the arguments.
        setTitle(((SmartTableViewModel) getViewModel()).getTitle());
        //右上角文字
        setRightText("退出全屏");
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
        setBackViewVisibility(false);
        // Runs before setTableData, so the widths and alignments are already on tableData when the
        // table receives it.
        setupTableFormat();

        //填充表格数据
        binding.smartTable.setTableData(this.tableData);
        return binding.getRoot();
    }

    private void setupTitleBar() {
        RelativeLayout titleBar = getTitleBar();
        if (titleBar == null) {
            ELog.error("SmartTableFragment", "{method=setTitleFormat} titleBar==null");
            return;
        }
        TextView title = titleBar.findViewById(AppResources.ViewIds.ng_base_titlebar_fragment_title);
        if (title != null) {
            // Caps the title's width at the pixel offset of the ng_px720 dimension. A missing
            // title view is skipped without logging.
            title.setMaxWidth(ResourceUtils.getDimenPixelOffset(AppResources.DimenRes.ng_px720));
        }
    }

    private void setupTableFormat() {
        if (tableData == null) {
            ELog.error("SmartTableFragment", "{method = setTableDataFormat} mTableData == null");
            return;
        }
        List<com.sankuai.ng.widget.form.data.column.b> columns = tableData.c();
        // One width is computed and given to both the title format and the cell format, so all
        // columns get the same width.
        int columnWidth = calculateColumnWidth(columns.size());
        tableData.a(new TableTitleFormat(columnWidth, 2));
        tableData.a(new TableCellFormat(columnWidth, 2));

        for (int i = 0; i < columns.size(); i++) {
            com.sankuai.ng.widget.form.data.column.b column = columns.get(i);
            // Only the first column is left-aligned and gets b(true); every later column is
            // right-aligned.
            if (i == 0) {
                column.b(true);
                column.b(Paint.Align.LEFT);
                column.a(Paint.Align.LEFT);
            } else {
                column.b(Paint.Align.RIGHT);
                column.a(Paint.Align.RIGHT);
            }
        }
    }

    private int calculateColumnWidth(int columnSize) {
        FragmentActivity activity = getActivity();
        // Without an attached activity there are no display metrics, so the 69dp minimum is used.
        if (activity == null) {
            return DensityUtils.dp2px(69);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // The system dimen navigation_bar_height is looked up by name. If it is missing, the id is
        // 0 and nothing is subtracted.
        int navigationBarHeightId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = navigationBarHeightId > 0 ? getResources().getDimensionPixelSize(navigationBarHeightId) : 0;

        int horizontalPadding = DensityUtils.dp2px(32.0F);
        // Example at density 2: with screen width 1920, nav bar 96 and 3 columns, padding is 64 px
        // each, so (1920-96-192)/3 = 544 px. With 20 columns, (1920-96-1280)/20 = 27, so the 69dp
        // floor of 138 px wins.
        return Math.max((screenWidth - navigationBarHeight - horizontalPadding * columnSize) / columnSize, DensityUtils.dp2px(69));
    }
}
