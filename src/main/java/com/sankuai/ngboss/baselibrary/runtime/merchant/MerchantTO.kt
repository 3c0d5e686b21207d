/*
 * Holds one merchant organization's profile and derives display values from it. The orgType and
 * rootType fields drive the classification: the four is-checks compare them with OrgType codes and
 * the SINGLE_POI and CHAIN_POI values, and merchantType and name build on those checks. isPoi is
 * the only check that writes state. When orgType is null, it fills the field from shared
 * preferences, so calling it first can change what the other checks, equals and hashCode see
 * afterwards. The text getters return the empty DEFAULT instead of null.
 */
package com.sankuai.ngboss.baselibrary.runtime.merchant

import com.sankuai.ngboss.baselibrary.runtime.model.bean.CateHierarchyTO
import com.sankuai.ngboss.baselibrary.utils.SpHelper

class MerchantTO {
    var poiId: Long? = null
    var orgId: Int? = null
    var rootOrgId: Int? = null
    var rootOrgName: String? = null
    var orgType: Int? = null
    var rootType: Int? = null
    var merchantNo: String? = null
    var merchantName: String? = null
    var brandName: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var cityLocationId: Long? = null
    var districtName: String? = null
    var address: String? = null
    var phone: String? = null

    var businessCategory: Int? = null
    var logo: String? = null
    var tenantId: Long? = null
    var employeeNum: Int? = null

    var cateHierarchy: List<CateHierarchyTO>? = null
    var businessArea: Int? = null
    var rent: Long? = null

    var createdTime: Long? = null
    var mdcPoiId: Long? = null

    val DEFAULT = ""
    /**
     * HQ_TAG and POI_TAG are the two labels merchantType can return, for headquarters and store
     * accounts respectively.
     */
    val HQ_TAG = "集团"
    val POI_TAG = "门店"

    /**
     * These are the rootType values that isSinglePoi and isChainPoi test for.
     */
    val SINGLE_POI = 1
    val CHAIN_POI = 2

    fun isPoi(): Boolean {
        // Fall back to the org type cached in shared preferences
        if (orgType == null) {
            // The cached value is written back into the field rather than only read. Later isHQ,
            // isSinglePoi and isChainPoi calls, and equals and hashCode, therefore see it too.
            orgType = SpHelper.getInstance().getInt("sp_org_type")
        }
        return orgType?.let {
            it == OrgType.POI.code
        } ?: false
    }

    /**
     * Unlike isPoi there is no preference fallback here, so a null orgType simply yields false.
     */
    fun isHQ(): Boolean {
        return orgType?.let {
            it == OrgType.HEADQUARTERS.code
        } ?: false
    }

    fun isSinglePoi(): Boolean {
        return orgType?.let {
            // Both fields must be non-null, because a null at either let level makes the chain
            // null and the elvis returns false. For example, orgType equal to the POI code with
            // rootType 1 gives true, while rootType 2 gives false.
            rootType?.let { rt ->
                orgType == OrgType.POI.code && rootType == SINGLE_POI
            }
        } ?: false
    }

    // Kotlin callers read the four checks as properties too; the JVM names keep the functions' own.
    val isPoi: Boolean
        @JvmName("isPoiValue") get() = isPoi()
    val isHQ: Boolean
        @JvmName("isHQValue") get() = isHQ()
    val isSinglePoi: Boolean
        @JvmName("isSinglePoiValue") get() = isSinglePoi()
    val isChainPoi: Boolean
        @JvmName("isChainPoiValue") get() = isChainPoi()

    /**
     * This mirrors isSinglePoi, with the same null handling, but matches rootType against
     * CHAIN_POI (2) instead.
     */
    fun isChainPoi(): Boolean {
        return orgType?.let {
            rootType?.let { rt ->
                orgType == OrgType.POI.code && rootType == CHAIN_POI
            }
        } ?: false
    }

    /**
     * A single store gives null. Any other store gives POI_TAG, and everything else gives HQ_TAG,
     * including an orgType that is null with no usable cached value. Since isPoi runs here,
     * reading this property can fill orgType.
     */
    val merchantType: String? get() {
        if (isSinglePoi())
            return null
        return if (isPoi()) POI_TAG else HQ_TAG
    }

