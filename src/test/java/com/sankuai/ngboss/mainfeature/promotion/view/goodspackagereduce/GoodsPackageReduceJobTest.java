/*
 * Creates a 组合商品减钱 campaign on /addPromotion with two picked dishes, then reads back the JSON
 * saved under its name. The checks cover its type code and the first tier under
 * goodsPackageReduceRule: the amount off and the dish count that triggers it.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodspackagereduce;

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

/** A package reduce (组合商品减钱) created from its /addPromotion card: an amount off a count of the picked dishes. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPackageReduceJobTest {

    @Test
    public void aPackageReduceIsSavedForItsCount() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "组合商品减钱");
        // Field 0 is the name; as the asserts read them, field 1 is the amount off and field 2 the
        // count, so the amount is typed before the count.
        type(add, 0, "三份减五");
        tap(add, "活动菜品(0)");
        pick(add, "宫保鸡丁  ¥38");
        pick(add, "拍黄瓜  ¥12");
        // The amount and count fields are typed only after the dish picker is confirmed with 确定.
        tap(add, "确定");
        type(add, 1, "5");
        type(add, 2, "3");
        tap(add, "保存");
        JsonObject saved = saved("三份减五");
        assertEquals(16, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("goodsPackageReduceRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // The amount "5" typed in yuan is saved as 500 cents, while the count "3" is saved
        // unchanged as the threshold.
        assertEquals(500, tier.get("reduceValue").getAsLong());
        assertEquals(3, tier.get("threshold").getAsInt());
    }
}
