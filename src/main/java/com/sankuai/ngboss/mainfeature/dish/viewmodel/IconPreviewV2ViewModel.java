package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewRequest;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishIconPreviewTO;

/**
 * The image preview pages (dish V2, category icon, banner): loads the crops of the page's image.
 * The pages call the load as loadPreview, loadIconPreviewData or queryIconPreview, and read the
 * result as getPreviewData or getIconPreviewData.
 */
public class IconPreviewV2ViewModel extends BaseViewModel {
    private final MutableLiveData<DishIconPreviewTO> previewData = new MutableLiveData<>();
    private final DishRepository repository = new DishRepository();

    public MutableLiveData<DishIconPreviewTO> getPreviewData() {
        return previewData;
    }

    public MutableLiveData<DishIconPreviewTO> getIconPreviewData() {
        return previewData;
    }

    public void loadPreview(String imgUrl) {
        DishIconPreviewRequest request = new DishIconPreviewRequest();
        request.setImgUrl(imgUrl);
        repository.getDishIconPreview(request, new ResponseCallback<DishIconPreviewTO>(this) {
            @Override
            public void onSuccess(DishIconPreviewTO data) {
                previewData.setValue(data);
            }
        });
    }

    public void loadIconPreviewData(String imgUrl) {
        loadPreview(imgUrl);
    }

    public void queryIconPreview(String imgUrl) {
        loadPreview(imgUrl);
    }
}
