package com.sankuai.ngboss.mainfeature.codepay.model.been

/**
 * 收款码请求：email 为发送收款码的邮箱，url 为扫到的实体二维码内容（绑定时用）。
 */
data class QRCodeReq(
    var email: String? = null,
    var url: String? = null
)
