/*
 * Holds one repository made with the model; fetchAppMenu returns its Observable as is, adding no
 * threading, caching or error handling.
 */
package com.sankuai.ngboss.mainfeature.home

import com.sankuai.ngboss.mainfeature.main.model.to.AppMenuCategoryDataTO
import io.reactivex.Observable

/**
 * 轻量首页的应用菜单，经 PermissionsMenuRepository 请求。
 */
class AppMenuModel {

    private val repository = PermissionsMenuRepository()

    fun fetchAppMenu(): Observable<AppMenuCategoryDataTO> = repository.getPermissionsMenu()
}
