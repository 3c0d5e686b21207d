/*
 * Gets an RmsApi service from NetworkManager on construction and keeps it private.
 */
package com.sankuai.ngboss.mainfeature.main.chooserole.model

import com.sankuai.ng.common.network.NetworkManager

class ChooseRoleModel {

    private var rmsApi = NetworkManager.getService(RmsApi::class.java)

}
