/*
 * Builds a two-tier full gift on the rule page, removes the second tier with its delete icon, and
 * checks that only the first tier reaches the saved record. The page is left with 确定, and the test
 * waits for the card fragment to be on top again before saving.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.rule;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.idle;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.screen;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.top;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.mainfeature.promotion.view.fullfree.FullFreeFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tier added on a full gift's rule page and removed again by its delete icon is not saved. */
@RunWith(RobolectricTestRunner.class)
public class MoneyOffRuleDeleteJobTest {

    @Test
    public void aTierRemovedByItsDeleteIconIsNotSaved() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满赠");
        type(add, 0, "满额赠一档");
        tap(add, "已设置0个阶梯");
        // The wait makes sure the next typing lands on the rule page and not on the card.
        ChooseStoreTest.waitFor(() -> top(add) instanceof MoneyOffRuleFragment);
        type(add, 0, "100");
        tap(add, "添加菜品");
        pick(add, "拍黄瓜  ¥12");
        tap(add, "确定");
        tap(add, "+ 添加下一个规则");
        ArrayList<View> delete = new ArrayList<>();
        // Delete icons carry 删除 as their content description, not as text; findViewsWithText
        // appends matches in the tree's order, so the last one belongs to the tier just added.
        screen(add).findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ChooseStoreTest.tapRow(delete.get(delete.size() - 1));
        // Idling lets the removal settle before 确定 hands the tiers back.
        idle();
        tap(add, "确定");
        ChooseStoreTest.waitFor(() -> top(add) instanceof FullFreeFragment);
        tap(add, "保存");
        JsonArray tiers = saved("满额赠一档").getAsJsonObject("orderFullFreeRule").getAsJsonArray("elementRuleList");
        assertEquals(1, tiers.size());
        // The kept tier is the first one: typed 100, stored as 10000.
        assertEquals(10000, tiers.get(0).getAsJsonObject().get("threshold").getAsLong());
    }
}
