/*
 * Renders a settlement-time tip card in a multitype RecyclerView list from a BussinessTipTO's
 * history entries. onCreateViewHolder inflates a SettlementTipBinding for each holder, and
 * onBindViewHolder passes the item to the holder. bind first runs
 * ShopInfoItemBuilder.hasThreeHistories. If that check fails, bind hands the item to
 * dataValidListener and leaves the views as they are. Otherwise it fills the title, a four-line
 * text and a time axis from history entries 0, 1 and 2.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sankuai.ng.commonutils.DateTimeUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.databinding.SettlementTimeAxisBinding
import com.sankuai.ngboss.databinding.SettlementTipBinding
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder
import me.drakeet.multitype.ItemViewBinder

/**
 * dataValidListener is called only from bind, and only when the history check fails, so the item
 * it receives there is never null.
 */
class BussinessTipViewBinder(val dataValidListener: (BussinessTipTO?) -> Unit) : ItemViewBinder<BussinessTipTO, BussinessTipViewBinder.ViewHolder>() {
    private val firstIndex = 0
    private val secondIndex = 1
    private val thirdIndex = 2
    /**
     * One day in milliseconds, 86,400,000. Adding it to businessEndZero gives the day after the
     * third entry's business end.
     */
    private val oneDayMillis = 24 * 60 * 60 * 1000L

    override fun onBindViewHolder(holder: ViewHolder, item: BussinessTipTO) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = SettlementTipBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val mBinding: SettlementTipBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(item: BussinessTipTO) {
            // This guards the fixed indexes 0 to 2 read below. On failure nothing is written, so a
            // recycled holder keeps the text of the item it showed before.
            if (!ShopInfoItemBuilder.hasThreeHistories(item)) {
                dataValidListener.invoke(item)
                return
            }
            val firstBussinessTip = item.histories[firstIndex]
            val secondBussinessTip = item.histories[secondIndex]
            val thridBussinessTip = item.histories[thirdIndex]
            // If businessEndZero is midnight at the start of one day, this yields midnight of the
            // next day, whose month and day fill the last content line.
            val thirdDate = DateUtils.toDate(thridBussinessTip.businessEndZero + oneDayMillis)
            mBinding.titleText.text = mBinding.root.context.resources.getString(
                    R.string.ng_shop_info_bussiness_time_tip_title, thridBussinessTip.clearTimeStr)
            // Lines follow history order, and the last line says dates from the day after onward
            // follow the third entry's day-period rule.
            mBinding.contentText.text =
                    "· 营业日期${firstBussinessTip.dayPeriod}：${firstBussinessTip.timePeriod}\n" +
                            "· 营业日期${secondBussinessTip.dayPeriod}：${secondBussinessTip.timePeriod}\n" +
                            "· 营业日期${thridBussinessTip.dayPeriod}：${thridBussinessTip.timePeriod}\n" +
                            "· 营业日期" + "${DateTimeUtils.getMonth(thirdDate)}" + "月" + "${DateTimeUtils.getDay(thirdDate)}" +
                            "日及以后日期，同${thridBussinessTip.dayPeriod}的统计规则一致"
            bindTimeAxis(item, mBinding.ngLayoutSettlementTimeAxis)
        }

        /**
         * This reads the same three indexes as bind, so it may only run after bind's history check
         * has passed.
         */
        private fun bindTimeAxis(item: BussinessTipTO, axisBinding: SettlementTimeAxisBinding) {
            val firstBussinessTip = item.histories[firstIndex]
            val secondBussinessTip = item.histories[secondIndex]
            val thridBussinessTip = item.histories[thirdIndex]
            axisBinding.firstTimeText.text = firstBussinessTip.clearTimeStr
            axisBinding.secondTimeText.text = secondBussinessTip.clearTimeStr
            axisBinding.thirdTimeText.text = thridBussinessTip.clearTimeStr
            axisBinding.firstDayText.text = firstBussinessTip.dayPeriod
            axisBinding.secondDayText.text = secondBussinessTip.dayPeriod
            axisBinding.thirdDayText.text = thridBussinessTip.dayPeriod
        }

    }
}
