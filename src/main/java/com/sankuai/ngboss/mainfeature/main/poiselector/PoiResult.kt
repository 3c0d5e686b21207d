package com.sankuai.ngboss.mainfeature.main.poiselector

/**
 * The saved store selection: value is the rule string the home queries send as ruleStr.
 */
class PoiResult {
    var value: String? = null
}
