/*
 * Holds paging, name, keyword, merchant and city filters for one merchant query; subBiz defaults
 * to BrandManager's value, read when each instance is constructed.
 */
package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

import com.sankuai.ngboss.baselibrary.brand.BrandManager

data class MerchantWithGeoRequest(
    var pageNo: Int,
    var pageSize: Int,
    var orgName: String,
    var queryString: String,
    var merchantNo: Int?,
    var currentMerchantNo: Int?,
    var cityIdList: List<Int>?,
    var subBiz: Int? = BrandManager.getSubBizValue()
)
