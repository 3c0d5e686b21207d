/*
 * Each ViewHolder sets up its input filters and text watchers once, and every bind then points the
 * watchers at the rule now shown. Typing in either field therefore writes straight into that rule
 * object through setThresholdStr and setReduceValueStr. The dish summary is built from the rule
 * with whatever the dish map holds at bind time, and the add button reports the bound rule to the
 * callback.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds one goods full-reduce rule: its threshold and reduce amount are edited in place, and the
 * add button asks the callback to pick the rule's dishes. The dish map is shared by reference.
 */
class GoodsReduceRuleBinder : ItemViewBinder<GoodsFullReduceElementRuleTO, GoodsReduceRuleBinder.ViewHolder>() {

    /**
     * Null until setCallback is called; taps on add made before then do nothing.
     */
    private var callback: DishItemClickListener<GoodsFullReduceElementRuleTO>? = null

    /**
     * Starts as an empty map of its own, and setDishMap replaces it rather than merging into it.
     */
    private var dishMap = HashMap<Long, DishExtensionInfoTO>()

    fun setCallback(callback: DishItemClickListener<GoodsFullReduceElementRuleTO>): GoodsReduceRuleBinder {
        this.callback = callback
        return this
    }

    fun setDishMap(dishMap: HashMap<Long, DishExtensionInfoTO>) {
        // Keeps the caller's map itself, so later changes to it appear on the next bind; rows
        // already on screen are not redrawn by this call.
        this.dishMap = dishMap
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            ViewHolder(inflater.inflate(R.layout.ng_promotion_goods_reduce_rule_cell, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsFullReduceElementRuleTO) =
            holder.bind(item)

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val thresholdView: EditText = view.findViewById(R.id.ng_reduce_threshold)
        private val reduceView: EditText = view.findViewById(R.id.ng_reduce_value)
        private val dishesView: TextView = view.findViewById(R.id.ng_reduce_dishes)
        private val addView: TextView = view.findViewById(R.id.ng_reduce_add)
        private var rule: GoodsFullReduceElementRuleTO? = null

        init {
            // One filter instance, set to two decimals and a maximum of 999999.99, is shared by
            // both fields.
            val filter = NgPriceUtils.PriceInputFilter().apply {
                setDecimalDigits(2)
                setMaxValue(999999.99)
            }
            thresholdView.filters = arrayOf<InputFilter>(filter)
            reduceView.filters = arrayOf<InputFilter>(filter)
            // The watchers are added once per holder and write through the holder's rule field, so
            // recycling a holder never stacks listeners and writes always go to the rule currently
            // bound.
            thresholdView.addTextChangedListener(Watcher { rule?.setThresholdStr(it) })
            reduceView.addTextChangedListener(Watcher { rule?.setReduceValueStr(it) })
        }

        fun bind(item: GoodsFullReduceElementRuleTO) {
            // The watchers write to the rule shown, so it is swapped out while the texts are set.
            rule = null
            // If rule still pointed at the previous item here, these setText calls would fire the
            // watchers and overwrite that item's values with this item's text.
            thresholdView.setText(item.getThresholdStr())
            reduceView.setText(item.getReduceValueStr())
            rule = item
            dishesView.text = item.getReduceSkuStr(dishMap)
            // The listener captures this item, so a recycled holder reports the rule it currently
            // shows.
            addView.setOnClickListener { callback?.onItemClicked(item) }
        }
    }

    private class Watcher(private val onText: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Only the final text after each change is forwarded, and a null Editable is passed on as
         * an empty string.
         */
        override fun afterTextChanged(s: Editable?) = onText(s?.toString() ?: "")
    }
}
