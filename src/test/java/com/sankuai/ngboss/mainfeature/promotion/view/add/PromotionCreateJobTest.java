package com.sankuai.ngboss.mainfeature.promotion.view.add;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.server.PromotionEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a tiered campaign from its /addPromotion card: a full-gift or goods full-reduce
 * campaign with a name but no tier is refused with the rule warning and never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionCreateJobTest {

    @Test
    public void aFullGiftWithoutTiersIsRefused() throws Exception {
        savesNothingWithoutTiers("整单满赠", "满百赠饮");
    }

    @Test
    public void aGoodsFullReduceWithoutTiersIsRefused() throws Exception {
        savesNothingWithoutTiers("满品减钱", "满三减五");
    }

    private static void savesNothingWithoutTiers(String card, String name) throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, card);
        type(add, 0, name);
        tap(add, "OK");
        assertEquals(add.getString(R.string.ng_promotion_full_free_warning), ShadowToast.getTextOfLatestToast());
        for (JsonObject campaign : PromotionEndpoints.campaigns(StandInServer.shared())) {
            assertTrue(!name.equals(campaign.get("title").getAsString()));
        }
    }
}
