/*
 * Requests the app menu categories from RmsApi with argument 1 and the configured source type. The
 * response is passed through RxTransformer.handleResult before callers subscribe to it.
 */
package com.sankuai.ngboss.mainfeature.home

import com.sankuai.ng.common.network.NetworkManager
import com.sankuai.ng.common.network.rx.RxTransformer
import com.sankuai.ngboss.mainfeature.ConfigHolder
import com.sankuai.ngboss.mainfeature.main.model.RmsApi
import com.sankuai.ngboss.mainfeature.main.model.to.AppMenuCategoryDataTO
import io.reactivex.Observable

class PermissionsMenuRepository {

    /**
     * The service is obtained once for each repository instance.
     */
    private val api = NetworkManager.getService(RmsApi::class.java)

    fun getPermissionsMenu(): Observable<AppMenuCategoryDataTO> {
        return api.getAppMenu(1, ConfigHolder.config.sourceType)
            .compose(RxTransformer.handleResult())
    }

}
