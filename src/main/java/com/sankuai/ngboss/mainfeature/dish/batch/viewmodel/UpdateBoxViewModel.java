package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.LunchBoxListTO;

/**
 * The store's lunch boxes for the lunch box picker; a failed load shows the failed state.
 */
public class UpdateBoxViewModel extends StateViewModel {
    public final MutableLiveData<LunchBoxListTO> lunchBoxList = new MutableLiveData<>();
    private final DishBatchRepository repository = new DishBatchRepository();

    /**
     * With showLoading the page shows its loading state while the list loads.
     */
    public void loadLunchBoxes(boolean showLoading) {
        if (showLoading) {
            setState(STATE_LOADING);
        }
        repository.getLunchBoxes(new ResponseCallback<LunchBoxListTO>(this, showLoading) {
            @Override
            public void onSuccess(LunchBoxListTO data) {
                // No box: the page shows its notice from the data.
                if (data != null && data.getItems() != null && !data.getItems().isEmpty()) {
                    setState(STATE_CONTENT);
                }
                lunchBoxList.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
                setState(STATE_FAILED);
                showToast(message);
            }
        });
    }
}
