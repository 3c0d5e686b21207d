package com.sankuai.ngboss.mainfeature.promotion.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel

/** The view model of the execution-rule page: the rule id that the page shows. */
class PromotionExecutionRuleSettingViewModel : BaseViewModel() {
    private val ruleLiveData = MutableLiveData<Int>()

    fun getRuleLiveData(): LiveData<Int> = ruleLiveData
}
