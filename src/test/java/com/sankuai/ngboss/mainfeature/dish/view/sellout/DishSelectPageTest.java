/*
 * Walks the takeout-import flow from the "/takeOutImport" route. The config page's selectDish
 * button opens a DishSelectPage, whose RecyclerView is waited on until the server's three dishes
 * are in the adapter, then laid out so its rows exist as children. Two rows are ticked and the
 * pick button imports them. The toast's count and the server's menu category JSON then show that
 * only one of the two was added.
 */
package com.sankuai.ngboss.mainfeature.dish.view.sellout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.databinding.FragmentSellOutConfigBinding;
import com.sankuai.ngboss.mainfeature.dish.DishPages;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Importing takeout dishes from /takeOutImport: with its first settings (skip same-name dishes, keep
 * the takeout categories) its choose button lists the store's takeout dishes from the server, and
 * importing the ticked ones leaves out the one the store has already.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSelectPageTest {

    @Test
    public void importSkipsTheDishTheStoreHasAlready() throws Exception {
        DishPages.HostActivity activity = DishPages.host();
        Fragment config = DishPages.open(activity, "/takeOutImport");
        DishPages.tap(DishPages.binding(config, FragmentSellOutConfigBinding.class).selectDish);
        DishSelectPage page = DishPages.awaitTop(activity, DishSelectPage.class);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.ng_pick_list);
        // A RecyclerView creates no child rows until it is measured and laid out, so layout runs
        // after the count reaches 3 and before getChildAt.
        DishPages.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        DishPages.layout(list);
        assertEquals("宫保鸡丁", name(list.getChildAt(0)));
        assertEquals("酸辣土豆丝", name(list.getChildAt(1)));

        Screen.tap(list.getChildAt(0));
        Screen.tap(list.getChildAt(1));
        Screen.tap(page.getView().findViewById(R.id.ng_pick_button));

        // Two dishes were ticked but the toast reports one import, because the config's first
        // settings skip the dish whose name the store already has.
        DishPages.await(() -> "已导入1个菜品".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(DishPages.menuCategory("外卖热菜").toString().contains("\"name\":\"酸辣土豆丝\""));
        // Checked on the category's JSON text: the imported dish appears as a name entry, and the
        // skipped one appears nowhere in it.
        assertTrue(!DishPages.menuCategory("外卖热菜").toString().contains("宫保鸡丁"));
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.ng_row_name)).getText().toString();
    }
}
