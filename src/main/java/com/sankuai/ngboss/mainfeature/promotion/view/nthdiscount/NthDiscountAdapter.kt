/*
 * Binds an NthDiscountItem into the header of the nth-item discount editor. The header has a
 * threshold line that picks the rule type, a value input whose input type and filters change with
 * the rule, a calculation-rule switch and a dish-rule line. The adapter holds the page host, the
 * view model and an edit mode, and the inner holders read all three. The edit mode must be set
 * before binding so that the editable flag and the threshold-line click match it. Choosing a rule
 * in the wheel dialog goes to the view model's changeRuleType, while the switch writes calRule
 * straight onto the bound item. A bind with payloads only refreshes the scan-ordering description.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount

import android.app.Dialog
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.sankuai.ngboss.baselibrary.statistic.Statistics
import com.sankuai.ngboss.baselibrary.ui.fragment.PageHost
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.databinding.NthDiscountHeaderLayoutBinding
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.view.base.BasePromotionFragment
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.EditMode
import com.sankuai.ngboss.mainfeature.promotion.view.bean.GoodsNthRuleType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount.DishRuleAdapter
import com.sankuai.ngboss.mainfeature.promotion.viewmodel.PromotionNthDiscountViewModel
import com.sankuai.ngboss.mainfeature.router.RouterNavigator
import com.sankuai.ngboss.ui.utils.InputFilterUtils
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogListener
import me.drakeet.multitype.ItemViewBinder

class NthDiscountAdapter(
    private val hostView: PageHost,
    private val viewmodel: PromotionNthDiscountViewModel,
) :
    ItemViewBinder<NthDiscountItem, NthDiscountAdapter.NthDiscountViewHolder>() {
    /**
     * Holds an EditMode code. Only ADD and COPY make the header editable and let the threshold
     * line open the rule picker.
     */
    private var ruleType = EditMode.ADD.code // 新建、修改、复制

    fun getHostFragment(): PageHost {
        return hostView
    }

    fun getViewModel(): PromotionNthDiscountViewModel {
        return viewmodel
    }

    fun setRuleType(ruleType: Int) {
        this.ruleType = ruleType
    }

    fun getRuleType(): Int {
        return ruleType
    }

    override fun onCreateViewHolder (
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): NthDiscountViewHolder {
        val binding = NthDiscountHeaderLayoutBinding.inflate(inflater, parent, false)
        return NthDiscountViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: NthDiscountViewHolder,
        item: NthDiscountItem,
    ) {
        holder.bind(item)
    }

    /**
     * An empty payload list means a full bind. Any payload at all, whatever its content, only
     * recomputes whether the scan-ordering description shows.
     */
    override fun onBindViewHolder(
        holder: NthDiscountViewHolder,
        item: NthDiscountItem,
        payloads: List<Any>,
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            val storeCampaignTO = viewmodel.getStoreCampaign()?.value
            // A missing campaign, LiveData value or channel list counts as not scan ordering, so
            // the description is hidden.
            val forScanOrdering = storeCampaignTO?.channelList?.contains(ChannelType.INTERNET_ORDERING.code) ?: false
            holder.mBinder.headerDescription.visibility = if (!forScanOrdering) View.GONE else View.VISIBLE
        }
    }

    /**
     * Inner so it can reach the adapter's viewmodel, hostView and ruleType.
     */
    inner class NthDiscountViewHolder(val mBinder: NthDiscountHeaderLayoutBinding) :
        RecyclerView.ViewHolder(mBinder.root) {
        /**
         * Built once per holder and reused by applyInputMode whenever a non-discount rule is
         * bound. It allows two decimals, up to 99999.99.
         */
        private var priceFilter: NgPriceUtils.PriceInputFilter

        init {
            mBinder.thresholdInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Clearing a lone "0" keeps the threshold from starting at zero. The setText
                    // call fires this watcher again with an empty string, which does not match, so
                    // it does not loop.
                    if (s.toString() == "0") {
                        mBinder.thresholdInput.setText("")
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            priceFilter = NgPriceUtils.PriceInputFilter()
            priceFilter.setDecimalDigits(2)
            priceFilter.setMaxValue(99999.99)
            // Attached once here because the target does not depend on the bound item.
            mBinder.switchLine.setQuestionMarkListener(View.OnClickListener { v -> onQuestionMarkClick(v) })
        }

        private fun onQuestionMarkClick(v: View) {
            RouterNavigator.navigate(hostView, "erpbosspro-lightboat://erp.vendor.example/webview?url=http://short.example/nthdiscount")
        }

        /**
         * The rule decides the value input mode, the version-tag callback and the labels. Discount
         * takes a whole percentage, and reduce and special take a price. A rule code outside the
         * three leaves the previous labels and input mode on a recycled holder.
         */
        fun bind(item: NthDiscountItem) {
            if (item.rule == GoodsNthRuleType.NTH_DISCOUNT.code) {
                // 填写折扣
                applyInputMode(true)
                applyVersionTagCallback(GoodsNthRuleType.NTH_DISCOUNT)
                mBinder.valueFirstDescription.setText("其中一份的折扣率为")
                mBinder.valueSecondDescription.setText("%")
            } else if (item.rule == GoodsNthRuleType.NTH_REDUCE.code) {
                applyInputMode(false)
                applyVersionTagCallback(GoodsNthRuleType.NTH_REDUCE)
                mBinder.valueFirstDescription.setText("")
                mBinder.valueSecondDescription.setText("")
            } else if (item.rule == GoodsNthRuleType.NTH_SPECIAL.code) {
                applyInputMode(false)
                applyVersionTagCallback(GoodsNthRuleType.NTH_SPECIAL)
                mBinder.valueFirstDescription.setText("其中一份指定价格为")
                mBinder.valueSecondDescription.setText("")
            }
            // Threshold is bounded to 1..99999, on top of the zero-clearing watcher set up in
            // init.
            InputFilterUtils.setRange(mBinder.thresholdInput, 1, 99999)

            mBinder.setViewModel(item)
            mBinder.setEditable(
                ruleType == EditMode.ADD.code || ruleType == EditMode.COPY.code,
            )
            // Listeners are re-set on each bind so that clicks act on the item currently bound,
            // not one from before recycling.
            mBinder.descriptionLine.setOnClickListener {
                onEditRuleClick(item, it)
            }
            // In other edit modes no click listener is set here, so the rule type cannot be
            // changed from this line.
            if (ruleType == EditMode.ADD.code || ruleType == EditMode.COPY.code) {
                mBinder.thresholdLine.setOnClickListener {
                    onRuleTitleClick(it)
                }
            }

            // Unlike the payload path, this reads getCurrentCampaign directly rather than the
            // store campaign LiveData.
            val forScanOrdering = viewmodel.getCurrentCampaign().channelList?.contains(ChannelType.INTERNET_ORDERING.code) ?: false
            mBinder.headerDescription.visibility = if (!forScanOrdering) View.GONE else View.VISIBLE

            mBinder.switchLine.setOnCheckChangedListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    buttonView: CompoundButton,
                    isChecked: Boolean,
                ) {
                    onCalRuleChanged(item, buttonView, isChecked)
                }
            })
            // Pushes the data-binding values to the views now, so the views are current before the
            // next layout.
            mBinder.executePendingBindings()
        }

        private fun onCalRuleChanged(
            item: NthDiscountItem,
            buttonView: CompoundButton,
            isChecked: Boolean,
        ) {
            // Mutates the item in place. Nothing else is notified.
            item.calRule = isChecked
        }

        private fun onEditRuleClick(item: NthDiscountItem, v: View) {
            showDishRuleDialog(item)
        }

        private fun onRuleTitleClick(v: View) {
            showRuleDialog()
        }

        /**
         * Discount mode first drops every filter, including a priceFilter left from an earlier
         * non-discount bind, then limits input to integers 0..99. Price mode allows decimals and
         * relies only on priceFilter.
         */
        private fun applyInputMode(isDiscountMode: Boolean) {
            if (isDiscountMode) {
                mBinder.valueInput.filters = arrayOf<InputFilter>()
                mBinder.valueInput.inputType = InputType.TYPE_CLASS_NUMBER
                InputFilterUtils.setRange(mBinder.valueInput, 0, 99)
            } else {
                mBinder.valueInput.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
                mBinder.valueInput.filters = arrayOf(priceFilter)
            }
        }

        /**
         * Logs one click with the nth-discount promotion's cid for each of the three rules. Any
         * other rule logs nothing.
         */
        private fun reportRule(rule: GoodsNthRuleType) {
            val cid = BasePromotionFragment.getCidByType(PromotionType.GOODS_NTH_DISCOUNT.code)
            when (rule) {
                GoodsNthRuleType.NTH_DISCOUNT -> Statistics.logClick(
                    "",
                    cid,
                )

                GoodsNthRuleType.NTH_REDUCE -> Statistics.logClick(
                    "",
                    cid,
                )

                GoodsNthRuleType.NTH_SPECIAL -> Statistics.logClick(
                    "",
                    cid,
                )

                else -> {}
            }
        }

        /**
         * Only reduce and special rules get a tag callback, and only when no version URL exists
         * for NTH_PROMOTION. Every other case clears it to null, so a recycled holder keeps no
         * stale callback. The click casts the item view's context to PageHost, so that context
         * must be one or the click throws.
         */
        private fun applyVersionTagCallback(rule: GoodsNthRuleType) {
            if (rule == GoodsNthRuleType.NTH_REDUCE || rule == GoodsNthRuleType.NTH_SPECIAL) {
                if (!VersionManager.instance.hasVersionUrl(VersionFeature.NTH_PROMOTION)) {
                    mBinder.thresholdLine.setVersionTagClickCallback {
                        VersionManager.instance.openVersionUrl(
                            itemView.context as PageHost,
                            VersionFeature.NTH_PROMOTION,
                        )
                    }
                } else {
                    mBinder.thresholdLine.setVersionTagClickCallback(null)
                }
            } else {
                mBinder.thresholdLine.setVersionTagClickCallback(null)
            }
        }

        private fun showRuleDialog() {
            val wheelDialog = WheelDialog<GoodsNthRuleType>(itemView.context)
            val dataAdapter = RuleTypeAdapter()
            wheelDialog.setTitle("")
            // The wheel opens on the entry whose index matches the rule named by the threshold
            // line's current text.
            wheelDialog.setAdapter(dataAdapter, false, 0)
            wheelDialog.setSelected(
                intArrayOf(
                    GoodsNthRuleType.fromName(mBinder.thresholdLine.getText().toString()).index,
                ),
            )
            wheelDialog.setListener(object : WheelDialogListener<GoodsNthRuleType> {
                override fun onConfirm(
                    datas: ArrayList<GoodsNthRuleType>,
                    dialog: Dialog,
                ) {
                    // There is a single wheel, so the first element is the chosen rule. It is
                    // logged, sent to the view model and used to refresh the version tag before
                    // the dialog closes. Cancel changes nothing.
                    val optionRuleType = datas[0]
                    reportRule(optionRuleType)
                    viewmodel.changeRuleType(optionRuleType.code)
                    applyVersionTagCallback(optionRuleType)
                    dialog.dismiss()
                }

                override fun onCancel() {
                }
            })
            wheelDialog.show()
        }

        private fun showDishRuleDialog(item: NthDiscountItem) {
            val wheelDialog = WheelDialog<Any?>(itemView.context)
            val dataAdapter = DishRuleAdapter()
            wheelDialog.setTitle("")
            // Both the start position and the selected index are 0 when dishRule is true and 1
            // when it is false. For example, dishRule false gives 1 xor 0, which is 1.
            // DishRuleCallback receives the item and this holder.
            wheelDialog.setAdapter(dataAdapter, false, if (!item.dishRule) 1 else 0)
            wheelDialog.setSelected(intArrayOf(if (item.dishRule) 1 xor 1 else 1 xor 0))
            wheelDialog.setListener(DishRuleCallback(item, this))
            wheelDialog.show()
        }
    }
}
