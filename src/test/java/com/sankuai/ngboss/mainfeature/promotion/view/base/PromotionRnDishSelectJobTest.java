package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dish picker that the React Native promotion pages open by its route (/selectPromotionDish,
 * params fromMrn): the picked dishes go back through the shared storage, named in the page's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionRnDishSelectJobTest {

    @Test
    public void thePickedDishesAreHandedBackToTheReactNativePage() throws Exception {
        PromotionPages.HostActivity page = open("/selectPromotionDish?params=" + Uri.encode("{\"fromMrn\":true}"));
        pick(page, "拍黄瓜  ¥12");
        tap(page, "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String key = new JSONObject(shadowOf(page).getResultIntent().getStringExtra("result")).getString("resultKey");
        JSONArray dishes = new JSONArray(StorageUtil.getSharedValue(page, key));
        assertEquals(1, dishes.length());
        assertEquals("拍黄瓜", dishes.getJSONObject(0).getString("name"));
    }
}
