package com.sankuai.ngboss.mainfeature.dish.batch.model

/**
 * The inherit flag rules (InheritType) under the name the category detail page calls them.
 */
class InheritFlagHelper {
    companion object {
        fun isInherited(flag: Int?): Boolean = InheritType.isInherit(flag)
    }
}
