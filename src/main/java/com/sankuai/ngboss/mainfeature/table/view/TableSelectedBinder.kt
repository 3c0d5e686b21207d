/*
 * Binds each selected table to a row with its name, area, an editable code field and a conflict
 * tip. The code field writes straight into the SelectedTable's no field. Editing a flagged table
 * removes its id from selectedIds and hides the tip.
 */
package com.sankuai.ngboss.mainfeature.table.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.TableBatchSetMenCodeItemBinding
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.MaxLengthTextWatcher
import me.drakeet.multitype.ItemViewBinder

/**
 * 描述:选中的桌台
 */
class TableSelectedBinder : ItemViewBinder<SelectedTable, TableSelectedBinder.TableSelectedViewHolder>() {
    /**
     * Table ids whose rows show the conflict tip; the owning fragment fills it, and it shrinks as
     * flagged rows are edited.
     */
    val selectedIds = mutableSetOf<Int>()

    inner class TableSelectedViewHolder internal constructor(val binding: TableBatchSetMenCodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val nameWatcher: MaxLengthTextWatcher = object : MaxLengthTextWatcher() {

            // 输入框改变
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // adapterPosition indexes adapter.items directly; NO_POSITION (-1) gives null
                // through getOrNull, so that edit is ignored.
                val item = getItemAt(adapterPosition)
                if (item != null) {
                    if (selectedIds.remove(item.tableId)) {
                        binding.conflictTipText.visibility = View.GONE
                    }
                    item.no = s.toString()
                }
            }
        }

        fun bind(item: SelectedTable) {
            // The watcher is detached while the text is set, so a rebind neither rewrites no nor
            // clears a conflict flag that onBindViewHolder has just shown.
            binding.tableNoEdit.removeTextChangedListener(nameWatcher)
            binding.tableNoEdit.setText(item.no)
            binding.tableNoEdit.addTextChangedListener(nameWatcher)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TableSelectedViewHolder {
        val binding = TableBatchSetMenCodeItemBinding.inflate(inflater, parent, false)
        return TableSelectedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TableSelectedViewHolder, item: SelectedTable) {
        holder.binding.run {
            nameText.text = item.name
            areaNameText.text = item.areaName
            conflictTipText.visibility = if (selectedIds.contains(item.tableId)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.bind(item)

    }

    fun getItemAt(index: Int): SelectedTable? {
        val items = adapter.items
        // Returns null for an out-of-range index.
        return items.getOrNull(index) as SelectedTable?
    }


}
