/*
 * Batch screen that applies one sale status to the dishes in the inherited dishList. The status
 * and the scheduled time live in LiveData on SetSaleStateViewModel. The fragment observes both to
 * fill two text views, and the picker dialogs write back into them. The status starts as
 * START_SEAL when the view is built. Submitting reads the current status: START_SEAL is sent at
 * once with time 0, while STOP_SEAL and START_SEAL_ONTIME first show a confirm dialog whose
 * confirm button dismisses it and then calls updateSaleState.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.dialog.ConfirmDialog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.DateUtils;
import com.sankuai.ngboss.databinding.SaleStateBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.batch.view.BatchBaseFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SetSaleStateViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishType;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleDateDialog;
import com.sankuai.ngboss.mainfeature.dish.update.view.SaleStateWheelData;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SetSaleStateFragment extends BatchBaseFragment {
    private SaleStateBaseBinding binding;

    /**
     * Created on the first date-picker open and reused afterwards, so its date listener is
     * registered only once.
     */
    private SaleDateDialog saleDatePickerDialog;

    @Override
    protected BaseViewModel obtainViewModel() {
        return getSaleStateViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        super.onInitBusinessView(inflater, container);

        binding = SaleStateBaseBinding.inflate(inflater, container, false);
        // Lets the binding observe LiveData it references and update the layout as values change.
        binding.setLifecycleOwner(this);
        binding.setFragment(this); // 注入数据绑定变量
        binding.setViewModel((SetSaleStateViewModel) getViewModel());
        bindEvents();
        return binding.getRoot();
    }

    private void bindEvents() {
        setTitle(getResources().getString(R.string.ng_dish_batch_set_state_title));
        // Observers are registered before the default is set below, so START_SEAL reaches
        // onSaleStateChanged and fills the status label once the fragment is active.
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        ((SetSaleStateViewModel) getViewModel()).saleState.observe(this, this::onSaleStateChanged);
        ((SetSaleStateViewModel) getViewModel()).saleDate.observe(this, this::onSaleDateChanged);
        // 设置默认值为"开启售卖"
        ((SetSaleStateViewModel) getViewModel()).saleState.setValue(SaleStatus.START_SEAL.getCode());
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onSaleStateChanged(Integer state) {
        if (state != null) {
            // fromCode maps the stored integer back to the enum whose label is displayed.
            binding.tvSaleState.setText(SaleStatus.fromCode(state).getLabel());
        }
    }

    private void onSaleDateChanged(Long date) {
        // A null date clears the text, as happens before any date is picked; otherwise the value
        // is shown with the yyyy/MM/dd HH:mm pattern.
        if (date != null) {
            binding.tvSaleDate.setText(DateUtils.formatTime(date,
                    new SimpleDateFormat("yyyy/MM/dd HH:mm")));
        } else {
            binding.tvSaleDate.setText(null);
        }
    }

    private void submit() {
        ArrayList<DishItemVO> dishItemList = dishList;
        // With no dishes selected, a toast asks the user to select some and nothing is read from
        // the view model.
        if (CollectionUtils.isEmpty(dishItemList)) {
            showToast(getString(R.string.ng_please_select_dish));
            return;
        }
        Integer code = ((SetSaleStateViewModel) getViewModel()).saleState.getValue();
        // With no status set, submit returns without any message.
        if (code == null) {
            return;
        }
        // Statuses other than these three fall to default and send nothing.
        switch (SaleStatus.fromCode(code)) {
            case START_SEAL:
                // 立即生效不需要时间参数
                ((SetSaleStateViewModel) getViewModel()).updateSaleState(SaleStatus.START_SEAL, 0L, dishItemList);
                break;
            case STOP_SEAL:
                showStopSealDialog(dishItemList);
                break;
            case START_SEAL_ONTIME:
                showStartSealDialog(dishItemList);
                break;
            default:
                break;
        }
    }

    private boolean containsSideDish(ArrayList<DishItemVO> dishItemList) {
        // Returns on the first side dish found; a list with none yields false.
        for (DishItemVO item : dishItemList) {
            if (item.getType() == DishType.DISH_SIDE.getCode()) {
                return true;
            }
        }
        return false;
    }

    private void showStartSealDialog(ArrayList<DishItemVO> dishItemList) {
        // 加料不支持定时启售，若要设置定时启售，请取消选择加料
        if (containsSideDish(dishItemList)) {
            showToast("加料不支持定时启售，若要设置定时启售，请取消选择加料");
            return;
        }
        // The side-dish check runs before this date check, so a list containing a side dish gets
        // that toast even when no date is set.
        Long date = ((SetSaleStateViewModel) getViewModel()).saleDate.getValue();
        if (date == null) {
            showToast("请选择售卖时间");
            return;
        }
        // The date is read into a local before the dialog opens, so picking another date while the
        // dialog is showing does not change what confirm sends.
        ConfirmDialog.builder()
                .setContent(getString(R.string.ng_dish_batch_time_start_tip))
                .setCancelText(getString(R.string.ng_cancel))
                .setConfirmText(getString(R.string.ng_confirm))
                .setCancelListener(SetSaleStateFragment::dismissStartDialog)
                .setConfirmListener(dialog -> startSealOnTime(date, dishItemList, dialog))
                .build(getActivity())
                .show();
    }

    /**
     * Cancel only closes the dialog, so a static method needing no fragment state is enough.
     */
    private static void dismissStartDialog(Dialog dialog) {
        dialog.dismiss();
    }

    private void startSealOnTime(Long date, ArrayList<DishItemVO> dishItemList, Dialog dialog) {
        // The dialog is closed before the request is handed to the view model.
        dialog.dismiss();
        ((SetSaleStateViewModel) getViewModel()).updateSaleState(SaleStatus.START_SEAL_ONTIME, date, dishItemList);
    }

    private void showStopSealDialog(ArrayList<DishItemVO> dishItemList) {
        ConfirmDialog.builder()
                .setContent(getString(R.string.ng_dish_batch_stop_tip))
                .setCancelText(getString(R.string.ng_cancel))
                .setConfirmText(getString(R.string.ng_confirm))
                .setCancelListener(SetSaleStateFragment::dismissStopDialog)
                .setConfirmListener(dialog -> stopSeal(dishItemList, dialog))
                .build(getActivity())
                .show();
    }

    private static void dismissStopDialog(Dialog dialog) {
        dialog.dismiss();
    }

    private void stopSeal(ArrayList<DishItemVO> dishItemList, Dialog dialog) {
        dialog.dismiss();
        ((SetSaleStateViewModel) getViewModel()).updateSaleState(SaleStatus.STOP_SEAL, 0L, dishItemList);
    }

    protected SetSaleStateViewModel getSaleStateViewModel() {
        // Scoped to this fragment, so obtainViewModel and every getViewModel cast here reach the
        // same instance while the fragment lives.
        return ViewModelProviders.of(this).get(SetSaleStateViewModel.class);
    }

    public void showSaleStatePicker() {
        SaleStateWheelData wheelData = new SaleStateWheelData(1);
        WheelDialog dialog = new WheelDialog<SaleStatus>(getContext());
        dialog.setPromptText(getString(R.string.ng_dish_sale_status_prompt_text));
        dialog.setData(wheelData, false, 0);
        dialog.setOnWheelListener(new WheelDialogListener<SaleStatus>() {
            @Override
            public void onConfirm(ArrayList<SaleStatus> data, Dialog dialog) {
                // Only the first wheel column is read; its code goes into saleState, and the
                // observer turns it into label text.
                SaleStatus status = data.get(0);
                ((SetSaleStateViewModel) getViewModel()).saleState.setValue(status.getCode());
                dialog.dismiss();
            }

            // Cancel leaves saleState and the label unchanged.
            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public void showSaleDatePicker() {
        // The listener writes the picked value straight into saleDate, and the saleDate observer
        // then refreshes the date text.
        if (saleDatePickerDialog == null) {
            saleDatePickerDialog = new SaleDateDialog(getActivity());
            saleDatePickerDialog.setOnSaleDateListener(new SaleDateDialog.OnSaleDateListener() {
                @Override
                public void onSaleDate(long date) {
                    ((SetSaleStateViewModel) getViewModel()).saleDate.setValue(date);
                }
            });
        }
        // A date picked earlier is reformatted with the label's pattern and passed as the dialog's
        // starting value; null is passed when none has been picked.
        String init = null;
        if (((SetSaleStateViewModel) getViewModel()).saleDate.getValue() != null) {
            init = DateUtils.formatTime(((SetSaleStateViewModel) getViewModel()).saleDate.getValue(),
                    new SimpleDateFormat("yyyy/MM/dd HH:mm"));
        }
        saleDatePickerDialog.show(init);
    }
}
