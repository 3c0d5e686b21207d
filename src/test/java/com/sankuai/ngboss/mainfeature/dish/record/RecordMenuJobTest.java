/*
 * Checks the two entries of the dish record menu with a set permission list and a stored config
 * that turns on the native pages. Both are put back in finally, so later tests in the same process
 * see the earlier state.
 */
package com.sankuai.ngboss.mainfeature.dish.record;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;

import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoFragment;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing how to add dishes from /dishRecord (with the native dish pages switched on, as the
 * React Native pages store it): 不称重菜品 opens the dish form for a dish sold by the portion,
 * 拍照录入 the menu photo import.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordMenuJobTest {

    @Test
    public void theEntriesOpenTheFormAndThePhotoImport() throws Exception {
        StandInServer.shared();
        // Copies the current permissions so finally can restore them.
        List<Integer> granted = new ArrayList<>(PermissionManager.getInstance().getPermissions());
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10033, 10037));
        // The config is stored under the control's own key as the JSON text the React Native pages
        // write.
        SpHelper.getInstance().putString(DishReconstructionControl.Companion.getConfigKey(), "{\"useNative\":true}");
        try {
            DishPages.HostActivity host = DishPages.host();
            Fragment menu = DishPages.open(host, "/dishRecord");
            DishPages.tap(menu, "不称重菜品");
            Fragment form = DishPages.awaitTop(host, DishUpdateFragment.class);
            // The default here is true, so the assertion passes only if the form was given
            // KEY_WEIGHT set to false.
            assertFalse(form.getArguments().getBoolean("KEY_WEIGHT", true));

            // A fresh host activity lets /dishRecord open again without the form on top.
            DishPages.HostActivity again = DishPages.host();
            DishPages.tap(DishPages.open(again, "/dishRecord"), "拍照录入");
            DishPages.awaitTop(again, DishPhotoFragment.class);
        } finally {
            SpHelper.getInstance().remove(DishReconstructionControl.Companion.getConfigKey());
            PermissionManager.getInstance().updatePermissions(granted);
        }
    }
}
