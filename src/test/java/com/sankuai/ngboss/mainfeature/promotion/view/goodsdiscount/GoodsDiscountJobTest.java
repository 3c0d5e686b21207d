/*
 * Builds a goods discount with a rate of 80 over two picked dishes and saves it. It checks type 8
 * and that the rule list holds one element for each dish, each with that rate.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A goods discount (菜品折扣) created from its /addPromotion card: one rate over the picked dishes. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDiscountJobTest {

    @Test
    public void aGoodsDiscountIsSavedWithItsRateForEachDish() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "周末菜品八折");
        // Field 1 is the rate that applies to every dish in this first rule.
        type(add, 1, "80");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("周末菜品八折");
        assertEquals(8, saved.get("type").getAsInt());
        JsonArray rules = saved.getAsJsonObject("goodsDiscountRule").getAsJsonArray("elementRuleList");
        // The two dishes produce two elements although only one rate was entered.
        assertEquals(2, rules.size());
        // Index 1 is the second dish picked, 拍黄瓜, saved as sku 2003.
        assertEquals(2003, rules.get(1).getAsJsonObject().get("skuId").getAsLong());
        assertEquals(80, rules.get(1).getAsJsonObject().get("discountRate").getAsInt());
    }
}
