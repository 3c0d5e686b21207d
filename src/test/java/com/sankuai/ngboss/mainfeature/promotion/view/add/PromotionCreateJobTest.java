/*
 * Drives the /addPromotion cards through the PromotionPages helpers and checks each outcome in one
 * of two ways. The local saved method looks a campaign up by title on the server, and a refusal is
 * read from the latest toast. The order-discount test also walks up from the card's text to its
 * data-bound ancestor to check the card's title binding. The two shared helpers each open a fresh
 * page, pick a card, type only a name into field 0 and tap 保存, so each check sees the editor's own
 * validation of an empty rule.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.add;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.PromotionAddListItemBinding;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.server.PromotionEndpoints;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a tiered campaign from its /addPromotion card (titled with the campaign kind): a
 * full-gift or goods full-reduce campaign with a name but no tier is refused with the rule warning
 * and never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionCreateJobTest {

    @Test
    public void anOrderDiscountIsSavedWithItsRate() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        View card = PromotionPages.find(add, "整单折扣");
        // The view that find returns can sit below the bound card layout, so each pass steps to
        // the parent until DataBindingUtil finds a binding there.
        while (DataBindingUtil.getBinding(card) == null) {
            card = (View) card.getParent();
        }
        assertEquals("整单折扣", ((PromotionAddListItemBinding) DataBindingUtil.getBinding(card)).titleText.getText().toString());
        tap(add, "整单折扣");
        // Field 0 is the campaign name and field 1 the rate, so 85 here stands for 八五折.
        type(add, 0, "午市八五折");
        type(add, 1, "85");
        tap(add, "保存");
        // Saving completes asynchronously, so the test waits for the title to reach the server
        // before it reads any fields.
        com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor(() -> saved("午市八五折") != null);
        // An order discount is stored as type 1 with an orderDiscountRule holding discountRate,
        // the same shape the seed calls use.
        assertEquals(1, saved("午市八五折").get("type").getAsInt());
        assertEquals(85, saved("午市八五折").getAsJsonObject("orderDiscountRule").get("discountRate").getAsInt());
    }

    /**
     * Returns the first campaign on the server whose title is equal, or null when none matches;
     * savesNothingWithoutTiers relies on that null to show that nothing was sent.
     */
    private static JsonObject saved(String title) {
        for (JsonObject campaign : PromotionEndpoints.campaigns(PromotionPages.server())) {
            if (title.equals(campaign.get("title").getAsString())) {
                return campaign;
            }
        }
        return null;
    }

    @Test
    public void aFullGiftWithoutTiersIsRefused() throws Exception {
        savesNothingWithoutTiers("整单满赠", "满百赠饮");
    }

    @Test
    public void aFullGiftTurnedToEveryTimeBeforeItHasATierShowsItsRuleType() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "整单满赠");
        // Index 0 on the 阶梯满赠 row's wheel is picked before any tier exists; once confirmed, the
        // row is expected to read 每满赠.
        tap(add, "阶梯满赠");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{0});
        PromotionPages.tapDialog("确定");
        ChooseStoreTest.waitFor(() -> PromotionPages.shows(add, "每满赠"));
    }

    @Test
    public void aGoodsFullReduceWithoutTiersIsRefused() throws Exception {
        savesNothingWithoutTiers("满品减钱", "满三减五");
    }

    @Test
    public void eachRuleEditorAsksForItsRuleBeforeSaving() throws Exception {
        // The full-reduce and full-discount editors warn with this string resource, so the text is
        // read from the application instead of being written out.
        String currentRule = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.ng_promotion_current_rule);
        asksForItsRule("第N份优惠", "第二份半价", "请输入大于等于2的数字");
        asksForItsRule("买一赠一", "买一送一", "请输入大于等于2的数字");
        asksForItsRule("整单满减", "满百减十", currentRule);
        asksForItsRule("满加价换购", "加一元换购", "请填写促销规则");
        asksForItsRule("整单满折", "满百九折", currentRule);
    }

    private static void asksForItsRule(String card, String name, String message) throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, card);
        type(add, 0, name);
        tap(add, "保存");
        // The card name is the assertion message, so a failure tells which editor showed a
        // different toast.
        assertEquals(card, message, ShadowToast.getTextOfLatestToast());
    }

    private static void savesNothingWithoutTiers(String card, String name) throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, card);
        type(add, 0, name);
        tap(add, "保存");
        // Both the warning and the title's absence on the server are checked, because a toast
        // alone would not prove the campaign was withheld.
        assertEquals(add.getString(R.string.ng_promotion_full_free_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(saved(name) == null);
    }
}
