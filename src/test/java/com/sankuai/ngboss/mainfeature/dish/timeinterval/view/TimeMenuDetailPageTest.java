package com.sankuai.ngboss.mainfeature.dish.timeinterval.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A menu the HQ published, tapped on the store's time-menu list, opens its detail, which lists
 * every one of its seven dishes, each reached by scrolling the page, and whose switch turns the
 * menu on at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeMenuDetailPageTest {

    /** The dishes added here go, with the menu, for the tests after this one. */
    @After
    public void resetServer() throws Exception {
        StandInServer.shared().state.reset();
    }

    @Test
    public void anHqMenuOpensItsDetailAndIsSwitchedOn() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        JsonObject menu = new JsonObject();
        menu.addProperty("poiMenuId", 601L);
        menu.addProperty("name", "集团午市");
        menu.addProperty("status", 1);
        menu.addProperty("publishType", 1);
        menu.addProperty("type", 1);
        DishParamsEndpoints.state(server).timeMenus.add(menu);
        // Its seven dishes, each at two prices, take more than the space the page's fields leave:
        // the library's four and three more, saved with the menu at the server.
        String[] dishes = {"宫保鸡丁", "鱼香肉丝", "拍黄瓜", "总部卤牛肉", "回锅肉", "麻婆豆腐", "酸梅汤"};
        JsonArray goods = new JsonArray();
        JsonArray prices = new JsonArray();
        for (long spuId = 2001L; spuId <= 2004L; spuId++) {
            sell(goods, prices, spuId);
        }
        for (int i = 4; i < dishes.length; i++) {
            String dish = "{\"spu\":{\"name\":\"" + dishes[i] + "\",\"categoryId\":101,\"skus\":[{\"price\":800,\"defaultSku\":1}]}}";
            try (Response added = post("/api/v1/goods/add", dish)) {
                sell(goods, prices, new JsonParser().parse(added.body().string()).getAsJsonObject()
                        .getAsJsonObject("data").get("spuId").getAsLong());
            }
        }
        JsonObject content = new JsonObject();
        content.add("menu", new JsonParser().parse("{\"poiMenuId\":601,\"name\":\"集团午市\",\"type\":1,\"enable\":false}"));
        content.add("goods", goods);
        content.add("menuGoodsPriceList", prices);
        post("/api/v1/time-menus/update", content.toString()).close();

        BaseActivity activity = DishPages.open("/timeIntervalMenu");
        DishPages.tap(activity, "集团午市");
        TimeMenuDetailFragment detail = DishPages.awaitTop(activity, TimeMenuDetailFragment.class);
        DishPages.await(() -> DishPages.shows(detail, "601"));
        RecyclerView list = DishPages.first(detail.getView(), RecyclerView.class);
        DishPages.await(() -> list.getAdapter().getItemCount() == dishes.length);
        Screen.layout(list);
        assertEquals(dishes.length, list.getChildCount());
        for (String dish : dishes) {
            DishPages.assertRowReached(list, dish);
        }
        NGSwitchLineView enable = DishPages.first(detail.getView(), NGSwitchLineView.class);
        assertFalse(enable.isChecked());
        DishPages.tap(enable);
        DishPages.await(() -> DishParamsEndpoints.state(server).timeMenus.get(0).get("status").getAsInt() == 0);
    }

    /** Puts the dish in the menu's goods with two specs, at ¥38 and ¥28. */
    private static void sell(JsonArray goods, JsonArray prices, long spuId) {
        JsonObject good = new JsonObject();
        good.addProperty("relationId", spuId);
        good.addProperty("relationType", 1);
        goods.add(good);
        long[] specPrices = {3800L, 2800L};
        for (int i = 0; i < specPrices.length; i++) {
            JsonObject spec = new JsonObject();
            spec.addProperty("spuId", spuId);
            spec.addProperty("skuId", spuId * 10 + i);
            spec.addProperty("price", specPrices[i]);
            prices.add(spec);
        }
    }

    private static Response post(String path, String body) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
    }
}
