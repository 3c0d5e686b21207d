package com.sankuai.ngboss.mainfeature.dish.timeinterval.view;

import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A menu the HQ published, tapped on the store's time-menu list, opens its detail, whose switch
 * turns the menu on at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeMenuDetailPageTest {

    @Test
    public void anHqMenuOpensItsDetailAndIsSwitchedOn() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        JsonObject menu = new JsonObject();
        menu.addProperty("poiMenuId", 601L);
        menu.addProperty("name", "集团午市");
        menu.addProperty("status", 1);
        menu.addProperty("publishType", 1);
        menu.addProperty("type", 1);
        DishParamsEndpoints.state(server).timeMenus.add(menu);

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.tap(activity, "集团午市");
        TimeMenuDetailFragment detail = DishPages.awaitTop(activity, TimeMenuDetailFragment.class);
        DishPages.await(() -> DishPages.shows(detail, "601"));
        NGSwitchLineView enable = DishPages.first(detail.getView(), NGSwitchLineView.class);
        assertFalse(enable.isChecked());
        DishPages.tap(enable);
        DishPages.await(() -> DishParamsEndpoints.state(server).timeMenus.get(0).get("status").getAsInt() == 0);
    }
}
