package com.sankuai.ngboss.mainfeature.setting.breakeven;

import static com.sankuai.ngboss.mainfeature.table.PageDriver.await;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.layout;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.page;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.pass;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.text;
import static com.sankuai.ngboss.mainfeature.table.PageDriver.tap;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.utils.SpHelper;
import com.sankuai.ngboss.mainfeature.common.select.SelectFragment;
import com.sankuai.ngboss.mainfeature.main.ChooseStoreTest;
import com.sankuai.ngboss.mainfeature.main.MainScreenTest;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.setting.breakeven.model.BreakEvenHeaderVO;
import com.sankuai.ngboss.mainfeature.table.PageDriver;
import com.sankuai.ngboss.server.AccountBookEndpoints;
import com.sankuai.ngboss.server.StandInServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The break-even setting (/profitLossSetting) against the server stand-in: the account book's
 * expense category chosen as the recommended margin's fixed cost is saved, and the page then
 * recommends the margin that cost needs against the income; in a store entered from the main
 * screen, from that store's own entries; each store, the area and the group keep and reopen their own
 * setting, and the area's recommendation counts its own stores' entries.
 */
@RunWith(RobolectricTestRunner.class)
public class BreakEvenPageTest {

    @Test
    public void aChosenFixedCostIsSavedAndTheMarginRecommendedFromIt() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        AccountBookEndpoints.Book book = AccountBookEndpoints.book(server);
        synchronized (book) {
            long rent = rent(book);
            book.entries.put(book.newId(), entry(1, 100000, 0));
            book.entries.put(book.newId(), entry(2, 20000, rent));
        }
        saveTheRentAsFixedCost();

