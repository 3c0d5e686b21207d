package com.sankuai.ngboss.mainfeature

/**
 * 卡片数据返回为空（没有任何 element）。
 */
class EmptyCardException : Exception()
