/*
 * Covers both ways of setting a goods full-reduce. The tiered flow sets one tier on a separate
 * rule page and checks the saved type 7, the reduction and the dish. The repeating flow switches
 * the 优惠方式 wheel away from 每满减 and back. It checks that the tier row shows while the tiered way is
 * picked, then fills the repeating fields on the form. The saved rule must be repeatable with one
 * element. Money entered in yuan is saved multiplied by 100.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.goodsfullreduce;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A goods full-reduce (满品减钱) created from its /addPromotion card: a tier set on its rule page
 * (threshold, reduction, dish), or a repeating rule (每满减) set on the form once its 优惠方式 is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsFullReduceJobTest {

    @Test
    public void aGoodsFullReduceIsSavedWithTheTierOfItsRulePage() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "满品减钱");
        type(add, 0, "满百减五");
        // The tier row label carries the current tier count, and tapping it opens the rule page.
        tap(add, "已设置0个阶梯 >");
        // On the rule page, field 0 is the threshold and field 1 the reduction.
        type(add, 0, "100");
        type(add, 1, "5");
        tap(add, "+ 选择菜品");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // The first 确定 closes the dish picker and the second closes the rule page, which brings
        // the tier count up to 1.
        tap(add, "确定");
        ChooseStoreTest.waitFor(() -> shows(add, "已设置1个阶梯 >"));
        tap(add, "保存");
        JsonObject saved = saved("满百减五");
        assertEquals(7, saved.get("type").getAsInt());
        JsonObject tier = saved.getAsJsonObject("orderFullGoodsReduceRule").getAsJsonArray("elementRuleList").get(0).getAsJsonObject();
        // The typed 5 is saved as 500.
        assertEquals(500, tier.get("reduceValue").getAsLong());
        assertEquals("[2003]", tier.get("reduceSkuIdList").toString());
    }

    @Test
    public void aRepeatingGoodsFullReduceIsSavedFromItsFormAfterTheWayIsSwitched() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "满品减钱");
        type(add, 0, "每满百减五");
        // Switching to tiered and back checks that returning to 每满减 leaves the form usable; the
        // tier row shows while the tiered way is picked.
        way(add, 0);
        way(add, 1);
        assertTrue(shows(add, "已设置0个阶梯 >"));
        way(add, 0);
        // Fields 1 and 2 are the threshold and the reduction; field 0 holds the name.
        type(add, 1, "100");
        type(add, 2, "5");
        tap(add, "减价菜品(0) >");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        ChooseStoreTest.waitFor(() -> shows(add, "减价菜品(1) >"));
        tap(add, "保存");
        JsonObject rule = saved("每满百减五").getAsJsonObject("orderFullGoodsReduceRule");
        assertTrue(rule.get("repeatable").getAsBoolean());
        // The typed 100 and 5 are saved as 10000 and 500, in one element together with the picked
        // 拍黄瓜 (sku 2003).
        assertEquals("[{\"threshold\":10000,\"reduceValue\":500,\"reduceSkuIdList\":[2003]}]", rule.get("elementRuleList").toString());
    }

    /** Picks the n-th 优惠方式 on its wheel (0: 每满减, 1: 阶梯满减). */
    private static void way(PromotionPages.HostActivity add, int index) throws Exception {
        // Tapping the 优惠方式 row opens a wheel dialog, which is the latest dialog on the next line.
        tap(add, "优惠方式");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{index});
        tapDialog("确定");
    }
}
