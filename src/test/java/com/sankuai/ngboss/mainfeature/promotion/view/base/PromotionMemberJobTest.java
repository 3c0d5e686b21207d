/*
 * Builds a goods discount for members only and checks what is saved. The Switch beside the
 * 仅用于设置会员权益 text is found by scanning that text's parent and tapped; a dish is then picked and the
 * campaign saved. The test checks that the saved crowdLimit holds crowdType 1 and scope 2.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.screen;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A goods discount for members only (仅用于设置会员权益), switched on in its editor. */
@RunWith(RobolectricTestRunner.class)
public class PromotionMemberJobTest {

    @Test
    public void aMembersOnlyCampaignIsSavedForMembers() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "会员菜品八折");
        type(add, 1, "80");
        // The switch has no text of its own, so the parent line of the label is searched, and each
        // Switch child there is tapped: a single tap when the line holds one switch.
        ViewGroup line = (ViewGroup) ChooseStoreTest.textView(screen(add), "仅用于设置会员权益").getParent();
        for (int i = 0; i < line.getChildCount(); i++) {
            if (line.getChildAt(i) instanceof Switch) {
                Screen.tap(line.getChildAt(i));
            }
        }
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject crowd = saved("会员菜品八折").getAsJsonObject("crowdLimit");
        // crowdType 1 and scope 2 are the values the switched-on editor is expected to send.
        assertEquals(1, crowd.get("crowdType").getAsInt());
        assertEquals(2, crowd.get("scope").getAsInt());
    }
}
