/*
 * Declares an empty service interface annotated with the unique key rmsAPI.
 */
package com.sankuai.ngboss.mainfeature.main.chooserole.model

import com.sankuai.ng.common.network.UniqueKey

@UniqueKey("rmsAPI")
interface RmsApi {

}
