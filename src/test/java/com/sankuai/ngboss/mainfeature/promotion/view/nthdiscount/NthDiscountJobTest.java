/*
 * Fills in the Nth-item card step by step through the PromotionPages helpers, then reads back the
 * record stored under the campaign's name. The typed count and rate arrive unscaled, unlike the
 * money amounts in the order tests, and the picked dish arrives as its id.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An Nth-item discount (第N份优惠) created from its /addPromotion card: the Nth item's rate over the picked dishes. */
@RunWith(RobolectricTestRunner.class)
public class NthDiscountJobTest {

    @Test
    public void anNthItemDiscountIsSavedWithItsCountRateAndDish() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "第N份优惠");
        type(add, 0, "第二份半价");
        type(add, 1, "2");
        type(add, 2, "50");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("第二份半价");
        // Type 10 marks the Nth-item kind; the other cards in these tests save 3, 5 and 6.
        assertEquals(10, saved.get("type").getAsInt());
        JsonObject rule = saved.getAsJsonObject("goodsNthDiscountRule");
        // Count 2 and rate 50 come back exactly as typed into fields 1 and 2, with no scaling by
        // 100.
        assertEquals(2, rule.get("thresholdCount").getAsInt());
        assertEquals(50, rule.get("discountRate").getAsInt());
        // 2001 is the id that the picked 宫保鸡丁 is saved as.
        assertEquals("[2001]", rule.get("skuIdList").toString());
    }
}
