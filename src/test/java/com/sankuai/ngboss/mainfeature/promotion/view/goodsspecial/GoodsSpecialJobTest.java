/*
 * Creates a 菜品特价 campaign on /addPromotion with two picked dishes, then reads back the JSON saved
 * under its name. The checks cover its type code and one special price per dish.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsspecial;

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

/** A goods special price (菜品特价) created from its /addPromotion card: a price for each picked dish. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSpecialJobTest {

    @Test
    public void aSpecialPriceIsSavedForEachDish() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品特价");
        type(add, 0, "周三特价");
        // This card's dish list is opened by the label 特价菜品(0), not 活动菜品(0) as on the package
        // cards.
        tap(add, "特价菜品(0)");
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // One price field follows the name for each picked dish, in pick order: field 1 for the
        // first dish and field 2 for the second.
        type(add, 1, "30");
        type(add, 2, "9.9");
        tap(add, "保存");
        JsonObject saved = saved("周三特价");
        assertEquals(9, saved.get("type").getAsInt());
        // Here elementRuleList holds one rule per dish directly, with no tier object above it.
        JsonArray rules = saved.getAsJsonObject("goodsSpecialRule").getAsJsonArray("elementRuleList");
        // Prices typed in yuan are saved in cents: "30" becomes 3000 and "9.9" becomes 990.
        assertEquals(3000, rules.get(0).getAsJsonObject().get("specialPrice").getAsLong());
        assertEquals(990, rules.get(1).getAsJsonObject().get("specialPrice").getAsLong());
    }
}
