package com.sankuai.ngboss.mainfeature.dish.otherprice.util;

import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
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

    /** The member price row of the list; null when there is none. */
    public static OtherPriceItemVO findMemberPriceItem(List<OtherPriceItemVO> items) {
        if (items == null) {
            return null;
        }
        for (OtherPriceItemVO item : items) {
            if (item != null && item.isMemBerPrice()) {
                return item;
            }
        }
        return null;
    }

    /**
     * The lowest other price of the SKU in fen; Double.MAX_VALUE when none is set, so no member
     * price is above it.
     */
    public static Double getMinOtherPrice(DishSkuTO sku) {
        OtherPriceItemVO min = sku == null ? null : getMinPriceItem(sku.getOtherPriceList());
        return min == null ? Double.MAX_VALUE : min.getPrice().doubleValue();
    }
}
