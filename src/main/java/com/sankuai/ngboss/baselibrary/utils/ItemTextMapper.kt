/*
 * Lets a PermissionGroup be passed wherever a function from PermissionGroup to CharSequence is
 * expected; invoke and mapToText both return the group's displayText().
 */
package com.sankuai.ngboss.baselibrary.utils

internal object ItemTextMapper : (PermissionGroup) -> CharSequence{
    override fun invoke(group: PermissionGroup): CharSequence = mapToText(group)

    fun mapToText(group: PermissionGroup) : CharSequence {
        return group.displayText()
    }

}
