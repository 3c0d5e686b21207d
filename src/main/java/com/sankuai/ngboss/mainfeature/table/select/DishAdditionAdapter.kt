/*
 * Shows one text row per area of areaList and keeps a single selected position. A tap moves the
 * selection, redraws the list and then passes the tapped position to the listener. Assigning
 * areaList does not refresh the list, so the caller must notify the adapter afterwards.
 */
package com.sankuai.ngboss.mainfeature.table.select

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO.AreaTablesTO

/**
 * The left list of the table picker: one row per area; tapping a row marks it and tells the
 * listener its position (the picker scrolls the tables to that area).
 */
class DishAdditionAdapter : RecyclerView.Adapter<DishAdditionAdapter.AreaNameHolder>() {

    var areaList: List<AreaTablesTO>? = null

    /**
     * Starts at 0, so the first area is marked before any tap; it is not reset when areaList
     * changes.
     */
    private var selectedPosition = 0

    /**
     * The listener's Boolean result is ignored by this adapter.
     */
    private var onItemClickListener: ((position: Int) -> Boolean)? = null

    fun setOnItemClickListener(listener: ((position: Int) -> Boolean)?) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = areaList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaNameHolder {
        val view = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // 12dp converted to pixels, e.g. 24px at density 2.0.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return AreaNameHolder(view)
    }

    override fun onBindViewHolder(holder: AreaNameHolder, position: Int) {
        val selected = position == selectedPosition
        holder.nameView.text = areaList?.getOrNull(position)?.tableArea?.name
        holder.nameView.setTextColor(if (selected) Color.parseColor("#FF6000") else Color.parseColor("#222222"))
        holder.nameView.setBackgroundColor(if (selected) Color.WHITE else Color.parseColor("#F5F5F5"))
        holder.nameView.setOnClickListener {
            // Read at tap time rather than captured at bind, since a moved or recycled holder may
            // show another row. NO_POSITION means the row is being removed, so the tap is dropped.
            val clicked = holder.adapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = clicked
            // Redraws every row, so the old selection loses its colours and the new one gains
            // them.
            notifyDataSetChanged()
            onItemClickListener?.invoke(clicked)
        }
    }

    class AreaNameHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)
}
