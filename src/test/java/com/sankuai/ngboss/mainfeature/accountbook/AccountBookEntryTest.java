/*
 * Tests recording an entry from the account book's home page. AccountBookEndpoints.Book holds both
 * the categories the page loads and the entries it saves. setUp resets the server and seeds
 * category 11 (房租) with the single sub-category 111 (三月房租). It also sets merchant 20001 with the
 * welcome already seen, grants five operation codes, and waits until PermissionManager has loaded
 * them. openEntryPage waits for the shown "记一笔" button on /billingBook, taps it and returns the
 * entry page once 房租 is listed. The permissions held before each test are restored after it.
 */
package com.sankuai.ngboss.mainfeature.accountbook;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Recording an entry from the account book's home page (/billingBook): "+" opens the entry page,
 * where the amount, a category and its sub-category are entered and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookEntryTest {

    /**
     * PermissionManager is a shared instance; its permissions are copied here and put back in
     * permissionsAsBefore.
     */
    private final List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());
    private AccountBookEndpoints.Book book;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandInServer.shared();
        // The stand-in starts empty and holds the account's permissions; the app loads them from it,
        // as a page that an earlier test left open may do (or finish doing) while this test runs.
        server.state.reset();
        book = AccountBookEndpoints.book(server);
        JsonObject march = new JsonObject();
        march.addProperty("id", 111);
        march.addProperty("name", "三月房租");
        JsonObject rent = new JsonObject();
        rent.addProperty("id", 11);
        rent.addProperty("name", "房租");
        rent.addProperty("direction", 2);
        rent.add("rules", new JsonArray());
        // Category 11 has exactly one sub-category, so the picker opened in the save test has a
        // single row, id 111.
        rent.getAsJsonArray("rules").add(march);
        book.categories.add(rent);
        RuntimeEnv.ins().setMerchantNo("20001");
        SpHelper.getInstance("20001").putBoolean("ACCOUNT_BOOK_WELCOME", true);
        server.state.operations.addAll(Arrays.asList(10226, 10227, 10229, 10230, 10232));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        // Clearing the cached permissions and then checking 10226 makes PermissionManager load the
        // codes granted above. The wait holds until that load has finished.
        PermissionManager.getInstance().checkPermission(10226, granted -> { });
        waitFor(() -> PermissionManager.getInstance().hasPermission(10226, false));
    }

    @After
    public void permissionsAsBefore() {
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }

    private Activity openEntryPage() throws Exception {
        Activity home = Routes.open("/billingBook");
        View root = home.getWindow().getDecorView();
        ArrayList<View> adds = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches on content description only. Each pass
        // clears the list and drops views not shown, so it retries until a visible "记一笔" button
        // exists.
        waitFor(() -> {
            adds.clear();
            root.findViewsWithText(adds, "记一笔", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            adds.removeIf(view -> !view.isShown());
            return !adds.isEmpty();
        });
        tapRow(adds.get(0));
        Activity edit = Routes.started(home);
        // Waits until the entry page has loaded its categories and lists 房租.
        waitFor(() -> textView(edit.getWindow().getDecorView(), "房租") != null);
        return edit;
    }

    @Test
    public void aRecordedExpenseIsSavedUnderItsCategory() throws Exception {
        Activity edit = openEntryPage();
        View page = edit.getWindow().getDecorView();
        // 12.5 typed here is saved as 1250, checked below, so amounts are stored in hundredths.
        Routes.find(page, EditText.class).setText("12.5");
        tapRow(textView(page, "房租"));
        // Tapping the category opens a dialog, and the latest dialog is its sub-category picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView subs = Routes.find(picker.getWindow().getDecorView(), ListView.class);
        // Waits for the picker's list to fill, then lays it out so that row 0 (三月房租, id 111)
        // exists to be tapped.
        waitFor(() -> subs.getAdapter() != null && subs.getAdapter().getCount() > 0);
        Screen.layout(subs);
        Screen.tap(subs.getChildAt(0));
        tapRow(textView(page, "保存"));
        // The page finishes after a successful save, and only then is the server's entry checked.
        waitFor(edit::isFinishing);
        assertEquals(1, book.entries.size());
        JsonObject saved = book.entries.values().iterator().next();
        assertEquals(1250L, saved.get("tradeOrderAmount").getAsLong());
        assertEquals(11L, saved.get("incomeExpenseCategoryId").getAsLong());
        assertEquals(111L, saved.get("incomeExpenseRuleId").getAsLong());
    }

    @Test
    public void anEntryWithoutAmountIsRefused() throws Exception {
        Activity edit = openEntryPage();
        tapRow(textView(edit.getWindow().getDecorView(), "保存"));
        // Saving with no amount shows a toast and sends nothing, so the book stays empty.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, book.entries.size());
    }
}
