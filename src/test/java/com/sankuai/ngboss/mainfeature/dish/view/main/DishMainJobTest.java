/*
 * Opens the dish-management home fragment through its "/dishHome" route inside a DishPages host
 * activity and checks where its rows lead. Permissions are set on the PermissionManager singleton
 * before the page opens. Taps that leave the native pages are checked through the next intent the
 * host started. Taps that stay native are checked through the fragment on top of the host. The
 * mobile-order test turns display categories on in the shared server's state, and the @After
 * method turns them off again so the other tests see the default.
 */
package com.sankuai.ngboss.mainfeature.dish.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryManageFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishSpecsFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dish-management home from its route: the spec row opens the native spec list, the cooking
 * method row the React Native page of that entry; the mobile-order row opens the store's ordering
 * categories; the dish helper's row counts the dishes to improve and opens the helper.
 */
@RunWith(RobolectricTestRunner.class)
public class DishMainJobTest {

    @After
    public void displayCategoriesOffAgain() throws Exception {
        StandInServer.shared().state.displayCategoryEnabled = false;
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        StandInServer.shared();
        // Set before the page is opened, so the home reads these codes when it builds its rows.
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10005, 10006));
        DishPages.HostActivity host = DishPages.host();
        DishMainFragment home = (DishMainFragment) DishPages.open(host, "/dishHome");
        // The row labels appear only after the server answers, so the test waits for the spec row
        // before tapping anything.
        DishPages.await(() -> DishPages.shows(home, "规格"));

        DishPages.tap(home, "做法");
        // The cooking-method row starts an activity rather than pushing a fragment, so the intent
        // is read from the host's shadow. Its data URI carries the React Native entry in the
        // mrn_entry query parameter.
        Intent mrn = shadowOf(host).getNextStartedActivity();
        assertEquals(MrnBundleContainerActivity.class.getName(), mrn.getComponent().getClassName());
        assertEquals("boss-dish-methods", mrn.getData().getQueryParameter("mrn_entry"));

        DishPages.tap(home, "规格");
        assertEquals(DishSpecsFragment.class, DishPages.top(host).getClass());
    }

    @Test
    public void mobileOrderRowOpensTheStoresOrderingCategories() throws Exception {
        // Display categories on, and scan-to-order (ordering endpoint 2) shows display categories A.
        StandInServer.shared().state.displayCategoryEnabled = true;
        // Maps ordering endpoint 2 to display category code 201, the value the final assert
        // expects in the category page's arguments.
        DishParamsEndpoints.state(StandInServer.shared()).endpointGroups.put(2, 201);
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10236, 10020));
        DishPages.HostActivity host = DishPages.host();
        DishMainFragment home = (DishMainFragment) DishPages.open(host, "/dishHome");
        DishPages.await(() -> DishPages.shows(home, "手机点餐菜品管理"));
        DishPages.tap(home, "手机点餐菜品管理");
        // The category page is pushed only after a server answer, so the test waits until it is on
        // top of the host.
        DishPages.await(() -> DishPages.top(host) instanceof DishCategoryManageFragment);
        assertEquals(201, DishPages.top(host).getArguments().getInt("key_display_category_code"));
    }

    @Test
    public void helperRowCountsTheDishesToImproveAndOpensTheHelper() throws Exception {
        StandInServer.shared();
        DishPages.HostActivity host = DishPages.host();
        DishMainFragment home = (DishMainFragment) DishPages.open(host, "/dishHome");
        DishPages.await(() -> DishPages.shows(home, "菜品助手"));
        TextView count = DishPages.text(home.getView(), "菜品助手");
        // The hint must be a positive count with no leading zero: "12个急需优化" matches, while
        // "0个急需优化" does not.
        assertTrue(hint(home.getView()).matches("[1-9][0-9]*个急需优化"));

        DishPages.tap(count);
        Intent web = shadowOf(host).getNextStartedActivity();
        // Checks only that the started intent's URI mentions dish-helper, not which activity
        // handles it.
        assertTrue(web.toUri(0).contains("dish-helper"));
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text ends in the hint
     * suffix. It returns null when there is none, and matches() on that null then throws.
     */
    private static String hint(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().endsWith("个急需优化")) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = hint(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
