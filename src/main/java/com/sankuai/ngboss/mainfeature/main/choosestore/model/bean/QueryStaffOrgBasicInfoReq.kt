package com.sankuai.ngboss.mainfeature.main.choosestore.model.bean

/**
 * Request for the signed-in staff member's org information.
 */
class QueryStaffOrgBasicInfoReq

/**
 * The signed-in staff member's org information.
 */
class QueryLoginStaffOrgInfoResp
