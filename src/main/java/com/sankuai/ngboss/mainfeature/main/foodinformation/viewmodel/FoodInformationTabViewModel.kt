/*
 * Declares state for the food information tab on top of StateViewModel: private LiveData for the
 * tab's FoodInformationTabTO, a Boolean loading flag and a FoodInformationHolder.
 */
package com.sankuai.ngboss.mainfeature.main.foodinformation.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.main.foodinformation.model.FoodInformationHolder
import com.sankuai.ngboss.mainfeature.main.foodinformation.model.FoodInformationTabTO

/**
 * @Description: 餐品信息Tab ViewModel
 */
class FoodInformationTabViewModel : StateViewModel() {

    private val tabInfoData = MutableLiveData<FoodInformationTabTO>()
    private val loadingData = MutableLiveData<Boolean>()

    /**
     * A new holder is created per view model instance, so none is shared with
     * FoodInformationViewModel.
     */
    private val holder = FoodInformationHolder()
}
