/*
 * Creates an add-on campaign whose single tier is entered on a separate rule page, then checks the
 * saved record. Control passes from the card to the rule page through its 已设置0个阶梯 entry, on to the
 * dish chooser, and back again. The test waits for the card to count one tier before it taps 保存.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.orderfulladdition;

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

/** An order full add-on (满加价换购) created from its /addPromotion card: a tier set on its rule page (threshold, added price, the dish to buy). */
@RunWith(RobolectricTestRunner.class)
public class OrderFullAdditionJobTest {

    @Test
    public void anOrderFullAddOnIsSavedWithTheTierOfItsRulePage() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "满加价换购");
        type(add, 0, "满百加一元换购");
        // The tier count on the card opens the rule page, and the two fields typed next belong to
        // that page.
        tap(add, "已设置0个阶梯");
        type(add, 0, "100");
        type(add, 1, "1");
        tap(add, "添加菜品");
        pick(add, "拍黄瓜  ¥12");
        // The first 确定 closes the dish chooser; the second hands the tier back to the card.
        tap(add, "确定");
        tap(add, "确定");
        // Waiting for the label to read 已设置1个阶梯 makes sure the tier has reached the card before it
        // is saved.
        com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor(() -> PromotionPages.shows(add, "已设置1个阶梯"));
        tap(add, "保存");
        JsonObject saved = saved("满百加一元换购");
        assertEquals(5, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("orderFullAdditionRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // Both values are read from the first entry of the tier list; 2003 is the id that the
        // picked 拍黄瓜 is saved as.
        assertEquals(100, tier.get("additionalPrice").getAsLong());
        assertEquals("[2003]", tier.get("additionalSkuIdList").toString());
    }
}
