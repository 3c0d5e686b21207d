package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dish specs from route /dishSpecList: the list shows the store's specs; one added from the list's
 * add button is saved; a listed spec is renamed on its page, then deleted from its title button.
 */
@RunWith(RobolectricTestRunner.class)
public class DishSpecPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10055, 10057, 10058));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10055, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10055, false));
        for (String name : new String[]{"大份", "小份"}) {
            JsonObject spec = new JsonObject();
            spec.addProperty("id", name.equals("大份") ? 701L : 702L);
            spec.addProperty("name", name);
            spec.addProperty("orgType", 1);
            spec.addProperty("operations", 3);
            specs().add(spec);
        }
    }

    /** The stand-in's list, taken once a handler that holds its lock (a save or a delete) is done. */
    private List<JsonObject> specs() {
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            return DishParamsEndpoints.params(state, "spec");
        }
    }

    @Test
    public void theSpecsAreListedAndOneIsAdded() throws Exception {
        BaseActivity activity = open("/dishSpecList");
        DishSpecsFragment list = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(list.getView(), "大份") != null && find(list.getView(), "小份") != null);
        tap(find(list.getView(), "新建规格"));
        DishSpecManagerFragment add = awaitTop(activity, DishSpecManagerFragment.class);
        await(() -> layout(activity) != null && first(add.getView(), NGSingleLineEditView.class) != null);
        first(add.getView(), NGSingleLineEditView.class).setText("中份");
        tap(find(add.getView(), "保存"));
        await(() -> specs().size() == 3);
        assertEquals("中份", specs().get(2).get("name").getAsString());
    }

    @Test
    public void aSpecIsRenamedThenDeleted() throws Exception {
        BaseActivity activity = open("/dishSpecList");
        DishSpecsFragment list = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(list.getView(), "小份") != null);
        tap(find(list.getView(), "小份"));
        DishSpecManagerFragment edit = awaitTop(activity, DishSpecManagerFragment.class);
        await(() -> layout(activity) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "小份".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        first(edit.getView(), NGSingleLineEditView.class).setText("例份");
        tap(find(edit.getView(), "保存"));
        await(() -> "例份".equals(specs().get(1).get("name").getAsString()));

        DishSpecsFragment again = awaitTop(activity, DishSpecsFragment.class);
        await(() -> layout(activity) != null && find(again.getView(), "例份") != null);
        tap(find(again.getView(), "例份"));
        awaitTop(activity, DishSpecManagerFragment.class);
        tap(activity, "删除");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> specs().size() == 1);
        assertEquals("大份", specs().get(0).get("name").getAsString());
    }
}
