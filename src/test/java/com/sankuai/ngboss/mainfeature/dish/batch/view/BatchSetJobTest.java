/*
 * Opens two batch-setting routes with the same pair of chosen dishes passed as a URL-encoded
 * dishList, submits a change, and reads each dish back from the server's menu through
 * DishPages.menuDish. Dish 2002 is left out of the list, so its unchanged value shows the change
 * reached the chosen dishes only.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.SaleStateBaseBinding;
import com.sankuai.ngboss.databinding.SelectSidesLimitBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The batch settings the batch-setting page opens by route with the chosen dishes: stopping their
 * sale, and giving them a side dish; the server then holds the change for those dishes only.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchSetJobTest {

    /**
     * Dishes 2001 and 2003, each of type 1, encoded so the JSON can travel in the route's query.
     */
    private static final String CHOSEN = Uri.encode("[{\"spuId\":2001,\"type\":1,\"name\":\"宫保鸡丁\"},"
            + "{\"spuId\":2003,\"type\":1,\"name\":\"拍黄瓜\"}]");

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    @Test
    public void stoppingTheSaleOfTheChosenDishes() throws Exception {
        Fragment page = DishPages.open(DishPages.host(), "/dishBatchSaleStatus?dishList=" + CHOSEN);
        SaleStateBaseBinding binding = DishPages.binding(page, SaleStateBaseBinding.class);
        DishPages.tap(binding.saleStatusView);
        // The sale-status row opens a WheelDialog. Index 1 is picked, and 确定 on the wheel closes
        // it before the submit.
        WheelDialog<?> wheel = (WheelDialog<?>) ShadowDialog.getLatestDialog();
        wheel.setSelectedIndex(1);
        DishPages.tap(DishPages.text(wheel.getWindow().getDecorView(), "确定"));
        DishPages.tap(binding.btnSubmit);
        DishPages.confirmDialog(R.id.ng_base_dialog_confirm);

        // Polls until 2001 reads saleStatus 1. Then 2003 must match, and the unchosen 2002 must
        // still read 0.
        DishPages.await(() -> DishPages.menuDish(2001).get("saleStatus").getAsInt() == 1);
        assertEquals(1, DishPages.menuDish(2003).get("saleStatus").getAsInt());
        assertEquals(0, DishPages.menuDish(2002).get("saleStatus").getAsInt());
    }

    @Test
    public void aPickedSideGoesToTheChosenDishes() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, "/dishBatchSide?dishList=" + CHOSEN);
        // The page fills in after it opens, so the side-dish binding is awaited before its add
        // view is tapped.
        DishPages.await(() -> DishPages.binding(page, SelectSidesLimitBaseBinding.class) != null);
        DishPages.tap(DishPages.binding(page, SelectSidesLimitBaseBinding.class).addView);
        // The side picker opens as the top page of the same host.
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, "加芝士"));
        DishPages.tap(picker, "加芝士");
        DishPages.tap(picker, host.getString(R.string.ng_confirm));
        DishPages.await(() -> DishPages.shows(page, "加芝士"));
        DishPages.tap(page, host.getString(R.string.ng_confirm));

        // Both chosen dishes must list id 9002 as their first side, and 2002 must have no sideSpus
        // at all.
        DishPages.await(() -> DishPages.menuDish(2001).has("sideSpus"));
        assertEquals(9002L, DishPages.menuDish(2001).getAsJsonArray("sideSpus").get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(9002L, DishPages.menuDish(2003).getAsJsonArray("sideSpus").get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(false, DishPages.menuDish(2002).has("sideSpus"));
    }
}
