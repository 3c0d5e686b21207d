/*
 * Binds one tier row: a title, a numeric quantity field, a delete icon and a nested list of
 * DishBargainItem rows. Each view holder builds its inner adapter and input handling once in init,
 * and bindRule swaps in the tier's data on every bind. A delete click forwards the tier index to
 * onRemoveListener. The icon is hidden while the view model holds a single tier.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.databinding.BaseBargainGoodsQuantityBinding
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The view model is read only to count tiers. Removal goes through onRemoveListener, which does
 * nothing until a caller assigns it.
 */
class GoodsRuleBinder(val viewModel: GoodsPackageBargainViewModel) : ItemViewBinder<PackageBargainItem, GoodsRuleBinder.RuleViewHolder>() {

    // 移除按钮点击回调
    var onRemoveListener: (Int) -> Unit = NoOpRemoveListener

    inner class RuleViewHolder(val binding: BaseBargainGoodsQuantityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One inner adapter per holder, reused across rebinds.
         */
        private val innerAdapter: MultiTypeAdapter = MultiTypeAdapter().apply {
            register(DishBargainItem::class.java, DishBargainItemBinder())
        }

        init {
            binding.goodsRecyclerView.adapter = innerAdapter
            binding.goodsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            // The number of dishes per tier varies, so the nested list must remeasure.
            binding.goodsRecyclerView.setHasFixedSize(false)

            binding.mGoodsQuantityEdit.apply {
                editText.keyListener = DigitsKeyListener.getInstance("0123456789")
                setInputType(InputType.TYPE_CLASS_NUMBER)
                addTextWatcher(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // 处理输入值为 0 的情况
                        if (s.toString() == "0") {
                            // Only the exact text "0" is cleared, while "10" is kept. The cleared
                            // text "" does not match again, so the watcher does not loop.
                            binding.mGoodsQuantityEdit.editText.setText("")
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        }

        fun bindRule(item: PackageBargainItem) {
            binding.setBargainGoods(item)
            binding.titleText.text = item.title
            // The items are replaced wholesale, so a full redraw follows.
            innerAdapter.setItems(item.bargainItems)
            innerAdapter.notifyDataSetChanged()
            // 绑定删除按钮点击事件
            binding.deleteIcon.setOnClickListener {
                // The listener is read at click time, and it receives the index buildItems
                // assigned, not adapterPosition.
                onRemoveListener.invoke(item.index)
            }

            // 控制删除按钮显示
            val ruleSize = viewModel.goodsPackageModel.goodsFullSpecialRuleTO.elementRuleList.size
            // With one tier the icon is hidden. With two, both rows show it.
            binding.deleteIcon.visibility = if (ruleSize == 1) View.GONE else View.VISIBLE

            // Applies the pending binding now, so the row's content is set before layout.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RuleViewHolder {
        val binding = BaseBargainGoodsQuantityBinding.inflate(inflater, parent, false)
        return RuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, item: PackageBargainItem) {
        // Skips holders that no longer have a position in the adapter.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        holder.bindRule(item)
    }

    /**
     * A shared stateless default, so an unset listener ignores clicks.
     */
    object NoOpRemoveListener : (Int) -> Unit {
        override fun invoke(position: Int) {}
    }
}
