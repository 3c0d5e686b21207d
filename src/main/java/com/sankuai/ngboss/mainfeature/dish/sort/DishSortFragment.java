/*
 * Lets the user drag the dishes of one category into a new order and submit it. The dish list and
 * category name come from the fragment arguments; the list passes through a local LiveData into
 * the adapter, and each drag step swaps adapter items. The confirm button builds a sort request
 * whose ranks follow the adapter's current order. The view model's sortResult decides the outcome:
 * a failure shows a retry dialog, and any other result closes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.sort;

import android.app.Dialog;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.DishSortFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.sort.model.DishSortRequest;
import com.sankuai.ngboss.mainfeature.dish.sort.viewmodel.DishSortViewModel;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.ui.divider.DividerHelper;

import java.util.ArrayList;
import java.util.List;

public class DishSortFragment extends BaseStateFragment {

    private DishSortFragmentBinding binding;
    //adapter和列表数据
    private DishSortAdapter adapter;
    //分类名称
    private String categoryName = "";

    /**
     * Receives the list read from the arguments; the observer set up in onInitBusinessView hands
     * it to updateList.
     */
    private MutableLiveData<List<DishItemVO>> dishListLiveData = new MutableLiveData<>();

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup parent) {
        binding = DishSortFragmentBinding.inflate(inflater, parent, false);
        // initRecyclerView must create the adapter before anything reaches updateList.
        // readArguments stores its value before the observer exists, but LiveData still delivers
        // that latest value to the new observer once the fragment is active.
        initRecyclerView();
        readArguments();
        dishListLiveData.observe(this, dishItemVOS -> updateList(dishItemVOS));
        observeViewModel();
        return binding.getRoot();
    }

    /**
     * A null list, such as when the arguments lack dish_list, leaves the adapter's current items
     * untouched.
     */
    private void updateList(List<DishItemVO> dishItemVOS) {
        if (dishItemVOS == null) {
            return;
        }

        adapter.setItems(dishItemVOS);
    }

    // 初始化RecyclerView组件
    private void initRecyclerView() {
        adapter = new DishSortAdapter();//配置adapter
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);
        if (getContext() != null) {
            binding.recyclerView.addItemDecoration(DividerHelper.createDivider(getContext(),
                    getResources().getDimensionPixelSize(AppResources.DimenRes.ng_px30), 0));
        }
        // 创建拖拽实现，只允许垂直拖拽
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            // Each move step updates both the visible rows and the adapter's list. A long drag is
            // a chain of adjacent steps, e.g. moving row 0 to row 2 swaps 0 with 1, then 1 with 2.
            // Returning true accepts each step so the drag continues.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // 交换列表位置
                adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                //更新列表数据
                adapter.swapItems(target.getAdapterPosition(), source.getAdapterPosition());

                return true;
            }

            //拖动释放
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // 未启用滑动，无需处理
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSort();
            }
        });
    }

    /**
     * Ranks are 1-based in the adapter's current order, e.g. [A, B, C] gives A rank 1, B rank 2
     * and C rank 3. The category id is taken from the first item, so the request assumes every
     * item shares it. An empty list sends nothing and the page stays open.
     */
    private void submitSort() {
        List<DishItemVO> items = adapter.getItems();
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        List<DishSortRequest.SortGoodsTO> sortGoodsTOs = new ArrayList<>();
        DishSortRequest request = new DishSortRequest();
        request.setCategoryId(items.get(0).getCategoryId());
        for (int i = 0; i < items.size(); i++) {
            DishSortRequest.SortGoodsTO sortGoodsTO = new DishSortRequest.SortGoodsTO();
            sortGoodsTO.setGoodsId(items.get(i).getSpuId());
            sortGoodsTO.setRank(i + 1);
            sortGoodsTOs.add(sortGoodsTO);
        }
        request.setSortGoodsTOs(sortGoodsTOs);
        ((DishSortViewModel) getViewModel()).sort(request);
    }

    /**
     * Without arguments nothing is loaded and no title is set. A missing dish_list yields null,
     * which updateList ignores; a missing category name puts an empty string in the title.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        dishListLiveData.setValue((ArrayList<DishItemVO>) bundle.getSerializable("dish_list"));
        categoryName = bundle.getString("dish_category_name", "");
        setTitle(getString(AppResources.StringRes.ng_dish_sort_title, categoryName));
    }

    private void observeViewModel() {
        ((DishSortViewModel) getViewModel()).sortResult.observe(this, this::onSortResult);
    }

    /**
     * The dialog shows only when getOrDefault yields false. true is passed as the fallback for a
     * null result, so both success and null reach postFinishPage.
     */
    private void onSortResult(final Boolean result) {
        if (!BooleanUtils.getOrDefault(result, true)) {
            showFailureDialog();
        } else {
            postFinishPage();
        }
    }

    /**
     * Cancel just closes the dialog and keeps the page open; retry closes it and calls submitSort,
     * which rebuilds the request from the adapter's current order.
     */
    private void showFailureDialog() {
        ConfirmDialog.builder()
                .setMessage(getString(AppResources.StringRes.ng_dish_sort_failure_tip))
                .setCancelText(getString(AppResources.StringRes.ng_cancel))
                .setConfirmText(getString(AppResources.StringRes.ng_dish_sort_retry))
                .setCancelListener(new DialogClickListener() {
                    @Override
                    public void onDialogClick(final Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setConfirmListener(new DialogClickListener() {
                    @Override
                    public void onDialogClick(final Dialog dialog) {
                        dialog.dismiss();
                        submitSort();
                    }
                })
                .build(getContext())
                .show();

    }

    @Override
    public void onFragmentAdd() {
    }

    /**
     * Scoped to this fragment, so the casts in submitSort and observeViewModel reach the same
     * DishSortViewModel.
     */
    protected DishSortViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DishSortViewModel.class);
    }

    @Override
    public void onFragmentRemove() {
    }
}
