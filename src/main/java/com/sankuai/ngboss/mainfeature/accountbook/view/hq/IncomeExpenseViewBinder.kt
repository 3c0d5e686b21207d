/*
 * Binds one HqIncomeExpenseTO into a list row that shows the receivables and deposit amounts and
 * has two radio buttons switching between pre-payments and payables. onCreateViewHolder inflates
 * IncomeExpenseBinding and wraps it in the inner holder, whose init attaches the click listeners
 * once per holder. onBindViewHolder then fills the amounts and the radio state from the item. The
 * showPrePayments flag belongs to the binder, so every holder it creates shares it: a radio click
 * writes the flag and notifies checkedListener, and each later bind reads it to choose the checked
 * radio and the list that decides the empty view.
 */
package com.sankuai.ngboss.mainfeature.accountbook.view.hq

import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.dialog.MessageDialog
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.IncomeExpenseBinding
import com.sankuai.ngboss.mainfeature.accountbook.model.HqIncomeExpenseTO
import com.sankuai.ngboss.ui.utils.ClickUtils
import me.drakeet.multitype.ItemViewBinder

class IncomeExpenseViewBinder : ItemViewBinder<HqIncomeExpenseTO, IncomeExpenseViewBinder.IncomeExpenseViewHolder>() {

    /**
     * Which tab the row shows: true means pre-payments, false means payables. The holders' radio
     * clicks write it, outside code may write it, and bind reads it.
     */
    var showPrePayments: Boolean = true

    /**
     * Called with true after the pre-payment radio is chosen and with false after the payable
     * radio is chosen, only when the selection actually changes.
     */
    var checkedListener: ((Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: IncomeExpenseViewHolder, item: HqIncomeExpenseTO) {
        bind(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IncomeExpenseViewHolder {
        return createViewHolder(inflater, parent)
    }

    protected fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): IncomeExpenseViewHolder {
        val binding = IncomeExpenseBinding.inflate(inflater, parent, false)
        return IncomeExpenseViewHolder(binding)
    }

    /**
     * A null receivables or depositReceived leaves those views as they are, so a recycled holder
     * keeps the text and size from its previous item.
     */
    protected fun bind(holder: IncomeExpenseViewHolder, item: HqIncomeExpenseTO) {

        item.receivables?.apply {
            // Splits the amount at the first dot, e.g. "1234.50" shows "1234" and ".50", with the
            // decimal part keeping its dot; "1234" shows no decimal part.
            holder.itemBinding.receivablesIntText.text = substringBefore(".")
            holder.itemBinding.receivablesDecimalText.text = substring(substringBefore(".").length)

            // Size is chosen by the whole string length, dot and decimals included: "123456.78" (9
            // chars) gets ng_px60, "1234567.89" (10) gets ng_px50, "123456789.00" (12) gets
            // ng_px42. Only the integer text is resized.
            val textSizeRes = when {
                this@apply.length <= 9 -> AppResources.DimenRes.ng_px60
                this@apply.length <= 11 -> AppResources.DimenRes.ng_px50
                else -> AppResources.DimenRes.ng_px42
            }
            holder.itemBinding.receivablesIntText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.resources.getDimension(textSizeRes))
        }

        // Same split and length-based sizing as receivables, applied to the deposit views.
        item.depositReceived?.apply {
            holder.itemBinding.depositIntText.text = substringBefore(".")
            holder.itemBinding.depositDecimalText.text = substring(substringBefore(".").length)

            val textSizeRes = when {
                this@apply.length <= 9 -> AppResources.DimenRes.ng_px60
                this@apply.length <= 11 -> AppResources.DimenRes.ng_px50
                else -> AppResources.DimenRes.ng_px42
            }
            holder.itemBinding.depositIntText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.resources.getDimension(textSizeRes))
        }

        // Both radios are set on every bind, so a recycled row never keeps the other tab's check.
        // The empty view shows when the list for the current tab is null or empty.
        if (showPrePayments) {
            holder.itemBinding.prePaymentRadio.isChecked = true
            holder.itemBinding.payableRadio.isChecked = false
            setViewVisible(holder.itemBinding.ngEmptyView, item.poiPrePayments.isNullOrEmpty())
        } else {
            holder.itemBinding.prePaymentRadio.isChecked = false
            holder.itemBinding.payableRadio.isChecked = true
            setViewVisible(holder.itemBinding.ngEmptyView, item.poiPayables.isNullOrEmpty())
        }
    }

    fun setViewVisible(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Inner so the click handlers can write the binder's showPrePayments and reach
     * checkedListener.
     */
    inner class IncomeExpenseViewHolder(val itemBinding: IncomeExpenseBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Listeners are attached once per holder here, not in bind, so they use only this holder's
         * binding and never the bound item.
         */
        init {
            itemBinding.prePaymentRadio.setOnClickListener {
                // Clicking the radio that is already checked does nothing: no statistics event and
                // no listener call. ngEmptyView is not updated here; it follows showPrePayments
                // only when bind runs again.
                if (!itemBinding.prePaymentRadio.isChecked) {
                    Statistics.sendClickEvent("b_eco_q2n13csy_mc", "c_eco_39ruh8gj")
                    showPrePayments = true
                    itemBinding.prePaymentRadio.isChecked = true
                    itemBinding.payableRadio.isChecked = false
                    checkedListener?.invoke(true)
                }
            }

            // Mirror of the pre-payment handler with the flag set to false.
            itemBinding.payableRadio.setOnClickListener {
                if (!itemBinding.payableRadio.isChecked) {
                    Statistics.sendClickEvent("b_eco_3j0zovxl_mc", "c_eco_39ruh8gj")
                    showPrePayments = false
                    itemBinding.payableRadio.isChecked = true
                    itemBinding.prePaymentRadio.isChecked = false
                    checkedListener?.invoke(false)
                }
            }

            itemBinding.receivablesInfoIcon.setOnClickListener {
                // When ClickUtils.isFastClick() returns true the dialog is skipped.
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                // Shows a fixed explanatory message about receivables, with one button whose text
                // comes from ng_i_know.
                MessageDialog.builder().setButtonText(ResourceUtils.getString(AppResources.StringRes.ng_i_know))
                        .setMessage("应收指供应链业务中，各门店在总部授信额度下未付款要货的总金额")
                        .build(it.context).show()
            }

            itemBinding.depositInfoIcon.setOnClickListener {
                // Same fast-click guard and dialog as the receivables icon, with the deposit
                // message.
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                MessageDialog.builder().setButtonText(ResourceUtils.getString(AppResources.StringRes.ng_i_know))
                        .setMessage("预收指供应链业务中，各门店在总部预存款的合计金额")
                        .build(it.context).show()
            }
        }
    }
}
