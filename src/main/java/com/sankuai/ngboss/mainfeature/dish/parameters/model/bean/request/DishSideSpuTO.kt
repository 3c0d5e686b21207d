/*
 * Adapts a side-dish record to the DishParamsBaseVO interface used by the parameter editing
 * screens. Each getter formats a field of the wrapped poiSideSpuTO for display, and each setter
 * parses display text back into it. Prices go through NgPriceUtils, and flags are stored as
 * numeric codes. The image comes either from imgUrls or from multimedias, chosen by useMultimedia.
 * Printer settings live outside the wrapped record in printMap, keyed by the record's id as a
 * string, so getPrints, setPrints and getPrintsStr only agree while that id stays the same.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils
import com.sankuai.ngboss.R
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.PrintInfo
import com.sankuai.ngboss.mainfeature.dish.model.enums.PublishType
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType
import com.sankuai.ngboss.mainfeature.dish.model.enums.SaleStatus
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType
import com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.DishSideTO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishParamsBaseVO

data class DishSideSpuTO(var poiSideSpuTO: DishSideTO) : DishParamsBaseVO() {
    var goodsPriceList: ArrayList<MultiPriceTO>? = null
    var simpleSpuTOs: List<ParamsLinkDishVO> = ArrayList() // 关联菜品
    /**
     * Printer lists per record id string; a missing key reads as an empty list through
     * getPrintInfo.
     */
    var printMap: HashMap<String, List<PrintInfo>> = hashMapOf()

    override fun isNameEditable(): Boolean {
        // The name is editable only when canEdit is true; then fieldControl decides for the NAME
        // field, and a null fieldControl or a null answer counts as editable.
        return if (canEdit) {
            fieldControl?.isFieldEditable(DishFieldType.NAME.code) ?: true

        } else {
            false
        }
    }

    override fun getImgUrl(): String? {
        return poiSideSpuTO.getImageUrl()
    }

    override fun setImgUrl(imgUrl: String?) {
        // A plain URL puts the record back in URL mode: useMultimedia becomes 0 and multimedias is
        // cleared, so only imgUrls describes the image; a null URL leaves an empty list rather
        // than null.
        poiSideSpuTO.useMultimedia = 0
        poiSideSpuTO.multimedias = null
        if (imgUrl != null) {
            poiSideSpuTO.imgUrls = mutableListOf(imgUrl)
        } else {
            poiSideSpuTO.imgUrls = ArrayList()
        }
    }

    override fun getAuditMultimedia(): ImageVerifyData? {
        return poiSideSpuTO.auditMultimedia
    }

    override fun setAuditMultimedia(auditMultimedia: ImageVerifyData?) {
        poiSideSpuTO.auditMultimedia = auditMultimedia
    }

    private fun getPrintInfo(id: String): List<PrintInfo> {
        val printInfos: List<PrintInfo>? = printMap[id]
        if (printInfos == null) {
            return ArrayList()
        }
        return printInfos
    }

    override fun getName(): String? {
        return poiSideSpuTO.name
    }

    override fun setName(name: String) {
        // The name is stored trimmed, so "  Egg " is saved as "Egg".
        poiSideSpuTO.name = name.trim()
    }

    override fun getShelfLife(): String? {
        // A null value shows as an empty string, and 7 shows as "7".
        return if (poiSideSpuTO.shelfLifeDays != null) {
            "${poiSideSpuTO.shelfLifeDays}"
        } else {
            ""
        }
    }

    override fun setShelfLife(shelfLifeDays: String?) {
        // Passes -1 as the fallback value for parseToInt.
        poiSideSpuTO.shelfLifeDays = BooleanUtils.parseToInt(shelfLifeDays, -1)
    }

    override fun getHintName(): String {
        return ResourceUtils.getString(R.string.ng_dish_side_label_hint_prompt_text)
    }

    override fun getBelongStr(): String {
        // Only a publishType equal to the HQ_DISH code counts as headquarters; any other value is
        // shown as POI.
        return if (poiSideSpuTO.publishType == PublishType.HQ_DISH.code) {
            BelongType.HEAD_QUARTERS.typeName
        } else {
            BelongType.POI.typeName
        }
    }

    override fun getCategory(): String {
        return poiSideSpuTO.groupName ?: ""
    }

    override fun getPriceStr(): String? {
        // A null price shows blank, so an unset price stays distinct from a zero price, which
        // formats as money.
        if (poiSideSpuTO.price == null) {
            return ""
        }
        return NgPriceUtils.getMoneyStr(poiSideSpuTO.price ?: 0L)
    }

    override fun setPriceStr(priceStr: String) {
        // Empty text clears the price to null, matching the blank that getPriceStr shows for null;
        // any other text is parsed by parseToFen with argument 1.
        if (priceStr.isEmpty()) {
            poiSideSpuTO.price = null
        } else {
            poiSideSpuTO.price = NgPriceUtils.parseToFen(priceStr, 1)
        }
    }

    override fun getCostPriceStr(): String? {
        // Null, zero and negative cost prices all show blank, unlike price, where only null is
        // blank.
        return if ((poiSideSpuTO.costPrice ?: 0L) > 0) {
            NgPriceUtils.getMoneyStr(poiSideSpuTO.costPrice ?: 0)
        } else {
            ""
        }
    }

    override fun setCostPriceStr(costPriceStr: String) {
        // The text is always parsed, even when empty; the stored value is whatever parseToFen
        // returns.
        poiSideSpuTO.costPrice = NgPriceUtils.parseToFen(costPriceStr, 1)
    }

    override fun getBarcodeStr(): String? {
        val barcodeList = poiSideSpuTO.barcodeList
        // Only the first barcode is shown; a null or empty list shows blank.
        return if (barcodeList == null || barcodeList.isEmpty()) {
            ""
        } else {
            barcodeList[0]
        }
    }

    override fun setBarcodeStr(barcodeStr: String) {
        // Replaces the whole list with one entry, so any other barcodes are dropped.
        val barcodeList = mutableListOf<String>()
        barcodeList.add(barcodeStr)
        poiSideSpuTO.barcodeList = barcodeList
    }

    override fun getPinyinCode(): String? {
        return poiSideSpuTO.letterMnemonicCode ?: ""
    }

    override fun setPinyinCode(pinyinCode: String) {
        poiSideSpuTO.letterMnemonicCode = pinyinCode
    }

    override fun getNumberCode(): String? {
        return poiSideSpuTO.numMnemonicCode ?: ""
    }

    override fun setNumberCode(numberCode: String) {
        poiSideSpuTO.numMnemonicCode = numberCode
    }

    override fun getPrints(): List<PrintInfo> {
        return getPrintInfo(poiSideSpuTO.id.toString())
    }

    override fun setPrints(prints: List<PrintInfo>?) {
        printMap[poiSideSpuTO.id.toString()] = prints ?: arrayListOf()
    }

    override fun getPrintsStr(): String {
        val printInfos = getPrintInfo(poiSideSpuTO.id.toString())
        if (printInfos.isEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        // Joins the configName values with commas, for example "Kitchen,Bar".
        for (i in printInfos) {
            if (printInfos.indexOf(i) > 0) {
                stringBuilder.append(",")
            }
            stringBuilder.append(i.configName)
        }
        return stringBuilder.toString()
    }

    override fun isTempCorrect(): Boolean {
        // priceChangeSupport is a Byte flag, and only 1 reads as true.
        return poiSideSpuTO.priceChangeSupport == 1.toByte()
    }

    override fun setTempCorrect(tempCorrect: Boolean) {
        poiSideSpuTO.priceChangeSupport = if (tempCorrect) 1 else 0
    }

    override fun isManualDiscount(): Boolean {
        return poiSideSpuTO.manualDiscount == DishDiscountType.CAN_DISCOUNT.code
    }

    override fun setManualDiscount(manualDiscount: Boolean) {
        // The boolean maps to the CAN_DISCOUNT or CANNOT_DISCOUNT code, which is the same
        // comparison isManualDiscount reads back.
        poiSideSpuTO.manualDiscount = (if (manualDiscount) {
            DishDiscountType.CAN_DISCOUNT
        } else {
            DishDiscountType.CANNOT_DISCOUNT
        }).code
    }

    override fun setSaleStatus(status: Int) {
        poiSideSpuTO.saleStatus = status
    }

    override fun getSaleStatusStr(): String {
        // The label shown is the one SaleStatus.fromCode picks for the stored code.
        return SaleStatus.fromCode(poiSideSpuTO.saleStatus).label
    }

    override fun getMultimedias(): ArrayList<MultimediaTO>? {
        return poiSideSpuTO.multimedias
    }

    override fun setMultimedias(multimedias: ArrayList<MultimediaTO>?) {
        poiSideSpuTO.multimedias = multimedias
        // Setting multimedias switches the record to multimedia mode, the reverse of setImgUrl.
        poiSideSpuTO.useMultimedia = 1
    }

    override fun getMaxPrice(): Double {
        // A fixed price ceiling that does not depend on the record.
        return 99999.99
    }
}
