package com.sankuai.ngboss.mainfeature.table.model

/** Sets the mnemonic codes of many tables at once. */
data class BatchSetTableNoRequestTO(val updateTableNoItems: List<UpdateTableNoItemsItem>)
