/*
 * Creates an order full-reduce through the card's name, threshold and reduction fields, then
 * checks the first saved tier. Both money fields are stored as 100 times their typed value.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfullreduce;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order full-reduce (整单满减) created from its /addPromotion card: its first tier's threshold and reduction. */
@RunWith(RobolectricTestRunner.class)
public class OrderFullReduceJobTest {

    @Test
    public void anOrderFullReduceIsSavedWithItsTier() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满减");
        type(add, 0, "满百减十");
        type(add, 1, "100");
        type(add, 2, "10");
        tap(add, "保存");
        JsonObject saved = saved("满百减十");
        // Type 3 marks the full-reduce kind.
        assertEquals(3, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("orderFullReduceRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // Typed 100 becomes 10000 and typed 10 becomes 1000: both amounts are multiplied by 100.
        assertEquals(10000, tier.get("threshold").getAsLong());
        assertEquals(1000, tier.get("reduceValue").getAsLong());
    }
}
