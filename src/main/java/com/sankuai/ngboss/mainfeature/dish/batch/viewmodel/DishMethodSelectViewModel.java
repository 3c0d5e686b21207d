package com.sankuai.ngboss.mainfeature.dish.batch.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updatemethod.DishMethodCategorySelectVO;

import java.util.List;

/**
 * The methods selected for a dish, shared by the method settings page and the method picker of
 * the same activity; isEmpty tells the settings page there is nothing to show yet.
 */
public class DishMethodSelectViewModel extends BaseViewModel {
    public final MutableLiveData<List<DishMethodCategorySelectVO>> selectedMethods = new MutableLiveData<List<DishMethodCategorySelectVO>>() {
        @Override
        public void setValue(List<DishMethodCategorySelectVO> value) {
            super.setValue(value);
            isEmpty.setValue(value == null || value.isEmpty());
        }
    };
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
}
