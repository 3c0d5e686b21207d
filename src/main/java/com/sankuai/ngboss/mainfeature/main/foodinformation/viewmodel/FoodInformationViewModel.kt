/*
 * Declares state for the food information screen on top of StateViewModel: a page size of 20, the
 * selected row position, and LiveData for the FoodInformationTO and a loading flag, plus its own
 * FoodInformationHolder.
 */
package com.sankuai.ngboss.mainfeature.main.foodinformation.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.support.v7.widget.RecyclerView
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.main.foodinformation.model.FoodInformationHolder
import com.sankuai.ngboss.mainfeature.main.foodinformation.model.FoodInformationTO

/**
 * @Description: 餐品信息 ViewModel
 */
class FoodInformationViewModel : StateViewModel() {

    private val pageSize = 20

    /**
     * RecyclerView.NO_POSITION (-1) means that no row is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    private var foodInfoData = MutableLiveData<FoodInformationTO>()

    private var loadingData = MutableLiveData<Boolean>()

    private val holder = FoodInformationHolder()

}
