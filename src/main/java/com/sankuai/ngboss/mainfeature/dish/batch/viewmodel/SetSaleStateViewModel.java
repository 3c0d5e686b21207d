/*
 * Holds the batch sale-status form and submits it. Setting saleState also derives saleEnabled.
 * updateSaleState turns the chosen dishes into batch items and sends them with the status code and
 * the start time, then shows a toast and closes the page on success.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DishBatchItemTO;
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The batch sale status: the chosen status, the start time of a timed start (its row shows only
 * then, saleEnabled), and the update of the chosen dishes; a done update closes the page.
 */
public class SetSaleStateViewModel extends StateViewModel {
    /**
     * setValue is overridden so that saleEnabled follows the status. saleEnabled is read only when
     * setValue runs, after all fields are initialised, so declaring it later is fine.
     */
    public final MutableLiveData<Integer> saleState = new MutableLiveData<Integer>() {
        @Override
        public void setValue(Integer value) {
            super.setValue(value);
            // A null status gives false. The timed-start code gives true, and any other code gives
            // false.
            saleEnabled.setValue(value != null && value == SaleStatus.START_SEAL_ONTIME.getCode());
        }
    };
    public final MutableLiveData<Long> saleDate = new MutableLiveData<>();
    public final MutableLiveData<Boolean> saleEnabled = new MutableLiveData<>();
    private final DishBatchRepository repository = new DishBatchRepository();

    public void updateSaleState(SaleStatus status, Long date, List<DishItemVO> dishes) {
        List<DishBatchItemTO> items = new ArrayList<>();
        for (DishItemVO dish : dishes) {
            items.add(new DishBatchItemTO(dish.spuId, dish.type));
        }
        // A missing start time is sent as 0L.
        repository.updateSaleStatus(items, status.getCode(), date == null ? 0L : date, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                showToast("设置成功");
                close();
            }
        });
    }
}
