/*
 * Lets the user pick tables grouped by area, then hands the choice on. Launch arguments are read
 * first: title format, selection limit, visibility flags, confirm text and preselected ids. Then
 * the area and table adapters are wired into the linked view, and each area list loaded by
 * TableSelectViewModel is pushed into both adapters. Selection-count callbacks from the table
 * adapter keep the title and the select-all checkbox in step, and ignoreCheckChange keeps
 * programmatic checkbox updates from re-running select-all. Confirming either broadcasts the
 * tables as JSON when the page was opened with from_rn "1", or opens BatchSetMenCodeFragment with
 * a SelectedTable list.
 */
package com.sankuai.ngboss.mainfeature.table.view

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.common.utils.CollectionUtils
import com.sankuai.ng.commonutils.StringUtils
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.databinding.TableSelectBinding
import com.sankuai.ngboss.knb.JsHandler.BroadcastMessage
import com.sankuai.ngboss.knb.JsHandler.KnbBroadcastUtils
import com.sankuai.ngboss.mainfeature.table.select.DishAdditionAdapter
import com.sankuai.ngboss.mainfeature.table.select.TableSelectAdapter
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO
import com.sankuai.ngboss.mainfeature.table.viewmodel.TableSelectViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.text.MessageFormat
import java.util.LinkedHashSet

/**
 * 选择餐桌Fragment
 */
class TableSelectFragment : BaseStateFragment<BaseViewModel>() {

    companion object {

        private const val KEY_TITLE = "key_title"

        private const val KEY_MAX_COUNT = "key_max_count"

        private const val KEY_GROUP_INVISIBILITY = "key_group_invisibility"

        private const val KEY_ALL_INVISIBILITY = "key_all_invisibility"

        private const val KEY_CONFIRM_TEXT = "key_confirm_text"

        private const val KEY_FROM_RN = "from_rn"
    }

    private var fromRn: Boolean = false

    private var groupInvisible: Boolean = false

    private var allInvisible: Boolean = false

    private lateinit var binding: TableSelectBinding

    private lateinit var tableAreaBinder: DishAdditionAdapter

    private lateinit var tableBinder: TableSelectAdapter

    private var ignoreCheckChange = false

    private var selectedIds: MutableSet<Int> = LinkedHashSet()

    private var titleFormat: String = "选择桌台({0})"

    private var maxCount: Int = Int.MAX_VALUE

    private var confirmText: String = "确定"

