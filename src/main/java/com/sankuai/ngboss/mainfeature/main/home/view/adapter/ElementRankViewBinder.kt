/*
 * Binds Element items into ranked rows showing a rank marker, name, description and proportion.
 * The marker depends on the display mode in HomeComponentAdapter's companion together with the
 * item's rank. Holders are built and bound in this class's own onCreateViewHolder and
 * onBindViewHolder overrides rather than through createHolder and bindItem.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.databinding.ElementRankBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Element

class ElementRankViewBinder(hostView: PageHost) : BaseItemViewBinder<Element, ElementRankViewBinder.ElementRankViewHolder>(hostView) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ElementRankViewHolder =
            ElementRankViewHolder(ElementRankBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ElementRankViewHolder, item: Element) {
        holder.bind(item)
    }

    inner class ElementRankViewHolder constructor(private val itemBinding: ElementRankBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Element) {
            // Display mode 1 shows medal images for the top three ranks
            if (HomeComponentAdapter.displayMode == 1) {
                when (item.rank) {
                    // Every branch sets the visibility of both rankImage and rankText, because
                    // recycled holders can arrive with the other view showing. A holder that last
                    // showed the rank 1 medal and is rebound to rank 5 must hide the image.
                    1 -> {
                        itemBinding.rankImage.setImageResource(R.drawable.ng_ic_rank_1)
                        itemBinding.rankImage.visibility = View.VISIBLE
                        itemBinding.rankText.visibility = View.GONE
                    }
                    2 -> {
                        itemBinding.rankImage.setImageResource(R.drawable.ng_ic_rank_2)
                        itemBinding.rankImage.visibility = View.VISIBLE
                        itemBinding.rankText.visibility = View.GONE
                    }
                    3 -> {
                        itemBinding.rankImage.setImageResource(R.drawable.ng_ic_rank_3)
                        itemBinding.rankImage.visibility = View.VISIBLE
                        itemBinding.rankText.visibility = View.GONE
                    }
                    else -> {
                        itemBinding.rankImage.visibility = View.GONE
                        itemBinding.rankText.visibility = View.VISIBLE
                        itemBinding.rankText.text = item.rank.toString()
                    }
                }
            } else {
                // In any mode other than 1, ranks 1 to 3 are also shown as plain numbers.
                itemBinding.rankImage.visibility = View.GONE
                itemBinding.rankText.visibility = View.VISIBLE
                itemBinding.rankText.text = item.rank.toString()
            }

            // The name, description and proportion are filled in the same way whatever the mode or
            // rank.
            itemBinding.name.text = item.name
            itemBinding.description.text = item.description
            itemBinding.proportion.text = item.proportion
        }
    }
}
