/*
 * Supply-center selection view model built on AsyncSelectViewModel, which keeps its own
 * HomeRepository instance.
 */
package com.sankuai.ngboss.mainfeature.main.home.viewmodel

import com.sankuai.ngboss.mainfeature.common.select.AsyncSelectViewModel
import com.sankuai.ngboss.mainfeature.main.home.model.HomeRepository

class SelectSupplyCenterViewModel : AsyncSelectViewModel() {

    private var homeModel = HomeRepository()

}
