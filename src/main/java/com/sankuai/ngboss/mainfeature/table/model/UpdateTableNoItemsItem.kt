package com.sankuai.ngboss.mainfeature.table.model

/** One table's new mnemonic code in a batch update. */
data class UpdateTableNoItemsItem(val tableId: Int?, val no: Int?)
