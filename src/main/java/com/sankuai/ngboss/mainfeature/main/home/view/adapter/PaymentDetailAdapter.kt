/*
 * Fills a payment summary card from a Component's element list, routing each element by its code
 * to a card slot. Each holder passes itself to the layout as paymentState. bind walks the elements
 * in order: the two recent-payment codes set the value, title and amount views, and settlement
 * time goes to the footer. Next payment time goes to the label, and payment details supplies the
 * url. onClick reads the url, menuCode and moduleName that bind stored in the holder. It logs an
 * event and navigates only when a url has been set.
 */
package com.sankuai.ngboss.mainfeature.main.home.view.adapter

import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.statistic.Statistics2
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.databinding.PaymentLayoutBinding
import com.sankuai.ngboss.mainfeature.main.home.model.to.Component
import com.sankuai.ngboss.mainfeature.main.home.model.to.typenum.PaymentCodeType
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.mainfeature.setRightDrawableRes

class PaymentDetailAdapter(hostView: PageHost) : BaseItemViewBinder<Component, PaymentDetailAdapter.PaymentDetailHolder>(hostView) {

    override fun onBindViewHolder(holder: PaymentDetailHolder, item: Component) {
        bindItem(holder, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PaymentDetailHolder {
        return inflateHolder(inflater, parent)
    }

    protected fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup): PaymentDetailHolder {
        val binding: PaymentLayoutBinding = PaymentLayoutBinding.inflate(inflater, parent, false)
        return PaymentDetailHolder(binding)
    }

    override fun bindItem(holder: PaymentDetailHolder, item: Component) {
        holder.bind(item)
    }

    inner class PaymentDetailHolder(private val binding: PaymentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These fields are written by bind and read by onClick.
         */
        private var moduleName: String = ""
        private var url: String? = null
        private var menuCode: Int = 0

        init {
            // Exposes this holder to the layout through its paymentState variable.
            binding.setPaymentState(this)
            binding.amountView.setRightDrawableRes(R.drawable.ng_ic_jiantou_yellow, R.dimen.ng_px24)
        }

        /**
         * When no PAYMENT_DETAILS element has set url, a click neither logs nor navigates.
         */
        fun onClick(view: View) {
            url?.let {
                Statistics2.logEvent("b_eco_v2fhhs46_mc", "c_eco_ng010001", mapOf("menu_code" to menuCode.toString(), "module_name" to moduleName))
                RouterNavigator.navigate(mHostView, it)
            }
        }

        fun bind(item: Component) {
            // A null name becomes the text "null", because Kotlin's toString on a null reference
            // returns that.
            moduleName = item.name.toString()
            // Hidden only for a missing or empty element list; otherwise elements are applied in list order
            // and the card is shown.
            itemView.visibility = if (item.elements.isNullOrEmpty()) View.GONE else {
                // This flag is true while the last applied recent-payment element was the text
                // variant.
                var isSingleText = false
                for (element in item.elements) {
                    // With elements [RECENT_PAYMENT_TEXT, RECENT_PAYMENT], the text is applied and
                    // the amount is then skipped. In the order [RECENT_PAYMENT,
                    // RECENT_PAYMENT_TEXT], both are applied and the text overwrites the amount.
                    if (element.code == PaymentCodeType.RECENT_PAYMENT.code || element.code == PaymentCodeType.RECENT_PAYMENT_TEXT.code) {
                        val isText: Boolean = element.code == PaymentCodeType.RECENT_PAYMENT_TEXT.code
                        //已展示文案后，跳过后续的金额项
                        if (isSingleText && !isText) continue
                        binding.valueView.text = if (element.name.isNullOrEmpty()) ResourceUtils.getString(R.string.ng_home_payment_title) else element.name
                        // The amount variant uses the description as it is, even if null. The text
                        // variant falls back to a default string when its description is empty.
                        binding.titleView.text = if (!isText || !element.description.isNullOrEmpty()) element.description else ResourceUtils.getString(R.string.ng_home_payment_text)
                        binding.amountView.visibility = if (isText) View.GONE else View.VISIBLE
                        // getDimenPixelOffset returns pixels, so the size is set in
                        // COMPLEX_UNIT_PX.
                        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenPixelOffset(if (isText) R.dimen.ng_px28 else R.dimen.ng_px48).toFloat())
                        isSingleText = isText
                    } else if (element.code == PaymentCodeType.SETTLEMENT_TIME.code) {
                        binding.footerView.text = element.description
                    } else if (element.code == PaymentCodeType.NEXT_PAYMENT_TIME.code) {
                        // Joins name and description, adding a full-width colon only when the name
                        // lacks one. For example, "Next" and "Mon" give "Next：Mon". A null name is
                        // written as "null".
                        binding.labelView.text = if (element.name?.contains("：") == true) element.name + element.description else element.name + "：" + element.description
                    } else if (element.code == PaymentCodeType.PAYMENT_DETAILS.code) {
                        url = element.description
                        // The logged menu_code is therefore always the PAYMENT_DETAILS code.
                        menuCode = element.code
                    }
                }
                // The card is shown even if no element code matched any branch.
                View.VISIBLE
            }
        }
    }
}
