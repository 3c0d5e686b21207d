/*
 * Drives the dish tag pages through the DishPages helpers and checks the results in the shared
 * StandInServer. setUp resets the parameter endpoints and puts one tag, id 501 named 招牌 with
 * tagType 1, in the server's tag list. Both tests open the list, enter the sales kind and act on
 * that tag or beside it. Each server read goes through tags(), and each UI step is followed by an
 * await that polls until the page or the list has caught up.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.databinding.TagItemBinding;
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
 * Dish tags from route /dishTagList: each kind shows its name as the row's title and how many tags
 * the store has of it; a sales tag added from its kind's list is saved with that kind; a listed tag
 * is renamed on its page, then deleted from its title button.
 */
@RunWith(RobolectricTestRunner.class)
public class DishTagPageTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Clears what earlier tests left in the shared server, so the seeded tag is the only one
        // and its kind starts at a count of one.
        DishParamsEndpoints.reset(server);
        JsonObject tag = new JsonObject();
        tag.addProperty("id", 501L);
        tag.addProperty("name", "招牌");
        tag.addProperty("tagType", 1);
        tags().add(tag);
    }

    /** The stand-in's list, taken once a handler that holds its lock (a save or a delete) is done. */
    private List<JsonObject> tags() {
        DishParamsEndpoints.State state = DishParamsEndpoints.state(server);
        synchronized (state) {
            return DishParamsEndpoints.params(state, "tag");
        }
    }

    @Test
    public void eachKindCountsItsTagsAndASalesTagIsAdded() throws Exception {
        BaseActivity activity = open("/dishTagList");
        DishTagFragment kinds = awaitTop(activity, DishTagFragment.class);
        // The seeded tag makes its kind show 1个, and a kind with no tags shows 0个, so both counts
        // must be drawn before any row is read.
        await(() -> layout(activity) != null && find(kinds.getView(), "1个") != null && find(kinds.getView(), "0个") != null);
        View row = find(kinds.getView(), "销售标签");
        // The found view is the title text inside the row; climbing parents until one carries a
        // data binding reaches the row's root, whose TagItemBinding exposes the title field.
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        assertEquals("销售标签", ((TagItemBinding) DataBindingUtil.getBinding(row)).titleText.getText().toString());

        tap(find(kinds.getView(), "销售标签"));
        DishTagDetailFragment sales = awaitTop(activity, DishTagDetailFragment.class);
        await(() -> layout(activity) != null && find(sales.getView(), "招牌") != null);
        tap(activity, "新建销售标签");
        DishTagFragment2 add = awaitTop(activity, DishTagFragment2.class);
        await(() -> layout(activity) != null && first(add.getView(), NGSingleLineEditView.class) != null);
        first(add.getView(), NGSingleLineEditView.class).setText("新品");
        tap(find(add.getView(), "保存"));
        // The new tag is appended after the seeded one, so the list reaches two entries with the
        // new tag at index 1.
        await(() -> tags().size() == 2);
        assertEquals("新品", tags().get(1).get("name").getAsString());
        // tagType 1 matches the seeded tag shown in the sales list, so the new tag was saved under
        // the kind it was added from.
        assertEquals(1, tags().get(1).get("tagType").getAsInt());
    }

    @Test
    public void aTagIsRenamedThenDeleted() throws Exception {
        // Adds three operation ids on the server, empties the manager's cached permissions, then
        // checks 10091 so the manager fetches them again; the await holds the test until 10091 is
        // granted, before any page reads permissions.
        server.state.operations.addAll(Arrays.asList(10089, 10090, 10091));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10091, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10091, false));
        BaseActivity activity = open("/dishTagList");
        DishTagFragment kinds = awaitTop(activity, DishTagFragment.class);
        await(() -> layout(activity) != null && find(kinds.getView(), "1个") != null);
        tap(find(kinds.getView(), "销售标签"));
        DishTagDetailFragment sales = awaitTop(activity, DishTagDetailFragment.class);
        await(() -> layout(activity) != null && find(sales.getView(), "招牌") != null);
        tap(find(sales.getView(), "招牌"));
        DishTagFragment2 edit = awaitTop(activity, DishTagFragment2.class);
        // The edit page fills its field from the tapped tag after it opens, so the wait also
        // checks that the field already reads 招牌 before it is overwritten.
        await(() -> layout(activity) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "招牌".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        first(edit.getView(), NGSingleLineEditView.class).setText("招牌菜");
        tap(find(edit.getView(), "保存"));
        // A rename changes the entry in place, so the list keeps one tag and index 0 gets the new
        // name.
        await(() -> "招牌菜".equals(tags().get(0).get("name").getAsString()));

        // Saving returns to the sales list, which must show the new name before it can be tapped.
        DishTagDetailFragment again = awaitTop(activity, DishTagDetailFragment.class);
        await(() -> layout(activity) != null && find(again.getView(), "招牌菜") != null);
        tap(find(again.getView(), "招牌菜"));
        awaitTop(activity, DishTagFragment2.class);
        tap(activity, "删除");
        // 删除 asks for confirmation in a dialog, and 确定 on the newest dialog sends the delete.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> tags().isEmpty());
    }
}
