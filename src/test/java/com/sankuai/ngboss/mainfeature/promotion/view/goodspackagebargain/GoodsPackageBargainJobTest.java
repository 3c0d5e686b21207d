/*
 * Drives the /addPromotion page through the 满品特价 card with the PromotionPages helpers, picking two
 * dishes and typing the form fields by their index on screen. It then reads back as JSON the
 * campaign saved under the typed name. The checks cover its type code, its single tier's threshold
 * and each picked dish's special price.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagebargain;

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

/** A package bargain (满品特价) created from its /addPromotion card: one tier with a price per dish. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPackageBargainJobTest {

    @Test
    public void aBargainIsSavedWithItsTierAndEachDishsPrice() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "满品特价");
        // Field 0 is the campaign name; the asserts below read field 1 as the tier's threshold and
        // fields 2 and 3 as the two dishes' prices, in the order the dishes were picked.
        type(add, 0, "满品特价周");
        tap(add, "活动菜品(0)");
        // Dishes are picked between opening the dish list through its label and confirming with
        // 确定; the typed price fields follow only after that.
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        type(add, 1, "3");
        type(add, 2, "30");
        type(add, 3, "9.9");
        tap(add, "保存");
        JsonObject saved = saved("满品特价周");
        assertEquals(18, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("goodsFullSpecialRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // The threshold typed as "3" is saved as the plain count 3.
        assertEquals(3, tier.get("threshold").getAsInt());
        JsonArray goods = tier.getAsJsonArray("goodsList");
        // Prices typed in yuan are saved in cents: "30" becomes 3000 for the first dish and "9.9"
        // becomes 990 for the second.
        assertEquals(3000, goods.get(0).getAsJsonObject().get("specialPrice").getAsLong());
        assertEquals(990, goods.get(1).getAsJsonObject().get("specialPrice").getAsLong());
    }
}