        RecyclerView again = list(PageDriver.open("/profitLossSetting"));
        // (20000 rent) / 100000 income
        await(() -> { layout(again); return text(again, "20 %") != null; });
    }

    @Test
    public void inAStoreTheMarginIsRecommendedFromTheStoresOwnEntries() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        long rent = storeEntries(AccountBookEndpoints.book(server));
        MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店二");
        // The store saved the rent as the fixed cost before.
        String saved = "{\"breakEvenConfig\":{\"marginRate\":5000},\"breakEvenIncomeExpenseCategories\":[{\"categoryId\":" + rent + "}]}";
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/v1/break-even/config/save").header("token", RuntimeEnv.ins().getLoginToken())
                .post(RequestBody.create(MediaType.parse("application/json"), saved)).build()).execute().close();

        RecyclerView list = list(PageDriver.open("/profitLossSetting"));
        // 示例门店二's own: 80000 rent / 100000 income.
        await(() -> { layout(list); return text(list, "80 %") != null; });
    }

    @Test
    public void eachOrgKeepsAndReopensItsOwnSetting() throws Exception {
        StandInServer server = StandInServer.shared();
        server.state.reset();
        RuntimeEnv.ins().logout();
        SpHelper.getInstance().remove("sp_org_type");
        ChooseStoreTest.signIn();
        // A chain big enough for the picker to show the area 示例区域 (分店0 and 分店1).
        ChooseStoreTest.addTheBigChainsStores();
        storeEntries(AccountBookEndpoints.book(server));
        MainActivity main = MainScreenTest.enterWithStore(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), "示例门店一");
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(root, "示例门店一") != null);
        saveTheRentAsFixedCost();

        // 示例门店二 saved nothing: no fixed cost, so the least margin.
        switchOrg(main, "示例门店一", "示例门店二");
        RecyclerView other = list(PageDriver.open("/profitLossSetting"));
        await(() -> { layout(other); return text(other, "0.01 %") != null; });
        assertNull(text(other, "房租"));

        // 示例区域 counts its own 分店0's entries only: 40000 / 100000.
        switchOrg(main, "示例门店二", "示例区域");
        saveTheRentAsFixedCost();
        RecyclerView area = list(PageDriver.open("/profitLossSetting"));
        await(() -> { layout(area); return text(area, "40 %") != null; });

        // 示例集团 keeps its own: nothing saved.
        switchOrg(main, "示例区域", "示例集团");
        RecyclerView group = list(PageDriver.open("/profitLossSetting"));
        await(() -> { layout(group); return text(group, "0.01 %") != null; });
        assertNull(text(group, "房租"));

        // Back at 示例门店一, its rent reopens: 20000 / 100000.
        switchOrg(main, "示例集团", "示例门店一");
        RecyclerView first = list(PageDriver.open("/profitLossSetting"));
        await(() -> { layout(first); return text(first, "20 %") != null && text(first, "房租") != null; });
    }

    /** From the main screen in org from, taps its title and picks org to on the picker. */
    private static void switchOrg(MainActivity main, String from, String to) throws Exception {
        View root = main.getWindow().getDecorView();
        ChooseStoreTest.tapRow(ChooseStoreTest.textView(root, from));
        MainScreenTest.pickStore(main, to);
        ChooseStoreTest.waitFor(() -> ChooseStoreTest.textView(root, to) != null);
    }

    /** On the page opened from its route, chooses every expense category (房租) as the recommended margin's fixed cost and saves. */
    private static void saveTheRentAsFixedCost() throws Exception {
        FragmentActivity activity = PageDriver.open("/profitLossSetting");
        RecyclerView list = list(activity);
        // The list's head shows at once, before the setting loads, and its recommendation can be chosen only once loaded.
        await(() -> { layout(list); return list.getChildCount() > 0 && list.getChildAt(0).getTag() instanceof BreakEvenHeaderVO
                && ((BreakEvenHeaderVO) list.getChildAt(0).getTag()).getRecommendEnabled(); });
        // The recommended margin, whose fixed costs come from the account book.
        tap(list.getChildAt(0).findViewById(R.id.layout_ng_break_even_recommend_title));
        tap(list.getChildAt(0).findViewById(R.id.tv_book_expense_name));
        SelectFragment select = page(activity, SelectFragment.class);
        pass(600);
        // Every expense category comes ticked; confirmed as it is.
        tap(select.getView().findViewById(R.id.btn_confirm));
        BreakEvenFragment setting = page(activity, BreakEvenFragment.class);
        RecyclerView shown = list(activity);
        await(() -> { layout(shown); return text(shown, "房租") != null; });
        pass(600);
        tap(saveButton(setting.getView()));
        await(() -> activity.isFinishing() || activity.getSupportFragmentManager().findFragmentById(android.R.id.content) != setting);
    }

    private static RecyclerView list(FragmentActivity activity) throws InterruptedException {
        return (RecyclerView) page(activity, BreakEvenFragment.class).getView().findViewById(R.id.ng_recycler_view);
    }

    /** 示例门店一 paid 200.00 rent on 1000.00 income, 示例门店二 800.00 and 示例区域's 分店0 400.00 on 1000.00 each. The rent's category id. */
    private static long storeEntries(AccountBookEndpoints.Book book) {
        synchronized (book) {
            long rent = rent(book);
            long[][] entries = {{2001, 1, 100000, 0}, {2001, 2, 20000, rent}, {2002, 1, 100000, 0}, {2002, 2, 80000, rent}, {3000, 1, 100000, 0}, {3000, 2, 40000, rent}};
            for (long[] e : entries) {
                JsonObject entry = entry((int) e[1], e[2], e[3]);
                entry.addProperty("poiId", e[0]);
                book.entries.put(book.newId(), entry);
            }
            return rent;
        }
    }

    /** Adds the account book's expense category 房租; its id. */
    private static long rent(AccountBookEndpoints.Book book) {
        JsonObject rent = new JsonObject();
        rent.addProperty("id", book.newId());
        rent.addProperty("name", "房租");
        rent.addProperty("direction", 2);
        book.categories.add(rent);
        return rent.get("id").getAsLong();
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
