package com.sankuai.ngboss.mainfeature.accountbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO;
import com.sankuai.ngboss.mainfeature.accountbook.model.IncomeExpenseCategoryTO;
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountBookHomeCategory;
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountBookHomeViewModel;
import com.sankuai.ngboss.mainfeature.accountbook.viewmodel.AccountEditViewModel;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Recording an entry and seeing it on the day list, through the entry page's and the home page's
 * view models against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookEntryTest {

    private AccountBookEndpoints.Book book;

    @Before
    public void setUp() throws Exception {
        book = AccountBookEndpoints.book(StandInServer.shared());
        book.reset();
        JsonObject rent = new JsonObject();
        rent.addProperty("id", 11);
        rent.addProperty("name", "房租");
        rent.addProperty("direction", 2);
        rent.add("rules", new JsonArray());
        book.categories.add(rent);
        for (String name : new String[]{"银行卡", "现金"}) {
            JsonObject account = new JsonObject();
            account.addProperty("id", book.newId());
            account.addProperty("settlementModeName", name);
            book.accounts.add(account);
        }
    }

    @Test
    public void aRecordedExpenseShowsOnItsDay() throws Exception {
        AccountEditViewModel edit = new AccountEditViewModel();
        edit.createRule(null, false, 0);
        await(() -> edit.getBookDetail().getValue() != null);
        BookDetailTO detail = edit.getCurrentBookDetail();
        // A new entry starts on the cash account.
        assertEquals("现金", detail.getBookRuleName());

        IncomeExpenseCategoryTO rent = edit.getExpenseCategories().getValue().get(0);
        edit.setSelectedCategory(rent);
        detail.setIncomeExpenseCategoryId(rent.getId());
        detail.setIncomeExpenseCategoryName(rent.getName());
        edit.createRuleCategory("三月房租");
        await(() -> !book.entries.isEmpty() || detail.getIncomeExpenseRuleId() != 0);
        detail.setTradeOrderAmountStr("12.5");
        detail.setBusinessOptTime(detail.getNowMills());
        edit.getSaving().setValue(true);
        edit.saveBookDetail(false);
        await(() -> Boolean.FALSE.equals(edit.getSaving().getValue()));
        assertEquals(1, book.entries.size());

        AccountBookHomeViewModel home = new AccountBookHomeViewModel();
        home.loadDays();
        await(() -> home.getCategories().getValue() != null && !home.getCategories().getValue().isEmpty()
                && !home.getCategories().getValue().get(0).getDetails().isEmpty());
        List<AccountBookHomeCategory> days = home.getCategories().getValue();
        assertEquals(1, days.size());
        assertEquals(1250L, days.get(0).getExpensesAmount());
        BookDetailTO shown = days.get(0).getDetails().get(0);
        assertEquals("房租 - 三月房租", shown.getIncomeExpenseCategoryName() + " - " + shown.getIncomeExpenseRuleName());
    }

    @Test
    public void anEntryWithoutAmountIsRefused() throws Exception {
        AccountEditViewModel edit = new AccountEditViewModel();
        edit.createRule(null, false, 0);
        await(() -> edit.getBookDetail().getValue() != null);
        edit.saveBookDetail(false);
        await(() -> edit.getErrorCode().getValue() != null);
        assertEquals(400, (int) edit.getErrorCode().getValue());
        assertTrue(book.entries.isEmpty());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
