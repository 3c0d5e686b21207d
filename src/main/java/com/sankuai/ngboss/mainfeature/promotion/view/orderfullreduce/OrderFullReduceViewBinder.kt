/*
 * Binds one full-reduce rule row that holds its own nested list of reduce steps. Each holder owns
 * an OrderFullReduceElementAdapter, whose items are replaced from elementRuleList on every bind.
 * Adding a step grows the adapter's items and reports them through OrderFullReduceCallback, while
 * the type line asks the owner to add a rule. setCallback must be called before either click can
 * reach the owner.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.OrderFullReduceTypeViewBinding
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.OrderFullReduceRuleTO
import me.drakeet.multitype.ItemViewBinder

 class OrderFullReduceViewBinder : ItemViewBinder<OrderFullReduceRuleTO, OrderFullReduceViewBinder.OrderFullReduceViewHolder>() {
    /**
     * Stays null until setCallback runs. Every use is null-safe, so clicks are ignored without a
     * callback.
     */
    private var callback: OrderFullReduceCallback? = null

    //设置配置的回调
    fun setCallback(callback: OrderFullReduceCallback): OrderFullReduceViewBinder {
        this.callback = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderFullReduceViewHolder {
        val binding = OrderFullReduceTypeViewBinding.inflate(inflater, parent, false)
        return OrderFullReduceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderFullReduceViewHolder, item: OrderFullReduceRuleTO) {
        holder.bindRule(item)
    }

    inner class OrderFullReduceViewHolder(mBinding: OrderFullReduceTypeViewBinding) : RecyclerView.ViewHolder(mBinding.root) {
        private var binding: OrderFullReduceTypeViewBinding = mBinding
        private var adapter: OrderFullReduceElementAdapter = OrderFullReduceElementAdapter()

        init {
            // With no item animator, the full refresh in bindRule redraws the steps without change
            // animations.
            binding.itemList.setItemAnimator(null)
            binding.itemList.setAdapter(adapter)

            binding.limitText.setOnClickListener {
                // A new step is added only when there are fewer than 20 and every existing step
                // passes isAllNotEmpty. For example, 19 filled steps become 20, while at 20 a
                // toast refuses the add.
                if (adapter.getItems().size < 20) {
                    if (validateElements()) {
                        adapter.addNewItem()
                        //通知改变
                        callback?.onRulesChanged(adapter.getItems())
                    }
                } else {
                    ToastUtils.showLongToast("最多可设置20条满减阶梯")
                }
            }
            binding.typeLine.setOnClickListener { callback?.onAddRule() }
            binding.ruleCell.setAllowDelete(true)
            // Deletion is allowed on the rule cell, but its delete button stays hidden.
            binding.ruleCell.deleteButton.setVisibility(View.GONE)
        }

        fun bindRule(item: OrderFullReduceRuleTO) {
            binding.rule = item
            binding.ruleCell.setRule(item.orderFullReduceElementRuleTO)
            adapter.setItems(item.elementRuleList)
            adapter.notifyDataSetChanged()
            // Applies the new binding values now rather than on the next frame, so the row is
            // current when this bind returns.
            binding.executePendingBindings()
        }

        private fun validateElements(): Boolean {
            for (element in adapter.getItems()) {
                if (!element.isAllNotEmpty()) {
                    ToastUtils.showLongToast("请输入0.01-999999.99之间的金额")
                    return false
                }
            }
            return true
        }
    }

    //配置回调
    interface OrderFullReduceCallback {
        //增加一条规则
        fun onAddRule()

        //规则改变
        fun onRulesChanged(itemList: List<OrderFullReduceElementRuleTO>)
    }
}
