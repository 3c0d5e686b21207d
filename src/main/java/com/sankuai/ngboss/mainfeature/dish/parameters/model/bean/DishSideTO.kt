/*
 * Holds one side ingredient (配料) with its price, tax, media and grouping fields, and presents it
 * to category-tree and sortable-list views through interface overrides that turn nullable fields
 * into defaults. Remarks are stored as a list but exchanged as a map keyed by remark code.
 * getImageUrl picks the image source from useMultimedia; handlerAuditMultimedia may rewrite those
 * media fields, so getImageUrl reflects a pending audit image only after that call. Equality and
 * hashing use id alone.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean

import android.text.TextUtils
import com.sankuai.common.utils.CollectionUtils
import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils
import com.sankuai.ngboss.baselibrary.utils.StringUtils
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData
import com.sankuai.ngboss.mainfeature.dish.model.bean.FieldControlDetails
import com.sankuai.ngboss.mainfeature.dish.model.bean.MultimediaTO
import com.sankuai.ngboss.mainfeature.dish.model.bean.RemarkTO
import com.sankuai.ngboss.mainfeature.dish.model.enums.DishDiscountType
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.BelongType
import com.sankuai.ngboss.ui.sort.SortableItem
import java.io.Serializable

/**
 * 配料
 */
