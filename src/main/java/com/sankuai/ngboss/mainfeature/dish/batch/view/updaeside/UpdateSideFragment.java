/*
 * Sets the sides (add-ons) for a batch of dishes, identified by the spuIds inherited from
 * BatchBaseFragment. SelectSidesViewModel holds the selected sides, the max-count switch (enabled)
 * and its text. The fragment seeds the selection from its arguments and renders displayItems
 * through a MultiTypeAdapter. The header starts SelectSidesFragment, whose result replaces the
 * selection. On confirm, the input is checked against the switch state, and submitUpdate builds an
 * UpdateSideTO for updateSides.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.databinding.FragmentUpdateSideBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.UpdateSideTO;
import com.sankuai.ngboss.mainfeature.dish.batch.view.BatchBaseFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SelectSidesViewModel;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class UpdateSideFragment extends BatchBaseFragment {
    private FragmentUpdateSideBinding binding;
    protected SideHeaderBinder headerDelegate;
    protected SideItemBinder sideDelegate;
    /**
     * Rows are told apart by class. DishSideTO rows get sideDelegate, String rows are section
     * titles and FakeHeaderVO is the header.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();

    @Override
    protected BaseViewModel obtainViewModel() {
        return createViewModel();
    }

    protected SelectSidesViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SelectSidesViewModel.class);
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        super.onInitBusinessView(inflater, container);
        setTitle(getString(R.string.ng_dish_set_side));
        binding = FragmentUpdateSideBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        setupViews();
        return binding.getRoot();
    }

    protected void startSideSelection() {
        Bundle arguments = new Bundle();
        // The current selection goes to the picker so it opens with those sides already chosen,
        // and the list it returns replaces the whole selection.
        arguments.putSerializable("SELECTED_SIDES", ((SelectSidesViewModel) getViewModel()).selectedSides.getValue());
        SelectSidesFragment selectFragment = (SelectSidesFragment) startPage(SelectSidesFragment.class, arguments);
        selectFragment.setOnSelectedListener(list -> setSelectedSides((ArrayList) list));
    }

    private void setSelectedSides(ArrayList response) {
        ((SelectSidesViewModel) getViewModel()).selectedSides.setValue(response);
    }

    private void onConfirmClick(View v) {
        confirm();
    }

    /**
     * The observer is registered before selectedSides is seeded, so displayItems updates from the
     * initial selection reach the list.
     */
    protected void setupViews() {
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
        sideDelegate = new SideItemBinder();
        headerDelegate = new SideHeaderBinder(this::onSelectSidesClick, ((SelectSidesViewModel) getViewModel()));
        sideDelegate.setOnItemClickListener(this::addSide);
        adapter.register(DishSideTO.class, sideDelegate);
        adapter.register(String.class, new SideTitleBinder());
        adapter.register(FakeHeaderVO.class, headerDelegate);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        ((SelectSidesViewModel) getViewModel()).displayItems.observe(this, this::refreshItems);

        Bundle bundle = getArguments();
        ArrayList<DishSideTO> selectedSide = new ArrayList<>();
        // Without a "SELECTED_SIDES" list in the arguments, the selection starts as an empty list
        // rather than null.
        if (bundle != null && bundle.getParcelableArrayList("SELECTED_SIDES") != null) {
            selectedSide.addAll(bundle.getParcelableArrayList("SELECTED_SIDES"));
        }
        ((SelectSidesViewModel) getViewModel()).selectedSides.setValue(selectedSide);
    }

    private void onSelectSidesClick(View v) {
        startSideSelection();
    }

    private void addSide(DishSideTO data) {
        ((SelectSidesViewModel) getViewModel()).addSide(data);
    }

    /**
     * A null emission is ignored; otherwise the whole item list is swapped and the full list
     * redrawn.
     */
    private void refreshItems(Items items) {
        if (items == null) {
            return;
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * With the max-count switch on, both a count and at least one side are required. With it off,
     * an empty selection needs confirmation because it clears the sides.
     */
    protected void confirm() {
        if (((SelectSidesViewModel) getViewModel()).enabled.get()) {
            validateAndSave();
        } else {
            confirmDeleteIfEmpty();
        }
    }

    private void validateAndSave() {
        if (StringUtils.isEmpty(((SelectSidesViewModel) getViewModel()).text.get())) {
            showToast("请设置加料最大可选份数");
            return;
        }
        if (CollectionUtils.isEmpty(((SelectSidesViewModel) getViewModel()).selectedSides.getValue())) {
            showToast("请添加加料");
            return;
        }
        submitUpdate();
    }

    private void confirmDeleteIfEmpty() {
        // Saving with no sides removes the sides from every dish in the batch, so the user must
        // confirm. A non-empty selection is submitted straight away.
        if (CollectionUtils.isEmpty(((SelectSidesViewModel) getViewModel()).selectedSides.getValue())) {
            //弹窗确认
            ConfirmDialog.builder()
                    .setMessage(getString(R.string.ng_dish_batch_delete_side_tip))
                    .setCancelText(getString(R.string.ng_cancel))
                    .setConfirmText(getString(R.string.ng_confirm))
                    .setCancelListener((DialogClickListener) Dialog::dismiss)
                    .setConfirmListener(this::onDeleteConfirmed)
                    .build(getActivity())
                    .show();
        } else {
            submitUpdate();
        }
    }

    private void onDeleteConfirmed(Dialog dialog) {
        dialog.dismiss();
        submitUpdate();
    }

    private void submitUpdate() {
        UpdateSideTO requestBody = new UpdateSideTO();
        requestBody.setSpuIds(spuIds);
        requestBody.setSideSpuIds(CollectionUtils.map(((SelectSidesViewModel) getViewModel()).selectedSides.getValue(),
                DishSideTO::getId));
        // Switch off sends config 0 and max 0, whatever the text holds. Switch on sends config 1
        // and the text converted by BooleanUtils.toInt, which falls back to 0.
        requestBody.setSideSpuCountConfig(((SelectSidesViewModel) getViewModel()).enabled.get() ? 1 : 0);
        requestBody.setMaxSideSpuCount((((SelectSidesViewModel) getViewModel()).enabled.get() ?
                BooleanUtils.toInt(((SelectSidesViewModel) getViewModel()).text.get(), 0) : 0));

        ((SelectSidesViewModel) getViewModel()).updateSides(requestBody);
    }
}
