/*
 * Binds the purchase-count and free-one row, then opens a wheel dialog to choose the rule's calc
 * type. The wheel lists labels; on confirm the label is mapped back by its position in the same
 * type list. The chosen type is written straight into the rule held by the row's item, and the
 * owner's change callback then runs.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuysinglefree

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeCalRuleBindingBase
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsBuySingleFreeRuleTO
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import com.sankuai.ngboss.ui.wheel.wheelview.adapter.WheelAdapter
import me.drakeet.multitype.ItemViewBinder

/**
 * 购买数量与“免其中一份”行：数量由绑定写回规则；点击“免其中一份”在滚轮里选免价格最低或最高的一份
 */
class GoodsBuySingleFreeCalRuleBinder : ItemViewBinder<GoodsBuySingleFreeCalRuleTypeVO, GoodsBuySingleFreeCalRuleBinder.ViewHolder>() {

    /**
     * There is one callback for all rows; it runs only after a type has been written to a rule.
     */
    private var onChangeListener: (() -> Unit)? = null

    fun setOnChangeListener(listener: () -> Unit) {
        onChangeListener = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GoodsBuySingleFreeCalRuleBindingBase.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsBuySingleFreeCalRuleTypeVO) {
        holder.binding.setCalRuleTypeVO(item)
        holder.binding.executePendingBindings()
        // A new click listener on each bind targets the rule of the item now bound, not one from
        // an earlier bind.
        holder.binding.calRuleTypeView.setOnClickListener { showCalRuleDialog(holder, item.goodsBuySingleFreeRuleTO) }
    }

    private fun showCalRuleDialog(holder: ViewHolder, rule: GoodsBuySingleFreeRuleTO) {
        // This order is shared by the labels and the wheel positions; index i in one matches index
        // i in the other.
        val types = listOf(GoodsBuySingleFreeRuleTO.CAL_RULE_LOWEST, GoodsBuySingleFreeRuleTO.CAL_RULE_HIGHEST)
        // Labels come from the rule class through throwaway rules, so the wheel uses the same
        // wording as the rule.
        val names = types.map { GoodsBuySingleFreeRuleTO(calRuleType = it).getCalRuleTypeStr() }
        val dialog = WheelDialog<String>(holder.itemView.context)
        dialog.setTitle("免其中一份")
        // A current type not in the list gives indexOf -1, which is clamped to 0, so the wheel
        // starts on the first entry.
        dialog.setAdapter(WheelAdapter(names), false, Math.max(types.indexOf(rule.calRuleType), 0))
        dialog.setListener(object : WheelDialogListener<String> {
            override fun onConfirm(selected: ArrayList<String>, dialog: Dialog) {
                // The dialog is dismissed first, so it closes even when nothing valid was chosen.
                dialog.dismiss()
                // An empty selection makes firstOrNull give null, so indexOf returns -1 and the
                // rule is left unchanged.
                val index = names.indexOf(selected.firstOrNull())
                if (index == -1) return
                // The shared rule object is changed in place. This binder does not rebind the row;
                // the callback is the owner's cue to refresh.
                rule.calRuleType = types[index]
                onChangeListener?.invoke()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    class ViewHolder(val binding: GoodsBuySingleFreeCalRuleBindingBase) : RecyclerView.ViewHolder(binding.root)
}
