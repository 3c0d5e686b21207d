/*
 * Builds two full-gift campaigns from the /addPromotion card and checks their saved rules. In the
 * tiered one, the rule page is opened from the card's tier count, each tier gets a threshold and a
 * dish from the chooser, and the page's 确定 returns to the card. The other switches the card to a
 * repeatable mode through the wheel dialog and picks its dish on the card itself. The last helper
 * singles out the second tier's 添加菜品 among the several buttons with that text.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.idle;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.screen;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.view.fullfree.FullFreeFragment;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tiers of a full-gift campaign (阶梯满赠) edited on its rule page (满赠规则), reached from the
 * /addPromotion card: each tier a threshold and its free dish, the page's 确定 hands them back.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyOffRuleJobTest {

    @Test
    public void aFullGiftIsSavedWithTheTiersOfItsRulePage() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满赠");
        type(add, 0, "满额赠菜");
        tap(add, "已设置0个阶梯");
        ChooseStoreTest.waitFor(() -> top(add) instanceof MoneyOffRuleFragment);
        type(add, 0, "100");
        tap(add, "添加菜品");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // The new tier's threshold is field 1, since the first tier's is field 0.
        tap(add, "+ 添加下一个规则");
        type(add, 1, "200");
        // Both tiers now show 添加菜品, so last picks the button of the second tier, which comes later
        // in the tree.
        ChooseStoreTest.tapRow(last(screen(add), "添加菜品", null));
        idle();
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        // One 确定 closes the chooser, and the next leaves the rule page.
        tap(add, "确定");
        ChooseStoreTest.waitFor(() -> top(add) instanceof FullFreeFragment);
        tap(add, "保存");
        JsonArray tiers = saved("满额赠菜").getAsJsonObject("orderFullFreeRule").getAsJsonArray("elementRuleList");
        assertEquals(2, tiers.size());
        // Tier 1 holds typed 200, stored as 20000; tier 0 keeps the 拍黄瓜 picked first, saved as id
        // 2003.
        assertEquals(20000, tiers.get(1).getAsJsonObject().get("threshold").getAsLong());
        assertEquals("[2003]", tiers.get(0).getAsJsonObject().get("freeSkuIdList").toString());
    }

    @Test
    public void aPerFullGiftIsSavedWithTheFreeDishOfItsCell() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满赠");
        type(add, 0, "每满赠菜");
        // Tapping the mode label 阶梯满赠 opens a wheel dialog; index 0 is chosen and confirmed, and
        // the repeatable flag asserted below is expected to be true after this choice.
        tap(add, "阶梯满赠");
        WheelDialog<?> wheel = (WheelDialog<?>) ShadowDialog.getLatestDialog();
        wheel.setSelectedIndex(0);
        tapDialog("确定");
        tap(add, "添加菜品");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // Once the chooser closes, the card is on top again; its threshold is field 1, after the
        // name in field 0.
        ChooseStoreTest.waitFor(() -> top(add) instanceof FullFreeFragment);
        type(add, 1, "100");
        tap(add, "保存");
        JsonObject rule = saved("每满赠菜").getAsJsonObject("orderFullFreeRule");
        // repeatable is true for the mode picked at wheel index 0.
        assertTrue(rule.get("repeatable").getAsBoolean());
        assertEquals("[2003]", rule.getAsJsonArray("elementRuleList").get(0).getAsJsonObject().get("freeSkuIdList").toString());
    }

    /** The last view on the screen that shows the text. */
    private static TextView last(View view, String text, TextView found) {
        // A matching view is returned at once without searching its children. Otherwise each child
        // is searched in order, with the match so far passed down, so a later match replaces an
        // earlier one. For children A (a match) and B (no match), B's call returns A's result
        // unchanged. Because found starts as null, the result is null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The loop runs only for a ViewGroup; for a plain view, the result so far is returned
        // unchanged.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView inChild = last(((ViewGroup) view).getChildAt(i), text, found);
            found = inChild != null ? inChild : found;
        }
        return found;
    }
}
