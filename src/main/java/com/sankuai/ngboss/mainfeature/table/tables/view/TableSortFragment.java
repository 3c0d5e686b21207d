/*
 * Lets the user reorder the tables of one area. The area id comes from the fragment arguments, the
 * view model loads that area's tables into its tables LiveData, and the observer pushes each list
 * into the sort view. When the sort view reports a sort, sortTables is called with the area id,
 * the converted table string and the sort type.
 */
package com.sankuai.ngboss.mainfeature.table.tables.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.databinding.TableSortBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.table.tables.model.request.TableTO;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.TableSortViewModel;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.util.List;

public class TableSortFragment extends BaseBusinessFragment {
    @Override
    protected String getPageCid() {
        return "c_eco_ng010182";
    }

    private TableSortBinding binding;
    private int areaId;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createSortViewModel();
    }

    protected TableSortViewModel createSortViewModel() {
        // Scoped to this fragment, so the view model and its loaded tables are not shared with
        // other pages.
        return ViewModelProviders.of(this).get(TableSortViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        setRightVisibility(false);
        setTitle(getString(AppResources.StringRes.ng_table_sort_table));
    }

    @Override
    public void onFragmentRemove() {
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        // Must run before loadTables further down. With no arguments, or no "area_id" key, areaId
        // stays 0.
        readArguments();
        binding = TableSortBinding.inflate(inflater, container, false);
        binding.sortView.getBinding().headerView.setVisibility(View.GONE);
        binding.sortView.setOnSortListener(new NGSortView.OnSortListener() {

            // tablesString goes through BooleanUtils.parseInt, with fallback argument 0, before it
            // reaches sortTables.
            @Override
            public void onSort(String tablesString, int sortType) {
                ((TableSortViewModel) getViewModel()).sortTables(areaId, BooleanUtils.parseInt(tablesString, 0), sortType);
            }
        });
        ((TableSortViewModel) getViewModel()).tables.observe(this, new Observer() {

            @Override
            public void onChanged(Object tables) {
                // The raw Observer delivers an Object, so the list is cast unchecked to
                // List<TableTO>.
                updateTables((List<TableTO>) tables);
            }

            public void updateTables(List<TableTO> tables) {
                binding.sortView.setData(tables);
            }
        });
        ((TableSortViewModel) getViewModel()).loadTables(areaId);
        return binding.getRoot();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            areaId = bundle.getInt("area_id");
        }
    }

    @Override
    protected Integer getSmartSupportType() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }
}