    override fun onInitBusinessView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = TableSelectBinding.inflate(inflater, container, false).apply {
            // Lets bound LiveData expressions in the layout follow this fragment's lifecycle.
            lifecycleOwner = this@TableSelectFragment
        }
        // Arguments must be read before initViews, which uses them, and the adapters created in
        // initViews must exist before observeTables touches them.
        loadArguments()
        initViews()
        observeTables()
        return binding.root
    }

    /**
     * Without arguments every setting keeps its field default.
     */
    fun loadArguments() {
        val bundle = arguments ?: return
        bundle.getString(KEY_FROM_RN)?.let {
            // Only the exact string "1" turns fromRn on; any other present value turns it off.
            fromRn = "1" == it
        }
        parseSelectedIds(bundle)
        bundle.getString(KEY_TITLE)?.takeIf { !StringUtils.isEmpty(it) }?.let {
            titleFormat = it
        }
        // A route carries the limit as a String, a page as an Int. An absent or unreadable key, zero
        // or a negative value keeps the Int.MAX_VALUE default, meaning no limit.
        (bundle.get(KEY_MAX_COUNT)?.toString()?.toIntOrNull() ?: 0).takeIf { it > 0 }?.let {
            maxCount = it
        }
        // Only a true value is applied, so an absent key leaves the flag false.
        bundle.getBoolean(KEY_GROUP_INVISIBILITY).takeIf { it }?.let {
            groupInvisible = it
        }
        bundle.getBoolean(KEY_ALL_INVISIBILITY).takeIf { it }?.let {
            allInvisible = it
        }
        bundle.getString(KEY_CONFIRM_TEXT)?.takeIf { !StringUtils.isEmpty(it) }?.let {
            confirmText = it
        }
    }

    private fun parseSelectedIds(bundle: Bundle) {
        // Preselected ids come as a JSON array string under "select". Malformed text makes
        // JSONArray throw JSONException.
        val arrayStr = bundle.getString("select") ?: return
        val jsonArray = JSONArray(arrayStr)
        // A fresh LinkedHashSet keeps the array order and collapses duplicates. For example,
        // [3,"4",3] yields {3}, because the quoted entry is not an Int.
        selectedIds = LinkedHashSet()
        // only integer entries are taken as table ids
        for (index in 0 until jsonArray.length()) {
            val item = jsonArray.get(index)
            if (item is Int) {
                selectedIds.add(item)
            }
        }
    }

    protected fun createViewModel(): TableSelectViewModel {
        // The ViewModel is scoped to this fragment, so it survives configuration changes.
        return ViewModelProviders.of(this).get(TableSelectViewModel::class.java)
    }

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    private fun observeTables() {
        (viewModel as TableSelectViewModel).areaTables.observe(this) {
            // Both adapters receive the same area list on every emission, and the preselected ids
            // are handed to the table adapter each time.
            tableAreaBinder.areaList = it
            tableAreaBinder.notifyDataSetChanged()
            tableBinder.areaList = it
            tableBinder.selectedTableIds = selectedIds
            tableBinder.notifyDataSetChanged()
        }
        (viewModel as TableSelectViewModel).loadTables()
    }

    private fun updateTitle(count: Int) {
        // For example, with the default format and a count of 3, the title becomes 选择桌台(3).
        this.setTitle(MessageFormat.format(titleFormat, count))
    }

    private fun updateAllCheckbox(checked: Boolean) {
        // The flag is raised only when the state will actually change. CompoundButton fires its
        // listener only on a change, so a flag set without a change would wrongly swallow the
        // user's next tap.
        ignoreCheckChange = binding.selectAllCheckBox.isChecked != checked
        binding.selectAllCheckBox.isChecked = checked
    }

    private fun isSelectionFull(
        areaTablesList: List<CombineAreaTableTO.AreaTablesTO>?,
        selectCount: Int
    ): Boolean {
        // An empty or null area list never counts as full, even when selectCount is 0.
        if (CollectionUtils.isEmpty(areaTablesList)) return false
        var tableCount = 0
        areaTablesList?.forEach {
            // Areas with null tables add nothing. For example, areas holding 2 and 3 tables with 5
            // selected give true.
            tableCount += it.tables?.size ?: 0
        }
        return tableCount == selectCount
    }

    private fun initViews() {
        // The base fragment's notice button reloads the tables.
        setNoticeButtonListener {
            (viewModel as TableSelectViewModel).loadTables()
        }
        // The title shows the preselected count before any data arrives.
        updateTitle(selectedIds.size)
        binding.nextButton.text = confirmText
        binding.selectAllCheckBox.visibility = if (allInvisible) View.GONE else View.VISIBLE
        binding.selectAllCheckBox.setOnCheckedChangeListener { _, checked ->
            if (ignoreCheckChange) {
                // Clears the flag and skips this one programmatic change, so the adapter's
                // selection is left untouched.
                ignoreCheckChange = false
                return@setOnCheckedChangeListener
            }
            if (checked) {
                // A false result from selectAllTables only produces the limit toast; the title and
                // list are still refreshed below.
                if (!tableBinder.selectAllTables()) {
                    showToast("最多可选择${maxCount}个桌台")
                }
            } else {
                tableBinder.selectedTableIds.clear()
            }
            updateTitle(tableBinder.selectedTableIds.size)
            tableBinder.notifyDataSetChanged()
        }
        binding.nextButton.setOnClickListener {
            val selects = tableBinder.getSelectedTables()
            if (selects.isNullOrEmpty()) {
                showToast("请选择桌台")
                return@setOnClickListener
            }
            // The limit is checked again at submit, in addition to being passed to the adapter.
            if (selects.size > maxCount) {
                showToast("最多可选择${maxCount}个桌台")
                return@setOnClickListener
            }
            if (fromRn) {
                val selectedTablesArray = JSONArray()
                for (selected in selects) {
                    val selectedTable = JSONObject().apply {
                        put("tableId", selected.tableId)
                        put("name", selected.name)
                        put("areaName", selected.areaName)
                        // org.json drops a key whose value is null, so a missing field is absent
                        // from that object rather than written as null.
                        put("areaId", selected.areaId)
                    }
                    selectedTablesArray.put(selectedTable)
                }

                val broadcastMessage = BroadcastMessage()
                broadcastMessage.setAction("ACTION_TABLE_SELECT")
                broadcastMessage.setData(selectedTablesArray)
                KnbBroadcastUtils.send(broadcastMessage)
                // This path closes the page after broadcasting, while the other path opens a new
                // page and leaves this one open.
                finishPage()
            } else {
                // areaId is dropped here; only id, number, name and area name are passed on.
                val selectedTables = selects.map {
                    SelectedTable(
                        it.tableId,
                        it.no,
                        it.name,
                        it.areaName
                    )
                }
                var bundle = Bundle()
                // Wrapping the mapped list in an ArrayList gives putSerializable a Serializable
                // type.
                bundle.putSerializable("key_selected_tables", ArrayList(selectedTables))
                startPage(BatchSetMenCodeFragment::class.java, bundle)
            }
        }
        tableAreaBinder = DishAdditionAdapter().also {
            it.setOnItemClickListener { position ->
                binding.linkedTableView.scrollToItem(tableBinder.getGroupStartPosition(position))
                false
            }
        }
        tableBinder = TableSelectAdapter().also {
            // The group-invisibility flag is what feeds selectAllEnabled.
            it.selectAllEnabled = groupInvisible
            // Passing the limit to the adapter lets it enforce the limit during toggles, not only
            // at submit.
            it.setMaxSelectable(maxCount)
            it.setOnChildClickListener { parentPosition, position ->
                it.toggleTable(parentPosition, position)
                false
            }
            it.setOnSelectionCountChanged { count ->
                updateTitle(count)
                // The checkbox becomes checked only when every loaded table is selected, and
                // unchecks as soon as one is deselected.
                updateAllCheckbox(isSelectionFull(it.areaList, count))
            }
        }
        binding.linkedTableView.setAdapter(tableAreaBinder, tableBinder)
    }
}
