/*
 * Delete request body holding one entry's id.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

data class DeleteRequTO(
    var id: Long? = null
)
