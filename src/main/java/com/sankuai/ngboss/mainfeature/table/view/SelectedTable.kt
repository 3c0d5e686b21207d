/*
 * Serializable record of one chosen table, handed to the next page in a Bundle.
 */
package com.sankuai.ngboss.mainfeature.table.view

import java.io.Serializable

class SelectedTable(val tableId: Int? = 0, var no: String? = null, val name: String? = null, val areaName: String? = null) : Serializable
