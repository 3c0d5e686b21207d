package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.model.DishBatchRepository;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.List;

/**
 * The batch image upload: the dishes shown, and each dish's image as it is set or cleared. A saved
 * change updates the dish and posts its row position in refreshPosition, so only that row redraws.
 */
public class UploadImageViewModel extends StateViewModel {
    public final MutableLiveData<List<DishItemVO>> dishList = new MutableLiveData<>();
    public final MutableLiveData<Integer> refreshPosition = new MutableLiveData<>();
    public final MutableLiveData<Boolean> uploadAll = new MutableLiveData<>();
    private final DishBatchRepository repository = new DishBatchRepository();

    public void updateImage(DishItemVO vo, String url, int position) {
        repository.updateImage(vo.spuId, url, new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                vo.imgUrl = url;
                refreshPosition.setValue(position);
            }
        });
    }

    public void clearImage(DishItemVO vo, int position) {
        updateImage(vo, "", position);
    }
}
