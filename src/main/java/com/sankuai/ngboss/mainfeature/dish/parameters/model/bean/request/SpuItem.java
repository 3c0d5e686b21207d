package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import lombok.Data;

/**
 * A dish linked to a parameter group: its spu id and name.
 */
@Data
public class SpuItem {
    private long spuId;
    private String spuName;
}
