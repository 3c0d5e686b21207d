/*
 * Dialog view model holding a HomeRepository and private LiveData for the migrate-upgrade popup
 * and the payments risk info.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.main.home.model.HomeRepository
import com.sankuai.ngboss.mainfeature.main.home.model.to.MigrateUpgradePopupTO
import com.sankuai.ngboss.mainfeature.main.home.model.to.PaymentsRiskInfoTO

class HomeDialogViewModel : StateViewModel() {

    private val homeModel = HomeRepository()

    /**
     * Each read-only LiveData field is the same object as its mutable source, so values posted to
     * the source are seen through it.
     */
    private val migrateUpgradePopupSource = MutableLiveData<MigrateUpgradePopupTO>()
    private val migrateUpgradePopup: LiveData<MigrateUpgradePopupTO> = migrateUpgradePopupSource

    private val paymentsRiskInfoSource = MutableLiveData<PaymentsRiskInfoTO>()
    private val paymentsRiskInfo: LiveData<PaymentsRiskInfoTO> = paymentsRiskInfoSource

    companion object

}
