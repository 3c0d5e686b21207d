package com.sankuai.ngboss.mainfeature.dish.otherprice.util;

import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;

import java.util.List;

/**
 * Works out values over a dish's other prices.
 */
public final class OtherPriceCalculator {

    private OtherPriceCalculator() {
    }

    /**
     * The other price (not the sale, member or cost row) with the lowest set price; null when
     * there is none.
     */
    public static OtherPriceItemVO getMinPriceItem(List<OtherPriceItemVO> items) {
        OtherPriceItemVO min = null;
        if (items == null) {
            return null;
        }
        for (OtherPriceItemVO item : items) {
            if (item == null || item.getPrice() == null
                    || item.isSalePrice() || item.isMemBerPrice() || item.isCostPrice()) {
                continue;
            }
            if (min == null || item.getPrice() < min.getPrice()) {
                min = item;
            }
        }
        return min;
    }

    public static OtherPriceItemVO findMinPriceItem(List<OtherPriceItemVO> items) {
        return getMinPriceItem(items);
    }
}