    /**
     * Headquarters accounts show the root organization's name and every other account shows its
     * own merchant name. Either missing name exits early with DEFAULT.
     */
    val name: String get() {
        return if (isHQ()) {
            rootOrgName ?: return DEFAULT
        } else {
            merchantName ?: return DEFAULT
        }
    }

    val district: String get() {
        return districtName ?: DEFAULT
    }

    /**
     * A null category returns DEFAULT. Each of the seven listed results of fromCode returns that
     * entry's own display name, and any other result falls back to UNKNOW's display name.
     */
    val businessCategory_2: String get() {
        val cate = businessCategory ?: return DEFAULT
        return when (MerchantCategory.fromCode(cate)) {
            MerchantCategory.CHINEASE_DINNER -> {
                MerchantCategory.CHINEASE_DINNER.displayName()
            }

            MerchantCategory.CHINEASE_SNACK -> {
                MerchantCategory.CHINEASE_SNACK.displayName()
            }

            MerchantCategory.WESTERN_DINNER -> {
                MerchantCategory.WESTERN_DINNER.displayName()
            }

            MerchantCategory.WESTERN_SNACK -> {
                MerchantCategory.WESTERN_SNACK.displayName()
            }

            MerchantCategory.COFFE_TEA -> {
                MerchantCategory.COFFE_TEA.displayName()
            }

            MerchantCategory.BAKING -> {
                MerchantCategory.BAKING.displayName()
            }

            MerchantCategory.FOOD_COURT -> {
                MerchantCategory.FOOD_COURT.displayName()
            }

            else -> {
                MerchantCategory.UNKNOW.displayName()
            }
        }
    }

    val parentOrg: String get() {
        return rootOrgName ?: DEFAULT
    }

    /**
     * This requires the exact same runtime class, then compares all 24 stored fields one by one.
     * The derived getters and the tag constants play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MerchantTO

        if (poiId != other.poiId) return false
        if (rootOrgName != other.rootOrgName) return false
        if (orgType != other.orgType) return false
        if (rootType != other.rootType) return false
        if (merchantNo != other.merchantNo) return false
        if (merchantName != other.merchantName) return false
        if (provinceName != other.provinceName) return false
        if (cityName != other.cityName) return false
        if (cityLocationId != other.cityLocationId) return false
        if (districtName != other.districtName) return false
        if (address != other.address) return false
        if (phone != other.phone) return false
        if (businessCategory != other.businessCategory) return false
        if (logo != other.logo) return false
        if (tenantId != other.tenantId) return false
        if (brandName != other.brandName) return false
        if (cateHierarchy != other.cateHierarchy) return false
        if (businessArea != other.businessArea) return false
        if (rent != other.rent) return false
        if (employeeNum != other.employeeNum) return false
        if (rootOrgId != other.rootOrgId) return false
        if (orgId != other.orgId) return false
        if (createdTime != other.createdTime) return false
        if (mdcPoiId != other.mdcPoiId) return false

        return true
    }

    /**
     * The hash combines the same 24 fields in the same order as equals, and a null field
     * contributes 0. Because isPoi can fill a null orgType, calling it can change this hash while
     * the object sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = poiId.hashCode()
        result = 31 * result + rootOrgName.hashCode()
        result = 31 * result + orgType.hashCode()
        result = 31 * result + rootType.hashCode()
        result = 31 * result + merchantNo.hashCode()
        result = 31 * result + merchantName.hashCode()
        result = 31 * result + provinceName.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + cityLocationId.hashCode()
        result = 31 * result + districtName.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + businessCategory.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + cateHierarchy.hashCode()
        result = 31 * result + businessArea.hashCode()
        result = 31 * result + rent.hashCode()
        result = 31 * result + employeeNum.hashCode()
        result = 31 * result + rootOrgId.hashCode()
        result = 31 * result + orgId.hashCode()
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + mdcPoiId.hashCode()
        return result
    }
}
