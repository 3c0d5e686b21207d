package com.sankuai.ngboss.mainfeature.dish.dishselect;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.dishselectsearch.DishSelectSearchPage;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dish picker's search, from a new unit's link button on route /dishUnitList: its search icon
 * opens the search page, where a typed name finds the dish, in a list that gets the page's height.
 */
@RunWith(RobolectricTestRunner.class)
public class DishPickerSearchPageTest {

    @Test
    public void aTypedNameFindsTheDish() throws Exception {
        StandInServer server = StandInServer.shared();
        // The dish params endpoints are reset on the shared server first, so the single 宫保 match
        // below is checked against known dish data.
        DishParamsEndpoints.reset(server);
        // The server must list 10049 among its operations before the manager is cleared and asked
        // again. The await then holds the test until hasPermission reports the grant, so the unit
        // list never opens ungranted.
        server.state.operations.add(10049);
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10049, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10049, false));

        BaseActivity activity = open("/dishUnitList");
        tap(activity, "新建单位");
        tap(activity, "关联菜品");
        DishSelectFragment picker = awaitTop(activity, DishSelectFragment.class);
        // The activity must be laid out and the picker's rows loaded before the title bar is
        // searched, or its icon may not exist yet.
        await(() -> layout(activity) != null && find(picker.getView(), "宫保鸡丁") != null);
        // The search icon, which the picker adds to the title bar's right.
        android.view.ViewGroup bar = picker.getView().findViewById(R.id.ng_base_title_bar);
        // The icon is the first view inside the bar's last child, so a change to the bar's child
        // order breaks this lookup.
        tap(((android.view.ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0));
        DishSelectSearchPage search = awaitTop(activity, DishSelectSearchPage.class);
        first(search.getView(), EditText.class).setText("宫保");
        RecyclerView results = search.getView().findViewById(R.id.ng_dish_search_list);
        // Typing 宫保 must narrow the adapter to exactly one row, so a partial name matches 宫保鸡丁.
        await(() -> results.getAdapter().getItemCount() == 1);
        // Layout runs before the height is read; without it the list could report zero height even
        // with an item in its adapter.
        layout(activity);
        assertTrue(results.getHeight() > 0);
        // The adapter count alone is not enough: the row must also render the dish's name.
        await(() -> layout(activity) != null && find(results, "宫保鸡丁") != null);
    }
}
