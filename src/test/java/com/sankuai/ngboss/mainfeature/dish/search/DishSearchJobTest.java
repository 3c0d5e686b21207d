package com.sankuai.ngboss.mainfeature.dish.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.DishReconstructionControl;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.databinding.DishSearchFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching dishes from the library's search icon: a keyword finds the dishes whose names hold it
 * and no other; with the native dish pages on (as the React Native pages store it), a found dish
 * opens its edit page.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSearchJobTest {

    @Test
    public void aKeywordFindsTheDishesNamedWithIt() throws Exception {
        DishSearchFragment search = searched(DishPages.host(), "鱼香");
        DishPages.await(() -> DishPages.shows(search, "鱼香肉丝"));
        assertFalse(DishPages.shows(search, "总部卤牛肉"));
        assertEquals(View.VISIBLE, DishPages.binding(search, DishSearchFragmentBinding.class).recyclerView.getVisibility());
    }

    @Test
    public void aFoundDishOpensItsEditPage() throws Exception {
        // In the React Native bridge's place: its storage call keeps the switch under this key.
        SpHelper.getInstance().putString(DishReconstructionControl.Companion.getConfigKey(), "{\"useNative\":true}");
        try {
            DishPages.HostActivity host = DishPages.host();
            DishSearchFragment search = searched(host, "鱼香");
            DishPages.await(() -> DishPages.shows(search, "鱼香肉丝"));
            DishPages.tap(search, "鱼香肉丝");
            DishUpdateFragment edit = DishPages.awaitTop(host, DishUpdateFragment.class);
            assertEquals("2002", edit.getArguments().getString("spuId"));
            DishPages.await(() -> DishPages.shows(edit, "鱼香肉丝"));
        } finally {
            SpHelper.getInstance().remove(DishReconstructionControl.Companion.getConfigKey());
        }
    }

    /** The search page opened from the library's search icon, with the keyword searched. */
    private static DishSearchFragment searched(DishPages.HostActivity host, String keyword) throws Exception {
        StandInServer.shared();
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10018));
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "鱼香肉丝"));
        View screen = host.findViewById(R.id.ng_dish_screen);
        ViewGroup titleBar = (ViewGroup) screen.getParent();
        DishPages.tap(titleBar.getChildAt(titleBar.indexOfChild(screen) + 1));

        DishSearchFragment search = (DishSearchFragment) DishPages.top(host);
        DishSearchFragmentBinding binding = DishPages.binding(search, DishSearchFragmentBinding.class);
        binding.searchEditBox.getEditText().setText(keyword);
        binding.searchEditBox.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }
}