data class DishSideTO(
    var id:Long?=null
):DishCategoryNode, SortableItem,Serializable{
    var name: String = ""
    var remarks = mutableListOf<RemarkTO>()
    var imgUrls: List<String>? = ArrayList<String>()
    var groupId:Long?=null
    var groupName:String?=null
    var groupOrgType:Int=0
    var orgType:Int=0
    var price:Long?=null
    var costPrice:Long?=null
    var taxRateValue:Int?=null
    var taxRateInherit:Int?=null
    var taxRateUuid:String?=null
    var taxCategoryName:String?=null
    var priceChangeSupport:Byte = 0.toByte()

    var saleStatus:Int=0
    var barcodeList:List<String>?=null
    var taxFree:Int?=null
    var letterMnemonicCode: String? = null
    var numMnemonicCode: String?=null
    var checkNumMnemonicCode: Int? = null
    var shelfLifeDays:Int?=null
    var operations:Int?=null
    var refGoodsCount:Int=0
    var goodsPriceList:ArrayList<MultiPriceTO>?=null
    var manualDiscount = DishDiscountType.CAN_DISCOUNT.code()
    var printConfigIds:List<Long>?=null
    var departmentOrgId:Long? = null
    var departmentName:String? = null   //档口名称
    var publishType: Int = 0
    var spuIds:List<Long>?=null
    var departmentTemplateId:Long? = null
    var departmentInherit:Int? = null
    var multimedias: ArrayList<MultimediaTO>? = null
    //是否多媒体类型，1-多媒体，0-图片
    var useMultimedia: Int? = 1
    var auditMultimedia: ImageVerifyData? = null
    var fieldControl: FieldControlDetails? = null

    /**
     * Keys each remark by its code; if two remarks share a code, the later one in the list
     * overwrites the earlier.
     */
    fun getRemarks():HashMap<Int,RemarkTO>{
       return HashMap<Int,RemarkTO>().apply {
            remarks.forEach{
                put(it.code,it)
            }
        }
    }

    /**
     * Replaces the list in place with the map's values, so their order follows HashMap iteration,
     * not the original list.
     */
    fun setRemarks(remarkMap:HashMap<Int,RemarkTO>){
        remarks.clear()
        remarks.addAll(remarkMap.values)
    }

    /**
     * A null id maps to 0 for the tree, so every unsaved item shares child id 0.
     */
    override fun getChildId(): Long {
        return id?:0
    }

    override fun getChildName(): String {
        return name
    }

    /**
     * For example, 5 referencing dishes gives "5 个菜品"; zero or fewer gives an empty string.
     */
    override fun getContent(): String {
        return if(refGoodsCount>0) "$refGoodsCount 个菜品" else ""
    }

    /**
     * A null group falls back to parent id 0 and an empty parent name.
     */
    override fun getParentId(): Long {
        return groupId?:0
    }

    override fun getParentName(): String {
        return groupName?:""
    }

    /**
     * A null operations value defaults to 3.
     */
    override fun getOperations(): Int {
        return operations?:3
    }

    override fun isLabelVisible(): Boolean = orgType == BelongType.HEAD_QUARTERS.code()

    override fun getMyName(): String {
        return name
    }

    override fun getBelong(): Int {
        return orgType
    }


    /**
     * A null id becomes the string "null" here, not an empty string.
     */
    override fun getItemId(): String {
        return id.toString()
    }

    override fun getItemName(): String {
        return name
    }
    override fun getPublicType(): Int {
        return publishType
    }

    /**
     * Every item reports the same rank of 0.
     */
    override fun getRank(): Int {
        return 0
    }

    /**
     * Yields a single headquarters label when orgType is the headquarters code, otherwise an empty
     * list, matching isLabelVisible.
     */
    override fun getLabelContent(): MutableList<String> {
        return mutableListOf<String>().apply {
            if(orgType==BelongType.HEAD_QUARTERS.code()){
                add(BelongType.HEAD_QUARTERS.label())
            }
        }
    }
    val priceStr:String
        get() {
            // A null, zero or negative price shows as "免费" (free); only positive prices are
            // formatted.
            return if((price?:0)>0) NgPriceUtils.formatSigned(price?:0) else "免费"
        }
    /**
     * useMultimedia 为 1 时取多媒体，否则取图片
     */
    fun getImageUrl():String?{
        // With useMultimedia 1 the first multimedia's fileUrl is used; any other value, null
        // included, reads the first entry of imgUrls.
        return if (useMultimedia == 1) {
            if (!CollectionUtils.isEmpty(multimedias)) {
                val url = multimedias?.get(0)?.fileUrl
                if (!TextUtils.isEmpty(url)) url else ""
            } else {
                return ""
            }
        } else {
            if (!CollectionUtils.isEmpty(imgUrls)) {
                imgUrls?.get(0)
            } else {
                return ""
            }
        }
    }
    /**
     * 审核中或审核失败时，用待审核的图片替换当前图片
     */
    fun handlerAuditMultimedia() {
        auditMultimedia?.apply {
            // Acts only when the audit image has a URL that differs from the image currently
            // shown.
            if (!StringUtils.isEmpty(fileUrl) &&
                !StringUtils.contentEquals(getImageUrl(), auditMultimedia?.fileUrl)
            ) {
                val auditStatus = auditMultimedia?.let {
                    val isAuditing = it.auditStatus == AuditStatus.AUDITING.code()
                    val isFail = it.auditStatus == AuditStatus.FAIL.code()
                    isAuditing || isFail
                } ?: false
                // Only the auditing or failed statuses swap in the audit image; other statuses
                // leave the fields unchanged.
                if (auditStatus) {
                    imgUrls = listOf(auditMultimedia?.fileUrl ?: "")
                    multimedias = arrayListOf<MultimediaTO>().apply {
                        add(MultimediaTO().apply {
                            contentType = 1
                            fileUrl = auditMultimedia?.fileUrl
                        })
                    }
                    // The list just built always holds one entry, so 1 < 3 sets useMultimedia to 0
                    // and getImageUrl then reads imgUrls.
                    useMultimedia = if ((multimedias?.size ?: 0) < 3) 0 else 1
                }
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        other?:let {
            return false
        }
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) return false
        other as DishSideTO
        // Only ids are compared, so two instances with null ids are equal whatever their other
        // fields.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only id, which keeps it consistent with equals; a null id hashes to 0.
        return id.hashCode()
    }

}
