/*
 * Adds two table areas to the shared table state, saves a goods discount that excludes one of
 * them, and removes both areas in finally whether or not the test passes. savesWithoutTheRoom
 * fills in the editor, opens the more-settings section, picks 包间 on the area page, adds one dish
 * and saves. It then checks that the first regional limit lists the room's id alone.
 */
package com.sankuai.ngboss.mainfeature.promotion.view.base;

import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.open;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.pick;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.saved;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.shows;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.tap;
import static com.sankuai.ngboss.mainfeature.promotion.PromotionPages.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.promotion.PromotionPages;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.server.TableEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store's table areas where a goods discount doesn't run (不参与该活动的桌台区域), under its more settings. */
@RunWith(RobolectricTestRunner.class)
public class PromotionAreaJobTest {

    @Test
    public void aCampaignIsSavedWithoutThePickedArea() throws Exception {
        // The area ids come from addArea, so the expected JSON is built from them instead of being
        // written as fixed numbers.
        TableEndpoints.State tables = TableEndpoints.state(StandInServer.shared());
        int hall = tables.addArea("大厅").id;
        int room = tables.addArea("包间").id;
        try {
            savesWithoutTheRoom(room);
        } finally {
            // The store's areas as other tests find them.
            tables.areas.remove(hall);
            tables.areas.remove(room);
        }
    }

    private static void savesWithoutTheRoom(int room) throws Exception {
        PromotionPages.HostActivity add = open("/addPromotion");
        tap(add, "菜品折扣");
        type(add, 0, "大厅专享折扣");
        type(add, 1, "90");
        tap(add, "展开更多设置");
        tap(add, "不参与该活动的桌台区域");
        tap(add, "包间");
        tap(add, "确定");
        // The row sums up the choice as a count: 已选1个区域 for the single room.
        assertTrue(shows(add, "已选1个区域"));
        tap(add, "添加菜品");
        pick(add, "宫保鸡丁  ¥38");
        tap(add, "确定");
        tap(add, "保存");
        JsonObject saved = saved("大厅专享折扣");
        // If addArea had given the room id 7, the expected text would be "[7]": the hall is never
        // excluded.
        assertEquals("[" + room + "]", saved.getAsJsonArray("poiRegionLimitList").get(0).getAsJsonObject()
                .get("unavailableAreaIdList").toString());
    }
}
