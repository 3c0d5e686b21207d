/*
 * Fills the full-discount card directly, with its first tier entered inline on the card, and
 * checks the saved rule list. The threshold is stored as 100 times the typed amount, while the
 * rate keeps its typed value. The second test adds rules, clears fields, and expects the rules
 * left empty to be dropped from the saved list.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulldiscount;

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

/** An order full-discount (整单满折) created from its /addPromotion card: its first tier's threshold and rate. */
@RunWith(RobolectricTestRunner.class)
public class OrderFullDiscountJobTest {

    @Test
    public void anOrderFullDiscountIsSavedWithItsTier() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满折");
        type(add, 0, "满百九折");
        type(add, 1, "100");
        type(add, 2, "90");
        tap(add, "保存");
        JsonObject saved = saved("满百九折");
        assertEquals(6, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("orderFullDiscountRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // Typed 100 is stored as 10000, one hundred times the typed amount; the rate 90 is stored
        // as typed.
        assertEquals(10000, tier.get("threshold").getAsLong());
        assertEquals(90, tier.get("discountRate").getAsInt());
    }

    @Test
    public void emptyTiersBesideAFilledOneAreNotTakenForRepeats() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满折");
        type(add, 0, "满百八折");
        type(add, 1, "100");
        type(add, 2, "80");
        // Each added rule appends a threshold and rate pair, so fields 3 and 4 follow the first
        // tier's fields 1 and 2.
        tap(add, "+ 添加下一个规则");
        type(add, 3, "200");
        type(add, 4, "70");
        tap(add, "+ 添加下一个规则");
        // Clearing fields 3 and 4 after a third rule is added leaves only empty rules beside the
        // first one.
        type(add, 3, "");
        type(add, 4, "");
        tap(add, "保存");
        // Exactly one tier is expected, so the empty rules must not be saved as tiers.
        assertEquals(1, saved("满百八折").getAsJsonObject("orderFullDiscountRule").getAsJsonArray("elementRuleList").size());
    }
}
