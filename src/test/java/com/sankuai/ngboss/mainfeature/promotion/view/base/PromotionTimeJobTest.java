/*
 * Builds a goods discount, turns its time window from permanent to dated on the 活动时间设置 page, adds
 * a dish and saves. The saved campaign must be period-limited, start today and end after it. The
 * same wheel dialog step is used by the React Native time test.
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

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The time window (活动时间设置) of a goods discount: a dated campaign instead of a permanent one. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTimeJobTest {

    @Test
    public void aDatedCampaignIsSavedWithItsDates() throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "限时菜品折扣");
        type(add, 1, "80");
        tap(add, "活动时间设置");
        // The 永久有效 row opens a wheel; index 1 is the dated choice, which makes periodLimited true
        // below.
        tap(add, "永久有效");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        // The first 确定 closes the wheel dialog, and this one leaves the time page and returns to
        // the form.
        tap(add, "确定");
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("限时菜品折扣");
        assertTrue(saved.get("periodLimited").getAsBoolean());
        // A new dated window starts on the current day, written as yyyyMMdd digits.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()), saved.get("startDate").getAsString());
        // Both dates are eight-digit yyyyMMdd strings, so string order matches date order, and a
        // result above zero means the end falls strictly after the start.
        assertTrue(saved.get("endDate").getAsString().compareTo(saved.get("startDate").getAsString()) > 0);
    }
}
