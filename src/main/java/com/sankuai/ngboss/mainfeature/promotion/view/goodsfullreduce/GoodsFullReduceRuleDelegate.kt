/*
 * Builds each rule row in code: a horizontal pair of amount fields above an action text. On bind,
 * a repeating rule shows its element's threshold and reduction and counts its reduce dishes, while
 * a tiered rule hides the amount fields and shows its tier count. Typed amounts flow back through
 * text watchers that are installed once per holder and write into whichever rule the holder
 * currently points at. Taps on the action go to the one RuleActionListener, which has to do the
 * picking or page change itself.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceElementRuleTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsFullReduceRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * The rule rows of the goods-full-reduce editor. A repeating rule ("每满减") is edited in place:
 * threshold, reduction and its reduced dishes (a tap asks for the dish picker); tiers ("阶梯满减")
 * show their count and a tap asks to edit them on their own page.
 */
class GoodsFullReduceRuleDelegate : ItemViewBinder<GoodsFullReduceRuleTO, GoodsFullReduceRuleDelegate.ViewHolder>() {

    interface RuleActionListener {
        fun onSelectReduceDish()
        fun onEditRules()
    }

    private var ruleActionListener: RuleActionListener? = null
    /**
     * Starts empty, so every reduce-dish count shows 0 until setExtSkuMap is called. The map is
     * held by reference, and counts change only when a row is rebound.
     */
    private var extSkuMap: HashMap<Long, DishExtensionInfoTO> = HashMap()

    fun setRuleActionListener(listener: RuleActionListener) {
        ruleActionListener = listener
    }

    fun setExtSkuMap(map: HashMap<Long, DishExtensionInfoTO>) {
        extSkuMap = map
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        // 12dp converted to pixels for the screen density, used for all four sides.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xFFFFFFFF.toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val amounts = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val threshold = EditText(context).apply {
            // Number input with a decimal point, so amounts such as 12.5 can be typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "每满(元)"
        }
        val reduce = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "减(元)"
        }
        amounts.addView(threshold, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        amounts.addView(reduce, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(amounts)
        val action = TextView(context).apply {
            setTextColor(0xFF1976D2.toInt())
            setPadding(0, padding / 2, 0, 0)
        }
        root.addView(action)
        return ViewHolder(root, amounts, threshold, reduce, action)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsFullReduceRuleTO) {
        // Cleared before the setText calls and set again at the end. As a result, the text this
        // bind puts into the fields is never written back into item either.
        holder.rule = null
        if (item.repeatable) {
            holder.amounts.visibility = View.VISIBLE
            val element = item.goodsReduceElementRuleTO
            holder.threshold.setText(element.getThresholdStr())
            holder.reduce.setText(element.getReduceValueStr())
            // Ids without an entry in extSkuMap are not counted. For example, three ids of which
            // two are known give "减价菜品(2) >".
            val count = element.reduceSkuIdList.count { extSkuMap.containsKey(it) }
            holder.action.text = "减价菜品($count) >"
            holder.action.setOnClickListener { ruleActionListener?.onSelectReduceDish() }
        } else {
            holder.amounts.visibility = View.GONE
            // Tiered rules are not edited here. The row shows only the size of elementRuleList and
            // hands editing to onEditRules.
            holder.action.text = "已设置${item.elementRuleList.size}个阶梯 >"
            holder.action.setOnClickListener { ruleActionListener?.onEditRules() }
        }
        // Set last, so only edits made after this bind reach the rule.
        holder.rule = item
    }

    class ViewHolder(root: View, val amounts: View, val threshold: EditText, val reduce: EditText,
                     val action: TextView) : RecyclerView.ViewHolder(root) {
        /** The rule being shown; null while a row is rebound, so setText doesn't write into the old rule. */
        var rule: GoodsFullReduceRuleTO? = null

        init {
            // The watchers are added once when the holder is created and outlive every bind. That
            // is why they read the holder's current rule each time instead of capturing one.
            threshold.addTextChangedListener(AmountWatcher { element, fen -> element.threshold = fen })
            reduce.addTextChangedListener(AmountWatcher { element, fen -> element.reduceValue = fen })
        }

        /** Writes an amount typed in yuan into the repeating rule's element, adding the element if there is none. */
        private inner class AmountWatcher(private val write: (GoodsFullReduceElementRuleTO, Long) -> Unit) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val current = rule ?: return
                val element = current.goodsReduceElementRuleTO
                val text = s?.toString() ?: ""
                // A cleared field writes 0, not null. Other text goes through
                // NgPriceUtils.parseToFen, and the result is stored by the field's own lambda,
                // into threshold or reduceValue.
                write(element, if (text.isEmpty()) 0L else NgPriceUtils.parseToFen(text, 1))
            }
        }
    }
}
