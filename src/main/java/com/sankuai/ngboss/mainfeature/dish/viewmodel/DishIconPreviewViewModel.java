/*
 * Fetches the crops of one dish image. fetchPreview wraps the image url in a request, hands it to
 * the repository and posts the answer to dishIconPreviewData. Only onSuccess writes that data, so
 * a failed fetch leaves it unchanged.
 */
package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;

/**
 * The dish image preview (4:3 / 1:1 / 16:9): loads the crops of the dish's image.
 */
public class DishIconPreviewViewModel extends BaseViewModel {
    private final MutableLiveData<DishIconPreviewTO> dishIconPreviewData = new MutableLiveData<>();
    private final DishRepository repository = new DishRepository();

    public MutableLiveData<DishIconPreviewTO> getDishIconPreviewData() {
        return dishIconPreviewData;
    }

    /**
     * Nothing cancels an earlier call, so overlapping calls each post their own answer when it
     * arrives.
     */
    public void fetchPreview(String imgUrl) {
        DishIconPreviewRequest request = new DishIconPreviewRequest();
        request.setImgUrl(imgUrl);
        repository.fetchDishIconPreview(request, new ResponseCallback<DishIconPreviewTO>(this) {
            @Override
            public void onSuccess(DishIconPreviewTO data) {
                // A null answer is posted as it is, and observers must handle it.
                dishIconPreviewData.setValue(data);
            }
        });
    }
}
