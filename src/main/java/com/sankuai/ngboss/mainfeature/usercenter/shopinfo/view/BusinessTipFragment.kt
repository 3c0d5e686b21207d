/*
 * Shows a settlement-time explanation page built from a JSON tip passed in the fragment arguments.
 * onInitBusinessView inflates the binding. parseBussinessTip decodes the argument into
 * bussinessTip. initViews then either fills the tip text and time axis through bindTipHead and
 * bindTimeAxis, or hides both and closes the page. Both bind steps read exactly the first three
 * entries of histories, so they depend on ShopInfoItemBuilder.hasThreeHistories having accepted
 * the tip. Pressing back posts a BusinessTipBackEvent on the default EventBus before the base
 * class handles the press.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view

import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sankuai.ng.commonutils.DateTimeUtils
import com.sankuai.ngboss.AppResources
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.JsonUtils
import com.sankuai.ngboss.databinding.BusinessTipFragmentBinding
import com.sankuai.ngboss.databinding.SettlementTimeAxisBinding
import com.sankuai.ngboss.databinding.SettlementTipBinding
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BusinessTipBackEvent
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.BussinessTipTO
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model.ShopInfoItemBuilder
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.viewmodel.MerchantInfoViewModel
import org.greenrobot.eventbus.EventBus

class BusinessTipFragment : BaseStateFragment<BaseViewModel>() {
    /**
     * Assigned in onInitBusinessView before initViews runs, and bindTipHead also reads its root
     * context. Any access before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BusinessTipFragmentBinding

    private val firstTipIndex = 0

    private val secondTipIndex = 1

    private val thirdTipIndex = 2

    /**
     * Stays null when the arguments are absent or carry no bussiness_tip string, and initViews
     * treats null as a failed request.
     */
    private var bussinessTip: BussinessTipTO? = null

    /**
     * 24 × 60 × 60 × 1000 milliseconds, added to a timestamp to move it forward by exactly one
     * day.
     */
    private val oneDayMillis = 86400000L

    override fun obtainViewModel(): BaseViewModel {
        return createViewModel()
    }

    /**
     * The order matters. The binding must exist before initViews touches its views, and the tip
     * must be parsed before initViews decides what to show.
     */
    override fun onInitBusinessView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BusinessTipFragmentBinding.inflate(inflater, container, false)
        parseBussinessTip()
        initViews()
        return binding.root
    }

    private fun parseBussinessTip() {
        val bundle = arguments
        if (bundle != null) {
            bundle.getString("bussiness_tip")?.let {
                bussinessTip = JsonUtils.fromJson(it, BussinessTipTO::class.java)
            }
        }
    }

    private fun initViews() {
        // 设置业务页标题、关闭按钮
        setTitle(resources.getString(AppResources.StringRes.ng_shop_info_poi_business_settlement_tip_title))
        setBackViewVisibility(false)
        // 设置确定按钮
        binding.confirmButton.setOnClickListener {
            finishPage()
        }
        // 补全清算时间说明数据
        bussinessTip?.let { tipTO ->
            binding.settlementTips.root.visibility = View.VISIBLE
            // A tip that hasThreeHistories rejects is never shown: the content and the confirm
            // button are hidden and the page finishes.
            if (ShopInfoItemBuilder.hasThreeHistories(tipTO)) {
                bindTipHead(tipTO, binding.settlementTips)
            } else {
                binding.settlementTips.root.visibility = View.GONE
                binding.confirmButton.visibility = View.GONE
                finishPage()
            }
        } ?: kotlin.run {
            binding.settlementTips.root.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
            showToast("请求失败")
            finishPage()
        }
    }


    // 填充文本数据
    private fun bindTipHead(tipTO: BussinessTipTO, tipHead: SettlementTipBinding) {

        // The guard is repeated here so the fixed indices below cannot go out of range if this
        // method is called on its own.
        if (!ShopInfoItemBuilder.hasThreeHistories(tipTO)) {
            return
        }

        val firstTimeAxis = tipTO.histories[firstTipIndex]
        val secondTimeAxis = tipTO.histories[secondTipIndex]
        val thirdTimeAxis = tipTO.histories[thirdTipIndex]

        // The third history's businessEndZero plus one day. For example, a businessEndZero of 0
        // gives 86400000. Its month and day fill the closing bullet, which says later dates follow
        // the third history's rule.
        val firstStartDate =  DateUtils.toDate(thirdTimeAxis.businessEndZero + oneDayMillis)

        // 设置顶部文本内容
        tipHead.titleText.text = binding.root.context.resources.getString(AppResources.StringRes.ng_shop_info_bussiness_time_tip_title, thirdTimeAxis.clearTimeStr)
        // One bullet per history in index order 0, 1, 2, then a closing bullet built from the date
        // derived above.
        tipHead.contentText.text = "· 营业日期${firstTimeAxis.dayPeriod}：${firstTimeAxis.timePeriod}；\n" +
                "· 营业日期${secondTimeAxis.dayPeriod}：${secondTimeAxis.timePeriod}；\n" +
                "· 营业日期${thirdTimeAxis.dayPeriod}：${thirdTimeAxis.timePeriod}；\n" +
                "· 营业日期${DateTimeUtils.getMonth(firstStartDate)}月${DateTimeUtils.getDay(firstStartDate)}日及以后日期，同${thirdTimeAxis.dayPeriod}的统计规则一致。"

        // 填充时间轴内容内容数据
        val timeAxis: SettlementTimeAxisBinding =  tipHead.ngLayoutSettlementTimeAxis
        bindTimeAxis(tipTO, timeAxis)
    }

    // 填充时间轴内容数据
    private fun bindTimeAxis(tipTO: BussinessTipTO, timeAxis: SettlementTimeAxisBinding) {
        // Same guard as bindTipHead. Each row of the axis takes its texts from histories 0, 1 and
        // 2 in that order.
        if (!ShopInfoItemBuilder.hasThreeHistories(tipTO)) {
            return
        }

        val firstTimeAxis = tipTO.histories[firstTipIndex]
        val secondTimeAxis = tipTO.histories[secondTipIndex]
        val thirdTimeAxis = tipTO.histories[thirdTipIndex]

        timeAxis.firstTimeText.text = firstTimeAxis.clearTimeStr
        timeAxis.secondTimeText.text = secondTimeAxis.clearTimeStr
        timeAxis.thirdTimeText.text = thirdTimeAxis.clearTimeStr

        timeAxis.firstDayText.text = firstTimeAxis.dayPeriod
        timeAxis.secondDayText.text = secondTimeAxis.dayPeriod
        timeAxis.thirdDayText.text = thirdTimeAxis.dayPeriod
    }

    /**
     * Scoped to this fragment through ViewModelProviders, so repeated calls during the fragment's
     * lifetime return the same MerchantInfoViewModel instance.
     */
    protected fun createViewModel(): MerchantInfoViewModel {
        return ViewModelProviders.of(this).get(MerchantInfoViewModel::class.java)
    }

    override fun onBackPressed(): Boolean {
        // The event is posted before super decides whether the press is consumed, so subscribers
        // receive it in both cases.
        EventBus.getDefault().post(BusinessTipBackEvent())
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
