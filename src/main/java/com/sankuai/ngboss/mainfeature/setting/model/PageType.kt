package com.sankuai.ngboss.mainfeature.setting.model

/**
 * Which page shows the store switches: the store-parameter management tab (MANAGE) or the
 * business switch page (BUSINESS); each shows its own subset and checks its own permissions.
 */
enum class PageType {
    MANAGE,
    BUSINESS
}
