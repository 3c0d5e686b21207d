/*
 * Holds one store promotion campaign as it is serialized and sent, with a nullable rule object for
 * each promotion type, the selected channels, time and crowd limits, and extension maps that carry
 * display names for the ids the campaign refers to. Most computed properties serve data-bound
 * views. Getters for rules, time limits, crowd limits and maps create and store a default when the
 * field is empty, so merely reading them can change what is later serialized. Channel, area and
 * role text is built by looking the selected codes up in those extension maps, and channelFieldStr
 * only changes when updateChannelStr is called after a channel edit. Dates are kept as yyyyMMdd
 * text and turned into milliseconds, or into yyyy/MM/dd for display.
 */
package com.sankuai.ngboss.mainfeature.promotion.model

import android.databinding.ObservableField
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.google.gson.annotations.SerializedName
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.log.ELog
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.model.ListUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature
import com.sankuai.ngboss.mainfeature.main.version.VersionManager
import com.sankuai.ngboss.mainfeature.promotion.role.Role
import com.sankuai.ngboss.mainfeature.promotion.role.RoleStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignSourceFormatter
import com.sankuai.ngboss.mainfeature.promotion.view.bean.CampaignStatus
import com.sankuai.ngboss.mainfeature.promotion.view.bean.ChannelType
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType
import com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount.NthDiscountItem
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class StoreCampaignTO(
        /**
         * 门店营销活动ID
         */
        var campaignId: Long = 0,
        var envInfo: EnvInfo = EnvInfo(47, RuntimeEnv.getInstance().deviceUuid, null)
) : Serializable {
    /**
     * 活动标题
     */
    var title: String = ""

    /**
     * 活动状态
     */
    var status: Int = 0

    /**
     * 促销类型
     */
    var type: Int = 0

    /**
     * 活动是否限制起止日期
     */
    var periodLimited: Boolean = false

    /**
     *活动起始日期
     */
    var startDate: String? = null

    /**
     * 活动结束日期
     */
    var endDate: String? = null

    /**
     * 限制执行时段
     */
    var timeLimit: CampaignTimeLimitTO? = null

    /**
     * 限制渠道列表,具体见枚举类
     */
    var channelList: MutableList<Int>? = null

    /**
     * 整单折扣规则
     */
    var orderDiscountRule: OrderDiscountRuleTO? = null

    /**
     * 整单多件折扣规则
     */
    var orderMultiDiscountRule: OrderMultiDiscountRuleTO? = null

    /**
     * 整单满减活动规则,全场满减规则
     */
    var orderFullReduceRule: OrderFullReduceRuleTO? = null

    /**
     * 整单满赠活动规则
     */
    var orderFullFreeRule: OrderFullFreeRuleTO? = null

    /**
     * 整单满加钱换购规则
     */
    var orderFullAdditionRule: OrderFullAdditionRuleTO? = null

    /**
     * 特价活动规则
     */
    var goodsSpecialRule: GoodsSpecialRuleTO? = null

    /**
     * 第N件N折活动规则
     */
    var goodsNthDiscountRule: GoodsNthDiscountRuleTO? = null

    /**
     * 第N件减X元活动规则
     */
    var goodsNthReduceRule: GoodsNthReduceRuleTO? = null

    /**
     * 第N件N元活动规则
     */
    var goodsNthSpecialRule: GoodsNthSpecialRuleTO? = null

    /**
     * 买A送B规则
     */
    var goodsBuyFreeRule: GoodsBuyFreeRuleTO? = null

    /**
     * 买A加钱换B规则
     */
    var goodsBuyAdditionRule: GoodsBuyAdditionRuleTO? = null

    /**
     * 折扣优惠规则
     */
    var goodsDiscountRule: GoodsDiscountRuleTO? = null

    /**
     *  整单满折
     */
    var orderFullDiscountRule: OrderFullDiscountRuleTO? = null

    /**
     *  组合商品N折
     */
    var goodsPackageDiscountRule: GoodsPackageDiscountRuleTO? = null

    /**
     *  组合商品减钱
     */
    var goodsPackageReduceRule: GoodsPackageReduceRuleTO? = null

    /**
     *  组合商品特价
     */
    var goodsPackageSpecialRule: GoodsPackageSpecialRuleTO? = null

    /**
     *  满品特价
     */
    var goodsFullSpecialRule: GoodsFullSpecialRuleTO? = null

    /**
     *  满品减钱
     */
    @SerializedName(value = "orderFullGoodsReduceRule")
    var goodsFullReduceRule: GoodsFullReduceRuleTO? = null

    /**
     *  买一赠一
     */
    var goodsBuySingleFreeRule: GoodsBuySingleFreeRuleTO? = null

    /**
     *  来源 企业/门店
     */
    var source: Int = 2

    /**
     *  Ext 扩展字段 sku详情
     */
    var extSkuMap: HashMap<Long, DishExtensionInfoTO>? = HashMap()

    /**
     *  Ext 扩展字段 组合详情
     */
    var extComboMap: HashMap<Long, DishExtensionInfoTO>? = HashMap()

    /**
     *  Ext 扩展字段 渠道
     */
    var extChannelMap: HashMap<Int, ChannelTO>? = null

    /**
     *  Ext 扩展字段 区域详情
     */
    var extAreaMap: HashMap<Int, AreaTO>? = null

    /**
     *  销售规则设置，为空时自动创建
     */
    var purchaseLimit: PurchaseLimitTO? = null
        get() {
            // The getter stores the new object in the backing field, so it never returns null and
            // every later read returns the same instance. Edits made through that instance are
            // therefore kept for serialization.
            var limit = field
            if (limit == null) {
                limit = PurchaseLimitTO()
                field = limit
            }
            return limit
        }

    /**
     *  人群限制
     */
    var crowdLimit: CampaignCrowdLimitTO? = null

    /**
     *  Ext 扩展字段 商品类详情
     */
    var extCategoryMap: HashMap<Long, GoodsCategoryBaseTO>? = HashMap()

    /**
     *  商品类目自动参与
     */
    var autoEffected: Boolean? = null

    /**
     * 区域限制
     */
    var poiRegionLimitList: MutableList<PoiRegionLimitTO>? = mutableListOf()

    /**
     * 活动执行限制
     */
    var campaignExecution: CampaignExecutionTO = CampaignExecutionTO()

    //视图层缓存字段
    /**
     * 默认支持的渠道列表
     */
    @Transient
    var defaultChannelList: List<ChannelTO>? = null

    /**
     * 渠道文案描述
     */
    @Transient
    val channelFieldStr: ObservableField<String> = ObservableField()

    /**
     * 角色限制列表
     */
    var poiRoleLimitList: List<RoleLimitList>? = null

    /**
     * 角色列表
     */
    var defaultRoleList: List<Role>? = null
    /**
     * Keyed by String. Its values are the roles that getRoleSettingDes checks for deleted or
     * disabled entries, and the fallback list getRoleSettingText uses when defaultRoleList is
     * empty.
     */
    var extRoleMap: Map<String, Role>? = null
    /**
     * 是否显示更多的规则设置，默认不显示
     */
    var moreExpand = false

    /**
     * Has no storage of its own: reads and writes go straight to campaignExecution, which is never
     * null.
     */
    var channelExecutionRuleList: List<ChannelExecutionRule>
        get() = campaignExecution.channelExecutionRuleList
        set(list) {
            campaignExecution.channelExecutionRuleList = list
        }

    //已选不可用区域数量的提示文案
    val regionLimitListTag: String
        get() {
            // Only the first region limit entry is counted. For example, a first entry with three
            // unavailable area ids yields "已选3个区域", while a null or empty list, or an empty first
            // entry, yields an empty string.
            var count = 0
            if (!poiRegionLimitList.isNullOrEmpty()) {
                count = poiRegionLimitList?.firstOrNull()?.unavailableAreaIdList?.size ?: 0
            }
            return if (count == 0) "" else "已选${count}个区域"
        }

    val promotionTypeStr: String
        get() {
            // The three Nth-item types share one resource string. Every other type uses its
            // PromotionType description, or empty text for a code that PromotionType does not
            // know.
            return when (type) {
                PromotionType.GOODS_NTH_DISCOUNT.code, PromotionType.GOODS_NTH_REDUCE.code,
                PromotionType.GOODS_NTH_SPECIAL.code -> ResourceUtils.getString(R.string.ng_promotion_nth)
                else -> PromotionType.fromCode(type)?.desc ?: ""
            }
        }

    val promotionTypeExplainUrl: String
        get() = PromotionType.fromCode(type)?.explainUrl ?: ""

    val isLimitDate: Boolean
        get() = periodLimited

    val dateSettingType: String
        get() {
            // Worked example: periodLimited false, with all seven weekdays and the single
            // whole-day slot, yields "永久有效". The same campaign limited to five weekdays yields
            // "自定义", because any date, weekday or time restriction counts as custom.
            if (isLimitDate) {
                return "自定义"
            }
            return if (!isWeekChanged() && !isTimeChanged()) "永久有效" else "自定义"
        }

    //生效星期是否不是全周
    private fun isWeekChanged(): Boolean {
        // A null timeLimit or an empty weekday list counts as the whole week. Otherwise only the
        // count is compared, so five weekdays return true and seven return false.
        if (timeLimit != null && !ListUtils.isEmpty(timeLimit?.availableWeekdays)) {
            return timeLimit?.availableWeekdays?.size != 7
        }
        return false
    }

    //生效时段是否不是全天
    private fun isTimeChanged(): Boolean {
        // The time is unchanged only when exactly one slot exists and it equals one of the two
        // whole-day spellings, "00:00-23:59:59" or DEFAULT_TIME_LIMIT. Two slots, or one shorter
        // slot such as "10:00-14:00", count as changed, and a missing list counts as unchanged.
        if (timeLimit != null && !ListUtils.isEmpty(timeLimit?.availableTime)) {
            val availableTime = timeLimit?.availableTime ?: mutableListOf()
            return availableTime.size != 1 || ("00:00-23:59:59" != availableTime[0] && DEFAULT_TIME_LIMIT != availableTime[0])
        }
        return false
    }

    val startDate_2: Long
        get() {
            // When startDate is empty, the getter writes today's date into the field before
            // parsing, so reading it fills the value that will be serialized.
            if (StringUtils.isEmpty(startDate)) {
                startDate = DateUtils.formatTime(DateUtils.currentMillis(), java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1))
            }
            // Parses the stored yyyyMMdd text and returns its milliseconds.
            return DateUtils.toMillis(DateUtils.parseDate(startDate, java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1, Locale.getDefault())))
        }

    /**
     * Stores only the calendar day in yyyyMMdd form, so the time of day in date is not kept when
     * it is read back through startDate_2.
     */
    fun setStartDate(date: Long) {
        startDate = DateUtils.date2String(DateUtils.toDate(date), java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1, Locale.getDefault()))
    }

    val endDate_2: Long
        get() {
            // An empty endDate is filled with the day TWO_MONTH_MILLISECONDS after now, and that
            // value stays in the field.
            if (StringUtils.isEmpty(endDate)) {
                endDate = DateUtils.formatTime(DateUtils.currentMillis() + TWO_MONTH_MILLISECONDS,
                        java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1))
            }
            return DateUtils.toMillis(DateUtils.parseDate(endDate, java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1, Locale.getDefault())))
        }

    fun setEndDate(date: Long) {
        endDate = DateUtils.date2String(DateUtils.toDate(date), java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1, Locale.getDefault()))
    }

    var dateType: String
        get() {
            return if (isLimitDate)
                "自定义"
            else
                "永久有效"
        }
        set(dateType) {
            // Only the two exact display strings change periodLimited. Any other text is ignored
            // and leaves periodLimited as it was.
            if (dateType == "自定义") {
                this.periodLimited = true
            } else if (dateType == "永久有效") {
                this.periodLimited = false
            }
        }

    val startDateStr: String
        get() {
            // Like startDate_2, this fills an empty startDate with today, then rewrites the
            // yyyyMMdd text in yyyy/MM/dd form for display.
            if (StringUtils.isEmpty(startDate)) {
                startDate = DateUtils.formatTime(DateUtils.currentMillis(), java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1))
            }
            return DateUtils.date2String(DateUtils.parseDate(startDate, java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1, Locale.getDefault())),
                    java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT2, Locale.getDefault()))
        }

    val endDateStr: String
        get() {
            // Same as startDateStr, but for endDate, with an empty value defaulting to now plus
            // TWO_MONTH_MILLISECONDS.
            if (StringUtils.isEmpty(endDate)) {
                endDate = DateUtils.formatTime(DateUtils.currentMillis() + TWO_MONTH_MILLISECONDS,
                        java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1))
            }
            return DateUtils.date2String(DateUtils.parseDate(endDate, java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT1, Locale.getDefault())),
                    java.text.SimpleDateFormat(SIMPLE_DATE_FORMAT2, Locale.getDefault()))
        }

    /**
     * 展示给用户看的限制日期
     */
    val limitDate: String
        get() = "$startDateStr 至 $endDateStr"

    /**
     * 限制的时间段
     */
    var limitTime: MutableList<String>
        get() {
            // A missing timeLimit is created with the whole-day slot and all seven weekdays, and
            // an empty slot list is filled with the whole-day slot. The returned list is the live
            // list inside timeLimit, so edits to it change the campaign.
            if (timeLimit == null) {
                timeLimit = CampaignTimeLimitTO(mutableListOf(DEFAULT_TIME_LIMIT), mutableListOf(1, 2, 3, 4, 5, 6, 7))
            } else {
                if (ListUtils.isEmpty(timeLimit!!.availableTime)) {
                    timeLimit!!.availableTime = mutableListOf(DEFAULT_TIME_LIMIT)
                }
            }

            return timeLimit!!.availableTime
        }
        set(timeList) {
            // Creating the default first means all seven weekdays are kept when only the time
            // slots are set on a campaign that had no time limit.
            if (timeLimit == null) {
                timeLimit = CampaignTimeLimitTO(mutableListOf(DEFAULT_TIME_LIMIT), mutableListOf(1, 2, 3, 4, 5, 6, 7))
            }
            timeLimit?.availableTime = timeList
        }

    /**
     * Returns a new list, so edits to it do not reach timeLimit. Reading limitTime creates a
     * default timeLimit if needed.
     */
    fun getLimitTimeUI() = this.limitTime.map {
        // A value containing three colons keeps only the text before its last colon. Any other
        // value is shown with "-" turned into " 至 ", e.g. "10:00-12:00" becomes "10:00 至 12:00".
        val timeStr = if (it.split(":").size == 4) {
            val indexOfLast = it.lastIndexOf(":")
            it.substring(0, indexOfLast).replace("-", " 至 ")
        } else {
            it.replace("-", " 至 ")
        }
        timeStr
    }.toMutableList()

    fun addLimitTime(time: String) {
        // Does nothing when timeLimit or its slot list is null; reading limitTime first makes sure
        // both exist. The same string can be added more than once.
        timeLimit?.let {
            it.availableTime?.add(time)
        }

    }

    fun removeLimitTime(time: String) {
        timeLimit?.let {
            // Removes only the first entry equal to time; text with no match leaves the list
            // unchanged.
            it.availableTime?.remove(time)
        }
    }

    /**
     * Reads limitWeek, so a missing timeLimit is created before the text is built.
     */
    val limitWeekStr: String
        get() = processLimitWeek(limitWeek)

    /**
     * 获取限制生效的星期
     */
    var limitWeek: MutableList<Int>
        get() {
            // Mirrors limitTime: a missing timeLimit is created as whole-day and all-week, and an
            // empty weekday list is filled with days 1 to 7. The live list is returned.
            if (timeLimit == null) {
                timeLimit = CampaignTimeLimitTO(mutableListOf<String>("00:00-23:59"), mutableListOf(1, 2, 3, 4, 5, 6, 7))
            } else {
                if (ListUtils.isEmpty(timeLimit!!.availableWeekdays)) {
                    timeLimit!!.availableWeekdays = mutableListOf(1, 2, 3, 4, 5, 6, 7)
                }
            }
            return timeLimit!!.availableWeekdays
        }
        set(list) {
            // When timeLimit is missing, it is created with an empty weekday list that the given
            // list then replaces, so the whole-day slot is the only default carried over.
            if (timeLimit != null) {
                (timeLimit as CampaignTimeLimitTO).availableWeekdays = list
            } else {
                timeLimit = CampaignTimeLimitTO(mutableListOf<String>("00:00-23:59"), mutableListOf())
                (timeLimit as CampaignTimeLimitTO).availableWeekdays = list
            }
        }

    //把星期列表拼成“星期一/二/…”文案，空列表按全周处理
    fun processLimitWeek(weekList: MutableList<Int>): String {
        // An empty argument is filled in place with days 1 to 7, so the caller's own list changes,
        // not just the returned text.
        if (ListUtils.isEmpty(weekList)) {
            for (day in 1 until 8) {
                weekList.add(day)
            }
        }
        var weekStr = "星期"
        // Worked example: [1, 3, 7] gives "星期一/三/日". The slash is added only once text beyond "星期"
        // exists, and a code outside 1 to 7 adds nothing, so [9, 2] gives "星期二" with no leading
        // slash.
        weekList.forEach { day ->
            if (weekStr.length > 2) {
                weekStr += "/"
            }
            weekStr += when (day) {
                1 -> "一"
                2 -> "二"
                3 -> "三"
                4 -> "四"
                5 -> "五"
                6 -> "六"
                7 -> "日"
                else -> ""
            }
        }
        return weekStr
    }

    //可使用范围/渠道
    var netSupport: Boolean
        get() = channelList?.contains(ChannelType.INTERNET_ORDERING.code) ?: false
        set(isSupport) {
            // The setter creates channelList when it is missing. It then adds the online ordering
            // code only if absent and removes it only if present, so repeated calls never add a
            // duplicate and other channel codes stay as they are.
            if (channelList == null) {
                channelList = mutableListOf()
            }

            if (isSupport) {
                if (!channelList!!.contains(ChannelType.INTERNET_ORDERING.code)) {
                    channelList!!.add(ChannelType.INTERNET_ORDERING.code)
                }
            } else {
                if (channelList!!.contains(ChannelType.INTERNET_ORDERING.code)) {
                    channelList!!.remove(ChannelType.INTERNET_ORDERING.code)
                }
            }
        }

    //选中全部默认渠道
    fun setAllChannelSelected() {
        // Replaces the selection with every code from defaultChannelList, in its order. A null
        // default list leaves channelList empty but not null.
        if (channelList == null) {
            channelList = mutableListOf()
        }
        channelList?.clear()
        defaultChannelList?.forEach {
            channelList?.add(it.channelCode)
        }
    }

    /**
     * Keeps only the first default channel. A null or empty default list leaves the selection
     * empty.
     */
    fun setDefaultChannelSelected() {
        if (channelList == null) {
            channelList = mutableListOf()
        }
        channelList?.clear()
        if (!defaultChannelList.isNullOrEmpty()) {
            channelList?.add(defaultChannelList?.get(0)?.channelCode ?: 0)
        }
    }

    val statusStr: String
        get() = CampaignStatus.fromCode(status).desc

    /**
     * canEdit and canStop accept the same two statuses, not started and ongoing. canDelete and
     * canRestart both accept manually stopped and overdue, so no status allows both groups.
     */
    fun canEdit(): Boolean {
        return status == CampaignStatus.NO_ACTION.code || status == CampaignStatus.ONGOING.code
    }

    fun canDelete(): Boolean {
        return status == CampaignStatus.MANUAL_STOP.code || status == CampaignStatus.OVERDUE.code
    }

    fun canStop(): Boolean {
        return status == CampaignStatus.NO_ACTION.code || status == CampaignStatus.ONGOING.code
    }

    fun canRestart(): Boolean {
        return status == CampaignStatus.MANUAL_STOP.code || status == CampaignStatus.OVERDUE.code
    }

    val orderDiscountRuleTO: OrderDiscountRuleTO
        get() {
            // Like purchaseLimit, each rule getter below returns the stored rule, or creates a
            // default one and stores it in the field. A view can bind to the returned object and
            // its edits go into the serialized rule. Reading the getter for a type other than the
            // campaign's own still leaves a non-null rule of that kind behind.
            var rule = orderDiscountRule
            if (rule == null) {
                rule = OrderDiscountRuleTO()
                orderDiscountRule = rule
            }
            return rule
        }

    val goodsNthRuleTO: NthDiscountItem
        get() {
            // Picks the rule for the current Nth-item type, and any other type falls back to the
            // Nth-discount rule. Whichever branch runs creates that rule if it was missing.
            return when (type) {
                PromotionType.GOODS_NTH_DISCOUNT.code -> goodsNthDiscountRuleTO as NthDiscountItem
                PromotionType.GOODS_NTH_REDUCE.code -> goodsNthReduceRuleTO as NthDiscountItem
                PromotionType.GOODS_NTH_SPECIAL.code -> goodsNthSpecialRuleTO as NthDiscountItem
                else -> goodsNthDiscountRuleTO as NthDiscountItem
            }
        }

    val goodsNthDiscountRuleTO: GoodsNthDiscountRuleTO
        get() {
            var rule = goodsNthDiscountRule
            if (rule == null) {
                rule = GoodsNthDiscountRuleTO()
                goodsNthDiscountRule = rule
            }
            return rule
        }

    val goodsNthReduceRuleTO: GoodsNthReduceRuleTO
        get() {
            var rule = goodsNthReduceRule
            if (rule == null) {
                rule = GoodsNthReduceRuleTO()
                goodsNthReduceRule = rule
            }
            return rule
        }

    val goodsNthSpecialRuleTO: GoodsNthSpecialRuleTO
        get() {
            var rule = goodsNthSpecialRule
            if (rule == null) {
                rule = GoodsNthSpecialRuleTO()
                goodsNthSpecialRule = rule
            }
            return rule
        }

    /**
     * 买A赠B
     * */
    val goodsBuyFreeRuleTO: GoodsBuyFreeRuleTO
        get() {
            var rule = goodsBuyFreeRule
            if (rule == null) {
                rule = GoodsBuyFreeRuleTO()
                goodsBuyFreeRule = rule
            }
            return rule
        }

    /**
     * 买A加钱换B
     * */
    val goodsBuyAdditionRuleTO: GoodsBuyAdditionRuleTO
        get() {
            var rule = goodsBuyAdditionRule
            if (rule == null) {
                rule = GoodsBuyAdditionRuleTO()
                goodsBuyAdditionRule = rule
            }
            return rule
        }


    /**
     * 整单满赠 orderFullFreeRule
     * */
    val orderFullFreeRuleTO: OrderFullFreeRuleTO
        get() {
            var rule = orderFullFreeRule
            if (rule == null) {
                rule = OrderFullFreeRuleTO()
                orderFullFreeRule = rule
            }
            return rule
        }

    /**
     * 满品减钱 goodsFullReduceRule
     * */
    val goodsFullReduceRuleTO: GoodsFullReduceRuleTO
        get() {
            var rule = goodsFullReduceRule
            if (rule == null) {
                rule = GoodsFullReduceRuleTO()
                goodsFullReduceRule = rule
            }
            return rule
        }

    /**
     * 买一赠一 goodsBuySingleFreeRule
     * */
    val goodsBuySingleFreeRuleTO: GoodsBuySingleFreeRuleTO
        get() {
            var rule = goodsBuySingleFreeRule
            if (rule == null) {
                rule = GoodsBuySingleFreeRuleTO()
                goodsBuySingleFreeRule = rule
            }
            return rule
        }

    /**
     * 整单满加钱换购 orderFullAdditionRule
     * */
    val orderFullAdditionRuleTO: OrderFullAdditionRuleTO
        get() {
            var rule = orderFullAdditionRule
            if (rule == null) {
                rule = OrderFullAdditionRuleTO()
                orderFullAdditionRule = rule
            }
            return rule
        }

    /**
     * 整单满减 orderFullReduceRule
     * */
    val orderFullReduceRuleTO: OrderFullReduceRuleTO
        get() {
            var rule = orderFullReduceRule
            if (rule == null) {
                rule = OrderFullReduceRuleTO()
                orderFullReduceRule = rule
            }
            return rule
        }

    /**
     * 折扣优惠 goodsDiscountRule
     * */
    val goodsDiscountRuleTO: GoodsDiscountRuleTO
        get() {
            var rule = goodsDiscountRule
            if (rule == null) {
                // The default discount rule is built with an empty list passed to its constructor.
                rule = GoodsDiscountRuleTO(mutableListOf())
                goodsDiscountRule = rule
            }
            return rule
        }

    /**
     * 整单满折 orderFullDiscountRule
     * */
    val orderFullDiscountRuleTO: OrderFullDiscountRuleTO
        get() {
            var rule = orderFullDiscountRule
            if (rule == null) {
                rule = OrderFullDiscountRuleTO()
                orderFullDiscountRule = rule
            }
            return rule
        }

    /**
     * 组合商品N折 goodsPackageDiscountRule
     * */
    val goodsPackageDiscountRuleTO: GoodsPackageDiscountRuleTO
        get() {
            var rule = goodsPackageDiscountRule
            if (rule == null) {
                rule = GoodsPackageDiscountRuleTO()
                goodsPackageDiscountRule = rule
            }
            return rule
        }

    /**
     * 组合商品减钱 goodsPackageReduceRule
     * */
    val goodsPackageReduceRuleTO: GoodsPackageReduceRuleTO
        get() {
            var rule = goodsPackageReduceRule
            if (rule == null) {
                // The default package reduce rule, like the package special rule below, is built
                // with true and two empty lists.
                rule = GoodsPackageReduceRuleTO(true, mutableListOf(), mutableListOf())
                goodsPackageReduceRule = rule
            }
            return rule
        }

    /**
     * 组合商品特价 goodsPackageSpecialRule
     * */
    val goodsPackageSpecialRuleTO: GoodsPackageSpecialRuleTO
        get() {
            var rule = goodsPackageSpecialRule
            if (rule == null) {
                rule = GoodsPackageSpecialRuleTO(true, mutableListOf(), mutableListOf())
                goodsPackageSpecialRule = rule
            }
            return rule
        }


    /**
     * 满品特价 goodsFullSpecialRule
     * */
    val goodsFullSpecialRuleTO: GoodsFullSpecialRuleTO
        get() {
            var rule = goodsFullSpecialRule
            if (rule == null) {
                rule = GoodsFullSpecialRuleTO(mutableListOf())
                goodsFullSpecialRule = rule
            }
            return rule
        }

    val extSkuMa: HashMap<Long, DishExtensionInfoTO>
        get() {
            // extSkuMa, categoryMap and extComboMa each replace a null map with a new empty one
            // and return the stored map. Callers can put entries without a null check, and those
            // entries go into the serialized field.
            if (extSkuMap == null) {
                extSkuMap = hashMapOf()
            }
            return extSkuMap!!
        }

    val categoryMap: HashMap<Long, GoodsCategoryBaseTO>
        get() {
            if (extCategoryMap == null) {
                extCategoryMap = hashMapOf()
            }
            return extCategoryMap!!
        }

    val extComboMa: HashMap<Long, DishExtensionInfoTO>
        get() {
            if (extComboMap == null) {
                extComboMap = hashMapOf()
            }
            return extComboMap!!
        }

    val sourceNameVisibility: Int
        get() {
            val merchant: MerchantTO? = RuntimeEnv.getInstance().currentMerchant
            // The source name is hidden when the current merchant has a single store, or when
            // source is 2, which is also the default of source. A null merchant counts as not
            // single-store, so it shows the name for any other source.
            return if (merchant?.isSinglePoi() == true || source == 2) {
                View.GONE //单门店View.GONE不展示
            } else {
                View.VISIBLE  //非单店
            }
        }

    val isSingleShopEvent: Boolean
        get() {
            return source == CampaignSourceFormatter.SINGLE_SHOP.code
        }

    val isHQEvent: Boolean
        get() {
            return source == CampaignSourceFormatter.CHAIN_HEADQUARTERS.code
        }

    val limitStr: String
        get() = if (purchaseLimit == null) "不限购" else purchaseLimit!!.limitStr

    val isLimitRuleShow: Boolean
        get() = mutableListOf(PromotionType.GOODS_DISCOUNT.code, PromotionType.GOODS_SPECIAL.code, PromotionType.GOODS_BUY_ADDITION.code,
                PromotionType.GOODS_BUY_FREE.code).contains(type)

    //是否仅会员可用，人群限制为空时先初始化
    var vipSupport: Boolean
        get() {
            // Reading this property creates an empty crowd limit when it is missing, so even a
            // read changes state.
            if (crowdLimit == null) {
                crowdLimit = CampaignCrowdLimitTO()
            }
            return crowdLimit?.isOnlyForVip() == true
        }
        set(isOnlyForVip) {
            if (crowdLimit == null) {
                crowdLimit = CampaignCrowdLimitTO()
            }
            if (isOnlyForVip) {
                crowdLimit!!.setOnlyForVip()
            } else {
                crowdLimit!!.setAllCanUse()
            }
            // For types outside isV51710AddonVipSupport, when the version has no PROMOTION_VIP
            // URL, turning VIP-only on also empties the unavailable dates and the region limits.
            // This is the same condition under which isVipAndHindView becomes true.
            if (!isV51710AddonVipSupport && !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_VIP) && isOnlyForVip) {
                timeLimit?.unavailableDate?.clear()
                poiRegionLimitList?.clear()
            }
        }

    /**
     * True only when the first role limit entry holds at least one role id; later entries are not
     * read.
     */
    val roleLimit: Boolean
        get() = !CollectionUtils.isEmpty(poiRoleLimitList) && !CollectionUtils.isEmpty(poiRoleLimitList!![0].roleIdList)

    @get:JvmName("isVipAndHindView")
    val isVipAndHindView: Boolean
        get() = if (isV51710AddonVipSupport) {
            false
        } else vipSupport && !VersionManager.instance.hasVersionUrl(VersionFeature.PROMOTION_VIP)

    val crowdLimitDescription: SpannableString
        get() {
            if (crowdLimit == null) {
                crowdLimit = CampaignCrowdLimitTO()
            }

            // Creates crowdLimit first, then lets it build the styled text, passing whether the
            // type belongs to the isV51710AddonVipSupport set.
            return crowdLimit!!.getCrowdDescription(isV51710AddonVipSupport)
        }

    val channelStr: String
        get() {
            /**
             * 由缓存的可用渠道列表extChannelMap及已勾选渠道列表channelList整合得到渠道详情字符串
             */
            val list = if (defaultChannelList == null) mutableListOf() else defaultChannelList
            // initChannelData writes the list back to defaultChannelList and may seed channelList
            // and extChannelMap with the first default channel, so reading this text can select a
            // channel.
            initChannelData(list ?: mutableListOf())

            var strChannel = ""

            // Worked example: channelList [A, B], with extChannelMap holding names for both codes,
            // gives "nameA,nameB". A code missing from the map is skipped without adding a comma,
            // and a null channelList gives an empty string.
            channelList?.forEach { channelCode ->
                val channel: ChannelTO? = extChannelMap?.get(channelCode)
                channel?.let {
                    if (strChannel.isNotEmpty()) strChannel += ","
                    strChannel += it.channelName
                }
            }
            return strChannel
        }

    val areaStr: String
        get() {
            val mutableArea: MutableList<Int> = mutableListOf()
            // Collects unavailable area ids from every region limit entry, unlike
            // regionLimitListTag, which counts only the first.
            poiRegionLimitList?.forEach { it ->
                mutableArea.addAll(it.unavailableAreaIdList)
            }
            // "无" appears only when no ids were collected. If ids exist but none is found in
            // extAreaMap, the result is an empty string, and an id listed in two entries appears
            // twice.
            return if (mutableArea.isEmpty()) {
                "无"
            } else {
                var strArea = ""
                mutableArea.forEach { areaId ->
                    val area: AreaTO? = extAreaMap?.get(areaId)
                    area?.let {
                        if (strArea.isNotEmpty()) strArea += ","
                        strArea += it.name
                    }
                }
                strArea
            }
        }

    fun initChannelData(channels: List<ChannelTO>) {
        // Always replaces defaultChannelList. channelList and extChannelMap are seeded with the
        // first channel only while they are null, so an existing selection or map is kept, and an
        // empty list seeds nothing.
        defaultChannelList = channels
        val first: ChannelTO? = channels.firstOrNull()
        if (channelList == null && first != null) {
            channelList = mutableListOf(first.channelCode)
        }
        if (extChannelMap == null && first != null) {
            // The seeded map entry is a new ChannelTO holding only the first channel's code and
            // name.
            extChannelMap = hashMapOf(Pair(first.channelCode, ChannelTO(first.channelCode, first.channelName)))
        }
    }

    fun initRoleList(list: List<Role>) {
        defaultRoleList = list
    }

    fun updateChannelStr() {
        // The observable field does not follow channelList on its own. Call this after the channel
        // selection or maps change so bound views update; it runs channelStr together with that
        // getter's seeding side effects.
        channelFieldStr.set(channelStr)
    }

    /**
     * Covers every type in isV51710AddonVipSupport, plus order discount, goods discount and order
     * multi-discount.
     */
    val isVipShow: Boolean
        get() = (type == PromotionType.ORDER_DISCOUNT.code || type == PromotionType.GOODS_DISCOUNT.code
                || type == PromotionType.ORDER_MULTI_DISCOUNT.code
                || type == PromotionType.GOODS_NTH_DISCOUNT.code || type == PromotionType.GOODS_NTH_REDUCE.code || type == PromotionType.GOODS_NTH_SPECIAL.code
                || type == PromotionType.GOODS_BUY_FREE.code || type == PromotionType.GOODS_SPECIAL.code || type == PromotionType.GOODS_BUY_SINGLE_FREE.code)


    val isV51710AddonVipSupport: Boolean
        get() = (type == PromotionType.GOODS_NTH_DISCOUNT.code || type == PromotionType.GOODS_NTH_REDUCE.code
                || type == PromotionType.GOODS_NTH_SPECIAL.code
                || type == PromotionType.GOODS_BUY_FREE.code || type == PromotionType.GOODS_SPECIAL.code || type == PromotionType.GOODS_BUY_SINGLE_FREE.code)

    var effected: Boolean
        get() = if (autoEffected != null) {
            autoEffected!!
        } else {
            autoEffected = type == PromotionType.GOODS_SPECIAL.code
            autoEffected!!
        }
        set(autoEffected) {
            this.autoEffected = autoEffected
        }

    /**
     * Reads the raw field, so a null value shows "不自动参与" until effected has been read.
     */
    val autoEffectedStr: String
        get() = if (autoEffected == true) {
            "自动参与"
        } else {
            "不自动参与"
        }

    //第N件规则是否为循环
    val isCalRule: Boolean
        get() = goodsNthDiscountRule?.calRule == true || goodsNthReduceRule?.calRule == true || goodsNthSpecialRule?.calRule == true

    //第N件规则是否为同款
    val isSame: Boolean
        get() = goodsNthDiscountRule?.sameGoods() == true ||
                goodsNthReduceRule?.sameGoods() == true ||
                goodsNthSpecialRule?.sameGoods() == true

    val isFreeType: Boolean
        get() = type == PromotionType.GOODS_BUY_FREE.code || type == PromotionType.ORDER_FULL_FREE.code

    val isAdditionalType: Boolean
        get() = type == PromotionType.GOODS_BUY_ADDITION.code || type == PromotionType.ORDER_FULL_ADDITION.code

    /*
    * 添加不可用日期段
    * @param position 传入update的具体索引，以改变具体项
    */
    fun addUnavailableDate(star: Long, end: Long, position: Int = -1) {
        // Both ends are formatted as yyyyMMdd and joined with "-" into one entry.
        val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val starDate = DateUtils.formatTime(star, formatter)
        val endDate = DateUtils.formatTime(end, formatter)
        // If timeLimit itself is null, these calls do nothing and no date is stored.
        if (timeLimit?.unavailableDate == null) {
            timeLimit?.unavailableDate = mutableListOf()
        }
        timeLimit?.let {
            it.unavailableDate?.let { lists ->
                val dateStr = "$starDate-$endDate"
                // A position inside the list replaces that entry in place, while the default -1,
                // or any out-of-range value, appends. For example, position 1 in a three-entry
                // list replaces the second entry, while position 3 appends a fourth.
                if (position in 0 until lists.size) {
                    lists.removeAt(position)
                    lists.add(position, dateStr)
                } else {
                    lists.add(dateStr)
                }
            }
        }
        ELog.info("Campaign", timeLimit?.unavailableDate?.toString())
    }

    /**
     * position must be a valid index of an existing list, or removeAt throws. A null timeLimit or
     * null list makes the call do nothing.
     */
    fun removeUnavailableDate(position: Int) {
        timeLimit?.let {
            it.unavailableDate?.removeAt(position)
        }
    }

    fun getUnavailableDateShowText(): String {
        val dateTexts = this.timeLimit?.getUnavailableDateText()
        return if (dateTexts.isNullOrEmpty()) {
            "无"
        } else {
            var strTimeShow = ""
            // Every entry, the last included, is followed by two newlines. Entry text comes from
            // CampaignTimeLimitTO.getUnavailableDateText.
            dateTexts.forEach {
                strTimeShow += "${it}\n\n"
            }
            strTimeShow
        }
    }

    /*==============================视图层便捷方法==============================*/

    //拿到选择活动持续的角色id集合，没有或未选默认为空
    val roleLimitList: List<Long>
        get() {
            // Returns a copy of the first role limit entry's ids, so changes to the result do not
            // reach poiRoleLimitList; other entries are ignored.
            var roleList: List<Long> = mutableListOf()
            if (!CollectionUtils.isEmpty(poiRoleLimitList) && !CollectionUtils.isEmpty(poiRoleLimitList!![0].roleIdList)) {
                roleList = poiRoleLimitList!![0].roleIdList?.toMutableList() ?: mutableListOf()
            }
            return roleList
        }

    //筛选对应集合中选择角色id对应的角色详情数据
    fun filterSelectRoleList(all: List<Role>?, selected: List<Long>?): List<Role> {
        // Keeps the order of all and only the roles whose id is in selected. A null all or a null
        // selected gives an empty list, and ids with no matching role are dropped.
        val roleList = all?.filter { selected?.contains(it.roleId) ?: false } ?: mutableListOf()
        return roleList
    }

    val roleSettingTip: String
        get() {
            // Which text is shown depends only on canRoleSelect.
            return if (this.canRoleSelect()) "未选择" else "所有角色"
        }

    //获取活动持续角色数据的富文本展示
    fun getRoleSettingTextDetail(): CharSequence {
        val roleSettingText = getRoleSettingText()
        // Falls back to roleSettingTip when no role text was built, for example when VIP-only is
        // on, role selection is not possible, or no selected role was found.
        return if (StringUtils.isEmpty(roleSettingText)) roleSettingTip else roleSettingText
    }

    //获取活动持续角色的文字提示
    fun getRoleSettingDes(): String {
        var text = ""
        // Checks only the roles present in extRoleMap, not defaultRoleList, and returns the
        // warning if any selected role there is deleted or disabled. Reading vipSupport can create
        // crowdLimit.
        if (!this.vipSupport && this.canRoleSelect()) {
            if (!CollectionUtils.isEmpty(poiRoleLimitList) && !CollectionUtils.isEmpty(poiRoleLimitList!![0].roleIdList)) {
                val tmp = mutableListOf<Role>()
                extRoleMap?.values?.map { tmp.add(it) }
                filterSelectRoleList(tmp, poiRoleLimitList!![0].roleIdList).filter {
                    it.status == RoleStatus.DELETE.code || it.status == RoleStatus.DISABLE.code
                }.apply {
                    if (this.isNotEmpty()) {
                        text = "有角色被删除或停用"
                    }
                }
            }
        }
        return text
    }

    //获取角色详情的富文本展现
    fun getRoleSettingText(): CharSequence {
        if (this.vipSupport || !this.canRoleSelect()) {
            return ""
        }

        val strSpan = SpannableStringBuilder()
        if (!CollectionUtils.isEmpty(poiRoleLimitList) && !CollectionUtils.isEmpty(poiRoleLimitList!![0].roleIdList)) {
            // Role details come from defaultRoleList, or from extRoleMap's values when that list
            // is empty.
            var tmp = this.defaultRoleList
            if (CollectionUtils.isEmpty(tmp)) {
                if (extRoleMap != null && extRoleMap!!.isNotEmpty()) {
                    val roles = mutableListOf<Role>()
                    extRoleMap?.values?.map { roles.add(it) }
                    tmp = roles
                }
            }

            val roleList = filterSelectRoleList(tmp, poiRoleLimitList!![0].roleIdList)
            var spanStart = 0
            // Each span covers a role's text plus its trailing "、", coloured by that role's
            // status. Worked example: a normal role "Ab" followed by a deleted role gives "Ab、" at
            // 0 to 3 in NGTitleColor, then "角色被删除" at 3 to 8 in NGHalfTitleColor.
            roleList.forEachIndexed { index, role ->
                var joinSymbolCount = 0
                var spanWrap = getWrapName(role)
                strSpan.append(spanWrap)
                if (index != roleList.size - 1) {
                    strSpan.append("、")
                    joinSymbolCount++
                }
                val spanColor = ForegroundColorSpan(ResourceUtils.getColor(if (role.status == RoleStatus.NORMAL.code) R.color.NGTitleColor else R.color.NGHalfTitleColor))
                strSpan.setSpan(spanColor, spanStart, spanStart + spanWrap.length + joinSymbolCount, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                spanStart += spanWrap.length + joinSymbolCount
            }
        }
        return strSpan
    }

    //处理角色名格式
    private fun getWrapName(role: Role): String {
        var spanWrap = ""
        // A disabled role keeps its name with the disabled description in brackets, and a deleted
        // role is replaced by a fixed label. Any other status shows the plain name.
        spanWrap = when (role.status) {
            RoleStatus.DISABLE.code -> role.name + "(${RoleStatus.DISABLE.desc})"
            RoleStatus.DELETE.code -> "角色被删除"
            else -> role.name
        }
        return spanWrap
    }

    fun canRoleSelect(): Boolean {
        // True only when exactly one channel is selected, that channel is POS, and the campaign is
        // not VIP-only. A null channelList gives false, and reading vipSupport can create
        // crowdLimit.
        return channelList?.let {
            it.size == 1 && it[0] == ChannelType.POS.code && !this.vipSupport
        } ?: false
    }

    companion object {
        /**
         * The stored form of startDate and endDate. SIMPLE_DATE_FORMAT2 is used only for display
         * text.
         */
        const val SIMPLE_DATE_FORMAT1 = "yyyyMMdd"
        const val SIMPLE_DATE_FORMAT2 = "yyyy/MM/dd"
        /**
         * 5270400000 ms is exactly 61 days, the offset from now used for an empty endDate.
         */
        const val TWO_MONTH_MILLISECONDS = 5270400000L
        /**
         * The whole-day slot used as the default time limit. isTimeChanged also accepts
         * "00:00-23:59:59" as whole-day.
         */
        const val DEFAULT_TIME_LIMIT = "00:00-23:59"
    }

}
