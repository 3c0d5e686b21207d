package com.sankuai.ngboss.mainfeature.dish.displaycategory.view;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated.DishBindFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.norelated.NoRelatedCategoryListFragment;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Dishes without a display category, from route /categoryEntrance: group A's hint opens the list
 * of its unlinked dishes; a dish tapped there is bound to the category picked (none picked, the
 * server refuses and the page stays), whose page then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class NoDisplayDishBindJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10010, 10163));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10163, granted -> { });
        // This await keeps the test from opening the route before the permission check has loaded.
        await(() -> PermissionManager.getInstance().hasPermission(10163, false));
    }

    @Test
    public void anUnlinkedDishIsBoundToAPickedCategory() throws Exception {
        BaseActivity activity = open("/categoryEntrance");
        awaitTop(activity, DisplayCategoryEntranceFragment.class);
        tap(activity, "展示分类A");
        DishCategoryManageFragment group = awaitTop(activity, DishCategoryManageFragment.class);
        // The category is created through the add page, so the bind page below has 热菜 to offer.
        tap(group.binding.addCategoryButton);
        DisplayCategoryAddFragment add = awaitTop(activity, DisplayCategoryAddFragment.class);
        await(() -> add.getView().findViewById(R.id.ng_dc_wheel_name) != null);
        ((EditText) add.getView().findViewById(R.id.ng_dc_wheel_name)).setText("热菜");
        tap(add.binding.btnNext);
        awaitTop(activity, DishCategoryManageFragment.class);

        // The hint is tapped only once it is shown on the group's list after the add.
        await(() -> group.binding.noRelatedHintView.isShown());
        tap(group.binding.noRelatedHintView);
        awaitTop(activity, NoRelatedCategoryListFragment.class);
        tap(activity, "宫保鸡丁");
        DishBindFragment bind = awaitTop(activity, DishBindFragment.class);
        // Nothing checked: the server refuses, the page stays.
        tap(activity, "确定");
        await(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The same fragment instance must still be on top, so a refused bind neither pops nor
        // replaces the page.
        assertEquals(bind, awaitTop(activity, DishBindFragment.class));
        tap(activity, "热菜");
        tap(activity, "确定");
        // A bind that succeeds returns to the unlinked-dish list.
        awaitTop(activity, NoRelatedCategoryListFragment.class);

        BaseActivity again = open("/categoryEntrance");
        awaitTop(again, DisplayCategoryEntranceFragment.class);
        tap(again, "展示分类A");
        awaitTop(again, DishCategoryManageFragment.class);
        tap(again, "热菜");
        awaitTop(again, DisplayCategoryDetailFragment.class);
        await(() -> find(layout(again), "宫保鸡丁") != null);
    }
}
