package com.sankuai.ngboss.mainfeature.main.home.model.to

/**
 * The base condition of a home data query: the whole org, no narrowing beyond the rule string.
 */
class BaseCondition
