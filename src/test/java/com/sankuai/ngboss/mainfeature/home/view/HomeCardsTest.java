package com.sankuai.ngboss.mainfeature.home.view;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeComponentAdapter;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.server.HomeEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home tab's cards from the main screen: a store's overview sums the sales; the group's
 * (chain) home adds the dish-sales rank over all its stores, largest first until turned around.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HomeCardsTest {

    @Before
    public void signedInWithSales() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        List<HomeEndpoints.Sale> sales = HomeEndpoints.home(server).sales;
        long now = System.currentTimeMillis();
        sales.add(new HomeEndpoints.Sale(2001, now, 4200, "宫保鸡丁", 5));
        sales.add(new HomeEndpoints.Sale(2002, now, 3000, "宫保鸡丁", 2));
        sales.add(new HomeEndpoints.Sale(2002, now, 8045, "水煮鱼", 1));
    }

    private static MainActivity enter(String org) throws Exception {
        return MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), org);
    }

    @Test
    public void aStoresHomeShowsTheSalesTotalAndNoDishRank() throws Exception {
        View root = enter("示例门店二").getWindow().getDecorView();
        waitFor(() -> textView(root, "营业额") != null);
        TextView total = ((View) textView(root, "营业额").getParent()).findViewById(R.id.tv_notice_content);
        assertEquals("152.45", total.getText().toString());
        assertNull(textView(root, "菜品销售排行"));
    }

    @Test
    public void theGroupsHomeRanksTheDishesOfAllItsStores() throws Exception {
        View root = enter("示例集团").getWindow().getDecorView();
        waitFor(() -> textView(root, "水煮鱼") != null);
        ViewGroup first = (ViewGroup) textView(root, "宫保鸡丁").getParent();
        assertEquals("7", ((TextView) first.findViewById(R.id.element_description)).getText().toString());
        assertEquals("87.5%", ((TextView) first.findViewById(R.id.element_proportion)).getText().toString());
    }

    @Test
    public void turningTheRankAroundListsTheLeastSoldDishFirst() throws Exception {
        View root = enter("示例集团").getWindow().getDecorView();
        waitFor(() -> textView(root, "水煮鱼") != null);

        ChooseStoreTest.tapRow(textView(root, "排行"));

        try {
            waitFor(() -> "1".contentEquals(((TextView) ((View) textView(root, "水煮鱼").getParent())
                    .findViewById(R.id.rank_text)).getText()));
        } finally {
            HomeComponentAdapter.Companion.setDisplayMode(1);
        }
    }
}
