/*
 * Renders divider rows in a MultiType list. onCreateViewHolder inflates the divider layout into a
 * DivideViewHolder, and onBindViewHolder passes the item to bind, which fills no item data, so
 * every divider row looks the same.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.databinding.LoginDivideItemBinding
import com.sankuai.ngboss.mainfeature.main.choosestore.model.bean.DividerItemVO
import me.drakeet.multitype.ItemViewBinder

class DivideAdapter : ItemViewBinder<DividerItemVO, DivideAdapter.DivideViewHolder>() {

    inner class DivideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LoginDivideItemBinding.bind(itemView)

        fun bind(item: DividerItemVO) {
        }
    }

    override fun onBindViewHolder(holder: DivideViewHolder, item: DividerItemVO) {
        // Delegates to bindViewHolder, which just calls the holder's bind.
        bindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): DivideViewHolder {
        return createViewHolder(inflater, group)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DivideViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.ng_login_divide_item, parent, false)
        return DivideViewHolder(view)
    }

    protected fun bindViewHolder(holder: DivideViewHolder, item: DividerItemVO) {
        holder.bind(item)
    }
}
