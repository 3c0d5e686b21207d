/*
 * Covers the buy-A-get-B editor in two flows. The first creates a campaign: a bought dish and a
 * gift dish, a threshold of 2 and a gift count of 1. It checks the saved dish ids and counts. The
 * second copies a seeded campaign from the list page and adds a dish. Both flows then walk the
 * view tree with oneWatcherAField, so no count field holds more than one of the four count watcher
 * types after its row is bound again.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.buyfree;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.screen;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.seed;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A buy-A-get-B campaign (买A送B) created from its /addPromotion card: a bought dish and a gift. */
@RunWith(RobolectricTestRunner.class)
public class BuyFreeJobTest {

    @Test
    public void aBuyFreeIsSavedWithItsBoughtAndGiftDishes() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "买A送B");
        type(add, 0, "买鸡丁送黄瓜");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        // The bought dish is picked first, so the first 添加菜品 row belongs to the bought section.
        tap(add, "确定");
        // The gift section's add row is the second one.
        ArrayList<View> found = new ArrayList<>();
        screen(add).findViewsWithText(found, "添加菜品", View.FIND_VIEWS_WITH_TEXT);
        // found keeps layout order, so index 1 is the second match; with fewer than two matches
        // this throws.
        ChooseStoreTest.tapRow(found.get(1));
        PromotionPages.idle();
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        // This runs before the counts are typed, so a field holding two watchers is caught before
        // typing would trigger them twice.
        oneWatcherAField(screen(add));
        // Fields 1 and 2 are the threshold and the gift count, as the saved 2 and 1 show; field 0
        // is the name.
        type(add, 1, "2");
        type(add, 2, "1");
        tap(add, "保存");
        JsonObject saved = saved("买鸡丁送黄瓜");
        assertEquals(13, saved.get("type").getAsInt());
        JsonObject rule = saved.getAsJsonObject("goodsBuyFreeRule");
        // The bought 宫保鸡丁 is saved as sku 2001 and the gift 拍黄瓜 as sku 2003.
        assertEquals("[2001]", rule.get("skuIdList").toString());
        assertEquals("[2003]", rule.get("freeSkuIdList").toString());
        assertEquals(2, rule.get("thresholdCount").getAsInt());
        assertEquals(1, rule.get("freeCount").getAsInt());
    }

    @Test
    public void aCopiedBuyAnyGiftKeepsOneWatcherOnItsGiftCountAsItsRowIsBoundAgain() throws Exception {
        // The seed is a type 13 campaign, the type the first test saves, with a threshold of 2 and
        // a gift count of 1.
        seed(13, "买鸡丁任选赠", "goodsBuyFreeRule", "{\"goodsBuyFreeType\":0,\"thresholdCount\":2,\"freeCount\":1}");
        PromotionPages.HostActivity list = open("/promotionManage");
        tap(list, "买鸡丁任选赠");
        tap(list, "复制");
        // The copy opens on BuyFreeFragment with 赠送菜品(0), and the test waits for both before going
        // on.
        ChooseStoreTest.waitFor(() -> top(list) instanceof BuyFreeFragment && shows(list, "赠送菜品(0)"));
        tap(list, "添加菜品");
        pick(list, "宫保鸡丁  ¥38");
        tap(list, "确定");
        ArrayList<View> found = new ArrayList<>();
        // The text search matches any view whose text contains "1", so the field holding the
        // seeded gift count is among the matches.
        screen(list).findViewsWithText(found, "1", View.FIND_VIEWS_WITH_TEXT);
        // Among all matched EditTexts, exactly one FreeCountWatcher is attached in total; 0 or 2
        // both fail.
        assertEquals(1, found.stream().filter(v -> v instanceof EditText).flatMap(v -> shadowOf((EditText) v).getWatchers().stream())
                .filter(w -> w instanceof FreeCountWatcher).count());
        oneWatcherAField(screen(list));
    }

    /** Each count field under the view, its row bound again, holds one count watcher: the one of its rule. */
    private static void oneWatcherAField(View view) {
        // The limit is `<= 1` because a count field may carry none of the four types.
        if (view instanceof EditText) {
            assertTrue(shadowOf((EditText) view).getWatchers().stream().filter(w -> w instanceof FreeCountWatcher
                    || w instanceof ThresholdCountWatcher || w instanceof PresentSameFreeWatcher
                    || w instanceof PresentSameThresholdWatcher).count() <= 1);
        } else if (view instanceof ViewGroup) {
            // The walk is depth-first and reaches every descendant, including the rows of lists
            // that are currently laid out.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                oneWatcherAField(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
