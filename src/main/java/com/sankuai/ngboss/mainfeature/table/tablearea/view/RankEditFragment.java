/*
 * Lets the user reorder table areas. The area list arrives as a parcelable ArrayList under
 * "edit_rank", is copied into the local areas list, and is shown in an NGSortView with its header
 * hidden. Each sort event converts the order string with BooleanUtils.toInt, using 0 as the
 * fallback, and passes it with the position to TableAreaViewModel.updateAreaRank. The view model
 * is scoped to this fragment, and the add and remove hooks do nothing.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.databinding.TableAreaRankFragmentBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;
import com.sankuai.ngboss.mainfeature.table.tablearea.viewmodel.TableAreaViewModel;
import com.sankuai.ngboss.ui.sort.NGSortView;

import java.util.ArrayList;

public class RankEditFragment extends BaseBusinessFragment {
    private TableAreaRankFragmentBinding binding;
    /**
     * The same list instance is handed to the sort view, so it is cleared and refilled rather than
     * replaced.
     */
    private ArrayList<TableArea> areas = new ArrayList<>();

    @Override
    protected BaseViewModel obtainViewModel() {
        return getTableAreaViewModel();
    }

    @Override
    protected View onInitBusinessView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = TableAreaRankFragmentBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        setTitle(getString(AppResources.StringRes.ng_table_area_rank_edit));
        setRightVisibility(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<TableArea> areasData = bundle.getParcelableArrayList("edit_rank");
            // Clearing first keeps entries from doubling when the view is built again. A missing
            // list leaves areas empty, and the sort view then gets an empty list.
            areas.clear();
            if (areasData != null) {
                areas.addAll(areasData);
            }
        }

        binding.sortView.setData(areas);
        // The header inside the sort view's own binding is hidden; only the rows stay visible.
        binding.sortView.getBinding().headerView.setVisibility(View.GONE);
        binding.sortView.setOnSortListener(new NGSortView.OnSortListener() {
            @Override
            public void onSort(String orderString, int position) {
                ((TableAreaViewModel) getViewModel()).updateAreaRank(BooleanUtils.toInt(orderString, 0), position);
            }
        });

    }

    protected TableAreaViewModel getTableAreaViewModel() {
        // The cast in the sort listener depends on obtainViewModel returning this
        // TableAreaViewModel.
        return ViewModelProviders.of(this).get(TableAreaViewModel.class);

    }

    @Override
    public void onFragmentAdd() {

    }

    @Override
    public void onFragmentRemove() {

    }

    @Override
    protected String getPageCid() {
        return "c_eco_ng010186";
    }

    @Override
    protected Integer getPageType() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }
}
