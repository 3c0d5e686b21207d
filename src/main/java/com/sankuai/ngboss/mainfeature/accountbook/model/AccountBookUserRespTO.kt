/*
 * Wraps the handler list, which is empty when absent.
 */
package com.sankuai.ngboss.mainfeature.accountbook.model

data class AccountBookUserRespTO(
    var users: List<AccountBookUserTO?> = emptyList()
)
