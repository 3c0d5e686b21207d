/*
 * Renders the header row of the batch mnemonic-code list, showing the selected table count and
 * reporting clicks on its area-select text through onItemClick, which the owning fragment sets.
 */
package com.sankuai.ngboss.mainfeature.table.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.TableBatchSetMenCodeHeadBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * Argument key shared by the fragment that opens the generator and the generator that reads it.
 */
const val TABLE_COUNT = "table_count"

class TableCountViewBinder : ItemViewBinder<TableCount, TableCountViewBinder.ViewHolder>() {

    var onItemClick:((tableCount:Int)->Unit)? =null


    inner class ViewHolder internal constructor(private val binding: TableBatchSetMenCodeHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: TableCount?) {
            binding.selectCountText.text = item?.tableCount?.toString()
            binding.areaSelectText.setOnClickListener{
                // A null item or count is reported as 0; if onItemClick is null, the click does
                // nothing.
                onItemClick?.invoke(item?.tableCount?:0)
            }
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TableCountViewBinder.ViewHolder {
        val binding = TableBatchSetMenCodeHeadBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TableCount) {
        holder.bindItem(item)

    }


}
