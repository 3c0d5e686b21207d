package com.sankuai.ngboss.mainfeature.dish.otherprice.util;

import com.sankuai.ngboss.baselibrary.utils.NgPriceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.bean.DishSkuTO;
import com.sankuai.ngboss.mainfeature.dish.model.bean.PoiSpuPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.DishPriceData;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.MultiPriceTO;
import com.sankuai.ngboss.mainfeature.dish.otherprice.model.bean.OtherPriceItemVO;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDetail;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.TimeIntervalDishItem;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.model.category.PriceCategory;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

import java.util.ArrayList;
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
        return min == null ? Double.MAX_VALUE : min.getPrice();
    }

    /**
     * A picked dish as a time menu dish: one price entry per spec, with its sale, member and other
     * prices as rows; a dish without specs gets one entry of its own price.
     */
    public static TimeIntervalDishItem convert(DishItemVO dish) {
        TimeIntervalDishItem item = new TimeIntervalDishItem(dish);
        List<DishPriceData> prices = new ArrayList<>();
        if (dish.getSkuList() != null && !dish.getSkuList().isEmpty()) {
            for (PoiSpuPriceTO sku : dish.getSkuList()) {
                prices.add(priceData(dish.getName(), sku.getId(), sku.getSpecName(), sku.getPrice(), sku.getMemberPrice(),
                        sku.getBasePrice(), sku.getGoodsPriceList()));
            }
        } else {
            prices.add(priceData(dish.getName(), dish.getSkuId(), dish.getSpecName(), dish.getPrice(), null, dish.getPrice(), null));
        }
        item.setPriceDataList(prices);
        return item;
    }

    public static TimeIntervalDishItem fromDishItem(DishItemVO dish) {
        return convert(dish);
    }

    private static DishPriceData priceData(String dishName, Long skuId, String specName, Long price, Long memberPrice,
            Long basePrice, List<MultiPriceTO> goodsPrices) {
        DishPriceData data = new DishPriceData(dishName);
        data.setSkuId(skuId);
        data.setSpecName(specName);
        data.setPrice(price);
        data.setMemberPrice(memberPrice);
        data.setBasePrice(basePrice);
        data.setGoodsPriceList(goodsPrices);
        data.getPriceItems();
        return data;
    }

    /**
     * The dishes as the menu form lists them: each spec with the price it sells at, the store's
     * price (base price) under the store-price strategy, else the menu's own.
     */
    public static List<TimeIntervalDetail> toDisplayList(List<TimeIntervalDishItem> dishes, int priceSyncStrategy) {
        List<TimeIntervalDetail> details = new ArrayList<>();
        boolean storePrice = priceSyncStrategy == PriceCategory.POI_DISH_PRICE.getValue();
        for (TimeIntervalDishItem dish : dishes) {
            List<String> lines = new ArrayList<>();
            for (DishPriceData price : dish.getPriceDataList()) {
                Long shown = storePrice && price.getBasePrice() != null ? price.getBasePrice() : price.getPrice();
                String spec = price.getSpecName() == null ? "" : price.getSpecName() + "  ";
                lines.add(spec + "¥" + (shown == null ? "-" : NgPriceUtils.formatPrice(shown)));
            }
            details.add(new TimeIntervalDetail(dish.getTitle(), lines));
        }
        return details;
    }

    public static List<TimeIntervalDetail> buildDetailList(List<TimeIntervalDishItem> dishes, int priceSyncStrategy) {
        return toDisplayList(dishes, priceSyncStrategy);
    }

    /**
     * A time menu's dishes as its detail page lists them; with no price strategy each spec shows
     * the menu's own price.
     */
    public static List<TimeIntervalDetail> buildAdapterItems(List<TimeIntervalDishItem> dishes, Integer priceSyncStrategy) {
        return toDisplayList(dishes, priceSyncStrategy == null ? PriceCategory.CUSTOMER_DISH_PRICE.getValue() : priceSyncStrategy);
    }
}
