package com.sankuai.ngboss.mainfeature.dish.update.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.SelectSidesLimitBaseBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A dish's side dishes from /setDishSide, as the dish pages open it: a side picked from the
 * store's sides is listed on the page and handed back as the page's result.
 */
@RunWith(RobolectricTestRunner.class)
public class SideSelectJobTest {

    @Test
    public void aPickedSideIsHandedBack() throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        Fragment page = DishPages.open(host, "/setDishSide");
        DishPages.await(() -> DishPages.binding(page, SelectSidesLimitBaseBinding.class) != null);
        DishPages.tap(DishPages.binding(page, SelectSidesLimitBaseBinding.class).addView);
        Fragment picker = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(picker, "加蛋"));
        DishPages.tap(picker, "加蛋");
        DishPages.tap(picker, host.getString(R.string.ng_confirm));
        DishPages.await(() -> DishPages.shows(page, "加蛋"));

        DishPages.tap(page, host.getString(R.string.ng_confirm));
        String result = shadowOf(host).getResultIntent().getStringExtra("result");
        assertTrue(result, result.contains("\"id\":9001"));
    }
}
