package com.sankuai.ngboss.mainfeature.setting.breakeven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BEPConfigTO;
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenConfig;
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenExpense;
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenIncomeExpenseCategory;
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.ToastPosition;
import com.sankuai.ngboss.mainfeature.setting.breakeven.viewmodel.BreakEvenViewModel;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The break-even setting through its view model against the server stand-in: the account book's
 * expense categories are offered, and once one is chosen and saved the recommendation counts its
 * expenses and the hand-added costs against the income.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakEvenTest {

    @Test
    public void aSavedSettingRecommendsTheMarginFromTheAccountBook() throws Exception {
        AccountBookEndpoints.Book book = AccountBookEndpoints.book(StandInServer.shared());
        synchronized (book) {
            book.reset();
            JsonObject rent = new JsonObject();
            rent.addProperty("id", book.newId());
            rent.addProperty("name", "房租");
            rent.addProperty("direction", 2);
            book.categories.add(rent);
            book.entries.put(book.newId(), entry(1, 100000, 0));
            book.entries.put(book.newId(), entry(2, 20000, rent.get("id").getAsLong()));
        }
        BreakEvenViewModel viewModel = new BreakEvenViewModel();
        viewModel.loadData();
        await(() -> viewModel.headerData().getValue() != null);
        viewModel.fetchBookExpenses();
        await(() -> Boolean.TRUE.equals(viewModel.bookExpenseSelectEvent().getValue()));
        BreakEvenIncomeExpenseCategory category = viewModel.headerData().getValue().getAllBookExpenseList().get(0);
        assertEquals("房租", category.getCategoryName());

        BEPConfigTO config = new BEPConfigTO();
        BreakEvenConfig setting = new BreakEvenConfig(ToastPosition.MANUAL.getValue(), 3500, 0L, 0L);
        config.setBreakEvenConfig(setting);
        config.setBreakEvenIncomeExpenseCategories(Collections.singletonList(category));
        config.setBreakEvenExpense(new ArrayList<>(Collections.singletonList(new BreakEvenExpense("水电", 10000L))));
        viewModel.saveConfig(config);
        await(() -> Boolean.TRUE.equals(viewModel.closeEvent.getValue()));

        BreakEvenViewModel reopened = new BreakEvenViewModel();
        reopened.loadData();
        await(() -> reopened.headerData().getValue() != null);
        // (20000 rent + 10000 by hand) / 100000 income = 30.00 %
        assertEquals(3000, (int) reopened.headerData().getValue().getSuggestBreakEvenConfig().getSuggestMarginRate());
        assertEquals("3500", reopened.headerData().getValue().getInputRate());
        assertEquals(1, reopened.expenseData().getValue().size());
    }

    private static JsonObject entry(int direction, long amount, long categoryId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("businessOptTime", System.currentTimeMillis());
        entry.addProperty("dealing", 0);
        entry.addProperty("settlementDirection", direction);
        entry.addProperty("tradeOrderAmount", amount);
        entry.addProperty("incomeExpenseCategoryId", categoryId);
        return entry;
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
