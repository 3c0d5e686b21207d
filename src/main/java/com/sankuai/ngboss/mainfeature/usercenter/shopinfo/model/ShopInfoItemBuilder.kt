/*
 * Builds and updates the flat row list for a shop information screen, where each entry is a
 * ShopInfoItem row, a divider, a section gap or header, or a BussinessTipTO history block.
 * buildPoiInfoItems or buildHeadquartersItems produce the first list. Later calls find rows again
 * by comparing each ShopInfoItem title with a string resource, so titles act as row keys.
 * mergeTipIntoItems, refreshBusinessItems, applyLogoUrl and setBusinessTimeRange change those rows
 * in place, and applyItemsToMerchant reads the editable rows back into a MerchantTO. Times arrive
 * as HH:mm:ss and are shown as HH:mm.
 */
package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.model

import android.text.TextUtils
import com.meituan.sankuai.ImagePicker.model.ImageParams
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO
import com.sankuai.ngboss.baselibrary.runtime.model.bean.CateHierarchyTO
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.DateUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.ShopInfoDividerItem
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.ShopInfoItem
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.ShopInfoSectionGap
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.ShopInfoSectionHeader
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Holds no state besides the self reference below; every list it works on is passed in by the
 * caller, and row objects are mutated in place rather than copied.
 */
object ShopInfoItemBuilder {
    @JvmField val instance = this

