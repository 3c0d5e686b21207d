/*
 * Tests the account book's categories page against AccountBookEndpoints.Book. Its categories list
 * is both what the page loads and what the tests check after a save. setUp resets the server,
 * seeds category 11 with sub-categories 21 and 22 ranked 0 and 1, sets merchant 20001 with the
 * welcome already seen, and grants four operation codes. It then waits until PermissionManager has
 * loaded them from the server. openCategories opens /billingBook, taps the title bar's right
 * button and returns the started page once it lists 房租. Permissions held before each test are put
 * back after it.
 */
package com.sankuai.ngboss.mainfeature.accountbook;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;
import com.sankuai.ngboss.ui.sort.NGSortView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The categories page, opened from the account book's title bar (/billingBook): a new expense
 * category is saved and listed; adding a sub-category opens the sub-category page for its group;
 * tapping a sub-category opens that page to edit it (its delete is there, in the page's own script);
 * a group's sub-categories are reordered on its sort page and the order is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookCategoryManageTest {

    /**
     * PermissionManager is a shared instance, so its permissions are copied when the test object
     * is built and restored in permissionsAsBefore.
     */
    private final List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());
    private AccountBookEndpoints.Book book;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandInServer.shared();
        // The stand-in starts empty and holds the account's permissions; the app loads them from it,
        // as a page that an earlier test left open may do (or finish doing) while this test runs.
        server.state.reset();
        // The book is tied to this server, so the categories added to it are what the page
        // receives.
        book = AccountBookEndpoints.book(server);
        JsonObject rent = new JsonObject();
        rent.addProperty("id", 11);
        rent.addProperty("name", "房租");
        rent.addProperty("direction", 2);
        rent.addProperty("canAdd", true);
        rent.add("rules", new JsonArray());
        // Rank 0 for 水费 and rank 1 for 电费; the sort test moves 电费 ahead and expects these ranks
        // swapped.
        rent.getAsJsonArray("rules").add(rule(21, "水费", 0));
        rent.getAsJsonArray("rules").add(rule(22, "电费", 1));
        book.categories.add(rent);
        RuntimeEnv.ins().setMerchantNo("20001");
        // The welcome flag lives in the preferences named after merchant 20001, which was set just
        // before; true lets the book open without its first-visit welcome.
        SpHelper.getInstance("20001").putBoolean("ACCOUNT_BOOK_WELCOME", true);
        server.state.operations.addAll(Arrays.asList(10131, 10132, 10226, 10227));
        // Clearing the cached permissions, then checking 10131 with an empty callback, makes
        // PermissionManager load the codes the server now grants. The wait holds until that load
        // has finished.
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10131, granted -> { });
        waitFor(() -> PermissionManager.getInstance().hasPermission(10131, false));
    }

    /**
     * Every rule built here belongs to category 11 and may be operated on.
     */
    private static JsonObject rule(long id, String name, int rank) {
        JsonObject rule = new JsonObject();
        rule.addProperty("id", id);
        rule.addProperty("name", name);
        rule.addProperty("categoryId", 11);
        rule.addProperty("rank", rank);
        rule.addProperty("canOperate", true);
        return rule;
    }

    @After
    public void permissionsAsBefore() {
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }

    private Activity openCategories() throws Exception {
        Activity home = Routes.open("/billingBook");
        View titleButton = home.findViewById(R.id.ng_titlebar_right);
        // The button is only tapped once a click listener is attached; a tap before that would
        // start no page.
        waitFor(titleButton::hasOnClickListeners);
        tapRow(titleButton);
        // The categories page is the activity started from the book's home.
        Activity manage = Routes.started(home);
        waitFor(() -> textView(manage.getWindow().getDecorView(), "房租") != null);
        return manage;
    }

    @Test
    public void aNewCategoryIsSavedAndListed() throws Exception {
        Activity manage = openCategories();
        View root = manage.getWindow().getDecorView();
        tapRow(textView(root, "+ 新建类目"));
        waitFor(() -> textView(root, "新建支出类目") != null);
        Routes.find(root, EditText.class).setText("水电费");
        tapRow(textView(root, "保存"));
        // Three conditions must hold together: the server holds a second category, the edit field
        // has closed, and the new name is listed.
        waitFor(() -> book.categories.size() == 2 && Routes.find(root, EditText.class) == null
                && textView(root, "水电费") != null);
        // The new category is appended after 房租, at index 1.
        assertEquals("水电费", book.categories.get(1).get("name").getAsString());
    }

    @Test
    public void addingOrEditingASubCategoryOpensItsGroupsPage() throws Exception {
        Activity manage = openCategories();
        tapRow(textView(manage.getWindow().getDecorView(), "添加子类"));
        Intent page = shadowOf(manage).getNextStartedActivity();
        // Adding a sub-category starts a boss-account-book page for group 11. The full URI is the
        // message shown if the check fails.
        assertTrue(page.toUri(0), page.toUri(0).contains("boss-account-book") && page.toUri(0).contains("categoryId=11"));
        tapRow(textView(manage.getWindow().getDecorView(), "电费"));
        Intent edit = shadowOf(manage).getNextStartedActivity();
        // Tapping 电费 (id 22) starts the same page with both the group and the sub-category id.
        assertTrue(edit.toUri(0), edit.toUri(0).contains("categoryId=11&subCategoryId=22"));
    }

    @Test
    public void theSubCategoriesOrderIsSavedFromTheSortPage() throws Exception {
        Activity manage = openCategories();
        tapRow(textView(manage.getWindow().getDecorView(), "排序"));
        View root = manage.getWindow().getDecorView();
        waitFor(() -> Routes.find(root, NGSortView.class) != null && textView(Routes.find(root, NGSortView.class), "电费") != null);
        // move is private, so it is called by reflection; move(1, 0) puts the second row, 电费,
        // first.
        Method move = NGSortView.class.getDeclaredMethod("move", int.class, int.class);
        move.setAccessible(true);
        move.invoke(Routes.find(root, NGSortView.class), 1, 0);
        tapRow(textView(root, "完成"));
        JsonArray rules = book.categories.get(0).getAsJsonArray("rules");
        // The rules array is the one held in the book, so waiting on it shows the saved order. 电费
        // at index 1 reaches rank 0 and 水费 at index 0 gets rank 1.
        waitFor(() -> rules.get(1).getAsJsonObject().get("rank").getAsInt() == 0);
        assertEquals(1, rules.get(0).getAsJsonObject().get("rank").getAsInt());
    }
}
