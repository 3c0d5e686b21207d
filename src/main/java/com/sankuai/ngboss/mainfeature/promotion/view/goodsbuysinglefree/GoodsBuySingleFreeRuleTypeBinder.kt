/*
 * Binds the rule-type row to its VO. A tap opens a wheel dialog that lists the two rule types by
 * their display names. Confirming writes the chosen type straight into the row's
 * GoodsBuySingleFreeRuleTO and then calls the one listener set through setOnChangeListener, so the
 * owner has to refresh the list itself. Cancelling changes nothing.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeRuleTypeBindingBase
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter
import me.drakeet.multitype.ItemViewBinder

/**
 * “优惠方式”行：点击在滚轮里选同一菜品或不同菜品混合计数，选定后通知刷新
 */
class GoodsBuySingleFreeRuleTypeBinder : ItemViewBinder<GoodsBuySingleFreeRuleTypeVO, GoodsBuySingleFreeRuleTypeBinder.ViewHolder>() {

    private var onChangeListener: (() -> Unit)? = null

    fun setOnChangeListener(listener: () -> Unit) {
        onChangeListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GoodsBuySingleFreeRuleTypeBindingBase.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsBuySingleFreeRuleTypeVO) {
        holder.binding.setRuleTypeVO(item)
        holder.binding.executePendingBindings()
        // The click handler is set again on every bind, so a recycled holder edits the rule of the
        // item it now shows.
        holder.binding.ruleTypeView.setOnClickListener { showTypeDialog(holder, item.goodsBuySingleFreeRuleTO) }
    }

    private fun showTypeDialog(holder: ViewHolder, rule: GoodsBuySingleFreeRuleTO) {
        val types = listOf(GoodsBuySingleFreeRuleTO.RULE_TYPE_SAME, GoodsBuySingleFreeRuleTO.RULE_TYPE_MIX)
        // Builds each name from a throwaway rule object, so the wheel shows the same text that
        // getRuleTypeStr gives. names and types share their indexes.
        val names = types.map { GoodsBuySingleFreeRuleTO(ruleType = it).getRuleTypeStr() }
        val dialog = WheelDialog<String>(holder.itemView.context)
        dialog.setTitle("优惠方式")
        // Preselects the current type. An unknown ruleType gives indexOf -1, which max turns into
        // 0, the first entry.
        dialog.setAdapter(WheelAdapter(names), false, Math.max(types.indexOf(rule.ruleType), 0))
        dialog.setListener(object : WheelDialogListener<String> {
            override fun onConfirm(selected: ArrayList<String>, dialog: Dialog) {
                dialog.dismiss()
                // Maps the picked name back to its type by position. An empty selection or an
                // unmatched name gives -1 and leaves the rule untouched.
                val index = names.indexOf(selected.firstOrNull())
                if (index == -1) return
                rule.ruleType = types[index]
                onChangeListener?.invoke()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    class ViewHolder(val binding: GoodsBuySingleFreeRuleTypeBindingBase) : RecyclerView.ViewHolder(binding.root)
}
