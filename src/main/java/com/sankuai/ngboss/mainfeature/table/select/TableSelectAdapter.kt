/*
 * Shows a two-level list of areas and their tables, and lets the user tick tables, keeping the
 * choice as a set of table ids. The LinkedRecyclerViewAdapter callbacks read rows from areaList:
 * getAreaCount and getTableCount give the counts, and bindAreaHolder and bindTableHolder fill the
 * rows. Clicks run through onAreaClicked or toggleTable. These change selectedTableIds, pass the
 * new count to the listener, then refresh the affected rows. The shared id set is read at bind
 * time for checkbox icons and area button labels, and getSelectedTables maps it back to table
 * objects.
 */
package com.sankuai.ngboss.mainfeature.table.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sankuai.ng.commonutils.CommonCollectionUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO.AreaTablesTO
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO.AreaTablesTO.TableTO
import com.sankuai.ngboss.ui.linkedrecyclerview.LinkedRecyclerViewAdapter

class TableSelectAdapter :
    LinkedRecyclerViewAdapter<TableSelectAdapter.AreaHolder, TableSelectAdapter.TableHolder>() {


    /**
     * Called with selectedTableIds.size after each area or table toggle; selectAllTables does not
     * call it.
     */
    private var onSelectionCountChanged: ((selectedCount: Int) -> Unit)? = null
    /**
     * Assigning a new list does not refresh rows or clear selectedTableIds, so ids from an earlier
     * list stay in the set and still count toward the size passed to the listener.
     */
    var areaList: List<AreaTablesTO>? = null

    /**
     * Read when each AreaHolder is created and again in every bindArea to set the visibility of
     * the per-area button.
     */
    var selectAllEnabled = false

    /**
     * 设置可勾选的最大桌数
     */
    private var maxSelectable: Int = Int.MAX_VALUE
    /**
     * 已经选择的桌台id
     */
    var selectedTableIds: MutableSet<Int> = mutableSetOf()

    fun setOnSelectionCountChanged(listener: ((selectedCount: Int) -> Unit)?) {
        onSelectionCountChanged = listener
    }

    fun setMaxSelectable(maxSelectable: Int) {
        this.maxSelectable = maxSelectable
    }

    /**
     * Walks areas and then their tables in list order, so the result follows display order; ids
     * with no matching table are dropped, and a null areaList gives an empty list.
     */
    fun getSelectedTables(): List<TableTO> {
        val selectedTables = mutableListOf<TableTO>()
        areaList?.forEach { area ->
            area.tables?.filter { selectedTableIds.contains(it.tableId) }?.forEach {
                selectedTables.add(it)
            }
        }
        return selectedTables
    }

    /**
     * position is the flat adapter position; a -1 from getAreaPosition means it maps to no area
     * and the click is ignored.
     */
    fun onAreaClicked(position: Int) {
        val groupPosition = getAreaPosition(position)
        if (groupPosition != -1) {
            toggleArea(groupPosition)
        }
    }

    // Deselects the whole area when all its tables are selected, otherwise selects them all
    private fun toggleArea(position: Int) {
        areaList?.getOrNull(position)?.let { areaTable ->
            areaTable.tables?.let {
                // An empty table list counts as not all selected, so selectTables runs, returns
                // early and nothing changes.
                if (isAllTablesSelected(this.areaList?.getOrNull(position)?.tables)) {
                    deselectTables(it)
                } else {
                    selectTables(it)
                }
            }
        }
        onSelectionCountChanged?.invoke(selectedTableIds.size)
        // Refreshes the header and its tables in one range, for example header at 10 with 3 tables
        // gives rows 10 to 13.
        notifyItemRangeChanged(
            getAreaAdapterPosition(position),
            getTableCount(position) + 1
        )
    }

    fun toggleTable(areaPosition: Int, tablePosition: Int) {
        areaList?.getOrNull(areaPosition)?.let { area ->
            area.tables?.getOrNull(tablePosition)?.let { table ->
                if (isAllTablesSelected(listOf(table))) {
                    // For a one-table list "all selected" just means its id is in the set, so this
                    // flips one checkbox.
                    deselectTables(listOf(table))
                } else {
                    selectTables(listOf(table))
                }
                onSelectionCountChanged?.invoke(selectedTableIds.size)
                notifyItemChanged(getTableAdapterPosition(areaPosition, tablePosition))
                // The header is redrawn too because its label depends on whether every table in
                // the area is selected.
                notifyItemChanged(getAreaAdapterPosition(areaPosition))
            }
        }
    }

    /**
     * Adds every table id, refreshes no rows, does not call the listener, and always returns true.
     */
    fun selectAllTables(): Boolean {
        areaList?.forEach { areaTable ->
            areaTable.tables?.forEach { table ->
                selectedTableIds.add(table.tableId)
            }
        }
        return true
    }

    override fun createAreaHolder(parent: ViewGroup, viewType: Int): AreaHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.ng_table_home_table_category_item,
            parent,
            false
        )
        return AreaHolder(view)
    }

    override fun createTableHolder(parent: ViewGroup, viewType: Int): TableHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ng_table_home_table_item, parent, false)
        return TableHolder(view)
    }

    override fun bindAreaHolder(holder: AreaHolder, position: Int) {
        val areaTable = areaList?.getOrNull(position)
        if (areaTable != null) {
            holder.bindArea(areaTable)
        }
    }

    override fun bindTableHolder(holder: TableHolder, areaPosition: Int, tablePosition: Int) {
        val tableTO = areaList?.getOrNull(areaPosition)?.tables?.getOrNull(tablePosition)
        if (tableTO != null) {
            holder.nameView.text = tableTO.name
            holder.peopleNumView.text = ResourceUtils.getFormattedString(
                R.string.ng_table_people_num,
                tableTO.seats
            )
            // The icon is chosen at bind time from the set, so a row shows a toggle only once it
            // is rebound.
            holder.checkStatusView.setImageResource(if (selectedTableIds.contains(tableTO.tableId)) R.drawable.ng_checkbox_checked else R.drawable.ng_checkbox_normal)
        }
    }

    /**
     * Declared inner so it can read selectAllEnabled and call onAreaClicked on the adapter.
     */
    inner class AreaHolder(itemView: View) : LinkedRecyclerViewAdapter.AreaViewHolder(itemView) {
        private val areaNameView: TextView =
            itemView.findViewById(R.id.ng_table_area_name)
        private val sortView: TextView =
            itemView.findViewById(R.id.ng_table_home_sort)
        private val emptyTipView: TextView =
            itemView.findViewById(R.id.ng_no_table)
        private val dividerView: View =
            itemView.findViewById(R.id.ng_divider)

        init {
            sortView.visibility = if (selectAllEnabled) View.VISIBLE else View.GONE
            sortView.text = "本组全选"
            sortView.setOnClickListener {
                // adapterPosition is the flat position, which onAreaClicked turns back into an
                // area index.
                onAreaClicked(adapterPosition)
            }
        }

        fun bindArea(areaTablesTO: AreaTablesTO) {
            val tableArea = areaTablesTO.tableArea
            areaNameView.text = tableArea?.name
            emptyTipView.visibility =
                if (CollectionUtils.isEmpty(areaTablesTO.tables)) View.VISIBLE else View.GONE
            // An empty area shows both the tip and the divider; otherwise the divider is
            // INVISIBLE, so its space is kept.
            dividerView.visibility =
                if (CollectionUtils.isEmpty(areaTablesTO.tables)) View.VISIBLE else View.INVISIBLE
            sortView.visibility = if (selectAllEnabled) View.GONE else View.VISIBLE

            // An empty area always shows the select-all label because isAllTablesSelected returns
            // false for empty lists.
            sortView.text = if (isAllTablesSelected(areaTablesTO.tables)) "取消全选" else "本组全选"
        }
    }

    /**
     * Not inner and its views are public, because bindTableHolder on the adapter fills them
     * directly.
     */
    class TableHolder(itemView: View) : LinkedRecyclerViewAdapter.TableViewHolder(itemView) {
        val nameView: TextView =
            itemView.findViewById(R.id.ng_table_table_name)
        val peopleNumView: TextView =
            itemView.findViewById(R.id.ng_table_table_people_num)
        val checkStatusView: ImageView =
            itemView.findViewById(R.id.ng_table_check_status)

        init {
            checkStatusView.visibility = View.VISIBLE
        }
    }

    override fun getAreaCount(): Int {
        return areaList?.size ?: 0
    }

    override fun getTableCount(areaPosition: Int): Int {
        val areaTablesTO = areaList?.getOrNull(areaPosition)
        return areaTablesTO?.tables?.size ?: 0
    }

    /**
     * A null or empty list gives false; otherwise every id must be in the set, for example tables
     * {1,2} with set {1} gives false.
     */
    fun isAllTablesSelected(list: List<TableTO>?): Boolean {
        if (CommonCollectionUtils.isEmpty(list)) {
            return false
        }
        list?.forEach {
            if (!selectedTableIds.contains(it.tableId)) {
                return false
            }
        }
        return true
    }

    private fun deselectTables(list: List<TableTO>) {
        if (CommonCollectionUtils.isEmpty(list)) {
            return
        }
        list.forEach { selectedTableIds.remove(it.tableId) }
    }

    /**
     * Adding an id already in the set leaves its size unchanged, so the count passed to the
     * listener never double-counts.
     */
    private fun selectTables(list: List<TableTO>) {
        if (CommonCollectionUtils.isEmpty(list)) {
            return
        }
        list.forEach {
            if (!selectedTableIds.contains(it.tableId)) {
                selectedTableIds.add(it.tableId)
            }
        }
    }
}