    /**
     * 构建 POI 信息模式完整列表
     */
    fun buildPoiInfoItems(
        poiInfo: MerchantTO,
        shopBusinessTO: ShopBusinessTO?,
        businessTip: BussinessTipTO?,
        mSelectImgUrl: String
    ): List<Any> = ArrayList<Any>().apply {
        // Computed even when shopBusinessTO is null; a null or unparseable time makes the parse
        // throw, and formatTimeOrDefault then returns the default, so "10:00" and "22:00" stand
        // in.
        val sTime = formatTimeOrDefault(shopBusinessTO?.openingHours?.startTime, "10:00")
        val eTime = formatTimeOrDefault(shopBusinessTO?.openingHours?.endTime, "22:00")
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_business_settlement_time))
            setContentVisible(true)
            setArrowVisible(true)
            setContentColor(ResourceUtils.getColor(R.color.NGTitleColor))
            // A missing clearing time becomes "00:00:00", and normalizeTime pads a seven-character
            // value such as "6:00:00" to "06:00:00".
            setContent(normalizeTime(shopBusinessTO?.clearingTimeString ?: "00:00:00"))
        })
        add(ShopInfoDividerItem())

        // The tip block lands at index 2, right after the settlement row and its divider;
        // mergeTipIntoItems inserts at that same index.
        if (businessTip != null && !businessTip.histories.isNullOrEmpty()) {
            add(businessTip)
        }

        add(ShopInfoSectionGap())
        // Section types 0 and 1 tell the two headers apart; the rows that follow each one belong
        // to that section.
        add(ShopInfoSectionHeader().apply { setSectionType(0) })

        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_boss_poi_number))
            setTagVisible(true)
            setContentVisible(true)
            setTagText(ResourceUtils.getString(R.string.ng_choose_store))
            setContent(RuntimeEnv.getInstance().getMerchantNo())
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_name))
            setContentVisible(true)
            setContent(poiInfo.name)
        })
        // The brand row exists only for chain stores, so the rows below this point shift by one
        // position between store types.
        if (poiInfo.isChainPoi()) {
            add(ShopInfoItem().apply {
                setTitle(ResourceUtils.getString(R.string.ng_shop_info_brand_name))
                setContentVisible(true)
                setContent(poiInfo.brandName ?: "")
            })
        }
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_business_category))
            setContentVisible(true)
            // getTopCategoryName shows the category with the highest level.
            setContent(getTopCategoryName(poiInfo.cateHierarchy))
        })

        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_address))
            setContentVisible(true)
            // Province, city and district of the current merchant, joined with "-", not the
            // address held by poiInfo.
            val merchantAddress = getMerchantAddress()
            setContent(merchantAddress)
        })

        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_hq_address))
            setContentVisible(true)
            setContent(poiInfo.address ?: "")
            setMaxLines(2)
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_phone))
            setContentVisible(true)
            setClickable(false)
            setContent(poiInfo.phone ?: "")
        })

        add(ShopInfoSectionGap())
        add(ShopInfoSectionHeader().apply { setSectionType(1) })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_logo))
            setArrowVisible(true)
            setContent(ResourceUtils.getString(R.string.ng_dish_go_to_upload))
            setImageUrl(mSelectImgUrl)
            // With no logo URL, the row shows the grey upload prompt; with a URL, it shows the
            // image and hides the text. applyLogoUrl repeats the same toggle.
            setContentVisible(TextUtils.isEmpty(mSelectImgUrl))
            setContentColor(ResourceUtils.getColor(R.color.NGDisableTextColor))
            setImageVisible(!TextUtils.isEmpty(mSelectImgUrl))
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_business_time_quantam))
            setContentVisible(true)
            setArrowVisible(true)
            setTipVisible(true)
            // Uses two spaces on each side of 至. refreshBusinessItems writes one space instead;
            // splitTimeRange splits on " 至 " and trims, so it handles both forms.
            setContent(
                if (shopBusinessTO != null) {
                    "$sTime  至  $eTime"
                } else {
                    "10:00  至  22:00"
                }
            )
            setTip(ResourceUtils.getString(R.string.ng_shop_info_poi_business_time_quantam_tip))
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_area))
            setEditable(true)
            setUnitVisible(true)
            setMaxLength(6)
            setHint("请输入")
            setUnit("㎡")
            // Null and 0 both show as empty so the hint appears; applyItemsToMerchant turns an
            // empty or zero entry back into null.
            setContent(poiInfo.businessArea?.takeIf { it != 0 }?.toString().orEmpty())
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_rent))
            setEditable(true)
            setUnitVisible(true)
            setMaxLength(8)
            setHint("请输入")
            setUnit(ResourceUtils.getString(R.string.ng_shop_info_poi_rent_unit))
            // A formatted value of "0" is shown as empty so the hint appears. Editing goes back
            // through NgPriceUtils.toFen in applyItemsToMerchant.
            setContent(if (NgPriceUtils.formatYuan(poiInfo.rent ?: 0L) == "0") "" else NgPriceUtils.formatYuan(poiInfo.rent ?: 0L))
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_poi_employee_number))
            setEditable(true)
            setUnitVisible(true)
            setMaxLength(6)
            setHint("请输入")
            setUnit(ResourceUtils.getString(R.string.ng_shop_info_poi_employee_unit))
            setContent(poiInfo.employeeNum?.takeIf { it != 0 }?.toString().orEmpty())
        })
    }

    /**
     * Picks the entry with the largest level. For levels 1, 2, 3 it returns the level-3 name, and
     * on ties it keeps the first. A null or empty list gives "".
     */
    private fun getTopCategoryName(list: List<CateHierarchyTO>?): String = list?.maxWithOrNull(compareBy<CateHierarchyTO> { it.level })?.categoryName.orEmpty()

    /**
     * 构建总店信息模式完整列表
     */
    fun buildHeadquartersItems(poiInfo: MerchantTO): List<Any> = ArrayList<Any>().apply {
        // This list has no sections, dividers or editable rows. None of its titles match the four
        // that applyItemsToMerchant writes back.
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_boss_hq_number))
            setTagVisible(true)
            setContentVisible(true)
            setTagText(ResourceUtils.getString(R.string.ng_choose_store_tag))
            setContent(RuntimeEnv.getInstance().getMerchantNo())
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_hq_name))
            setContentVisible(true)
            setContent(poiInfo.name)
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_address))
            setContentVisible(true)
            setContent(getMerchantAddress())
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_hq_address))
            setContentVisible(true)
            setContent(poiInfo.address ?: "")
            setMaxLines(2)
        })
        add(ShopInfoItem().apply {
            setTitle(ResourceUtils.getString(R.string.ng_shop_info_hq_phone))
            setContentVisible(true)
            setContent(poiInfo.phone ?: "")
        })
    }

    /**
     * 处理空的结算时间，并将 7 位时间补齐为 8 位
     */
    fun normalizeTime(time: String): String = when {
        // An empty value is treated as midnight.
        StringUtils.isEmpty(time) -> "00:00:00"
        // Only seven-character input is padded: "8:30:00" becomes "08:30:00". Every other length
        // passes through unchanged.
        time.length == 7 -> "0$time"
        else -> time
    }

    /**
     * 将获取的动态更新到界面上
     */
    fun mergeTipIntoItems(
        dataList: List<*>,
        data: BussinessTipTO,
        selectTime: String
    ): List<Any> {
        // The new list drops nulls, but the row objects are shared with dataList, so setContent
        // below also changes rows the caller still holds.
        val list = dataList.filterNotNull().toMutableList()
        // With exactly three histories, the settlement row shows the clearTimeStr of the last
        // history. Otherwise it shows selectTime, and the tip block is taken out.
        if (hasThreeHistories(data)) {
            list.firstOrNull { it is ShopInfoItem && it.getTitle() == ResourceUtils.getString(R.string.ng_shop_info_poi_business_settlement_time) }?.let {
                (it as ShopInfoItem).setContent(data.histories.last().clearTimeStr)
            }
            // Inserts at index 2, after the settlement row and divider, only when no tip block is
            // present. The size check keeps the insert inside the list.
            if (list.size > 2 && list.none { it is BussinessTipTO }) {
                list.add(2, data)
            }
        } else {
            list.firstOrNull { it is ShopInfoItem && it.getTitle() == ResourceUtils.getString(R.string.ng_shop_info_poi_business_settlement_time) }
                ?.let { (it as ShopInfoItem).setContent(selectTime) }
            // Removes only the first tip block found.
            list.firstOrNull { it is BussinessTipTO }?.let { list.remove(it) }
        }
        // After the else branch has removed the block, this finds one only if the list held more
        // than one block.
        list.firstOrNull { it is BussinessTipTO }?.also {
            (it as BussinessTipTO).histories = data.histories
        }
        return list
    }

    /**
     * 将列表中的可编辑项写回 MerchantTO
     */
    fun applyItemsToMerchant(merchantInfo: MerchantTO?, items: List<Any>?): MerchantTO {
        // Null input gives a fresh, empty MerchantTO rather than null, and the items are then
        // ignored.
        if (merchantInfo == null || items == null) return MerchantTO()
        items.forEach { item ->
            if (item is ShopInfoItem) {
                // Rows are matched by title. Each editable value is parsed with 0 as its fallback,
                // and a zero result is stored as null, the reverse of how buildPoiInfoItems shows
                // null and 0 as empty.
                when (item.getTitle()) {
                    ResourceUtils.getString(R.string.ng_shop_info_poi_logo) -> {
                        merchantInfo.logo = item.getImageUrl()
                    }
                    ResourceUtils.getString(R.string.ng_shop_info_poi_area) -> {
                        merchantInfo.businessArea = BooleanUtils.parseToInt(item.getContent(), 0).takeIf { it != 0 }
                    }
                    ResourceUtils.getString(R.string.ng_shop_info_poi_rent) -> {
                        // The text is parsed as a decimal first, e.g. "12.5", then converted by
                        // NgPriceUtils.toFen before being stored.
                        merchantInfo.rent = NgPriceUtils.toFen(BooleanUtils.parseToDouble(item.getContent(), 0.0)).takeIf { it != 0L }
                    }
                    ResourceUtils.getString(R.string.ng_shop_info_poi_employee_number) -> {
                        merchantInfo.employeeNum = BooleanUtils.parseToInt(item.getContent(), 0).takeIf { it != 0 }
                    }
                }
            }
        }
        return merchantInfo
    }

    /**
     * 动态更新营业信息
     */
    fun refreshBusinessItems(items: List<Any>?, shopBusinessTO: ShopBusinessTO): List<Any>? {
        // Rewrites only the settlement and business hours rows. The hours fall back to 10:00 and
        // 22:00 when a value does not parse.
        items?.forEach {
            if (it !is ShopInfoItem) return@forEach
            if (ResourceUtils.getString(R.string.ng_shop_info_poi_business_settlement_time) == it.getTitle()) it.setContent(
                normalizeTime(
                    shopBusinessTO.clearingTimeString ?: "00:00:00"
                )
            )
            if (ResourceUtils.getString(R.string.ng_shop_info_poi_business_time_quantam) == it.getTitle()) {
                val startTime = formatTimeOrDefault(shopBusinessTO.openingHours?.startTime, "10:00")
                val endTime = formatTimeOrDefault(shopBusinessTO.openingHours?.endTime, "22:00")
                it.setContent("$startTime 至 $endTime")
            }
        }
        return items
    }

    /**
     * 将logo url更新到界面上
     */
    fun applyLogoUrl(items: List<Any>?, logoUrl: String?): List<Any>? {
        // A null or empty URL stores "", hides the image and shows the upload prompt again.
        items?.forEach {
            if (it is ShopInfoItem) {
                if (ResourceUtils.getString(R.string.ng_shop_info_poi_logo) == it.getTitle()) {
                    it.setImageUrl(logoUrl.orEmpty())
                    it.setContentVisible(TextUtils.isEmpty(logoUrl))
                    it.setImageVisible(!TextUtils.isEmpty(logoUrl))
                }
            }
        }
        return items
    }

    /**
     * 门店地址
     */
    private fun getMerchantAddress(): String {
        val addressList = mutableListOf<String>()
        val address = StringBuilder("")
        // Requires a current merchant to be set; both builders call this method.
        val currentMerchant = RuntimeEnv.getInstance().currentMerchant!!
        val provinceName = currentMerchant.provinceName
        val cityName = currentMerchant.cityName
        val districtName = currentMerchant.districtName
        if (!TextUtils.isEmpty(provinceName)) {
            addressList.add(provinceName!!)
        }
        if (!TextUtils.isEmpty(cityName)) {
            addressList.add(cityName!!)
        }
        if (!TextUtils.isEmpty(districtName)) {
            addressList.add(districtName!!)
        }
        // Joins the non-empty parts with "-". Province plus district gives "P-D"; no parts gives
        // "".
        for (i in addressList.indices) {
            if (i != 0) {
                address.append("-")
            }
            address.append(addressList[i])
        }
        return address.toString()
    }

    /**
     * 解析时间小时数
     */
    fun parseHour(time: String): String? = try {
        (SimpleDateFormat("HH:mm:ss").parse(time))?.hours?.toString()
    } catch (e: ParseException) {
        // Unparseable text gives null rather than a default hour. Valid input such as "08:30:00"
        // gives "8", because minutes and seconds are dropped.
        null
    }

    /**
     * 解析时间毫秒数
     */
    fun parseHourMillis(time: String): Int = try {
        (SimpleDateFormat("HH:mm:ss").parse(time))?.let { it.hours * 3600 * 1000 } ?: 0
    } catch (e: ParseException) {
        // Keeps whole hours only: "08:30:00" gives 8 × 3600 × 1000 = 28800000. A parse failure
        // gives 0, the same as midnight.
        0
    }

    /**
     * 格式化时间，失败返回默认值
     */
    fun formatTimeOrDefault(time: String?, defaultTime: String): String {
        // Any exception falls back to the default. "09:30" lacks seconds and fails, while
        // "09:30:00" formats as "09:30".
        val date = try {
            SimpleDateFormat("HH:mm:ss").parse(time)
        } catch (e: Exception) {
            return defaultTime
        }
        return DateUtils.format(date, SimpleDateFormat("HH:mm"))
    }

    /**
     * 设置营业时间区间
     */
    fun setBusinessTimeRange(items: List<*>, start: String, end: String): List<*> {
        // Changes only the first business hours row and returns the same list instance.
        items.firstOrNull { it is ShopInfoItem && it.getTitle() == ResourceUtils.getString(R.string.ng_shop_info_poi_business_time_quantam) }
            ?.let {
                (it as ShopInfoItem).setContent("$start  至  $end")
            }
        return items
    }

    /**
     * 获取当前营业时间区间
     */
    fun getBusinessTimeText(items: List<*>): String {
        // Returns "" when there is no business hours row.
        return items.firstOrNull { it is ShopInfoItem && it.getTitle() == ResourceUtils.getString(R.string.ng_shop_info_poi_business_time_quantam) }
            ?.let { (it as ShopInfoItem).getContent() }.orEmpty()
    }

    /**
     * 分割营业时间区间字符串
     */
    fun splitTimeRange(content: String): List<String> {
        val list = mutableListOf<String>()
        // "10:00  至  22:00" becomes ["10:00", "22:00"]. Text without the separator gives an empty
        // list, so callers must check the size. With several separators, only the first and last
        // parts are kept.
        if (content.contains(" 至 ")) {
            val parts = content.split(" 至 ")
            list.add(parts.first().trim())
            list.add(parts.last().trim())
        }
        return list
    }

    /**
     * 构建图片选择参数
     */
    fun buildImageParams(): ImageParams = ImageParamsBuilder.create()
        .cropWidth(800).cropHeight(600)
        .maxWidth(1200).maxHeight(900)
        .quality(75).maxCount(1)
        .crop(true).minCount(1).build()

    /**
     * 是否含有三个结算历史
     */
    fun hasThreeHistories(data: BussinessTipTO): Boolean = !data.histories.isNullOrEmpty() && data.histories.size == 3
}
