/*
 * Builds a goods discount, turns on its per-order limit on the 限购设置 page and enters a limit of 3.
 * After a dish is added and the campaign is saved, the campaign must keep goods discount type 8
 * and carry the count in purchaseLimit.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The purchase limit (限购设置) of a goods discount: a number of portions per order. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseLimitJobTest {

    @Test
    public void aCampaignIsSavedWithItsPerOrderLimit() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "限购菜品折扣");
        type(add, 1, "80");
        tap(add, "限购设置");
        // This row opens a wheel, and index 1 is the choice that turns the limit on and brings up
        // the count field.
        tap(add, "每单是否限购");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        // Field index 0 here is the limit page's own count field, not the name field of the form.
        type(add, 0, "3");
        tap(add, "确定");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("限购菜品折扣");
        assertEquals(8, saved.get("type").getAsInt());
        // The typed 3 is saved unchanged as the per-order count.
        assertEquals(3, saved.getAsJsonObject("purchaseLimit").get("goodsCountForOrder").getAsInt());
    }
}
