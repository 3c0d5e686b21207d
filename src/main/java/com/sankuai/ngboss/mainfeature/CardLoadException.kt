package com.sankuai.ngboss.mainfeature

/**
 * 卡片数据请求失败，带服务端的错误码与错误信息。
 */
class CardLoadException(val errorCode: Int, val errorMsg: String?) : Exception(errorMsg)
