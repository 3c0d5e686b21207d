/*
 * Builds a package discount with two picked dishes, a count of 3 and a rate of 80, and saves it.
 * It checks that the saved campaign is type 15 with one tier holding that count and rate.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsPackageDiscount;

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

/** A package discount (组合商品折扣) created from its /addPromotion card: a rate from a count of the picked dishes. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPackageDiscountJobTest {

    @Test
    public void aPackageDiscountIsSavedForItsCount() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "组合商品折扣");
        type(add, 0, "三份八折");
        // The dishes row's label is the count and a bracket ("0)").
        tap(add, "0)");
        pick(add, "宫保鸡丁  ¥38");
        // Both picks happen in one picker session before its 确定.
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // Field 1 is the count and field 2 the rate. The count is 3 although only two dishes were
        // picked, as the saved threshold shows.
        type(add, 1, "3");
        type(add, 2, "80");
        tap(add, "保存");
        JsonObject saved = saved("三份八折");
        assertEquals(15, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("goodsPackageDiscountRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        assertEquals(3, tier.get("threshold").getAsInt());
        // The rate is saved as typed, 80.
        assertEquals(80, tier.get("discountRate").getAsInt());
    }
}
