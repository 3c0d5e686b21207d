/*
 * Both tests open the dish library with one granted permission, wait for its dishes and open the
 * filter page from the filter icon. They then set prices in the page's DishScreenBinding and tap
 * confirm. Whether a filter took effect is judged by which dish names the top page shows: 鱼香肉丝
 * falls below a lowest price of 40, and 总部卤牛肉 does not.
 */
package com.sankuai.ngboss.mainfeature.dish.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
import org.robolectric.shadows.ShadowToast;

/**
 * Filtering the dish library from its filter icon: a lowest price leaves only the dishes that cost
 * at least that much; a lowest price above the highest is refused and filters nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DishScreenJobTest {

    @Test
    public void aLowestPriceLeavesTheDearerDishes() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        libraryWithItsFilterOpen(host);
        DishScreenBinding binding = DishPages.binding(DishPages.top(host), DishScreenBinding.class);
        // Only a lowest price is set, and the highest stays empty.
        binding.minPriceEdit.setText("40");
        DishPages.tap(binding.confirmButton);
        Fragment filtered = DishPages.top(host);
        // Confirm returns to the library, now filtered, and the await holds until the cheaper dish
        // has gone.
        DishPages.await(() -> DishPages.shows(filtered, "总部卤牛肉") && !DishPages.shows(filtered, "鱼香肉丝"));
    }

    @Test
    public void aLowestPriceAboveTheHighestIsRefused() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        libraryWithItsFilterOpen(host);
        DishScreenFragment screen = DishPages.top(host);
        DishScreenBinding binding = DishPages.binding(screen, DishScreenBinding.class);
        binding.minPriceEdit.setText("40");
        binding.maxPriceEdit.setText("10");
        DishPages.tap(binding.confirmButton);

        // The tap is refused: a toast gives the reason and the filter page stays on top.
        assertEquals("最低价不能大于最高价", ShadowToast.getTextOfLatestToast());
        assertSame(screen, DishPages.top(host));
        // Going back with no filter applied leaves the library showing both the cheaper and the
        // dearer dish.
        host.onBackPressed();
        Fragment library = DishPages.top(host);
        DishPages.await(() -> DishPages.shows(library, "鱼香肉丝") && DishPages.shows(library, "总部卤牛肉"));
    }

    /** The library, once it shows its dishes, with its filter page opened from its filter icon. */
    private static Fragment libraryWithItsFilterOpen(DishPages.HostActivity host) throws Exception {
        StandInServer.shared();
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10017));
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "鱼香肉丝"));
        // The filter icon is looked up in the host activity's view tree rather than in the library
        // fragment.
        DishPages.tap(host.findViewById(R.id.ng_dish_screen));
        return library;
    }
}
