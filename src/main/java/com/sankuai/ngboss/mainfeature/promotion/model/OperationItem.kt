package com.sankuai.ngboss.mainfeature.promotion.model

import java.io.Serializable

class OperationItem : Serializable {
}
