package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static org.junit.Assert.assertTrue;

import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sold-out setting tip (沽清设置提示) that the React Native pages open by /promotionGuqingTipPage; its 知道了 closes it (the page is the React Native page's root). */
@RunWith(RobolectricTestRunner.class)
public class ClearSettingTipJobTest {

    @Test
    public void theTipPageShowsItsTitleAndClosesOnItsButton() throws Exception {
        PromotionPages.HostActivity page = open("/promotionGuqingTipPage");
        assertTrue(shows(page, "沽清设置提示"));
        tap(page, "知道了");
        assertTrue(page.isFinishing());
    }
}
