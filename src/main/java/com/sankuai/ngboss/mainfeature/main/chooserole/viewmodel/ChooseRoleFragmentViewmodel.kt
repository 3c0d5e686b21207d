/*
 * Extends StateViewModel with private holders for a RoleTO list, a refresh event that carries no
 * data, and a ChooseRoleModel created with each instance. No code in this file reads or writes
 * them.
 */
package com.sankuai.ngboss.mainfeature.main.chooserole.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel
import com.sankuai.ngboss.mainfeature.main.chooserole.model.ChooseRoleModel
import com.sankuai.ngboss.mainfeature.main.chooserole.model.bean.RoleTO

class ChooseRoleFragmentViewmodel : StateViewModel() {

    private val roles = MutableLiveData<List<RoleTO>>()

    private val refreshEvent = MutableLiveData<Any>()

    private val roleModel = ChooseRoleModel()

}
