package com.sankuai.ngboss.mainfeature.dish.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishSpecsFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dish-management home from its route: the spec row opens the native spec list, the cooking
 * method row the React Native page of that entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DishMainJobTest {

    @Test
    public void rowsOpenTheirPages() throws Exception {
        StandInServer.shared();
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10005, 10006));
        DishPages.HostActivity host = DishPages.host();
        DishMainFragment home = (DishMainFragment) DishPages.open(host, "/dishHome");
        DishPages.await(() -> DishPages.shows(home, "规格"));

        DishPages.tap(home, "做法");
        Intent mrn = shadowOf(host).getNextStartedActivity();
        assertEquals(MrnBundleContainerActivity.class.getName(), mrn.getComponent().getClassName());
        assertEquals("boss-dish-methods", mrn.getData().getQueryParameter("mrn_entry"));

        DishPages.tap(home, "规格");
        assertEquals(DishSpecsFragment.class, DishPages.top(host).getClass());
    }
}
