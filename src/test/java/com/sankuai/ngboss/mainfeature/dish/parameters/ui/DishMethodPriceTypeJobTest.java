/*
 * Checks one path of the method editor: tapping the row whose text is 不加价 opens a dialog titled
 * with the change-price prompt string. The single test resets the shared server's parameter lists
 * and adds the operation codes, then waits for the permission manager to hold them. It seeds group
 * 口味 (901) with method 微辣 (902, priceType 0) and reaches the method's editor through the group
 * list, the same path the page tests use.
 */
package com.sankuai.ngboss.mainfeature.dish.parameters.ui;

import static com.sankuai.ngboss.mainfeature.dish.DishPages.await;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.awaitTop;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.find;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.first;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.layout;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.open;
import static com.sankuai.ngboss.mainfeature.dish.DishPages.tap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.mainfeature.dish.DishPages;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.server.DishParamsEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A method's page from /dishMethodCategoryList: its price-type row (不加价) opens the price-type wheel. */
@RunWith(RobolectricTestRunner.class)
public class DishMethodPriceTypeJobTest {

    @Test
    public void thePriceTypeRowOpensItsWheel() throws Exception {
        StandInServer server = StandInServer.shared();
        DishParamsEndpoints.reset(server);
        server.state.operations.addAll(Arrays.asList(10063, 10065, 10066, 10067, 10068, 10069, 10070));
        // Permissions are emptied and a check is started. The await holds the test until 10068
        // reads as held, so the pages open with the granted codes.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10063, granted -> { });
        await(() -> PermissionManager.getInstance().hasPermission(10068, false));
        JsonObject group = new JsonObject();
        group.addProperty("id", 901L);
        group.addProperty("name", "口味");
        group.addProperty("orgType", 1);
        // Seeding happens before any page opens, when no save or delete handler can be holding the
        // state's lock, so the lists are written without taking it.
        DishParamsEndpoints.params(DishParamsEndpoints.state(server), "methodCategory").add(group);
        JsonObject method = new JsonObject();
        method.addProperty("id", 902L);
        method.addProperty("categoryId", 901L);
        method.addProperty("name", "微辣");
        // priceType 0 with no priceValue. The editor's price row is then found by its 不加价 text.
        method.addProperty("priceType", 0);
        method.add("goodsIds", new JsonArray());
        DishParamsEndpoints.params(DishParamsEndpoints.state(server), "method").add(method);

        BaseActivity activity = open("/dishMethodCategoryList");
        awaitTop(activity, DishMethodCategoryListActivity.class);
        tap(activity, "口味");
        awaitTop(activity, DishMethodCategoryDetailFragment.class);
        tap(activity, "微辣");
        BaseActivity editor = DishPages.next(activity, DishParamsCategoryManagerActivity.class);
        DishMethodManagerFragment edit = awaitTop(editor, DishMethodManagerFragment.class);
        // The row is tapped only after the form shows the loaded name 微辣; before that the price
        // row may not reflect the seeded method.
        await(() -> layout(editor) != null && first(edit.getView(), NGSingleLineEditView.class) != null
                && "微辣".equals(first(edit.getView(), NGSingleLineEditView.class).getText()));
        tap(find(edit.getView(), "不加价"));
        // The title is read from the string resource, so the check follows whatever text that
        // resource holds.
        String title = editor.getString(R.string.ng_dish_method_change_price_prompt_text);
        // The wait ends only when the latest dialog is showing and contains the title. A dismissed
        // dialog, or one with other text, keeps it waiting.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
    }
}
