package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 首页收款风险提示信息。
 */
class PaymentsRiskInfoTO
