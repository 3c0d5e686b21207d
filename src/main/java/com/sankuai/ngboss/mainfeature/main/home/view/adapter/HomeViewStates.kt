package com.sankuai.ngboss.mainfeature.main.home.view.adapter

class HomeViewStates {
    companion object {}

    /**
     * view ui的状态：
     * [LOADING] 加载中
     * [.SERVICE_ERROR]   服务故障
     * [EMPTY]   空
     * [ERROR]   非服务故障错误导致的加载失败
     * [NORMAL]  正常状态
     * [.NO_PERMISSION]  无权限
     */
    enum class ViewState {
        LOADING,
        SERVICE_ERROR,
        EMPTY,
        ERROR,
        NORMAL,
        NO_PERMISSION,
        /**
         * Adding a state here breaks every exhaustive when over ViewState until it is handled.
         */
        SERVICE_EXPIRED,
        NO_MANAGED_POI
    }

}
