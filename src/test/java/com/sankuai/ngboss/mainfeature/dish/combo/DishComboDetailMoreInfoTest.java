package com.sankuai.ngboss.mainfeature.dish.combo;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonParser;
import com.sankuai.ngboss.databinding.DishComboBrowseBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A set meal's detail from /dishComboDetail opens with its more section shown; its toggle closes
 * it, and 展开更多信息 then opens it again and hides itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DishComboDetailMoreInfoTest {

    @After
    public void resetServer() throws Exception {
        // The shared instance outlives this test, so resetting its state here keeps the added set
        // meal out of later tests.
        StandInServer.shared().state.reset();
    }

    @Test
    public void theMoreSectionClosesByItsToggleAndOpensByShowMore() throws Exception {
        StandInServer.shared();
        // The smallest body the detail needs: a name, sale price 2000 and one group of type 1 with
        // an empty skus list.
        String combo = "{\"combo\":{\"name\":\"展开套餐\",\"salePrice\":2000,\"comboGroupTOS\":[{\"name\":\"主菜\",\"type\":1,\"skus\":[]}]}}";
        long spuId;
        try (Response added = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + "/api/v1/goods/combo/add")
                .post(RequestBody.create(MediaType.parse("application/json"), combo)).build()).execute()) {
            // The new id is read from data.spuId in the reply; the try block closes the response.
            spuId = new JsonParser().parse(added.body().string()).getAsJsonObject().getAsJsonObject("data").get("spuId").getAsLong();
        }
        Fragment page = DishPages.open(DishPages.host(), "/dishComboDetail?spuId=" + spuId);
        // The binding is read only once the name shows, so the visibility checks see the loaded
        // detail rather than an empty form.
        DishPages.await(() -> DishPages.shows(page, "展开套餐"));
        DishComboBrowseBinding detail = DishPages.binding(page, DishComboBrowseBinding.class);
        assertEquals(View.VISIBLE, detail.expandedLayout.getVisibility());
        assertEquals(View.GONE, detail.mMoreInfo.getVisibility());

        DishPages.tap(detail.mToggleView);
        assertEquals(View.GONE, detail.expandedLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.mMoreInfo.getVisibility());

        DishPages.tap(page, "展开更多信息");
        assertEquals(View.VISIBLE, detail.expandedLayout.getVisibility());
        assertEquals(View.GONE, detail.mMoreInfo.getVisibility());
    }
}
