/*
 * Extends the dish picker's view model with a batch delete. batchDelete maps each chosen dish to a
 * DishBatchItemTO of spu id and type, in the given order, and sends them all in one DeleteTO. Only
 * success is handled here, by posting true to deleteSuccess; other outcomes go to the
 * ResponseCallback that is given this view model.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DeleteTO;
import com.sankuai.ngboss.mainfeature.dish.batch.model.to.DishBatchItemTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishDetailMsg;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;
import com.sankuai.ngboss.mainfeature.dish.viewmodel.DishMenuSelectViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The dish picker of the batch delete: deletes the chosen dishes (each by spu id and type) and
 * reports success in deleteSuccess; a refused delete shows the server's message.
 */
public class BatchDeleteViewModel extends DishMenuSelectViewModel {
    public final MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public final MutableLiveData<DishDetailMsg> detailMsg = new MutableLiveData<>();
    private final DishBatchRepository repository = new DishBatchRepository();

    /**
     * dishes must not be null; an empty list still sends a request with no items.
     */
    public void batchDelete(List<DishItemVO> dishes) {
        List<DishBatchItemTO> items = new ArrayList<>();
        for (DishItemVO dish : dishes) {
            items.add(new DishBatchItemTO(dish.spuId, dish.type));
        }
        repository.batchDelete(new DeleteTO(items), new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                deleteSuccess.setValue(true);
            }
        });
    }
}
