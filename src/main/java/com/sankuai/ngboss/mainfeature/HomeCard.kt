package com.sankuai.ngboss.mainfeature

import com.sankuai.ngboss.mainfeature.main.home.model.to.Component

/**
 * 首页的一张卡片：加载成功带组件数据，失败带原因。
 */
sealed class HomeCard(val componentId: Int) {

    class Loaded(val component: Component) : HomeCard(component.componentId)

    class Failed(id: Int, val exception: Exception) : HomeCard(id)
}
