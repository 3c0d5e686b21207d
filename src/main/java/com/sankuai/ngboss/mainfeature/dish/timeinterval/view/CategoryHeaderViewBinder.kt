/*
 * A MultiType binder that shows each String item of the popup's list as one header TextView.
 */
package com.sankuai.ngboss.mainfeature.dish.timeinterval.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.sankuai.ngboss.R
import me.drakeet.multitype.ItemViewBinder

/**
 * The title row of one category type (base, A, B) in the picked-categories popup.
 */
class CategoryHeaderViewBinder : ItemViewBinder<String, CategoryHeaderViewBinder.Holder>() {

    /**
     * The layout's root must be a TextView, because it is cast to one and used as the holder's
     * whole view.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.ng_category_pop_header, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: String) {
        holder.title.text = item
    }

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)
}
