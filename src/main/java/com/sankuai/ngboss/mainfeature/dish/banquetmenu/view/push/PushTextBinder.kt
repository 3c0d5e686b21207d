/*
 * Builds a plain centred TextView in code, with no layout file, and shows each String item as its
 * text.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.push

import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import me.drakeet.multitype.ItemViewBinder

/**
 * The centred text row under a paged list ("loading more" / "no more").
 */
class PushTextBinder : ItemViewBinder<String, PushTextBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        // Adds 24 pixels above and below; setPadding takes pixels, so the gap varies with screen
        // density.
        text.setPadding(0, 24, 0, 24)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, item: String) {
        holder.text.text = item
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
