/*
 * Shows an editable list of discount rules in a RecyclerView, one card per GoodsDiscountRuleItem,
 * and each card holds its own nested DishAdapter for that rule's dishes. The outer adapter owns
 * the mutable ruleItems list. getRuleItems hands out that same list, so callers and the holders'
 * delete and edit actions all change shared state. Binding reads ruleItems by position, sets
 * delete-button and divider visibility from the list size, and wires click listeners that capture
 * the bound position. Tapping the rate field opens a CategoryDiscountDialog; confirming it writes
 * the rate into the field and then copies it onto every dish the card's DishAdapter holds.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount

import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.KeyboardUtils
import com.sankuai.ngboss.baselibrary.utils.ToastUtils
import com.sankuai.ngboss.databinding.GoodsDiscountRuleItemBinding
import com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountDialog
import com.sankuai.ngboss.mainfeature.promotion.view.utils.PromotionItemBuilder
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.DishViewModelUtils
import com.sankuai.ngboss.ui.line.NGSingleLineEditView
import com.sankuai.ngboss.ui.utils.ClickUtils

class GoodsDiscountRuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders index into this list directly, so each change to it must be followed by a matching
     * notify call.
     */
    private val ruleItems = mutableListOf<GoodsDiscountRuleItem>()
    private var callback: OnRuleClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createRuleViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = ruleItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a RuleViewHolder whatever the viewType
        // is.
        bindRuleViewHolder(holder as RuleViewHolder, position)
    }

    fun createRuleViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.LayoutIds.ng_goods_discount_rule_item, parent, false)
        return RuleViewHolder(view)
    }

    fun bindRuleViewHolder(holder: RuleViewHolder, position: Int) {
        // Positions outside the list are skipped. Titles number rules from 1, so position 0 gets
        // the number 1.
        if (position >= 0 && position < ruleItems.size) {
            val title = "规则 ${position + 1}"
            holder.bind(position, title)
        }
    }

    fun setRuleItems(data: List<GoodsDiscountRuleItem>) {
        ruleItems.clear()
        ruleItems.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy. Changes made through it skip the notify calls, so the
     * caller must refresh the adapter itself.
     */
    fun getRuleItems(): MutableList<GoodsDiscountRuleItem> {
        return ruleItems
    }

    fun addRuleItem() {
        ruleItems += GoodsDiscountRuleItem(null, mutableListOf())
        notifyItemInserted(ruleItems.size - 1)
        // When the count goes from one to two, row 0 must rebind so that its delete button, hidden
        // while it was the only rule, becomes visible.
        if (ruleItems.size == 2) {
            notifyItemChanged(0)
        }
    }

    fun removeRuleItem(position: Int) {
        ruleItems.removeAt(position)
        // A full refresh is used because every later row's title number and captured position
        // shift down by one.
        notifyDataSetChanged()
    }

    fun setCallback(callback: OnRuleClickListener) {
        this.callback = callback
    }

    interface OnRuleClickListener {
        fun onRateClick(position: Int, item: GoodsDiscountRuleItem)
    }

    inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: GoodsDiscountRuleItemBinding = GoodsDiscountRuleItemBinding.bind(itemView)
        /**
         * Each holder keeps one DishAdapter for its lifetime; rebinding the holder to another rule
         * only swaps the dishes it shows.
         */
        private val dishAdapter = DishAdapter()

        init {
            configureRateInput()
        }

        fun bind(position: Int, title: String) {
            binding.setHandler(ruleItems[position])
            binding.setDiscountTip(title)
            binding.executePendingBindings()

            // A lone rule keeps its delete button INVISIBLE, so the space stays reserved. The
            // divider shows on every rule except the first; with three rules, that is positions 1
            // and 2.
            binding.deleteRuleButton.visibility = if (ruleItems.size > 1) View.VISIBLE else View.INVISIBLE
            binding.ruleDivider.visibility = if (ruleItems.size > 1 && position in 1..ruleItems.size - 1) View.VISIBLE else View.GONE

            bindDishList(position)

            // These listeners capture the position at bind time. They rely on the full refresh
            // after each removal to be recreated with current positions.
            binding.deleteRuleButton.setOnClickListener { view -> removeRule(position, view) }

            binding.selectDishesText.setOnClickListener { view -> confirmRateInput(position, view) }

            setupTouchListener()
        }

        private fun removeRule(position: Int, view: View) {
            // Rapid repeated taps are ignored, and position -1 is treated as no row.
            if (ClickUtils.isFastClick()) {
                return
            } else if (position == -1) {
                return
            }
            ruleItems.removeAt(position)
            notifyDataSetChanged()
        }

        private fun confirmRateInput(position: Int, view: View) {
            // An empty field stops the action with a toast. Otherwise the listener receives the
            // position and the rule object itself.
            if (binding.discountInputView.text == "") {
                ToastUtils.showMessage(binding.root, "请输入折扣率")
                return
            }
            callback?.onRateClick(position, ruleItems[position])
        }

        private fun bindDishList(position: Int) {
            binding.dishRecyclerView.adapter = dishAdapter
            binding.dishRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
            binding.dishRecyclerView.itemAnimator = null
            binding.dishRecyclerView.isNestedScrollingEnabled = false

            // Only dishes that pass filterNotUnissued are shown. The hint appears when the rule
            // has dishes but none pass the filter; a rule with no dishes shows the empty list
            // instead.
            val filteredDishes = PromotionItemBuilder.filterNotUnissued(ruleItems[position].dishList)
                .toMutableList()

            if (filteredDishes.isEmpty() && ruleItems[position].dishList.isNotEmpty()) {
                binding.emptyDishHint.visibility = View.VISIBLE
                binding.dishRecyclerView.visibility = View.GONE
                dishAdapter.setDishes(filteredDishes)
            } else {
                binding.emptyDishHint.visibility = View.GONE
                binding.dishRecyclerView.visibility = View.VISIBLE
                dishAdapter.setDishes(filteredDishes)
            }

            dishAdapter.setOnDishRemoveListener(
                object : DishAdapter.OnDishRemoveListener {
                    override fun onRemove(dishId: Long) {
                        // The removal works on the rule's full dishList, not on the filtered copy,
                        // and the summary text is rebuilt from that list's size.
                        val item = ruleItems[position]
                        val index = DishViewModelUtils.indexOfDishId(item.dishList, dishId)
                        if (index != -1) {
                            item.dishList.removeAt(index)
                        }
                        binding.dishSummaryView.text = "折扣菜品(${item.dishList.size})"
                    }
                }
            )
        }

        private fun configureRateInput() {
            binding.discountInputView.setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        /**
         * ACTION_UP opens a new dialog on every tap. Returning true consumes that event so the
         * EditText's own tap handling does not run; other actions fall through. The dialog's edit
         * field shows the soft keyboard while it has focus and hides it when focus leaves.
         */
        private fun setupTouchListener() {
            binding.discountInputView.editText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        createDiscountDialog().apply {
                            show()
                            (findViewById(AppResources.ViewIds.ng_category_discount_dialog_edit) as EditText)
                                .setOnFocusChangeListener { view, hasFocus ->
                                    if (hasFocus) {
                                        KeyboardUtils.showSoftInput(view)
                                    } else {
                                        KeyboardUtils.hideSoftInput(view)
                                    }
                                }
                        }
                        return true
                    }
                    return false
                }
            })
        }

        private fun createDiscountDialog(): CategoryDiscountDialog {
            return com.sankuai.ngboss.mainfeature.promotion.view.categorydiscount.CategoryDiscountDialog.Builder()
                .setTitle("设置折扣率")
                .setMessage("")
                .setConfirmListener(object : CategoryDiscountDialog.ConfirmListener {
                    override fun onConfirm(discountRate: String, dialog: Dialog) {
                        // Confirm is ignored only when the rate is empty and the card has no
                        // dishes. An empty rate with dishes still goes ahead, and
                        // applyDiscountRate then returns early.
                        if (TextUtils.isEmpty(discountRate) && CollectionUtils.isEmpty(dishAdapter.getDishes())) {
                            return
                        }
                        KeyboardUtils.hideSoftInput(
                            dialog.findViewById(AppResources.ViewIds.ng_category_discount_dialog_edit)
                        )
                        // Order matters: the text is written before applyDiscountRate runs,
                        // because that method reads the rate back from the field.
                        NGSingleLineEditView.setText(binding.discountInputView, discountRate)
                        dialog.dismiss()
                        applyDiscountRate()
                    }
                })
                .setCancelListener { dialog -> dismissDialog(dialog) }
                .create(itemView.context)
        }

        private fun dismissDialog(dialog: Dialog) {
            // The keyboard is hidden before the dialog is dismissed.
            KeyboardUtils.hideSoftInput(
                dialog.findViewById(AppResources.ViewIds.ng_category_discount_dialog_edit)
            )
            dialog.dismiss()
        }

        private fun applyDiscountRate() {
            if (TextUtils.isEmpty(binding.discountInputView.text)) {
                return
            }
            // Text that is not a number becomes 0. For example, "85" sets discountRate to 85 on
            // each dish the nested adapter holds.
            val rate = BooleanUtils.parseIntOrDefault(binding.discountInputView.text, 0)
            for (item in dishAdapter.getDishes()) {
                item.dishInfo.discountRate = rate
            }
            // A full refresh of the nested list shows the new rate on every dish row.
            dishAdapter.notifyDataSetChanged()
        }
    }
}
