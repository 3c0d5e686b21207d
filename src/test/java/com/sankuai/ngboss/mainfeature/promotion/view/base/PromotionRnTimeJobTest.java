/*
 * Opens the time page by route the way a React Native page would, with from_rn=1 and the
 * campaign's current time settings as promotion_data. It then switches the campaign from permanent
 * to dated on the wheel dialog and confirms. The result is not saved as a campaign; it leaves as
 * an application broadcast, so the test reads Robolectric's record of broadcast intents.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The time page that the React Native promotion pages open by its route (/timeSelect, from_rn=1):
 * the chosen time goes back to the page's JS as the ACTION_TIME_SELECT broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionRnTimeJobTest {

    @Test
    public void theChosenTimeIsBroadcastToTheReactNativePage() throws Exception {
        // The input is permanent (periodLimited false) with all seven weekdays, so a true
        // periodLimited can only come from the wheel pick, and a weekday count of 7 shows the rest
        // of the input came through.
        String campaign = "{\"periodLimited\":false,\"timeLimit\":{\"availableTime\":[\"00:00-23:59\"],"
                + "\"availableWeekdays\":[1,2,3,4,5,6,7],\"unavailableDate\":[]}}";
        PromotionPages.HostActivity page = open("/timeSelect?from_rn=1&promotion_data=" + Uri.encode(campaign));
        // This tap opens the wheel, and index 1 is the dated choice, as the periodLimited check
        // below bears out.
        tap(page, "永久有效");
        ((WheelDialog<?>) ShadowDialog.getLatestDialog()).setSelectedIndexes(new int[]{1});
        tapDialog("确定");
        tap(page, "确定");
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is the one the confirm sent; an empty list throws here and fails
        // the test.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("ACTION_TIME_SELECT", last.getAction());
        JSONObject time = new JSONObject(last.getStringExtra("data"));
        assertTrue(time.getBoolean("periodLimited"));
        assertEquals(7, time.getJSONObject("timeLimit").getJSONArray("availableWeekdays").length());
    }
}
