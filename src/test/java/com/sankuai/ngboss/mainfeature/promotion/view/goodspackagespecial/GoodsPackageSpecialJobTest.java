/*
 * Creates a 组合商品特价 campaign on /addPromotion with two picked dishes, then reads back the JSON
 * saved under its name. The checks cover its type code, that both dishes landed in skuIdList, and
 * the first tier's package price and count.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagespecial;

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

/** A package special price (组合商品特价) created from its /addPromotion card: one price for a count of the picked dishes. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPackageSpecialJobTest {

    @Test
    public void aPackagePriceIsSavedForItsCount() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "组合商品特价");
        type(add, 0, "两份二十");
        tap(add, "活动菜品(0)");
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // After the name at index 0, the price is typed at field 1 and the count at field 2, the
        // reverse of the order in the asserts below.
        type(add, 1, "20");
        type(add, 2, "2");
        tap(add, "保存");
        JsonObject saved = saved("两份二十");
        assertEquals(17, saved.get("type").getAsInt());
        JsonObject rule = saved.getAsJsonObject("goodsPackageSpecialRule");
        // Both picked dishes must be listed, one sku id each.
        assertEquals(2, rule.getAsJsonArray("skuIdList").size());
        JsonObject tier = rule.getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // The package price "20" typed in yuan is saved as 2000 cents; the count "2" is saved
        // unchanged as the threshold.
        assertEquals(2000, tier.get("packagePrice").getAsLong());
        assertEquals(2, tier.get("threshold").getAsInt());
    }
}
