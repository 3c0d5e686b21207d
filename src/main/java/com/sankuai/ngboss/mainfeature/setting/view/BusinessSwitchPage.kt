package com.sankuai.ngboss.mainfeature.setting.view

import com.sankuai.ngboss.mainfeature.setting.model.PageType

/**
 * Route /businessSwitch: the store's business switches (ordering, takeaway, reservation, ...) as
 * their own titled page; the switch list and its handling are StoreParamsSettingFragment3's, in
 * the business-page mode.
 */
class BusinessSwitchPage : StoreParamsSettingFragment3() {

    override val operationMode = PageType.BUSINESS

    override fun setupSwitchList() {
        super.setupSwitchList()
        setTitleBarVisibility(true)
        setTitle("营业开关")
    }
}
