package com.sankuai.ngboss.mainfeature.promotion.view;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The promotion section (/promotion) opens on the store's campaign list. */
@RunWith(RobolectricTestRunner.class)
public class PromotionNavJobTest {

    @Test
    public void theSectionOpensOnTheCampaignList() throws Exception {
        Intent section = shadowOf(open("/promotion")).getNextStartedActivity();
        PromotionNavActivity nav = Robolectric.buildActivity(PromotionNavActivity.class, section).setup().get();
        assertTrue(nav.getSupportFragmentManager().getFragments().get(0) instanceof PromotionManageFragment);
    }
}
