/*
 * Builds a goods discount whose first rule has a rate of 80 and one dish. It adds a second rule
 * with 添加折扣规则, gives it a rate of 90 and its own dish, and saves. The second saved element must
 * carry the second dish and the second rate, not the first rule's.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsdiscount;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A goods discount with a second rule added from its 添加折扣规则 row: each dish keeps its rule's rate. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDiscountRulesJobTest {

    @Test
    public void aSecondRuleAddedOnTheEditorIsSavedWithItsOwnRate() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "两档菜品折扣");
        type(add, 1, "80");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "添加折扣规则");
        // The new rule's rate box is field 2, after the name and the first rule's rate.
        type(add, 2, "90");
        ArrayList<View> addButtons = new ArrayList<>();
        PromotionPages.screen(add).findViewsWithText(addButtons, "添加菜品", View.FIND_VIEWS_WITH_TEXT);
        // The last 添加菜品 match belongs to the newest rule, so this dish goes into the second rule
        // rather than the first.
        ChooseStoreTest.tapRow(addButtons.get(addButtons.size() - 1));
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        tap(add, "保存");
        JsonArray rules = saved("两档菜品折扣").getAsJsonObject("goodsDiscountRule").getAsJsonArray("elementRuleList");
        assertEquals(2, rules.size());
        JsonObject second = rules.get(1).getAsJsonObject();
        assertEquals(2003, second.get("skuId").getAsLong());
        // 拍黄瓜, sku 2003, keeps its own rule's 90 rather than the first rule's 80.
        assertEquals(90, second.get("discountRate").getAsInt());
    }
}
