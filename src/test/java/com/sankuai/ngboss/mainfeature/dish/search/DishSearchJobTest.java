package com.sankuai.ngboss.mainfeature.dish.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.DishSearchFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.StandInServer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching dishes from the library's search icon: a keyword finds the dishes whose names hold it
 * and no other.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSearchJobTest {

    @Test
    public void aKeywordFindsTheDishesNamedWithIt() throws Exception {
        StandInServer.shared();
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10018));
        DishPages.HostActivity host = DishPages.host();
        Fragment library = DishPages.open(host, "/dishLibrary");
        DishPages.await(() -> DishPages.shows(library, "鱼香肉丝"));
        View screen = host.findViewById(R.id.ng_dish_screen);
        ViewGroup titleBar = (ViewGroup) screen.getParent();
        DishPages.tap(titleBar.getChildAt(titleBar.indexOfChild(screen) + 1));

        DishSearchFragment search = (DishSearchFragment) DishPages.top(host);
        DishSearchFragmentBinding binding = DishPages.binding(search, DishSearchFragmentBinding.class);
        binding.searchEditBox.getEditText().setText("鱼香");
        binding.searchEditBox.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DishPages.await(() -> DishPages.shows(search, "鱼香肉丝"));
        assertFalse(DishPages.shows(search, "总部卤牛肉"));
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
    }
}
