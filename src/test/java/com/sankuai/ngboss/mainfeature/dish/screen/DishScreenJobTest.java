package com.sankuai.ngboss.mainfeature.dish.screen;


import android.support.v4.app.Fragment;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.DishScreenBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Filtering the dish library from its filter icon: a lowest price leaves only the dishes that cost
 * at least that much.
 */
@RunWith(RobolectricTestRunner.class)
public class DishScreenJobTest {

    @Test
    public void aLowestPriceLeavesTheDearerDishes() throws Exception {
        StandInServer.shared();
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10017));
        DishPages.HostActivity host = DishPages.host();
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "鱼香肉丝"));
        DishPages.tap(host.findViewById(R.id.ng_dish_screen));

        DishScreenFragment screen = (DishScreenFragment) DishPages.top(host);
        DishScreenBinding binding = DishPages.binding(screen, DishScreenBinding.class);
        binding.minPriceEdit.setText("40");
        DishPages.tap(binding.confirmButton);
        Fragment filtered = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(filtered, "总部卤牛肉") && !DishPages.shows(filtered, "鱼香肉丝"));
    }
}
