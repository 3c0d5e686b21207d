package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.browse.DishBrowseFragment;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a dish from the library (with the native dish pages switched on, as the React Native
 * pages store it): the store's own dish opens its edit page, the headquarters' dish its read-only
 * page, which shows the dish.
 */
@RunWith(RobolectricTestRunner.class)
public class DishListJobTest {

    @Before
    public void nativeDishPages() throws Exception {
        StandInServer.shared();
        // In the React Native bridge's place: its storage call keeps the switch under this key.
        SpHelper.getInstance().putString(DishReconstructionControl.Companion.getConfigKey(), "{\"useNative\":true}");
    }

    @After
    public void reactNativeDishPages() {
        SpHelper.getInstance().remove(DishReconstructionControl.Companion.getConfigKey());
    }

    @Test
    public void aRowOpensItsDishEditableOrReadOnly() throws Exception {
        DishPages.HostActivity host = DishPages.host();
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "鱼香肉丝") && DishPages.shows(library, "总部卤牛肉"));

        DishPages.tap(library, "鱼香肉丝");
        Fragment edit = DishPages.top(host);
        assertEquals(DishUpdateFragment.class, edit.getClass());
        assertEquals("2002", edit.getArguments().getString("spuId"));

        DishPages.HostActivity again = DishPages.host();
        Fragment back = DishPages.open(again, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(back, "总部卤牛肉"));
        DishPages.tap(back, "总部卤牛肉");
        Fragment browse = DishPages.top(again);
        assertEquals(DishBrowseFragment.class, browse.getClass());
        DishPages.await(() -> DishPages.shows(browse, "总部卤牛肉"));
    }
}
