package com.sankuai.ngboss.mainfeature.dish.browse;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.databinding.DishBrowseBindingBase;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A read-only dish's detail, opened from the dish library, starts with its more section closed:
 * 展开更多信息 opens it and hides itself, and the section's toggle closes it again.
 */
@RunWith(RobolectricTestRunner.class)
public class DishBrowseMoreInfoTest {

    @Test
    public void showMoreOpensTheMoreSectionAndItsToggleClosesIt() throws Exception {
        StandInServer.shared();
        Fragment browse = openAHeadOfficeDishFromTheLibrary(DishPages.host());
        DishBrowseBindingBase detail = DishPages.binding(browse, DishBrowseBindingBase.class);
        assertEquals(View.GONE, detail.ngDishMoreInfo.getVisibility());

        DishPages.tap(browse, "展开更多信息");
        assertEquals(View.VISIBLE, detail.ngDishMoreInfo.getVisibility());
        assertEquals(View.GONE, detail.moreInfoToggleText.getVisibility());

        DishPages.tap(detail.detailToggleText);
        assertEquals(View.GONE, detail.ngDishMoreInfo.getVisibility());
        assertEquals(View.VISIBLE, detail.moreInfoToggleText.getVisibility());
    }

    /** Opens the library's head-office dish, which the store views read-only, with the native pages on. */
    public static Fragment openAHeadOfficeDishFromTheLibrary(DishPages.HostActivity host) throws Exception {
        // In the React Native bridge's place: its storage call keeps the native-page switch under this key.
        SpHelper.getInstance().putString(DishReconstructionControl.Companion.getConfigKey(), "{\"useNative\":true}");
        Fragment browse;
        try {
            Fragment library = DishPages.open(host, "/dishLibrary");
            DishPages.await(() -> DishPages.shows(library, "总部卤牛肉"));
            DishPages.tap(library, "总部卤牛肉");
            browse = DishPages.awaitTop(host, DishBrowseFragment.class);
        } finally {
            SpHelper.getInstance().remove(DishReconstructionControl.Companion.getConfigKey());
        }
        DishPages.await(() -> DishPages.shows(browse, "总部卤牛肉"));
        return browse;
    }
}
