/*
 * Builds a buy-A-add-money-for-B campaign with one bought dish and one add-on dish, a count of 2
 * and an extra price of 5, and saves it. It checks the saved type 14, both dish lists, the count
 * and the price.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsbuyaddition;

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

/** A buy-A-add-money-for-B campaign (买A加价换B) created from its /addPromotion card. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyAdditionJobTest {

    @Test
    public void aBuyAdditionIsSavedWithItsBoughtAndAddOnDishes() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "买A加价换B");
        // On this form the name is field 2, because the count and price fields come first; fields
        // 0 and 1 below fill them.
        type(add, 2, "买鸡丁加钱换黄瓜");
        tap(add, "添加购买菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "添加加价购菜品");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // The fields are typed after both dishes are picked.
        type(add, 0, "2");
        type(add, 1, "5");
        tap(add, "保存");
        JsonObject saved = saved("买鸡丁加钱换黄瓜");
        assertEquals(14, saved.get("type").getAsInt());
        JsonObject rule = saved.getAsJsonObject("goodsBuyAdditionRule");
        // The bought dish list is saved as skuList, holding 2001 for 宫保鸡丁, and the add-on as
        // additionalSkuIdList, holding 2003 for 拍黄瓜.
        assertEquals("[2001]", rule.get("skuList").toString());
        assertEquals("[2003]", rule.get("additionalSkuIdList").toString());
        assertEquals(2, rule.get("thresholdCount").getAsInt());
        // The typed price is multiplied by 100 when saved: 5 becomes 500.
        assertEquals(500, rule.get("additionalPrice").getAsLong());
    }
}
