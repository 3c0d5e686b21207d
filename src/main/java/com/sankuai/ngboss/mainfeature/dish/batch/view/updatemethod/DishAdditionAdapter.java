/*
 * Lists the store's methods for ticking. MethodListViewModel, scoped to this fragment, loads the
 * methods and maps them to DishMethodCategorySelectVO. Each load result goes through showMethods,
 * which re-ticks the entries found in the activity-scoped DishMethodSelectViewModel. Confirm
 * writes the binder's ticked items back to that shared view model, which the settings page of the
 * same activity reads, then closes the page. onInitBusinessView obtains the shared view model
 * before it calls load, so showMethods always finds it.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.DishMethodSelectViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The method picker a dish's method settings open: lists the store's methods with the dish's
 * current methods ticked. With "ARG_FILTER_WEIGHT" the methods priced by weight can't be picked.
 * Confirm puts the ticked methods into the activity's selection and closes the page.
 */
public class DishAdditionAdapter extends BaseStateFragment {
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final MethodCategorySelectAdapter methodBinder = new MethodCategorySelectAdapter();
    private DishMethodSelectViewModel selectViewModel;

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(MethodListViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getString(R.string.ng_dish_a_method_add));
        // Activity scope, unlike the list view model, so the selection is shared with the page
        // that opened this one and stays after this fragment closes.
        selectViewModel = ViewModelProviders.of(getActivity()).get(DishMethodSelectViewModel.class);
        Bundle arguments = getArguments();
        // The flag is false without arguments or without the key, and it goes to the binder's
        // setSelectable as is.
        methodBinder.setSelectable(arguments != null && arguments.getBoolean("ARG_FILTER_WEIGHT", false));
        View view = inflater.inflate(R.layout.ng_dish_pick_list, container, false);
        RecyclerView list = view.findViewById(R.id.ng_pick_list);
        TextView button = view.findViewById(R.id.ng_pick_button);
        button.setText(R.string.ng_confirm);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> confirm());
        adapter.register(DishMethodCategorySelectVO.class, methodBinder);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        MethodListViewModel viewModel = (MethodListViewModel) getViewModel();
        // Every load result, a retry included, goes through showMethods and so resets the ticks.
        viewModel.methods.observe(this, this::showMethods);
        setNoticeButtonListener(v -> viewModel.load());
        viewModel.load();
        return view;
    }

    private void showMethods(List<DishMethodCategorySelectVO> methods) {
        adapter.setItems(methods == null ? new ArrayList<>() : methods);
        List<DishMethodCategorySelectVO> selected = selectViewModel.selectedMethods.getValue();
        // Clears the binder's ticks first, passing a copy so the removal does not walk the
        // collection it removes from; ticks not yet confirmed are lost on a reload.
        methodBinder.removeSelectedItems(new ArrayList<>(methodBinder.getSelectedItems()));
        if (selected != null && methods != null) {
            List<DishMethodCategorySelectVO> current = new ArrayList<>();
            for (DishMethodCategorySelectVO method : methods) {
                // Matching uses DishMethodCategorySelectVO.equals, so method id and group id
                // decide. A stored entry (5, 2) ticks the loaded (5, 2) even if its name or price
                // changed, and the loaded object is the one that gets ticked.
                if (selected.contains(method)) {
                    current.add(method);
                }
            }
            methodBinder.addSelectedItems(current);
        }
        adapter.notifyDataSetChanged();
    }

    private void confirm() {
        // A new list goes in, and its setValue also updates the shared isEmpty flag that the
        // settings page reads.
        selectViewModel.selectedMethods.setValue(new ArrayList<>(methodBinder.getSelectedItems()));
        finishPage();
    }

    /**
     * The store's methods, as select items.
     */
    public static class MethodListViewModel extends StateViewModel {
        final MutableLiveData<List<DishMethodCategorySelectVO>> methods = new MutableLiveData<>();
        private final DishRepository repository = new DishRepository();

        /**
         * Sets the loading state before the request. A failure leaves methods as it was and only
         * switches to the failed state, from which the notice button calls load again.
         */
        void load() {
            setState(STATE_LOADING);
            repository.getMethods(new ResponseCallback<List<MethodTO>>() {
                @Override
                public void onSuccess(List<MethodTO> data) {
                    List<DishMethodCategorySelectVO> items = new ArrayList<>();
                    if (data != null) {
                        for (MethodTO method : data) {
                            DishMethodCategorySelectVO item = new DishMethodCategorySelectVO();
                            // Null ids, groups and price fields fall back to 0 through
                            // BooleanUtils, so two methods with no id and no group compare equal
                            // as selections.
                            item.setMethodId(BooleanUtils.longValue(method.id, 0L));
                            item.setMethodName(method.name);
                            item.setMethodGroupId(BooleanUtils.longValue(method.groupId, 0L));
                            item.setMethodGroupName(method.groupName);
                            item.setFlexiblePriceType(BooleanUtils.intValue(method.changePriceType, 0));
                            item.setFlexiblePriceValue(BooleanUtils.longValue(method.changePrice, 0L));
                            items.add(item);
                        }
                    }
                    // The state is set before the value, so an empty load shows the empty state
                    // and still hands an empty list to showMethods.
                    setState(items.isEmpty() ? STATE_EMPTY : STATE_CONTENT);
                    methods.setValue(items);
                }

                @Override
                public void onFailure(int code, String message) {
                    setState(STATE_FAILED);
                }
            });
        }
    }
}
