package com.sankuai.ngboss.mainfeature.table.tablearea.model

/** New areas of a store. */
class BatchTableAreaAddConfigTO(val poiId: Long?, val tableAreaConfigList: List<TableAreaConfigTO>)
