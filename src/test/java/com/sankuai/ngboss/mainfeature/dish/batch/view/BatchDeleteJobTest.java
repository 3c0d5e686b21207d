/*
 * Adds a dish through the server's goods/add call, deletes it on the batch-delete page, and then
 * checks that the dish library no longer lists it. The dish is posted to the ngboss.host address
 * before the page opens, so the page's first load already includes it.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view;

import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Batch deleting dishes from /dishBatchDelete: the ticked dish shows in the selected-dish panel and,
 * once confirmed, is gone from the library.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchDeleteJobTest {

    @Test
    public void theTickedDishIsDeleted() throws Exception {
        StandInServer.shared();
        String dish = "{\"spu\":{\"name\":\"素烧鹅\",\"categoryId\":102,\"skus\":[{\"price\":1800,\"defaultSku\":1}]}}";
        // The JSON gives one spu in category 102 with a single default sku priced 1800. The
        // response is closed straight away, since only the side effect matters.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ngboss.host") + "/api/v1/goods/add")
                .post(RequestBody.create(MediaType.parse("application/json"), dish)).build()).execute().close();
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10030));

        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, "/dishBatchDelete");
        // Dishes other tests left in 凉菜 can push the new one below the screen: the list is scrolled to it.
        RecyclerView list = PageDriver.find(page.getView(), RecyclerView.class);
        DishPages.await(() -> PageDriver.scrolledTo(list, "素烧鹅") != null);
        DishPages.tap(page, "素烧鹅");
        // The bar below the list shows what is ticked.
        DishPages.tap(page, "已选1个");
        // The panel and its close button sit in the host activity's window, not in the page's
        // view.
        View panel = host.findViewById(R.id.ng_rv_selected_dish);
        DishPages.await(() -> DishPages.text(panel, "素烧鹅") != null);
        DishPages.tap(host.findViewById(R.id.ng_iv_close));
        DishPages.tap(page.getView().findViewById(R.id.ng_tv_next));
        // Confirms in the base dialog, then waits for the batch success toast as the sign that the
        // delete finished.
        DishPages.confirmDialog(R.id.ng_base_dialog_confirm);
        String done = host.getString(R.string.ng_dish_batch_success);
        DishPages.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));

        Fragment library = DishPages.open(DishPages.host(), "/dishLibrary");
        // Waiting for dishes that stay in the library shows the list has loaded. A null scroll
        // result below then means 素烧鹅 is gone rather than not yet shown.
        DishPages.await(() -> DishPages.shows(library, "拍黄瓜") || DishPages.shows(library, "老醋黄瓜"));
        assertNull(PageDriver.scrolledTo(PageDriver.find(library.getView(), RecyclerView.class), "素烧鹅"));
    }
}
