/*
 * Checks that the /promotion route opens the campaign list. A campaign is seeded with an
 * order-discount rule, and the activity that the route starts is captured and built with
 * Robolectric. The test then waits until both the campaign's title and its kind label 整单折扣 are on
 * screen.
 */
package com.sankuai.ngboss.mainfeature.promotion.view;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.seed;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotion section (/promotion) opens on the store's campaign list, which shows the store's campaigns. */
@RunWith(RobolectricTestRunner.class)
public class PromotionNavJobTest {

    @Test
    public void theSectionOpensOnTheCampaignList() throws Exception {
        seed(1, "周末九折", "orderDiscountRule", "{\"discountRate\":90}");
        // Opening the route starts a new activity rather than showing a page in the host, so its
        // intent is taken from the shadow and built separately.
        Intent section = shadowOf(open("/promotion")).getNextStartedActivity();
        PromotionNavActivity nav = Robolectric.buildActivity(PromotionNavActivity.class, section).setup().get();
        ChooseStoreTest.waitFor(() -> shows(nav, "周末九折") && shows(nav, "整单折扣"));
    }
}
