/*
 * Shows the special-price editor's rows, each bound straight to a GoodsSpecialElementRuleTO. The
 * name and price of each row come from skuMap, or from comboMap when the rule has a comboId. Each
 * view holder carries one TextWatcher that writes typed text back into the rule it currently shows
 * and refreshes the over-price warning. The warning's text and visibility both come from
 * getHelperText. Delete removes the rule from the adapter's own list, redraws the list and reports
 * the removed id to deleteCallback.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial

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
import com.sankuai.ngboss.mainfeature.promotion.model.DishExtensionInfoTO
import com.sankuai.ngboss.mainfeature.promotion.model.GoodsSpecialElementRuleTO
import me.drakeet.multitype.ItemViewBinder

/**
 * One special-price row per rule: the dish (or combo) with its price, the special price being
 * edited, and a delete button that drops the row and reports the dish id to [deleteCallback].
 */
class GoodsSpecialDisplayHelper : ItemViewBinder<GoodsSpecialElementRuleTO, GoodsSpecialDisplayHelper.ViewHolder>() {

    /**
     * Keyed by sku id and read fresh at each bind and each keystroke; a map replaced by the
     * setters is seen by the next bind or edit, and rows already on screen change only when
     * rebound.
     */
    private var skuMap: HashMap<Long, DishExtensionInfoTO> = HashMap()
    /**
     * Keyed by comboId, and used instead of skuMap for any rule whose comboId is non-null.
     */
    private var comboMap: HashMap<Long, DishExtensionInfoTO> = HashMap()
    /**
     * Receives the removed rule's comboId if it has one, otherwise its skuId, which may be null.
     */
    var deleteCallback: ((Long?) -> Unit)? = null

    fun setSkuMap(map: HashMap<Long, DishExtensionInfoTO>) {
        skuMap = map
    }

    fun setComboMap(map: HashMap<Long, DishExtensionInfoTO>) {
        comboMap = map
    }

    /** The warning under a row: a special price above the dish's own price. */
    fun getHelperText(rule: GoodsSpecialElementRuleTO?, skuInfos: HashMap<Long, DishExtensionInfoTO>?,
                      comboInfos: HashMap<Long, DishExtensionInfoTO>?): String {
        // Each missing piece (rule, special price, id, map entry or dish price) yields an empty
        // string, and an empty string hides the warning. For example, special 12 against price 10
        // gives the warning, while 10 against 10 gives none.
        rule ?: return ""
        val special = rule.specialPrice ?: return ""
        // A combo rule is looked up only in comboInfos by comboId; any other rule needs a skuId,
        // or the method returns empty.
        val info = (if (rule.comboId != null) comboInfos?.get(rule.comboId!!) else skuInfos?.get(rule.skuId ?: return "")) ?: return ""
        val price = info.price ?: return ""
        return if (special > price) "特价高于原价" else ""
    }

    fun getHelperVisibility(rule: GoodsSpecialElementRuleTO?, skuInfos: HashMap<Long, DishExtensionInfoTO>?,
                            comboInfos: HashMap<Long, DishExtensionInfoTO>?): Int =
        if (getHelperText(rule, skuInfos, comboInfos).isEmpty()) View.GONE else View.VISIBLE

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        // 12dp converted to pixels for this screen; the vertical padding uses half of it.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            setBackgroundColor(0xFFFFFFFF.toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        root.addView(row)
        // Makes a fresh weight-1 params object for each child, so the name, price and
        // special-price columns split the width left after the delete text into equal parts.
        val weight = { LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val name = TextView(context).apply { setTextColor(0xFF333333.toInt()) }
        val price = TextView(context).apply { setTextColor(0xFF666666.toInt()) }
        val special = EditText(context).apply {
            // A numeric keyboard that also allows a decimal point, for prices with fractions.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = "特价"
        }
        val delete = TextView(context).apply {
            text = "删除"
            setTextColor(0xFFE53935.toInt())
            setPadding(padding, 0, 0, 0)
        }
        row.addView(name, weight())
        row.addView(price, weight())
        row.addView(special, weight())
        row.addView(delete)
        val helper = TextView(context).apply { setTextColor(0xFFFF6F00.toInt()) }
        root.addView(helper)
        return ViewHolder(root, name, price, special, delete, helper)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodsSpecialElementRuleTO) {
        // setText below triggers afterTextChanged, so rule is assigned only after it (373);
        // otherwise the displayed value would be written back into the rule, or into the previous
        // item's rule.
        holder.rule = null
        if (item.comboId != null) {
            holder.name.text = item.getComboGoodsName(comboMap)
            holder.price.text = item.getComboGoodsPrice(comboMap)
        } else {
            holder.name.text = item.getGoodsName(skuMap)
            holder.price.text = item.getGoodsPrice(skuMap)
        }
        holder.special.setText(item.getGoodsDiscountPrice())
        holder.rule = item
        // Shows or hides the warning for the new rule at once, not only after the next keystroke.
        holder.updateHelper()
        holder.delete.setOnClickListener {
            // The row removes the first element equal to item from the adapter's own list, then
            // redraws all rows; other rows learn of the removal only through deleteCallback.
            val items = adapter.items as MutableList<*>
            items.remove(item)
            adapter.notifyDataSetChanged()
            deleteCallback?.invoke(item.comboId ?: item.skuId)
        }
    }

    /**
     * Declared inner so the watcher and updateHelper can read the binder's current maps and its
     * getHelperText.
     */
    inner class ViewHolder(root: View, val name: TextView, val price: TextView, val special: EditText,
                           val delete: TextView, private val helper: TextView) : RecyclerView.ViewHolder(root) {
        /** The rule being shown; null while a row is rebound, so setText doesn't write into the old rule. */
        var rule: GoodsSpecialElementRuleTO? = null

        init {
            // Added once when the holder is created, not on each bind, so rebinding never stacks
            // watchers; it always writes to whichever rule the holder shows now.
            special.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is written as an empty string.
                    rule?.setGoodsDiscountPrice(s?.toString() ?: "")
                    updateHelper()
                }
            })
        }

        fun updateHelper() {
            helper.text = getHelperText(rule, skuMap, comboMap)
            helper.visibility = getHelperVisibility(rule, skuMap, comboMap)
        }
    }
}
