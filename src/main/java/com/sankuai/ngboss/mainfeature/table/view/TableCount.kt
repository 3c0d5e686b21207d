/*
 * Holds one nullable table count that defaults to zero.
 */
package com.sankuai.ngboss.mainfeature.table.view

class TableCount(val tableCount: Int? = 0)
