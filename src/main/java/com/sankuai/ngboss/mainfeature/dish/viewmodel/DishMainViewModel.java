package com.sankuai.ngboss.mainfeature.dish.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.DishRepository;
import com.sankuai.ngboss.mainfeature.dish.model.bean.CategoryDetailTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishHelperTO;

/**
 * The dish management home. Its rows are built by the page; from the server it loads the dish
 * helper's state (loadData) and, on the mobile-order row, the category settings.
 */
public class DishMainViewModel extends StateViewModel {
    private final MutableLiveData<CategoryDetailTO> categoryDetail = new MutableLiveData<>();
    private final MutableLiveData<DishHelperTO> dishHelper = new MutableLiveData<>();
    private final DishRepository repository = new DishRepository();

    public MutableLiveData<CategoryDetailTO> getCategoryDetail() {
        return categoryDetail;
    }

    public MutableLiveData<DishHelperTO> getDishHelper() {
        return dishHelper;
    }

    /**
     * A failed helper request only leaves the helper row out.
     */
    public void loadData() {
        setState(STATE_CONTENT);
        repository.getDishHelper(new ResponseCallback<DishHelperTO>() {
            @Override
            public void onSuccess(DishHelperTO data) {
                dishHelper.setValue(data);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public void requestCategoryDetail() {
        repository.getCategoryDetail(new ResponseCallback<CategoryDetailTO>(this) {
            @Override
            public void onSuccess(CategoryDetailTO data) {
                categoryDetail.setValue(data);
            }
        });
    }
}
