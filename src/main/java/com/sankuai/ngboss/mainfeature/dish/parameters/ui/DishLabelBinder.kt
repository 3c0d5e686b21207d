/*
 * Renders each dish unit row in a multitype list and writes the user's unit choice back into the
 * row's DishUnitDetailVO. The holder wires the unit labels, the name field and the weight field
 * once, and bind() then fills them from the row's item. Picking a label stores a 1-based unit type
 * in the item and shows the weight field only for weight units. Removal goes to the single
 * listener that the owner sets.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.default
import com.sankuai.ngboss.databinding.ItemDishUnitBinding
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishUnitLabel
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishUnitDetailVO
import me.drakeet.multitype.ItemViewBinder

class DishLabelBinder : ItemViewBinder<DishUnitDetailVO, DishLabelBinder.DishLabelHolder>() {

    var textListener: ((String) -> Unit)? = null
    /**
     * Set by setOnRemoveListener and invoked only through notifyRemove; while it is null, a remove
     * request does nothing.
     */
    private var removeListener: (() -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DishLabelHolder {
        val binding = ItemDishUnitBinding.inflate(inflater, parent, false)
        return DishLabelHolder(binding)
    }

    override fun onBindViewHolder(holder: DishLabelHolder, item: DishUnitDetailVO) {
        holder.bind(item)
    }

    inner class DishLabelHolder(val binding: ItemDishUnitBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These watchers and filters are added once per holder, not in bind, so a recycled holder
         * never stacks them.
         */
        init {
            // Label positions follow the DishUnitLabel declaration order, which the 1-based
            // unitType mapping in bind relies on.
            binding.labels.setLabels(DishUnitLabel.values().map { it.value })
            binding.nameInput.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                // An empty name restores the default description; any other text puts the typed
                // name into the kilogram prompt.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        binding.priceInput.hintText.text = ResourceUtils.getString(AppResources.StringRes.ng_dish_unit_description)
                    } else {
                        binding.priceInput.hintText.text = "请输入【${s}】对应的公斤数"
                    }
                }
            })

            // Allows up to 5 decimal places and caps the value at 999.99999.
            binding.priceInput.setFilters(NgPriceUtils.PriceInputFilter().apply { setDecimalDigits(5); setMaxValue(999.99999) })
            binding.priceInput.addTextWatcher(DishLabelPriceWatcher(this@DishLabelBinder))
        }

        fun bind(item: DishUnitDetailVO) {
            binding.item = item
            // asSelf() is needed here because a bare this inside the inner holder would mean the
            // holder, not the binder.
            binding.labelsBinder = asSelf()
            if (item.isNameRequired) {
                // A new listener replaces the old one on each bind, so it captures the current
                // item; position 0 stores unitType 1, and position 2 stores 3.
                binding.labels.setOnLabelSelectChangeListener { _, _, _, posi ->
                    item.unitType = posi + 1
                    binding.weightHint.visibility=if (item.isWeightUnit) View.VISIBLE else View.GONE
                    binding.priceInput.visibility=if (item.isWeightUnit) View.VISIBLE else View.GONE
                }
                // The stored type is converted back to a label index, so a unitType of 3 selects
                // label 2.
                binding.labels.setSelects(*intArrayOf(item.unitType.default(1) - 1))
            }

            if(item.itemCount>0){
                binding.countText.text = ResourceUtils.getFormattedString(
                    AppResources.StringRes.ng_dish_link_count_prompt_text,
                    item.itemCount
                )
            }else{
                // Cleared explicitly, so a recycled holder doesn't keep the previous row's count.
                binding.countText.text = ""
            }
            // Applies the binding variables now, so the row shows this item before it is drawn.
            binding.executePendingBindings()
        }
    }

    private fun asSelf() = this

    fun notifyRemove() {
        removeListener?.invoke()
    }

    /**
     * The unit row's action text: removes the row, as notifyRemove does.
     */
    fun onActionClick() {
        notifyRemove()
    }

    fun setOnRemoveListener(listener: () -> Unit) {
        removeListener = listener
    }
}
