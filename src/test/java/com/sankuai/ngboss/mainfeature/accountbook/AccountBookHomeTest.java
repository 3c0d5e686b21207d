package com.sankuai.ngboss.mainfeature.accountbook;

import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.tapRow;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.textView;
import static com.sankuai.ngboss.mainfeature.main.ChooseStoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.Screen;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO;
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountEditFragment;
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountEditViewModel;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.permission.PermissionManager;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.router.Routes;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The account book's home page, opened by /billingBook: its welcome on a first visit, the month's
 * totals over every day of the month, the loans tab listing the loans, and an entry's page that
 * deletes it or saves its new amount; opened from a store's main screen, it counts that store's entries only,
 * with its first lines and each tab's word on one line below its title bar and no empty text over them,
 * and with no income it opens on the income tab's own words and the empty picture.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookHomeTest {

    private final List<Integer> permissionsBefore = new ArrayList<>(PermissionManager.getInstance().getPermissions());
    private AccountBookEndpoints.Book book;

    @Before
    public void setUp() throws Exception {
        StandInServer server = StandInServer.shared();
        // The stand-in starts empty and holds the account's permissions; the app loads them from it,
        // as a page that an earlier test left open may do (or finish doing) while this test runs.
        server.state.reset();
        book = AccountBookEndpoints.book(server);
        RuntimeEnv.ins().setMerchantNo("20001");
        SpHelper.getInstance("20001").putBoolean("ACCOUNT_BOOK_WELCOME", true);
        server.state.operations.addAll(Arrays.asList(10226, 10227, 10229, 10230, 10232));
        PermissionManager.getInstance().updatePermissions(new ArrayList<>());
        PermissionManager.getInstance().checkPermission(10226, granted -> { });
        waitFor(() -> PermissionManager.getInstance().hasPermission(10226, false));
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstOfMonth.set(Calendar.HOUR_OF_DAY, 12);
        long now = System.currentTimeMillis();
        entry(now, 0, 1, 10000);
        entry(now, 0, 2, 2550);
        entry(firstOfMonth.getTimeInMillis(), 0, 2, 1200);
        entry(now, 1, 1, 88800);
    }

    @After
    public void permissionsAsBefore() {
        PermissionManager.getInstance().updatePermissions(permissionsBefore);
    }

    private JsonObject entry(long time, int dealing, int direction, long amount) {
        JsonObject entry = new JsonObject();
        long id = book.newId();
        entry.addProperty("id", id);
        entry.addProperty("businessOptTime", time);
        entry.addProperty("dealing", dealing);
        entry.addProperty("settlementDirection", direction);
        entry.addProperty("tradeOrderAmount", amount);
        entry.addProperty("operated", 1);
        entry.addProperty("loanType", 0);
        book.entries.put(id, entry);
        return entry;
    }

    @Test
    public void theMonthsTotalsCountEveryDayOfTheMonth() throws Exception {
        Activity page = Routes.open("/billingBook");
        View root = page.getWindow().getDecorView();
        waitFor(() -> textView(root, "37.50") != null);
        waitFor(() -> textView(root, "100.00") != null);
    }

    @Test
    public void theLoansTabListsTheLoans() throws Exception {
        Activity page = Routes.open("/billingBook");
        View root = page.getWindow().getDecorView();
        ExpandableListView list = Routes.find(root, ExpandableListView.class);
        // The income tab's days and details load first: a late answer would refill the list.
        waitFor(() -> textView(root, "37.50") != null && list.getExpandableListAdapter().getGroupCount() == 2
                && list.isGroupExpanded(0));
        tapRow(textView(root, "借贷"));
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.isGroupExpanded(0));
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        BookDetailTO loan = (BookDetailTO) list.getExpandableListAdapter().getChild(0, 0);
        assertEquals(88800L, loan.getTradeOrderAmount());
    }

    @Test
    public void aFirstVisitWelcomesAndItsStartOpensTheBook() throws Exception {
        SpHelper.getInstance("20001").putBoolean("ACCOUNT_BOOK_WELCOME", false);
        Activity page = Routes.open("/billingBook");
        View root = page.getWindow().getDecorView();
        tapRow(textView(root, "开始记账"));
        waitFor(() -> textView(root, "37.50") != null);
        assertTrue(SpHelper.getInstance("20001").getBoolean("ACCOUNT_BOOK_WELCOME", false));
    }

    /**
     * Signs in, enters the store (示例门店一 has loans only, 示例门店二 entries on both tabs) and opens
     * its 记账本 from the main screen; returns its window.
     */
    private View openTheStoresBook(String store) throws Exception {
        StandInServer server = StandInServer.shared();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        // Beside setUp's entries of no store: 示例门店一 lent twice, 示例门店二 took in 20.00 and borrowed 30.00.
        long now = System.currentTimeMillis();
        entry(now, 1, 2, 50000).addProperty("poiId", 2001);
        entry(now, 1, 2, 70000).addProperty("poiId", 2001);
        entry(now, 0, 1, 2000).addProperty("poiId", 2002);
        entry(now, 1, 1, 3000).addProperty("poiId", 2002);
        SpHelper.getInstance("20002").putBoolean("ACCOUNT_BOOK_WELCOME", true);
        server.state.menus.put(1, Collections.singletonMap("财务", Collections.singletonList(
                Map.of("menuCode", 501, "name", "记账本", "redirectUrl", "erpbosspro-lightboat://erp.vendor.example/billingBook"))));
        MainActivity main = MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), store);
        View home = main.getWindow().getDecorView();
        waitFor(() -> textView(home, "记账本") != null);
        tapRow(textView(home, "记账本"));

        return Routes.started(main).getWindow().getDecorView();
    }

    @Test
    public void aStoresBookOpenedFromTheMainScreenCountsTheStoresOwnEntriesOnly() throws Exception {
        View root = openTheStoresBook("示例门店二");
        ExpandableListView list = Routes.find(root, ExpandableListView.class);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.isGroupExpanded(0)
                && textView(root, "收 20.00  支 0.00") != null && textView(root, "1笔") != null);
        tapRow(textView(root, "借贷"));
        // The day's loans and the loan totals (borrowed 30.00) are the store's own.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.isGroupExpanded(0)
                && textView(root, "收 30.00  支 0.00") != null && textView(root, "1笔") != null && textView(root, "30.00") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoresBookReadsBelowItsTitleBarWithEachTabOnOneLineAndNoEmptyTextOverItsEntries() throws Exception {
        View root = openTheStoresBook("示例门店二");
        ExpandableListView list = Routes.find(root, ExpandableListView.class);
        View bar = root.findViewById(R.id.ng_root_title_bar);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.isGroupExpanded(0)
                && textView(root, "收 20.00  支 0.00") != null);
        assertBelow(bar, textView(root, "本月收入"));
        for (String word : new String[]{"收入支出", "借贷"}) {
            assertEquals(word + " wraps", 1, Screen.text(root, word).getLineCount());
            assertBelow(bar, Screen.text(root, word));
        }
        assertFalse(root.findViewById(R.id.ng_account_book_home_empty_text).isShown());
        picture(root, "account-book-income");

        tapRow(textView(root, "借贷"));
        // The first loan total (borrowed 30.00) is the loan summary's first line.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1 && list.isGroupExpanded(0)
                && textView(root, "收 30.00  支 0.00") != null && textView(root, "30.00") != null);
        assertBelow(bar, textView(root, "30.00"));
        assertFalse(root.findViewById(R.id.ng_account_book_home_empty_text).isShown());
        picture(root, "account-book-loan");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStoresBookWithNoIncomeOpensOnTheIncomeTabsWordsAndTheEmptyPicture() throws Exception {
        View root = openTheStoresBook("示例门店一");
        View summary = root.findViewById(R.id.ng_account_book_error_view);
        View picture = root.findViewById(R.id.ng_account_book_home_list);
        // The summary hides and the empty view shows once the store's (no) income days have come.
        waitFor(() -> {
            Screen.layout(root);
            return !summary.isShown() && picture.isShown();
        });
        assertEquals(root.findViewById(R.id.ng_title_view_title), Screen.text(root, "收入支出明细"));
        assertEquals(root.findViewById(R.id.ng_account_book_home_empty_text), Screen.text(root, "暂无收支明细"));
        assertTrue("the empty picture is " + picture.getHeight() + " px high", picture.getHeight() > 0);
        picture(root, "account-book-empty");
    }

    /** Fails unless the view's top lies on screen at or below the bar's bottom. */
    private static void assertBelow(View bar, View view) {
        Screen.layout(view);
        int[] barAt = new int[2];
        int[] viewAt = new int[2];
        bar.getLocationOnScreen(barAt);
        view.getLocationOnScreen(viewAt);
        assertTrue(((TextView) view).getText() + " at " + viewAt[1] + " lies under the bar, which ends at " + (barAt[1] + bar.getHeight()),
                viewAt[1] >= barAt[1] + bar.getHeight());
    }

    /** Writes a picture of the window to target/{name}.png, to look at. */
    private static void picture(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the first entry of the home's list (once listed) and returns its page, once it has loaded the entry. */
    private static Activity openFirstEntry(Activity home) throws Exception {
        ExpandableListView list = Routes.find(home.getWindow().getDecorView(), ExpandableListView.class);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        Screen.layout(list);
        Screen.tap(list.getChildAt(position - list.getFirstVisiblePosition()));
        Activity edit = Routes.started(home);
        View page = edit.getWindow().getDecorView();
        waitFor(() -> textView(page, "删除") != null && textView(page, "删除").isShown());
        AccountEditViewModel edited = ViewModelProviders.of(editPage(((FragmentActivity) edit)
                .getSupportFragmentManager())).get(AccountEditViewModel.class);
        waitFor(() -> edited.getBookDetail().getValue() != null);
        return edit;
    }

    @Test
    public void aTappedEntryIsDeletedAfterConfirming() throws Exception {
        Activity home = Routes.open("/billingBook");
        BookDetailTO first = firstEntry(home);
        View page = openFirstEntry(home).getWindow().getDecorView();
        tapRow(textView(page, "删除"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("删除后不可恢复，确定删除吗？", textView(dialog, "删除后不可恢复，确定删除吗？").getText().toString());
        tapRow(textView(dialog, "删除"));
        waitFor(() -> !book.entries.containsKey(first.getId()));
        assertEquals(3, book.entries.size());
    }

    @Test
    public void anEntrysAmountChangedOnItsPageIsSaved() throws Exception {
        Activity home = Routes.open("/billingBook");
        BookDetailTO first = firstEntry(home);
        book.entries.get(first.getId()).addProperty("incomeExpenseCategoryId", 11L);
        Activity edit = openFirstEntry(home);
        View page = edit.getWindow().getDecorView();
        Routes.find(page, EditText.class).setText("66.6");
        tapRow(textView(page, "保存"));
        waitFor(edit::isFinishing);
        assertEquals(6660L, book.entries.get(first.getId()).get("tradeOrderAmount").getAsLong());
        assertEquals(4, book.entries.size());
    }

    private static BookDetailTO firstEntry(Activity home) throws Exception {
        ExpandableListView list = Routes.find(home.getWindow().getDecorView(), ExpandableListView.class);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0
                && list.isGroupExpanded(0));
        return (BookDetailTO) list.getExpandableListAdapter().getChild(0, 0);
    }

    /** The edit page among the host's fragments; the entry it deletes is the one it has loaded. */
    private static Fragment editPage(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = fragment instanceof AccountEditFragment ? fragment : editPage(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
