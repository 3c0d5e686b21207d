package com.sankuai.ngboss.mainfeature.setting.breakeven;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The break-even setting (/profitLossSetting) against the server stand-in: the account book's
 * expense category chosen as the recommended margin's fixed cost is saved, and the page then
 * recommends the margin that cost needs against the income.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakEvenPageTest {

    @Test
    public void aChosenFixedCostIsSavedAndTheMarginRecommendedFromIt() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        AccountBookEndpoints.Book book = AccountBookEndpoints.book(server);
        synchronized (book) {
            JsonObject rent = new JsonObject();
            rent.addProperty("id", book.newId());
            rent.addProperty("name", "房租");
            rent.addProperty("direction", 2);
            book.categories.add(rent);
            book.entries.put(book.newId(), entry(1, 100000, 0));
            book.entries.put(book.newId(), entry(2, 20000, rent.get("id").getAsLong()));
        }
        FragmentActivity activity = PageDriver.open("/profitLossSetting");
        RecyclerView list = (RecyclerView) page(activity, BreakEvenFragment.class).getView().findViewById(R.id.ng_recycler_view);
        await(() -> { layout(list); return list.getChildCount() > 0; });
        pass(600);
        // The recommended margin, whose fixed costs come from the account book.
        tap(list.getChildAt(0).findViewById(R.id.layout_ng_break_even_recommend_title));
        tap(list.getChildAt(0).findViewById(R.id.tv_book_expense_name));
        SelectFragment select = page(activity, SelectFragment.class);
        pass(600);
        // Every expense category comes ticked; confirmed as it is.
        tap(select.getView().findViewById(R.id.btn_confirm));
        BreakEvenFragment setting = page(activity, BreakEvenFragment.class);
        RecyclerView shown = (RecyclerView) setting.getView().findViewById(R.id.ng_recycler_view);
        await(() -> { layout(shown); return text(shown, "房租") != null; });
        pass(600);
        tap(saveButton(setting.getView()));
        await(() -> activity.isFinishing() || activity.getSupportFragmentManager().findFragmentById(android.R.id.content) != setting);

        FragmentActivity reopened = PageDriver.open("/profitLossSetting");
        RecyclerView again = (RecyclerView) page(reopened, BreakEvenFragment.class).getView().findViewById(R.id.ng_recycler_view);
        // (20000 rent) / 100000 income
        await(() -> { layout(again); return text(again, "20 %") != null; });
    }

    /** The page's own button, below its list. */
    private static Button saveButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = saveButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
