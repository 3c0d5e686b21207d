package com.sankuai.ngboss.mainfeature.main.chooserole.model.bean

/**
 * A role the signed-in account can take, as listed by the role picker's view model.
 */
class RoleTO
