/*
 * Opens the dish library, taps the 热菜 category header to reach the sort page, reorders its list by
 * calling the drag callback directly and checks the ranks the server then stores. The permissions
 * are set to the code 10019 for the run, and the copy taken beforehand is put back in a finally
 * block so later tests keep theirs. dragCallback finds the list's ItemTouchHelper and reads its
 * callback field by reflection. The sort page must be laid out first so that view holders exist at
 * positions 0 and 1.
 */
package com.sankuai.ngboss.mainfeature.dish.sort;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.sankuai.ngboss.databinding.CategorySelectItemBinding;
import com.sankuai.ngboss.databinding.DishSortFragmentBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.StandInServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sorting the dishes of a category from the library's category header: the second dish dragged
 * above the first is ranked first on the server once the order is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSortJobTest {

    @Test
    public void aDishDraggedToTheTopIsRankedFirst() throws Exception {
        // Reached first so the shared server exists before the library asks it for dishes.
        StandInServer.shared();
        // A copy taken before the update, so the finally block can restore exactly what was
        // granted.
        List<Integer> granted = new ArrayList<>(PermissionManager.getInstance().getPermissions());
        PermissionManager.getInstance().updatePermissions(Arrays.asList(10019));
        try {
            DishPages.HostActivity host = DishPages.host();
            Fragment library = DishPages.open(host, "/dishLibrary");
            // Waits for a known dish so the category header is bound before it is read.
            DishPages.await(() -> DishPages.shows(library, "鱼香肉丝"));
            CategorySelectItemBinding header = DishPages.binding(library, CategorySelectItemBinding.class);
            // Guards that the header tapped next belongs to 热菜, so the sort page lists that
            // category's dishes.
            assertEquals("热菜", header.nameView.getText().toString());
            DishPages.tap(header.actionText);

            DishSortFragment sort = DishPages.awaitTop(host, DishSortFragment.class);
            RecyclerView list = DishPages.binding(sort, DishSortFragmentBinding.class).recyclerView;
            // Without a layout pass the RecyclerView has no view holders, and
            // findViewHolderForAdapterPosition would hand onMove nulls.
            DishPages.layout(sort.getView());
            // Calls onMove as the touch helper would while row 1 passes over row 0, moving the
            // second dish to the top without simulated touch events.
            dragCallback(list).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
            DishPages.tap(DishPages.binding(sort, DishSortFragmentBinding.class).confirmButton);

            // The rank is read from the server, so the wait also covers the confirm request; ranks
            // count from 1, so the swap leaves 2002 at 1 and 2001 at 2.
            DishPages.await(() -> DishPages.menuDish(2002).get("rank").getAsInt() == 1);
            assertEquals(2, DishPages.menuDish(2001).get("rank").getAsInt());
        } finally {
            PermissionManager.getInstance().updatePermissions(granted);
        }
    }

    /** What the list's drag reports to as a row is moved over another. */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        // ItemTouchHelper attaches itself to the list as an item decoration, so the decorations
        // are searched and the first match is used.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // The callback is held in the field mCallback, read by reflection with access
                // forced.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        // Reached when no ItemTouchHelper is attached, failing with a message instead of returning
        // a null callback.
        throw new AssertionError("the list can't be dragged");
    }
}
