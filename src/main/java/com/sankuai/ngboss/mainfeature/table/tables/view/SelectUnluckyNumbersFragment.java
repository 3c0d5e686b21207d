/*
 * Shows a checkable list of fixed numbers read from an integer-array resource and writes the
 * chosen ones back to a view model shared through the host activity. When the view is created, it
 * wires the save button and adapter, then seeds the adapter from the current selectedNumbers
 * value. Saving publishes the adapter's set and closes the page.
 */
package com.sankuai.ngboss.mainfeature.table.tables.view;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.databinding.UnluckyNumbersBinding;
import com.sankuai.ngboss.mainfeature.base.BaseBusinessFragment;
import com.sankuai.ngboss.mainfeature.base.smartsupport.ServiceFloatHelper;
import com.sankuai.ngboss.mainfeature.table.tables.view.adapter.UnluckyNumberAdapter;
import com.sankuai.ngboss.mainfeature.table.tables.viewmodel.SelectUnluckyNunbersViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SelectUnluckyNumbersFragment extends BaseBusinessFragment {

    private UnluckyNumbersBinding binding;
    private UnluckyNumberAdapter adapter;

    @Override
    protected BaseViewModel obtainViewModel() {
        return createSelectViewModel();
    }

    protected SelectUnluckyNunbersViewModel createSelectViewModel() {
        // The view model is scoped to the activity, not the fragment, so other fragments in the
        // same activity get this instance and its selectedNumbers.
        return ViewModelProviders.of(getActivity()).get(SelectUnluckyNunbersViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        setRightVisibility(false);
        setTitle(getString(AppResources.StringRes.ng_table_select_number));
    }

    @Override
    public void onFragmentRemove() {
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        binding = UnluckyNumbersBinding.inflate(inflater, container, false);
        // initViews must run first, because it creates the adapter that initUnluckyNumbers fills.
        initViews();
        initUnluckyNumbers();
        return binding.getRoot();
    }

    private void initViews() {
        binding.saveButton.setOnClickListener(this::onConfirmClicked);
        adapter = new UnluckyNumberAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Publishes the adapter's own selection set, not a copy, so later toggles in this adapter
     * still change that value's contents.
     */
    private void onConfirmClicked(View view) {
        ((SelectUnluckyNunbersViewModel) getViewModel()).selectedNumbers.setValue(adapter.getSelectedNumbers());
        finishPage();
    }

    private void initUnluckyNumbers() {
        Set<Integer> selectedUnluckyNumbers = new HashSet<>();
        // A null LiveData value, as in a fresh MutableLiveData, leaves the seed set empty.
        if (((SelectUnluckyNunbersViewModel) getViewModel()).selectedNumbers.getValue() != null) {
            selectedUnluckyNumbers.addAll(((SelectUnluckyNunbersViewModel) getViewModel()).selectedNumbers.getValue());
        }
        // Copies the resource ints into boxed Integers in resource order, which becomes the order
        // shown in the list.
        int[] unluckyNumbersArray = getResources().getIntArray(AppResources.ArrayRes.ng_table_unlucky_num_array);
        ArrayList<Integer> unluckyNumbers = new ArrayList<>(unluckyNumbersArray.length);
        for (int numbers : unluckyNumbersArray) {
            unluckyNumbers.add(numbers);
        }
        adapter.updateData(unluckyNumbers, selectedUnluckyNumbers);
    }

    @Override
    protected Integer getSmartSupportType() {
        return ServiceFloatHelper.PageType.DEFAULT.getCode();
    }
}
