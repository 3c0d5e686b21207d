package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * 首页迁移升级弹窗信息。
 */
class MigrateUpgradePopupTO
