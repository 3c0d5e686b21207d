package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 首页布局：按顺序排列的业务组件。
 */
class HomeLayoutResponse {
    var components: List<Component> = emptyList()
}
