/*
 * Builds a goods discount and, on its time page, adds one unavailable date through the 新增不可用日期
 * dialog, touching only its end date before confirming. After a dish is added and the campaign is
 * saved, the timeLimit's unavailableDate list must hold exactly that one entry.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An unavailable date added on a campaign's time page from its 新增不可用日期 row is saved with the campaign. */
@RunWith(RobolectricTestRunner.class)
public class PromotionUnavailableDateJobTest {

    @Test
    public void anUnavailableDateAddedOnTheTimePageIsSaved() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "停业日不打折");
        type(add, 1, "80");
        tap(add, "活动时间设置");
        tap(add, "新增不可用日期");
        // Only the end date is tapped here, and the default date left on it is today, as the check
        // below expects.
        tapDialog(R.id.end_date_text);
        tapDialog(R.id.confirm_button);
        // This confirm leaves the time page; the unavailable date was already added by the
        // dialog's own confirm button.
        tap(add, "确定");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonArray dates = saved("停业日不打折").getAsJsonObject("timeLimit").getAsJsonArray("unavailableDate");
        assertEquals(1, dates.size());
        // Each saved entry is a range joined by a hyphen, so it must end with a hyphen followed by
        // today in yyyyMMdd digits.
        assertTrue(dates.get(0).getAsString().endsWith("-" + new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date())));
    }
}
