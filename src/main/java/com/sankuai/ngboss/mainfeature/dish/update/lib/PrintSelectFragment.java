/*
 * Shows the printer list for a dish, lets the user pick printers and returns the picks through a
 * callback. LibPrintViewModel loads the list on creation and again from the notice button. Each
 * emission of printList either switches to status 3 when the list is empty, or refills a
 * SelectState with the list and the preselected printers and redraws the select view.
 * setSelectedPrints only affects emissions that come after it is called, and without
 * setConfirmCallback confirm just closes the page.
 */
package com.sankuai.ngboss.mainfeature.dish.update.lib;

import android.arch.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.databinding.PrintFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.PrintTO;
import com.sankuai.ngboss.ui.select.NGSelectView;
import com.sankuai.ngboss.ui.select.SelectState;

import java.util.List;

import kotlin.Unit;

/**
 * 打印设置
 *
 */
public class PrintSelectFragment extends BaseStateFragment {

    private PrintFragmentBinding viewBinding;

    private ConfirmCallback<List<PrintTO>> confirmCallback;

    /**
     * Holds both the item list and the current selection; confirm reads the selection from it.
     */
    private SelectState<PrintTO> selectAdapter;
    private List<PrintTO> selectedPrints;
    /**
     * Read from control_editable, defaulting to true; when false the note is hidden, the list is
     * shown without permission and the field prompt appears.
     */
    private boolean editable = true;

    @Override
    protected BaseViewModel obtainViewModel() {
        return getPrintViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        viewBinding = PrintFragmentBinding.inflate(inflater, container, false);
        viewBinding.setLifecycleOwner(this);
        ((LibPrintViewModel) getViewModel()).loadPrintList(true);
        setupViews();
        observeViewModel();
        return viewBinding.getRoot();
    }

    private void setupViews() {
        setTitle(getString(AppResources.StringRes.ng_dish_select_print));
        setNoticeButtonListener(this::onNoticeButtonClick);
        if(getArguments() != null){
            editable = getArguments().getBoolean("control_editable",true);
        }
        viewBinding.setShowNote(editable);
        viewBinding.printSelectView.setOnItemClickListener(new NGSelectView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onTakeAwayClick(int position) {
                // A take-away click only shows an explanatory dialog with a single acknowledge
                // button.
                showDialog(getString(AppResources.StringRes.ng_dish_print_no_select_tips),
                        getString(AppResources.StringRes.ng_i_know), null);
            }
        });
        selectAdapter = new SelectState<>();
        viewBinding.button.setOnClickListener(this::onConfirmClick);
    }

    private void onNoticeButtonClick(View v) {
        ((LibPrintViewModel) getViewModel()).loadPrintList(true);
    }

    // 确定按钮事件
    private void onConfirmClick(View v) {
        List<PrintTO> selectedItems = selectAdapter.getSelectedItems();
        // Without a callback the selection is dropped and the page simply closes.
        if (confirmCallback != null) {
            confirmCallback.onConfirm(selectedItems);
        }
        finishPage();
    }

    // 监听打印机列表
    private void observeViewModel() {
        ((LibPrintViewModel) getViewModel()).printList.observe(this, this::onPrintListChanged);
    }

    private void onPrintListChanged(List<PrintTO> printList) {
        if (CollectionUtils.isEmpty(printList)) {
            showStatus(3);
        } else {
            showStatus(1);
            selectAdapter.setItems(printList);
            // Each emission passes selectedPrints again, so a reload applies the preselection held
            // at that moment.
            selectAdapter.setSelectedItems(selectedPrints);

            viewBinding.printSelectView.setSelectState(selectAdapter);
            viewBinding.printSelectView.setHasPermission(editable);
            viewBinding.printSelectView.refresh();
        }
    }

    protected LibPrintViewModel getPrintViewModel() {
        return ViewModelProviders.of(this).get(LibPrintViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        setDishFieldPromptText(getContext().getString(AppResources.StringRes.ng_dish_field_control_des),
                !editable, this::hideFieldOnPrompt);
    }


    private Unit hideFieldOnPrompt(){
        setDishFieldVisibility(false);
        // Returns null to satisfy the Kotlin Unit return type that the prompt callback expects.
        return null;
    }

    @Override
    public void onFragmentRemove() {
    }

    public void setConfirmCallback(ConfirmCallback<List<PrintTO>> confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public void setSelectedPrints(List<PrintTO> printList) {
        this.selectedPrints = printList;
    }
}
