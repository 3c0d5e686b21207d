package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;

import java.util.List;

import lombok.Data;

/**
 * A dish linked to a parameter group: its spu id and name, and for a spec its price, member price
 * and other prices.
 */
@Data
public class SpuItem {
    private long spuId;
    private String spuName;
    private Long price;
    private Long memberPrice;
    private List<MultiPriceTO> goodsPriceList;
}
