package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.databinding.NthDiscountSelectItemBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * Renders an NthDiscountHeader row with a title, an optional description, an add action and a help
 * icon. The add listener comes in through the constructor, and the weight-version click goes to an
 * optional callback that is looked up at click time. Setting that callback after binding still
 * takes effect. All listeners are re-attached on every bind before the holder fills in the row.
 */
class RepeatDishAdapter(private val onAddClickListener: View.OnClickListener) :
    ItemViewBinder<NthDiscountHeader, RepeatDishViewHolder>() {
    private var onItemClick: ((header: NthDiscountHeader) -> Unit)? = null

    fun setOnItemClick(onItemClick: ((NthDiscountHeader) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RepeatDishViewHolder {
        val binding = NthDiscountSelectItemBinding.inflate(inflater, parent, false)
        return RepeatDishViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RepeatDishViewHolder,
        item: NthDiscountHeader,
    ) {
        holder.mBinder.addMethod.setOnClickListener(onAddClickListener)
        // Logs a click, then shows a one-button dialog. It explains that for weighed dishes the
        // buy and gift quantities are weights in the dish's unit, and that a half-unit gift must
        // be set up as an ordinary dish.
        holder.mBinder.questionIcon.setOnClickListener {
            Statistics.logClick("", "")
            MessageDialog
                .builder()
                .setButtonText(
                    holder.itemView.context
                        .getString(R.string.ng_i_know),
                ).setButtonListener {dialog: Dialog? -> dialog!!.dismiss()}
                .setMessage("称重菜的买赠数量为称重菜的重量，例如：称重菜单位为公斤，设置买2赠1为“买2公斤送1公斤”，如需设置买1斤送半斤，请将半斤的赠品设置为一个普通菜品")
                .build(holder.itemView.context)
                .show()
        }
        // Does nothing while no item-click callback is set.
        holder.mBinder.weightVersion.setOnClickListener { v -> onItemClick?.invoke(item) }
        holder.bind(item)
    }
}
