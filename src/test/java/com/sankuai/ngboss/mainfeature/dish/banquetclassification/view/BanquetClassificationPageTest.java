/*
 * Walks one session through the banquet classification pages, driving each screen with DishPages
 * and checking the records that land in the shared server's DishParamsEndpoints state. setUp
 * resets that state and waits for the permission the list needs, so every run starts from an empty
 * list. The steps depend on each other. The created parent, the two children under it, the rename
 * and the delete all act on records made earlier in the same method.
 */
package com.sankuai.ngboss.mainfeature.dish.banquetclassification.view;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Banquet classifications from route /banquetClassifyList: the empty list offers to add one; one
 * added through the form, and two second-level ones under it (the first switched off, the second
 * kept under it by 保存并继续新建), are listed; the first of those is renamed and then deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class BanquetClassificationPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Clears the classifications earlier tests left behind, which the empty-list text at the
        // start depends on.
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10146, 10147));
        // Empties the local permissions, asks for 10147 and polls until the manager holds it, so
        // the pages open with it already granted instead of racing the lookup.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10147, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10147, false));
    }

    @Test
    public void theEmptyListAddsAClassificationAndOneUnderItThatIsListedRenamedThenDeleted() throws Exception {
        BaseActivity activity = open("/banquetClassifyList");
        await(() -> find(layout(activity), "暂无宴会分类") != null);
        tap(activity, "+ 新建宴会分类");
        BanquetClassificationFragment form = awaitTop(activity, BanquetClassificationFragment.class);
        first(form.getView(), NGSingleLineEditView.class).setText("婚宴");
        tap(find(form.getView(), "保存并继续新建"));
        // The emptied form takes a second-level one, under the 婚宴 picked on the parent row.
        await(() -> first(form.getView(), NGSingleLineEditView.class).getText().isEmpty());
        tap(find(form.getView(), "二级类型"));
        // Opens the parent picker from the row labelled by this string resource. Tapping 婚宴 there
        // returns to the same form instance, which is why form is still used afterwards.
        tap(activity, activity.getString(R.string.ng_banquet_classification_parent));
        awaitTop(activity, BanquetClassificationSelectFragment.class);
        tap(activity, "婚宴");
        awaitTop(activity, BanquetClassificationFragment.class);
        first(form.getView(), NGSingleLineEditView.class).setText("中式婚宴");
        // Only a classification that is off may be deleted.
        tap(first(form.getView(), NGSwitchLineView.class).getSwitchView());
        tap(find(form.getView(), "保存并继续新建"));
        // The next one stays under 婚宴: its row says so, and 保存 files it there.
        await(() -> first(form.getView(), NGSingleLineEditView.class).getText().isEmpty()
                && "婚宴".equals(first(form.getView(), NGSingleLineView.class).getText()));
        first(form.getView(), NGSingleLineEditView.class).setText("西式婚宴");
        tap(find(form.getView(), "保存"));
        awaitTop(activity, BanquetClassificationFragment2.class);
        // The state is read under its own lock. In iteration order the first classification is 婚宴,
        // and the next two, 中式婚宴 and 西式婚宴, must both carry its banquetId as their parentId.
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            Iterator<DishParamsEndpoints.Classification> saved = state.classifications.values().iterator();
            Long parentId = saved.next().banquetId;
            assertEquals(parentId, saved.next().parentId);
            assertEquals(parentId, saved.next().parentId);
        }

        // A tap on the parent's row shows the ones under it.
        tap(activity, "婚宴");
        tap(activity, "中式婚宴");
        BanquetClassificationFragment edit = awaitTop(activity, BanquetClassificationFragment.class);
        await(() -> "中式婚宴".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        first(edit.getView(), NGSingleLineEditView.class).setText("寿宴");
        tap(find(edit.getView(), "保存"));
        awaitTop(activity, BanquetClassificationFragment2.class);
        // Waits until the list shows the new name, which means it has reloaded after the save.
        await(() -> find(layout(activity), "寿宴") != null);
        synchronized (state) {
            // Index 1 is the second record created, 中式婚宴, which now holds the new name.
            assertEquals("寿宴", new ArrayList<>(state.classifications.values()).get(1).banquetName);
        }

        tap(activity, "寿宴");
        awaitTop(activity, BanquetClassificationFragment.class);
        // Delete is offered on the edit form, and the confirming dialog's button is found by the
        // ng_dish_delete string.
        tap(activity, activity.getString(R.string.ng_dish_category_delete));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ng_dish_delete)));
        awaitTop(activity, BanquetClassificationFragment2.class);
        synchronized (state) {
            // Of the three records created, 婚宴 and 西式婚宴 remain once 寿宴 is deleted.
            assertEquals(2, state.classifications.size());
        }
    }
}
